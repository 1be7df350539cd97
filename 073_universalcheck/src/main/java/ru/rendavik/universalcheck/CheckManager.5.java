package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Bukkit listener whose site$ helpers each forward one call to a target linked at runtime through
 * Linkage$. Each helper caches its link in its own cell.
 */
public class CheckManager implements Listener {

    // Each call site is linked on first use and cached by its index; a failed link is rethrown on every call.
    private static boolean site$44(String value) {
        // The cell index is always one above the helper's suffix: site$44 uses cell 45 and site$59
        // uses cell 60. Every helper must keep a distinct index. A shared index would hand one
        // helper another's cached call site, and invokeExact would then fail on the type mismatch.
        Linkage$ linked = Linkage$.cells.get(45);
        // Nothing holds a lock between this lookup and keep. Two first calls made at the same time
        // may both link. Each then uses whatever keep returns.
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
                // The error is stored in place of a call site, so the next call finds a non-null
                // cell and does not try to link again.
                linked = Linkage$.keep(45, null, error);
            }
        }
        try {
            // invokeExact needs the static types here to match type$19, which is (String)boolean,
            // exactly. Widening the argument to Object or dropping the boolean cast throws
            // WrongMethodTypeException at run time instead of failing to compile.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            // Any Throwable from the target, checked ones included, goes through Linkage$.pass.
            // The throw compiles only because pass returns a Throwable type.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * A new MethodType is built on each call, but a helper only calls this while linking, because
     * later calls take the cached cell.
     */
    private static MethodType type$19() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * This is the only helper with two reference parameters. For invokeExact to accept these
     * static types, type$8 must describe (Object, Player)boolean.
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
            // The receiver stays typed as Object here. Passing a narrower static type would no
            // longer match the linked type.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The (Player) cast below makes invokeExact require type$18 to return Player for a single
     * Object parameter. site$56 links against the same type in its own cell 57.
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
            // The cast is part of the call's type under invokeExact, not a later conversion.
            // Changing it to a supertype breaks the match.
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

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
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shared by site$47 and site$48, which link to separate cells (48 and 49) and so each resolve
     * their own target.
     */
    private static MethodType type$20() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Location.class, parameters);
    }

    /**
     * Same shape as site$47, but a separate cell means it links and caches on its own. A link
     * failure here does not affect site$47.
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
     * One of seven double-returning helpers built on type$21. Each has its own cell, 50 through 55
     * and 58 through 59, even where the link arguments look alike.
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
            // The primitive cast (double) must stay primitive. Casting to Double would ask
            // invokeExact for an Object-returning type and fail.
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Return type double matches the primitive casts in site$49 through site$54, site$57 and
     * site$58. Changing it here means changing every one of those casts.
     */
    private static MethodType type$21() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(double.class, parameters);
    }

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
     * The boolean cast below requires type$3 to be (Object)boolean for invokeExact to succeed.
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
     * The call's result is discarded as a statement, so invokeExact treats it as returning void.
     * That matches type$22 only while type$22 stays void.
     */
    private static void site$59(Object receiver, boolean flag) {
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
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, flag);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The parameter order, Object then boolean, must match the argument order in site$59. Swapping
     * either side breaks the exact match.
     */
    private static MethodType type$22() {
        Class<?>[] parameters = {Object.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }
}
