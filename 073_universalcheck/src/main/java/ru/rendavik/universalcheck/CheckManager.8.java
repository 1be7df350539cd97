package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.projectiles.ProjectileSource;

public class CheckManager implements Listener {

    /**
     * Links its call site once, on first use, with type$27() as the required type. Later calls
     * reuse the cached cell.
     */
    private static Entity site$97(final Object projectileCandidate) {
        Linkage$ linked = Linkage$.cells.get(98);
        // A null cell means nothing has been stored yet. A racing thread may also link it, but
        // keep() makes both use the same entry.
        if (linked == null) {
            try {
                linked = Linkage$.keep(98,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200f\u2004\u200b\u200d\u2001\u2006\u200d\u200b\u2000", type$27(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                // A failed link is cached rather than retried, so every later call through this
                // cell rethrows the same LinkageError from get().
                linked = Linkage$.keep(98, null, error);
            }
        }
        try {
            // The Object argument and the Entity cast form the exact call type that invokeExact
            // matches against the target. site() has already checked that target against
            // type$27(), so changing either side here fails with WrongMethodTypeException.
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(projectileCandidate);
        } catch (Throwable thrown) {
            // Rethrows target exceptions and a cached LinkageError unchanged, without wrapping.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links against type$8(). The boolean result and the (Object, Player) arguments must match it
     * exactly for invokeExact.
     */
    private static boolean site$98(final Object playerCandidate, final Player shooter) {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2006\u200f\u200e\u2004\u2000\u200c\u2005\u200b\u200a", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(playerCandidate, shooter);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links against type$22(). The call has no result, so the invokeExact expression is used as a
     * statement with no cast.
     */
    private static void site$99(final Object entityCandidate, final boolean value) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2004\u200c\u200a\u2003\u2000\u2009\u200a\u2006\u200d", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Entity site$100(final Object projectileCandidate) {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2008\u2005\u2005\u200a\u200a\u2008\u200b\u2000\u2007", type$27(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0bf5\u0bd0\u0bdc\u0bd0\u0bd6\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        try {
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(projectileCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$101(final Object playerCandidate, final Player shooter) {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage$.keep(102,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2008\u2006\u2009\u2001\u200b\u2003\u200f\u2009\u2004", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(102, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(playerCandidate, shooter);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$102(final Object entityCandidate, final boolean value) {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u200d\u2001\u2004\u2003\u2005\u200c\u200a\u2001", type$22(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                        "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                        "\u209c\u20ee\u209d\u20e2"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static ProjectileSource site$103(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200a\u200d\u200a\u200f\u2006\u200c\u2008\u2007\u2007", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b3f\u0b22\u0b27\u0b28\u0b2e\u0b39\u0b24\u0b21\u0b28",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bd9\u0bde\u0bde\u0bc5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        try {
            // The ProjectileSource cast is part of the exact call type checked against type$28().
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * One Object parameter returning ProjectileSource. This must match the casts and arguments in
     * the site methods that pass this type, or invokeExact fails.
     */
    private static MethodType type$28() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(ProjectileSource.class, parameters);
    }

    private static ProjectileSource site$104(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200d\u200b\u2000\u200b\u200b\u200d\u2003\u2005\u2002", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b3f\u0b22\u0b27\u0b28\u0b2e\u0b39\u0b24\u0b21\u0b28",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bd9\u0bde\u0bde\u0bc5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        try {
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Entity site$105(final Object projectileCandidate) {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u2009\u2009\u2004\u2008\u2006\u200f\u2009\u200c\u200f", type$27(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b19\u0b03\u0b19\u0b1d\u0b3f\u0b24\u0b20\u0b28\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        try {
            return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(projectileCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static ProjectileSource site$106(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u200a\u200a\u200e\u2002\u2009\u2009\u2009\u2001\u200e", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b0c\u0b3f\u0b28\u0b2c\u0b08\u0b2b\u0b2b\u0b28\u0b2e\u0b39\u0b0e\u0b21\u0b22\u0b38\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        try {
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static ProjectileSource site$107(final Object entityCandidate) {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200d\u200d\u200b\u2009\u2001\u2001\u2005\u200c\u200f", type$28(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b0c\u0b3f\u0b28\u0b2c\u0b08\u0b2b\u0b2b\u0b28\u0b2e\u0b39\u0b0e\u0b21\u0b22\u0b38\u0b29",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bde\u0bc4\u0bc3\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20c7\u209b\u20e4\u20c6\u20db\u20de\u20d1\u20d7\u20c0\u20dd\u20d8\u20d1\u20e7\u20db\u20c1\u20c6\u20d7\u20d1\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        try {
            return (ProjectileSource) ((CallSite) linked.get()).getTarget().invokeExact(entityCandidate);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Caches each linked call site (or its linkage failure) in a numbered cell.
    private static final class Linkage$ {

        /**
         * Holds 109 cells, indexes 0 to 108. A site method using an index of 109 or more throws
         * IndexOutOfBoundsException. Each index must belong to exactly one site method, or two
         * methods would share one call site.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<Linkage$>(109);
        final Object value;
        final LinkageError error;

        Linkage$(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * First writer wins: when two threads link the same cell at once, only one result is
         * stored and both go on with that stored entry, so every caller of an index shares one
         * call site. A failure stored first is likewise never replaced by a later success.
         */
        static Linkage$ keep(final int index, final Object value, final LinkageError error) {
            cells.compareAndSet(index, null, new Linkage$(value, error));
            return cells.get(index);
        }

        /**
         * Each call rethrows the stored error, so a failed cell fails the same way on every call.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The varargs are passed to the bootstrap in order: lookup, name, type, then the remaining
         * constants.
         */
        static Object site(final MethodHandle bootstrap, Object... bsmArgs) {
            try {
                final Object value = bootstrap.invokeWithArguments(bsmArgs);
                // The bootstrap result is used only as a CallSite, so any other result is rejected
                // before it is cached.
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // invokeExact in the site methods requires the target type to equal the type
                // passed at bsmArgs[2] exactly. Checking it here turns a mismatch into a cached
                // BootstrapMethodError instead of a failure at each invocation.
                if (!((CallSite) value).getTarget().type().equals(bsmArgs[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex2) {
                throw new BootstrapMethodError(ex2);
            }
        }

        /**
         * Bootstraps a value instead of a call site. bsmArgs[2] must be a Class, which the result
         * is converted to.
         */
        static Object constant(final MethodHandle bootstrap, final Object... bsmArgs) {
            try {
                // Requires a bootstrap that takes a Lookup first and at least two parameters in
                // all. Any other shape is a BootstrapMethodError.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The identity handle's invoke applies the usual invoke conversions to the
                // bootstrap result. A result that does not fit bsmArgs[2] throws, and the throw is
                // reported as a BootstrapMethodError.
                return MethodHandles.identity((Class<?>) bsmArgs[2]).invoke(bootstrap.invokeWithArguments(bsmArgs));
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex2) {
                throw new BootstrapMethodError(ex2);
            }
        }

        /**
         * Maps a reflective failure onto the matching LinkageError type so that it fits the cells'
         * error slot.
         */
        static LinkageError failure(final ReflectiveOperationException reflectiveOperationException) {
            // A cause that is already a LinkageError is returned as it is, with no new wrapper.
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            // IncompatibleClassChangeError is the fallback. The checks below replace it for
            // access, missing-method and missing-field failures.
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // Keeps the underlying cause when there is one. Otherwise the reflective exception
            // itself becomes the cause, so the stack trace is not lost.
            linkageError.initCause((reflectiveOperationException.getCause() != null) ? reflectiveOperationException.getCause() : reflectiveOperationException);
            return linkageError;
        }

        // Rethrows any throwable without declaring it as checked.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // The throw always happens, so this never returns. The RuntimeException return type
            // only lets callers write "throw pass(t)", which the compiler then treats as ending
            // the method.
            throw (T) t;
        }
    }
}
