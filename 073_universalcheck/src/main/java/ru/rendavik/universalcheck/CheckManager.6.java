package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Each helper owns one cell index, 73 through 84, and no two helpers share one. Copying a helper
 * without giving it a fresh index would make it reuse another helper's cached call site.
 */
public class CheckManager implements Listener {

    // Each site links its call site once, caches it (or the linkage error) by index, then invokes it.
    private static CheckPlugin site$72() {
        // The cell index is always one above the method's suffix: site$72 uses 73 and site$83 uses
        // 84. The get and both keep calls must name the same index, or the site is relinked on
        // every call.
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                // If two callers find the cell empty at the same time, both link. Each one then
                // invokes whatever keep returns, not its own result.
                linked = Linkage$.keep(73,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2005\u200f\u200e\u2009\u200a\u2008\u200f\u2004\u200b", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20d7\u20dc\u20d1\u20d7\u20df\u209b\u20f7\u20dc\u20d1\u20d7\u20df\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                // A failed link is cached in the cell like a successful one, so later calls skip
                // linking. What they then see depends on linked.get().
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            // invokeExact takes its type from the cast and the argument types written here. For
            // this site that is ()CheckPlugin, which must match type$12 exactly or the call throws
            // WrongMethodTypeException.
            return (CheckPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            // invokeExact declares Throwable, so the catch is required. Writing throw before the
            // call tells the compiler the method cannot fall through without a return.
            throw Linkage$.pass(t);
        }
    }

    /**
     * The parameter is declared Object rather than Player because the exact-invoke type is built
     * from static types. site$73, site$77 and site$81 all use type$22 with (Object, boolean) and
     * no result, so a change to type$22 affects all three.
     */
    private static void site$73(Object player, boolean flag) {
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
        // There is no cast and no assignment here, so the call's return type is void. Assigning
        // the result would change the type and break the match with type$22.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, flag);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * site$74, site$78 and site$82 all use type$19 with a single String argument and a boolean
     * result.
     */
    private static boolean site$74(String s) {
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
            // The cast must be to primitive boolean. Casting to Boolean would make the call's
            // return type Boolean and fail the exact type check.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(s);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * site$75 and site$79 both use type$8 and take an Object followed by a Player. Passing the
     * player as Object would no longer match that type.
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
     * site$76 and site$80 both use type$18 with one Object argument and a Player result.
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
            // The Player cast is part of the exact call type, not a separate conversion. Casting
            // to a wider type such as HumanEntity would fail the exact type check.
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(context);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static void site$77(Object context, boolean flag) {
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
            ((CallSite) linked.get()).getTarget().invokeExact(context, flag);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$78(String s) {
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
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(s);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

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

    private static void site$81(Object context, boolean flag) {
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
            ((CallSite) linked.get()).getTarget().invokeExact(context, flag);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$82(String s) {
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
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(s);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This is the only site with a HumanEntity result, and it is the only user of type$26 shown
     * here.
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
            // The HumanEntity cast and the Object argument together form (Object)HumanEntity. This
            // must equal what type$26 builds.
            return (HumanEntity) ((CallSite) linked.get()).getTarget().invokeExact(context);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This builds (Object)HumanEntity afresh on each call. The parameter array and return class
     * must stay in step with the cast and argument in site$83.
     */
    private static MethodType type$26() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(HumanEntity.class, parameters);
    }
}
