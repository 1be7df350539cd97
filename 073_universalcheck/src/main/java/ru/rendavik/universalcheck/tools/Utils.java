/*
 * Gives static helpers that load and reload a FileConfiguration, read values from it by path,
 * transform single strings and string lists, gate a CommandSender on a check that sends a
 * configured message when it fails, and send multi-line text to a sender. Nearly every step is
 * delegated to a runtime-linked call site. Each private wrapper owns one slot in Linkage.cells,
 * links its CallSite on first use through the shared handle from bootstrapHandle(), then calls the
 * site's current target with invokeExact. A filled slot holds either the linked site or the
 * LinkageError that linking raised, so a failure repeats the same way on every later call. The
 * public methods compose these wrappers, and the static config field holds the configuration that
 * getConfig sets lazily and reloadConfig replaces.
 */
package ru.rendavik.universalcheck.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.rendavik.universalcheck.UGuard$LogType$CommandAlly;

public class Utils {

    /**
     * Cached configuration shared by getConfig and reloadConfig. It is null until the first
     * getConfig call. If the loader returns null, the field stays null and the next getConfig call
     * tries to load again.
     */
    private static FileConfiguration config;

    /**
     * Loads through slot 0 on the first call and keeps the result. reloadConfig writes the same
     * field through slot 2, so after a reload later calls return the new object without ever
     * touching slot 0.
     */
    public static FileConfiguration getConfig() {
        return config != null ? config : (config = loadConfig(UGuard$LogType$CommandAlly._____5("", 1479418196)));
    }

    /**
     * Replaces the cached configuration unconditionally, even when one is already held. Callers
     * that kept a reference to the earlier FileConfiguration still hold that earlier object.
     */
    public static void reloadConfig() {
        config = loadConfigFile(UGuard$LogType$CommandAlly._____5("", -1345949231));
    }

    /**
     * Builds the lookup key inside out. A new StringBuilder gets the _____5 literal, then path is
     * appended after it, and the builder is turned into a String. That key goes, together with the
     * config from slot 4, to slot 3. For a path "x" the key is the literal followed directly by
     * "x"; no separator is added here.
     */
    public static String getMessage(String path) {
        return formatMessage(configForMessage(), buildText(appendMessage(appendLiteral(new StringBuilder(), UGuard$LogType$CommandAlly._____5("", -700650296)), path)));
    }

    /**
     * Each typed getter pairs its own zero-argument config call site with its own reader call
     * site. getString uses slots 9 and 8 and shares no linkage with getMessage or with the other
     * getters.
     */
    public static String getString(String path) {
        return readString(configForString(), path);
    }

    /**
     * The reader returns a raw List, which is returned as List<String> through an unchecked
     * conversion. A non-String element fails only where a caller reads it as a String.
     */
    public static List<String> getStringList(String path) {
        return readStringList(configForList(), path);
    }

    /**
     * The int comes straight from a site typed (Object,String)int, so no boxing happens on this
     * path. A site that cannot produce that exact type fails when it is linked in Linkage.site,
     * not here.
     */
    public static int getInt(String path) {
        return readInt(configForInt(), path);
    }

    /**
     * Same pattern with slots 15 and 14 and a primitive double result.
     */
    public static double getDouble(String path) {
        return readDouble(configForDouble(), path);
    }

    /**
     * Same pattern with slots 17 and 16. The site type returns a primitive boolean directly.
     */
    public static boolean getBoolean(String path) {
        return readBoolean(configForBoolean(), path);
    }

    /**
     * Passes the char '&' as the first argument of the (char,String)String site in slot 18.
     * Changing it to a String or to a boxed Character would break the exact type match that
     * invokeExact needs.
     */
    public static String color(String text) {
        return colorize('&', text);
    }

    /**
     * Builds a fresh list rather than writing into texts. Each element goes through slot 57, not
     * through the single-string color method, so the two overloads do not share linkage.
     */
    public static List<String> color(List<String> texts) {
        List<String> result = new ArrayList<>();
        // The consumer is raw, so each value arrives as Object and is cast to String. If the
        // consumer is handed a non-String value, the cast throws ClassCastException, which leaves
        // color through Linkage.pass. Elements are added in the order forEachLine delivers them,
        // and the boolean from addToList is ignored.
        forEachLine(texts, value -> addToList(result, colorLine((String) value)));
        return result;
    }

