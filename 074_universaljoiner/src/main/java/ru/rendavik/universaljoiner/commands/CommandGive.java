/*
 * Implements a two-argument subcommand: the first argument is looked up as a Player, the second as
 * a Joiner, and the Joiner is then registered on the JoinerPlayer obtained for that player. Each
 * status message goes back to the sender, and tab completion lists joiner names for the second
 * argument. Every helper below is bound on first use to a CallSite produced by one shared
 * bootstrap handle, then reused. The nested Linkage class keeps one cached CallSite or linkage
 * error per numbered cell. A cell is never cleared, so a failed link stays failed for the life of
 * the class.
 */
package ru.rendavik.universaljoiner.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.rendavik.universaljoiner.Joiner;
import ru.rendavik.universaljoiner.JoinerManager;
import ru.rendavik.universaljoiner.JoinerPlayer;
import ru.rendavik.universaljoiner.JoinerPlugin;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;

/**
 * Subcommand whose user-facing command name, permission and description text all come from
 * InventoryProvider$SpecialInventoryOpener._____6 with fixed int keys.
 */
public class CommandGive extends CommandSub
{
    /**
     * Returns false only when fewer than two arguments are given. Every other path, success or a
     * failed lookup, returns true after sending exactly one message to the sender.
     */
    @Override
    public boolean execute(CommandSender sender, String[] args)
    {
        // Arguments past args[1] are ignored. Returning false here happens before any helper runs,
        // so no call site is linked yet.
        if (args.length < 2)
            return false;

        Player player = findPlayer(args[0]);

        // A null from the player lookup is reported through sendMessage rather than sendError, and
        // no joiner lookup or registration follows.
        if (player == null)
        {
            sendMessage(sender, formatMessage(InventoryProvider$SpecialInventoryOpener._____6("", 1770744597)));

            return true;
        }

        // The plugin and its manager are fetched again on every call, not held in a field. The
        // manager is widened to Object to match findJoiner's call type.
        Joiner joiner = findJoiner(getJoinerManager(getJoinerPlugin()), args[1]);

        if (joiner == null)
        {
            sendError(sender, formatError(InventoryProvider$SpecialInventoryOpener._____6("", 1489668823)));

            return true;
        }

        // This uses getJoinerPlugin2 and getJoinerManager2, which are separate cells (12 and 11)
        // from those used at the lookup, so they link independently even though the call types are
        // the same.
        registerJoiner(getJoinerPlayer(getJoinerManager2(getJoinerPlugin2()), player), joiner);

        // Takes the formatted text for one key and replaces every occurrence of a second key's
        // text with the player's name, then sends the result through sendResult.
        sendResult(sender, replace(formatPrefix(InventoryProvider$SpecialInventoryOpener._____6("", -243692835)),
                InventoryProvider$SpecialInventoryOpener._____6("", -1506073476), playerName(player)));

        return true;
    }

    /**
     * Only position 2, that is args[1], the joiner argument of execute, gets suggestions. The
     * player position and every later one return null.
     */
    @Override
    public List<String> tab(CommandSender sender, String[] args)
    {
        switch (args.length)
        {
            case 2:
            {
                // Builds the list from the manager's joiner list, then streams it, maps each entry
                // through joinerName and collects it with collector(). The raw List cast is needed
                // because collect is typed to return Object.
                return (List) collect(mapStream(toStream(getJoinerList(getJoinerManager3(getJoinerPlugin3()))), joiner -> joinerName(joiner)), collector());
            }
            default:
            {
                return null;
            }
        }
    }

    @Override
    public String command()
    {
        // The returned text is used as-is, without any formatting helper.
        return InventoryProvider$SpecialInventoryOpener._____6("", 421721404);
    }

    @Override
    public String permission()
    {
        return InventoryProvider$SpecialInventoryOpener._____6("", 2094820753);
    }

    @Override
    public String description()
    {
        // Unlike command and permission, the description passes through its own formatting call
        // site, cell 24.
        return formatDescription(InventoryProvider$SpecialInventoryOpener._____6("", -1760096972));
    }

    /**
     * Returning false lets non-player senders such as the console run it; execute uses the sender
     * only as a message target.
     */
    @Override
    public boolean onlyPlayers()
    {
        return false;
    }

