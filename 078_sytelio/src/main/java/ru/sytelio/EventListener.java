/*
 * Enforces block rules inside an area and turns repeated log breaking into a payout. The three
 * @EventHandler methods hold all the logic. wonFallingBlockLand clears falling blocks whose custom
 * name matches either of two values. wblockPlaceEvent cancels placements that isInRegion accepts
 * when hasPermission refuses the player. wblockBreakEvent counts hits on a tree in a HashMap keyed
 * by X and Z, and pays when the count reaches zero. Every outside call the handlers make goes
 * through a private static helper that links a call site through bootstrapHandle on first use,
 * then keeps that site, or the LinkageError its linking raised, in its own slot of Linkage.cells
 * for later calls.
 */
package ru.sytelio;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;

import ru.sytelio.tree.Tree;
import ru.sytelio.tree.TreeBlock$RegionMgr;
import ru.sytelio.tree.TreeChecker;
import ru.sytelio.tree.TreeUtil;

/**
 * Bukkit calls the annotated methods once an instance is registered as a Listener. Every helper
 * and Linkage.cells are static, so all instances share the same linked sites.
 */
public class EventListener implements Listener {
	private Main plugin;

	/**
	 * Reacts to a block change made by an entity. The entity must exist and carry a custom name.
	 * If that name matches either of two values from TreeBlock$RegionMgr._____11, the entity is
	 * removed, the block it touched is set to AIR with an effect played at its location, and the
	 * event is cancelled. Names that match neither value leave the event untouched.
	 */
	@EventHandler
	public void wonFallingBlockLand(EntityChangeBlockEvent e) {
		// A null entity would make every later lookup on it fail, so the handler leaves at once.
		if (getEntity(e) == null) {
			return;
		}
		// Entities without a custom name can't match either value, and returning here means
		// nameEquals is never handed a null name.
		if (getCustomName(getEntity2(e)) == null) {
			return;
		}
		// Each stage fetches the entity again through its own helper (getEntity3, getEntity4 and
		// so on) rather than keeping it in a local. Each of those helpers has its own cell, so
		// each is linked separately.
		if (nameEquals(getCustomName2(getEntity3(e)), TreeBlock$RegionMgr._____11("", 1084698197))) {
			removeEntity(getEntity4(e));
			// Only a non-null block is set to AIR and gets the effect; the entity is removed and
			// the event cancelled either way.
			if (getBlock(e) != null) {
				setType(getBlock2(e), Material.AIR);
				playEffect(getLocation(getBlock3(e)));
			}
			// The cancel comes last in this branch, so a failure in removeEntity, setType or
			// playEffect propagates before the flag is set.
			setCancelled(e, true);
		}
		// This test is not an else branch. It reads the custom name afresh after the first branch
		// may already have removed the entity, and it runs the same steps with a second set of
		// helpers when the name matches the second value.
		if (nameEquals2(getCustomName3(getEntity5(e)), TreeBlock$RegionMgr._____11("", -1615880713))) {
			removeEntity2(getEntity6(e));
			if (getBlock4(e) != null) {
				setType2(getBlock5(e), Material.AIR);
				playEffect2(getLocation2(getBlock6(e)));
			}
			setCancelled2(e, true);
		}
	}

	/**
	 * Blocks placement by players that hasPermission rejects, but only where isInRegion accepts
	 * the placed block's location; outside that area the event is left as it came.
	 */
	@EventHandler
	public void wblockPlaceEvent(BlockPlaceEvent e) {
		// The player is fetched before the region test even though only the permission branch uses
		// it.
		Player p = getPlayer(e);
		if (!isInRegion(getLocation3(getBlock7(e)))) {
			return;
		}
		// Only a refusal sets the flag. A permitted placement never calls setCancelled3, so a
		// cancellation set by another listener stays as it is.
		if (!hasPermission(p)) {
			setCancelled3(e, true);
		}
	}

