package ru.rendavik.universalcheck.tools;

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
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collector;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.Setter;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Tools {
    @Getter
    @Setter
    private static JavaPlugin instance;

    /**
     * Memo shared by every call of getAliases(String): the key is the toKey result and the value
     * is the response list built for it. Only the mapGet, mapFetch and put wrappers are handed
     * this map, and nothing in this class replaces the field, so after a list is stored for a key,
     * later calls with that key can take the early return when mapGet yields non-null.
     */
    private static Map<String, List<String>> aliases = new HashMap<>();

    /**
     * Resolves the key, answers from the memo when possible, otherwise walks every plugin twice
     * over: once for the PluginCommand registered under the key and once through the command
     * entries of the plugin's description. The response is stored under the key before it is
     * returned.
     */
    public static List<String> getAliases(String label) {
        var cmd = toKey(label);
        // A hit costs two lookups: mapGet only decides whether the early return is taken, and the
        // value actually returned comes from a second call through mapFetch. Both wrappers pass
        // identical bootstrap arguments apart from the name string.
        var cached = mapGet(aliases, cmd);
        // The unchecked cast to List<String> trusts whatever the map holds; the only value this
        // class stores is the ArrayList built below.
        if (cached != null)
            return (List<String>) mapFetch(aliases, cmd);

        // The response starts from a one-element array holding cmd. That array passes through the
        // asList wrapper and is copied into a fresh ArrayList, which the later addAll and add
        // calls append to.
        var resp = new ArrayList<String>(asList(new String[]{cmd}));
        var pm = pluginManager();
        // Each reported plugin is cast to JavaPlugin, so a Plugin of any other class throws
        // ClassCastException here. That aborts the whole lookup before anything is cached, because
        // the put comes only after the loop.
        for (var plugin : getPlugins(pm)) {
            var p = (JavaPlugin) plugin;

            // First source: the PluginCommand that this plugin has for cmd. Three wrappers,
            // getCommand, findCommand and lookupCommand, are each called with the same plugin and
            // name: one for the presence test, one for the null check on the alias list, and one
            // for the list that is streamed.
            var command = getCommand(p, cmd);
            if (command != null) {
                // Inside this block the local named aliases hides the static memo field. It serves
                // only the null check; the list that is actually streamed is fetched again through
                // commandAliasesOf.
                var aliases = commandAliases(findCommand(p, cmd));
                if (aliases != null)
                {
                    // The chain runs from the inside out: commandAliasesOf gives the list, stream
                    // turns it into a Stream, mapStream applies normalize to each element, collect
                    // gathers the results with the collector from toListCollector, and addAll
                    // appends them after cmd. The cast to Collection<String> throws
                    // ClassCastException if collect returns anything else.
                    addAll(resp, (Collection<String>) collect(
                            mapStream(stream(commandAliasesOf(lookupCommand(p, cmd))), Tools::normalize), toListCollector()));
                }
            }

            // Second source: the command entries of this plugin's description. This branch runs
            // for every plugin that passes the null test, whether or not the first source added
            // anything.
            if (getCommands(getDescription(p)) != null)
            {
                // getCommands and commandsMap pass the same bootstrap arguments, as do
                // getDescription and descriptionOf. So the map that is iterated is fetched through
                // a second pair of cells rather than reusing the one just tested.
                var entries = entrySet(commandsMap(descriptionOf(p)));
                var iterator = iterator(entries);
                // The loop is driven by the hasNext and nextEntry wrappers, so it ends only when
                // hasNext yields false or a call inside throws.
                while (hasNext(iterator))
                {
                    // The cast checks only for Map.Entry; the generic types are unchecked. A key
                    // or value of another type surfaces later, at the (String) casts around the
                    // entry wrappers.
                    var entry = (Map.Entry<String, Object>) nextEntry(iterator);

                    // entryName, entryAlias, entryCommand and entryLabel share bootstrap arguments
                    // and are all applied to this one entry. So the name in this test, the command
                    // whose aliases are matched and the label that is added all come from the same
                    // entry.
                    if (getCommandNamed(p, (String) entryName(entry)) != null)
                    {
                        // getCommandFor returns the command held in cmdObj, which is used only for
                        // the aliasesOf null check on the next line.
                        var cmdObj = getCommandFor(p, (String) entryAlias(entry));
                        if (aliasesOf(cmdObj) != null)
                        {
                            // The predicate casts each alias to String and tests it with
                            // matchesName against cmd. Whatever the number of matching aliases,
                            // add runs at most once per entry, appending the entry's label after
                            // it passes through toKeyOf.
                            if (anyMatch(streamOf(aliasListOf(commandNamed(p, (String) entryCommand(entry)))),
                                    alias -> matchesName((String) alias, cmd)))
                                add(resp, toKeyOf((String) entryLabel(entry)));
                        }
                    }
                }
            }
        }

        // The put runs only when the isEmpty wrapper yields false. Otherwise the list is returned
        // without being stored, and the next call with the same key scans the plugins again.
        if (!isEmpty(resp))
            put(aliases, cmd, resp);

        return resp;
    }

    /**
     * Concatenates, in input order, the lists that listFor returns for each element of cmds, with
     * no removal of duplicates at this level. Example: for cmds [a, b], where listFor yields [a,
     * x] for a and [b] for b, the result is [a, x, b].
     */
    public static List<String> getAliases(List<String> cmds)
    {
        var resp = new ArrayList<String>();

        forEach(cmds, cmd -> {
            // The raw Consumer hands each element over as an Object, so the cast to String throws
            // ClassCastException for a non-String element. resp is effectively final, which is
            // what lets the lambda append to it.
            addAllItems(resp, listFor((String) cmd));
        });

        return resp;
    }

    /**
     * Cell 0, typed (Object) String: getAliases passes the raw label through it first and uses the
     * result both as the memo key and as the first element of the response. Every wrapper below
     * follows the same shape: read the cell, link on a miss, then invoke the cached site's target.
     */
    private static String toKey(Object label) {
        // The cell is read without locking, and only a null slot triggers linking. If two threads
        // link at once, both build a site, but keep's compareAndSet lets only the first stored
        // Linkage survive and both then use it.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The bootstrap arguments are, in order: the handle from bootstrap(), this class's
                // lookup, a name string, the expected MethodType, an int and three more strings.
                // createSite checks the returned site's target against the MethodType at position
                // 2 of that list.
                linked = Linkage.keep(0,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u2005\u2006\u200e\u2009\u200c\u200b\u2009\u200f\u2003", objectToStringType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                // Any LinkageError is cached in cell 0, including the BootstrapMethodError thrown
                // by createSite and an error already stored by a failed bootstrap(). Every later
                // call then rethrows that same error instead of trying to link again.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the call's static types to equal the target type. Here that is Object
        // in and String out, as in objectToStringType. Removing the (String) cast or changing
        // label's type gives WrongMethodTypeException.
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(label);
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables from invokeExact escape without a throws clause; the
            // throw keyword is there only so the compiler sees this path end.
            throw Linkage.rethrow(thrown);
        }
    }

    // Bootstrap method that resolves every call site of this class
    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs the exact type from bootstrapType: seven Object parameters
                // returning Object. The wrappers pass seven arguments (lookup, name, MethodType,
                // the int and three strings), which invokeWithArguments fits to that type.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Utils$Config.class, "_____6", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures, such as a missing method or a denied access, are turned
                // into the matching LinkageError by toError, so they follow the same cached-error
                // path as the catch below.
                linked = Linkage.keep(1, null, Linkage.toError(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // When cell 1 holds an error, get() throws it here. Callers invoke bootstrap() inside
        // their own try, so that error lands in their LinkageError catch and is cached in their
        // cell as well.
        return (MethodHandle) linked.get();
    }

    /**
     * Seven Object parameters, one for each argument the wrappers hand to createSite after the
     * bootstrap handle itself.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * The expected type for the toKey, toKeyOf and normalize sites, whose bootstrap arguments are
     * identical apart from the name string.
     */
    private static MethodType objectToStringType() {
        return MethodType.methodType(String.class, Object.class);
    }

    /**
     * Cell 2, typed (Object, Object) Object. getAliases passes the memo map and the key, and only
     * tests the result for null.
     */
    private static Object mapGet(Object map, Object key) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2006\u200b\u200d\u2002\u2002\u2001\u2004\u2009\u200e\u2008", twoObjectsType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd6\u0bd4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The (Object) cast makes the call's static return type Object, which invokeExact
            // requires to equal the target's return type; removing it would change the descriptor
            // to void.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Shared by mapGet and mapFetch, which take the map and the key as two Object arguments.
     */
    private static MethodType twoObjectsType() {
        return MethodType.methodType(Object.class, Object.class, Object.class);
    }

    /**
     * Cell 3, with the same type as cell 2. Its result, cast to List<String>, is what a memo hit
     * in getAliases returns.
     */
    private static Object mapFetch(Object map, Object key) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200b\u200b\u200f\u200a\u2001\u2001\u200d\u2005\u200f\u2007", twoObjectsType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd6\u0bd4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 4, typed (Object[]) List. getAliases uses it to turn the one-element array holding the
     * key into the list the response is copied from. This wrapper passes 0 as the int bootstrap
     * argument where most pass 1.
     */
    private static List asList(Object[] array) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2007\u200b\u2007\u200f\u2008\u2002\u2009\u2003\u2007\u200f", objectArrayToListType(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0c\u0b3f\u0b3f\u0b2c\u0b34\u0b3e",
                        "\u0bd0\u0bc2\u0bfd\u0bd8\u0bc2\u0bc5",
                        "\u209c\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // The parameter is declared Object[] so that the static argument type matches
            // objectArrayToListType; passing the array through an Object-typed variable would give
            // WrongMethodTypeException.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(array);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectArrayToListType() {
        return MethodType.methodType(List.class, Object[].class);
    }

    /**
     * Cell 5, typed (Object) Plugin[]. getAliases hands it the PluginManager from pluginManager
     * and loops over the returned array, so a null array fails in that for-each with
     * NullPointerException.
     */
    private static Plugin[] getPlugins(Object manager)
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2007\u200a\u200d\u2002\u200d\u200a\u200c\u2004\u200c\u200e", objectToPluginsType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bc4\u0bd6\u0bd8\u0bdf\u0bc2",
                        "\u209c\u209d\u20ef\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Plugin[]) ((CallSite) linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToPluginsType() {
        return MethodType.methodType(Plugin[].class, Object.class);
    }

    /**
     * Cell 6 takes no arguments and returns a PluginManager; it is the only way getAliases reaches
     * the plugins. Like asList, it passes 0 as the int bootstrap argument.
     */
    private static PluginManager pluginManager()
    {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2005\u2009\u200e\u200f\u200a\u2000\u2001\u200d\u200a\u2003", pluginManagerType(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0f\u0b38\u0b26\u0b26\u0b24\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bc4\u0bd6\u0bd8\u0bdf\u0bfc\u0bd0\u0bdf\u0bd0\u0bd6\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            // The zero-argument invokeExact matches pluginManagerType; adding a parameter here
            // requires changing that type as well.
            return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType pluginManagerType() {
        return MethodType.methodType(PluginManager.class);
    }

    /**
     * Cell 7, typed (Object, String) PluginCommand; getAliases only tests its result for null.
     * getCommand, findCommand, lookupCommand, getCommandNamed, getCommandFor and commandNamed pass
     * identical bootstrap arguments apart from the name string, each in its own cell.
     */
    private static PluginCommand getCommand(Object plugin, String name)
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u200f\u2000\u2008\u2007\u2004\u200d\u200c\u2003\u2009", objectStringToCommandType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            // name is declared String so the static argument types are (Object, String), exactly
            // as objectStringToCommandType requires.
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(plugin, name);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectStringToCommandType() {
        return MethodType.methodType(PluginCommand.class, Object.class, String.class);
    }

    /**
     * Cell 8, typed (Object) List. In getAliases its result lands in the local named aliases and
     * is only checked for null. Cells 8, 14, 27 and 32 share bootstrap arguments apart from the
     * name string.
     */
    private static List commandAliases(Object command)
    {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2006\u200a\u200a\u200a\u2002\u2001\u2001\u200b\u2004\u200a", objectToListType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bdd\u0bd8\u0bd0\u0bc2\u0bd4\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(command);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToListType() {
        return MethodType.methodType(List.class, Object.class);
    }

    /**
     * Cell 9 supplies the command whose list the cell 8 wrapper checks for null.
     */
    private static PluginCommand findCommand(Object plugin, String name)
    {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2008\u2006\u2007\u2000\u200c\u200b\u200f\u2009\u2005\u2008", objectStringToCommandType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(plugin, name);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 10, typed (Object, Collection) boolean. getAliases appends the first source's collected
     * aliases to the response through it and ignores the boolean. addAllItems, in cell 41, shares
     * its bootstrap arguments.
     */
    private static boolean addAll(Object list, Collection<String> col) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2000\u2006\u200c\u200f\u200a\u200d\u200d\u200e\u2009\u2008", objectCollectionToBooleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd0\u0bd5\u0bd5\u0bf0\u0bdd\u0bdd",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20dd\u20db\u20da\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            // The (boolean) cast yields the primitive return type that
            // objectCollectionToBooleanType declares; a cast to Boolean would not match under
            // invokeExact.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, col);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectCollectionToBooleanType() {
        return MethodType.methodType(boolean.class, Object.class, Collection.class);
    }

    /**
     * Cell 11, typed (Object, Collector) Object. getAliases feeds it the stream from mapStream and
     * the collector from toListCollector, then casts the result to Collection<String>.
     */
    private static Object collect(Object stream, Collector collector) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2003\u200d\u2000\u2000\u2001\u200f\u200c\u2002\u2009\u2007", objectCollectorType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20",
                        "\u0bd2\u0bde\u0bdd\u0bdd\u0bd4\u0bd2\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20db\u20c6\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(stream, collector);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectCollectorType() {
        return MethodType.methodType(Object.class, Object.class, Collector.class);
    }

    /**
     * Cell 12, typed (Object, Function) Stream. getAliases passes Tools::normalize as the
     * Function, which the compiler adapts to the raw type, so each element reaches normalize as an
     * Object.
     */
    private static Stream mapStream(Object stream, Function func) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2000\u2002\u2009\u2002\u2003\u2006\u2003\u200e\u2000\u2000", objectFunctionToStreamType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20",
                        "\u0bdc\u0bd0\u0bc1",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20f2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(stream, func);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectFunctionToStreamType() {
        return MethodType.methodType(Stream.class, Object.class, Function.class);
    }

    /**
     * Cell 13, typed (Object) Stream. In getAliases it receives the list from commandAliasesOf.
     * streamOf, in cell 31, shares its bootstrap arguments.
     */
    private static Stream stream(Object list) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2005\u200b\u2002\u2002\u200b\u2001\u200f\u2009\u200c\u200e", objectToStreamType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bc2\u0bc5\u0bc3\u0bd4\u0bd0\u0bdc",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToStreamType() {
        return MethodType.methodType(Stream.class, Object.class);
    }

    /**
     * Cell 14 provides the list that is actually streamed for the first source, fetched separately
     * from the one checked for null in cell 8.
     */
    private static List commandAliasesOf(Object cmd) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2003\u200e\u2008\u200b\u2008\u2002\u2009\u2002\u2003\u200f", objectToListType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bdd\u0bd8\u0bd0\u0bc2\u0bd4\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(cmd);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 15 supplies the command passed to commandAliasesOf.
     */
    private static PluginCommand lookupCommand(Object plugin, String name)
    {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2000\u200e\u2000\u2006\u200e\u200f\u2001\u2007\u2007\u200a", objectStringToCommandType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(plugin, name);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 16 takes no arguments and returns a Collector, passing 0 as the int bootstrap argument.
     * A new call is made each time a plugin passes both first-source tests.
     */
    private static Collector toListCollector() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2003\u2006\u200f\u2008\u2001\u2003\u2004\u2004\u2005\u2006", collectorType(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b0e\u0b22\u0b21\u0b21\u0b28\u0b2e\u0b39\u0b22\u0b3f\u0b3e",
                        "\u0bc5\u0bde\u0bfd\u0bd8\u0bc2\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20db\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Collector) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType collectorType() {
        return MethodType.methodType(Collector.class);
    }

    /**
     * Cell 17, typed (Object) Map. getAliases applies it to the description from getDescription
     * and only tests the result for null before iterating the map from commandsMap.
     */
    private static Map getCommands(Object descObj) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2008\u2000\u2009\u2002\u2000\u2002\u200f\u200e\u200d\u2007", objectToMapType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b09\u0b28\u0b3e\u0b2e\u0b3f\u0b24\u0b3d\u0b39\u0b24\u0b22\u0b23\u0b0b\u0b24\u0b21\u0b28",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f9\u20d5\u20c4\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(descObj);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToMapType() {
        return MethodType.methodType(Map.class, Object.class);
    }

    /**
     * Cell 18, typed (Object) PluginDescriptionFile, feeds the null test in cell 17.
     * descriptionOf, in cell 22, shares its bootstrap arguments.
     */
    private static PluginDescriptionFile getDescription(Object plugin)
    {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2001\u2003\u200f\u2003\u2001\u200e\u2003\u200b\u2000\u200a", objectToDescriptionType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd4\u0bc2\u0bd2\u0bc3\u0bd8\u0bc1\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f0\u20d1\u20c7\u20d7\u20c6\u20dd\u20c4\u20c0\u20dd\u20db\u20da\u20f2\u20dd\u20d8\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (PluginDescriptionFile) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToDescriptionType() {
        return MethodType.methodType(PluginDescriptionFile.class, Object.class);
    }

    /**
     * Cell 19, typed (Object) Iterator, returns the iterator that the entry loop in getAliases
     * advances through hasNext and nextEntry.
     */
    private static Iterator iterator(Object entries) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2009\u2000\u200d\u200b\u2008\u200c\u2006\u2009\u200a\u200a", objectToIteratorType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b1e\u0b28\u0b39",
                        "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(entries);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToIteratorType() {
        return MethodType.methodType(Iterator.class, Object.class);
    }

    /**
     * Cell 20, typed (Object) Set, is applied to the map from commandsMap; its result goes
     * straight to iterator.
     */
    private static Set entrySet(Object map) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u2001\u200d\u2007\u200a\u2009\u2007\u2004\u200a\u2009", objectToSetType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd4\u0bdf\u0bc5\u0bc3\u0bc8\u0be2\u0bd4\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20e7\u20d1\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(map);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToSetType() {
        return MethodType.methodType(Set.class, Object.class);
    }

    /**
     * Cell 21 supplies the map whose entries the loop walks.
     */
    private static Map commandsMap(Object description) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2004\u200d\u2005\u200c\u2008\u2001\u2001\u2008\u2004\u200a", objectToMapType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b09\u0b28\u0b3e\u0b2e\u0b3f\u0b24\u0b3d\u0b39\u0b24\u0b22\u0b23\u0b0b\u0b24\u0b21\u0b28",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f9\u20d5\u20c4\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(description);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 22 supplies the description that commandsMap reads.
     */
    private static PluginDescriptionFile descriptionOf(Object plugin)
    {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2006\u200a\u2003\u2009\u200e\u200d\u200d\u2007\u2005\u2001", objectToDescriptionType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd4\u0bc2\u0bd2\u0bc3\u0bd8\u0bc1\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f0\u20d1\u20c7\u20d7\u20c6\u20dd\u20c4\u20c0\u20dd\u20db\u20da\u20f2\u20dd\u20d8\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (PluginDescriptionFile) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 23, typed (Object) boolean; its result is the loop condition for the description
     * entries.
     */
    private static boolean hasNext(Object iterator) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u2009\u2007\u2009\u2008\u200f\u200b\u200f\u2003\u2003", objectToBooleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToBooleanType() {
        return MethodType.methodType(boolean.class, Object.class);
    }

    /**
     * Cell 24, typed (Object) Object. The loop casts each result to Map.Entry, so an element of
     * another class throws ClassCastException there.
     */
    private static Object nextEntry(Object iterator)
    {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u200f\u2000\u200a\u2009\u2002\u200c\u2006\u200d\u2009", objectToObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectToObjectType() {
        return MethodType.methodType(Object.class, Object.class);
    }

    /**
     * Cell 25; the loop's first test calls it with the entryName value cast to String.
     */
    private static PluginCommand getCommandNamed(Object plugin, String name)
    {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200a\u2009\u200a\u200b\u2003\u2001\u2004\u2008\u2004\u200a", objectStringToCommandType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(plugin, name);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 26, typed (Object) Object. Cells 26, 29, 34 and 37 share bootstrap arguments, and each
     * caller casts the result to String, so a non-String result throws ClassCastException at that
     * cast.
     */
    private static Object entryName(Object entry) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200a\u200b\u200b\u2005\u2002\u200d\u2005\u200b\u200c\u2002", objectToObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d\u0b69\u0b08\u0b23\u0b39\u0b3f\u0b34",
                        "\u0bd6\u0bd4\u0bc5\u0bfa\u0bd4\u0bc8",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(entry);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 27 performs the loop's second test: a null check on the list for the command from
     * getCommandFor.
     */
    private static List aliasesOf(Object command) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2001\u200d\u2007\u200a\u200e\u200c\u2008\u200d\u200b\u200c", objectToListType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bdd\u0bd8\u0bd0\u0bc2\u0bd4\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(command);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 28; its result is held in cmdObj only for the aliasesOf null check.
     */
    private static PluginCommand getCommandFor(Object plugin, String name)
    {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200e\u2004\u2001\u2002\u2007\u2008\u200c\u2006\u2007\u200e", objectStringToCommandType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(plugin, name);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 29 supplies the name passed to getCommandFor.
     */
    private static Object entryAlias(Object entry) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u200c\u2009\u2001\u200b\u200a\u200e\u2000\u200c\u2000", objectToObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d\u0b69\u0b08\u0b23\u0b39\u0b3f\u0b34",
                        "\u0bd6\u0bd4\u0bc5\u0bfa\u0bd4\u0bc8",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(entry);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 30, typed (Object, Predicate) boolean, decides whether the entry's label is added; the
     * predicate lambda calls matchesName with each alias and the key.
     */
    private static boolean anyMatch(Object stream, Predicate predicate) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200f\u2005\u2000\u2000\u200c\u2006\u200d\u2002\u2003\u2004", objectPredicateToBooleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20",
                        "\u0bd0\u0bdf\u0bc8\u0bfc\u0bd0\u0bc5\u0bd2\u0bd9",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20c6\u20d1\u20d0\u20dd\u20d7\u20d5\u20c0\u20d1\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(stream, predicate);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectPredicateToBooleanType() {
        return MethodType.methodType(boolean.class, Object.class, Predicate.class);
    }

    /**
     * Cell 31 streams the list from aliasListOf for anyMatch.
     */
    private static Stream streamOf(Object list) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2000\u200e\u2002\u2002\u2007\u2006\u200f\u2008\u2000\u200c", objectToStreamType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bc2\u0bc5\u0bc3\u0bd4\u0bd0\u0bdc",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 32 reads the list for the command that commandNamed returns.
     */
    private static List aliasListOf(Object command) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2002\u2003\u200c\u200d\u2005\u2007\u2009\u2000\u2009\u200c", objectToListType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bdd\u0bd8\u0bd0\u0bc2\u0bd4\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(command);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 33 is applied to the name from entryCommand.
     */
    private static PluginCommand commandNamed(Object plugin, String name)
    {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u2009\u2001\u2006\u2007\u2000\u2001\u2008\u2009\u2006", objectStringToCommandType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b21\u0b38\u0b2a\u0b24\u0b23\u0b63\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b07\u0b2c\u0b3b\u0b2c\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(plugin, name);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 34 supplies the name passed to commandNamed.
     */
    private static Object entryCommand(Object entry) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2000\u2008\u2002\u200a\u200d\u200d\u200b\u2007\u2009\u2003", objectToObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d\u0b69\u0b08\u0b23\u0b39\u0b3f\u0b34",
                        "\u0bd6\u0bd4\u0bc5\u0bfa\u0bd4\u0bc8",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(entry);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 35, typed (Object, Object) boolean, appends one label to the response; getAliases
     * ignores the boolean.
     */
    private static boolean add(Object list, Object item) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200a\u200d\u2000\u200f\u2007\u2006\u2009\u2000\u2002\u200c", twoObjectsToBooleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd0\u0bd5\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, item);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType twoObjectsToBooleanType() {
        return MethodType.methodType(boolean.class, Object.class, Object.class);
    }

    /**
     * Cell 36 has the same type and bootstrap arguments as toKey apart from the name string. It is
     * applied to each matching entry's label before that label is added.
     */
    private static String toKeyOf(Object label) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200b\u2001\u200c\u2009\u2001\u200f\u2005\u200d\u2007\u2001", objectToStringType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(label);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 37 supplies the label passed to toKeyOf.
     */
    private static Object entryLabel(Object entry) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200e\u2008\u2007\u2004\u2009\u200d\u2000\u200e\u200c\u2008", objectToObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d\u0b69\u0b08\u0b23\u0b39\u0b3f\u0b34",
                        "\u0bd6\u0bd4\u0bc5\u0bfa\u0bd4\u0bc8",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(entry);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 38, typed (Object) boolean. When it yields true, getAliases returns the response
     * without storing it.
     */
    private static boolean isEmpty(Object list) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2005\u200b\u2006\u2000\u2009\u2009\u200e\u2004\u200e\u200a", objectToBooleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd8\u0bc2\u0bf4\u0bdc\u0bc1\u0bc5\u0bc8", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 39, typed (Object, Object, Object) Object, stores the response under the key in the
     * memo map; getAliases discards its result.
     */
    private static Object put(Object map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2003\u2005\u2006\u2006\u200f\u200f\u2000\u2000\u2001\u2001", threeObjectsToObjectType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bc1\u0bc4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType threeObjectsToObjectType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * Cell 40, typed (Object, Consumer) void; getAliases(List) hands it the input list and the
     * appending lambda.
     */
    private static void forEach(Object list, Consumer consumer) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2002\u2006\u2004\u2004\u200b\u2005\u200b\u2000\u200a\u2004", objectConsumerToVoidType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd7\u0bde\u0bc3\u0bf4\u0bd0\u0bd2\u0bd9",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20f7\u20db\u20da\u20c7\u20c1\u20d9\u20d1\u20c6\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        // With a void target, invokeExact must stand as a statement; assigning or casting its
        // result would change the call's static return type and break the exact match.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(list, consumer);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectConsumerToVoidType() {
        return MethodType.methodType(void.class, Object.class, Consumer.class);
    }

    /**
     * Cell 41 appends each listFor result to the combined response and shares its bootstrap
     * arguments with cell 10.
     */
    private static boolean addAllItems(Object list, Collection<String> col) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u200c\u2000\u2006\u2008\u2005\u2009\u200e\u200a\u2006\u2008", objectCollectionToBooleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd0\u0bd5\u0bd5\u0bf0\u0bdd\u0bdd",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20dd\u20db\u20da\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, col);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 42, typed (String) List, passes 0 as the int bootstrap argument; getAliases(List) calls
     * it once per input element.
     */
    private static List listFor(String str) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2006\u200e\u200e\u2006\u200f\u200e\u2007\u2008\u2005\u2000", stringToListType(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b19\u0b22\u0b22\u0b21\u0b3e",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bdd\u0bd8\u0bd0\u0bc2\u0bd4\u0bc2",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(str);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType stringToListType() {
        return MethodType.methodType(List.class, String.class);
    }

    /**
     * Cell 43, typed (Object, String) boolean. The anyMatch predicate calls it with one alias and
     * the key cmd.
     */
    private static boolean matchesName(Object alias, String name) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2005\u2003\u2006\u2005\u2009\u200e\u2007\u200f\u200e\u2009", objectStringToBooleanType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(alias, name);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType objectStringToBooleanType() {
        return MethodType.methodType(boolean.class, Object.class, String.class);
    }

    /**
     * Cell 44, the last of the 45 slots, is mapped over the first source's aliases through the
     * method reference in getAliases.
     */
    private static String normalize(Object alias) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.createSite(bootstrap(), MethodHandles.lookup(),
                        "\u2003\u2008\u200a\u2002\u2001\u200d\u200c\u2007\u200e\u2000", objectToStringType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(alias);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    // Lazily resolved call sites and handles, one cell per call site
    private static final class Linkage {
        /**
         * There are 45 slots, indices 0 to 44, one per wrapper including bootstrap() at 1. A new
         * wrapper needs this size raised, because an index past the end throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(45);
        /**
         * Every keep call in this class passes either a value with a null error or a null value
         * with an error, so get() sees exactly one of the two.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The compare-and-set succeeds only while the slot is still null, and the following read
         * returns whatever is there. When two threads race, the loser drops its own Linkage and
         * both return the winner's. No code here changes a slot once it is set.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Throws the same cached error instance on every call, so a failed link is never retried
         * for that slot.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * args[2] is the MethodType each wrapper passes third. Example: if toKey's site came back
         * with target type (Object)Object rather than (Object)String, the equals test fails, the
         * WrongMethodTypeException is wrapped below, and cell 0 caches the resulting
         * BootstrapMethodError.
         */
        static Object createSite(MethodHandle bootstraper, Object... args) {
            try {
                // invokeWithArguments spreads the array into separate arguments and fits them to
                // the handle's type; the int each wrapper passes was already boxed to Integer when
                // the varargs array was built.
                Object result = bootstraper.invokeWithArguments(args);
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                // MethodType.equals compares the return type and every parameter type exactly, so
                // a site whose target differs in even one parameter is rejected here rather than
                // at invokeExact.
                if (!((CallSite) result).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                // Errors, including LinkageErrors thrown from inside the bootstrap, are rethrown
                // unchanged so the wrapper caches the original.
                throw error;
            } catch (Throwable t) {
                // Checked and runtime exceptions, including the two thrown just above, are
                // wrapped. BootstrapMethodError is a LinkageError, so the wrapper's catch stores
                // it in the cell.
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Accepts only a bootstrap handle that has at least two parameters and takes
         * MethodHandles.Lookup first, and rejects any other with BootstrapMethodError. Its result
         * is then passed through identity for the Class at args[2]; a result that cannot be
         * converted to that class throws, and the catch wraps that in BootstrapMethodError.
         */
        static Object createConstant(MethodHandle bootstraper, Object... args) {
            try {
                if (bootstraper.type().parameterCount() < 2 || bootstraper.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstraper.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Returns an existing LinkageError cause as it is. Otherwise it picks the subclass that
         * matches the exception type, defaulting to IncompatibleClassChangeError. Example: a
         * NoSuchMethodException from findStatic with no cause becomes a NoSuchMethodError carrying
         * its message, with the exception itself as the cause.
         */
        static LinkageError toError(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            LinkageError linkageError = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
                linkageError = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                linkageError = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                linkageError = new NoSuchFieldError(e.getMessage());
            // Each new error is built with a message only, so its cause is still unset and
            // initCause accepts it. The original cause is preferred, and the exception itself is
            // used when there is none.
            linkageError.initCause(e.getCause() == null ? e : e.getCause());
            return linkageError;
        }

        /**
         * T is inferred as RuntimeException at each call, so callers need no throws clause. At run
         * time the unchecked cast erases to Throwable, and the original object, checked or not, is
         * thrown unchanged. The method never returns; its return type only lets callers write
         * throw Linkage.rethrow(t).
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
