/*
 * Implements a subcommand that removes a named joiner from an online player's joiner data, and
 * offers tab completion of the joiner names that player holds. Every lookup, message, manager and
 * stream step goes through a private helper. Each helper lazily links a CallSite in a fixed cell
 * of the shared Linkage.cells array and invokes its target with invokeExact. The call sites are
 * produced by one bootstrap method handle, itself cached in cell 1. The first result stored for a
 * cell, whether a site or a LinkageError, is reused by every later call, so execute, tab and
 * description each link their own cells on first use.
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

public class CommandRemove extends CommandSub
{
    @Override
    public boolean execute(final CommandSender sender, final String[] args)
    {
        // At least two arguments are required: args[0] names the target player and args[1] the
        // joiner to remove. Fewer arguments return false without sending anything.
        if (args.length < 2)
        {
            return false;
        }

        // A null result means no player matched args[0]. The sender then gets a formatted message
        // and true is returned, so nothing is removed.
        final Player target = findPlayer(args[0]);

        if (target == null)
        {
            sendMessage(sender, formatString(InventoryProvider$SpecialInventoryOpener._____6("", -2142311428)));

            return true;
        }

        // The chain runs from plugin instance to manager to the target's JoinerPlayer, using cells
        // 6, 5 and 4 in that order of evaluation.
        final JoinerPlayer joinerPlayer = joinerPlayerOf(managerOf(pluginInstance()), target);

        // The boolean from removeJoiner alone chooses between the success reply and the error
        // reply; true is returned in both cases.
        if (removeJoiner(joinerPlayer, args[1]))
        {
            // The colorized text has one CharSequence replaced by the target's name through
            // formatMessage (cell 9) before being sent with sendSuccess (cell 8).
            sendSuccess(sender, formatMessage(colorize(InventoryProvider$SpecialInventoryOpener._____6("", 36989751)),
                    InventoryProvider$SpecialInventoryOpener._____6("", -845546149), nameOf(target)));
        }
        else
        {
            sendError(sender, localize(InventoryProvider$SpecialInventoryOpener._____6("", -196267759)));
        }

        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<String> tab(final CommandSender sender, final String[] args)
    {
        // Completion is offered only while the second argument is being typed; every other
        // position, or an unknown player in args[0], yields null.
        if (args.length == 2)
        {
            final Player player = findTargetPlayer(args[0]);

            if (player != null)
            {
                // The pipeline goes plugin, manager, JoinerPlayer, list, stream, map each Joiner
                // through nameForTab, then collect. It uses cells 21, 20, 19, 18, 17, 16 and 15,
                // plus 22 for the collector. The unchecked cast is needed because collectStream is
                // typed to return Object.
                return (List<String>) collectStream(
                        mapStream(
                                streamOf(joinerPlayerList(joinerPlayerFor(
                                        managerFrom(pluginInstanceFrom()),
                                        player
                                ))),
                                CommandRemove::nameForTab
                        ),
                        toListCollector()
                );
            }
        }

        return null;
    }

    @Override
    public String command()
    {
        return InventoryProvider$SpecialInventoryOpener._____6("", -1222755486);
    }

    @Override
    public String permission()
    {
        return InventoryProvider$SpecialInventoryOpener._____6("", -1779263060);
    }

    @Override
    public String description()
    {
        // The raw string is passed through translate (cell 23) on every call, while command and
        // permission return their strings unchanged.
        return translate(InventoryProvider$SpecialInventoryOpener._____6("", 1562677580));
    }

    @Override
    public boolean onlyPlayers()
    {
        return false;
    }

    /**
     * Only for lambda body.
     */
    private static String nameForTab(final Joiner joiner)
    {
        // Linked through cell 24, separate from nameOf's cell 11, even though both share the
        // (Object)String type.
        return joinerName(joiner);
    }

    /**
     * Links the call site stored in the given cell once and returns it afterwards.
     */
    private static CallSite linkSite(final int cell, final MethodType type, final int kind)
    {
        // The fast path reads the cell without locking; only an empty cell triggers bootstrapping.
        Linkage linked = Linkage.cells.get(cell);

        if (linked == null)
        {
            try
            {
                // The seven values given to the bootstrap are lookup, "", type, kind, "", "", "",
                // matching bootstrapArgsType. Kind is 1 exactly for the types whose first
                // parameter is Object and 0 for the rest. Two threads may both bootstrap here, but
                // keep stores only the first result, and both return that stored one.
                linked = Linkage.keep(cell,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", type, kind, "", "", ""),
                        null);
            }
            catch (LinkageError e)
            {
                // A failed link is stored like a success, so every later call on this cell
                // rethrows the same error instead of retrying.
                linked = Linkage.keep(cell, null, e);
            }
        }
        // get either returns the cached CallSite or throws the cached LinkageError.
        return (CallSite) linked.get();
    }

    private static Player findPlayer(final String name)
    {
        try
        {
            // With invokeExact, the cast and argument types form the call's exact type, here
            // (String)Player, which must equal stringToPlayerType. Otherwise
            // WrongMethodTypeException is thrown.
            return (Player) linkSite(0, stringToPlayerType(), 0).getTarget().invokeExact(name);
        }
        catch (Throwable t)
        {
            // Rethrows any Throwable unchanged, including checked ones, while letting the compiler
            // see that the method ends here.
            throw Linkage.pass(t);
        }
    }

    private static void sendMessage(final CommandSender sender, final String message)
    {
        try
        {
            linkSite(2, senderStringToVoidType(), 0).getTarget().invokeExact(sender, message);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static String formatString(final String text)
    {
        try
        {
            return (String) linkSite(3, stringToStringType(), 0).getTarget().invokeExact(text);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static JoinerPlayer joinerPlayerOf(final Object manager, final Player player)
    {
        try
        {
            // The manager is passed as Object, so the call type is (Object,Player)JoinerPlayer,
            // matching objectPlayerToJoinerPlayerType even though managerOf returns a
            // JoinerManager.
            return (JoinerPlayer) linkSite(4, objectPlayerToJoinerPlayerType(), 1).getTarget().invokeExact(manager, player);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static JoinerManager managerOf(final Object plugin)
    {
        try
        {
            return (JoinerManager) linkSite(5, objectToJoinerManagerType(), 1).getTarget().invokeExact(plugin);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static JoinerPlugin pluginInstance()
    {
        try
        {
            return (JoinerPlugin) linkSite(6, noArgsToJoinerPluginType(), 0).getTarget().invokeExact();
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static boolean removeJoiner(final Object joinerPlayer, final String joiner)
    {
        try
        {
            // The (boolean) cast makes the call return a primitive boolean, as
            // objectStringToBooleanType declares; casting to Boolean would not match.
            return (boolean) linkSite(7, objectStringToBooleanType(), 1).getTarget().invokeExact(joinerPlayer, joiner);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static void sendSuccess(final CommandSender sender, final String message)
    {
        try
        {
            linkSite(8, senderStringToVoidType(), 0).getTarget().invokeExact(sender, message);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static String formatMessage(final Object text, final CharSequence target, final CharSequence replacement)
    {
        try
        {
            // The three static parameter types, Object, CharSequence and CharSequence, are what
            // make this call match objectCharSeqsToStringType; passing the String arguments
            // directly without these declared types would change the call type.
            return (String) linkSite(9, objectCharSeqsToStringType(), 1).getTarget().invokeExact(text, target, replacement);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static String colorize(final String text)
    {
        try
        {
            return (String) linkSite(10, stringToStringType(), 0).getTarget().invokeExact(text);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static String nameOf(final Object player)
    {
        try
        {
            return (String) linkSite(11, objectToStringType(), 1).getTarget().invokeExact(player);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static void sendError(final CommandSender sender, final String message)
    {
        try
        {
            linkSite(12, senderStringToVoidType(), 0).getTarget().invokeExact(sender, message);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static String localize(final String text)
    {
        try
        {
            return (String) linkSite(13, stringToStringType(), 0).getTarget().invokeExact(text);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static Player findTargetPlayer(final String name)
    {
        try
        {
            return (Player) linkSite(14, stringToPlayerType(), 0).getTarget().invokeExact(name);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static Object collectStream(final Object stream, final Collector collector)
    {
        try
        {
            // The explicit (Object) cast keeps the return type Object, as
            // objectCollectorToObjectType requires.
            return (Object) linkSite(15, objectCollectorToObjectType(), 1).getTarget().invokeExact(stream, collector);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static Stream mapStream(final Object stream, final Function<Joiner, String> mapper)
    {
        try
        {
            // The mapper is declared as Function so the call type is (Object,Function)Stream; the
            // raw Stream is returned unchecked.
            return (Stream) linkSite(16, objectFunctionToStreamType(), 1).getTarget().invokeExact(stream, mapper);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static Stream streamOf(final Object list)
    {
        try
        {
            return (Stream) linkSite(17, objectToStreamType(), 1).getTarget().invokeExact(list);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static List joinerPlayerList(final Object joinerPlayer)
    {
        try
        {
            return (List) linkSite(18, objectToListType(), 1).getTarget().invokeExact(joinerPlayer);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static JoinerPlayer joinerPlayerFor(final Object manager, final Player player)
    {
        try
        {
            return (JoinerPlayer) linkSite(19, objectPlayerToJoinerPlayerType(), 1).getTarget().invokeExact(manager, player);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static JoinerManager managerFrom(final Object plugin)
    {
        try
        {
            return (JoinerManager) linkSite(20, objectToJoinerManagerType(), 1).getTarget().invokeExact(plugin);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static JoinerPlugin pluginInstanceFrom()
    {
        try
        {
            return (JoinerPlugin) linkSite(21, noArgsToJoinerPluginType(), 0).getTarget().invokeExact();
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static Collector toListCollector()
    {
        try
        {
            return (Collector) linkSite(22, noArgsToCollectorType(), 0).getTarget().invokeExact();
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static String translate(final String text)
    {
        try
        {
            return (String) linkSite(23, stringToStringType(), 0).getTarget().invokeExact(text);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static String joinerName(final Object joiner)
    {
        try
        {
            return (String) linkSite(24, objectToStringType(), 1).getTarget().invokeExact(joiner);
        }
        catch (Throwable t)
        {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapHandle()
    {
        Linkage linked = Linkage.cells.get(1);

        if (linked == null)
        {
            try
            {
                // The handle is resolved through this class's own lookup and cached in cell 1,
                // which no call-site helper uses.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "", bootstrapArgsType()), null);
            }
            catch (ReflectiveOperationException e)
            {
                // Reflection failures are converted into the matching LinkageError so that one
                // cached type covers both failure kinds.
                linked = Linkage.keep(1, null, Linkage.failure(e));
            }
            catch (LinkageError e)
            {
                linked = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapArgsType()
    {
        // Seven Object parameters match the seven values linkSite passes after the handle, and
        // Object return lets site check the result's type itself.
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class});
    }

    private static MethodType stringToPlayerType()
    {
        // Each of these type builders returns a new MethodType per call. A returned type must
        // agree exactly with the casts and argument types in its helper's invokeExact.
        return MethodType.methodType(Player.class, new Class<?>[]{String.class});
    }

    private static MethodType senderStringToVoidType()
    {
        return MethodType.methodType(void.class, new Class<?>[]{CommandSender.class, String.class});
    }

    private static MethodType stringToStringType()
    {
        return MethodType.methodType(String.class, new Class<?>[]{String.class});
    }

    private static MethodType objectPlayerToJoinerPlayerType()
    {
        return MethodType.methodType(JoinerPlayer.class, new Class<?>[]{Object.class, Player.class});
    }

    private static MethodType objectToJoinerManagerType()
    {
        return MethodType.methodType(JoinerManager.class, new Class<?>[]{Object.class});
    }

    private static MethodType noArgsToJoinerPluginType()
    {
        return MethodType.methodType(JoinerPlugin.class, new Class<?>[]{});
    }

    private static MethodType objectStringToBooleanType()
    {
        return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, String.class});
    }

    private static MethodType objectCharSeqsToStringType()
    {
        return MethodType.methodType(String.class, new Class<?>[]{Object.class, CharSequence.class, CharSequence.class});
    }

    private static MethodType objectToStringType()
    {
        return MethodType.methodType(String.class, new Class<?>[]{Object.class});
    }

    private static MethodType objectCollectorToObjectType()
    {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Collector.class});
    }

    private static MethodType objectFunctionToStreamType()
    {
        return MethodType.methodType(Stream.class, new Class<?>[]{Object.class, Function.class});
    }

    private static MethodType objectToStreamType()
    {
        return MethodType.methodType(Stream.class, new Class<?>[]{Object.class});
    }

    private static MethodType objectToListType()
    {
        return MethodType.methodType(List.class, new Class<?>[]{Object.class});
    }

    private static MethodType noArgsToCollectorType()
    {
        return MethodType.methodType(Collector.class, new Class<?>[]{});
    }

    private static final class Linkage
    {
        /**
         * There are 25 slots, indexed 0 to 24. Slot 1 holds the bootstrap handle and each other
         * slot holds one helper's call site. Entries are set once and never cleared.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(25);

        /** Resolved value, or {@code null} if resolution failed. */
        final Object value;
        /** {@code null} on success. */
        final LinkageError error;

        Linkage(final Object value, final LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int cell, final Object value, final LinkageError error)
        {
            // compareAndSet succeeds only on an empty slot, so the first stored Linkage wins and
            // later ones are dropped. Reading the slot back returns the winner, not necessarily
            // the object just built.
            cells.compareAndSet(cell, null, new Linkage(value, error));

            return cells.get(cell);
        }

        Object get()
        {
            if (this.error != null)
            {
                // The same error instance is thrown on every call, so a cell that failed once
                // fails the same way on every later call.
                throw this.error;
            }

            return this.value;
        }

        static Object site(
                final MethodHandle bootstrap,
                final Object... args
        )
        {
            try
            {
                // args[0] is the lookup and args[2] the requested MethodType, as arranged by
                // linkSite.
                final Object made = bootstrap.invokeWithArguments(args);

                if (!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                // For example, findPlayer asks for (String)Player. A site whose target is
                // (Object)Player is rejected here, before it can be cached.
                if (!((CallSite) made).getTarget().type().equals(args[2]))
                {
                    throw new WrongMethodTypeException();
                }

                return made;
            }
            catch (Error e)
            {
                throw e;
            }
            catch (Throwable t)
            {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(
                final MethodHandle bootstrap,
                final Object... args
        )
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2
                        || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
                {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (Error e)
            {
                throw e;
            }
            catch (Throwable t)
            {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(final ReflectiveOperationException e)
        {
            // A LinkageError already present as the cause is returned as it is, without wrapping.
            if (e.getCause() instanceof LinkageError)
            {
                return (LinkageError) e.getCause();
            }
            // IncompatibleClassChangeError is the default; the checks below replace it for access,
            // method and field failures. For example, a NoSuchMethodException with no cause
            // becomes a NoSuchMethodError whose cause is that exception.
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());

            if (e instanceof IllegalAccessException)
            {
                err = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException)
            {
                err = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException)
            {
                err = new NoSuchFieldError(e.getMessage());
            }

            // The cause is the original exception's cause when it has one, otherwise the exception
            // itself, so the reflective failure stays visible in stack traces.
            err.initCause(e.getCause() == null ? e : e.getCause());

            return err;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable e) throws T
        {
            // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
            // RuntimeException return type exists only so callers can write throw before the call.
            throw (T) e;
        }
    }
}
