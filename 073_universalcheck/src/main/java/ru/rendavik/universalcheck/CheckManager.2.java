package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

/**
 * The shown members are private static call sites. Each site$N reads and writes only its own cell,
 * index N + 1, so site$1 uses cell 2 and site$13 uses cell 14. Two sites must never share an
 * index, or one would run the other's cached target.
 */
public class CheckManager implements Listener {

    // Each site links its call target on first use, caches it in Linkage$.cells and then invokes it.

    private static List site$1(String argument) {
        // This index must match both keep calls below. If they differed, the cell read here would
        // stay empty, and every call would link again.
        Linkage$ linked = Linkage$.cells.get(2);
        // The check is not locked. Two threads can both find the cell empty and both link. Each
        // call then uses whatever its own keep returned.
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
            // invokeExact needs the cast and the argument types to match type$2 exactly: List
            // returned, String passed. Changing either cast or parameter type throws
            // WrongMethodTypeException at run time, not a compile error.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            // pass's result is thrown, so the compiler can see this method never falls through
            // without a return.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This builds a new MethodType each time it is called, but it is only reached when a cell is
     * still empty. It must describe the same types that site$1 passes to invokeExact.
     */
    private static MethodType type$2() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(List.class, parameters);
    }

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
            // The primitive boolean cast is part of the exact call type. Casting to Boolean would
            // ask for a boxed return and no longer match type$3.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$3() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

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
            // This Object cast looks redundant, but invokeExact takes its return type from the
            // cast. Without it, the call is typed as Object anyway. Any narrower cast would break
            // the match with type$4.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$4() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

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
            return (PotionEffectType) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$5() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(PotionEffectType.class, parameters);
    }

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
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$6() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * There are two Object arguments and a boolean result. Their order here must match the order
     * in type$7, because invokeExact does not reorder or convert arguments.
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

    private static MethodType type$7() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * The second parameter is typed Player, not Object, and type$8 lists Player.class in that
     * position. Widening this parameter to Object would make the call fail to match.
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
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$8() {
        Class<?>[] parameters = {Object.class, Player.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * This is the only three-argument site. It needs type$9's three Object parameters and its
     * Object result.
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

    private static MethodType type$9() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * site$9, site$10 and site$13 pass the same arguments to site apart from the name string, and
     * all use type$6. They still keep separate cells: 10, 11 and 14. So each one links and caches
     * on its own first call.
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
            return (BukkitTask) ((CallSite) linked.get()).getTarget().invokeExact(first, plugin, firstLong, secondLong);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Parameter order is Object, Plugin, long, long, and the return type is BukkitTask. Any change
     * here must be mirrored in site$11's signature, its cast and its invokeExact arguments.
     */
    private static MethodType type$10() {
        Class<?>[] parameters = {Object.class, Plugin.class, long.class, long.class};
        return MethodType.methodType(BukkitTask.class, parameters);
    }

    /**
     * site$12 has the same shape as site$6 except for the result. site$12 returns Object through
     * type$11, while site$6 returns boolean through type$7. That is why they cannot share a type
     * method.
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

    private static MethodType type$11() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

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
}
