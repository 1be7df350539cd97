package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.inventory.ItemStack;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;
import ru.rendavik.universaljoiner.utils.ItemBuilder;

/**
 * Call-site helpers: each one links its target on first use, caches the result
 * and invokes it.
 */
public class JoinerGui implements InventoryProvider {
    /**
     * Looks up slot 52, which is one more than this method's own suffix. Every helper here follows
     * that offset, so a new helper must claim the next free slot and must not reuse one.
     */
    private static ItemStack site$51(Object receiver) {
        // A null cell means this site has never been linked. Any non-null cell, whether it holds a
        // site or an error, is used as it is, so linking runs at most once per slot unless two
        // threads reach the null check together.
        Linkage$ cell = Linkage$.cells.get(52);
        if (cell == null) {
            // Links with kind 1, the value used by every helper whose first parameter is an Object
            // receiver. The type comes from type$10, so it must agree with the single-Object shape
            // of this method.
            try {
                cell = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u200e\u2003\u200f\u2003\u2002\u2002\u2006\u200e\u2004", type$10(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd3\u0bc4\u0bd8\u0bdd\u0bd5", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"), null);
            } catch (LinkageError error) {
                // A LinkageError is stored in the slot rather than thrown here. Later calls then
                // reach cell.get() without linking again, instead of retrying on every call.
                cell = Linkage$.keep(52, null, error);
            }
        }
        // invokeExact needs the call's static type to match the site type exactly. The cast to
        // ItemStack and the single Object argument must stay in step with type$10, or the
        // invocation fails with WrongMethodTypeException.
        try {
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            // Every Throwable from the target, checked or not, goes through Linkage$.pass, and
            // this method throws what pass returns. That keeps the helper free of a throws clause.
            throw Linkage$.pass(error);
        }
    }

    /**
     * Two-string receiver call on slot 53. It shares type$33 with site$53, so changing that type
     * changes both helpers.
     */
    private static ItemBuilder site$52(Object receiver, String first, String second) {
        Linkage$ cell = Linkage$.cells.get(53);
        if (cell == null) {
            try {
                // Kind 1 because the first parameter is a receiver.
                cell = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2004\u200e\u2001\u2002\u2008\u2006\u200b\u200b\u2007", type$33(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(53, null, error);
            }
        }
        try {
            // The argument order receiver, first, second must match type$33 exactly for
            // invokeExact.
            return (ItemBuilder)((CallSite)cell.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Site type (Object, String, String) to ItemBuilder. It is used by site$52 and site$53, whose
     * invokeExact calls depend on exactly this shape.
     */
    private static MethodType type$33() {
        Class<?>[] parameters = new Class[]{Object.class, String.class, String.class};
        return MethodType.methodType(ItemBuilder.class, parameters);
    }

    /**
     * Same shape as site$52 but bound to slot 54, so the two link and cache separately.
     */
    private static ItemBuilder site$53(Object receiver, String first, String second) {
        Linkage$ cell = Linkage$.cells.get(54);
        if (cell == null) {
            try {
                cell = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u200d\u2000\u2002\u2003\u2001\u2002\u2007\u2008\u2006", type$33(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(54, null, error);
            }
        }
        try {
            return (ItemBuilder)((CallSite)cell.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Takes only an ItemStack and no receiver, which is why it links with kind 0 on slot 55.
     */
    private static ItemBuilder site$54(ItemStack stack) {
        Linkage$ cell = Linkage$.cells.get(55);
        if (cell == null) {
            try {
                cell = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u2004\u2002\u2002\u2003\u200c\u200d\u2008\u2004\u2002", type$34(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bde\u0bd7", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(55, null, error);
            }
        }
        try {
            // invokeExact with one ItemStack argument and an ItemBuilder result, matching type$34.
            return (ItemBuilder)((CallSite)cell.get()).getTarget().invokeExact(stack);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Site type (ItemStack) to ItemBuilder, used only by site$54.
     */
    private static MethodType type$34() {
        Class<?>[] parameters = new Class[]{ItemStack.class};
        return MethodType.methodType(ItemBuilder.class, parameters);
    }

    /**
     * Single-receiver call on slot 56, with the same type$10 shape as site$51 but linked and
     * cached independently.
     */
    private static ItemStack site$55(Object receiver) {
        Linkage$ cell = Linkage$.cells.get(56);
        if (cell == null) {
            try {
                cell = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2009\u2007\u200d\u200b\u200c\u2003\u2001\u2001\u2001\u2000", type$10(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(56, null, error);
            }
        }
        try {
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Takes a primitive int with no receiver, so it links with kind 0 on slot 57.
     */
    private static String site$56(int n) {
        Linkage$ cell = Linkage$.cells.get(57);
        if (cell == null) {
            try {
                cell = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u200a\u200a\u2001\u200d\u200d\u200c\u2000\u2007\u2002", type$35(), 0, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(57, null, error);
            }
        }
        try {
            // The argument stays a primitive int. Boxing it would break the exact match with
            // type$35.
            return (String)((CallSite)cell.get()).getTarget().invokeExact(n);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Site type (int) to String. Integer.TYPE is the primitive int class, not Integer, and the
     * invokeExact callers pass an unboxed int to match it.
     */
    private static MethodType type$35() {
        Class<?>[] parameters = new Class[]{Integer.TYPE};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Returns a primitive int from slot 58. The (int) cast on invokeExact must keep the primitive
     * return type of type$8.
     */
    private static int site$57(Object receiver) {
        Linkage$ cell = Linkage$.cells.get(58);
        if (cell == null) {
            try {
                cell = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2002\u2009\u2005\u200a\u2008\u2008\u2009\u2000\u200c", type$8(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(58, null, error);
            }
        }
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Same shape and type as site$56 but bound to slot 59, so each call place keeps its own cached
     * linkage.
     */
    private static String site$58(int n) {
        Linkage$ cell = Linkage$.cells.get(59);
        if (cell == null) {
            try {
                cell = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2000\u2003\u2009\u200f\u2002\u2009\u2003\u200c\u200a", type$35(), 0, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(59, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(n);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Same shape as site$57 but on slot 60 with a different member-name argument, so the two are
     * not interchangeable.
     */
    private static int site$59(Object receiver) {
        Linkage$ cell = Linkage$.cells.get(60);
        if (cell == null) {
            try {
                cell = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2006\u200f\u2009\u2001\u2005\u200c\u2004\u2004\u2001", type$8(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4\u0bc2", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(60, null, error);
            }
        }
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Receiver plus one String, returning a primitive boolean on slot 61. It uses type$30, and the
     * (boolean) cast must match that type's return.
     */
    private static boolean site$60(Object receiver, String argument) {
        Linkage$ cell = Linkage$.cells.get(61);
        if (cell == null) {
            try {
                cell = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2005\u2002\u200c\u200a\u2008\u200a\u2006\u2003\u200c", type$30(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20", "\u0bd8\u0bc2\u0be5\u0bc8\u0bc1\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    /**
     * Receiver-only call returning a primitive boolean on slot 62, typed by type$21.
     */
    private static boolean site$61(Object receiver) {
        Linkage$ cell = Linkage$.cells.get(62);
        if (cell == null) {
            try {
                cell = Linkage$.keep(62, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2008\u2009\u2007\u2007\u2009\u2003\u2009\u200d\u2005", type$21(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd8\u0bc2\u0bf7\u0bd8\u0bc3\u0bc2\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(62, null, error);
            }
        }
        try {
            // The (boolean) cast keeps the return primitive. Casting to Boolean would fail the
            // exact type match.
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }
}