    /**
     * Returns the result of the sender check. When the check fails, the sender is first sent a
     * message read by path from the config. A true result sends nothing.
     */
    public static boolean has(CommandSender sender, String permission) {
        if (!senderHasPermission(sender, permission)) {
            // The message path is the _____5 literal. readMessage (slot 22) and configForDenied
            // (slot 23) are separate from the getters' slots, so this read never goes through
            // getString.
            sendSenderMessage(sender, readMessage(configForDenied(), UGuard$LogType$CommandAlly._____5("", -2106871038)));
            return false;
        }
        return true;
    }

    /**
     * Handles text line by line. In each line a placeholder is replaced by the sender's name. A
     * line that passes the first marker check, or failing that the second, goes to a Player-only
     * call. Any other line is prefixed, passed through slot 35 and sent to the sender.
     */
    public static void sendMessage(CommandSender sender, String text) {
        // The null test runs first, so a null text never reaches the blank check in slot 24. In
        // either case nothing is sent.
        if (text == null || isBlankText(text)) {
            return;
        }

        // The delimiter comes from _____5. The elements of the array from slot 25 are handled in
        // index order, so a null array would throw NullPointerException in the loop.
        String[] lines = splitLines(text, UGuard$LogType$CommandAlly._____5("", -1261680633));
        for (String line : lines) {
            // The sender's name is fetched again for every line. The marker checks and the splits
            // below see the text after substitution, not the raw line.
            String withPlayer = replacePlaceholder(line, UGuard$LogType$CommandAlly._____5("", -1508005331), senderName(sender));
            // The first marker wins: a line that passes both marker checks takes this branch only.
            if (matchesFirstMarker(withPlayer, UGuard$LogType$CommandAlly._____5("", -407915138))) {
                // Non-player senders get nothing for a marked line, because the continue below
                // also skips the plain-text path for them.
                if (sender instanceof Player) {
                    String[] parts = splitFirst(withPlayer, UGuard$LogType$CommandAlly._____5("", -1771905516));
                    // parts[1] assumes the split produced at least two elements. If the split
                    // yields one element, ArrayIndexOutOfBoundsException is thrown and the
                    // remaining lines are not sent.
                    sendToPlayer((Player) sender, parts[1]);
                }
                continue;
            }
            // Checked only after the first marker check has failed. The same Player-only rule
            // applies, with slots 33 and 32 in place of 30 and 29.
            if (matchesSecondMarker(withPlayer, UGuard$LogType$CommandAlly._____5("", -1692454642))) {
                if (sender instanceof Player) {
                    String[] parts = splitSecond(withPlayer, UGuard$LogType$CommandAlly._____5("", 174439253));
                    sendToPlayerAlt((Player) sender, parts[1]);
                }
                continue;
            }
            // Read inside out. A StringBuilder gets the slot-39 result for the _____5 literal,
            // then the line. Slot 36 turns it into a String, slot 35 transforms it and slot 34
            // sends it. This branch reaches any CommandSender, player or not.
            sendText(sender, colorizeText(toText(appendBody(appendLiteralPrefix(new StringBuilder(), literalText(UGuard$LogType$CommandAlly._____5("", -1921935566))), withPlayer))));
        }
    }

