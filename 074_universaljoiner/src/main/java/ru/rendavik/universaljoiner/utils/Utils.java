/*
 * Static helpers for a Bukkit plugin that read typed values from a FileConfiguration, turn a count
 * of seconds into day, hour, minute and second text, send multi-line text to a CommandSender with
 * some lines diverted to Player-only calls, gate an action on a boolean check of a sender and a
 * string, and look up a Sound by name. None of the public methods calls a library method directly.
 * Each call goes through a private site$ method, which links a CallSite through the bootstrap
 * handle from handle$0 and stores it, or its LinkageError, in its own slot of Linkage$.cells.
 * Fixed texts come from InventoryProvider$SpecialInventoryOpener._____6 with a numeric argument.
 * The only mutable state of Utils itself is the config field, filled by getConfig on demand and
 * replaced by reloadConfig.
 */
package ru.rendavik.universaljoiner.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * All members are static. The class holds one cached FileConfiguration and private call-site
 * helpers numbered site$0 to site$77. site$0 uses slot 0 of Linkage$.cells, slot 1 belongs to the
 * bootstrap handle, and site$N for N from 1 upward uses slot N+1, so site$77 ends at slot 78.
 */
public class Utils {
    /**
     * Stays null until getConfig or reloadConfig stores a value. Only those two methods touch it;
     * the other getters read their configuration from their own no-argument call sites, not from
     * this field.
     */
    private static FileConfiguration config;
    private static boolean $assertionsOff;

    public static FileConfiguration getConfig() {
        // Loaded on demand: the first call finds null and asks site$0 for a FileConfiguration,
        // passing a fixed name. Later calls return the same object. If site$0 ever returns null,
        // the next call simply loads again.
        if (Utils.config == null) {
            Utils.config = site$0(InventoryProvider$SpecialInventoryOpener._____6("", -1855395545));
        }
        return Utils.config;
    }

    public static void reloadConfig() {
        // Replaces the cached value unconditionally through site$1. That site has the same type as
        // site$0 but is linked separately, so a caller that kept the old object from getConfig
        // keeps seeing the old one.
        config = site$1(InventoryProvider$SpecialInventoryOpener._____6("", -1511887361));
    }

