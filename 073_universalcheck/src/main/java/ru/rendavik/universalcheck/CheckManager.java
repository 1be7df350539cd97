/*
 * Tracks players under check in a map of Check objects keyed by a string read from each player,
 * applies a fixed list of potion effects to them, and, as a Bukkit listener, hands their events
 * and true to a linked call once two gates pass. The constructor builds the effect list. addPlayer
 * stores a Check, schedules it with delay 0 and period 20, then applies the effects; removePlayer
 * runs a call on the stored Check, hands the map and key on and strips the effects. Calls on maps,
 * lists, players, events and entities go through private static site$ helpers, which link a
 * CallSite on first use through the bootstrap handle from handle$0 and cache the result, or its
 * LinkageError, in Linkage$.cells. A cached error is rethrown on every later use of that helper.
 */
package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scheduler.BukkitTask;

import ru.rendavik.universalcheck.tools.Utils$Config;

public class CheckManager implements Listener {

    /**
     * One Check per player under check, filed under the string that site$9, site$13, site$15,
     * site$30 or site$42 reads from a player. A HashMap keeps one entry per key, so two players
     * who yield the same string would compete for a single slot.
     */
    private Map<String, Check> checks = new HashMap<String, Check>();
    /**
     * Filled only in the constructor and only read afterwards by addEffects and removeEffects.
     * Both methods therefore apply and strip the same effects for every player for the whole life
     * of this manager.
     */
    private List<PotionEffect> effects = new ArrayList<PotionEffect>();
    private static boolean $assertionsOff;

    /**
     * Builds the effect list from the List that site$1 returns for the string gate value. Each
     * element is cast to String, turned into a String by site$5 and into a PotionEffectType by
     * site$4, and the new PotionEffect goes to site$6 together with the effects list. An empty
     * List leaves effects empty, and then addEffects and removeEffects make no calls at all.
     */
    public CheckManager() {
        // site$1 yields the List and site$0 its Iterator. The loop below uses site$2 on that
        // Iterator as its condition and site$3 to fetch each element.
        Iterator iterator = site$0(site$1(UGuard$LogType$CommandAlly._____5("", 355297630)));
        while (site$2(iterator)) {
            // The cast to String throws ClassCastException if the List holds any other kind of
            // object. The cast comes before the conversion through site$5.
            String effect = (String) site$3(iterator);
            // site$4 takes only a String, so it is linked with flag 0. The type it returns feeds
            // the effect built below, whose Integer.MAX_VALUE duration is 2147483647 ticks: at 20
            // ticks a second that is about 107 million seconds, roughly 1243 days.
            PotionEffectType type = site$4(site$5(effect));
            // endless effect, amplifier 1
            site$6(effects, new PotionEffect(type, Integer.MAX_VALUE, 1));
        }
    }

    /**
     * Puts p under check in four steps. site$7 gets this manager and p, and its boolean is
     * ignored. A new Check built from site$10's string for p goes to site$8 with the map and
     * site$9's key. The Check is read back and scheduled, and the effects are applied last.
     */
    public void addPlayer(Player p) {
        // The boolean from site$7 is dropped, so addPlayer continues the same way whatever it
        // returns.
        site$7(this, p);
        // type$9 takes three Objects, so the key and the new Check are both passed as Object. The
        // scheduling step that follows does not reuse this instance: it reads the Check back
        // through site$12 under site$13's key and passes site$14's CheckPlugin as the Plugin. Its
        // period of 20 ticks is one second at the standard 20 ticks per second.
        site$8(checks, site$9(p), new Check(site$10(p)));
        // run the check every 20 ticks, starting at once
        site$11((Check) site$12(checks, site$13(p)), site$14(), 0L, 20L);

        // Effects go on only after the Check has been stored and scheduled, so an exception from
        // any of those calls leaves the player without effects.
        addEffects(p);
    }

    /**
     * Returns true only when site$16 accepts the map and the player's key. In that case it runs
     * site$17 on the stored Check, hands the map and key to site$19 and strips the effects. When
     * site$16 returns false, the method returns false and makes no call on a Check or on the
     * effects.
     */
    public boolean removePlayer(Player p) {
        // The key is read once and reused for all three map calls, so they all work with the same
        // string even if the player's value changes in between.
        String key = site$15(p);
        if (site$16(checks, key)) {
            // site$17 runs on the Check fetched through site$18 before site$19 gets the key, so
            // the entry is still reachable under that key when the call on the Check happens.
            site$17((Check) site$18(checks, key));

            site$19(checks, key);

            // Effects are stripped only on the true path, so a player this manager never added
            // keeps any effects they already had.
            removeEffects(p);

            // The true result tells callers that a stored Check was found and processed.
            return true;
        }
        return false;
    }

    /**
     * Hands p and each effect to site$23, in list order, and ignores each boolean result. An empty
     * list means no calls are made.
     */
    private void addEffects(Player p) {
        Iterator iterator = site$20(effects);
        while (site$21(iterator)) {
            PotionEffect effect = (PotionEffect) site$22(iterator);
            site$23(p, effect);
        }
    }

    /**
     * Removal works by type: site$28 reads each stored effect's PotionEffectType, and site$27 gets
     * p and that type. The stored duration and amplifier play no part in this step.
     */
    private void removeEffects(Player p) {
        Iterator iterator = site$24(effects);
        while (site$25(iterator)) {
            PotionEffect effect = (PotionEffect) site$26(iterator);
            site$27(p, site$28(effect));
        }
    }

    /**
     * Answers from the checks map and the key site$30 reads from p. No Check is fetched or
     * created, and nothing is changed.
     */
    public boolean isCheckPlayer(Player p) {
        return site$29(checks, site$30(p));
    }

    /**
     * Takes the key string itself rather than a player, so callers must pass the same form of key
     * that the player methods read. The result is cast to Check, so any other object returned
     * would throw ClassCastException.
     */
    public Check getCheck(String name) {
        return (Check) site$31(checks, name);
    }

    /**
     * Runs site$36 on each stored Check while holding that Check's monitor, and only after the
     * loop hands the map to site$37. Code elsewhere that synchronizes on the same Check cannot run
     * its block while site$36 works on it.
     */
    public void clearChecks() {
        // site$33 gives a Collection from the map and site$32 gives an Iterator over it. The loop
        // uses site$34 as its condition and site$35 to fetch each element, which is cast to Check.
        Iterator iterator = site$32(site$33(checks));
        while (site$34(iterator)) {
            Check c = (Check) site$35(iterator);
            // The lock is taken per Check and released before the next one, so only one Check's
            // monitor is held at any moment.
            synchronized (c) {
                site$36(c);
            }
        }
        // This call comes after the loop, so every Check has been through site$36 before the map
        // is touched.
        site$37(checks);
    }

    /**
     * When site$38 returns true for this manager and the quitting player, fetches that player's
     * Check from the map under site$42's key and passes it to site$40. This handler does not call
     * removePlayer; site$41 is its only map call, and no effect call is made here.
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // The gate reads the player through site$39, while the key below reads it again through
        // site$43. The two sites carry the same bootstrap strings but use separate cells.
        if (site$38(this, site$39(e))) {
            // If no Check is stored under the key, site$40 receives whatever site$41 returned for
            // it.
            Check check = (Check) site$41(checks, site$42(site$43(e)));
            site$40(check);
        }
    }

    /**
     * Acts only when site$44 returns true for its string and site$45 returns true for this manager
     * and the mover. A move that leaves all three compared readings equal returns early. Any other
     * move goes to site$59 with true, unless site$55 returns false and the reading compared below
     * rose.
     */
    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        // This gate takes only a string from UGuard$LogType$CommandAlly._____5 and not the player,
        // so its answer does not depend on who moved.
        if (!site$44(UGuard$LogType$CommandAlly._____5("", -1488618029))) return;

