/*
 * Handles a player join by getting the plugin, its manager and a per-player record, then either
 * setting the event's join message to a translated text or passing a null message through a
 * separate call. Every helper reaches its target through a call site made by a static bootstrap
 * method handle on another class. The linked site, or the LinkageError raised while linking it, is
 * cached in one slot of a shared twelve-slot array. The first call to a helper links it, and later
 * calls reuse the cached site and call its target with invokeExact. A cached failure is never
 * replaced, so it is rethrown on every later call to that helper.
 */
package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;

@SuppressWarnings({"unchecked", "rawtypes"})
public class JoinerListener implements Listener {
    public JoinerListener() {
    }
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        JoinerManager joinerManager = getJoinerManager(getPlugin());
        JoinerPlayer joinerPlayer = getJoinerPlayer(joinerManager, getPlayer(event));
        Joiner joiner = findJoiner(joinerPlayer);
        if (joiner != null) {
            // getJoiner and findJoiner have the same type and differ only in the first string
            // given to the bootstrap, so each is linked and cached in its own slot (6 and 5).
            setJoinMessage(event, translate(getMessage(getJoiner(joinerPlayer), getJoinPlayer(event))));
        } else {
            // Uses a site of the same type as setJoinMessage, linked separately in slot 11, and
            // always passes a null message.
            clearJoinMessage(event, null);
        }
    }
    // Slot 0 caches the site for this call, whose expected type is (Object, Player) returning
    // JoinerPlayer. The site is built from the bootstrap handle, this class's lookup, a string,
    // that type, the integer 1 and three more strings: seven values in all, matching the
    // seven-parameter bootstrap type.
    private static JoinerPlayer getJoinerPlayer(Object manager, Player player) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            // A LinkageError here can come from site itself or from bootstrap() rethrowing its own
            // cached failure. Both are stored in this slot, so linking is not tried again.
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u200d\u2008\u200c\u2005\u200f\u2006\u200c\u200d\u2008\u2007", getJoinerPlayerType(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static argument types (Object, Player) and the JoinerPlayer
            // cast to match getJoinerPlayerType exactly. If either side is changed alone, the call
            // fails at run time with WrongMethodTypeException. linked.get() throws first if
            // linking failed.
            return (JoinerPlayer) ((CallSite) linked.get()).getTarget().invokeExact(manager, player);
        } catch (Throwable thrown) {
            // pass never returns and rethrows the target's throwable unchanged, checked or not.
            // The throw keyword only tells the compiler this path ends.
            throw Linkage.pass(thrown);
        }
    }
    // Slot 1 caches the bootstrap handle shared by every helper. It is a static method named
    // _____2 on CommandManager$ReflectionUtils$DataType, found through this class's lookup with
    // the type from bootstrapType.
    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup()
                        .findStatic(CommandManager$ReflectionUtils$DataType.class, "_____2", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure is turned into a LinkageError by failure. The callers'
                // LinkageError catch then stores it in their own slot as well.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Throws the cached error on every call if the lookup failed.
        return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapType() {
        // Seven Object parameters take the lookup, the string, the MethodType, the integer and the
        // three trailing strings that site passes. invokeWithArguments boxes the integer to fit.
        Class<?>[] params = new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, params);
    }
    private static MethodType getJoinerPlayerType() {
        // This descriptor is both the expected target type that site checks and the exact type
        // invokeExact is called with, so it must match the casts in getJoinerPlayer.
        Class<?>[] params = new Class[] { Object.class, Player.class };
        return MethodType.methodType(JoinerPlayer.class, params);
    }
    // Slot 2. The site's target takes the plugin as a plain Object and is cast to JoinerManager.
    // The argument stays typed Object so it matches getJoinerManagerType exactly.
    private static JoinerManager getJoinerManager(Object plugin) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u200c\u2001\u200a\u2005\u2006\u2002\u200d\u2007\u2003\u2005", getJoinerManagerType(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bfc\u0bd0\u0bdf\u0bd0\u0bd6\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (JoinerManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    private static MethodType getJoinerManagerType() {
        Class<?>[] params = new Class[] { Object.class };
        return MethodType.methodType(JoinerManager.class, params);
    }
    // Slot 3. This target takes no arguments, and this helper and translate are the only ones that
    // give 0 instead of 1 as the integer bootstrap argument.
    private static JoinerPlugin getPlugin() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u200f\u2000\u2003\u2007\u200d\u2002\u200a\u2007\u2007\u200e", getPluginType(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The empty argument list and the JoinerPlugin cast must match getPluginType for
            // invokeExact to succeed.
            return (JoinerPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    private static MethodType getPluginType() {
        Class<?>[] params = new Class[] { };
        return MethodType.methodType(JoinerPlugin.class, params);
    }
    // Slot 4. getJoinPlayer in slot 10 has the same type and the same trailing strings, and
    // differs only in its first string. The event parameter is typed Object so the call matches
    // the descriptor exactly.
    private static Player getPlayer(Object event) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u2005\u2006\u200a\u200a\u200a\u200d\u2001\u2008\u2009\u2003", getPlayerType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b07\u0b22\u0b24\u0b23\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(event);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    // Shared by getPlayer and getJoinPlayer: one Object in, Player out.
    private static MethodType getPlayerType() {
        Class<?>[] params = new Class[] { Object.class };
        return MethodType.methodType(Player.class, params);
    }
    // Slot 5. onJoin tests its result against null to choose between the two branches.
    private static Joiner findJoiner(Object joinerPlayer) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u200a\u2009\u2000\u200d\u2008\u200b\u200c\u200d\u2007\u2000", getJoinerType(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd2\u0bc5\u0bd8\u0bc7\u0bd4\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Joiner) ((CallSite) linked.get()).getTarget().invokeExact(joinerPlayer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    // Shared by findJoiner and getJoiner, so changing it changes the expected type of both sites.
    private static MethodType getJoinerType() {
        Class<?>[] params = new Class[] { Object.class };
        return MethodType.methodType(Joiner.class, params);
    }
    // Slot 6. Its result goes only to getMessage, as the first argument, which is typed Object.
    private static Joiner getJoiner(Object joinerPlayer) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u200f\u200d\u2005\u200e\u200b\u2009\u2004\u2008\u200d\u2005", getJoinerType(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd2\u0bc5\u0bd8\u0bc7\u0bd4\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Joiner) ((CallSite) linked.get()).getTarget().invokeExact(joinerPlayer);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    // Slot 7. The target returns void, so invokeExact is called as a plain statement with no cast,
    // which matches the void return in setJoinMessageType.
    private static void setJoinMessage(Object event, String message) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u2004\u2008\u2003\u200b\u2004\u2008\u2002\u2006\u200d\u2009", setJoinMessageType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b07\u0b22\u0b24\u0b23\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(event, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    // Shared by setJoinMessage and clearJoinMessage: Object and String in, nothing out.
    private static MethodType setJoinMessageType() {
        Class<?>[] params = new Class[] { Object.class, String.class };
        return MethodType.methodType(void.class, params);
    }
    // Slot 8. Its input is the String from getMessage, and its output is handed straight to
    // setJoinMessage.
    private static String translate(String text) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u2001\u200b\u200d\u200a\u2004\u200e\u200c\u2004\u2006\u2006", translateType(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd2\u0bde\u0bdd\u0bde\u0bc3",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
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
    private static MethodType translateType() {
        Class<?>[] params = new Class[] { String.class };
        return MethodType.methodType(String.class, params);
    }
    // Slot 9. Takes the joiner as Object and the joining player, and returns the text that
    // translate receives.
    private static String getMessage(Object joiner, Player player) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u200c\u200e\u2006\u2000\u2001\u2003\u2007\u200f\u2008\u2000", getMessageType(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(joiner, player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    private static MethodType getMessageType() {
        Class<?>[] params = new Class[] { Object.class, Player.class };
        return MethodType.methodType(String.class, params);
    }
    // Slot 10. Same type as getPlayer but a separate site. It is linked only on the branch where
    // findJoiner returned non-null.
    private static Player getJoinPlayer(Object event) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u200c\u200d\u2004\u200f\u200a\u2008\u2008\u2003\u200c\u2001", getPlayerType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b07\u0b22\u0b24\u0b23\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(event);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    // Slot 11, the last index the array holds. The message parameter is kept in the signature so
    // the call matches setJoinMessageType, even though onJoin always passes null.
    private static void clearJoinMessage(Object event, String message) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrap(), MethodHandles.lookup(),
                        "\u2004\u2006\u2000\u2008\u200a\u2006\u200b\u2008\u200f\u2008", setJoinMessageType(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b07\u0b22\u0b24\u0b23\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(event, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Per-index cache of a linked call site (or the error raised while linking it).
    private static final class Linkage {
        /**
         * Each index from 0 to 11 belongs to one helper, and index 1 holds the bootstrap handle,
         * so all twelve slots are in use. A new helper needs a larger array and a free index.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
        /**
         * Holds the linked CallSite, or the bootstrap MethodHandle in slot 1. It is null whenever
         * error is set.
         */
        final Object value;
        /**
         * Non-null only for a failed link. get() rethrows it each time it is called.
         */
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        /**
         * Only the first value stored in a slot is kept. If two threads both find slot 7 empty and
         * each build a site, the first compareAndSet wins, the second fails, and both return the
         * winner's Linkage, so every caller uses the same site.
         */
        static Linkage keep(int cellIndex, Object v, LinkageError err) {
            cells.compareAndSet(cellIndex, null, new Linkage(v, err));
            return cells.get(cellIndex);
        }
        Object get() {
            // The stored error is thrown again rather than wrapped, so callers see the
            // LinkageError raised at link time.
            if (error != null) throw error;
            return value;
        }
        /**
         * Calls the bootstrap with the seven values, then checks that the result is a CallSite
         * whose target type equals args[2], the MethodType the caller expects. For example, a site
         * returning Object where JoinerPlayer is expected fails the equals check.
         */
        static Object site(MethodHandle boot, Object... args) {
            try {
                Object callSite = boot.invokeWithArguments(args);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                MethodType targetType = ((CallSite) callSite).getTarget().type();
                if (!targetType.equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        static Object constant(MethodHandle boot, Object... args) {
            try {
                MethodType bt = boot.type();
                if (bt.parameterCount() < 2 || bt.parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                MethodHandle identity = MethodHandles.identity((Class<?>) args[2]);
                Object value = boot.invokeWithArguments(args);
                return identity.invoke(value);
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        /**
         * Turns a reflective exception into a LinkageError. If the cause is already a
         * LinkageError, that cause is returned unchanged.
         */
        static LinkageError failure(ReflectiveOperationException roe) {
            if (roe.getCause() instanceof LinkageError) {
                return (LinkageError) roe.getCause();
            }
            // The default is IncompatibleClassChangeError. At most one of the three checks below
            // can replace it, because the three exception types are unrelated.
            LinkageError le = new IncompatibleClassChangeError(roe.getMessage());
            if (roe instanceof IllegalAccessException) {
                le = new IllegalAccessError(roe.getMessage());
            }
            if (roe instanceof NoSuchMethodException) {
                le = new NoSuchMethodError(roe.getMessage());
            }
            if (roe instanceof NoSuchFieldException) {
                le = new NoSuchFieldError(roe.getMessage());
            }
            // The cause is the original cause if there is one, otherwise the exception itself. For
            // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            le.initCause(roe.getCause() == null ? roe : roe.getCause());
            return le;
        }
        /**
         * T is inferred as RuntimeException at each call, so the unchecked cast lets a checked
         * throwable leave methods that declare none. The method always throws, and its return type
         * exists only so callers can write throw pass(...).
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