    public static String getMessage(final String key) {
        // The path is built inside out. A new StringBuilder gets a fixed prefix (site$6), then the
        // key (site$5), and is turned into a String (site$4). That path goes, with the
        // FileConfiguration from site$3, to the two-argument String site site$2. So the looked-up
        // path is always the prefix followed by the key, and a null key still reaches site$5.
        return site$2(site$3(), site$4(site$5(site$6(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -1377696748)), key)));
    }

    public static String getString(final String key) {
        // Passes the key unchanged to site$7, together with the FileConfiguration from site$8.
        // Unlike getMessage, no prefix is added.
        return site$7(site$8(), key);
    }

    public static List<String> getStringList(final String key) {
        // Same pattern through site$10 and site$9. The raw List from site$9 is returned as
        // List<String> by an unchecked conversion, so element types are not checked here.
        return site$9(site$10(), key);
    }

    public static int getInt(final String key) {
        // site$11 returns a primitive int, so an absent value can never come back as null; what is
        // returned then depends only on the linked target.
        return site$11(site$12(), key);
    }

    public static double getDouble(final String key) {
        // site$13 returns a primitive double and is linked with type$8; its configuration comes
        // from site$14.
        return site$13(site$14(), key);
    }

    public static boolean getBoolean(final String key) {
        // site$15 returns a primitive boolean; its configuration comes from site$16.
        return site$15(site$16(), key);
    }

    public static String color(final String text) {
        // Hands the '&' character and the text to site$17. Its type type$10 takes a primitive char
        // first, so the literal is passed without boxing, and a null text is passed on as is.
        return site$17('&', text);
    }

    public static List<String> color(final List<String> list) {
        // A three-step pipeline. site$20 turns the list into a Stream, site$19 maps each element
        // through _lambda$color$0 (which uses site$77), and site$18 collects the result with the
        // Collector from site$21. site$18 returns Object, so its result is cast to a raw List. An
        // empty input list goes through the same steps.
        return (List) site$18(site$19(site$20(list), (Function<String, String>) Utils::_lambda$color$0), site$21());
    }

    public static boolean has(final CommandSender sender, final String permission) {
        // Returns true only when site$22 reports true for this sender and string. Otherwise the
        // sender is sent a reply before false is returned.
        if (!site$22(sender, permission)) {
            // The reply text is the value at a fixed path, looked up through site$24 in the
            // FileConfiguration from site$25, and delivered with site$23. The permission string
            // itself does not appear in the reply.
            site$23(sender, site$24(site$25(), InventoryProvider$SpecialInventoryOpener._____6("", 2067854792)));
            return false;
        }
        return true;
    }

    public static String format(final int seconds) {
        // The count is split with truncating int division. For 90061 seconds, days = 90061 / 86400
        // = 1.
        final int days = seconds / 86400;
        // Takes the remainder after whole days, then whole hours: 90061 % 86400 = 3661, and 3661 /
        // 3600 = 1.
        final int hours = seconds % 86400 / 3600;
        // Taking % 3600 straight away gives the same value as first removing whole days, because
        // 86400 is a multiple of 3600: 90061 % 3600 = 61, and 61 / 60 = 1.
        final int minutes = seconds % 3600 / 60;
        // 90061 % 60 = 1, so 90061 splits into 1 day, 1 hour, 1 minute and 1 second. A negative
        // count gives only zero or negative parts: -30 gives 0, 0, 0 and -30, so no block below
        // appends anything.
        final int restSeconds = seconds % 60;
        // Receives only the positive parts, in the order days, hours, minutes, seconds. Each block
        // appends after whatever the earlier blocks wrote.
        final StringBuilder builder = new StringBuilder();
        // All four blocks have the same shape and run only for a positive part, so a zero part
        // leaves no text at all, not even a separator.
        if (days > 0) {
            // Read inside out: a new StringBuilder gets a fixed text (site$32) and the day count
            // (site$31, an int site), and becomes a String (site$30). That String is the third
            // argument of site$28; its first two are the String from site$29 and another fixed
            // text. site$27 appends the result to builder, and site$26 appends a trailing fixed
            // text.
            site$26(site$27(builder, site$28(site$29(InventoryProvider$SpecialInventoryOpener._____6("", 626957033)), InventoryProvider$SpecialInventoryOpener._____6("", 609622014), site$30(site$31(site$32(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -1911417911)), days)))), InventoryProvider$SpecialInventoryOpener._____6("", 917419026));
        }
        if (hours > 0) {
            // The hours block, with sites 39 down to 33 in the same roles that 32 down to 26 play
            // for days, and its own fixed texts.
            site$33(site$34(builder, site$35(site$36(InventoryProvider$SpecialInventoryOpener._____6("", -717727957)), InventoryProvider$SpecialInventoryOpener._____6("", -84027873), site$37(site$38(site$39(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -377585137)), hours)))), InventoryProvider$SpecialInventoryOpener._____6("", 1767367862));
        }
        if (minutes > 0) {
            // The minutes block, using sites 46 down to 40; its count is the whole minutes left
            // after removing whole hours.
            site$40(site$41(builder, site$42(site$43(InventoryProvider$SpecialInventoryOpener._____6("", 894634080)), InventoryProvider$SpecialInventoryOpener._____6("", -1015986864), site$44(site$45(site$46(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", 1864988414)), minutes)))), InventoryProvider$SpecialInventoryOpener._____6("", -490749001));
        }
        if (restSeconds > 0) {
            // The seconds block, using sites 53 down to 47. It uses restSeconds, the remainder
            // below one minute, so 59 is the largest value it can show.
            site$47(site$48(builder, site$49(site$50(InventoryProvider$SpecialInventoryOpener._____6("", 2021939974)), InventoryProvider$SpecialInventoryOpener._____6("", 527708601), site$51(site$52(site$53(new StringBuilder(), InventoryProvider$SpecialInventoryOpener._____6("", -872712568)), restSeconds)))), InventoryProvider$SpecialInventoryOpener._____6("", 1675882957));
        }
        String result;
        // The builder's contents pass through site$56, site$55 and site$54 to a boolean that picks
        // the result. When no part was positive, as for a zero or negative count, the builder is
        // still empty at this point.
        if (site$54(site$55(site$56(builder)))) {
            // This branch ignores the builder; the result is a fixed text passed through site$57.
            result = site$57(InventoryProvider$SpecialInventoryOpener._____6("", 873269248));
        } else {
            // Otherwise the builder's contents go through site$59 and then site$58, both
            // one-argument Object-to-String sites.
            result = site$58(site$59(builder));
        }
        return result;
    }

    public static void sendMessage(final CommandSender sender, final String message) {
        // The whole message is split by site$60 with a fixed separator. The call site already
        // returns String[], so the cast only restates the type. A null message reaches site$60 as
        // is.
        final String[] lines = (String[]) site$60(message, InventoryProvider$SpecialInventoryOpener._____6("", -554104968));
        // The length is read once, and each line is handled on its own: a diverted line does not
        // change how the following lines are treated.
        for (int index = 0, length = lines.length; index < length; ++index) {
            // Each line first gets a substitution through the three-argument String site site$61.
            // Its arguments are a fixed text and a String that site$62 derives from the sender;
            // that String is fetched again for every line.
            final String line = site$61(lines[index], InventoryProvider$SpecialInventoryOpener._____6("", -743084891), site$62(sender));
            // First diversion check: a boolean site applied to the line and a fixed text. A line
            // that passes is never sent as plain text.
            if (site$63(line, InventoryProvider$SpecialInventoryOpener._____6("", 1454701801))) {
                // For a sender that is not a Player the matching line is dropped silently, because
                // the continue below runs either way.
                if (sender instanceof Player) {
                    // The line is split again with a fixed separator, and element [1] is passed
                    // with the Player to site$64. The split must yield at least two parts;
                    // otherwise the array access throws ArrayIndexOutOfBoundsException and the
                    // remaining lines are not processed.
                    site$64((Player) sender, ((String[]) site$65(line, InventoryProvider$SpecialInventoryOpener._____6("", -1129562412)))[1]);
                }
                // Skips the plain send for every diverted line, whether or not the sender is a
                // Player.
                continue;
            }
            // Second diversion check, with a different fixed text. It runs only when the first
            // check failed, so a line that matches both is handled by the first.
            if (site$66(line, InventoryProvider$SpecialInventoryOpener._____6("", -373200310))) {
                if (sender instanceof Player) {
                    // Same shape as the first diversion, but through site$68 and site$67; element
                    // [1] must exist here too.
                    site$67((Player) sender, ((String[]) site$68(line, InventoryProvider$SpecialInventoryOpener._____6("", 481397294)))[1]);
                }
                continue;
            }
            // Lines that matched neither check are sent through site$69. A new StringBuilder
            // receives a fixed text passed through site$74, then the substituted line, and the
            // built text goes through site$71 and site$70 before delivery.
            site$69(sender, site$70(site$71(site$72(site$73(new StringBuilder(), site$74(InventoryProvider$SpecialInventoryOpener._____6("", 1595734977))), line))));
        }
    }

    public static Sound getSound(final String name) {
        Sound sound;
        try {
            // The name goes through site$76, and site$75 turns that String into a Sound.
            sound = site$75(site$76(name));
        } catch (Exception exception) {
            sound = null;
        }
        return sound;
    }

    private static String _lambda$color$0(final String text) {
        // The mapping function of color(List). It applies the one-argument String site site$77 to
        // a single element and returns its result unchanged.
        return site$77(text);
    }

    private static FileConfiguration site$0(final String name) {
        // Slot 0 of Linkage$.cells. Once any thread has stored an entry there, reading it is the
        // only work before the call.
        Linkage$ linked = Linkage$.cells.get(0);
        // A null slot means no entry has been stored yet. Two threads may both link this site, and
        // keep makes them settle on the first entry stored.
        if (linked == null) {
            try {
                // The bootstrap receives a Lookup for Utils, an empty name, the expected type
                // type$1 (String to FileConfiguration), the int 0 and three empty strings.
                // Linkage$.site checks that the target it gets back has exactly type$1.
                linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                // Linkage$.site wraps every non-Error failure in BootstrapMethodError, which is a
                // LinkageError, so both its own checks and bootstrap exceptions land here. The
                // error is stored for good: later calls rethrow it without trying to link again.
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            // get rethrows a stored error. Otherwise invokeExact requires the call's symbolic type
            // to equal the target type exactly, which is why the argument is typed String and the
            // result cast is exactly FileConfiguration.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked or not, without wrapping it. The
            // throw keyword only satisfies the compiler, since pass itself never returns.
            throw Linkage$.pass(thrown);
        }
    }

    // Bootstrap handle shared by all call sites, resolved once and cached
    private static MethodHandle handle$0() {
        // Slot 1 holds the bootstrap MethodHandle rather than a CallSite, so all the site$ methods
        // share a single lookup of it.
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method of CommandManager$ReflectionUtils$DataType with an
                // empty name and the seven-Object signature type$0. The lookup uses a Lookup for
                // Utils, so access is checked as seen from this class.
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup exceptions are turned by Linkage$.failure into the matching
                // LinkageError and cached, so every later site link fails with that same error.
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                // A LinkageError raised during the lookup itself, such as a class that cannot be
                // loaded, is cached the same way.
                linked = Linkage$.keep(1, null, error);
            }
        }
        // Throws the cached error if the lookup failed. Every caller evaluates handle$0 inside a
        // try that catches LinkageError, so the failure is then also cached in that caller's own
        // slot.
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        // The bootstrap signature: seven Object parameters and an Object result. They match the
        // seven values each site passes through Linkage$.site: Lookup, name, MethodType, an int
        // and three strings. invokeWithArguments boxes the int to fit.
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
    }

    private static MethodType type$1() {
        // The shape of site$0 and site$1: one String in, one FileConfiguration out.
        return MethodType.methodType(FileConfiguration.class, new Class[] { String.class });
    }

    private static FileConfiguration site$1(final String name) {
        // Slot 2. It is linked independently of site$0 even though both use type$1, so a failure
        // of one does not mark the other as failed.
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                // Uses the same bootstrap arguments as site$0; only the slot keeps the two sites
                // apart in the cache.
                linked = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                // A failure stored here makes every reloadConfig call throw, while getConfig,
                // linked through slot 0, can still work.
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            // Returns the freshly produced FileConfiguration; reloadConfig stores it without a
            // null check.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$2(final Object source, final String path) {
        // Slot 3: the lookup step of getMessage, taking the configuration object and the built
        // path.
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                // Linked with type$2 and the int 1, where site$0, site$1 and site$3 pass 0. The
                // bootstrap alone decides what that number changes.
                linked = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        try {
            // The first argument is declared Object to match type$2, so getMessage can pass a
            // FileConfiguration without a cast.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(source, path);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * (Object, String) to String, shared by site$2, site$7 and site$24.
     */
    private static MethodType type$2() {
        return MethodType.methodType(String.class, new Class[] { Object.class, String.class });
    }

    private static FileConfiguration site$3() {
        // Slot 4: a no-argument site that supplies the FileConfiguration for getMessage.
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        try {
            // invokeExact() with no arguments matches type$3; the FileConfiguration cast must stay
            // exact for the symbolic type to match.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /*
     * Each site method links its call site once, caches it (or the linkage failure)
     * under a fixed slot, and then invokes the cached target.
     */

    private static MethodType type$3() {
        // No parameters and a FileConfiguration result. Shared by the no-argument configuration
        // sites site$3, site$8, site$10, site$12, site$14, site$16 and site$25.
        return MethodType.methodType(FileConfiguration.class);
    }

    private static String site$4(Object value) {
        // Slot 5: turns the builder coming from site$5 into the path String.
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                // Unlike the blank arguments of site$0 to site$3, this site passes a non-empty
                // name and three non-empty strings to the bootstrap. They are handed over
                // unchanged, and only the bootstrap gives them meaning.
                linked = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200a\u2001\u200d\u2003\u2003\u2006\u2005\u200d\u2005", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        try {
            // One Object in, one String out, exactly as type$4 requires.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$4() {
        // Object to String, shared by every one-argument Object-to-String site: site$4, site$30,
        // site$37, site$44, site$51, site$55, site$56, site$58, site$59, site$62, site$71 and
        // site$76.
        return MethodType.methodType(String.class, Object.class);
    }

    private static StringBuilder site$5(Object builder, String text) {
        // Slot 6: appends the key in getMessage. Its StringBuilder result is what site$4 receives.
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2008\u200f\u200c\u2007\u200d\u2004\u200e\u2005\u2003\u2004", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        try {
            // The builder is passed as Object to match type$5, while the result must be cast
            // exactly to StringBuilder.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$5() {
        // (Object, String) to StringBuilder: the shape of every string-append site in this class.
        return MethodType.methodType(StringBuilder.class, Object.class, String.class);
    }

    private static StringBuilder site$6(Object builder, String text) {
        // Slot 7: the first append in getMessage, onto the fresh StringBuilder, so its fixed text
        // comes before the key.
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                // Passes the same three trailing strings as site$5, with a different name, and is
                // still cached in a separate slot. Each call position in the public methods has
                // its own site, even when two positions perform the same kind of step.
                linked = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u200a\u2005\u200e\u2006\u2003\u200f\u2002\u2002\u2008", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$7(Object provider, String path) {
        // Slot 8: the lookup for getString, with type$2 as in site$2.
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2008\u200d\u2000\u2005\u200b\u2002\u2007\u200b\u2008", type$2(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        try {
            // Returns whatever the linked target yields for this configuration and key, null
            // included.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(provider, path);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static FileConfiguration site$8() {
        // Slot 9: supplies the configuration for getString. Each getter has its own supplier site
        // instead of sharing site$3.
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2007\u200c\u2009\u200c\u200a\u200a\u200e\u2008\u2009", type$3(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        try {
            // If this supplier's target returns null, the null is handed to site$7 as its first
            // argument.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static List site$9(Object provider, String path) {
        // Slot 10: the list lookup for getStringList, typed by type$6.
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u2001\u2004\u2005\u2005\u2006\u200b\u200a\u2001\u200c", type$6(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6\u0bfd\u0bd8\u0bc2\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        try {
            // The raw List cast matches type$6's List return type. Adding a generic argument would
            // not change the symbolic type, because generics are erased.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(provider, path);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$6() {
        // (Object, String) to List.
        return MethodType.methodType(List.class, Object.class, String.class);
    }

    private static FileConfiguration site$10() {
        // Slot 11: the configuration supplier for getStringList.
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2008\u200b\u200f\u2008\u2002\u2005\u2003\u2003\u2004", type$3(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static int site$11(Object provider, String path) {
        // Slot 12: the int lookup for getInt.
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2003\u2000\u2000\u2006\u2005\u200f\u2001\u200f\u200f", type$7(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        try {
            // The (int) cast makes the symbolic return type int, matching type$7. Casting to
            // Integer instead would make invokeExact fail with WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(provider, path);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$7() {
        // (Object, String) to primitive int.
        return MethodType.methodType(int.class, Object.class, String.class);
    }

    private static FileConfiguration site$12() {
        // Slot 13: the configuration supplier for getInt.
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u2002\u200c\u2004\u2000\u2004\u2007\u200e\u200e\u2003", type$3(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static double site$13(Object provider, String path) {
        // Slot 14: the double lookup for getDouble.
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u200b\u2004\u200d\u200c\u200d\u2009\u2002\u2003\u200b", type$8(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf5\u0bde\u0bc4\u0bd3\u0bdd\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f0"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        try {
            // The primitive (double) cast is part of the exact call type and must match type$8.
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(provider, path);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$8() {
        // (Object, String) to primitive double.
        return MethodType.methodType(double.class, Object.class, String.class);
    }

    private static FileConfiguration site$14() {
        // Slot 15: the configuration supplier for getDouble.
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u200c\u200c\u2003\u2000\u2006\u200d\u2009\u200e\u2008", type$3(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }


    // Each site$ method links its call site on first use, caches it in Linkage$.cells and invokes its target.
    private static boolean site$15(Object receiver, String argument) {
        // Slot 16: the boolean lookup for getBoolean.
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200c\u2007\u2002\u200a\u200e\u200e\u2003\u2001\u200c", type$9(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }

        try {
            // The (boolean) cast must stay primitive to match type$9; a Boolean cast would not
            // match.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$9() {
        // Boolean.TYPE is the primitive boolean class, the same one type$19 names as
        // boolean.class. Shared by site$15, site$22, site$63 and site$66.
        return MethodType.methodType(Boolean.TYPE, Object.class, String.class);
    }

    private static FileConfiguration site$16() {
        // Slot 17: the configuration supplier for getBoolean.
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2001\u200f\u2002\u2004\u2007\u200c\u2008\u2003\u2008", type$3(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }

        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$17(char character, String text) {
        // Slot 18: the two-argument site behind color(String).
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u200d\u200d\u2003\u200b\u2003\u200d\u200f\u2001\u2002", type$10(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0e\u0b25\u0b2c\u0b39\u0b0e\u0b22\u0b21\u0b22\u0b3f",
                        "\u0bc5\u0bc3\u0bd0\u0bdf\u0bc2\u0bdd\u0bd0\u0bc5\u0bd4\u0bf0\u0bdd\u0bc5\u0bd4\u0bc3\u0bdf\u0bd0\u0bc5\u0bd4\u0bf2\u0bde\u0bdd\u0bde\u0bc3\u0bf2\u0bde\u0bd5\u0bd4\u0bc2",
                        "\u209c\u20f7\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }

        try {
            // The char parameter keeps the symbolic type at (char, String) to String; a Character
            // argument would not match type$10.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(character, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$10() {
        // Character.TYPE is the primitive char class.
        return MethodType.methodType(String.class, Character.TYPE, String.class);
    }

    private static Object site$18(Object receiver, Collector collector) {
        // Slot 19: the final step of color(List), taking the mapped Stream and the Collector.
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2004\u2001\u2008\u2006\u2002\u2009\u200a\u2001\u200e", type$11(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20",
                        "\u0bd2\u0bde\u0bdd\u0bdd\u0bd4\u0bd2\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20db\u20c6\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }

        try {
            // The (Object) cast looks redundant, but it sets the symbolic return type to Object so
            // that it equals type$11.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, collector);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$11() {
        // (Object, Collector) to Object.
        return MethodType.methodType(Object.class, Object.class, Collector.class);
    }

    private static Stream site$19(Object receiver, Function function) {
        // Slot 20: the mapping step, taking the Stream and the Function made from _lambda$color$0.
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200d\u2007\u2008\u2007\u2009\u2008\u2006\u2008\u2007", type$12(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20",
                        "\u0bdc\u0bd0\u0bc1",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20f2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }

        try {
            // Returns the raw Stream that site$18 receives as its first argument.
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(receiver, function);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$12() {
        // (Object, Function) to Stream.
        return MethodType.methodType(Stream.class, Object.class, Function.class);
    }

    private static Stream site$20(Object receiver) {
        // Slot 21: the first step of color(List), taking the list itself as an Object.
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200e\u2006\u2005\u2005\u200b\u200a\u2005\u200a\u2006", type$13(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bc2\u0bc5\u0bc3\u0bd4\u0bd0\u0bdc",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }

        try {
            // A null list is passed to the target as is.
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$13() {
        // Object to Stream.
        return MethodType.methodType(Stream.class, Object.class);
    }

    private static Collector site$21() {
        // Slot 22: a no-argument site producing the Collector for site$18. Java evaluates
        // arguments left to right, so it runs after site$19.
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2009\u2009\u2007\u2008\u2008\u2009\u2008\u2003\u2001", type$14(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b0e\u0b22\u0b21\u0b21\u0b28\u0b2e\u0b39\u0b22\u0b3f\u0b3e",
                        "\u0bc5\u0bde\u0bfd\u0bd8\u0bc2\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20db\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }

        try {
            // The Collector cast is exact and matches type$14.
            return (Collector) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$14() {
        // No parameters and a Collector result.
        return MethodType.methodType(Collector.class);
    }

    private static boolean site$22(Object receiver, String argument) {
        // Slot 23: the boolean check in has. It shares type$9 with site$15 but is linked with its
        // own bootstrap strings.
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2000\u200b\u2004\u2007\u200e\u2006\u200b\u2004\u200b", type$9(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0be1\u0bd4\u0bc3\u0bdc\u0bd8\u0bc2\u0bc2\u0bd8\u0bde\u0bdf",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }

        try {
            // The sender is passed as Object to match type$9's first parameter.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$23(CommandSender sender, String message) {
        // Slot 24: the void site that delivers the reply in has.
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2003\u2008\u2006\u200f\u2003\u200a\u200a\u200e\u2005", type$15(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u20e7\u20d1\u20da\u20d0\u20d1\u20c6\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }

        // The result of invokeExact is neither cast nor used, which gives the call a void symbolic
        // return type matching type$15.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$15() {
        // Void.TYPE makes the site return nothing. Its first parameter is CommandSender rather
        // than Object, so site$23 takes the sender already typed as CommandSender.
        return MethodType.methodType(Void.TYPE, CommandSender.class, String.class);
    }

    private static String site$24(Object receiver, String argument) {
        // Slot 25: looks up the reply text for has.
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2000\u200b\u2007\u2008\u2002\u200d\u2005\u200e\u2004", type$2(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }

        try {
            // The receiver is the configuration from site$25, passed as Object to match type$2.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static FileConfiguration site$25() {
        // Slot 26: the configuration supplier for has.
        Linkage$ linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2003\u200f\u200c\u200d\u2001\u200f\u200f\u2009\u200e", type$3(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }

        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$26(Object receiver, String text) {
        // Slot 27: appends the trailing fixed text after the day piece in format.
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2002\u200e\u2001\u2002\u2008\u200e\u2007\u200f\u200f", type$5(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }

        try {
            // Returns the builder handed back by the target. format drops that return value, so
            // only the append itself matters.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    // Sites 27 to 39 (the day-block append and the hours block of format()) are absent from the first commit;
    // they are written in the shape of sites 40 to 46 with blank names, as the lost targets are not known.

    private static StringBuilder site$27(final Object builder, final String value) {
        // Slot 28: appends the finished day piece to format's builder. Its bootstrap name and
        // strings are blank, as for site$0 to site$3.
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }
        try {
            // Its result is what site$26 receives as its first argument.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$28(final Object target, final CharSequence first, final CharSequence second) {
        // Slot 29: the three-argument String site of the day block.
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }
        try {
            // format passes String values here; they fit the CharSequence parameters because
            // String implements CharSequence. The symbolic type still uses the declared
            // CharSequence types, so it matches type$16.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$29(final String value) {
        // Slot 30: String to String for the day block's base text, linked with type$17 and the int
        // 0.
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$17(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$30(final Object builder) {
        // Slot 31: turns the builder holding the fixed text and the day count into a String.
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$31(final Object builder, final int value) {
        // Slot 32: appends the int day count.
        Linkage$ linked = Linkage$.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$18(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(32, null, error);
            }
        }
        try {
            // The int parameter matches type$18's Integer.TYPE; passing a boxed Integer would
            // break the exact call.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$32(final Object builder, final String value) {
        // Slot 33: the first append onto the fresh builder of the day block.
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$33(final Object builder, final String value) {
        // Slot 34: the trailing append of the hours block.
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$34(final Object builder, final String value) {
        // Slot 35: appends the hours piece to format's builder.
        Linkage$ linked = Linkage$.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(35, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$35(final Object target, final CharSequence first, final CharSequence second) {
        // Slot 36: the three-argument site of the hours block.
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(36, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$36(final String value) {
        // Slot 37: String to String for the hours block's base text.
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$17(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(37, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$37(final Object builder) {
        // Slot 38: turns the hour builder into text.
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$38(final Object builder, final int value) {
        // Slot 39: appends the int hour count.
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$18(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$39(final Object builder, final String value) {
        // Slot 40: the first append of the hours block.
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$16() {
        // (Object, CharSequence, CharSequence) to String. Shared by the four three-argument sites
        // of format and by site$61 in sendMessage.
        return MethodType.methodType(String.class, Object.class, CharSequence.class, CharSequence.class);
    }

    private static MethodType type$17() {
        // String to String, used by site$29, site$36, site$43, site$50, site$57, site$70, site$74
        // and site$77.
        return MethodType.methodType(String.class, String.class);
    }

    private static MethodType type$18() {
        // (Object, int) to StringBuilder; Integer.TYPE is the primitive int class.
        return MethodType.methodType(StringBuilder.class, Object.class, Integer.TYPE);
    }

    /*
     * Call-site helpers: each one links its call site on first use, caches it in
     * Linkage$ and invokes its target afterwards.
     */

	private static StringBuilder site$40(Object builder, String value) {
		// Slot 41: the trailing append of the minutes block.
		Linkage$ link = Linkage$.cells.get(41);
		if (link == null) {
			try {
				link = Linkage$.keep(41, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2007\u200d\u2009\u2004\u2009\u2002\u2008\u2003\u2008", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(41, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$41(Object builder, String value) {
		// Slot 42: appends the minutes piece to format's builder.
		Linkage$ link = Linkage$.cells.get(42);
		if (link == null) {
			try {
				link = Linkage$.keep(42, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2003\u2008\u2007\u2004\u2000\u200f\u2004\u200a\u200f", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(42, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$42(Object target, CharSequence first, CharSequence second) {
		// Slot 43: the three-argument site of the minutes block.
		Linkage$ link = Linkage$.cells.get(43);
		if (link == null) {
			try {
				link = Linkage$.keep(43, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2007\u2002\u200d\u200e\u200e\u2009\u2002\u200b\u200f", type$16(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(43, null, error);
			}
		}
		try {
			// Both CharSequence arguments reach the target exactly as format passed them.
			return (String) ((CallSite) link.get()).getTarget().invokeExact(target, first, second);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$43(String value) {
		// Slot 44: String to String for the minutes block's base text.
		Linkage$ link = Linkage$.cells.get(44);
		if (link == null) {
			try {
				link = Linkage$.keep(44, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2005\u200b\u200d\u200b\u2002\u2003\u2009\u2007\u2002", type$17(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(44, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$44(Object builder) {
		// Slot 45: turns the minute builder into text.
		Linkage$ link = Linkage$.cells.get(45);
		if (link == null) {
			try {
				link = Linkage$.keep(45, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2008\u2006\u200e\u200b\u200d\u2004\u2002\u200c\u200d\u200c", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(45, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$45(Object builder, int value) {
		// Slot 46: appends the int minute count, a value from 0 to 59 whenever the input is not
		// negative.
		Linkage$ link = Linkage$.cells.get(46);
		if (link == null) {
			try {
				link = Linkage$.keep(46, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u200d\u2005\u2009\u2000\u200d\u200c\u2002\u200f\u2001", type$18(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(46, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$46(Object builder, String value) {
		// Slot 47: the first append of the minutes block.
		Linkage$ link = Linkage$.cells.get(47);
		if (link == null) {
			try {
				link = Linkage$.keep(47, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2005\u200c\u2000\u2008\u200f\u2004\u2009\u2008\u2004", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(47, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$47(Object builder, String value) {
		// Slot 48: the trailing append of the seconds block, the last text format can add.
		Linkage$ link = Linkage$.cells.get(48);
		if (link == null) {
			try {
				link = Linkage$.keep(48, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2005\u200e\u2007\u2000\u2002\u2009\u2002\u2004\u200d", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(48, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$48(Object builder, String value) {
		// Slot 49: appends the seconds piece to format's builder.
		Linkage$ link = Linkage$.cells.get(49);
		if (link == null) {
			try {
				link = Linkage$.keep(49, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2008\u2001\u2003\u200c\u2002\u2008\u200d\u200c\u2006", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(49, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$49(Object target, CharSequence first, CharSequence second) {
		// Slot 50: the three-argument site of the seconds block.
		Linkage$ link = Linkage$.cells.get(50);
		if (link == null) {
			try {
				link = Linkage$.keep(50, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u2001\u2008\u2001\u2003\u2007\u2001\u200c\u2007\u200c", type$16(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(50, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(target, first, second);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$50(String value) {
		// Slot 51: String to String for the seconds block's base text.
		Linkage$ link = Linkage$.cells.get(51);
		if (link == null) {
			try {
				link = Linkage$.keep(51, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u200a\u200f\u200e\u2002\u2003\u2002\u200f\u2000\u2005", type$17(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(51, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static String site$51(Object builder) {
		// Slot 52: turns the seconds builder into text.
		Linkage$ link = Linkage$.cells.get(52);
		if (link == null) {
			try {
				link = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200e\u200f\u2005\u200e\u2007\u2006\u2004\u2001\u2009\u2003", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(52, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}

	private static StringBuilder site$52(Object builder, int value) {
		// Slot 53: appends restSeconds, which is positive whenever this block runs.
		Linkage$ link = Linkage$.cells.get(53);
		if (link == null) {
			try {
				link = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u2002\u200d\u2009\u2002\u2004\u2004\u200f\u200d\u2006", type$18(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
			} catch (LinkageError error) {
				link = Linkage$.keep(53, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable problem) {
			throw Linkage$.pass(problem);
		}
	}


    /*
     * Call-site helpers that forward their arguments through cached linkage cells
     * and return the results.
     */

    private static StringBuilder site$53(Object target, String text) {
        // Slot 54: the first append of the seconds block.
        Linkage$ linkage = Linkage$.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(54, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u2007\u200a\u200b\u2006\u2006\u200f\u2008\u2009\u2001",
                                type$5(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                                "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(54, null, linkageerror);
            }
        }
        try {
            return ((StringBuilder) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, text));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static boolean site$54(Object target) {
        // Slot 55: the boolean that picks which result format returns.
        Linkage$ linkage = Linkage$.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(55, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2004\u2009\u2006\u2003\u200e\u2000\u2000\u200b\u200a\u2001",
                                type$19(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bd8\u0bc2\u0bf4\u0bdc\u0bc1\u0bc5\u0bc8",
                                "\u209c\u209d\u20ee"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(55, null, linkageerror);
            }
        }
        try {
            // The primitive (boolean) cast matches type$19.
            return ((boolean) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$19() {
        Class[] parameterTypes = new Class[]{Object.class};
        // The single Object parameter lets site$54 take the String from site$55 without a cast.
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    private static String site$55(Object target) {
        // Slot 56: the middle step of format's branch test, applied to the text from site$56.
        Linkage$ linkage = Linkage$.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(56, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2005\u2007\u2000\u200f\u2003\u200a\u2007\u2002\u200d\u2000",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc5\u0bc3\u0bd8\u0bdc",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(56, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$56(Object target) {
        // Slot 57: the first step of the branch test, reading format's builder.
        Linkage$ linkage = Linkage$.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(57, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2001\u2004\u2003\u2003\u2001\u200c\u2008\u2003\u2000\u200b",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                                "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(57, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$57(String text) {
        // Slot 58: produces the result text for the branch taken when the test is true.
        Linkage$ linkage = Linkage$.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(58, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2003\u2004\u2005\u200e\u200d\u200b\u2005\u200b\u2000\u2000",
                                type$17(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(58, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(text));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$58(Object target) {
        // Slot 59: the outer step of the other branch, applied to the text from site$59.
        Linkage$ linkage = Linkage$.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(59, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200b\u200c\u2009\u2000\u200a\u200d\u2007\u2001\u2001\u2007",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc5\u0bc3\u0bd8\u0bdc",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(59, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$59(Object target) {
        // Slot 60: reads format's builder for that branch.
        Linkage$ linkage = Linkage$.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(60, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u200b\u2001\u200f\u2008\u200a\u200d\u200c\u2007\u200f",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                                "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(60, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String[] site$60(Object target, String separator) {
        // Slot 61: splits the whole message in sendMessage.
        Linkage$ linkage = Linkage$.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(61, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2007\u2001\u2003\u200e\u2005\u200f\u2009\u200a\u2001\u200f",
                                type$20(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc1\u0bdd\u0bd8\u0bc5",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(61, null, linkageerror);
            }
        }
        try {
            // The String[] cast must match type$20's array return type for invokeExact.
            return ((String[]) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, separator));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$20() {
        Class[] parameterTypes = new Class[]{Object.class, String.class};
        // (Object, String) to String[], shared by site$60, site$65 and site$68.
        return MethodType.methodType(String[].class, parameterTypes);
    }

    private static String site$61(Object target, CharSequence oldText, CharSequence newText) {
        // Slot 62: the per-line substitution in sendMessage.
        Linkage$ linkage = Linkage$.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(62, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2008\u200a\u2008\u200c\u2008\u2002\u2001\u2008\u2008\u2007",
                                type$16(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(62, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, oldText, newText));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$62(Object target) {
        // Slot 63: derives a String from the sender. It sits inside the loop's argument list, so
        // it is called once for every line.
        Linkage$ linkage = Linkage$.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(63, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u2004\u2008\u2002\u2006\u2007\u2001\u200c\u200f\u2002",
                                type$4(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f",
                                "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(63, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static boolean site$63(Object target, String prefix) {
        // Slot 64: the first diversion test in sendMessage.
        Linkage$ linkage = Linkage$.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(64, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200f\u2001\u2002\u2005\u2005\u2009\u2006\u2006\u2002\u200b",
                                type$9(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc5\u0bd0\u0bc3\u0bc5\u0bc2\u0be6\u0bd8\u0bc5\u0bd9",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(64, null, linkageerror);
            }
        }
        try {
            return ((boolean) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, prefix));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static void site$64(Player player, String text) {
        // Slot 65: the void Player site of the first diversion.
        Linkage$ linkage = Linkage$.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(65, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2003\u2006\u200f\u200e\u200a\u2004\u200a\u200e\u2005\u200e",
                                type$21(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b39\u0b21\u0b28",
                                "\u0bc2\u0bd4\u0bdf\u0bd5\u0be5\u0bd8\u0bc5\u0bdd\u0bd4",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(65, null, linkageerror);
            }
        }
        // The result is not used, which gives the call the void symbolic type of type$21.
        try {
            ((CallSite) linkage
                    .get()).getTarget().invokeExact(player, text);
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$21() {
        // (Player, String) with no result, shared by site$64 and site$67. Both are reached only
        // after the instanceof Player check.
        Class[] parameterTypes = new Class[]{Player.class, String.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static String[] site$65(Object target, String separator) {
        // Slot 66: splits a line of the first diversion.
        Linkage$ linkage = Linkage$.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(66, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2008\u2005\u200a\u2000\u2003\u2006\u2000\u2000\u200c\u2005",
                                type$20(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc1\u0bdd\u0bd8\u0bc5",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(66, null, linkageerror);
            }
        }
        try {
            return ((String[]) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, separator));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static boolean site$66(Object target, String prefix) {
        // Slot 67: the second diversion test.
        Linkage$ linkage = Linkage$.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(67, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u200a\u2007\u2004\u2007\u200e\u2004\u2009\u2004\u2003",
                                type$9(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc5\u0bd0\u0bc3\u0bc5\u0bc2\u0be6\u0bd8\u0bc5\u0bd9",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(67, null, linkageerror);
            }
        }
        try {
            return ((boolean) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, prefix));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }


    // Lazily linked call sites, one cell per site; a failed link is cached as its error.
    private static final class Linkage$ {
        /**
         * One slot per call site, plus slot 1 for the bootstrap handle. The 79 slots cover indices
         * 0 to 78, and site$77 uses 78. A new site needs an unused index below the length, or get
         * throws IndexOutOfBoundsException; reusing an index would give one site the other's
         * target.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(79);

        /**
         * Holds the CallSite, or for slot 1 the bootstrap MethodHandle. It is null whenever error
         * is set.
         */
        final Object value;
        /**
         * Non-null only for a failed link. Because it is stored once, the same error is rethrown
         * on every later use.
         */
        final LinkageError error;

        Linkage$(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(final int cell, final Object value, final LinkageError error) {
            // compareAndSet keeps the first entry stored in the slot. A thread that lost the race
            // discards its own entry.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            // Returns the winning entry, so every caller of a slot ends up with one shared target
            // or one shared error.
            return cells.get(cell);
        }

        Object get() {
            // The same error object is thrown every time, so its stack trace is always that of the
            // first failure.
            if (error != null) throw error;
            return value;
        }

        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            // arguments[0] is the Lookup, [1] the name and [2] the expected MethodType, followed
            // by the int and three strings.
            try {
                // invokeWithArguments spreads the array over the bootstrap's seven Object
                // parameters, boxing the int.
                final Object made = bootstrap.invokeWithArguments(arguments);
                // Rejects a bootstrap result that is not a CallSite; the exception is wrapped
                // below.
                if (!(made instanceof CallSite)) throw new ClassCastException();
                // The target type must equal the requested MethodType exactly, because callers use
                // invokeExact. A mismatch fails once here, at link time, instead of on each call.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (final Error e) {
                // Errors, including every LinkageError subclass, pass through unchanged.
                throw e;
            } catch (final Throwable e) {
                // Every other throwable, including the two checks above, becomes a
                // BootstrapMethodError, a LinkageError that the site$ callers catch and cache.
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            // Produces a value rather than a CallSite: the bootstrap's result is passed through an
            // identity handle for the Class in arguments[2].
            try {
                // Requires a bootstrap with at least two parameters whose first is
                // MethodHandles.Lookup; otherwise it throws BootstrapMethodError.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // Calling the identity handle with invoke converts the bootstrap result to the
                // requested class. A value of the wrong type raises ClassCastException, which the
                // catch below wraps.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (final Error e) {
                throw e;
            } catch (final Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static LinkageError failure(final ReflectiveOperationException exception) {
            // A LinkageError cause, such as one from loading a class, is returned as is.
            if (exception.getCause() instanceof LinkageError) return (LinkageError) exception.getCause();
            // The default for other exceptions. The three checks below override it by exception
            // type; for example, NoSuchMethodException becomes NoSuchMethodError with the same
            // message.
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) error = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException) error = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException) error = new NoSuchFieldError(exception.getMessage());
            // Attaches the original exception's cause when it has one, otherwise the exception
            // itself.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            // The cast is unchecked because of generic erasure, so any throwable, checked ones
            // included, leaves unchanged. The RuntimeException return type lets callers write
            // throw pass(x).
            throw (T) thrown;
        }
    }

    private static void site$67(final Player p0, final String p1) {
        // Slot 68: the void Player site of the second diversion.
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2008\u200a\u2006\u2005\u2005\u2004\u200b\u2007\u2009", type$21(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b2c\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b2f\u0b2c\u0b3f\u0b63\u0b0c\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b2f\u0b2c\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bf0\u0bd2\u0bc5\u0bd8\u0bde\u0bdf\u0bd3\u0bd0\u0bc3", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(68, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String[] site$68(final Object p0, final String p1) {
        // Slot 69: splits a line of the second diversion.
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2008\u200b\u200c\u200b\u2001\u2001\u200e\u2009\u2002\u2006", type$20(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc2\u0bc1\u0bdd\u0bd8\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(69, null, e);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$69(final Object p0, final String p1) {
        // Slot 70: delivers a plain line. It is typed by type$22 with an Object first parameter,
        // unlike site$23, whose first parameter is CommandSender.
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2002\u2001\u2004\u200f\u2007\u2007\u2005\u200e\u200f", type$22(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(70, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$22() {
        // Object and String in, no result; only site$69 uses this type.
        final Class<?>[] direct = new Class<?>[] {
                Object.class,
                String.class
        };
        return MethodType.methodType(void.class, direct);
    }

    private static String site$70(final String p0) {
        // Slot 71: the last step applied to a plain line's text before delivery.
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200b\u2006\u2000\u200d\u2006\u2002\u2009\u200c\u200c", type$17(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd2\u0bde\u0bdd\u0bde\u0bc3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(71, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String site$71(final Object p0) {
        // Slot 72: turns the plain-line builder into text.
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2000\u2002\u200e\u200c\u200c\u200e\u200b\u200a\u2003", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(72, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$72(final Object p0, final String p1) {
        // Slot 73: appends the substituted line after the fixed leading text.
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200e\u2001\u2004\u200b\u2000\u200d\u200a\u200f\u200a\u2006", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(73, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$73(final Object p0, final String p1) {
        // Slot 74: the first append, receiving the text produced by site$74.
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u200e\u2007\u2002\u2008\u200a\u2002\u200c\u200e\u200a", type$5(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(74, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String site$74(final String p0) {
        // Slot 75: String to String for the fixed text placed before every plain line.
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2008\u2002\u2000\u2007\u200d\u2008\u2000\u2002\u200d\u200c", type$17(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(75, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static Sound site$75(final String p0) {
        // Slot 76: String to Sound. Exceptions from its target are turned into null by getSound.
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u200e\u2009\u2003\u2004\u2008\u2001\u2006\u2001\u2003", type$23(), 0, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b1e\u0b22\u0b38\u0b23\u0b29", "\u0bc7\u0bd0\u0bdd\u0bc4\u0bd4\u0bfe\u0bd7", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20e7\u20db\u20c1\u20da\u20d0\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(76, null, e);
            }
        }
        try {
            return (Sound) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$23() {
        final Class<?>[] direct = new Class<?>[] {
                String.class
        };
        // One String in, a Sound out.
        return MethodType.methodType(Sound.class, direct);
    }

    private static String site$76(final Object p0) {
        // Slot 77: turns the name into the String given to site$75.
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2004\u2002\u2003\u2006\u200a\u200c\u2009\u2001\u200a", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc5\u0bde\u0be4\u0bc1\u0bc1\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(77, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String site$77(final String p0) {
        // Slot 78, the last slot of Linkage$.cells; _lambda$color$0 applies it once per list
        // element.
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u2009\u2008\u2005\u2002\u2007\u200a\u2000\u2005\u2000", type$17(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd2\u0bde\u0bdd\u0bde\u0bc3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError e) {
                linked = Linkage$.keep(78, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (final Throwable e) {
            throw Linkage$.pass(e);
        }
    }

}