        // The gate gets this manager and the player that site$46 reads from the event. All handler
        // gates are linked with the same bootstrap strings, while site$7 in addPlayer uses
        // different ones.
        if (!site$45(this, site$46(e))) return;
        // Both locations are read once and reused for all the comparisons that follow.
        Location from = site$47(e);
        Location to = site$48(e);
        // Each pair compares doubles with ==, so any difference at all counts as a change: 10.0
        // against 10.0001 already fails the test. Only when all three pairs match does the handler
        // return. A NaN reading never equals itself, so it always counts as a change.
        if (site$49(from) == site$50(to) && site$51(from) == site$52(to) && site$53(from) == site$54(to)) return;

        // site$55 reads a boolean from the player. The upward test below can let a move through
        // only when that boolean is false.
        if (!site$55(site$56(e))) {
            // site$57 and site$58 carry the same bootstrap strings as site$51 and site$52, so this
            // compares the second reading again. With 64.0 at from and 65.5 at to, 64.0 < 65.5 and
            // the handler returns. With 64.0 and 63.0, or with equal values, it falls through to
            // site$59.
            if (site$57(from) < site$58(to)) return;
        }

        // Reached by any move that changed at least one reading and was not let through above.
        site$59(e, true);
    }

    /**
     * Bukkit can fire AsyncPlayerChatEvent off the main server thread, so the three linked calls
     * here may run on a chat thread rather than the server thread. Otherwise it follows the same
     * two-gate pattern as the other handlers.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        if (!site$60(UGuard$LogType$CommandAlly._____5("", -968215102))) return;

        if (!site$61(this, site$62(e))) return;

        // Reached only when both gates returned true. The event and true go to site$63.
        site$63(e, true);
    }

    /**
     * Reduces the command text to one adjusted token. The event is let through when site$71
     * accepts that token for the CheckPlugin from site$72. Any other command from a gated player
     * goes to site$73 with true.
     */
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        // The string gate comes first, so when it returns false the player is never read from the
        // event.
        if (!site$64(UGuard$LogType$CommandAlly._____5("", -1170582246))) return;
        if (!site$65(this, site$66(e))) return;

        // site$70 reads the text from the event and site$69 splits it on a separator string,
        // keeping only element 0. site$68 maps that token to a String, and site$67 then takes it
        // together with two more strings. A text that splits into three parts contributes only its
        // first part. A split that returns an empty array throws ArrayIndexOutOfBoundsException at
        // [0].
        String command = site$67(site$68(((String[]) site$69(site$70(e),
                UGuard$LogType$CommandAlly._____5("", 1886071608)))[0]),
                UGuard$LogType$CommandAlly._____5("", 1529085772),
                UGuard$LogType$CommandAlly._____5("", 2032696454));
        // A true answer returns before site$73, so acceptance of the token by site$71 is the only
        // way a gated player's command avoids that call.
        if (site$71(site$72(), command)) return;

        site$73(e, true);
    }

    /**
     * Follows the same shape as onPlace and onDrop: a string gate, then a per-player gate with
     * this manager, then the event and true go to the linked call. The player comes from site$76,
     * whose bootstrap strings differ from those site$80 uses for place events.
     */
    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        // When the string gate returns false, the player is never read and nothing else is linked
        // for this event.
        if (!site$74(UGuard$LogType$CommandAlly._____5("", -2062313185))) return;
        if (!site$75(this, site$76(e))) return;

        site$77(e, true);
    }

    /**
     * Works like onBreak, but the player comes from site$80 and the event and true go to site$81.
     */
    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        // Each handler has its own string-gate site with its own number, so each event type can be
        // answered separately by the same linked member.
        if (!site$78(UGuard$LogType$CommandAlly._____5("", 374915250))) return;
        if (!site$79(this, site$80(e))) return;

        site$81(e, true);
    }

    /**
     * The gated player here is the one site$83 reads from the click. The event and true go to
     * site$85.
     */
    @EventHandler
    public void onInventory(InventoryClickEvent e) {
        if (!site$82(UGuard$LogType$CommandAlly._____5("", -305257624))) return;
        // site$83 returns a HumanEntity, and the cast assumes it is a Player. Any other
        // HumanEntity would make the cast throw ClassCastException before the per-player gate
        // runs.
        Player p = (Player) site$83(e);
        if (!site$84(this, p)) return;

        site$85(e, true);
    }

    /**
     * Works like onBreak: the player comes from site$88, and the event and true go to site$89.
     */
    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if (!site$86(UGuard$LogType$CommandAlly._____5("", 1817496861))) return;
        if (!site$87(this, site$88(e))) return;

        site$89(e, true);
    }

    /**
     * Handles damage to players only. The type test runs first, then the string gate, then the
     * per-player gate, and a passing event goes to site$94 with true.
     */
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        // The type test comes before the string gate, so damage to a non-player returns without
        // linking or calling site$91.
        if (!(site$90(e) instanceof Player)) return;
        if (!site$91(UGuard$LogType$CommandAlly._____5("", 278511303))) return;

        // site$92 reads the entity a second time for the cast. It is a separate site from the
        // site$90 read used for the test, but carries the same bootstrap strings.
        Player player = (Player) site$92(e);
        if (!site$93(this, player)) return;

        site$94(e, true);
    }

    /**
     * Returns unless the string gate passes and the damaged entity is a Player. If that victim
     * passes site$98, the event goes to site$99 with true. Otherwise getDamager traces the damager
     * to a player, and if one is found and passes site$101, the event goes to site$102 with true.
     * Damage dealt to non-players gets no call here, whoever caused it.
     */
    @EventHandler
    public void onDamage2(EntityDamageByEntityEvent e) {
        if (!site$95(UGuard$LogType$CommandAlly._____5("", 402313938))) return;

        // site$96 and site$97 read the damaged entity, once for the type test and once for the
        // cast.
        if (site$96(e) instanceof Player) {
            Player victim = (Player) site$97(e);
            if (site$98(this, victim)) {
                site$99(e, true);
                // Returning here skips the damager lookup, so each event reaches at most one of
                // site$99 and site$102.
                return;
            }
            // site$100 reads the damaging entity with bootstrap strings different from those of
            // the victim reads. getDamager may return null, which the test below handles before
            // site$101 is called.
            Player player = getDamager(site$100(e));
            if (player != null && site$101(this, player))
                site$102(e, true);
        }
    }

    /**
     * Traces the damaging entity back to a Player. A Player counts as itself. For a Projectile or
     * an AreaEffectCloud, the source counts when it is a Player. A TNTPrimed is followed
     * recursively through the entity site$105 returns. Any other case, and any source that is not
     * a Player, yields null. Example: an arrow whose source is a Skeleton fails the Player test in
     * the Projectile branch and falls through to return null.
     */
    private Player getDamager(Entity damager) {
        if (damager instanceof Player)
            return (Player) damager;
        else if (damager instanceof Projectile) {
            Projectile p = (Projectile) damager;
            // The source is read twice, by site$103 for the test and by site$104 for the result.
            // Both sites carry the same bootstrap strings.
            if (site$103(p) instanceof Player) return (Player) site$104(p);
        } else if (damager instanceof TNTPrimed) {
            TNTPrimed tnt = (TNTPrimed) damager;
            // The recursion ends when site$105 returns an entity that is not a TNTPrimed, or
            // returns null. A null value fails every instanceof test, so that call returns null. A
            // chain of TNT sources is followed one level per call.
            return getDamager(site$105(tnt));
        } else if (damager instanceof AreaEffectCloud) {
            AreaEffectCloud aec = (AreaEffectCloud) damager;
            // As with projectiles, site$106 supplies the value for the test and site$107 supplies
            // the value that is returned.
            if (site$106(aec) instanceof Player)
                return (Player) site$107(aec);
        }
        // Reached for entity types with no branch above and for Projectile or AreaEffectCloud
        // sources that are not Players.
        return null;
    }

    /**
     * Throws thrown unchanged while the compiler treats it as the unchecked type T. The declared
     * RuntimeException return type lets a caller write throw rethrow$(t). Linkage$.pass uses the
     * same pattern inside the nested class.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns an Iterator for receiver through cell 0, the only site below index 1. Cell 1 is
     * taken by handle$0, which is why every other site$N uses cell N + 1.
     */
    private static Iterator site$0(Object receiver) {
        // Only the first call, or a call racing with it, finds the cell null and links. Later
        // calls go straight to the cached entry.
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                // The seven values after handle$0() fill the bootstrap's seven Object parameters
                // from type$0: the lookup, a string, the call type, an int flag and three more
                // strings. Linkage$.site checks the resulting target against the third value, the
                // call type.
                linked = Linkage$.keep(0,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$1(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                // A LinkageError from linking is stored in cell 0, including a
                // BootstrapMethodError raised by Linkage$.site or an error cached by handle$0.
                // Linking is then not retried, and the get() below rethrows the stored error on
                // every call.
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            // The (Iterator) cast makes the exact call type (Object)Iterator. That must equal
            // type$1, the type the bootstrap result was checked against, or invokeExact throws
            // WrongMethodTypeException.
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            // Errors and checked exceptions from the target leave unchanged through Linkage$.pass;
            // nothing is wrapped.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Finds the bootstrap as a static method of Utils$Config with type$0's shape, seven Object
     * parameters returning Object, and caches it in cell 1 for all sites. A
     * ReflectiveOperationException is turned into a LinkageError by Linkage$.failure and cached
     * too. After that, every site that still needs linking fails with that same error and stores
     * it in its own cell.
     */
    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                // MethodHandles.lookup() here runs with CheckManager's access, so the static
                // method must be accessible from this class.
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        // A cached failure is thrown from get(). The calling site catches it as a LinkageError and
        // stores it in its own cell.
        return (MethodHandle) linked.get();
    }

    /**
     * invokeWithArguments in Linkage$.site adapts the seven values it is given to these Object
     * parameters, so the int flag arrives boxed.
     */
    private static MethodType type$0() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class});
    }

    /**
     * The call type of the four Iterator sites site$0, site$20, site$24 and site$32.
     */
    private static MethodType type$1() {
        return MethodType.methodType(Iterator.class, new Class[]{Object.class});
    }

    /**
     * The shown members are private static call sites. Each site$N reads and writes only its own cell,
     * index N + 1, so site$1 uses cell 2 and site$13 uses cell 14. Two sites must never share an
     * index, or one would run the other's cached target.
     */
    // Each site links its call target on first use, caches it in Linkage$.cells and then invokes it.

    private static List site$1(String argument) {
        // Uses cell 2. It is called only from the constructor with the string gate value, and the
        // List it returns supplies every effect entry. Its only parameter is a String, so it
        // passes flag 0. In this class, flag 0 goes exactly to the sites whose type has no leading
        // Object parameter.
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u200d\u2000\u200a\u2007\u2001\u2005\u2002\u200d\u200b", type$2(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6\u0bfd\u0bd8\u0bc2\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            // The (List) cast fixes the exact return type to List, matching type$2. A cast to a
            // narrower type such as ArrayList would change the call type, and invokeExact would
            // throw WrongMethodTypeException.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (String)List, used only by site$1.
     */
    private static MethodType type$2() {
        return MethodType.methodType(List.class, new Class[]{String.class});
    }

    /**
     * Uses cell 3 and serves as the loop condition on the constructor's Iterator.
     */
    private static boolean site$2(Object argument) {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200b\u2008\u200b\u2008\u2001\u2000\u2003\u200d\u2006", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        try {
            // Casting to the primitive boolean rather than Boolean keeps the exact type
            // (Object)boolean of type$3. A boxed cast would not match.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shared by the five single-argument boolean sites: site$2, site$21, site$25, site$34 and
     * site$55.
     */
    private static MethodType type$3() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 4. It fetches each element of the constructor's loop as an Object, which the
     * caller then casts to String.
     */
    private static Object site$3(Object argument) {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2008\u2005\u2004\u2000\u2003\u2006\u2006\u2003\u200e", type$4(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        try {
            // Returned as a plain Object. The caller's cast to String is where an element of the
            // wrong type would throw.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shared by the element fetches site$3, site$22, site$26 and site$35.
     */
    private static MethodType type$4() {
        return MethodType.methodType(Object.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 5 and turns a String into the PotionEffectType of one constructed effect. Like
     * site$1, it passes flag 0 because its only parameter is a String.
     */
    private static PotionEffectType site$4(String argument) {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200c\u200a\u2004\u200f\u2003\u2004\u2007\u2004\u2009", type$5(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b22\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b22\u0b39\u0b24\u0b22\u0b23\u0b08\u0b2b\u0b2b\u0b28\u0b2e\u0b39\u0b19\u0b34\u0b3d\u0b28",
                        "\u0bd6\u0bd4\u0bc5\u0bf3\u0bc8\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20db\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20db\u20c0\u20dd\u20db\u20da\u20f1\u20d2\u20d2\u20d1\u20d7\u20c0\u20e0\u20cd\u20c4\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        try {
            // The cast to PotionEffectType makes the exact type (String)PotionEffectType, matching
            // type$5.
            return (PotionEffectType) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (String)PotionEffectType, used only by site$4.
     */
    private static MethodType type$5() {
        return MethodType.methodType(PotionEffectType.class, new Class[]{String.class});
    }

    /**
     * Uses cell 6 and maps each list element to the String that site$4 then takes.
     */
    private static String site$5(Object argument) {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200d\u200a\u2007\u200b\u2008\u200e\u200a\u200d\u2006", type$6(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc5\u0bde\u0be4\u0bc1\u0bc1\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        try {
            // The (String) cast sets the exact return type that type$6 declares.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shared by the eight String-returning readers: the key sites site$9, site$13, site$15,
     * site$30 and site$42, the constructor's site$5, and the command sites site$68 and site$70.
     * site$10 also uses it.
     */
    private static MethodType type$6() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 7. The constructor hands it the effects list and each new PotionEffect and ignores
     * the boolean it returns.
     */
    private static boolean site$6(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2007\u2005\u200a\u2001\u2002\u2005\u2004\u2008\u200f", type$7(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd0\u0bd5\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, Object)boolean, shared by site$6, site$16 and site$29.
     */
    private static MethodType type$7() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Uses cell 8. addPlayer passes this manager and the player and drops the result. Its
     * bootstrap strings differ from those of the gate sites the handlers use.
     */
    private static boolean site$7(Object first, Player player) {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2006\u2000\u200a\u200a\u200e\u2003\u200b\u2007\u200e", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        try {
            // The second argument keeps its static type Player, because type$8 declares Player
            // there. Passing it as Object would change the exact type.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Used by all twelve sites that take this manager and a Player: site$7 and the gates site$38,
     * site$45, site$61, site$65, site$75, site$79, site$84, site$87, site$93, site$98 and
     * site$101.
     */
    private static MethodType type$8() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class, Player.class});
    }

    /**
     * Uses cell 9. addPlayer passes the map, the key and the new Check, and drops the Object
     * result.
     */
    private static Object site$8(Object first, Object second, Object third) {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2001\u2005\u2003\u2003\u200a\u200b\u200d\u200f\u200a", type$9(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bc1\u0bc4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second, third);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, Object, Object)Object, used only by site$8.
     */
    private static MethodType type$9() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
    }

    /**
     * Uses cell 10. It reads the key under which addPlayer stores the new Check.
     */
    private static String site$9(Object argument) {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2005\u200e\u2006\u2003\u2005\u2006\u2006\u200a\u2008", type$6(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 11. Its bootstrap strings match site$9's apart from the first, so the Check's
     * constructor argument is read from the same member as the key, but through a separate cell.
     */
    private static String site$10(Object argument) {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2005\u2008\u2005\u200e\u2007\u2004\u2009\u200f\u200d", type$6(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 12. addPlayer passes the Check, the plugin, a delay of 0 and a period of 20. The
     * BukkitTask it returns is discarded, so this class keeps no handle to the scheduled task.
     */
    private static BukkitTask site$11(Object first, Plugin plugin, long firstLong, long secondLong) {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2001\u200b\u2008\u2001\u2008\u200b\u2007\u200b\u2003", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26",
                        "\u0bc3\u0bc4\u0bdf\u0be5\u0bd0\u0bc2\u0bda\u0be5\u0bd8\u0bdc\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f\u20fe\u20fe\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c7\u20d7\u20dc\u20d1\u20d0\u20c1\u20d8\u20d1\u20c6\u209b\u20f6\u20c1\u20df\u20df\u20dd\u20c0\u20e0\u20d5\u20c7\u20df\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        try {
            // Both longs are passed as primitives, so the exact type carries long, matching
            // type$10.
            return (BukkitTask) ((CallSite) linked.get()).getTarget().invokeExact(first, plugin, firstLong, secondLong);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, Plugin, long, long)BukkitTask, used only by site$11.
     */
    private static MethodType type$10() {
        return MethodType.methodType(BukkitTask.class, new Class[]{Object.class, Plugin.class, long.class, long.class});
    }

    /**
     * Uses cell 13. addPlayer uses it to read back the Check it has just stored, and casts the
     * result to Check.
     */
    private static Object site$12(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2005\u2001\u2001\u2000\u2009\u2009\u2003\u200c\u2006", type$11(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd6\u0bd4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, Object)Object, shared by the map reads site$12, site$18, site$31 and site$41 and by
     * site$19.
     */
    private static MethodType type$11() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Uses cell 14. It reads the key used to fetch the Check for scheduling, with the same
     * bootstrap strings as site$9.
     */
    private static String site$13(Object argument) {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200b\u200c\u2004\u2003\u2007\u2008\u2002\u2002\u2006", type$6(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 15 and takes no arguments, so it passes flag 0. Its CheckPlugin result is passed
     * to site$11's Plugin parameter, which compiles only because CheckPlugin is a Plugin.
     */
    private static CheckPlugin site$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u200b\u200c\u2007\u2006\u200a\u2001\u2005\u200d\u2003", type$12(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20d7\u20dc\u20d1\u20d7\u20df\u209b\u20f7\u20dc\u20d1\u20d7\u20df\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(15, null, err);
            }
        }
        try {
            // With no arguments, the exact type is ()CheckPlugin, matching type$12.
            return (CheckPlugin)((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * ()CheckPlugin, shared by site$14 and site$72.
     */
    private static MethodType type$12() {
        Class<?>[] parameterTypes = {};
        return MethodType.methodType(CheckPlugin.class, parameterTypes);
    }

    /**
     * Uses cell 16. It reads the single key that removePlayer reuses for all three of its map
     * calls.
     */
    private static String site$15(Object input) {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2009\u200d\u2009\u2003\u2008\u200b\u2006\u2007\u2008", type$6(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(16, null, err);
            }
        }
        try {
            return (String)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 17 and decides whether removePlayer does any work. It carries the same bootstrap
     * strings as site$29, which backs isCheckPlayer.
     */
    private static boolean site$16(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u2006\u2001\u200f\u200a\u2005\u2008\u2004\u200c\u200e", type$7(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d", "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2\u0bfa\u0bd4\u0bc8", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(17, null, err);
            }
        }
        try {
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 18. removePlayer runs it on the stored Check before site$19 gets the map and key.
     */
    private static void site$17(Object input) {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200e\u2009\u200f\u2005\u2005\u2000\u2001\u2001\u2005", type$13(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26", "\u0bd2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(18, null, err);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * (Object)void, shared by site$17, site$36, site$37 and site$40.
     */
    private static MethodType type$13() {
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    /**
     * Uses cell 19. It fetches the Check that site$17 then works on, with the same bootstrap
     * strings as site$12, site$31 and site$41.
     */
    private static Object site$18(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2006\u2004\u2004\u2005\u2008\u2003\u2005\u2009\u200b", type$11(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d", "\u0bd6\u0bd4\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(19, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 20. removePlayer hands it the map and key after the call on the Check and drops
     * the Object result.
     */
    private static Object site$19(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2000\u200a\u2005\u2008\u2006\u2006\u2004\u2000\u2001", type$11(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(20, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 21 and supplies the Iterator over effects for addEffects.
     */
    private static Iterator site$20(Object input) {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2002\u2001\u2002\u2000\u2003\u2008\u2001\u200a\u2007", type$1(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(21, null, err);
            }
        }
        try {
            return (Iterator)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 22 and serves as addEffects' loop condition.
     */
    private static boolean site$21(Object input) {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2003\u2003\u200f\u2006\u2002\u200e\u200f\u200c\u200c", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(22, null, err);
            }
        }
        try {
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 23. It fetches each effect, which addEffects casts to PotionEffect.
     */
    private static Object site$22(Object input) {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2000\u200f\u200f\u2001\u2005\u2008\u2001\u200e\u2009", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bdf\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(23, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 24. addEffects passes the player and one effect and ignores the boolean result.
     */
    private static boolean site$23(Object player, PotionEffect effect) {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2008\u2001\u2003\u2007\u2003\u200e\u2001\u2005\u2006", type$14(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd0\u0bd5\u0bd5\u0be1\u0bde\u0bc5\u0bd8\u0bde\u0bdf\u0bf4\u0bd7\u0bd7\u0bd4\u0bd2\u0bc5", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20db\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20db\u20c0\u20dd\u20db\u20da\u20f1\u20d2\u20d2\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(24, null, err);
            }
        }
        try {
            // The effect keeps its static type PotionEffect, which type$14 requires in the second
            // position.
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(player, effect);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * (Object, PotionEffect)boolean, used only by site$23.
     */
    private static MethodType type$14() {
        Class<?>[] parameterTypes = {Object.class, PotionEffect.class};
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    /**
     * Uses cell 25 and supplies the Iterator over effects for removeEffects, separately from
     * site$20.
     */
    private static Iterator site$24(Object input) {
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200e\u200d\u2007\u200c\u2004\u2006\u2007\u200c\u2005\u200e", type$1(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(25, null, err);
            }
        }
        try {
            return (Iterator)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 26 and serves as removeEffects' loop condition.
     */
    private static boolean site$25(Object input) {
        Linkage$ linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2004\u200f\u2006\u2008\u200a\u200d\u200f\u200d\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(26, null, err);
            }
        }
        try {
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 27. It fetches each effect for removeEffects, which casts it to PotionEffect.
     */
    private static Object site$26(Object input) {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u200d\u2006\u200f\u2001\u2001\u2001\u2002\u200b\u200c", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bdf\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(27, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 28. removeEffects passes the player and the PotionEffectType read by site$28; the
     * call returns nothing.
     */
    private static void site$27(Object target, PotionEffectType effectType) {
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2007\u2003\u2009\u200e\u200b\u2006\u2002\u200b\u200b", type$15(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4\u0be1\u0bde\u0bc5\u0bd8\u0bde\u0bdf\u0bf4\u0bd7\u0bd7\u0bd4\u0bd2\u0bc5", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20db\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20db\u20c0\u20dd\u20db\u20da\u20f1\u20d2\u20d2\u20d1\u20d7\u20c0\u20e0\u20cd\u20c4\u20d1\u208f\u209d\u20e2"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(28, null, err);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, effectType);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * (Object, PotionEffectType)void, used only by site$27.
     */
    private static MethodType type$15() {
        Class<?>[] parameterTypes = {Object.class, PotionEffectType.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    /**
     * Uses cell 29. It reads the PotionEffectType of a stored effect, so removal works per type.
     */
    private static PotionEffectType site$28(Object input) {
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u200f\u2004\u200a\u2001\u200f\u200b\u200f\u200e\u2003", type$16(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b22\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b22\u0b39\u0b24\u0b22\u0b23\u0b08\u0b2b\u0b2b\u0b28\u0b2e\u0b39", "\u0bd6\u0bd4\u0bc5\u0be5\u0bc8\u0bc1\u0bd4", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20db\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20db\u20c0\u20dd\u20db\u20da\u20f1\u20d2\u20d2\u20d1\u20d7\u20c0\u20e0\u20cd\u20c4\u20d1\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(29, null, err);
            }
        }
        try {
            return (PotionEffectType)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The same return type as type$5, but with an Object parameter instead of a String.
     */
    private static MethodType type$16() {
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(PotionEffectType.class, parameterTypes);
    }

    /**
     * A Bukkit listener whose private static site$ helpers each wrap one call that is linked at run
     * time through Linkage$ and then dispatched through the linked call site's target.
     */
    // Each site links its call site once, caches it by index in Linkage$, then invokes its target.
    private static boolean site$29(Object target, Object argument) {
        // Uses cell 30 and backs isCheckPlayer. Its bootstrap strings match site$16's, so
        // isCheckPlayer and removePlayer ask the same question of the map.
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200c\u2002\u200b\u2001\u2004\u200f\u2002\u2005\u2004", type$7(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2\u0bfa\u0bd4\u0bc8",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 31 and reads isCheckPlayer's key with the same bootstrap strings as site$9.
     */
    private static String site$30(Object target) {
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u200e\u2004\u200f\u200b\u2001\u200c\u200c\u2000\u2007", type$6(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 32 and backs getCheck with the caller's name as the key. It carries the same
     * bootstrap strings as the other map reads.
     */
    private static Object site$31(Object target, Object argument) {
        Linkage$ linked = Linkage$.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage$.keep(32,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200f\u2006\u2008\u2009\u2004\u200f\u2002\u2005\u200c", type$11(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd6\u0bd4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(32, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 33. It supplies the Iterator for clearChecks over the Collection from site$33.
     */
    private static Iterator site$32(Object collection) {
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200e\u200d\u2002\u2006\u2003\u200f\u2005\u2004\u200b", type$1(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0e\u0b22\u0b21\u0b21\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(33, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(collection);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 34. It supplies the Collection of stored Checks that clearChecks walks.
     */
    private static Collection site$33(Object object) {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2007\u2008\u2004\u200a\u2007\u2004\u2005\u2001\u2008", type$17(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bc7\u0bd0\u0bdd\u0bc4\u0bd4\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }
        try {
            // The (Collection) cast matches type$17's return type exactly.
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object)Collection, used only by site$33.
     */
    private static MethodType type$17() {
        return MethodType.methodType(Collection.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 35 and serves as clearChecks' loop condition.
     */
    private static boolean site$34(Object object) {
        Linkage$ linked = Linkage$.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage$.keep(35,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200b\u200d\u200e\u2007\u2008\u200c\u200c\u2004\u2008", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(35, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 36. It fetches each stored value, which clearChecks casts to Check before locking
     * it.
     */
    private static Object site$35(Object object) {
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200b\u200d\u2004\u2008\u200d\u200c\u2001\u200e\u200f", type$4(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(36, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 37. It carries the same bootstrap strings as site$17, so clearChecks runs on each
     * Check the call removePlayer runs on one.
     */
    private static void site$36(Object object) {
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2001\u200d\u200f\u2005\u2007\u200b\u2001\u2004\u200c", type$13(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26",
                        "\u0bd2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(37, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 38. clearChecks passes the map only after every Check has been through site$36.
     */
    private static void site$37(Object object) {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2000\u2008\u2009\u2008\u2007\u2008\u200c\u2000\u200f", type$13(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd2\u0bdd\u0bd4\u0bd0\u0bc3", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 39 and is onQuit's gate on this manager and the quitting player.
     */
    private static boolean site$38(Object object, Player player) {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200c\u2005\u200d\u2003\u2003\u200c\u200a\u2002\u200e", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(object, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 40 and reads the quitting player for the gate.
     */
    private static Player site$39(Object object) {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2009\u2001\u200b\u2004\u200f\u2000\u2006\u2005\u2006", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b1c\u0b38\u0b24\u0b39\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        try {
            // The (Player) cast sets the exact return type declared by type$18.
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object)Player, shared by the site$ helpers that read a player from an event.
     */
    private static MethodType type$18() {
        return MethodType.methodType(Player.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 41. onQuit passes it the Check found under the player's key.
     */
    private static void site$40(Object object) {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2000\u2004\u2001\u200f\u2003\u200c\u200b\u200d\u2006", type$13(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26",
                        "\u0bdd\u0bd4\u0bd0\u0bc7\u0bd4", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 42. It fetches the quitting player's Check from the map.
     */
    private static Object site$41(Object object, Object argument) {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2008\u2005\u200b\u2008\u2001\u2002\u2008\u2000\u200b", type$11(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd6\u0bd4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 43 and reads onQuit's key from the player supplied by site$43.
     */
    private static String site$42(Object object) {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2005\u200b\u200a\u200d\u2001\u2009\u2000\u200e\u2005", type$6(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 44. It reads the player again with site$39's bootstrap strings, so both reads give
     * the player from the same member.
     */
    private static Player site$43(Object object) {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2008\u2006\u200f\u2009\u200f\u2006\u2000\u200d\u2003", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b1c\u0b38\u0b24\u0b39\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Bukkit listener whose site$ helpers each forward one call to a target linked at runtime through
     * Linkage$. Each helper caches its link in its own cell.
     */
    // Each call site is linked on first use and cached by its index; a failed link is rethrown on every call.
    private static boolean site$44(String value) {
        // Uses cell 45 and is onMove's string gate. The handler gates site$74, site$78, site$82,
        // site$86, site$91 and site$95 carry the same bootstrap strings, so they differ only in
        // the number their string comes from.
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2001\u200d\u2006\u2000\u2008\u2002\u200d\u200a\u2003", type$19(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(45, null, error);
            }
        }
        try {
            // The argument stays a String here because type$19 declares a String parameter.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (String)boolean, shared by every string gate.
     */
    private static MethodType type$19() {
        return MethodType.methodType(boolean.class, new Class[]{String.class});
    }

    /**
     * Uses cell 46 and is onMove's per-player gate.
     */
    private static boolean site$45(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200a\u2003\u200b\u200e\u2007\u2005\u2000\u200f\u200a", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(46, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 47 and reads the mover for the gate.
     */
    private static Player site$46(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u200e\u2003\u2008\u2005\u2007\u2008\u2007\u2008\u2005", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b22\u0b3b\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(47, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 48 and reads the location onMove calls from.
     */
    private static Location site$47(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2004\u2008\u2000\u2003\u2009\u2003\u2005\u2006\u200f", type$20(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b22\u0b3b\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be5\u0bde",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(48, null, error);
            }
        }
        try {
            // The (Location) cast matches type$20's return type exactly.
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object)Location, shared by the two location reads.
     */
    private static MethodType type$20() {
        return MethodType.methodType(Location.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 49. Its bootstrap strings differ from site$47's only in the second string, so from
     * and to come from different members of the same event.
     */
    private static Location site$48(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2004\u2008\u200b\u2000\u2006\u2005\u200f\u2000\u2001", type$20(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b22\u0b3b\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0bf7\u0bc3\u0bde\u0bdc",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(49, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 50 and gives from's first reading. site$50 carries the same bootstrap strings for
     * to, so the pair compares like with like.
     */
    private static double site$49(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200e\u2007\u200c\u2003\u2005\u2007\u2006\u2003\u200e", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be9", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(50, null, error);
            }
        }
        try {
            // Casting to the primitive double keeps the exact type (Object)double of type$21. A
            // cast to Double would not match.
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object)double, shared by all ten coordinate readings in onMove.
     */
    private static MethodType type$21() {
        return MethodType.methodType(double.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 51 and gives to's first reading, the partner of site$49.
     */
    private static double site$50(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage$.keep(51,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2003\u2007\u200b\u2001\u2006\u200c\u2008\u200b\u2008", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be9", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(51, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 52 and gives from's second reading. site$57 repeats it for the upward test.
     */
    private static double site$51(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage$.keep(52,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2004\u2007\u2002\u2002\u2007\u2003\u200e\u2009\u200d", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be8", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(52, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 53 and gives to's second reading. site$58 repeats it for the upward test.
     */
    private static double site$52(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage$.keep(53,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200b\u2009\u200a\u200a\u2001\u2001\u200b\u200b\u2007", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be8", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(53, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 54 and gives from's third reading.
     */
    private static double site$53(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage$.keep(54,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u200c\u2007\u200d\u2007\u2003\u2003\u200b\u2001\u200f", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0beb", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(54, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 55 and gives to's third reading, the partner of site$53.
     */
    private static double site$54(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage$.keep(55,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2009\u2000\u2000\u2005\u2007\u200d\u2003\u2006\u200c", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0beb", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(55, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 56 and reads the boolean from the mover that decides whether the upward test
     * applies.
     */
    private static boolean site$55(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage$.keep(56,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200a\u2009\u200d\u2001\u200e\u2002\u2001\u2003\u2008", type$3(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf7\u0bdd\u0bc8\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(56, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 57. It reads the mover again for site$55, with the same bootstrap strings as
     * site$46.
     */
    private static Player site$56(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage$.keep(57,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2004\u200b\u2009\u200c\u2002\u200b\u2003\u200f\u200f", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b22\u0b3b\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(57, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 58. It rereads from's second reading for the upward comparison.
     */
    private static double site$57(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage$.keep(58,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200a\u2004\u2004\u200b\u200d\u200c\u2006\u2001\u2002", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be8", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(58, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 59. It rereads to's second reading for the upward comparison.
     */
    private static double site$58(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage$.keep(59,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2007\u2009\u2002\u2007\u200f\u2007\u200f\u2002\u2007", type$21(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be8", "\u209c\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(59, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 60. It receives the move event and true once every early return in onMove has been
     * passed.
     */
    private static void site$59(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage$.keep(60,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200e\u2005\u2005\u2006\u2009\u200b\u2002\u2002\u2001", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b22\u0b3b\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(60, null, error);
            }
        }
        // Invoked as a statement with value kept as a primitive boolean, so the exact type is
        // (Object, boolean)void.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, boolean)void, shared by every handler's final call: site$59, site$63, site$73,
     * site$77, site$81, site$85, site$89, site$94, site$99 and site$102.
     */
    private static MethodType type$22() {
        return MethodType.methodType(void.class, new Class[]{Object.class, boolean.class});
    }

    // site$60 to site$71 and type$23 to type$25 are absent from the first commit (a piece between the
    // split files is lost); written from their callers in onChat and onCommand, linked like site$0 under
    // empty names.

    private static boolean site$60(String value) {
        // Uses cell 61 and is onChat's string gate; the chat and command sites that follow use
        // cells 62 to 72. Like the other string gates, it passes flag 0.
        Linkage$ linked = Linkage$.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage$.keep(61,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$19(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 62 and is onChat's gate on this manager and the chatting player.
     */
    private static boolean site$61(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$8(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 63 and reads the chatting player from the event.
     */
    private static Player site$62(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage$.keep(63,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$18(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(63, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 64. It receives the chat event and true when both of onChat's gates pass.
     */
    private static void site$63(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$22(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(64, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 65 and is onCommand's string gate.
     */
    private static boolean site$64(String value) {
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$19(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 66 and is onCommand's per-player gate.
     */
    private static boolean site$65(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$8(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 67 and reads the player who sent the command.
     */
    private static Player site$66(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$18(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 68. It is the last step in building the command token: it gets the token and two
     * strings and returns a String.
     */
    private static String site$67(Object receiver, String target, String replacement) {
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$23(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        try {
            // All three arguments are passed with the static types of type$23, Object, String and
            // String, so the exact type matches.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, String, String)String, used only by site$67.
     */
    private static MethodType type$23() {
        return MethodType.methodType(String.class, new Class[]{Object.class, String.class, String.class});
    }

    /**
     * Uses cell 69 and maps the first token to the String that site$67 takes.
     */
    private static String site$68(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$6(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 70. It splits the command text on the separator string, and the caller keeps only
     * element 0 of the result.
     */
    private static String[] site$69(Object receiver, String separator) {
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$24(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        try {
            // The String[] cast matches type$24's array return type exactly; a cast to Object[]
            // would not match.
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(receiver, separator);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, String)String[], used only by site$69.
     */
    private static MethodType type$24() {
        return MethodType.methodType(String[].class, new Class[]{Object.class, String.class});
    }

    /**
     * Uses cell 71 and reads the full command text from the event.
     */
    private static String site$70(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$6(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 72. It decides, for the CheckPlugin from site$72 and the built token, whether the
     * command escapes site$73.
     */
    private static boolean site$71(Object receiver, String command) {
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "", type$25(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, command);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, String)boolean, used only by site$71.
     */
    private static MethodType type$25() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class, String.class});
    }

    /**
     * Each helper owns one cell index, 73 through 84, and no two helpers share one. Copying a helper
     * without giving it a fresh index would make it reuse another helper's cached call site.
     */
    // Each site links its call site once, caches it (or the linkage error) by index, then invokes it.
    private static CheckPlugin site$72() {
        // Uses cell 73. It carries the same bootstrap strings as site$14 but a separate cell, so
        // onCommand links the CheckPlugin read separately from addPlayer. The sites from here to
        // site$107 use cells 73 to 108.
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2005\u200f\u200e\u2009\u200a\u2008\u200f\u2004\u200b", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20d7\u20dc\u20d1\u20d7\u20df\u209b\u20f7\u20dc\u20d1\u20d7\u20df\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 74. It receives the command event and true when site$71 rejects the token.
     */
    private static void site$73(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200e\u200b\u2003\u2003\u200d\u200e\u2001\u2004\u200b", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1d\u0b3f\u0b28\u0b3d\u0b3f\u0b22\u0b2e\u0b28\u0b3e\u0b3e\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 75 and is onBreak's string gate.
     */
    private static boolean site$74(String text) {
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2008\u2004\u2002\u2002\u2000\u2001\u2002\u200b\u2002", type$19(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 76 and is onBreak's per-player gate.
     */
    private static boolean site$75(Object context, Player player) {
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2001\u2003\u200e\u200f\u2003\u2000\u2005\u200e\u200d", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(context, player);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 77 and reads the breaking player from the event.
     */
    private static Player site$76(Object context) {
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200e\u2001\u2009\u2008\u2006\u2006\u200b\u200a\u2009", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b2f\u0b21\u0b22\u0b2e\u0b26\u0b63\u0b0f\u0b21\u0b22\u0b2e\u0b26\u0b0f\u0b3f\u0b28\u0b2c\u0b26\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(77, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(context);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 78. It receives the break event and true when both gates pass.
     */
    private static void site$77(Object context, boolean value) {
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2006\u200f\u200a\u200d\u200d\u2002\u2007\u2005\u200a", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b2f\u0b21\u0b22\u0b2e\u0b26\u0b63\u0b0f\u0b21\u0b22\u0b2e\u0b26\u0b0f\u0b3f\u0b28\u0b2c\u0b26\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(78, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(context, value);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 79 and is onPlace's string gate.
     */
    private static boolean site$78(String text) {
        Linkage$ linked = Linkage$.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage$.keep(79,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2008\u2001\u2003\u200a\u200a\u2009\u2007\u2004\u2005", type$19(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(79, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 80 and is onPlace's per-player gate.
     */
    private static boolean site$79(Object context, Player player) {
        Linkage$ linked = Linkage$.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage$.keep(80,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2004\u2006\u200f\u200e\u200d\u2005\u2004\u200b\u2006", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(80, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(context, player);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 81 and reads the placing player from the event.
     */
    private static Player site$80(Object context) {
        Linkage$ linked = Linkage$.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage$.keep(81,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2002\u200a\u2009\u2007\u2001\u200f\u200a\u2002\u200e", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b2f\u0b21\u0b22\u0b2e\u0b26\u0b63\u0b0f\u0b21\u0b22\u0b2e\u0b26\u0b1d\u0b21\u0b2c\u0b2e\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(context);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 82. It receives the place event and true when both gates pass.
     */
    private static void site$81(Object context, boolean value) {
        Linkage$ linked = Linkage$.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage$.keep(82,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2002\u200c\u200b\u2001\u2005\u200d\u2009\u200c\u2009", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b2f\u0b21\u0b22\u0b2e\u0b26\u0b63\u0b0f\u0b21\u0b22\u0b2e\u0b26\u0b1d\u0b21\u0b2c\u0b2e\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(82, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(context, value);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 83 and is onInventory's string gate.
     */
    private static boolean site$82(String text) {
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200a\u200c\u200d\u2006\u200e\u2006\u2007\u2002\u2007", type$19(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Uses cell 84 and reads the clicker as a HumanEntity, which onInventory then casts to Player.
     */
    private static HumanEntity site$83(Object context) {
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2009\u2002\u200c\u200f\u2007\u200c\u2004\u200c\u2001", type$26(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b24\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b63\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be6\u0bd9\u0bde\u0bf2\u0bdd\u0bd8\u0bd2\u0bda\u0bd4\u0bd5",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20fc\u20c1\u20d9\u20d5\u20da\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            // The (HumanEntity) cast matches type$26's return type. The narrowing to Player
            // happens only in the caller.
            return (HumanEntity) ((CallSite) linked.get()).getTarget().invokeExact(context);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * (Object)HumanEntity, used only by site$83.
     */
    private static MethodType type$26() {
        return MethodType.methodType(HumanEntity.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 85 and is onInventory's per-player gate.
     */
    private static boolean site$84(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage$.keep(85,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200d\u2005\u2001\u200c\u200c\u200f\u200f\u2006\u2009\u200e",
                                type$8(),
                                1,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                                "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }

        try {
            // Holding the CallSite in a local variable has the same effect as the inline cast the
            // other sites use: the call type is still fixed by the casts on the invokeExact line.
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 86. It receives the click event and true when both gates pass.
     */
    private static void site$85(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2007\u2007\u2001\u2002\u2001\u2006\u200b\u200e\u2003\u2001",
                                type$22(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b24\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b63\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                                "\u209c\u20ee\u209d\u20e2"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            site.getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 87 and is onDrop's string gate.
     */
    private static boolean site$86(String text) {
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage$.keep(87,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2008\u2009\u200b\u2002\u2000\u2004\u2000\u200a\u2009",
                                type$19(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 88 and is onDrop's per-player gate.
     */
    private static boolean site$87(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage$.keep(88,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2008\u2003\u2006\u200f\u2005\u2002\u2008\u2004\u2002\u200e",
                                type$8(),
                                1,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                                "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 89 and reads the player who dropped the item.
     */
    private static Player site$88(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2004\u2004\u2001\u2006\u2000\u2003\u2003\u2004\u2002",
                                type$18(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b09\u0b3f\u0b22\u0b3d\u0b04\u0b39\u0b28\u0b20\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (Player) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 90. It receives the drop event and true when both gates pass.
     */
    private static void site$89(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2007\u200f\u2008\u2003\u200b\u2003\u2009\u200a\u2008\u200b",
                                type$22(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b09\u0b3f\u0b22\u0b3d\u0b04\u0b39\u0b28\u0b20\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                                "\u209c\u20ee\u209d\u20e2"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            site.getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 91 and reads the damaged entity for onDamage's instanceof test.
     */
    private static Entity site$90(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2000\u200e\u2007\u2006\u2006\u2002\u2007\u2004\u2009",
                                type$27(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            // The (Entity) cast matches type$27's return type; the narrowing to Player happens in
            // the caller.
            return (Entity) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object)Entity, shared by the entity reads site$90, site$92, site$96, site$97 and site$100
     * and by site$105.
     */
    private static MethodType type$27() {
        return MethodType.methodType(Entity.class, new Class<?>[]{Object.class});
    }

    /**
     * Uses cell 92 and is onDamage's string gate.
     */
    private static boolean site$91(String text) {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u200b\u2000\u2000\u2002\u200c\u200d\u2003\u200b\u2001",
                                type$19(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 93 and reads the damaged entity again for onDamage's cast.
     */
    private static Entity site$92(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2004\u200a\u200e\u2003\u200c\u2008\u2002\u200f\u2009",
                                type$27(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (Entity) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 94 and is onDamage's per-player gate.
     */
    private static boolean site$93(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u200e\u200e\u200c\u200e\u200a\u2004\u2001\u200e\u2007",
                                type$8(),
                                1,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                                "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 95. It receives the damage event and true when the damaged player passes both
     * gates.
     */
    private static void site$94(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u200c\u200f\u2003\u2008\u200e\u2002\u2009\u200d\u200c",
                                type$22(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                                "\u209c\u20ee\u209d\u20e2"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            site.getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 96 and is onDamage2's string gate.
     */
    private static boolean site$95(String text) {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2007\u2006\u2000\u2009\u2007\u200c\u2002\u2000\u200d",
                                type$19(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 97 and reads the damaged entity for onDamage2's instanceof test.
     */
    private static Entity site$96(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200a\u2008\u2002\u2003\u200c\u2000\u2000\u2008\u200d\u200c",
                                type$27(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (Entity) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 98 and reads the damaged entity again for the cast to Player.
     */
    private static Entity site$97(final Object projectileCandidate) {
        Linkage$ linked = Linkage$.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage$.keep(98,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200f\u2004\u200b\u200d\u2001\u2006\u200d\u200b\u2000", type$27(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(98, null, error);
            }
        }
        try {
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(projectileCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 99 and is onDamage2's gate on the victim.
     */
    private static boolean site$98(final Object playerCandidate, final Player shooter) {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2006\u200f\u200e\u2004\u2000\u200c\u2005\u200b\u200a", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(playerCandidate, shooter);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 100. It receives the event and true when the victim passes its gate.
     */
    private static void site$99(final Object entityCandidate, final boolean value) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2004\u200c\u200a\u2003\u2000\u2009\u200a\u2006\u200d", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 101 and reads the damaging entity that getDamager traces. Its second bootstrap
     * string differs from the victim reads'.
     */
    private static Entity site$100(final Object projectileCandidate) {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2008\u2005\u2005\u200a\u200a\u2008\u200b\u2000\u2007", type$27(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bdc\u0bd0\u0bd6\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        try {
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(projectileCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 102 and is onDamage2's gate on the traced damager, called only when getDamager
     * found a player.
     */
    private static boolean site$101(final Object playerCandidate, final Player shooter) {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage$.keep(102,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2008\u2006\u2009\u2001\u200b\u2003\u200f\u2009\u2004", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(102, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(playerCandidate, shooter);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 103. It receives the event and true when the traced damager passes its gate.
     */
    private static void site$102(final Object entityCandidate, final boolean value) {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u200d\u2001\u2004\u2003\u2005\u200c\u200a\u2001", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 104. It reads a projectile's source for getDamager's Player test.
     */
    private static ProjectileSource site$103(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200a\u200d\u200a\u200f\u2006\u200c\u2008\u2007\u2007", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b3f\u0b22\u0b27\u0b28\u0b2e\u0b39\u0b24\u0b21\u0b28",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bd9\u0bde\u0bde\u0bc5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        try {
            // The (ProjectileSource) cast matches type$28's return type exactly.
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object)ProjectileSource, shared by the four source reads site$103, site$104, site$106 and
     * site$107.
     */
    private static MethodType type$28() {
        return MethodType.methodType(ProjectileSource.class, new Class[]{Object.class});
    }

    /**
     * Uses cell 105 and rereads the projectile's source as getDamager's result, with site$103's
     * bootstrap strings.
     */
    private static ProjectileSource site$104(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200d\u200b\u2000\u200b\u200b\u200d\u2003\u2005\u2002", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b3f\u0b22\u0b27\u0b28\u0b2e\u0b39\u0b24\u0b21\u0b28",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bd9\u0bde\u0bde\u0bc5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        try {
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 106. It reads the entity a TNTPrimed points to, which getDamager follows
     * recursively.
     */
    private static Entity site$105(final Object projectileCandidate) {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2009\u2009\u2004\u2008\u2006\u200f\u2009\u200c\u200f", type$27(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b19\u0b03\u0b19\u0b1d\u0b3f\u0b24\u0b20\u0b28\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        try {
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(projectileCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 107 and reads an AreaEffectCloud's source for getDamager's Player test.
     */
    private static ProjectileSource site$106(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200a\u200a\u200e\u2002\u2009\u2009\u2009\u2001\u200e", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b0c\u0b3f\u0b28\u0b2c\u0b08\u0b2b\u0b2b\u0b28\u0b2e\u0b39\u0b0e\u0b21\u0b22\u0b38\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        try {
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses cell 108, the last slot of the 109-slot array. A new site would need the array
     * enlarged, because AtomicReferenceArray.get throws IndexOutOfBoundsException for index 109.
     */
    private static ProjectileSource site$107(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200d\u200d\u200b\u2009\u2001\u2001\u2005\u200c\u200f", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b0c\u0b3f\u0b28\u0b2c\u0b08\u0b2b\u0b2b\u0b28\u0b2e\u0b39\u0b0e\u0b21\u0b22\u0b38\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        try {
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Caches each linked call site (or its linkage failure) in a numbered cell.
    private static final class Linkage$ {

        /**
         * Slots 0 to 108 are allotted as follows: 0 to site$0, 1 to handle$0, and N + 1 to site$N
         * up to site$107. A null slot means the site has not been linked yet. Because the array is
         * static, links made through one CheckManager serve every instance.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<Linkage$>(109);
        /**
         * Holds a CallSite for the sites or a MethodHandle for handle$0. It is null when linking
         * failed.
         */
        final Object value;
        /**
         * Set in place of value when linking failed; get() throws it.
         */
        final LinkageError error;

        Linkage$(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only into an empty slot. When two threads link the same site at
         * once, the first entry stored wins and both threads get it back from cells.get, while the
         * other thread's CallSite or error is dropped. Once filled, a slot is not written again by
         * this code.
         */
        static Linkage$ keep(final int index, final Object value, final LinkageError error) {
            cells.compareAndSet(index, null, new Linkage$(value, error));
            return cells.get(index);
        }

        /**
         * Throws the stored error on every call. A site that failed to link therefore fails every
         * use with the same LinkageError instance and never retries.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with all the given values and accepts only a CallSite whose target
         * type equals bsmArgs[2], the call type. That exact match is what allows the callers'
         * invokeExact to succeed.
         */
        static Object site(final MethodHandle bootstrap, Object... bsmArgs) {
            try {
                final Object value = bootstrap.invokeWithArguments(bsmArgs);
                // This ClassCastException, and the WrongMethodTypeException below, are not Errors,
                // so the second catch wraps them in BootstrapMethodError. The caller then caches
                // that as a LinkageError.
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) value).getTarget().type().equals(bsmArgs[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex2) {
                throw new BootstrapMethodError(ex2);
            }
        }

        /**
         * Requires a bootstrap whose first of at least two parameters is MethodHandles.Lookup, and
         * otherwise throws BootstrapMethodError. It then calls the bootstrap and passes the result
         * through an identity handle for the class in bsmArgs[2], whose non-exact invoke converts
         * the value to that class.
         */
        static Object constant(final MethodHandle bootstrap, final Object... bsmArgs) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) bsmArgs[2]).invoke(bootstrap.invokeWithArguments(bsmArgs));
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex2) {
                throw new BootstrapMethodError(ex2);
            }
        }

        /**
         * Turns a reflective failure into the LinkageError the caching code expects. A
         * LinkageError cause is returned as it is. Otherwise IllegalAccessException becomes
         * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError,
         * NoSuchFieldException becomes NoSuchFieldError, and any other kind becomes
         * IncompatibleClassChangeError, each with the exception's message.
         */
        static LinkageError failure(final ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The new error's cause is the exception's own cause when there is one, else the
            // exception itself. A NoSuchMethodException with no cause thus becomes a
            // NoSuchMethodError caused by that exception.
            linkageError.initCause((reflectiveOperationException.getCause() != null) ? reflectiveOperationException.getCause() : reflectiveOperationException);
            return linkageError;
        }

        // Rethrows any throwable without declaring it as checked.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // The cast to T is erased, so t leaves with its own runtime type, checked or not. The
            // RuntimeException return type only lets callers write throw Linkage$.pass(t); this
            // throw always fires first, so nothing is ever returned.
            throw (T) t;
        }
    }

}
