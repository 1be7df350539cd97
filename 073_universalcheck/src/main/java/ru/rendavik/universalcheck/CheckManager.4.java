package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.Iterator;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * A Bukkit listener whose private static site$ helpers each wrap one call that is linked at run
 * time through Linkage$ and then dispatched through the linked call site's target.
 */
public class CheckManager implements Listener {

    // Each site links its call site once, caches it by index in Linkage$, then invokes its target.
    private static boolean site$29(Object target, Object argument) {
        // Each site reads its own cell, and here site$N uses index N plus one. Giving two sites
        // the same index would make one of them invoke the other's target with the wrong method
        // type.
        Linkage$ linked = Linkage$.cells.get(30);
        // Linking happens only while the cell reads null. Once keep has returned a cell, later
        // calls go straight to the invoke below.
        if (linked == null) {
            try {
                // The method type passed here, type$7, must equal the static signature used by
                // invokeExact below, (Object, Object) returning boolean. Otherwise the call throws
                // WrongMethodTypeException.
                linked = Linkage$.keep(30,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200c\u2002\u200b\u2001\u2004\u200f\u2002\u2005\u2004", type$7(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2\u0bfa\u0bd4\u0bc8",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                // A LinkageError raised while linking is handed to keep in place of a call site
                // and is not thrown from this block. Whatever the cell then yields is cast to
                // CallSite below.
                linked = Linkage$.keep(30, null, error);
            }
        }
        try {
            // invokeExact matches the exact static types, so the boolean cast is part of the
            // call's signature. Widening it to Object, or changing the parameter types, breaks the
            // match with type$7.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            // These helpers declare no checked exceptions, so the value returned by pass must be
            // an unchecked type for this throw to compile. Every Throwable from the target,
            // checked or not, leaves through it.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shares type$6 and its constants with site$42 but keeps a separate cell at index 31. The two
     * sites link independently.
     */
    private static String site$30(Object target) {
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u200e\u2004\u200f\u200b\u2001\u200c\u200c\u2000\u2007", type$6(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(31, null, error);
            }
        }
        try {
            // The String cast fixes the return type that invokeExact checks against type$6.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shares type$11 and its constants with site$41, but is cached in cell 32 instead of 42.
     */
    private static Object site$31(Object target, Object argument) {
        Linkage$ linked = Linkage$.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage$.keep(32,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200f\u2006\u2008\u2009\u2004\u200f\u2002\u2005\u200c", type$11(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd6\u0bd4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(32, null, error);
            }
        }
        try {
            // The Object cast is required. Without it the call is not an assignment context of
            // type Object, and the exact match against type$11's return type would not line up.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The call site is typed by type$1, so its target must return Iterator from a single Object
     * argument.
     */
    private static Iterator site$32(Object collection) {
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200e\u200d\u2002\u2006\u2003\u200f\u2005\u2004\u200b", type$1(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b0e\u0b22\u0b21\u0b21\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(33, null, error);
            }
        }
        try {
            // A null result from the target is returned as is. Callers iterating it must handle
            // that themselves.
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(collection);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cached in cell 34 and typed by type$17, declared just below, so the target is (Object)
     * returning Collection.
     */
    private static Collection site$33(Object object) {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2007\u2008\u2004\u200a\u2007\u2004\u2005\u2001\u2008", type$17(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bc7\u0bd0\u0bdd\u0bc4\u0bd4\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f7\u20db\u20d8\u20d8\u20d1\u20d7\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Builds (Object)Collection for site$33. Changing either class here requires the same change
     * to that site's cast and parameter.
     */
    private static MethodType type$17() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Collection.class, parameters);
    }

    /**
     * The target takes one Object and returns boolean under type$3.
     */
    private static boolean site$34(Object object) {
        Linkage$ linked = Linkage$.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage$.keep(35,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200b\u200d\u200e\u2007\u2008\u200c\u200c\u2004\u2008", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(35, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The target takes one Object and returns Object under type$4.
     */
    private static Object site$35(Object object) {
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200b\u200d\u2004\u2008\u200d\u200c\u2001\u200e\u200f", type$4(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(36, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$36, site$37 and site$40 all use type$13, a single Object argument with no result. Their
     * invokeExact calls therefore carry no cast.
     */
    private static void site$36(Object object) {
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2001\u200d\u200f\u2005\u2007\u200b\u2001\u2004\u200c", type$13(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26",
                        "\u0bd2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(37, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$37(Object object) {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2000\u2008\u2009\u2008\u2007\u2008\u200c\u2000\u200f", type$13(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd2\u0bdd\u0bd4\u0bd0\u0bc3", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The second parameter is statically Player, not Object. type$8 must declare exactly (Object,
     * Player) returning boolean, or invokeExact fails.
     */
    private static boolean site$38(Object object, Player player) {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200c\u2005\u200d\u2003\u2003\u200c\u200a\u2002\u200e", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }
        try {
            // Passing player as Player keeps the call descriptor as (Object, Player)boolean.
            // Widening it to Object would no longer match type$8.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(object, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shares type$18 and its constants with site$43 but uses cell 40 instead of 44.
     */
    private static Player site$39(Object object) {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2009\u2001\u200b\u2004\u200f\u2000\u2006\u2005\u2006", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b1c\u0b38\u0b24\u0b39\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Builds (Object)Player for site$39 and site$43. Both sites cast their result to Player, so
     * this return type must stay Player.
     */
    private static MethodType type$18() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Player.class, parameters);
    }

    private static void site$40(Object object) {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2000\u2004\u2001\u200f\u2003\u200c\u200b\u200d\u2006", type$13(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26",
                        "\u0bdd\u0bd4\u0bd0\u0bc7\u0bd4", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same type and constants as site$31, held in its own cell at index 42.
     */
    private static Object site$41(Object object, Object argument) {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2008\u2005\u200b\u2008\u2001\u2002\u2008\u2000\u200b", type$11(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d",
                        "\u0bd6\u0bd4\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object, argument);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same type and constants as site$30, held in its own cell at index 43.
     */
    private static String site$42(Object object) {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2005\u200b\u200a\u200d\u2001\u2009\u2000\u200e\u2005", type$6(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same type and constants as site$39, held in its own cell at index 44.
     */
    private static Player site$43(Object object) {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2008\u2006\u200f\u2009\u200f\u2006\u2000\u200d\u2003", type$18(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b1c\u0b38\u0b24\u0b39\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
