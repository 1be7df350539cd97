package ru.rendavik.universaljoiner;

import com.google.common.base.Function;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import ru.rendavik.universaljoiner.gui.SmartInventory;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;

/**
 * Every site$ method below follows one pattern: read the cell for its own index, link on a miss,
 * then invoke the linked target. Two methods must never share an index, or one would run the
 * other's target.
 */
public class JoinerGui implements InventoryProvider {

    // Each call site is linked on first use and cached by its index; a failed link is cached too.
    private static SmartInventory.Builder site$3(Object builder, InventoryProvider provider) {
        // Index 4 belongs only to this method; the same index is passed to keep on both the
        // success and failure paths below.
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                // The integer after the type is 1 here because the call takes a receiver-like
                // first argument typed as Object; site$6, which takes no arguments, passes 0
                // instead.
                linked = Linkage$.keep(4, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2004\u2001\u2006\u200f\u2000\u2009\u2000\u2006\u2004\u2005", type$4(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b69\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bc3\u0bde\u0bc7\u0bd8\u0bd5\u0bd4\u0bc3",
                        "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u20e4\u20c6\u20db\u20c2\u20dd\u20d0\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                // A LinkageError is stored rather than rethrown, so later calls do not retry the
                // link. They fail through linked.get() instead.
                linked = Linkage$.keep(4, null, error);
            }
        }

        try {
            // invokeExact needs the call's static type to match type$4 exactly: (Object,
            // InventoryProvider) returning SmartInventory.Builder. Removing the cast or widening a
            // parameter type throws WrongMethodTypeException.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, provider);
        } catch (Throwable thrown) {
            // Every Throwable from the target, including checked ones, goes through pass, so this
            // method declares no checked exceptions.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This must stay in step with the site$3 parameters and the cast on its return; a mismatch
     * only shows up at invocation time.
     */
    private static MethodType type$4() {
        Class[] parameters = new Class[]{Object.class, InventoryProvider.class};
        return MethodType.methodType(SmartInventory.Builder.class, parameters);
    }

    /**
     * This uses cell 5 and type$5; rows and columns stay primitive int to match Integer.TYPE in
     * type$5.
     */
    private static SmartInventory.Builder site$4(Object builder, int rows, int columns) {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u200b\u2003\u200c\u200b\u2000\u2001\u2007\u2008\u2005\u2004", type$5(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b69\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc2\u0bd8\u0bcb\u0bd4",
                        "\u209c\u20fd\u20fd\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }

        try {
            // The int arguments must not be boxed here. invokeExact would then see Integer rather
            // than int and reject the call.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, rows, columns);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$5() {
        // Integer.TYPE is the primitive int class, not java.lang.Integer.
        Class[] parameters = new Class[]{Object.class, Integer.TYPE, Integer.TYPE};
        return MethodType.methodType(SmartInventory.Builder.class, parameters);
    }

    /**
     * Function here is Guava's com.google.common.base.Function from the imports, not
     * java.util.function.Function. type$6 must name the same class.
     */
    private static SmartInventory.Builder site$5(Object builder, Function function) {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u200b\u200c\u200b\u2003\u200c\u2004\u2003\u2001\u2001\u2000", type$6(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b69\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bd8\u0bc5\u0bdd\u0bd4",
                        "\u209c\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20db\u20db\u20d3\u20d8\u20d1\u209b\u20d7\u20db\u20d9\u20d9\u20db\u20da\u209b\u20d6\u20d5\u20c7\u20d1\u209b\u20f2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }

        try {
            // The static argument types here are (Object, Function), exactly as type$6 declares.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, function);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$6() {
        Class[] parameters = new Class[]{Object.class, Function.class};
        return MethodType.methodType(SmartInventory.Builder.class, parameters);
    }

    /**
     * This call site takes no arguments, which is why its linking step passes 0 where the others
     * pass 1.
     */
    private static SmartInventory.Builder site$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2004\u200a\u200e\u2000\u2009\u2005\u200e\u2009\u200d\u2007", type$7(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bd3\u0bc4\u0bd8\u0bdd\u0bd5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }

        try {
            // An empty invokeExact with a Builder cast matches the zero-parameter type$7.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$7() {
        // The parameter array is empty, so the call type is ()SmartInventory.Builder.
        Class[] parameters = new Class[0];
        return MethodType.methodType(SmartInventory.Builder.class, parameters);
    }

    /**
     * Cells 8 and 9 both use type$8, (Object)int. Only the name and extra strings passed to site
     * tell them apart.
     */
    private static int site$7(Object target) {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2000\u2006\u200f\u2000\u2000\u2002\u2000\u200b\u200c\u200e", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be3\u0bde\u0bc6\u0bc2", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }

        try {
            // The (int) cast sets the expected return type of invokeExact to primitive int.
            // Casting to Integer would not match type$8.
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target));
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This type is shared by site$7 and site$8, so changing it affects both call sites.
     */
    private static MethodType type$8() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * This has the same shape as site$7 but its own cell, 9, so the two linked targets are cached
     * separately.
     */
    private static int site$8(Object target) {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2008\u2005\u2006\u200e\u2004\u2005\u200b\u200b\u2008", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdd\u0bc4\u0bdc\u0bdf\u0bc2", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }

        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target));
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The Player argument is typed as Player, not Object, so callers must pass it with that static
     * type to match type$9.
     */
    private static Inventory site$9(Object inventory, Player joiner) {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2000\u200a\u2005\u200c\u200b\u2006\u2006\u2006\u2006\u2008", type$9(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bde\u0bc1\u0bd4\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }

        try {
            // The result is cast to Bukkit's Inventory to match the return type in type$9.
            return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(inventory, joiner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$9() {
        Class[] parameters = new Class[]{Object.class, Player.class};
        return MethodType.methodType(Inventory.class, parameters);
    }

    /**
     * Cell 11 is the last index used in this class; indices 4 to 11 are each taken by exactly one
     * method.
     */
    private static ItemStack site$10(Object target) {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2004\u2008\u2007\u2004\u2005\u2001\u200b\u2001\u200c", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be6\u0bd8\u0bdf\u0bd5\u0bde\u0bc6",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }

        try {
            // The ItemStack cast fixes the return type that invokeExact checks against type$10.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$10() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

}