    /**
     * Each helper follows the same pattern: read its own cell, link once if the cell is empty, and
     * invoke the cached CallSite's target. The cell index is fixed per helper, and findPlayer owns
     * cell 0.
     */
    private static Player findPlayer(String name) {
        // This is a lock-free read. Two threads may both see null and both link, but keep stores
        // only the first result.
        Linkage linked = Linkage.cells.get(0);

        if (linked == null) {
            try {
                // The seven bootstrap arguments are the lookup, an empty name, the call type, an
                // int flag and three empty strings. The flag is 1 exactly in the helpers whose
                // first declared parameter is Object, and 0 here.
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", findPlayerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                // A linkage failure is stored instead of being thrown here, so this call and every
                // later one raise the same error from linked.get().
                linked = Linkage.keep(0, null, e);
            }
        }

        try {
            // invokeExact requires the call's static type to equal the site's type exactly,
            // (String)Player here. Removing the cast or changing the argument's static type would
            // throw WrongMethodTypeException.
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable e) {
            // Rethrows the target's throwable unchanged, including checked exceptions, without
            // wrapping it.
            throw Linkage.pass(e);
        }
    }

    // Bootstrap method shared by every call site of this class
    private static MethodHandle bootstrap() {
        // Cell 1 holds the bootstrap MethodHandle itself, not a CallSite. Every other cell's
        // linking calls this method first, so a failure here makes every helper fail.
        Linkage linked = Linkage.cells.get(1);

        if (linked == null) {
            try {
                // Resolves a static method named "" on CommandManager$ReflectionUtils$DataType
                // whose type must match bootstrapType exactly, otherwise findStatic fails.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are turned into the matching LinkageError, so the cell
                // always stores an Error subtype.
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Seven Object parameters, one for each value Linkage.site receives. invokeWithArguments boxes
     * the int flag to fit.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[7];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = Object.class;
        parameters[3] = Object.class;
        parameters[4] = Object.class;
        parameters[5] = Object.class;
        parameters[6] = Object.class;

        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Linkage.site rejects a CallSite whose target type differs from this, so the type must match
     * the casts and arguments at the call in findPlayer.
     */
    private static MethodType findPlayerType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = String.class;

        return MethodType.methodType(Player.class, parameters);
    }

    /**
     * Cells 2, 7 and 13 all use sendMessageType but stay separate sites, so sendMessage, sendError
     * and sendResult can be bound to different targets.
     */
    private static void sendMessage(CommandSender sender, String message) {
        Linkage linked = Linkage.cells.get(2);

        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", sendMessageType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * The void return matches calling invokeExact as a statement with no cast. Adding a cast at
     * the call would change the call type.
     */
    private static MethodType sendMessageType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = CommandSender.class;
        parameters[1] = String.class;

        return MethodType.methodType(void.class, parameters);
    }

    /**
     * stringType is shared by cells 3, 8, 15 and 24, which are formatMessage, formatError,
     * formatPrefix and formatDescription.
     */
    private static String formatMessage(String message) {
        Linkage linked = Linkage.cells.get(3);

        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType stringType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = String.class;

        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Flag 1 goes with the Object first parameter. Callers pass the JoinerManager widened to
     * Object, because the exact call type requires it.
     */
    private static Joiner findJoiner(Object manager, String id) {
        Linkage linked = Linkage.cells.get(4);

        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", findJoinerType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }

        try {
            return (Joiner) ((CallSite) linked.get()).getTarget().invokeExact(manager, id);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * The first parameter must stay Object. Declaring it JoinerManager would make the stored site
     * type differ from what findJoiner's invokeExact supplies.
     */
    private static MethodType findJoinerType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = String.class;

        return MethodType.methodType(Joiner.class, parameters);
    }

    /**
     * Cells 5, 11 and 21 each bind their own manager getter with this same call type.
     */
    private static JoinerManager getJoinerManager(Object plugin) {
        Linkage linked = Linkage.cells.get(5);

        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerManagerType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }

        try {
            return (JoinerManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType getJoinerManagerType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;

        return MethodType.methodType(JoinerManager.class, parameters);
    }

    /**
     * This takes no arguments, so the call type is ()JoinerPlugin. Its three copies use cells 6,
     * 12 and 22.
     */
    private static JoinerPlugin getJoinerPlugin() {
        Linkage linked = Linkage.cells.get(6);

        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerPluginType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }

        try {
            return (JoinerPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType getJoinerPluginType() {
        return MethodType.methodType(JoinerPlugin.class, new Class<?>[0]);
    }

    /**
     * Same call type as sendMessage, but used only for the unknown-joiner path in execute.
     */
    private static void sendError(CommandSender sender, String message) {
        Linkage linked = Linkage.cells.get(7);

        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", sendMessageType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String formatError(String message) {
        Linkage linked = Linkage.cells.get(8);

        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * The JoinerPlayer comes in as Object to match the Object first parameter of
     * registerJoinerType. The call returns nothing.
     */
    private static void registerJoiner(Object joinerPlayer, Joiner joiner) {
        Linkage linked = Linkage.cells.get(9);

        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", registerJoinerType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(joinerPlayer, joiner);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType registerJoinerType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Joiner.class;

        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The first argument is the manager as Object and the second is the Player found in execute.
     */
    private static JoinerPlayer getJoinerPlayer(Object manager, Player player) {
        Linkage linked = Linkage.cells.get(10);

        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerPlayerType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }

        try {
            return (JoinerPlayer) ((CallSite) linked.get()).getTarget().invokeExact(manager, player);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType getJoinerPlayerType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Player.class;

        return MethodType.methodType(JoinerPlayer.class, parameters);
    }

    private static JoinerManager getJoinerManager2(Object plugin) {
        Linkage linked = Linkage.cells.get(11);

        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerManagerType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }

        try {
            return (JoinerManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static JoinerPlugin getJoinerPlugin2() {
        Linkage linked = Linkage.cells.get(12);

        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerPluginType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }

        try {
            return (JoinerPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Sends the final confirmation from execute; reached only after registerJoiner returned
     * without throwing.
     */
    private static void sendResult(CommandSender sender, String message) {
        Linkage linked = Linkage.cells.get(13);

        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "", sendMessageType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * The call type is (Object, CharSequence, CharSequence)String. For example, text "A %p B" with
     * target "%p" and name "Steve" would give "A Steve B" if the target does a plain replace.
     */
    private static String replace(Object text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(14);

        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrap(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType replaceType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = CharSequence.class;
        parameters[2] = CharSequence.class;

        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Only execute's confirmation uses this; its result is the text that replace works on.
     */
    private static String formatPrefix(String message) {
        Linkage linked = Linkage.cells.get(15);

        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * playerNameType, (Object)String, is also used by joinerName in cell 25, each with its own
     * site.
     */
    private static String playerName(Object player) {
        Linkage linked = Linkage.cells.get(16);

        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrap(), MethodHandles.lookup(), "", playerNameType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(16, null, e);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType playerNameType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;

        return MethodType.methodType(String.class, parameters);
    }

    /**
     * The (Object) cast at the call is required because invokeExact needs the declared Object
     * return type, even though no conversion happens.
     */
    private static Object collect(Object stream, Collector collector) {
        Linkage linked = Linkage.cells.get(17);

        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrap(), MethodHandles.lookup(), "", collectType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(17, null, e);
            }
        }

        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(stream, collector);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType collectType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Collector.class;

        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * The Function is passed through unchanged; in tab it is a lambda that calls joinerName on
     * each element.
     */
    private static Stream mapStream(Object stream, Function mapper) {
        Linkage linked = Linkage.cells.get(18);

        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrap(), MethodHandles.lookup(), "", mapStreamType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(18, null, e);
            }
        }

        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(stream, mapper);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType mapStreamType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Function.class;

        return MethodType.methodType(Stream.class, parameters);
    }

    /**
     * The list arrives as Object, so the result is typed only through the site's Stream return.
     */
    private static Stream toStream(Object list) {
        Linkage linked = Linkage.cells.get(19);

        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrap(), MethodHandles.lookup(), "", toStreamType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(19, null, e);
            }
        }

        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType toStreamType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;

        return MethodType.methodType(Stream.class, parameters);
    }

    /**
     * Returns a raw List. tab does not check it for null before streaming it.
     */
    private static List getJoinerList(Object manager) {
        Linkage linked = Linkage.cells.get(20);

        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerListType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(20, null, e);
            }
        }

        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType getJoinerListType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;

        return MethodType.methodType(List.class, parameters);
    }

    private static JoinerManager getJoinerManager3(Object plugin) {
        Linkage linked = Linkage.cells.get(21);

        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerManagerType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(21, null, e);
            }
        }

        try {
            return (JoinerManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static JoinerPlugin getJoinerPlugin3() {
        Linkage linked = Linkage.cells.get(22);

        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrap(), MethodHandles.lookup(), "", getJoinerPluginType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(22, null, e);
            }
        }

        try {
            return (JoinerPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This takes no arguments; a new Collector is requested from the site on every tab completion.
     */
    private static Collector collector() {
        Linkage linked = Linkage.cells.get(23);

        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrap(), MethodHandles.lookup(), "", collectorType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(23, null, e);
            }
        }

        try {
            return (Collector) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType collectorType() {
        return MethodType.methodType(Collector.class, new Class<?>[0]);
    }

    /**
     * The parameter is named localeKey, but callers pass the text from _____6 directly.
     */
    private static String formatDescription(String localeKey) {
        Linkage linked = Linkage.cells.get(24);

        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(24, null, e);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(localeKey);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This is linked with playerNameType in cell 25, separate from playerName's cell 16.
     */
    private static String joinerName(Object joiner) {
        Linkage linked = Linkage.cells.get(25);

        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrap(), MethodHandles.lookup(), "", playerNameType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(25, null, e);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(joiner);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    // Caches each linked call site (or its linkage failure) once per cell
    private static final class Linkage {
        /**
         * The length 26 covers cells 0 through 25. A new helper needs a new index, and this size
         * must grow with it, or get and compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(26);

        /**
         * Holds a CallSite in most cells and the MethodHandle in cell 1. It is null whenever error
         * is set.
         */
        final Object value;

        /**
         * Non-null only when linking failed. get() then throws it on every access.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The first Linkage stored wins. A losing thread's result, success or failure, is
         * discarded, and the stored one is returned instead.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));

            // Rereading the cell makes every racing caller use the same stored Linkage.
            return cells.get(cell);
        }

        /**
         * Throws the same LinkageError instance on each call rather than retrying the link.
         */
        Object get() {
            if (error != null)
                throw error;

            return value;
        }

        /**
         * Runs the bootstrap and checks its result before caching. Only a CallSite whose target
         * type equals the requested type is accepted.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);

                // A non-CallSite result becomes ClassCastException, which the catch below wraps in
                // BootstrapMethodError.
                if (!(made instanceof CallSite))
                    throw new ClassCastException();

                // arguments[2] is the MethodType, after the lookup at index 0 and the name at
                // index 1. An equal but separately built type still passes, because
                // MethodType.equals compares by value.
                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                    throw new WrongMethodTypeException();

                return made;
            } catch (Error e) {
                // Errors, including LinkageErrors from the bootstrap, propagate unchanged so
                // callers can cache them.
                throw e;
            } catch (Throwable e) {
                // Any other throwable is wrapped, so callers only ever need to catch LinkageError.
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();

                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflection failure to a LinkageError. A LinkageError cause is returned as-is;
         * otherwise the type is picked from the exception class, falling back to
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();

            // This is the fallback for any ReflectiveOperationException not matched by the three
            // checks below, for example ClassNotFoundException.
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());

            if (e instanceof IllegalAccessException)
                error = new IllegalAccessError(e.getMessage());

            if (e instanceof NoSuchMethodException)
                error = new NoSuchMethodError(e.getMessage());

            if (e instanceof NoSuchFieldException)
                error = new NoSuchFieldError(e.getMessage());

            // The cause becomes the original exception's cause when it has one, otherwise the
            // exception itself, so the chain is never empty.
            error.initCause(e.getCause() == null ? e : e.getCause());

            return error;
        }

        /**
         * The unchecked cast to T is erased, so the throwable is thrown as-is without
         * checked-exception declarations. The RuntimeException return type lets callers write
         * throw pass(e).
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }
}
