package ru.rendavik.player.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.citizensnpcs.api.npc.MetadataStore;
import net.citizensnpcs.api.trait.Trait;

import org.bukkit.Location;
import org.bukkit.command.CommandExecutor;

import ru.rendavik.player.Manager;

/**
 * Command handler whose method calls all go through the cached call sites below. Each site$N
 * method reads and fills cell N+1: site$16 uses 17 and site$27 uses 28. Every site needs its own
 * cell, because reusing a number would hand one method another method's linked target.
 */
public class PPCommand implements CommandExecutor
{

    // Each site$ method links its call site on first use and caches it, or caches the linkage failure.
    private static void site$16(final Object receiver, final String first, final Object second) {
        // Whatever is cached for cell 17 is used without relinking. A cached failure is used the
        // same way, so a site that failed to link keeps failing on every call until the cell is
        // cleared.
        Linkage$ linked = Linkage$.cells.get(17);
        // Nothing guards the gap between this lookup and keep(). Two threads can both link the
        // same site, and the method continues with whatever keep() returns for the cell.
        if (linked == null) {
            try {
                linked = Linkage$.keep(17,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200a\u2000\u200b\u2000\u2001\u2007\u200a\u200b\u200e", type$13(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b00\u0b28\u0b39\u0b2c\u0b29\u0b2c\u0b39\u0b2c\u0b1e\u0b39\u0b22\u0b3f\u0b28",
                        "\u0bc2\u0bd4\u0bc5\u0be1\u0bd4\u0bc3\u0bc2\u0bd8\u0bc2\u0bc5\u0bd4\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                // Only LinkageError is cached as a failure. Any other exception from site() leaves
                // the cell empty, so the next call tries to link again.
                linked = Linkage$.keep(17, null, error);
            }
        }
        // get() yields the CallSite on success. For a cell that holds a LinkageError, it is
        // expected to raise that error inside this try so that pass() handles it.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            // pass() turns the Throwable that invokeExact declares into something this method can
            // throw without declaring it. Exceptions from the target therefore reach the caller
            // through pass().
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The MethodType must match site$16's invokeExact call exactly: (Object, String, Object)
     * returning void. Changing a parameter here without changing the call, or the reverse, throws
     * WrongMethodTypeException at call time.
     */
    private static MethodType type$13() {
        final Class<?>[] parameters = {Object.class, String.class, Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The third argument to site() is 1 in every method whose first parameter is an Object
     * receiver. It is 0 in site$18 and site$26, which take no such receiver.
     */
    private static MetadataStore site$17(final Object receiver) {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2009\u2008\u200f\u2006\u2004\u200e\u2006\u200e\u2005", type$14(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd5\u0bd0\u0bc5\u0bd0",
                        "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20f9\u20d1\u20c0\u20d5\u20d0\u20d5\u20c0\u20d5\u20e7\u20c0\u20db\u20c6\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }
        try {
            // The cast is part of the invokeExact signature. It must stay MetadataStore to match
            // type$14's return type, and casting to Object instead would fail the exact type
            // match.
            return (MetadataStore) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$14() {
        final Class<?>[] parameters = {Object.class};
        return MethodType.methodType(MetadataStore.class, parameters);
    }

    /**
     * This site returns the boxed Boolean, not boolean, to match type$15. Callers that unbox the
     * result get a NullPointerException if the target returns null.
     */
    private static Boolean site$18(final boolean value) {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2009\u2004\u2003\u2007\u2002\u200c\u200e\u2008\u2003", type$15(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b0f\u0b22\u0b22\u0b21\u0b28\u0b2c\u0b23",
                        "\u0bc7\u0bd0\u0bdd\u0bc4\u0bd4\u0bfe\u0bd7",
                        "\u209c\u20ee\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f6\u20db\u20db\u20d8\u20d1\u20d5\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }
        try {
            // The argument is passed as a primitive boolean, so the call type (boolean)Boolean
            // matches type$15 with no boxing at the call.
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$15() {
        final Class<?>[] parameters = {boolean.class};
        return MethodType.methodType(Boolean.class, parameters);
    }

    /**
     * The argument is declared Location rather than Object because type$16 names Location.class. A
     * wider static type here would break the exact match.
     */
    private static boolean site$19(final Object receiver, final Location location) {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2000\u2001\u200d\u2008\u2004\u2005\u200d\u2004\u2002", type$16(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bc2\u0bc1\u0bd0\u0bc6\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }
        try {
            // The (boolean) cast makes the call's return type primitive boolean, matching type$16.
            // Using (Boolean) would not match.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, location);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$16() {
        final Class<?>[] parameters = {Object.class, Location.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * site$20 and site$27 share type$17 but keep separate cells, 21 and 28, so each is linked and
     * cached on its own.
     */
    private static Location site$20(final Object receiver) {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2008\u200b\u200f\u2006\u2009\u200d\u200d\u200e", type$17(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfd\u0bde\u0bd2\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$17() {
        final Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Location.class, parameters);
    }

    /**
     * The raw Class parameter matches Class.class in type$18. Adding a generic argument does not
     * change the erased call type.
     */
    private static void site$21(final Object receiver, final Class type) {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200a\u2007\u200a\u200a\u200d\u200d\u2005\u2005\u200f", type$18(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd0\u0bd5\u0bd5\u0be5\u0bc3\u0bd0\u0bd8\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20d8\u20d5\u20c7\u20c7\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, type);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$18() {
        final Class<?>[] parameters = {Object.class, Class.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void site$22(final Object receiver, final boolean value) {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200d\u200a\u2005\u2003\u200b\u2005\u200a\u200b\u2007", type$19(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b39\u0b3f\u0b2c\u0b24\u0b39\u0b63\u0b01\u0b22\u0b22\u0b26\u0b0e\u0b21\u0b22\u0b3e\u0b28",
                        "\u0bc2\u0bd4\u0bc5\u0be3\u0bd4\u0bd0\u0bdd\u0bd8\u0bc2\u0bc5\u0bd8\u0bd2\u0bfd\u0bde\u0bde\u0bda\u0bd8\u0bdf\u0bd6",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$19() {
        final Class<?>[] parameters = {Object.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * site$23 and site$25 share type$20 and identical name arguments apart from the first string,
     * but use cells 24 and 26. They are linked independently.
     */
    private static Trait site$23(final Object receiver, final Class type) {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2001\u200d\u2004\u200a\u200b\u2002\u200c\u200d\u200d", type$20(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0be5\u0bc3\u0bd0\u0bd8\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20d8\u20d5\u20c7\u20c7\u208f\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20c0\u20c6\u20d5\u20dd\u20c0\u209b\u20e0\u20c6\u20d5\u20dd\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }
        try {
            // The result is cast to Trait to match type$20. A target that returns some other
            // object type fails with ClassCastException through pass().
            return (Trait) ((CallSite) linked.get()).getTarget().invokeExact(receiver, type);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$20() {
        final Class<?>[] parameters = {Object.class, Class.class};
        return MethodType.methodType(Trait.class, parameters);
    }

    /**
     * Links through type$1. Its result is cast to boolean, so type$1 must return primitive boolean
     * with a single Object parameter, or the call fails at call time.
     */
    private static boolean site$24(final Object receiver) {
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u200c\u200f\u2000\u2000\u200a\u2006\u2006\u2004\u2003", type$1(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b39\u0b3f\u0b2c\u0b24\u0b39\u0b63\u0b01\u0b22\u0b22\u0b26\u0b0e\u0b21\u0b22\u0b3e\u0b28",
                        "\u0bc5\u0bde\u0bd6\u0bd6\u0bdd\u0bd4", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Trait site$25(final Object receiver, final Class type) {
        Linkage$ linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2002\u200f\u2008\u2004\u2005\u2007\u2004\u2006\u2002", type$20(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0be5\u0bc3\u0bd0\u0bd8\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20d8\u20d5\u20c7\u20c7\u208f\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20c0\u20c6\u20d5\u20dd\u20c0\u209b\u20e0\u20c6\u20d5\u20dd\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }
        try {
            return (Trait) ((CallSite) linked.get()).getTarget().invokeExact(receiver, type);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This site takes no arguments and passes 0 to site(). The empty invokeExact() call requires
     * the linked type, type$4, to have no parameters and to return Manager.
     */
    private static Manager site$26() {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200c\u200c\u2006\u200c\u2004\u200b\u2008\u200e\u200d", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }
        try {
            // invokeExact() is called with no arguments. Its result must be cast to Manager
            // exactly, since any other cast changes the call's return type.
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Location site$27(final Object receiver) {
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2000\u2006\u200c\u2008\u2007\u200e\u2008\u200d\u200c", type$17(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfd\u0bde\u0bd2\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