    /**
     * Follows the same routing as sendMessage, but with its own call sites in slots 40 to 55, so
     * linking one method never links the other. The difference is the first-marker branch, which
     * calls a five-argument site.
     */
    public static void sendMessageSpeedTitle(CommandSender sender, String text) {
        if (text == null || isBlankTitleText(text)) {
            return;
        }

        // Splitting, substitution and the marker order match sendMessage. Each literal comes from
        // its own _____5 call.
        String[] lines = splitTitleLines(text, UGuard$LogType$CommandAlly._____5("", -631004191));
        for (String line : lines) {
            String withPlayer = replacePlaceholderTitle(line, UGuard$LogType$CommandAlly._____5("", 1156292185), senderNameTitle(sender));
            if (matchesTitleFirstMarker(withPlayer, UGuard$LogType$CommandAlly._____5("", -155982862))) {
                if (sender instanceof Player) {
                    String[] parts = splitTitleFirst(withPlayer, UGuard$LogType$CommandAlly._____5("", -953611367));
                    // Passes the ints 0, 30 and 0 in the order of the parameters named fadeIn,
                    // stay and fadeOut. As int literals they match the int.class slots of the site
                    // type exactly.
                    sendTitleToPlayer((Player) sender, parts[1], 0, 30, 0);
                }
                continue;
            }
            // Second marker, tested only when the first marker check fails. The line is routed to
            // slot 48, and only for players.
            if (matchesTitleSecondMarker(withPlayer, UGuard$LogType$CommandAlly._____5("", -1409048791))) {
                if (sender instanceof Player) {
                    // The same parts[1] rule as in sendMessage: if the split yields fewer than two
                    // elements, ArrayIndexOutOfBoundsException is thrown.
                    String[] parts = splitTitleSecond(withPlayer, UGuard$LogType$CommandAlly._____5("", -1836911362));
                    sendToPlayerAltTitle((Player) sender, parts[1]);
                }
                continue;
            }
            // Arguments are evaluated left to right, so a plain line passes through slots 55, 54,
            // 53, 52, 51 and 50 in that order. It is sent to any kind of sender.
            sendTitleText(sender, colorizeTitleText(toTitleText(appendTitleBody(appendTitleLiteralPrefix(new StringBuilder(), titleLiteralText(UGuard$LogType$CommandAlly._____5("", 1364128836))), withPlayer))));
        }
    }

