/*
 * Handles a player command that either creates one NPC with a floating text hologram above it or
 * removes that pair, and otherwise sends the sender a list of text lines. onCommand chooses the
 * branch from the first argument and reaches Citizens, HolographicDisplays, Bukkit and the
 * plugin's Manager only through the private static site$ wrappers. Each wrapper gets the bootstrap
 * handle from handle$0, links its call target once, stores either the target or the linkage error
 * in one slot of Linkage.cells, and then calls the target with invokeExact. The slots are static
 * and shared, so the first call of a wrapper on any thread fixes its outcome for as long as the
 * class stays loaded.
 */
package ru.rendavik.player.commands;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;
import net.citizensnpcs.api.npc.MetadataStore;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.npc.skin.SkinPacketTracker;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import net.citizensnpcs.trait.LookClose;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import ru.rendavik.player.Manager;
import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

/**
 * Registered as a Bukkit command executor. It holds no instance state, so each call of onCommand
 * depends only on its arguments, the shared Linkage slots and what the wrapped targets return.
 */
public class PPCommand
    implements CommandExecutor {
    /**
     * Static, so one value governs every instance. onCommand, sendMessage and sendLine each test
     * it before doing any other work.
     */
    private static boolean $assertionsOff;

    public PPCommand() {
    }

    /**
     * Returns true only through the flag test, and every other path returns false. The action 0
     * branch stops when site$8 reports an NPC, and the action 1 branch stops when site$77 reports
     * none. All work on NPCs, holograms and messages goes through site$ wrappers, so any exception
     * from a target reaches Bukkit unchanged through Linkage.pass.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // When the flag is set the command is accepted without doing anything
        if ($assertionsOff) {
            return true;
        }
        // site$0 receives the raw sender and decides whether the command goes any further. A false
        // result ends the call before args is read, and this method then sends nothing.
        if (!site$0(sender)) {
            return false;
        }
        // With no arguments there is no subcommand to read, so args[0] is never touched on this
        // path and the sender gets the list built by site$2 instead.
        if (args.length == 0) {
            // site$1 receives this, the sender and a List, which is the same parameter shape as
            // sendMessage. site$2 builds that List from the Manager returned by site$3 and a key
            // from BInventory$InventoryHolder._____5.
            site$1(this, sender, site$2(site$3(), BInventory$InventoryHolder._____5("", 736107116)));
            return false;
        }
        // The cast throws ClassCastException for any sender that is not a Player but got past
        // site$0. It runs before the subcommand is examined, so such a sender fails here for every
        // argument, including unknown ones.
        Player player = (Player) sender;
        // site$4 turns args[0] into the String that both switches work from. Any further elements
        // of args are never read.
        String sub = site$4(args[0]);
        // 0 = save, 1 = remove, -1 = unknown subcommand
        int action = -1;
        // The first switch only narrows the choice by the int that site$5 returns for sub. A case
        // sets action only when site$6 or site$7 then also returns true for sub and a second key,
        // so any other sub that shares one of these ints still leaves action at -1.
        switch (site$5(sub)) {
            case -934610812:
                // Confirms the first case. Without this check, any sub whose site$5 value matched
                // the constant would be handled as action 1.
                if (site$6(sub, BInventory$InventoryHolder._____5("", -146430454))) {
                    action = 1;
                }
                break;
            case 109329021:
                // Same confirmation for the action 0 case. site$6 and site$7 are linked with the
                // same type and keep separate slots, 7 and 8.
                if (site$7(sub, BInventory$InventoryHolder._____5("", 347537599))) {
                    action = 0;
                }
                break;
            default:
                break;
        }
        // action stays -1 unless one confirmation succeeded. -1 reaches the default branch, which
        // sends the same kind of list as the empty-argument case.
        switch (action) {
            case 0: {
                // site$9 gives a Manager and site$8 reads an NPC from it. A non-null result makes
                // this branch send a message and return without creating anything, so repeated
                // calls cannot stack NPCs through this path while site$8 keeps reporting one.
                NPC npc = site$8(site$9());
                if (npc != null) {
                    site$10(sender, site$11(site$12(), BInventory$InventoryHolder._____5("", -48931046)));
                    return false;
                }
                // site$15 gives a Manager, site$14 a registry from it, and site$13 asks that
                // registry for a new NPC of type PLAYER, named with a String from _____5. npc1 is
                // passed on to the following wrappers without a null check.
                NPC npc1 = site$13(site$14(site$15()), EntityType.PLAYER,
                        BInventory$InventoryHolder._____5("", 94949591));
                // Writes one metadata entry on npc1. site$17 supplies its MetadataStore, the key
                // comes from _____5, and the value is the Boolean that site$18 returns for false,
                // made through its own call site rather than by autoboxing.
                site$16(site$17(npc1), BInventory$InventoryHolder._____5("", 639333257), site$18(false));
                // Hands npc1 the player's current Location from site$20. The boolean result is
                // discarded, so a false from the target does not stop the branch.
                site$19(npc1, site$20(player));
                // site$21 receives LookClose.class before site$23 and site$25 ask npc1 for a Trait
                // of that class. Both results are cast to LookClose, so a Trait of any other type
                // throws ClassCastException.
                site$21(npc1, LookClose.class);
                // Passes true to the trait fetched by site$23. The trait is fetched again for the
                // next call rather than kept in a local variable.
                site$22((LookClose) site$23(npc1, LookClose.class), true);
                // site$24 runs on the second fetch of the trait, after site$22 has already been
                // applied, and its boolean result is dropped.
                site$24((LookClose) site$25(npc1, LookClose.class));
                // manager is passed below as site$38's Plugin argument, so Manager must be
                // assignable to Plugin. location is the player's position at this moment and is
                // used only for the hologram.
                Manager manager = site$26();
                Location location = site$27(player);
                // spacing is a double that site$28 reads, under a key from _____5, from the
                // FileConfiguration that site$29 takes from a Manager.
                double spacing = site$28(site$29(site$30()), BInventory$InventoryHolder._____5("", 1851820315));
                int lineCount;
                // site$31 chooses which list sets lineCount. lineCount is the int that site$32
                // returns for the list from site$33, or the int that site$35 returns for the list
                // from site$36.
                if (site$31()) {
                    lineCount = site$32(site$33(site$34(), BInventory$InventoryHolder._____5("", 818384684)));
                } else {
                    lineCount = site$35(site$36(site$37(), BInventory$InventoryHolder._____5("", -72960378)));
                }
                // The hologram is raised spacing * lineCount on the y axis only. For example,
                // spacing 0.25 and lineCount 4 give an offset of 1.0 with x and z at 0.0, and a
                // lineCount of 0 puts the hologram at the player's own height.
                Hologram hologram = site$38(manager, site$39(location, 0.0, spacing * lineCount, 0.0));
                List list;
                // site$40 picks the lines that are added, separately from the site$31 choice that
                // set the height.
                if (site$40()) {
                    list = site$41(site$42(), BInventory$InventoryHolder._____5("", -949430912));
                } else {
                    list = site$43(site$44(), BInventory$InventoryHolder._____5("", 852560342));
                }
                // site$45 returns a raw Iterator over list, and site$46 and site$47 drive the
                // loop. Each element is cast to String, so a non-String element throws
                // ClassCastException; the lines added before it stay on the hologram.
                Iterator iterator = site$45(list);
                while (site$46(iterator)) {
                    String line = (String) site$47(iterator);
                    String text;
                    // When site$48 is false, each line goes through two calls taking (Object,
                    // CharSequence, CharSequence). site$50 runs first on the raw line with one key
                    // and the value from site$51, and site$49 then runs on that result with a
                    // second key and site$54's value. When site$48 is true, the line is used
                    // unchanged.
                    if (!site$48()) {
                        text = site$49(site$50(line, BInventory$InventoryHolder._____5("", 1062650582),
                                site$51(site$52(), site$53())),
                                BInventory$InventoryHolder._____5("", -679226592), site$54());
                    } else {
                        text = line;
                    }
                    // Each text becomes one hologram line, in list order. The TextLine that
                    // site$55 returns is not kept.
                    site$55(hologram, text);
                }
                // site$56 returns npc1's Entity, which is cast to SkinnableEntity. A null result
                // passes the cast, while a non-null entity of another type throws
                // ClassCastException.
                SkinnableEntity entity = (SkinnableEntity) site$56(npc1);
                // Only the site$58 and site$57 pair is guarded. The site$60 or site$62 call below
                // runs whether entity is null or not.
                if (entity != null) {
                    site$57(site$58(entity));
                }
                // site$59 picks the second argument: either a String from site$61 or a fixed key
                // from _____5. In both cases the first argument is entity.
                if (!site$59()) {
                    site$60(entity, site$61());
                } else {
                    site$62(entity, BInventory$InventoryHolder._____5("", 1671873431));
                }
                // Hands the new hologram, and then npc1, to Managers from site$64 and site$66. The
                // action 1 branch later gets an NPC through site$77 and a hologram from the static
                // Manager.hologram.
                site$63(site$64(), hologram);
                site$65(site$66(), npc1);
                // The third argument is npc1's int from site$71, boxed to an Integer by site$70.
                // The player's Location is fetched again by site$69 here rather than reusing
                // location.
                site$67(site$68(), site$69(player), site$70(site$71(npc1)));
                // site$72 takes the console sender from site$73 and a String from _____5. Its
                // boolean result is dropped, so the confirmation below is sent whatever it
                // returns.
                site$72(site$73(), BInventory$InventoryHolder._____5("", 1238454530));
                // The confirmation text comes from site$75, which uses the Manager from site$76
                // and a key. site$74 sends the resulting String to the original sender, not to the
                // console.
                site$74(sender, site$75(site$76(), BInventory$InventoryHolder._____5("", 597053522)));
                break;
            }
            case 1: {
                // Mirror of the action 0 check. Here a null NPC means there is nothing to act on,
                // so the sender gets a message built by site$80 and no state changes.
                NPC npc = site$77(site$78());
                if (npc == null) {
                    site$79(sender, site$80(site$81(), BInventory$InventoryHolder._____5("", 1840280685)));
                    return false;
                }
                // The NPC goes to site$82 first and the static Manager.hologram to site$83 second.
                // Only after that do site$84 and site$88 pass null to Managers, with site$86
                // called on a Manager from site$87 between them.
                site$82(npc);
                // Manager.hologram is read directly as a static field rather than through a
                // wrapper, and it is read before either null is passed to a Manager.
                site$83(Manager.hologram);
                site$84(site$85(), null);
                site$86(site$87());
                site$88(site$89(), null);
                // As in the action 0 branch, a String from _____5 goes to site$90 along with the
                // console sender from site$91, and the boolean result is ignored.
                site$90(site$91(), BInventory$InventoryHolder._____5("", -128399285));
                // The confirmation is built by site$93 from the Manager of site$94 and sent to the
                // sender by site$92.
                site$92(sender, site$93(site$94(), BInventory$InventoryHolder._____5("", 1448009075)));
                break;
            }
            default:
                // Reached when action is -1, meaning an unknown or unconfirmed subcommand. The
                // list from site$96 goes to the sender through site$95, which has the same shape
                // as site$1.
                site$95(this, sender, site$96(site$97(), BInventory$InventoryHolder._____5("", -617750358)));
                break;
        }
        // The action 0 and action 1 branches break out to here after their work, so they also
        // return false.
        return false;
    }

    /**
     * Sends each element of list to sender in list order through site$98 and a consumer. Elements
     * are cast to String one at a time, so a non-String element throws ClassCastException after
     * the earlier ones have been sent.
     */
    public void sendMessage(CommandSender sender, List<String> list) {
        if ($assertionsOff) {
            return;
        }
        // site$98 receives the list as a plain Object and the lambda as a raw Consumer. The lambda
        // captures sender, so each call of sendMessage creates a new Consumer.
        site$98(list, line -> sendLine(sender, (String) line));
    }

    /**
     * Repeats the flag test for every line, so a flag set while sendMessage is running silences
     * the lines not yet sent.
     */
    private static void sendLine(CommandSender sender, String line) {
        if ($assertionsOff) {
            return;
        }
        // site$99 takes the sender as Object and the line as String, which matches type$9, so no
        // cast is needed before invokeExact.
        site$99(sender, line);
    }

    // Each site$ method links its dynamic call site on first use and caches it in Linkage
    private static boolean site$0(Object p0) {
        // site$0 uses slot 0, handle$0 uses slot 1 and site$1 uses slot 2. From site$1 onward each
        // site$N uses slot N+1, so site$0 is the only wrapper whose slot equals its own number.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // On an empty slot, the bootstrap handle is invoked with the lookup, a name,
                // type$1, the mode and three more Strings. If two threads arrive together both may
                // link, and keep stores only the first result.
                linked = Linkage.keep(0,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$1(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                // Linkage.site wraps every non-Error failure in BootstrapMethodError, which is a
                // LinkageError, so this catch stores those too. Once stored, the error is rethrown
                // on every later call, and slot 0 is never linked again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // get() rethrows a stored linkage error inside this try, and pass rethrows it
            // unchanged, so a failed slot raises the same error object at every call.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            // Exceptions from the target reach onCommand unwrapped, checked ones included, because
            // pass rethrows the very object it receives.
            throw Linkage.pass(thrown);
        }
    }

    // Bootstrap method used to link every call site of this class
    private static MethodHandle handle$0() {
        // Every wrapper's linking step reads slot 1 through handle$0. If the lookup fails, get()
        // throws inside each wrapper's linking try, and each wrapper linked afterwards stores that
        // error in its own slot.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic searches InventoryBuilder$1$MySQL$1 for a static method of type
                // type$0. The lookup belongs to this class, so access checks use PPCommand's
                // rights.
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(InventoryBuilder$1$MySQL$1.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // ReflectiveOperationException is not a LinkageError, so failure converts it
                // before it is stored. For example, a NoSuchMethodException with no cause becomes
                // a NoSuchMethodError whose cause is that exception.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                // A LinkageError raised during the lookup itself, such as a class that fails to
                // load, is stored as it is.
                linked = Linkage.keep(1, null, error);
            }
        }
        // Returns the handle or throws the stored error. Only handle$0 writes slot 1, always with
        // a MethodHandle or with null plus an error, so the cast cannot fail.
        return (MethodHandle) linked.get();
    }

    /**
     * Seven Object parameters, one for each value a wrapper forwards after the handle: lookup,
     * name, type, mode and three Strings. The int mode is boxed to an Integer when it is placed in
     * the varargs array.
     */
    private static MethodType type$0() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class});
    }

    /**
     * Shared by site$0, site$24 and site$46, each of which takes one Object and returns a
     * primitive boolean.
     */
    private static MethodType type$1() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class});
    }

    /**
     * Slot 2, void result. onCommand calls it with this as the first argument on the
     * empty-argument path.
     */
    private static void site$1(Object p0, CommandSender p1, List p2) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$2(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$1 and site$95, the two calls that pass this, a sender and a List.
     */
    private static MethodType type$2() {
        return MethodType.methodType(void.class, new Class[]{Object.class, CommandSender.class, List.class});
    }

    /**
     * Slot 3. Returns the List for the empty-argument message; the Manager goes in as a plain
     * Object, and the key stays typed as String to match type$3.
     */
    private static List site$2(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$3(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$2, site$33, site$36, site$41, site$43 and site$96; each takes a receiver and
     * a String key and returns a raw List.
     */
    private static MethodType type$3() {
        return MethodType.methodType(List.class, new Class[]{Object.class, String.class});
    }

    /**
     * Slot 4, mode 0, no arguments. Its Manager is passed straight into site$2 and not kept
     * anywhere.
     */
    private static Manager site$3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * A Manager with no parameters. Many wrappers use this type, but each keeps its own slot, so
     * each links and can fail independently.
     */
    private static MethodType type$4() {
        return MethodType.methodType(Manager.class, new Class[]{});
    }

    /*
     * Call-site wrappers: each wrapper links its call site once, caches it and invokes it.
     */

    private static String site$4(Object target)
    {
        Linkage linked = Linkage.cells.get(5);
        if(linked == null)
        {
            try
            {
                // ha is fetched before the other link values. If handle$0 throws its stored error
                // here, the catch below stores that same error in slot 5.
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2007\u200d\u200d\u2009\u200c\u200f\u200a\u2008\u200d\u2004";
                // ty must be the third forwarded value, after lo and na, because Linkage.site
                // compares arguments[2] with the linked target's type. Moving it would make that
                // check compare against the wrong value.
                MethodType ty = type$5();
                // Passed through unchanged. Here it goes with a type that has a single Object
                // parameter.
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f";

                // keep returns whatever slot 5 holds after its compareAndSet, which may be a
                // Linkage built by another thread rather than the one just made.
                linked = Linkage.keep(5, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }
        }
        try
        {
            // The result is the String that onCommand switches on; args[0] goes in as a plain
            // Object.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType type$5()
    {
        return MethodType.methodType(String.class, new Class<?>[]
        {
            Object.class
        });
    }

    private static int site$5(Object target)
    {
        // Slot 6. Gives the int that the first switch compares with its two constants.
        Linkage linked = Linkage.cells.get(6);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                // na differs between wrappers even where ty and the other three Strings repeat, as
                // in site$6 and site$7 below.
                String na = "\u2005\u2005\u200d\u200d\u2007\u2005\u2006\u2003\u2008\u200f";
                MethodType ty = type$6();
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bd9\u0bd0\u0bc2\u0bd9\u0bf2\u0bde\u0bd5\u0bd4";
                String ls = "\u209c\u209d\u20fd";

                // On a concurrent first call this may link twice. compareAndSet keeps one result,
                // and both threads then invoke the same CallSite.
                linked = Linkage.keep(6, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(6, null, error);
            }
        }
        try
        {
            // The (int) cast matches type$6's primitive return. Casting to Integer instead would
            // change the call's type, and invokeExact would throw WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$5, site$32, site$35 and site$71; each takes one Object and returns a
     * primitive int.
     */
    private static MethodType type$6()
    {
        return MethodType.methodType(int.class, new Class<?>[]
        {
            Object.class
        });
    }

    private static boolean site$6(Object first, Object second)
    {
        // Slot 7. Takes two plain Objects and returns a boolean that confirms the first case of
        // the first switch.
        Linkage linked = Linkage.cells.get(7);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200c\u2004\u2000\u2003\u200a\u200c\u2000\u2000\u2007\u2008";
                MethodType ty = type$7();
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee";

                // A stored BootstrapMethodError here would make every later confirmation of the
                // first case throw, so the subcommand could no longer reach action 1.
                linked = Linkage.keep(7, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(7, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Used only by site$6 and site$7; both sub and the key are widened to Object to fit it.
     */
    private static MethodType type$7()
    {
        return MethodType.methodType(boolean.class, new Class<?>[]
        {
            Object.class, Object.class
        });
    }

    private static boolean site$7(Object first, Object second)
    {
        // Slot 8. It has the same type and the same li, g and ls values as site$6 but its own na
        // and slot, and it confirms the second case.
        Linkage linked = Linkage.cells.get(8);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2009\u200c\u2002\u2002\u2004\u2003\u200e\u2007\u200b\u200f";
                MethodType ty = type$7();
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee";

                linked = Linkage.keep(8, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(8, null, error);
            }
        }
        try
        {
            // Returns the boolean that decides whether action becomes 0.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static NPC site$8(Object target)
    {
        // Slot 9. Returns the NPC, or null, that the action 0 branch checks; null lets creation go
        // ahead.
        Linkage linked = Linkage.cells.get(9);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200d\u2005\u200f\u2002\u200e\u200b\u2001\u2007\u2002\u2005";
                MethodType ty = type$8();
                int mode = 1;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bff\u0be1\u0bf2";
                String ls = "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u208f";

                // A linkage failure stored here makes every later call of the action 0 branch
                // throw before any NPC is created.
                linked = Linkage.keep(9, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(9, null, error);
            }
        }
        try
        {
            return (NPC) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * An NPC from one Object. site$8 and site$77 use it, one in each branch.
     */
    private static MethodType type$8()
    {
        return MethodType.methodType(NPC.class, new Class<?>[]
        {
            Object.class
        });
    }

    private static Manager site$9()
    {
        // Slot 10, mode 0, no arguments. It returns the Manager given to site$8.
        Linkage linked = Linkage.cells.get(10);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2009\u200e\u2001\u2000\u2001\u200b\u2004\u200e\u200c\u200d";
                MethodType ty = type$4();
                // Mode 0 here goes with a type that has no parameters.
                int mode = 0;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f";

                linked = Linkage.keep(10, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(10, null, error);
            }
        }
        try
        {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static void site$10(Object target, String text)
    {
        // Slot 11, void. It sends the text from site$11 to the sender when the action 0 branch
        // refuses.
        Linkage linked = Linkage.cells.get(11);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200b\u2008\u2001\u200c\u200e\u200f\u200f\u2002\u200b\u200c";
                MethodType ty = type$9();
                int mode = 1;
                String li = "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f";
                String g = "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2";

                linked = Linkage.keep(11, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(11, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$10, site$60, site$62, site$74, site$79, site$92 and site$99; each takes a
     * receiver and a String and returns nothing.
     */
    private static MethodType type$9()
    {
        return MethodType.methodType(void.class, new Class<?>[]
        {
            Object.class, String.class
        });
    }

    private static String site$11(Object target, String text)
    {
        // Slot 12. Returns a String built from a Manager and a key, for the refusal message.
        Linkage linked = Linkage.cells.get(12);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2003\u2000\u200f\u2005\u2002\u2008\u2004\u2001\u2009\u200a";
                MethodType ty = type$10();
                int mode = 1;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f";

                linked = Linkage.keep(12, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(12, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$11, site$51, site$75, site$80 and site$93; each takes a receiver and a String
     * and returns a String.
     */
    private static MethodType type$10()
    {
        return MethodType.methodType(String.class, new Class<?>[]
        {
            Object.class, String.class
        });
    }

    private static Manager site$12()
    {
        // Slot 13. Its Manager is used only as the receiver of site$11.
        Linkage linked = Linkage.cells.get(13);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2003\u2001\u2004\u2009\u200a\u2001\u2000\u2000\u2007\u2003";
                MethodType ty = type$4();
                int mode = 0;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f";

                linked = Linkage.keep(13, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(13, null, error);
            }
        }
        try
        {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static NPC site$13(Object target, EntityType type, String text)
    {
        // Slot 14. Takes the registry as Object, an EntityType and a String, and returns the new
        // NPC. EntityType keeps its own type in type$11, so PLAYER passes through without
        // widening.
        Linkage linked = Linkage.cells.get(14);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200f\u2000\u200f\u2005\u2003\u200d\u200d\u2002\u2004\u200e";
                MethodType ty = type$11();
                int mode = 1;
                String li = "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e\u0b1f\u0b28\u0b2a\u0b24\u0b3e\u0b39\u0b3f\u0b34";
                String g = "\u0bd2\u0bc3\u0bd4\u0bd0\u0bc5\u0bd4\u0bff\u0be1\u0bf2";
                String ls = "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u20e0\u20cd\u20c4\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u208f";

                linked = Linkage.keep(14, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(14, null, error);
            }
        }
        try
        {
            return (NPC) ((CallSite) linked.get()).getTarget().invokeExact(target, type, text);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Its middle parameter is EntityType, so onCommand must pass a value of exactly that static
     * type for invokeExact to match.
     */
    private static MethodType type$11()
    {
        return MethodType.methodType(NPC.class, new Class<?>[]
        {
            Object.class, EntityType.class, String.class
        });
    }

    private static NPCRegistry site$14(Object target)
    {
        // Slot 15. Returns the NPCRegistry that site$13 creates the NPC in.
        Linkage linked = Linkage.cells.get(15);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200d\u2006\u2002\u200f\u2000\u2004\u2003\u2000\u2009\u2009";
                MethodType ty = type$12();
                int mode = 1;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bc3\u0bd4\u0bd6";
                String ls = "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u20e6\u20d1\u20d3\u20dd\u20c7\u20c0\u20c6\u20cd\u208f";

                linked = Linkage.keep(15, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(15, null, error);
            }
        }
        try
        {
            return (NPCRegistry) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * An NPCRegistry from one Object; only site$14 uses it.
     */
    private static MethodType type$12()
    {
        return MethodType.methodType(NPCRegistry.class, new Class<?>[]
        {
            Object.class
        });
    }

    private static Manager site$15()
    {
        // Slot 16. Supplies the Manager that site$14 reads the registry from.
        Linkage linked = Linkage.cells.get(16);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200c\u200f\u2002\u2002\u200d\u2005\u2004\u2007\u2009\u2005";
                MethodType ty = type$4();
                int mode = 0;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f";

                linked = Linkage.keep(16, Linkage.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage.keep(16, null, error);
            }
        }
        try
        {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }


    // Each site$ method links its call site on first use and caches it, or caches the linkage failure.
    private static void site$16(final Object receiver, final String first, final Object second) {
        // Slot 17, void. Takes the MetadataStore, a String key and the value as a plain Object, so
        // the Boolean from site$18 fits without a cast.
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200a\u2000\u200b\u2000\u2001\u2007\u200a\u200b\u200e", type$13(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b00\u0b28\u0b39\u0b2c\u0b29\u0b2c\u0b39\u0b2c\u0b1e\u0b39\u0b22\u0b3f\u0b28",
                        "\u0bc2\u0bd4\u0bc5\u0be1\u0bd4\u0bc3\u0bc2\u0bd8\u0bc2\u0bc5\u0bd4\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                // A failure here stops the action 0 branch after npc1 has already been created by
                // site$13.
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The value parameter is Object, not Boolean, so the declared parameter of site$16 must stay
     * Object for invokeExact.
     */
    private static MethodType type$13() {
        return MethodType.methodType(void.class, new Class[]{Object.class, String.class, Object.class});
    }

    private static MetadataStore site$17(final Object receiver) {
        // Slot 18. Returns npc1's MetadataStore, which site$16 receives as its receiver.
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2009\u2008\u200f\u2006\u2004\u200e\u2006\u200e\u2005", type$14(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd5\u0bd0\u0bc5\u0bd0",
                        "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20f9\u20d1\u20c0\u20d5\u20d0\u20d5\u20c0\u20d5\u20e7\u20c0\u20db\u20c6\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (MetadataStore) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * A MetadataStore from one Object; only site$17 uses it.
     */
    private static MethodType type$14() {
        return MethodType.methodType(MetadataStore.class, new Class[]{Object.class});
    }

    private static Boolean site$18(final boolean value) {
        // Slot 19, mode 0. Takes a primitive boolean and returns a Boolean, so the object given to
        // site$16 is whatever this target returns for false.
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2009\u2004\u2003\u2007\u2002\u200c\u200e\u2008\u2003", type$15(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b0f\u0b22\u0b22\u0b21\u0b28\u0b2c\u0b23",
                        "\u0bc7\u0bd0\u0bdd\u0bc4\u0bd4\u0bfe\u0bd7",
                        "\u209c\u20ee\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f6\u20db\u20db\u20d8\u20d1\u20d5\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * A primitive boolean parameter with a boxed Boolean return. Swapping either one for the other
     * changes the type and fails the equality check in Linkage.site.
     */
    private static MethodType type$15() {
        return MethodType.methodType(Boolean.class, new Class[]{boolean.class});
    }

    private static boolean site$19(final Object receiver, final Location location) {
        // Slot 20. Takes npc1 and a Location and returns a boolean, which onCommand drops.
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2000\u2001\u200d\u2008\u2004\u2005\u200d\u2004\u2002", type$16(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bc2\u0bc1\u0bd0\u0bc6\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, location);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Keeps Location as a declared parameter type, so the value from site$20 is passed without
     * widening.
     */
    private static MethodType type$16() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class, Location.class});
    }

    private static Location site$20(final Object receiver) {
        // Slot 21. Returns the player's Location, with the player passed as a plain Object.
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2008\u200b\u200f\u2006\u2009\u200d\u200d\u200e", type$17(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfd\u0bde\u0bd2\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$20, site$27 and site$69, which all return a Location from one Object.
     */
    private static MethodType type$17() {
        return MethodType.methodType(Location.class, new Class[]{Object.class});
    }

    private static void site$21(final Object receiver, final Class type) {
        // Slot 22, void. Takes a raw Class, so LookClose.class goes in unchanged.
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200a\u2007\u200a\u200a\u200d\u200d\u2005\u2005\u200f", type$18(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd0\u0bd5\u0bd5\u0be5\u0bc3\u0bd0\u0bd8\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20d8\u20d5\u20c7\u20c7\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, type);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses the raw Class type, so callers must not pass a more specific static type such as
     * Class<LookClose> through a differently typed parameter.
     */
    private static MethodType type$18() {
        return MethodType.methodType(void.class, new Class[]{Object.class, Class.class});
    }

    private static void site$22(final Object receiver, final boolean value) {
        // Slot 23, void. Takes the LookClose trait as Object and a primitive boolean, which
        // onCommand sets to true.
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200d\u200a\u2005\u2003\u200b\u2005\u200a\u200b\u2007", type$19(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b39\u0b3f\u0b2c\u0b24\u0b39\u0b63\u0b01\u0b22\u0b22\u0b26\u0b0e\u0b21\u0b22\u0b3e\u0b28",
                        "\u0bc2\u0bd4\u0bc5\u0be3\u0bd4\u0bd0\u0bdd\u0bd8\u0bc2\u0bc5\u0bd8\u0bd2\u0bfd\u0bde\u0bde\u0bda\u0bd8\u0bdf\u0bd6",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The boolean stays primitive; passing a Boolean would not match under invokeExact.
     */
    private static MethodType type$19() {
        return MethodType.methodType(void.class, new Class[]{Object.class, boolean.class});
    }

    private static Trait site$23(final Object receiver, final Class type) {
        // Slot 24. Returns a Trait, which onCommand casts to LookClose before calling site$22.
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2001\u200d\u2004\u200a\u200b\u2002\u200c\u200d\u200d", type$20(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0be5\u0bc3\u0bd0\u0bd8\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20d8\u20d5\u20c7\u20c7\u208f\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20c0\u20c6\u20d5\u20dd\u20c0\u209b\u20e0\u20c6\u20d5\u20dd\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Trait) ((CallSite) linked.get()).getTarget().invokeExact(receiver, type);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$23 and site$25, the two trait lookups.
     */
    private static MethodType type$20() {
        return MethodType.methodType(Trait.class, new Class[]{Object.class, Class.class});
    }

    private static boolean site$24(final Object receiver) {
        // Slot 25. Reuses type$1, so its boolean result has the same shape as site$0's, though the
        // target differs.
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u200c\u200f\u2000\u2000\u200a\u2006\u2006\u2004\u2003", type$1(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b39\u0b3f\u0b2c\u0b24\u0b39\u0b63\u0b01\u0b22\u0b22\u0b26\u0b0e\u0b21\u0b22\u0b3e\u0b28",
                        "\u0bc5\u0bde\u0bd6\u0bd6\u0bdd\u0bd4", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Trait site$25(final Object receiver, final Class type) {
        // Slot 26. It has the same type and link Strings as site$23 except na, so it links on its
        // own and returns the trait for site$24.
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2002\u200f\u2008\u2004\u2005\u2007\u2004\u2006\u2002", type$20(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0be5\u0bc3\u0bd0\u0bd8\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20d8\u20d5\u20c7\u20c7\u208f\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20c0\u20c6\u20d5\u20dd\u20c0\u209b\u20e0\u20c6\u20d5\u20dd\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (Trait) ((CallSite) linked.get()).getTarget().invokeExact(receiver, type);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Manager site$26() {
        // Slot 27. Its Manager becomes the manager local that is later passed as a Plugin.
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200c\u200c\u2006\u200c\u2004\u200b\u2008\u200e\u200d", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Location site$27(final Object receiver) {
        // Slot 28. Returns the Location that the hologram offset is added to.
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2000\u2006\u200c\u2008\u2007\u200e\u2008\u200d\u200c", type$17(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfd\u0bde\u0bd2\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Each site$N method below resolves its call target lazily through Linkage and caches it in
     * Linkage.cells under index N+1 (site$28 uses 29, site$39 uses 40). The index must stay unique
     * per method, or two methods would read each other's target.
     */
    private static double site$28(Object p0, String p1) {
        // Returns a primitive double, so the spacing needs no unboxing in onCommand.
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2001\u2003\u2003\u2009\u200a\u200c\u200d\u2006\u2000\u2005", type$21(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf5\u0bde\u0bc4\u0bd3\u0bdd\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f0"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(29, null, throwable); }
        }
        // invokeExact throws WrongMethodTypeException unless the static argument types and the
        // (double) cast match type$21 exactly, so changing p0 from Object or dropping the cast
        // breaks the call. Any Throwable goes through Linkage.pass, and the throw keyword lets
        // the compiler see that the method ends here.
        try { return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    private static MethodType type$21() {
        return MethodType.methodType(double.class, new Class<?>[]{Object.class, String.class});
    }
    /**
     * Slot 30. Returns the FileConfiguration that site$28 reads the spacing from.
     */
    private static FileConfiguration site$29(Object p0) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2005\u2009\u200b\u2000\u2004\u2008\u2000\u2001\u200b\u200c", type$22(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(30, null, throwable); }
        }
        try { return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(p0); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * A FileConfiguration from one Object; only site$29 uses it.
     */
    private static MethodType type$22() {
        return MethodType.methodType(FileConfiguration.class, new Class<?>[]{Object.class});
    }
    /**
     * site$30, site$34 and site$37 pass identical arguments to Linkage.site, but each keeps its
     * own cell (31, 35, 38), so each is linked separately on its first call.
     */
    private static Manager site$30() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200d\u2009\u200a\u2001\u2005\u2001\u200e\u2004\u2000\u200f", type$4(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(31, null, throwable); }
        }
        // This Manager is used only to reach the FileConfiguration through site$29.
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * Slot 32, mode 0, no arguments. Its result chooses which list sets lineCount.
     */
    private static boolean site$31() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200d\u2000\u2001\u2000\u2000\u200e\u2002\u2002\u2009\u200e", type$23(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd8\u0bc2\u0bff\u0bc4\u0bdd\u0bdd", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(32, null, throwable); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * Shared by site$31, site$40, site$48 and site$59, the four parameterless boolean choices in
     * the action 0 branch.
     */
    private static MethodType type$23() {
        return MethodType.methodType(boolean.class, new Class<?>[0]);
    }
    /**
     * Slot 33. Returns the int used as lineCount when site$31 is true.
     */
    private static int site$32(Object p0) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200c\u200a\u2004\u200e\u2001\u200d\u2002\u2008\u2008\u200e", type$6(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bc2\u0bd8\u0bcb\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(33, null, throwable); }
        }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * Slot 34. Returns the raw List whose int site$32 reads.
     */
    private static java.util.List site$33(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200c\u2002\u2005\u2002\u2002\u200f\u200c\u2002\u2008\u2001", type$3(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(34, null, throwable); }
        }
        try { return (java.util.List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    private static Manager site$34() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200b\u2007\u200a\u2006\u2003\u2000\u2008\u2002\u200f\u200b", type$4(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(35, null, throwable); }
        }
        // Supplies the receiver for site$33 only.
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * Slot 36. It has the same link Strings as site$32 apart from na, and it serves the other
     * outcome of site$31.
     */
    private static int site$35(Object p0) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2005\u2002\u200f\u2003\u200a\u2007\u2007\u2005\u200d\u200a", type$6(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bc2\u0bd8\u0bcb\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(36, null, throwable); }
        }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * Slot 37. Returns the list used for the height when site$31 is false.
     */
    private static java.util.List site$36(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u2000\u2007\u200b\u200b\u2007\u200c\u2008\u2005\u2003", type$3(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(37, null, throwable); }
        }
        try { return (java.util.List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    private static Manager site$37() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(handle$0(), MethodHandles.lookup(), "\u200b\u2007\u2008\u2009\u200c\u2009\u2005\u2006\u2003\u2006", type$4(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(38, null, throwable); }
        }
        // Supplies the receiver for site$36 only.
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * Slot 39, mode 0. Both parameters are typed, Plugin and Location, and it returns the Hologram
     * that the loop fills.
     */
    private static Hologram site$38(Plugin p0, Location p1) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2000\u200a\u2002\u200b\u2003\u200e\u2001\u200d\u200a\u2001", type$24(), 0, "\u0b2e\u0b22\u0b20\u0b63\u0b2a\u0b20\u0b2c\u0b24\u0b21\u0b63\u0b2b\u0b24\u0b21\u0b22\u0b2a\u0b25\u0b22\u0b3e\u0b39\u0b63\u0b25\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b3d\u0b25\u0b24\u0b2e\u0b29\u0b24\u0b3e\u0b3d\u0b21\u0b2c\u0b34\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b05\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b20\u0b3e\u0b0c\u0b1d\u0b04", "\u0bd2\u0bc3\u0bd4\u0bd0\u0bc5\u0bd4\u0bf9\u0bde\u0bdd\u0bde\u0bd6\u0bc3\u0bd0\u0bdc", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20d9\u20d5\u20dd\u20d8\u209b\u20d2\u20dd\u20d8\u20db\u20d3\u20dc\u20db\u20c7\u20c0\u209b\u20dc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20c4\u20dc\u20dd\u20d7\u20d0\u20dd\u20c7\u20c4\u20d8\u20d5\u20cd\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20fc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20d9\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(39, null, throwable); }
        }
        try { return (Hologram) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * The Plugin parameter is why manager must be assignable to Plugin.
     */
    private static MethodType type$24() {
        return MethodType.methodType(Hologram.class, new Class<?>[]{Plugin.class, Location.class});
    }
    /**
     * Slot 40. Takes the base Location and three primitive doubles and returns the Location for
     * the hologram.
     */
    private static Location site$39(Object p0, double p1, double p2, double p3) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(handle$0(), MethodHandles.lookup(), "\u2001\u2005\u200f\u200e\u200e\u200b\u2005\u200c\u2003\u200a", type$25(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd0\u0bd5\u0bd5", "\u209c\u20f0\u20f0\u20f0\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage.keep(40, null, throwable); }
        }
        try { return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3); } catch (Throwable throwable) { throw Linkage.pass(throwable); }
    }
    /**
     * Uses primitive doubles, so 0.0 and spacing * lineCount pass without boxing.
     */
    private static MethodType type$25() {
        return MethodType.methodType(Location.class, new Class<?>[]{Object.class, double.class, double.class, double.class});
    }

    // site$40 to site$52 and their types type$26 to type$28 are absent from the first commit; they are written
    // in the shape of the others, with the empty link data of PPCommand.java (nothing decoded), from their callers.

    private static boolean site$40() {
        // Slot 41, no arguments. Picks which list supplies the hologram lines.
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$23(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 42. Returns the list used when site$40 is true.
     */
    private static List site$41(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$3(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 43. Supplies the receiver for site$41.
     */
    private static Manager site$42() {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 44. Returns the list used when site$40 is false.
     */
    private static List site$43(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$3(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 45. Supplies the receiver for site$43.
     */
    private static Manager site$44() {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 46. Returns the raw Iterator for the line loop.
     */
    private static Iterator site$45(Object p0) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$26(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 47. Its boolean ends the loop when it is false.
     */
    private static boolean site$46(Object p0) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$1(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 48. Returns a plain Object, which onCommand casts to String.
     */
    private static Object site$47(Object p0) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$27(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 49. When false, each line goes through site$50 and site$49; when true, lines pass
     * unchanged.
     */
    private static boolean site$48() {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$23(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 50. It is the outer of the two calls, applied to site$50's result.
     */
    private static String site$49(Object p0, CharSequence p1, CharSequence p2) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$28(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 51. It is the inner call, applied to the raw line first.
     */
    private static String site$50(Object p0, CharSequence p1, CharSequence p2) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$28(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 52. Builds the inner call's second value from a Manager and site$53's String.
     */
    private static String site$51(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$10(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 53. Supplies the receiver for site$51.
     */
    private static Manager site$52() {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * An Iterator from one Object; only site$45 uses it.
     */
    private static MethodType type$26() {
        return MethodType.methodType(Iterator.class, new Class[]{Object.class});
    }

    /**
     * A plain Object from one Object; only site$47 uses it.
     */
    private static MethodType type$27() {
        return MethodType.methodType(Object.class, new Class[]{Object.class});
    }

    /**
     * Shared by site$49 and site$50. Both take CharSequence values, so String arguments are
     * widened to CharSequence in their declared parameters.
     */
    private static MethodType type$28() {
        return MethodType.methodType(String.class, new Class[]{Object.class, CharSequence.class, CharSequence.class});
    }

    /**
     * Command executor whose calls into plugin and library APIs go through the site$ helpers below.
     * Each helper owns one numbered cell, always its own number plus one (site$53 uses 54, site$63
     * uses 64), so a new helper needs a cell no other helper uses.
     */
    // Each site$ method links its call site once, caches it in a Linkage cell and invokes its target.
    private static String site$53() {
        // Slot 54, mode 0. Returns the String given to site$51.
        Linkage linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(54, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2009\u2007\u2005\u2006\u2005\u2006\u2000\u200a\u200b", type$29(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(54, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Shared by site$53, site$54 and site$61, the parameterless String sources.
     */
    private static MethodType type$29() {
        return MethodType.methodType(String.class, new Class[]{});
    }

    private static String site$54() {
        // Slot 55. Returns the replacement value for the outer site$49 call.
        Linkage linkage = Linkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(55, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200a\u200f\u2007\u2006\u2000\u2004\u2005\u200a\u200f", type$29(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(55, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Slot 56. Adds one line to the hologram and returns a TextLine, which onCommand ignores.
     */
    private static TextLine site$55(Object object, String string) {
        Linkage linkage = Linkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(56, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u200c\u2006\u200c\u2008\u2003\u2000\u2009\u2008\u2001", type$30(), 1,
                        "\u0b2e\u0b22\u0b20\u0b63\u0b2a\u0b20\u0b2c\u0b24\u0b21\u0b63\u0b2b\u0b24\u0b21\u0b22\u0b2a\u0b25\u0b22\u0b3e\u0b39\u0b63\u0b25\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b3d\u0b25\u0b24\u0b2e\u0b29\u0b24\u0b3e\u0b3d\u0b21\u0b2c\u0b34\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b05\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b20",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5\u0be5\u0bd4\u0bc9\u0bc5\u0bfd\u0bd8\u0bdf\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20d9\u20d5\u20dd\u20d8\u209b\u20d2\u20dd\u20d8\u20db\u20d3\u20dc\u20db\u20c7\u20c0\u209b\u20dc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20c4\u20dc\u20dd\u20d7\u20d0\u20dd\u20c7\u20c4\u20d8\u20d5\u20cd\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20d8\u20dd\u20da\u20d1\u209b\u20e0\u20d1\u20cc\u20c0\u20f8\u20dd\u20da\u20d1\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(56, null, error);
            }
        }
        try {
            return (TextLine)((CallSite)linkage.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * A TextLine from a receiver and a String; only site$55 uses it.
     */
    private static MethodType type$30() {
        return MethodType.methodType(TextLine.class, new Class[]{Object.class, String.class});
    }

    /**
     * Slot 57. Returns npc1's Entity, or null, before the SkinnableEntity cast.
     */
    private static Entity site$56(Object object) {
        Linkage linkage = Linkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(57, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2007\u2003\u2003\u2006\u2002\u2008\u2007\u2004\u2005", type$31(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(57, null, error);
            }
        }
        try {
            return (Entity)((CallSite)linkage.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * An Entity from one Object; only site$56 uses it.
     */
    private static MethodType type$31() {
        return MethodType.methodType(Entity.class, new Class[]{Object.class});
    }

    /**
     * Slot 58, void. It is called on the SkinPacketTracker from site$58, only when entity is not
     * null.
     */
    private static void site$57(Object object) {
        Linkage linkage = Linkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(58, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2000\u200b\u2002\u2001\u200a\u200c\u2004\u200b", type$32(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b1d\u0b2c\u0b2e\u0b26\u0b28\u0b39\u0b19\u0b3f\u0b2c\u0b2e\u0b26\u0b28\u0b3f",
                        "\u0bde\u0bdf\u0be2\u0bc1\u0bd0\u0bc6\u0bdf\u0bff\u0be1\u0bf2", "\u209c\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(58, null, error);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Shared by site$57, site$82, site$83 and site$86, which all take one Object and return
     * nothing.
     */
    private static MethodType type$32() {
        return MethodType.methodType(void.class, new Class[]{Object.class});
    }

    /**
     * Slot 59. Returns the SkinPacketTracker of a non-null entity.
     */
    private static SkinPacketTracker site$58(Object object) {
        Linkage linkage = Linkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(59, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2004\u200c\u2007\u200e\u200e\u200b\u2005\u200e\u2009", type$33(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b23\u0b2c\u0b2f\u0b21\u0b28\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bda\u0bd8\u0bdf\u0be5\u0bc3\u0bd0\u0bd2\u0bda\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20da\u20c4\u20d7\u209b\u20c7\u20df\u20dd\u20da\u209b\u20e7\u20df\u20dd\u20da\u20e4\u20d5\u20d7\u20df\u20d1\u20c0\u20e0\u20c6\u20d5\u20d7\u20df\u20d1\u20c6\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(59, null, error);
            }
        }
        try {
            return (SkinPacketTracker)((CallSite)linkage.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * A SkinPacketTracker from one Object; only site$58 uses it.
     */
    private static MethodType type$33() {
        return MethodType.methodType(SkinPacketTracker.class, new Class[]{Object.class});
    }

    /**
     * Slot 60. Decides whether entity gets site$61's String through site$60 or a fixed key through
     * site$62.
     */
    private static boolean site$59() {
        Linkage linkage = Linkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(60, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2002\u200b\u200a\u200e\u200e\u200d\u200b\u2006\u200a", type$23(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bff\u0bc4\u0bdd\u0bdd", "\u209c\u209d\u20ee"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(60, null, error);
            }
        }
        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Slot 61, void. Receives entity, which may be null, and the String from site$61.
     */
    private static void site$60(Object object, String string) {
        Linkage linkage = Linkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(61, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200d\u200b\u2007\u200d\u200d\u200f\u2003\u2009\u2008", type$9(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b23\u0b2c\u0b2f\u0b21\u0b28\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34",
                        "\u0bc2\u0bd4\u0bc5\u0be2\u0bda\u0bd8\u0bdf\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(61, null, error);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Slot 62, mode 0. Returns the String passed to site$60.
     */
    private static String site$61() {
        Linkage linkage = Linkage.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(62, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200e\u2006\u2006\u200e\u2000\u2003\u2000\u200b\u200c", type$29(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(62, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Slot 63. It has the same li, g and ls as site$60 but its own na, and it takes the fixed key
     * instead.
     */
    private static void site$62(Object object, String string) {
        Linkage linkage = Linkage.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(63, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2007\u200c\u2009\u2001\u200c\u200a\u2004\u2008\u2002", type$9(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b23\u0b2c\u0b2f\u0b21\u0b28\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34",
                        "\u0bc2\u0bd4\u0bc5\u0be2\u0bda\u0bd8\u0bdf\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(63, null, error);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Slot 64, void. Hands the hologram to a Manager; the Hologram parameter is declared, not
     * widened.
     */
    private static void site$63(Object object, Hologram hologram) {
        Linkage linkage = Linkage.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(64, Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u200c\u200e\u2003\u2009\u200f\u2006\u2005\u200a\u200b", type$34(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bc5\u0bf9\u0bde\u0bdd\u0bde\u0bd6\u0bc3\u0bd0\u0bdc",
                        "\u209c\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20d9\u20d5\u20dd\u20d8\u209b\u20d2\u20dd\u20d8\u20db\u20d3\u20dc\u20db\u20c7\u20c0\u209b\u20dc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20c4\u20dc\u20dd\u20d7\u20d0\u20dd\u20c7\u20c4\u20d8\u20d5\u20cd\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20fc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20d9\u208f\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.keep(64, null, error);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object, hologram);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Void.TYPE is the same Class object as void.class, so this type compares equal to void types
     * built with void.class.
     */
    private static MethodType type$34() {
        Class<?>[] parameters = {Object.class, Hologram.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }


    /**
     * Command handler. Each private static site$ helper links one call site on first use, caches it in
     * its own Linkage cell and calls its target. No two helpers share a cell.
     */

    // Each site$N links its call site lazily into cell N + 1 on first use, then invokes its target.
    private static Manager site$64() {
        // Slot 65. Supplies the Manager that receives the hologram.
        Linkage l = Linkage.cells.get(65);
        if (l == null) {
            try {
                l = Linkage.keep(65,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2007\u200c\u200c\u2002\u2007\u2009\u200a\u2001", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(65, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 66, void. Hands npc1 to a Manager, with NPC kept as a declared parameter type.
     */
    private static void site$65(Object receiver, NPC npc) {
        Linkage l = Linkage.cells.get(66);
        if (l == null) {
            try {
                l = Linkage.keep(66,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200d\u2000\u2004\u2009\u200e\u200a\u2009\u200a\u2002", type$35(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bc5\u0bff\u0be1\u0bf2",
                        "\u209c\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(66, null, e);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(receiver, npc);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by site$65 and site$88. In the action 1 branch, the null argument fits because NPC is
     * a reference type.
     */
    private static MethodType type$35() {
        return MethodType.methodType(void.class, new Class[]{Object.class, NPC.class});
    }

    /**
     * Slot 67. Supplies the Manager that receives npc1.
     */
    private static Manager site$66() {
        Linkage l = Linkage.cells.get(67);
        if (l == null) {
            try {
                l = Linkage.keep(67,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2004\u200d\u2008\u2008\u2007\u2005\u2009\u200c\u200e", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(67, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 68, void. Takes a Manager, the player's Location and a boxed Integer.
     */
    private static void site$67(Object receiver, Location location, Integer value) {
        Linkage l = Linkage.cells.get(68);
        if (l == null) {
            try {
                l = Linkage.keep(68,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2002\u2009\u2009\u200d\u200f\u2000\u200a\u200c\u2000", type$36(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bc5\u0bc4\u0bc1",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fd\u20da\u20c0\u20d1\u20d3\u20d1\u20c6\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(68, null, e);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(receiver, location, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Uses Integer rather than int, which is why site$70 boxes the id first.
     */
    private static MethodType type$36() {
        return MethodType.methodType(void.class, new Class[]{Object.class, Location.class, Integer.class});
    }

    /**
     * Slot 69. Supplies the receiver for site$67.
     */
    private static Manager site$68() {
        Linkage l = Linkage.cells.get(69);
        if (l == null) {
            try {
                l = Linkage.keep(69,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2000\u200e\u2009\u2007\u200c\u2008\u2006\u200f\u2006", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(69, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 70. Fetches the player's Location again for site$67.
     */
    private static Location site$69(Object receiver) {
        Linkage l = Linkage.cells.get(70);
        if (l == null) {
            try {
                l = Linkage.keep(70,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2001\u2004\u200e\u200c\u200e\u2006\u2000\u2001\u2008", type$17(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfd\u0bde\u0bd2\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(70, null, e);
            }
        }
        try {
            return (Location) ((CallSite) l.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 71, mode 0. Boxes the int from site$71 into the Integer that type$36 requires.
     */
    private static Integer site$70(int i) {
        Linkage l = Linkage.cells.get(71);
        if (l == null) {
            try {
                l = Linkage.keep(71,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2001\u2001\u2005\u200b\u200a\u200d\u200e\u2003\u200c", type$37(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f",
                        "\u0bc7\u0bd0\u0bdd\u0bc4\u0bd4\u0bfe\u0bd7",
                        "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fd\u20da\u20c0\u20d1\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(71, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) l.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * A primitive int in and a boxed Integer out; only site$70 uses it.
     */
    private static MethodType type$37() {
        return MethodType.methodType(Integer.class, new Class[]{int.class});
    }

    /**
     * Slot 72. Returns npc1's int, which is then boxed by site$70.
     */
    private static int site$71(Object receiver) {
        Linkage l = Linkage.cells.get(72);
        if (l == null) {
            try {
                l = Linkage.keep(72,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2006\u2000\u2001\u2008\u2000\u2002\u200f\u2009\u200d", type$6(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bd5", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError e) {
                l = Linkage.keep(72, null, e);
            }
        }
        try {
            return (int) ((CallSite) l.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 73, mode 0. Its first parameter is typed CommandSender, so the ConsoleCommandSender
     * from site$73 passes as a CommandSender.
     */
    private static boolean site$72(CommandSender sender, String value) {
        Linkage l = Linkage.cells.get(73);
        if (l == null) {
            try {
                l = Linkage.keep(73,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2009\u2001\u200e\u2001\u2001\u2006\u2005\u200d\u200a", type$38(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0f\u0b38\u0b26\u0b26\u0b24\u0b39",
                        "\u0bd5\u0bd8\u0bc2\u0bc1\u0bd0\u0bc5\u0bd2\u0bd9\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u20e7\u20d1\u20da\u20d0\u20d1\u20c6\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(73, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) l.get()).getTarget().invokeExact(sender, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by site$72 and site$90, one in each branch.
     */
    private static MethodType type$38() {
        return MethodType.methodType(boolean.class, new Class[]{CommandSender.class, String.class});
    }

    /**
     * Slot 74, mode 0. Returns the console sender for site$72.
     */
    private static ConsoleCommandSender site$73() {
        Linkage l = Linkage.cells.get(74);
        if (l == null) {
            try {
                l = Linkage.keep(74,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2002\u2000\u200e\u2001\u2009\u2005\u2005\u2005\u200f", type$39(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0f\u0b38\u0b26\u0b26\u0b24\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bc2\u0bde\u0bdd\u0bd4\u0be2\u0bd4\u0bdf\u0bd5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20f7\u20db\u20da\u20c7\u20db\u20d8\u20d1\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u20e7\u20d1\u20da\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(74, null, e);
            }
        }
        try {
            return (ConsoleCommandSender) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * A ConsoleCommandSender with no parameters; shared by site$73 and site$91.
     */
    private static MethodType type$39() {
        return MethodType.methodType(ConsoleCommandSender.class, new Class[]{});
    }

    /**
     * Slot 75, void. Sends the confirmation String to the player sender.
     */
    private static void site$74(Object receiver, String value) {
        Linkage l = Linkage.cells.get(75);
        if (l == null) {
            try {
                l = Linkage.keep(75,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2006\u2005\u200c\u2002\u2009\u2001\u2002\u200a\u200f", type$9(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(75, null, e);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 76. Builds the confirmation String from a Manager and a key.
     */
    private static String site$75(Object receiver, String value) {
        Linkage l = Linkage.cells.get(76);
        if (l == null) {
            try {
                l = Linkage.keep(76,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2006\u2006\u2007\u2004\u200c\u200a\u200b\u200d\u2002", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage.keep(76, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // site$76 to site$99 and type$40 are absent from the first commit; they are written in the shape of the
    // others, with the empty link data of PPCommand.java (nothing decoded), from their callers.

    private static Manager site$76() {
        // Slot 77. Supplies the receiver for site$75.
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 78. Returns the NPC, or null, checked by the action 1 branch.
     */
    private static NPC site$77(Object p0) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$8(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (NPC) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 79. Supplies the receiver for site$77.
     */
    private static Manager site$78() {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 80, void. Sends the action 1 refusal text to the sender.
     */
    private static void site$79(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$9(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 81. Builds that refusal text from a Manager and a key.
     */
    private static String site$80(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$10(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 82. Supplies the receiver for site$80.
     */
    private static Manager site$81() {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 83, void. Called first in the action 1 branch, with the NPC from site$77.
     */
    private static void site$82(Object p0) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$32(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 84, void. Receives the static Manager.hologram.
     */
    private static void site$83(Object p0) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$32(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 85, void. Passes a null Hologram to a Manager, after site$83 has run.
     */
    private static void site$84(Object p0, Hologram p1) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$34(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 86. Supplies the receiver for site$84.
     */
    private static Manager site$85() {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 87, void. Called on a Manager from site$87 between the two null hand-offs.
     */
    private static void site$86(Object p0) {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$32(), 1,
                        "",
                        "",
                        ""),
                        null);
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
     * Slot 88. Supplies the receiver for site$86.
     */
    private static Manager site$87() {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 89, void. Passes a null NPC to a Manager, as the last state change of the action 1
     * branch.
     */
    private static void site$88(Object p0, NPC p1) {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$35(), 1,
                        "",
                        "",
                        ""),
                        null);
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

    /**
     * Slot 90. Supplies the receiver for site$88.
     */
    private static Manager site$89() {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(90, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 91, mode 0. Takes the console sender and a String, and its boolean is ignored by
     * onCommand.
     */
    private static boolean site$90(CommandSender p0, String p1) {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$38(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(91, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 92. Returns the console sender for site$90.
     */
    private static ConsoleCommandSender site$91() {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$39(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(92, null, error);
            }
        }
        try {
            return (ConsoleCommandSender) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 93, void. Sends the action 1 confirmation to the sender.
     */
    private static void site$92(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$9(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(93, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 94. Builds that confirmation from a Manager and a key.
     */
    private static String site$93(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$10(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(94, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 95. Supplies the receiver for site$93.
     */
    private static Manager site$94() {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(95, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 96, void. Same type as site$1, used by the default branch with this as the first
     * argument.
     */
    private static void site$95(Object p0, CommandSender p1, List p2) {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$2(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(96, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 97. Returns the list sent on an unknown subcommand.
     */
    private static List site$96(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage.keep(97,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$3(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(97, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 98. Supplies the receiver for site$96.
     */
    private static Manager site$97() {
        Linkage linked = Linkage.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage.keep(98,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$4(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(98, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 99, void. Takes the list as Object and the raw Consumer from sendMessage.
     */
    private static void site$98(Object p0, Consumer p1) {
        Linkage linked = Linkage.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage.keep(99,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$40(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(99, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 100, the highest index in Linkage.cells. It sends one line from sendLine.
     */
    private static void site$99(Object p0, String p1) {
        Linkage linked = Linkage.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage.keep(100,
                        Linkage.site(handle$0(), MethodHandles.lookup(),
                        "", type$9(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(100, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * A raw Consumer parameter; only site$98 uses it.
     */
    private static MethodType type$40() {
        return MethodType.methodType(void.class, new Class[]{Object.class, Consumer.class});
    }

    // Lazily linked call sites; each cell holds either the linked value or the linkage error. Absent from the
    // first commit; written from its callers in the shape of the same holder in the other classes of the part.
    private static final class Linkage {

        /**
         * Holds a CallSite in the wrapper slots and a MethodHandle in slot 1. It is null whenever
         * error is set.
         */
        final Object value;
        /**
         * Non-null only for a failed link. get() gives it priority over value.
         */
        final LinkageError error;
        /**
         * 101 slots, indices 0 to 100. site$99 already uses 100, so a wrapper given slot 101 would
         * throw IndexOutOfBoundsException from get; each slot is written once and nothing in this
         * class clears it.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(101);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only replaces null, so a slot is written at most once and the returned
         * Linkage is whichever got there first. For example, if thread A stores X and thread B
         * builds Y, both calls return X and Y is dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (this.error != null) {
                // The same error instance is thrown on every call, so its stack trace always shows
                // the first failed attempt rather than the current caller.
                throw this.error;
            }
            return this.value;
        }

        /**
         * bootstrap is invoked with the wrappers' seven values. The result must be a CallSite
         * whose target type equals the expected type; any other outcome becomes a thrown Error.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the array to the handle's type. With handle$0's seven
                // Object parameters, seven values match; any other count throws
                // WrongMethodTypeException, which the Throwable catch below wraps.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    // Thrown inside the try, so the Throwable catch turns it into a
                    // BootstrapMethodError, which the wrapper then stores as its failure.
                    throw new ClassCastException();
                }
                // arguments[2] is the expected call site type
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    // MethodType.equals compares the return and parameter types, so the fresh
                    // instances built by each type$N call match. A mismatch is wrapped in
                    // BootstrapMethodError like any other exception.
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors pass through as they are. LinkageError subclasses land in the wrapper's
                // catch and are stored; other Errors, such as OutOfMemoryError, leave the slot
                // empty, so the next call links again.
                throw error;
            } catch (Throwable thrown) {
                // Wrapping makes every non-Error failure a LinkageError, which keeps the wrappers'
                // single catch clause enough to record it.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Converts a reflective failure into a LinkageError so it can be stored in a slot. A
         * LinkageError cause is returned as it is, and otherwise the exception kind chooses the
         * Error subtype, with IncompatibleClassChangeError as the default.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // Starts from the default type. The checks below each test a distinct exception class,
            // so at most one of them replaces it.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The error is newly created, so initCause can be called on it once. Its cause is the
            // original cause when there is one, and otherwise the reflective exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // T is inferred at each call site as an unchecked type, so the compiler requires no
            // throws clause, while the unchecked cast leaves the original throwable unchanged at
            // run time.
            throw (T) thrown;
        }
    }
}
