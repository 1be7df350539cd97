package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.util.function.Consumer;
import org.bukkit.inventory.ItemStack;
import ru.rendavik.universaljoiner.gui.ClickableItem;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;
import ru.rendavik.universaljoiner.utils.ItemBuilder;

/**
 * The site$ methods only link and forward calls; whatever runs for the provider's contents is
 * reached through them.
 */
@SuppressWarnings({"unchecked"})
public class JoinerGui implements InventoryProvider {

    // Each site$ method links its call site on first use and caches it (or the linkage error) by index.
    private static ItemStack site$62(Object target) {
        // The cache index is one higher than the method's own number (site$62 reads cell 63), and
        // the same offset holds for every method here; an edit that breaks it makes two methods
        // share a cell and read each other's linked site.
        Linkage$ linked = Linkage$.cells.get(63);
        // Two threads can both see null here and both link; whichever result keep stores last is
        // the one used from then on, so linking has to give the same result no matter which thread
        // runs it.
        if (linked == null) {
            try {
                linked = Linkage$.keep(63,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2005\u2001\u2004\u200d\u200e\u2008\u2007\u2001", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError e) {
                // A failed link is stored too, so later calls go through linked.get() again
                // instead of retrying the link; this depends on get() handing back the saved
                // LinkageError whenever no site was kept.
                linked = Linkage$.keep(63, null, e);
            }
        }
        try {
            // invokeExact needs the static call type to match the site's type exactly, so the cast
            // to ItemStack and the Object argument must stay as they are; widening or narrowing
            // either one makes the call fail at run time with WrongMethodTypeException.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            // Every Throwable from the target, checked or not, is routed through pass so these
            // methods can keep declaring no checked exceptions.
            throw Linkage$.pass(t);
        }
    }

    // The constant passed before the strings is 0 here and 1 in the methods that take an Object
    // target; methods that share a type$ helper also share that constant.
    private static ClickableItem site$63(ItemStack itemStack) {
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2001\u2006\u2005\u200d\u2004\u2006\u200a\u2002\u200f", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd4\u0bdc\u0bc1\u0bc5\u0bc8",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(64, null, e);
            }
        }
        try {
            // The result is cast to ClickableItem before it is returned, and that cast must match
            // the return type in type$12 for invokeExact to accept the call.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(itemStack);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemStack site$64(Object target) {
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2002\u200f\u200e\u2004\u2008\u2003\u200e\u200f", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(65, null, e);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    // This method returns nothing, so the void call type of the target must match exactly; the
    // boolean goes through unboxed.
    private static void site$65(Object target, boolean flag) {
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2005\u2002\u2005\u200b\u2007\u2005\u200d\u2009\u200f", type$31(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bc2\u0bd4\u0bc5\u0be7\u0bd8\u0bc2\u0bd8\u0bd3\u0bdd\u0bd4", "\u209c\u20ee\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(66, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, flag);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ClickableItem site$66(ItemStack itemStack, Consumer consumer) {
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2002\u2000\u2003\u200b\u2005\u2002\u2003\u200d\u2006", type$32(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bde\u0bd7",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20f7\u20db\u20da\u20c7\u20c1\u20d9\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(67, null, e);
            }
        }
        try {
            // The Consumer is passed raw, without a type parameter; the unchecked suppression on
            // the class covers this, and its static type must still be exactly Consumer for
            // invokeExact.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(itemStack, consumer);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemStack site$67(Object target) {
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200c\u200c\u2003\u200b\u200d\u2001\u2000\u200a\u2003", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd3\u0bc4\u0bd8\u0bdd\u0bd5",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(68, null, e);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemBuilder site$68(Object target, String first, String second) {
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2009\u200c\u2002\u2003\u200f\u200b\u200a\u2001\u200d", type$33(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(69, null, e);
            }
        }
        try {
            // Both strings go to the target in the order given; swapping first and second changes
            // the call, because the target's type cannot tell them apart.
            return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    // This has the same call type and the same string arguments as site$68, yet it keeps its own
    // cell (70), so each call site is linked and cached apart from the other.
    private static ItemBuilder site$69(Object target, String first, String second) {
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2009\u2002\u2000\u2005\u2005\u2000\u200c\u2001\u2004", type$33(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(70, null, e);
            }
        }
        try {
            return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    // This takes an ItemStack directly and not an Object target, which matches the 0 passed to
    // site below.
    private static ItemBuilder site$70(ItemStack itemStack) {
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200d\u2001\u2008\u2005\u2005\u2006\u200d\u200c\u200e", type$34(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bde\u0bd7",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(71, null, e);
            }
        }
        try {
            return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(itemStack);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

}