    /**
     * Each private wrapper below has this shape: read its slot, link on first use, then invoke the
     * site's current target. Linking passes seven bootstrap arguments: a Lookup for this class, an
     * empty name, the expected MethodType, an int 0 or 1, and three empty strings.
     */
    private static FileConfiguration loadConfig(String name) {
        // Slot 0 belongs only to this method. A null slot means no thread has linked it yet.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle() runs inside the try. If slot 1 holds a failure, that
                // LinkageError is thrown here and cached in slot 0 as well.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's symbolic type, (String)FileConfiguration, to equal the
            // target type. The String parameter and the cast supply that type. Linkage.get
            // rethrows any cached error before anything is invoked.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            // Checked exceptions from the target propagate unchanged through Linkage.pass. The
            // throw keyword only satisfies the compiler, because pass never returns.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves the shared bootstrap handle once into slot 1 and returns the cached handle on every
     * later call. Linking in every other slot starts here.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic looks up a static method in Utils$Config with an empty name, seven
                // Object parameters and an Object return. The type has to match exactly or the
                // lookup throws.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are converted to the matching LinkageError by
                // Linkage.failure, so they can be cached like any other linking error.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                // A LinkageError raised during the lookup itself, for example while loading a
                // class, is cached as it is.
                linked = Linkage.keep(1, null, error);
            }
        }
        // When the lookup failed, this throws the cached error instead of returning.
        return (MethodHandle) linked.get();
    }

    /**
     * Seven Object parameters, one for each argument that every site() call passes. The int passed
     * to site is boxed by its varargs. In this class every site whose first parameter is Object is
     * linked with 1, and every other site with 0.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[] {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
    }

    /**
     * Type for sites that take a String and return a FileConfiguration, shared by slots 0 and 2.
     */
    private static MethodType stringToConfigType() {
        return MethodType.methodType(FileConfiguration.class, new Class[] {String.class});
    }

    /**
     * Same as loadConfig but on slot 2, so a failure linking one of them leaves the other
     * unaffected.
     */
    private static FileConfiguration loadConfigFile(String name) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * config is declared as Object so that the invokeExact call type is (Object,String)String, the
     * type objectStringToStringType builds. Narrowing the parameter to FileConfiguration would
     * make the call throw WrongMethodTypeException.
     */
    private static String formatMessage(Object config, String key) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 3, 8 and 22.
     */
    private static MethodType objectStringToStringType() {
        return MethodType.methodType(String.class, new Class[] {Object.class, String.class});
    }

    /**
     * Zero-argument site returning a FileConfiguration. getMessage calls it on every use and does
     * not read the config field.
     */
    private static FileConfiguration configForMessage() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by every zero-argument config slot: 4, 9, 11, 13, 15, 17 and 23.
     */
    private static MethodType noArgsToConfigType() {
        return MethodType.methodType(FileConfiguration.class, new Class[0]);
    }

    /**
     * Takes the builder as Object so the exact call type is (Object)String. Slots 27, 36, 43 and
     * 52 use the same type in separate sites.
     */
    private static String buildText(Object builder) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectToStringType() {
        return MethodType.methodType(String.class, new Class[] {Object.class});
    }

    /**
     * Takes the builder and returns it, so calls can nest. getMessage feeds it the result of
     * appendLiteral.
     */
    private static StringBuilder appendMessage(Object builder, String text) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBuilderType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Builder-returning type shared by slots 6, 7, 37, 38, 53 and 54.
     */
    private static MethodType objectStringToBuilderType() {
        return MethodType.methodType(StringBuilder.class, new Class[] {Object.class, String.class});
    }

    /**
     * First link in getMessage's chain, applied to the fresh StringBuilder before appendMessage.
     */
    private static StringBuilder appendLiteral(Object builder, String text) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBuilderType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads by path through slot 8. The config argument comes from configForString.
     */
    private static String readString(Object config, String path) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration configForString() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns a raw List because the site type names List.class, and a MethodType carries no
     * generic element type.
     */
    private static List readStringList(Object config, String path) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToListType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectStringToListType() {
        return MethodType.methodType(List.class, new Class[] {Object.class, String.class});
    }

    private static FileConfiguration configForList() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (int) cast in front of invokeExact sets the call's return type to int. A cast to Integer
     * or long would not match the site type.
     */
    private static int readInt(Object config, String path) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToIntType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectStringToIntType() {
        return MethodType.methodType(int.class, new Class[] {Object.class, String.class});
    }

    private static FileConfiguration configForInt() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same as readInt but for double, in slot 14.
     */
    private static double readDouble(Object config, String path) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToDoubleType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectStringToDoubleType() {
        return MethodType.methodType(double.class, new Class[] {Object.class, String.class});
    }

    private static FileConfiguration configForDouble() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 16, with a primitive boolean return.
     */
    private static boolean readBoolean(Object config, String path) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectStringToBooleanType() {
        return MethodType.methodType(boolean.class, new Class[] {Object.class, String.class});
    }

    private static FileConfiguration configForBoolean() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * prefix is a primitive char parameter, so the call type is (char,String)String, as
     * charStringToStringType states.
     */
    private static String colorize(char prefix, String value) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", charStringToStringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(prefix, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType charStringToStringType() {
        return MethodType.methodType(String.class, new Class[] {char.class, String.class});
    }

    /**
     * Void site: invokeExact is used as a statement with no cast, which gives the call a void
     * return type, matching objectConsumerToVoidType.
     */
    private static void forEachLine(Object values, Consumer target) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectConsumerToVoidType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(values, target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectConsumerToVoidType() {
        return MethodType.methodType(void.class, new Class[] {Object.class, Consumer.class});
    }

    /**
     * Slot 20. The sender is typed Object here, although has passes a CommandSender, to keep the
     * call type (Object,String)boolean.
     */
    private static boolean senderHasPermission(Object sender, String permission) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(sender, permission);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unlike sendText, this site takes CommandSender as its first parameter type, so it uses
     * senderStringToVoidType and is linked with 0.
     */
    private static void sendSenderMessage(CommandSender sender, String message) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", senderStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType senderStringToVoidType() {
        return MethodType.methodType(void.class, new Class[] {CommandSender.class, String.class});
    }

    /**
     * Slot 22. It is separate from readString's slot 8, although both have the type
     * (Object,String)String.
     */
    private static String readMessage(Object config, String path) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration configForDenied() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgsToConfigType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 24, called only after sendMessage's null check.
     */
    private static boolean isBlankText(Object text) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectToBooleanType() {
        return MethodType.methodType(boolean.class, new Class[] {Object.class});
    }

    /**
     * Slot 25. It produces the lines that sendMessage iterates.
     */
    private static String[] splitLines(Object text, String delimiter) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringArrayType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectStringToStringArrayType() {
        return MethodType.methodType(String[].class, new Class[] {Object.class, String.class});
    }

    /**
     * The parameters are declared CharSequence so the call type matches
     * objectCharSeqCharSeqToStringType, even though callers pass Strings.
     */
    private static String replacePlaceholder(Object text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectCharSeqCharSeqToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectCharSeqCharSeqToStringType() {
        return MethodType.methodType(String.class, new Class[] {Object.class, CharSequence.class, CharSequence.class});
    }

    /**
     * Slot 27. Its result is the replacement text, and it is called once per line.
     */
    private static String senderName(Object sender) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sender);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 28, tested on each line after substitution.
     */
    private static boolean matchesFirstMarker(Object text, String marker) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, marker);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Player-only send in slot 29, reached only after an instanceof Player check.
     */
    private static void sendToPlayer(Player player, String message) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType playerStringToVoidType() {
        return MethodType.methodType(void.class, new Class[] {Player.class, String.class});
    }

    /**
     * Slot 30. Callers read index 1 of its result.
     */
    private static String[] splitFirst(Object text, String delimiter) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringArrayType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Second marker test for sendMessage in slot 31, reached only when slot 28 returned false.
     */
    private static boolean matchesSecondMarker(Object text, String marker) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, marker);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 32. It is Player-only like slot 29, but a separate site of the same type.
     */
    private static void sendToPlayerAlt(Player player, String message) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 33. Index 1 of its result is what sendToPlayerAlt receives.
     */
    private static String[] splitSecond(Object text, String delimiter) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringArrayType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The sender is typed Object to fit the (Object,String)void type. This is the only send in
     * sendMessage that reaches non-player senders.
     */
    private static void sendText(Object sender, String message) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToVoidType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 34 and 50.
     */
    private static MethodType objectStringToVoidType() {
        return MethodType.methodType(void.class, new Class[] {Object.class, String.class});
    }

    /**
     * Slot 35 receives the fully built line, prefix included, so whatever it does applies to the
     * prefix as well.
     */
    private static String colorizeText(String value) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToStringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 35, 39, 51, 55 and 57.
     */
    private static MethodType stringToStringType() {
        return MethodType.methodType(String.class, new Class[] {String.class});
    }

    /**
     * Slot 36 turns the builder into the String that is passed to slot 35.
     */
    private static String toText(Object builder) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 37 appends the substituted line after the prefix.
     */
    private static StringBuilder appendBody(Object builder, String text) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBuilderType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the fresh StringBuilder and the slot-39 result, so that result comes first in the
     * sent text.
     */
    private static StringBuilder appendLiteralPrefix(Object builder, String message) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBuilderType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 39 is applied to the _____5 literal before the literal is appended.
     */
    private static String literalText(String text) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToStringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slots 40 to 55 mirror slots 24 to 39 for the title path. The one exception is slot 45, whose
     * site takes a Player, a String and three ints where slot 29 takes a Player and a String.
     */
    private static boolean isBlankTitleText(Object text) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String[] splitTitleLines(Object text, String delimiter) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringArrayType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same CharSequence typing as replacePlaceholder, so that String arguments still produce the
     * exact call type.
     */
    private static String replacePlaceholderTitle(Object text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectCharSeqCharSeqToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String senderNameTitle(Object sender) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sender);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean matchesTitleFirstMarker(Object text, String marker) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, marker);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Five-argument site in slot 45. The three int parameters must stay primitive int for the
     * exact match.
     */
    private static void sendTitleToPlayer(Player player, String title, int fadeIn, int stay, int fadeOut) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerStringIntsToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, title, fadeIn, stay, fadeOut);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Player, String and three ints, returning void. Only slot 45 uses it.
     */
    private static MethodType playerStringIntsToVoidType() {
        return MethodType.methodType(void.class, new Class[] {Player.class, String.class, int.class, int.class, int.class});
    }

    /**
     * Slot 46. Index 1 of its result becomes the title argument.
     */
    private static String[] splitTitleFirst(Object text, String delimiter) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringArrayType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean matchesTitleSecondMarker(Object text, String marker) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, marker);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 48. It has the same type as slot 32, but linkage is kept separate.
     */
    private static void sendToPlayerAltTitle(Player player, String text) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", playerStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String[] splitTitleSecond(Object text, String delimiter) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToStringArrayType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The sender is typed Object. Slot 50 sends every plain line of the title path, to any
     * CommandSender.
     */
    private static void sendTitleText(Object sender, String message) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToVoidType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String colorizeTitleText(String text) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToStringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String toTitleText(Object builder) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendTitleBody(Object builder, String text) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBuilderType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendTitleLiteralPrefix(Object builder, String message) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectStringToBuilderType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String titleLiteralText(String text) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToStringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 56. Both parameters are Object, so the call type is (Object,Object)boolean. color
     * ignores the boolean it returns.
     */
    private static boolean addToList(Object list, Object entry) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, entry);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectObjectToBooleanType() {
        return MethodType.methodType(boolean.class, new Class[] {Object.class, Object.class});
    }

    /**
     * Slot 57, the per-element transform used by color(List).
     */
    private static String colorLine(String text) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToStringType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Lazily bootstraps each call site once; a linkage failure is cached and rethrown on every later use.
    private static final class Linkage {

        /**
         * Fixed at 58 slots, indices 0 to 57, one for each wrapper above, with slot 1 holding the
         * bootstrap handle. A new wrapper needs a free index and a larger array, because index 58
         * throws IndexOutOfBoundsException. The atomic array lets concurrent first calls agree on
         * one stored value per slot.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(58);

        /**
         * Holds the linked object, which is a CallSite or, in slot 1, the MethodHandle. It is null
         * when error is set.
         */
        final Object value;
        /**
         * Non-null only when linking failed. get() checks it before value.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a new Linkage only if the slot is still null, then returns whatever the slot
         * holds. Example: two threads link slot 5 at once; if A's compareAndSet succeeds, B's
         * fails, both return A's Linkage, and B's freshly made site is dropped.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Throwing the stored error on every call means a slot that failed once never tries to
         * link again.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap handle with the seven arguments and checks the result before it is
         * cached. The result must be a CallSite whose target type equals arguments[2], the
         * MethodType every wrapper passes third.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Exact equality is required because wrappers call invokeExact. A site typed
                // (Object)Object, handed to a wrapper that expects (String)FileConfiguration,
                // fails here once instead of at every call.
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

        /**
         * Links to a value instead of a CallSite. It requires a bootstrap with at least two
         * parameters whose first is MethodHandles.Lookup, invokes it, and passes the result
         * through an identity handle for the Class in arguments[2].
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Calling invoke on the identity handle converts the bootstrap result to the class
                // in arguments[2]. A value of the wrong type throws ClassCastException, which the
                // catch below wraps in BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup exception to a LinkageError so bootstrapHandle can cache it.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as it is, so later calls see that original error.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the fallback. The three checks below test unrelated
            // subclasses, so at most one replaces it. Example: a NoSuchMethodException with
            // message m and no cause becomes a NoSuchMethodError with message m whose cause is
            // that exception.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
            // Uses the exception's own cause when it has one, and the exception itself otherwise,
            // so the chain always leads back to the reflective failure.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any Throwable without wrapping it. The cast to T is unchecked, and at each
         * throw Linkage.pass(...) T is inferred as RuntimeException, so checked exceptions from
         * invokeExact need no throws clause. It always throws; the RuntimeException return type
         * only lets callers put throw in front of the call.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
