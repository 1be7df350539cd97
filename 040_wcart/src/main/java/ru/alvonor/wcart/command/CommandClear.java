/*
 * Runs a cart subcommand in which every outside call goes through a private static helper backed
 * by a lazily linked call site. execute resolves a manager from the plugin and a player from the
 * first argument, clears that player's items, removes the cart and sends a message; tab maps the
 * manager's players to names. Each helper owns one slot of Linkage.cells. On first use it asks the
 * bootstrap handle from Logger$BasketGui for a CallSite of its MethodType, stores the site or the
 * LinkageError, and then calls the site's target with invokeExact. Texts come from
 * CommandClear$Title._____5.
 */
package ru.alvonor.wcart.command;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;

import ru.alvonor.wcart.CartManager;
import ru.alvonor.wcart.CartPlayer;
import ru.alvonor.wcart.CartPlugin;
import ru.alvonor.wcart.utils.Logger$BasketGui;

public class CommandClear implements CommandSub {

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // With no arguments the command reports failure; otherwise args[0] is the name handed to
        // getPlayer.
        if (args.length == 0) return false;
        CartManager manager = getManager(getPlugin());
        CartPlayer player = getPlayer(manager, args[0]);
        // Items are cleared before removeCart runs, and the boolean that removeCart returns is
        // ignored.
        clear(getItems(player));
        removeCart(manager, player);
        // The message is decoded with its own int key and then passed through toText before it is
        // sent.
        send(sender, toText(CommandClear$Title._____5("", 1042598230)));
        return true;
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        // Completion is offered only for the second argument; every other position gets null.
        if (args.length == 2) {
            CartManager manager = getManagerAgain(getPluginAgain());
            // The players list is streamed, each entry is mapped through getName, and the stream
            // is collected with the collector from toListCollector; the Object result is cast to
            // List<String>.
            return (List<String>) collect(map(stream(getPlayers(manager)), (Function<CartPlayer, String>) (player) -> {
                return getName(player);
            }), toListCollector());
        }
        return null;
    }

    @Override
    public String description() {
        // The decoded text is passed through getDescriptionText, which uses the same
        // (Object)String type as toText but its own slot, 16.
        return getDescriptionText(CommandClear$Title._____5("", -87800058));
    }

    @Override
    public String permission() {
        // Like command(), the result comes straight from _____5 under a distinct int key, and a
        // failed decode returns null here.
        return CommandClear$Title._____5("", -2137159944);
    }

    @Override
    public String command() {
        return CommandClear$Title._____5("", 935050554);
    }

    @Override
    public List<String> aliases() {
        // null means no aliases, and onlyPlayers below returns false, so non-player senders may
        // run the command.
        return null;
    }

    @Override
    public boolean onlyPlayers() {
        return false;
    }

    /**
     * Slot 0. Because plugin is declared Object, the invokeExact call type is (Object)CartManager,
     * which matches managerType exactly; passing a CartPlugin-typed value would raise
     * WrongMethodTypeException.
     */
    private static CartManager getManager(Object plugin) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError error) {
                // The error is stored, so every later call rethrows it through get() instead of
                // linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (CartManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked or not, without wrapping it.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the one bootstrap handle that every helper's site call uses. If this slot
     * stores an error, each helper that is not yet linked catches it and stores it in its own
     * slot.
     */
    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Logger$BasketGui.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // failure turns the reflective exception into the matching LinkageError subtype so
                // that it fits the slot's error field.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The three Object parameters receive the lookup, the name and the MethodType that
        // Linkage.site passes.
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object.class});
    }

    private static MethodType managerType() {
        return MethodType.methodType(CartManager.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 2 takes no arguments, so the invokeExact call type is ()CartPlugin, matching
     * pluginType.
     */
    private static CartPlugin getPlugin() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (CartPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType pluginType() {
        return MethodType.methodType(CartPlugin.class, new Class<?>[] {});
    }

    /**
     * Slot 3. Both arguments are declared Object to match playerType's (Object, Object)
     * parameters.
     */
    private static CartPlayer getPlayer(Object manager, Object name) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (CartPlayer) ((CallSite) linked.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType playerType() {
        return MethodType.methodType(CartPlayer.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Slot 4. The call below is a bare statement, so its call type returns void, matching
     * actionType.
     */
    private static void clear(Object items) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", actionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(items);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType actionType() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 5 uses the same listType as getPlayers, but the two have separate slots and so separate
     * call sites.
     */
    private static List getItems(Object player) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType listType() {
        return MethodType.methodType(List.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 6. The (boolean) cast makes the call type return primitive boolean, as checkType
     * requires.
     */
    private static boolean removeCart(Object manager, Object player) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", checkType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(manager, player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType checkType() {
        return MethodType.methodType(boolean.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Slot 7. This is a void call on (Object, Object), so the sender and message are passed as
     * declared Object values.
     */
    private static void send(Object sender, Object message) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", sendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType sendType() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Slot 8 shares stringType with slots 16 and 17; each helper links its own site even though
     * the type is the same.
     */
    private static String toText(Object text) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 9. The result is declared Object, so callers must cast it themselves, as tab does.
     */
    private static Object collect(Object stream, Object collector) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", collectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(stream, collector);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType collectType() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Slot 10 links a (Object, Object)Stream site; the lambda passed from tab arrives here as the
     * mapper.
     */
    private static Stream map(Object stream, Object mapper) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", mapType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(stream, mapper);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType mapType() {
        return MethodType.methodType(Stream.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Slot 11 turns the collection returned by getPlayers into the Stream that map consumes.
     */
    private static Stream stream(Object collection) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "", streamType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(collection);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType streamType() {
        return MethodType.methodType(Stream.class, new Class<?>[] {Object.class});
    }

    /**
     * Slot 12 reuses listType, so it has the same type as getItems but is a separate site.
     */
    private static List getPlayers(Object manager) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 13 links separately from slot 0, so an error stored for execute's manager lookup is not
     * seen here; both still depend on the bootstrap handle in slot 1.
     */
    private static CartManager getManagerAgain(Object plugin) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (CartManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 14 mirrors slot 2 for tab, with the same independence described for slot 13.
     */
    private static CartPlugin getPluginAgain() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (CartPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 15 has no arguments; its target supplies the collector used by tab.
     */
    private static Collector toListCollector() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrap(), MethodHandles.lookup(), "", collectorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Collector) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType collectorType() {
        return MethodType.methodType(Collector.class, new Class<?>[] {});
    }

    private static String getDescriptionText(Object key) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 17 is the highest index; cells has 18 entries, one for each slot from 0 to 17.
     */
    private static String getName(Object player) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Each entry holds either a linked value or the LinkageError from linking it, never both from
     * the same keep call.
     */
    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
            new java.util.concurrent.atomic.AtomicReferenceArray<>(18);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
          }

        /**
         * compareAndSet installs an entry only while the slot is still null, so the first stored
         * result is permanent. If two threads race, the loser's entry is discarded and both get
         * the winner's value or error.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));

            return cells.get(index);
          }

        /**
         * A stored error is thrown again on every call, so a helper that failed to link keeps
         * failing the same way.
         */
        Object get() {
            if (error != null) {
                throw error;
              }

            return value;
          }

        /**
         * args are (lookup, name, type). The bootstrap's result must be a CallSite whose target
         * type equals args[2], the helper's MethodType. Errors propagate as they are, and any
         * other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object result = handle.invokeWithArguments(args);

                if (!(result instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                  }

                if (!((java.lang.invoke.CallSite) result).getTarget().type().equals(args[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                  }

                return result;
              } catch (Error e) {
                throw e;
              } catch (Throwable e) {
                throw new BootstrapMethodError(e);
              }
          }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                  }

                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
              } catch (Error e) {
                throw e;
              } catch (Throwable e) {
                throw new BootstrapMethodError(e);
              }
          }

        /**
         * If the cause is already a LinkageError it is returned. Otherwise IllegalAccessException
         * maps to IllegalAccessError, NoSuchMethodException to NoSuchMethodError,
         * NoSuchFieldException to NoSuchFieldError, and anything else to
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
              }

            LinkageError error = new IncompatibleClassChangeError(e.getMessage());

            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
              }

            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
              }

            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
              }

            // The new error's cause is the original exception's cause when it has one, else the
            // exception itself.
            error.initCause(e.getCause() == null ? e : e.getCause());

            return error;
          }

        /**
         * The cast to T is erased, so the original throwable is thrown unchanged. The
         * RuntimeException return type lets callers write throw pass(e) without declaring checked
         * exceptions.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
          }
      }
}