	public EventListener(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Handles a block break inside the area. Non-log blocks, and logs that TreeChecker does not
	 * treat as a tree, may be broken only with permission. For a tree, each break lowers a
	 * per-column counter and stays cancelled. The break that brings the counter to zero cuts the
	 * whole tree, removes the counter, and hands the player the parsed reward and giveExp with 1.
	 */
	@EventHandler
	public void wblockBreakEvent(BlockBreakEvent e) {
		Player p = getPlayer2(e);
		// Breaks outside isInRegion2 return before the event is touched.
		if (!isInRegion2(getLocation4(getBlock8(e)))) {
			return;
		}
		// The event is cancelled first, so every path below stays cancelled unless a permission
		// branch clears it. The tree path never clears it.
		setCancelled4(e, true);
		// getType's Material goes to isLog, and anything isLog rejects is handled as an ordinary
		// protected block.
		if (!isLog(getType(getBlock9(e)))) {
			// Permission turns the break back on. Without it, the player gets the message built by
			// getMessage and the break stays cancelled.
			if (hasPermission2(p)) {
				setCancelled5(e, false);
			} else {
				sendMessage(p, getMessage(TreeBlock$RegionMgr._____11("", 1421104224)));
			}
			// Returning in both cases keeps non-log blocks away from the tree counter.
			return;
		}
		// A fresh TreeChecker is made for each event and passed with the block's location to
		// isTree.
		TreeChecker tch = new TreeChecker();
		// Logs that isTree rejects get the same permission rule as non-log blocks, but with their
		// own message.
		if (!isTree(tch, getLocation5(getBlock10(e)))) {
			if (hasPermission3(p)) {
				setCancelled6(e, false);
			} else {
				sendMessage2(p, getMessage2(TreeBlock$RegionMgr._____11("", -939593770)));
			}
			return;
		}
		// b, tu and t are used only on the tree path. t stays null unless the first-hit branch
		// needs findTree.
		Block b = getBlock11(e);
		TreeUtil tu = new TreeUtil();
		Tree t = null;
		// Key built from the block's X and Z
		long loc = getBlockX(getLocation6(b)) * 100000 + getBlockZ(getLocation7(b));
		// Example for the key: X = 12 and Z = -7 give 12 * 100000 + (-7) = 1199993.
		// treeBlockNumber then holds the hits still needed after this one.
		int treeBlockNumber;
		// The key is boxed through boxKey before each map call, and getCache is called anew for
		// every map operation. A missing key means this is the first counted hit on this column.
		if (!containsKey(getCache(), boxKey(loc))) {
			t = findTree(tu, getLocation8(b));
			// The current break counts as one hit, so a tree of size 5 stores 4.
			treeBlockNumber = getSize(t) - 1;
			// put writes the remaining count under the same boxed key that containsKey tested.
			put(getCache2(), boxKey2(loc), boxCount(treeBlockNumber));
		} else {
			// A stored 4 becomes 3 and is written back. The cast to Integer matches what boxCount
			// and boxCount2 store.
			treeBlockNumber = intValue((Integer) get(getCache3(), boxKey3(loc))) - 1;
			put2(getCache4(), boxKey4(loc), boxCount2(treeBlockNumber));
		}
		// Any non-zero count ends the event here with the break still cancelled. A size-5 tree
		// answers the first four breaks with 4, 3, 2 and 1 and pays on the fifth. A size-1 tree
		// gets 0 on its first hit and pays at once.
		if (treeBlockNumber != 0) {
			// The text from getMessage3 goes to replace together with a second _____11 value and
			// the count turned into text by valueOf, and the result is sent to the player.
			sendMessage3(p, replace(getMessage3(TreeBlock$RegionMgr._____11("", 971993512)),
					TreeBlock$RegionMgr._____11("", -643795147), valueOf(treeBlockNumber)));
			return;
		}
		// The reward string is read through getReward from the location of b before the tree is
		// cut.
		String money = getReward(getLocation9(b));
		// On the cached path findTree never ran, so the tree is looked up now from b's location.
		// On a first-hit payout, the Tree found earlier is reused.
		if (t == null) {
			t = findTree2(tu, getLocation10(b));
		}
		// The counter is removed before cutTree, so a later break at the same X and Z starts a
		// fresh count even if cutting throws.
		remove(getCache5(), boxKey5(loc));
		cutTree(t);
		// parseDouble runs after cutTree, so the amount for deposit is computed only once the tree
		// has already been cut.
		double amount = parseDouble(money);
		sendMessage4(p, getMessage4(TreeBlock$RegionMgr._____11("", 1801229071)));
		// deposit receives the parsed amount and giveExp a fixed 1, both after the payout message
		// is sent.
		deposit(p, amount);
		giveExp(p, 1);
	}

	/**
	 * Slot 0, typed (Object)Entity, serving the first null test in wonFallingBlockLand. Every
	 * helper below follows this pattern: read its own slot of Linkage.cells, link on first use,
	 * then invoke.
	 */
	private static Entity getEntity(Object p0) {
		// AtomicReferenceArray.get reads the slot without locking. A non-null Linkage means
		// linking has already succeeded or failed.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// After the bootstrap handle come the lookup, an empty name and the expected type.
				// Linkage.site passes these to the bootstrap and checks the returned site's target
				// against that type.
				linked = Linkage.keep(0,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeEntity()), null);
			} catch (LinkageError error) {
				// A failed link is stored too, so later calls rethrow the same error from get()
				// instead of running the bootstrap again.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact requires the call's static type to equal the target's type exactly. The
			// Object parameter and the (Entity) cast together give (Object)Entity, which
			// Linkage.site already checked; changing either would raise WrongMethodTypeException.
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			// pass rethrows whatever the target threw, checked or not, so callers see the original
			// exception rather than a wrapper.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolves the bootstrap method handle that every helper uses and keeps it in slot 1, so the
	 * static lookup in EventListener$Execute happens once. If slot 1 holds an error, get() throws
	 * it inside the caller's linking step, and the caller's LinkageError catch stores that same
	 * error in its own slot.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// findStatic looks for a static method whose type is typeObjectOf3.
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(EventListener$Execute.class, "", typeObjectOf3()), null);
			} catch (ReflectiveOperationException error) {
				// Linkage.failure turns reflective failures into a LinkageError so they fit the
				// slot's error field.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		// get() throws the stored error when the lookup failed. The cast holds because slot 1 only
		// ever receives a MethodHandle or an error.
		return (MethodHandle) linked.get();
	}

	/**
	 * (Object, Object, Object)Object is the bootstrap's shape, matching the three values
	 * Linkage.site passes. It is also the shape of both put helpers.
	 */
	private static MethodType typeObjectOf3() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
	}

	/**
	 * (Object)Entity, used by every getEntity helper.
	 */
	private static MethodType typeEntity() {
		return MethodType.methodType(Entity.class, new Class[]{Object.class});
	}

	/**
	 * Slot 2, (Object)String. A null result makes wonFallingBlockLand return.
	 */
	private static String getCustomName(Object p0) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * (Object)String, shared by the getCustomName, getMessage and getReward helpers.
	 */
	private static MethodType typeString() {
		return MethodType.methodType(String.class, new Class[]{Object.class});
	}

	/**
	 * Slot 3 feeds getCustomName in the second null test. It is a separate slot from getEntity
	 * even though the type is the same.
	 */
	private static Entity getEntity2(Object p0) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeEntity()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 4, (Object, Object)boolean. It compares the entity's custom name with the first value
	 * from TreeBlock$RegionMgr._____11.
	 */
	private static boolean nameEquals(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBooleanOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Two Object parameters returning boolean, used by nameEquals, nameEquals2, isTree and
	 * containsKey.
	 */
	private static MethodType typeBooleanOf2() {
		return MethodType.methodType(boolean.class, new Class[]{Object.class, Object.class});
	}

	private static String getCustomName2(Object p0) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Entity getEntity3(Object p0) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeEntity()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 7, (Object)void. No result comes back, so the invokeExact call has no cast and its
	 * static return type is void.
	 */
	private static void removeEntity(Object p0) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * (Object)void, shared by the removeEntity, playEffect and cutTree helpers.
	 */
	private static MethodType typeVoid() {
		return MethodType.methodType(void.class, new Class[]{Object.class});
	}

	private static Entity getEntity4(Object p0) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeEntity()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 9. Its result is only null-tested in the first branch, while getBlock2 and getBlock3
	 * fetch the block again for setType and getLocation.
	 */
	private static Block getBlock(Object p0) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType typeBlock() {
		return MethodType.methodType(Block.class, new Class[]{Object.class});
	}

	/**
	 * Slot 10, (Object, Object)void, called with the block and Material.AIR.
	 */
	private static void setType(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * (Object, Object)void, used by both setType helpers and all four sendMessage helpers.
	 */
	private static MethodType typeVoidOf2() {
		return MethodType.methodType(void.class, new Class[]{Object.class, Object.class});
	}

	private static Block getBlock2(Object p0) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 12 plays the effect at the location getLocation returns for the block.
	 */
	private static void playEffect(Object p0) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Location getLocation(Object p0) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * (Object)Location, used by every getLocation helper.
	 */
	private static MethodType typeLocation() {
		return MethodType.methodType(Location.class, new Class[]{Object.class});
	}

	private static Block getBlock3(Object p0) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 15, (Object, boolean)void. The boolean stays primitive so invokeExact matches
	 * typeVoidBoolean without boxing.
	 */
	private static void setCancelled(Object p0, boolean p1) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Shared by all six setCancelled helpers.
	 */
	private static MethodType typeVoidBoolean() {
		return MethodType.methodType(void.class, new Class[]{Object.class, boolean.class});
	}

	/**
	 * Slot 16 has the same type as nameEquals but is linked separately, and it serves the second
	 * name test.
	 */
	private static boolean nameEquals2(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBooleanOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String getCustomName3(Object p0) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Entity getEntity5(Object p0) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeEntity()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 19 removes the entity in the second name branch.
	 */
	private static void removeEntity2(Object p0) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Entity getEntity6(Object p0) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeEntity()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Block getBlock4(Object p0) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 22 is the second branch's counterpart of setType.
	 */
	private static void setType2(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Block getBlock5(Object p0) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void playEffect2(Object p0) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Location getLocation2(Object p0) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Block getBlock6(Object p0) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 27 cancels the event in the second name branch.
	 */
	private static void setCancelled2(Object p0, boolean p1) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 28, (Object)Player, giving the placing player in wblockPlaceEvent.
	 */
	private static Player getPlayer(Object p0) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typePlayer()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType typePlayer() {
		return MethodType.methodType(Player.class, new Class[]{Object.class});
	}

	/**
	 * Slot 29, (Object)boolean. A false result lets wblockPlaceEvent return before any permission
	 * test.
	 */
	private static boolean isInRegion(Object p0) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * (Object)boolean, shared by the isInRegion, hasPermission and isLog helpers.
	 */
	private static MethodType typeBoolean() {
		return MethodType.methodType(boolean.class, new Class[]{Object.class});
	}

	private static Location getLocation3(Object p0) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Block getBlock7(Object p0) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 32. A false result cancels the placement.
	 */
	private static boolean hasPermission(Object p0) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void setCancelled3(Object p0, boolean p1) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 34 gives the breaking player, fetched before the region test.
	 */
	private static Player getPlayer2(Object p0) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typePlayer()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			return (Player) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 35 guards wblockBreakEvent the same way isInRegion guards placement, but through its
	 * own slot.
	 */
	private static boolean isInRegion2(Object p0) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Location getLocation4(Object p0) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Block getBlock8(Object p0) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 38 sets the up-front cancel that the tree path keeps.
	 */
	private static void setCancelled4(Object p0, boolean p1) {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 39 decides between the plain-block rules and the tree rules.
	 */
	private static boolean isLog(Object p0) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 40, (Object)Material, giving the block type passed to isLog.
	 */
	private static Material getType(Object p0) {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeMaterial()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		try {
			return (Material) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType typeMaterial() {
		return MethodType.methodType(Material.class, new Class[]{Object.class});
	}

	private static Block getBlock9(Object p0) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 42 checks permission for breaking non-log blocks.
	 */
	private static boolean hasPermission2(Object p0) {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 43 is called with false to undo the up-front cancel.
	 */
	private static void setCancelled5(Object p0, boolean p1) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 44 sends the refusal message for non-log blocks.
	 */
	private static void sendMessage(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 45 takes the _____11 value and returns the text that sendMessage sends.
	 */
	private static String getMessage(Object p0) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 46 takes the TreeChecker and the log's location.
	 */
	private static boolean isTree(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage.keep(46,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBooleanOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Location getLocation5(Object p0) {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage.keep(47,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Block getBlock10(Object p0) {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage.keep(48,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 49 checks permission for breaking logs that isTree rejected.
	 */
	private static boolean hasPermission3(Object p0) {
		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage.keep(49,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(49, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 50 is called with false, undoing the cancel for permitted non-tree logs.
	 */
	private static void setCancelled6(Object p0, boolean p1) {
		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage.keep(50,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidBoolean()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(50, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void sendMessage2(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage.keep(51,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(51, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String getMessage2(Object p0) {
		Linkage linked = Linkage.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage.keep(52,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(52, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Block getBlock11(Object p0) {
		Linkage linked = Linkage.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage.keep(53,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBlock()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(53, null, error);
			}
		}
		try {
			return (Block) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 54, (Object)int, giving the X part of the counter key.
	 */
	private static int getBlockX(Object p0) {
		Linkage linked = Linkage.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage.keep(54,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(54, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * (Object)int, shared by getBlockX, getBlockZ, getSize and intValue.
	 */
	private static MethodType typeInt() {
		return MethodType.methodType(int.class, new Class[]{Object.class});
	}

	private static Location getLocation6(Object p0) {
		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage.keep(55,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(55, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 56 gives the Z part, which is added to the scaled X.
	 */
	private static int getBlockZ(Object p0) {
		Linkage linked = Linkage.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage.keep(56,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(56, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Location getLocation7(Object p0) {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(57, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 58 tells the first hit on a column apart from later ones.
	 */
	private static boolean containsKey(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage.keep(58,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeBooleanOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(58, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 59, ()HashMap, so invokeExact is called with no arguments. Each getCache helper is
	 * linked separately, yet the counting logic relies on all five returning the same map, since
	 * it writes through getCache2 and reads through getCache3.
	 */
	private static HashMap getCache() {
		Linkage linked = Linkage.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage.keep(59,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeHashMap()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(59, null, error);
			}
		}
		try {
			return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * No parameters, returning HashMap.
	 */
	private static MethodType typeHashMap() {
		return MethodType.methodType(HashMap.class, new Class[]{});
	}

	/**
	 * Slot 60, (long)Long. The parameter must stay a primitive long for invokeExact to match
	 * typeLongFromLong.
	 */
	private static Long boxKey(long p0) {
		Linkage linked = Linkage.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage.keep(60,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLongFromLong()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(60, null, error);
			}
		}
		try {
			return (Long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Takes a primitive long and returns the boxed Long used as the counter map's key.
	 */
	private static MethodType typeLongFromLong() {
		return MethodType.methodType(Long.class, new Class[]{long.class});
	}

	/**
	 * Slot 61, (Object, Object)Tree, called with the TreeUtil and the block's location on the
	 * first hit.
	 */
	private static Tree findTree(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage.keep(61,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeTree()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(61, null, error);
			}
		}
		try {
			return (Tree) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Shared by findTree and findTree2.
	 */
	private static MethodType typeTree() {
		return MethodType.methodType(Tree.class, new Class[]{Object.class, Object.class});
	}

	private static Location getLocation8(Object p0) {
		Linkage linked = Linkage.cells.get(62);
		if (linked == null) {
			try {
				linked = Linkage.keep(62,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(62, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 63 gives the tree's size, from which one is subtracted for the first hit.
	 */
	private static int getSize(Object p0) {
		Linkage linked = Linkage.cells.get(63);
		if (linked == null) {
			try {
				linked = Linkage.keep(63,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(63, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 64, (Object, Object, Object)Object, taking the map, key and value. The returned
	 * previous value is ignored.
	 */
	private static Object put(Object p0, Object p1, Object p2) {
		Linkage linked = Linkage.cells.get(64);
		if (linked == null) {
			try {
				linked = Linkage.keep(64,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeObjectOf3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(64, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 65 gives the map that the first-hit count is written to.
	 */
	private static HashMap getCache2() {
		Linkage linked = Linkage.cells.get(65);
		if (linked == null) {
			try {
				linked = Linkage.keep(65,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeHashMap()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(65, null, error);
			}
		}
		try {
			return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Long boxKey2(long p0) {
		Linkage linked = Linkage.cells.get(66);
		if (linked == null) {
			try {
				linked = Linkage.keep(66,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLongFromLong()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(66, null, error);
			}
		}
		try {
			return (Long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 67, (int)Integer, boxing the first-hit count for storage.
	 */
	private static Integer boxCount(int p0) {
		Linkage linked = Linkage.cells.get(67);
		if (linked == null) {
			try {
				linked = Linkage.keep(67,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeIntegerFromInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(67, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Primitive int to boxed Integer, shared by both boxCount helpers.
	 */
	private static MethodType typeIntegerFromInt() {
		return MethodType.methodType(Integer.class, new Class[]{int.class});
	}

	/**
	 * Slot 68 unboxes the stored count before one is subtracted.
	 */
	private static int intValue(Object p0) {
		Linkage linked = Linkage.cells.get(68);
		if (linked == null) {
			try {
				linked = Linkage.keep(68,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(68, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 69, (Object, Object)Object. The caller, not this helper, casts the result to Integer,
	 * so invokeExact still sees Object.
	 */
	private static Object get(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(69);
		if (linked == null) {
			try {
				linked = Linkage.keep(69,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeObjectOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(69, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Two Objects to Object, also used by remove.
	 */
	private static MethodType typeObjectOf2() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
	}

	/**
	 * Slot 70 gives the map that later hits read from.
	 */
	private static HashMap getCache3() {
		Linkage linked = Linkage.cells.get(70);
		if (linked == null) {
			try {
				linked = Linkage.keep(70,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeHashMap()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(70, null, error);
			}
		}
		try {
			return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Long boxKey3(long p0) {
		Linkage linked = Linkage.cells.get(71);
		if (linked == null) {
			try {
				linked = Linkage.keep(71,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLongFromLong()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(71, null, error);
			}
		}
		try {
			return (Long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 72 writes the decremented count back.
	 */
	private static Object put2(Object p0, Object p1, Object p2) {
		Linkage linked = Linkage.cells.get(72);
		if (linked == null) {
			try {
				linked = Linkage.keep(72,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeObjectOf3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(72, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static HashMap getCache4() {
		Linkage linked = Linkage.cells.get(73);
		if (linked == null) {
			try {
				linked = Linkage.keep(73,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeHashMap()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(73, null, error);
			}
		}
		try {
			return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Long boxKey4(long p0) {
		Linkage linked = Linkage.cells.get(74);
		if (linked == null) {
			try {
				linked = Linkage.keep(74,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLongFromLong()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(74, null, error);
			}
		}
		try {
			return (Long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxCount2(int p0) {
		Linkage linked = Linkage.cells.get(75);
		if (linked == null) {
			try {
				linked = Linkage.keep(75,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeIntegerFromInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(75, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 76 sends the progress message with the remaining count.
	 */
	private static void sendMessage3(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(76);
		if (linked == null) {
			try {
				linked = Linkage.keep(76,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(76, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 77, (Object, Object, Object)String, taking the text, the value to replace and its
	 * replacement.
	 */
	private static String replace(Object p0, Object p1, Object p2) {
		Linkage linked = Linkage.cells.get(77);
		if (linked == null) {
			try {
				linked = Linkage.keep(77,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeStringOf3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(77, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType typeStringOf3() {
		return MethodType.methodType(String.class, new Class[]{Object.class, Object.class, Object.class});
	}

	private static String getMessage3(Object p0) {
		Linkage linked = Linkage.cells.get(78);
		if (linked == null) {
			try {
				linked = Linkage.keep(78,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(78, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 79, (int)String, turning the count into text for replace.
	 */
	private static String valueOf(int p0) {
		Linkage linked = Linkage.cells.get(79);
		if (linked == null) {
			try {
				linked = Linkage.keep(79,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeStringFromInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(79, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType typeStringFromInt() {
		return MethodType.methodType(String.class, new Class[]{int.class});
	}

	/**
	 * Slot 80 reads the reward as a String from the log's location; parseDouble converts it later.
	 */
	private static String getReward(Object p0) {
		Linkage linked = Linkage.cells.get(80);
		if (linked == null) {
			try {
				linked = Linkage.keep(80,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(80, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Location getLocation9(Object p0) {
		Linkage linked = Linkage.cells.get(81);
		if (linked == null) {
			try {
				linked = Linkage.keep(81,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(81, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 82 is the lookup used at payout when the first-hit branch didn't run.
	 */
	private static Tree findTree2(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(82);
		if (linked == null) {
			try {
				linked = Linkage.keep(82,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeTree()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(82, null, error);
			}
		}
		try {
			return (Tree) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Location getLocation10(Object p0) {
		Linkage linked = Linkage.cells.get(83);
		if (linked == null) {
			try {
				linked = Linkage.keep(83,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLocation()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(83, null, error);
			}
		}
		try {
			return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 84 drops the counter entry at payout.
	 */
	private static Object remove(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(84);
		if (linked == null) {
			try {
				linked = Linkage.keep(84,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeObjectOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(84, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 85 gives the map the entry is removed from.
	 */
	private static HashMap getCache5() {
		Linkage linked = Linkage.cells.get(85);
		if (linked == null) {
			try {
				linked = Linkage.keep(85,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeHashMap()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(85, null, error);
			}
		}
		try {
			return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Long boxKey5(long p0) {
		Linkage linked = Linkage.cells.get(86);
		if (linked == null) {
			try {
				linked = Linkage.keep(86,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeLongFromLong()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(86, null, error);
			}
		}
		try {
			return (Long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 87 cuts the Tree found by findTree or findTree2.
	 */
	private static void cutTree(Object p0) {
		Linkage linked = Linkage.cells.get(87);
		if (linked == null) {
			try {
				linked = Linkage.keep(87,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoid()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(87, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 88, (Object)double, giving the amount passed to deposit.
	 */
	private static double parseDouble(Object p0) {
		Linkage linked = Linkage.cells.get(88);
		if (linked == null) {
			try {
				linked = Linkage.keep(88,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeDouble()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(88, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType typeDouble() {
		return MethodType.methodType(double.class, new Class[]{Object.class});
	}

	/**
	 * Slot 89 sends the payout message before the deposit.
	 */
	private static void sendMessage4(Object p0, Object p1) {
		Linkage linked = Linkage.cells.get(89);
		if (linked == null) {
			try {
				linked = Linkage.keep(89,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidOf2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(89, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String getMessage4(Object p0) {
		Linkage linked = Linkage.cells.get(90);
		if (linked == null) {
			try {
				linked = Linkage.keep(90,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeString()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(90, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Slot 91, (Object, double)void. The amount stays a primitive double to match typeVoidDouble.
	 */
	private static void deposit(Object p0, double p1) {
		Linkage linked = Linkage.cells.get(91);
		if (linked == null) {
			try {
				linked = Linkage.keep(91,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidDouble()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(91, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodType typeVoidDouble() {
		return MethodType.methodType(void.class, new Class[]{Object.class, double.class});
	}

	/**
	 * Slot 92, the last slot, typed (Object, int)void and called with 1.
	 */
	private static void giveExp(Object p0, int p1) {
		Linkage linked = Linkage.cells.get(92);
		if (linked == null) {
			try {
				linked = Linkage.keep(92,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"",
						typeVoidInt()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(92, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Used only by giveExp.
	 */
	private static MethodType typeVoidInt() {
		return MethodType.methodType(void.class, new Class[]{Object.class, int.class});
	}

	// Holds each call site once it is linked, or the error its linking failed with
	private static final class Linkage {
		/**
		 * There is one slot per helper, slot 0 through slot 92, which is why the length is 93. A
		 * new helper needs a fresh index below the length; reusing an index would hand it another
		 * helper's site.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(93);
		/**
		 * Holds a CallSite for most slots and the bootstrap MethodHandle for slot 1; it is null
		 * when error is set.
		 */
		final Object value;
		/**
		 * Non-null only when linking failed, in which case get() throws it on every call.
		 */
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores only into an empty slot. If another thread got there first, its
		 * Linkage is kept and returned, so every caller ends up with the same site or the same
		 * error.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Throws the stored error rather than returning null, so a failed slot fails every call
		 * the same way.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * The bootstrap is called with the lookup, name and type, so arguments[2] is the expected
		 * MethodType.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				// Anything other than a CallSite is rejected here, so the helpers' cast to
				// CallSite can't fail later.
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// Checking the target's type at link time means a mismatch surfaces once, here,
				// instead of from invokeExact.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective lookup failure to a LinkageError of the matching kind: access, missing
		 * method or missing field, with IncompatibleClassChangeError for any other kind.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError already carried as the cause is returned as is, without wrapping.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			// The three tests check unrelated exception classes, so at most one of them replaces
			// the default.
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
			// cause is that exception. When the exception has a cause, that cause is attached
			// instead.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is erased and so never checked. Callers infer T as RuntimeException,
			// which lets checked exceptions escape without a throws clause. The declared return
			// type only lets callers write throw Linkage.pass(...); the method always throws.
			throw (T) thrown;
		}
	}
}
