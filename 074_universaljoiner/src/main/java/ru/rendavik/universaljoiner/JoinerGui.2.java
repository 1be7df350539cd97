package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.List;
import org.bukkit.entity.Player;
import ru.rendavik.universaljoiner.gui.ClickableItem;
import ru.rendavik.universaljoiner.gui.GuiLoader;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;
import ru.rendavik.universaljoiner.gui.content.Pagination;

/**
 * Each private static helper here reaches one target through a lazily linked call site. The
 * helpers share one pattern: look up a cached link by slot number, link it on first use, then
 * invoke it with an exact type.
 */
public class JoinerGui implements InventoryProvider {

    /**
     * Resolves through slot 20 and returns the result as GuiLoader.Pagination. The single argument
     * is passed as Object, so the helper accepts any receiver type.
     */
    private static GuiLoader.Pagination site$19(Object receiver) {
        // Slot numbers must be unique across the program's helpers. Reusing 20 elsewhere would
        // hand that caller a call site with a different type.
        Linkage$ linked = Linkage$.cells.get(20);

        // A null cell means this slot has not been linked yet. Two threads can both see null and
        // both link; keep decides which result stays.
        if (linked == null) {
            try {
                // The int argument (1 here, 0 for the static call in site$23) matches the number
                // of receiver arguments in the paired type method. Keep the two in step.
                linked = Linkage$.keep(20,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2000\u2007\u2006\u2006\u200f\u2006\u2008\u2007\u2005",
                        type$16(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bd6\u0bd8\u0bdf\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f3\u20c1\u20dd\u20f8\u20db\u20d5\u20d0\u20d1\u20c6\u2090\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError exception) {
                // A link failure is stored instead of rethrown. Later calls then fail the same way
                // through get() rather than retrying the lookup every time.
                linked = Linkage$.keep(20, null, exception);
            }
        }

        // get() either yields the CallSite or rethrows the stored LinkageError, so both outcomes
        // leave through the catch below.
        try {
            // invokeExact needs the call's static types to match type$16 exactly: an Object
            // argument and a GuiLoader.Pagination result. Changing the cast or the parameter type
            // without changing type$16 raises WrongMethodTypeException.
            return (GuiLoader.Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            // Every Throwable from the target, checked ones included, is routed through pass. This
            // lets the helper's signature stay free of throws clauses.
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * Builds the call type (Object)GuiLoader.Pagination for slot 20. It must stay identical to the
     * cast and argument list in site$19.
     */
    private static MethodType type$16() {
        // One Object entry gives exactly one parameter, which matches the single receiver passed
        // to invokeExact.
        Class<?>[] list = {Object.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(GuiLoader.Pagination.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 21. Returns a raw Iterator from one Object receiver; its type is given by type$17.
     */
    private static Iterator site$20(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(21);

        if (linked == null) {
            try {
                linked = Linkage$.keep(21,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2003\u200c\u2007\u2008\u2005\u2009\u200e\u200b\u2002",
                        type$17(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(21, null, exception);
            }
        }

        try {
            // The cast to Iterator must match the return type in type$17 for invokeExact to accept
            // the call.
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$17() {
        Class<?>[] list = {Object.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(Iterator.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 22. Returns a raw List from one Object receiver; its type is given by type$18.
     */
    private static List site$21(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(22);

        if (linked == null) {
            try {
                linked = Linkage$.keep(22,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200c\u2006\u2003\u2000\u2009\u200d\u2008\u200d\u200c",
                        type$18(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(22, null, exception);
            }
        }

        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$18() {
        Class<?>[] list = {Object.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(List.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 23. Returns the JoinerManager reached from one Object receiver; its type is given by
     * type$19.
     */
    private static JoinerManager site$22(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(23);

        if (linked == null) {
            try {
                linked = Linkage$.keep(23,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2005\u200c\u200f\u200b\u200d\u2007\u200a\u2004\u2004",
                        type$19(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bfc\u0bd0\u0bdf\u0bd0\u0bd6\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(23, null, exception);
            }
        }

        try {
            return (JoinerManager) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$19() {
        Class<?>[] list = {Object.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(JoinerManager.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 24 takes no receiver. Its type has an empty parameter list, and it is linked with 0
     * instead of 1.
     */
    private static JoinerPlugin site$23() {
        Linkage$ linked = Linkage$.cells.get(24);

        if (linked == null) {
            try {
                linked = Linkage$.keep(24,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200f\u200e\u200e\u200e\u2000\u200c\u2003\u2007\u200d",
                        type$20(),
                        0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(24, null, exception);
            }
        }

        try {
            // invokeExact is called with no arguments here because type$20 declares none. Adding
            // an argument would break the exact match.
            return (JoinerPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$20() {
        // An empty array gives a zero-parameter type, ()JoinerPlugin.
        Class<?>[] list = {};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(JoinerPlugin.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 25 returns a primitive boolean. type$21 declares boolean.class, not Boolean, so no
     * boxing happens across the call.
     */
    private static boolean site$24(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(25);

        if (linked == null) {
            try {
                linked = Linkage$.keep(25,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2000\u200f\u2002\u200e\u2008\u2003\u2002\u2004\u2004",
                        type$21(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20ee"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(25, null, exception);
            }
        }

        try {
            // The cast to primitive boolean must stay primitive. Casting to Boolean would change
            // the call's static type and fail the exact match.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$21() {
        Class<?>[] list = {Object.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(boolean.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 26 returns Object; callers must cast the result themselves.
     */
    private static Object site$25(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(26);

        if (linked == null) {
            try {
                linked = Linkage$.keep(26,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2003\u2006\u200e\u200e\u2002\u200f\u2007\u200e\u2000",
                        type$22(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(26, null, exception);
            }
        }

        try {
            // The cast to Object looks redundant but fixes the static return type to Object, which
            // invokeExact requires to match type$22.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$22() {
        Class<?>[] list = {Object.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(Object.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 27 takes two Object arguments and returns a primitive boolean, as described by type$23.
     */
    private static boolean site$26(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(27);

        if (linked == null) {
            try {
                linked = Linkage$.keep(27,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2000\u2004\u2008\u2002\u200f\u200d\u2007\u2004\u200b",
                        type$23(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd0\u0bd5\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(27, null, exception);
            }
        }

        try {
            // Both arguments are passed as Object, in the same order as the two entries in
            // type$23.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$23() {
        Class<?>[] list = {Object.class, Object.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(boolean.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 28 takes a receiver and a Player and returns a ClickableItem. Player stays a declared
     * parameter type, so it is not widened to Object.
     */
    private static ClickableItem site$27(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(28);

        if (linked == null) {
            try {
                linked = Linkage$.keep(28,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2004\u2007\u200e\u200f\u200e\u2002\u2001\u2006\u2000",
                        type$24(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f",
                        "\u0bd2\u0bde\u0bdd\u0bdd\u0bd4\u0bd2\u0bc5\u0bf2\u0bdd\u0bd8\u0bd2\u0bda\u0bd0\u0bd3\u0bdd\u0bd4\u0bf8\u0bc5\u0bd4\u0bdc",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(28, null, exception);
            }
        }

        try {
            // The static type of player must be Player to match the second entry of type$24.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$24() {
        // The second entry is Player.class, not Object. Passing an argument whose static type is
        // Object would not match.
        Class<?>[] list = {Object.class, Player.class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(ClickableItem.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 29 passes a ClickableItem array as a single argument, not as varargs. It returns the
     * content Pagination type, which is distinct from GuiLoader.Pagination in slot 20.
     */
    private static Pagination site$28(Object receiver, ClickableItem[] items) {
        Linkage$ linked = Linkage$.cells.get(29);

        if (linked == null) {
            try {
                linked = Linkage$.keep(29,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200c\u200c\u200b\u2000\u2008\u200f\u2008\u2000\u200c",
                        type$25(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc2\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc\u0bc2",
                        "\u209c\u20ef\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(29, null, exception);
            }
        }

        try {
            // items is handed over as one array reference, matching ClickableItem[].class in
            // type$25.
            return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver, items);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$25() {
        // Declaring ClickableItem[].class rather than Object[].class keeps the array's element
        // type part of the exact match.
        Class<?>[] list = {Object.class, ClickableItem[].class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(Pagination.class, list);
        MethodType relinked = updated;
        return relinked;
    }

    /**
     * Slot 30 passes and returns Object arrays, each as a single reference. Whether the returned
     * array is the same array as values depends on the linked target.
     */
    private static Object[] site$29(Object receiver, Object[] values) {
        Linkage$ linked = Linkage$.cells.get(30);

        if (linked == null) {
            try {
                linked = Linkage$.keep(30,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2008\u2006\u200f\u2003\u200a\u200e\u2007\u2009\u2008",
                        type$26(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bc5\u0bde\u0bf0\u0bc3\u0bc3\u0bd0\u0bc8",
                        "\u209c\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(30, null, exception);
            }
        }

        try {
            // Both the Object[] cast and the Object[] parameter must match type$26 exactly.
            return (Object[]) ((CallSite) linked.get()).getTarget().invokeExact(receiver, values);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$26() {
        // Two entries give two parameters: the receiver and one Object array passed whole.
        Class<?>[] list = {Object.class, Object[].class};
        @SuppressWarnings("PrimitiveArrayArgumentToVarargsMethod")
        MethodType updated = MethodType.methodType(Object[].class, list);
        MethodType relinked = updated;
        return relinked;
    }
}
