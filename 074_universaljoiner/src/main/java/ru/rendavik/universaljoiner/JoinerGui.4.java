package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Consumer;
import org.bukkit.inventory.ItemStack;
import ru.rendavik.universaljoiner.gui.ClickableItem;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;

/**
 * Every site$N method below follows one pattern. It looks up a cached entry, links the call site
 * on first use, then invokes the site's current target. Each method reads and writes the cell at
 * index N + 1, not N. For example, site$40 uses cell 41 and site$50 uses cell 51. A new site must
 * take an index no other site uses, or two call sites would share one cached link.
 */
public class JoinerGui implements InventoryProvider {

    // Each site$N lazily links its call site once, caches it in Linkage$.cells and then invokes it.
    private static boolean site$40(Object target) {
        // A null cell means no link attempt has been recorded for this index yet. A non-null cell
        // skips linking entirely, whether it holds a site or a stored error.
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                // The MethodType passed here must exactly match the cast and arguments used at
                // invokeExact below. Here that is type$21, taking (Object) and returning boolean.
                // The integer argument is 1 for sites whose first parameter is an Object target,
                // and 0 for the ItemStack-based sites that return ClickableItem.
                linked = Linkage$.keep(41,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200c\u2000\u200a\u2000\u200a\u2000\u200f\u200a\u2006", type$21(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError linkageError) {
                // A LinkageError is stored under the same index instead of being thrown here.
                // Later calls therefore find a non-null cell and do not repeat the failed link.
                linked = Linkage$.keep(41, null, linkageError);
            }
        }
        try {
            // invokeExact needs the static argument types and the cast result type to be identical
            // to the linked MethodType. Changing the boolean cast or the Object parameter would
            // cause a WrongMethodTypeException at run time.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            // Every Throwable from the invocation, checked ones included, goes through
            // Linkage$.pass. This lets the method keep a signature with no throws clause.
            throw Linkage$.pass(throwable);
        }
    }

    private static Object site$41(Object target) {
        // Cell 42 belongs to this site. The return is cast to Object to match type$22.
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200e\u200d\u2002\u2004\u2000\u200f\u2008\u200f\u2001", type$22(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(42, null, linkageError);
            }
        }
        try {
            // The (Object) cast is not redundant. invokeExact uses it as the expected return type.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This site takes an ItemStack rather than an Object target and passes 0 as the integer
     * argument. The same holds for site$47 and site$50.
     */
    private static ClickableItem site$42(ItemStack stack) {
        // Cell 43 holds this site's link. It must stay distinct from cell 48, which site$47 uses
        // with the same MethodType.
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2003\u200b\u2000\u2005\u2007\u2000\u200c\u2008", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd4\u0bdc\u0bc1\u0bc5\u0bc8",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(43, null, linkageError);
            }
        }
        try {
            // The cast to ClickableItem must match type$12's return type for invokeExact to accept
            // the call.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * Cell 44 belongs to this site. The return is an ItemStack, matching type$10.
     */
    private static ItemStack site$43(Object target) {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200b\u2005\u2001\u2009\u2002\u2004\u2006\u2003\u2000", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(44, null, linkageError);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This is the only site here with a (Object, String) signature. It links against type$30 and
     * uses cell 45.
     */
    private static boolean site$44(Object target, String value) {
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2009\u200b\u2004\u2003\u200c\u2006\u200d\u2008\u2002", type$30(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd8\u0bc2\u0be5\u0bc8\u0bc1\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(45, null, linkageError);
            }
        }
        try {
            // Both arguments keep their declared static types, Object and String, because
            // invokeExact compares them to type$30 exactly.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, value);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This is the MethodType for site$44: (Object, String) returning boolean. Editing it changes
     * what invokeExact must be given.
     */
    private static MethodType type$30() {
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * This site shares type$21 with site$40 but links through cell 46, so each keeps its own
     * cached entry.
     */
    private static boolean site$45(Object target) {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200d\u2005\u2008\u2002\u2005\u200f\u2009\u2008\u2006", type$21(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd8\u0bc2\u0bfd\u0bd0\u0bc2\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(46, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This site shares type$10 with site$43 and site$48 but uses cell 47. Sites with equal types
     * still need separate cells because they link to different targets.
     */
    private static ItemStack site$46(Object target) {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2006\u200a\u2004\u2005\u2008\u2006\u2003\u200f\u200a", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(47, null, linkageError);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This site has the same type and integer argument as site$42 but links independently through
     * cell 48.
     */
    private static ClickableItem site$47(ItemStack stack) {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2001\u2004\u2008\u200f\u2009\u2003\u200d\u200a\u200c", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd4\u0bdc\u0bc1\u0bc5\u0bc8",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(48, null, linkageError);
            }
        }
        try {
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This site is linked through cell 49. Its type and return cast match site$46.
     */
    private static ItemStack site$48(Object target) {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2009\u2005\u2008\u200e\u2004\u200a\u200f\u2001\u2006", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(49, null, linkageError);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This site has a void return and links through cell 50. There is no value to cast, but
     * invokeExact still requires the call itself to be typed void.
     */
    private static void site$49(Object target, boolean flag) {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2009\u2004\u2001\u2005\u2008\u2002\u2006\u2002\u2004", type$31(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bc2\u0bd4\u0bc5\u0be7\u0bd8\u0bc2\u0bd8\u0bd3\u0bdd\u0bd4", "\u209c\u20ee\u209d\u20e2"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(50, null, linkageError);
            }
        }
        // No result is used from this call, so the invocation is written as a plain statement.
        // That keeps its type matching type$31's void return.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, flag);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This is the MethodType for site$49: (Object, boolean) returning void.
     */
    private static MethodType type$31() {
        Class<?>[] parameters = {Object.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The Consumer parameter is a raw type. The static type passed to invokeExact must still be
     * exactly Consumer to match type$32.
     */
    private static ClickableItem site$50(ItemStack stack, Consumer action) {
        // Cell 51 is the highest index used here. A new site added after it must take an index
        // that is not yet in use.
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage$.keep(51,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2007\u2007\u2005\u200d\u200c\u200f\u200a\u2007\u2007", type$32(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bde\u0bd7",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20f7\u20db\u20da\u20c7\u20c1\u20d9\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(51, null, linkageError);
            }
        }
        try {
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack, action);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * This is the MethodType for site$50: (ItemStack, Consumer) returning ClickableItem. Its
     * parameter order must match the argument order at invokeExact.
     */
    private static MethodType type$32() {
        Class<?>[] parameters = {ItemStack.class, Consumer.class};
        return MethodType.methodType(ClickableItem.class, parameters);
    }
}
