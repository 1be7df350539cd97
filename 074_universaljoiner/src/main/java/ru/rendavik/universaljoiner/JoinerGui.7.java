package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;
import ru.rendavik.universaljoiner.gui.content.Pagination;

public class JoinerGui implements InventoryProvider {

    /**
     * Links this call site on first use and then reuses it. The bootstrap runs with this class's
     * lookup, the encoded name, the type from type$40 and the trailing constant arguments. The
     * cached CallSite's current target is invoked with invokeExact, so the argument and return
     * types here must match type$40 exactly: (Object, Player, int) returning Inventory.
     */
    private static Inventory site$82(Object receiver, Player player, int number) {
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200f\u2004\u2005\u2002\u2004\u2009\u2009\u200b\u2004", type$40(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bde\u0bc1\u0bd4\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u20fd\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                // A failed link is cached too, so the next call rethrows this same error from
                // get() instead of bootstrapping again.
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            // invokeExact needs the cast to Inventory to form the exact call type. Changing the
            // cast or a parameter type makes the call fail with WrongMethodTypeException.
            return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player, number);
        } catch (Throwable thrown) {
            // Anything the target throws, checked or not, is rethrown as is.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Must match the parameter and return types used by the invokeExact calls in site$82 and
     * site$85, since the linked target's type is checked against it.
     */
    private static MethodType type$40() {
        Class<?>[] parameters = {Object.class, Player.class, int.class};
        return MethodType.methodType(Inventory.class, parameters);
    }

    /**
     * Same linking scheme as site$82 on cell 84, typed by type$8. The int cast fixes the exact
     * return type expected from the target.
     */
    private static int site$83(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2006\u2002\u2006\u2009\u2004\u200f\u2001\u2001\u200b", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same linking scheme on cell 85, typed by type$15. The target must return Pagination exactly.
     */
    private static Pagination site$84(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage$.keep(85,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200e\u2000\u2002\u200f\u2008\u2002\u200e\u2006\u2004", type$15(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc1\u0bc3\u0bd4\u0bc7\u0bd8\u0bde\u0bc4\u0bc2",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }
        try {
            return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Inventory site$85(Object receiver, Player player, int number) {
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2008\u2000\u200c\u200b\u2009\u200a\u200e\u2007\u2002", type$40(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bde\u0bc1\u0bd4\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u20fd\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }
        try {
            return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player, number);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$86(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage$.keep(87,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2004\u200f\u200d\u200f\u2001\u2001\u2000\u200e\u2003", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Pagination site$87(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage$.keep(88,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2000\u200f\u2003\u2003\u200c\u2002\u2007\u200f", type$15(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        try {
            return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same scheme on cell 89, but with 0 in place of the 1 the other sites pass and with no
     * receiver parameter; the only argument is the String.
     */
    private static String site$88(String text) {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2005\u2006\u2004\u2004\u2001\u2002\u200d\u200b\u2006", type$41(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd2\u0bde\u0bdd\u0bde\u0bc3",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$41() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Same scheme on cell 90. The two CharSequence parameters are part of the exact type in
     * type$42, so passing a String still works, while the declared types must not change.
     */
    private static String site$89(Object receiver, CharSequence first, CharSequence second) {
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2009\u2003\u2007\u2006\u2005\u200f\u200d\u200d\u2007", type$42(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Return String, parameters (Object, CharSequence, CharSequence); this must stay in step with
     * site$89's invokeExact call.
     */
    private static MethodType type$42() {
        Class<?>[] parameters = {Object.class, CharSequence.class, CharSequence.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String site$90(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2008\u2002\u2000\u200b\u2000\u2006\u2004\u200c\u2003", type$43(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be5\u0bd8\u0bc5\u0bdd\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Shared by site$90 and site$91: both take one Object and return String.
     */
    private static MethodType type$43() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String site$91(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2006\u2004\u200f\u200a\u200c\u200b\u200d\u2005\u200b", type$43(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Caches each bootstrapped call site, or the linkage error it failed with, by cell index.
    private static final class Linkage$ {
        /**
         * One slot per linked call site. Cell indices must stay below 93, and each site method
         * owns its own index; in this class site$N uses cell N + 1, so indices 83 to 92 are used.
         * Two methods sharing an index would get each other's call site.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(93);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Returns whatever the cell holds after the attempt, which may be another thread's entry
         * rather than the one just built.
         */
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // Only the first result stored in a cell is kept. If two threads link the same site at
            // once, both may run the bootstrap, but the loser's result is dropped and both go on
            // with the winner's. A cached failure likewise can never be replaced by a later
            // success.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        /**
         * A cached failure is thrown again on every use of the site, so a site that failed to link
         * keeps failing the same way and is never retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments follow the bootstrap's parameter order: lookup, name, type, then the rest.
         * Index 2 must be the MethodType.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A bootstrap that returns anything other than a CallSite is treated as a failure.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType handed to site, so the target must match the
                // exact type each caller later uses with invokeExact. Rejecting a mismatch here
                // turns a later WrongMethodTypeException on every call into one linkage failure
                // that is cached.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Resolves a constant rather than a call site. The bootstrap must take at least two
         * parameters with a Lookup first. The result is passed through identity for arguments[2]
         * so that it is cast to that class, and a value of the wrong class fails.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure onto the matching LinkageError subtype. An existing
         * LinkageError cause is returned as is. Otherwise IncompatibleClassChangeError is the
         * default, and the checks that follow override it for access, method and field failures.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the underlying cause when there is one, otherwise the reflective
            // exception itself, so the original stack trace is kept.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast is unchecked, and T is inferred as RuntimeException at the call sites. This
            // lets a checked Throwable leave a method that declares none, with no wrapping. The
            // declared RuntimeException return value is never produced; it only lets callers write
            // "throw pass(...)" so the compiler sees the branch end.
            throw (T) thrown;
        }
    }
}
