package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.List;
import ru.rendavik.universaljoiner.gui.GuiLoader;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;
import ru.rendavik.universaljoiner.gui.content.Pagination;
import ru.rendavik.universaljoiner.gui.content.SlotIterator;

public class JoinerGui implements InventoryProvider {

    // Each call site is linked on first use and cached by its index in Linkage$.cells.
    private static int site$30(Object obj) {
        // Each site owns one slot, one above its own number (site$30 uses slot 31), so two sites
        // must never share an index or one would run the other's target.
        Linkage$ linkage = Linkage$.cells.get(31);
        // A null slot means this site has not been linked yet. Linking happens here, on first
        // call.
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200c\u200d\u200f\u2003\u2004\u2000\u2000\u2005\u2006\u200c",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bc2\u0bd8\u0bcb\u0bd4",
                        "\u209c\u209d\u20fd"
                );
                // Store the linked call site under this site's index so later calls skip linking.
                linkage = Linkage$.keep(31, callSite, null);
            } catch (LinkageError error) {
                // A LinkageError is stored in the same slot as a result, so the failure is
                // recorded under this index like a success.
                linkage = Linkage$.keep(31, null, error);
            }
        }

        // invokeExact needs the call's static types to match the MethodType exactly. The cast to
        // int and the single Object argument must match type$8; widening either would fail at run
        // time with a WrongMethodTypeException.
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            // Every Throwable from the target, or from a stored failure, goes through
            // Linkage$.pass. The throw keyword only tells the compiler the method ends here.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The type is (Object, SlotIterator) returning Pagination, the shape site$31 invokes. Changing
     * a parameter or the return type here needs the same change in that method's cast and
     * arguments.
     */
    private static MethodType type$27() {
        Class<?>[] ptypes = new Class< ?>[] { Object.class, SlotIterator.class };
        return MethodType.methodType(Pagination.class, ptypes);
    }

    /**
     * Uses slot 32. The target receives the receiver as a plain Object plus the iterator.
     */
    private static Pagination site$31(Object obj, SlotIterator iterator) {
        Linkage$ linkage = Linkage$.cells.get(32);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2002\u2007\u2000\u200d\u2009\u2007\u2004\u2000\u2007\u2008",
                        type$27(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd0\u0bd5\u0bd5\u0be5\u0bde\u0bf8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"
                );
                linkage = Linkage$.keep(32, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(32, null, error);
            }
        }

        try {
            // The cast to Pagination and the (Object, SlotIterator) arguments must match type$27
            // exactly for invokeExact.
            return (Pagination) ((CallSite) linkage.get()).getTarget().invokeExact(obj, iterator);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The type is (Object, boolean) returning SlotIterator. The boolean stays primitive, so
     * site$32 must pass a boolean, not a Boolean.
     */
    private static MethodType type$28() {
        Class<?>[] ptypes = new Class< ?>[] { Object.class, boolean.class };
        return MethodType.methodType(SlotIterator.class, ptypes);
    }

    /**
     * Uses slot 33.
     */
    private static SlotIterator site$32(Object obj, boolean loop) {
        Linkage$ linkage = Linkage$.cells.get(33);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2005\u2009\u2003\u2004\u2002\u2006\u2002\u2002\u2005\u2008",
                        type$28(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1e\u0b21\u0b22\u0b39\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd0\u0bdd\u0bdd\u0bde\u0bc6\u0bfe\u0bc7\u0bd4\u0bc3\u0bc3\u0bd8\u0bd5\u0bd4",
                        "\u209c\u20ee\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"
                );
                linkage = Linkage$.keep(33, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(33, null, error);
            }
        }

        try {
            // Arguments and cast must match type$28 exactly: Object, primitive boolean,
            // SlotIterator.
            return (SlotIterator) ((CallSite) linkage.get()).getTarget().invokeExact(obj, loop);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The type is (Object, SlotIterator.Type, int, int) returning SlotIterator. The two ints are
     * positional, so their order here fixes their order in site$33.
     */
    private static MethodType type$29() {
        Class<?>[] ptypes = new Class< ?>[] { Object.class, SlotIterator.Type.class, int.class, int.class };
        return MethodType.methodType(SlotIterator.class, ptypes);
    }

    /**
     * Uses slot 34. The from and to values are passed on unchanged, with no range check here.
     */
    private static SlotIterator site$33(Object obj, SlotIterator.Type type, int from, int to) {
        Linkage$ linkage = Linkage$.cells.get(34);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2004\u200c\u2003\u2009\u2009\u2007\u200b\u2005\u2009\u2007",
                        type$29(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b0e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b3e",
                        "\u0bdf\u0bd4\u0bc6\u0bf8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u2090\u20e0\u20cd\u20c4\u20d1\u208f\u20fd\u20fd\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"
                );
                linkage = Linkage$.keep(34, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(34, null, error);
            }
        }

        try {
            // The argument order (obj, type, from, to) must follow type$29 exactly. Swapping the
            // ints would still type-check but pass them in the wrong order.
            return (SlotIterator) ((CallSite) linkage.get()).getTarget().invokeExact(obj, type, from, to);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses slot 35, with the same int-from-Object shape as site$30, so it reuses type$8.
     */
    private static int site$34(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(35);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200a\u200a\u2003\u2006\u2008\u2007\u200f\u2008\u200e\u200f",
                        type$8(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bd0\u0bc3\u0bc5\u0be3\u0bde\u0bc6",
                        "\u209c\u209d\u20fd"
                );
                linkage = Linkage$.keep(35, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(35, null, error);
            }
        }

        try {
            // The result is cast to primitive int to match type$8. Casting to Integer would break
            // invokeExact.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses slot 36. Its shape comes from type$16, so the cast below must name
     * GuiLoader.Pagination, not the content Pagination imported above.
     */
    private static GuiLoader.Pagination site$35(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(36);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2004\u2004\u200f\u2007\u2002\u200c\u2004\u2008\u2007\u2000",
                        type$16(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bd6\u0bd8\u0bdf\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f3\u20c1\u20dd\u20f8\u20db\u20d5\u20d0\u20d1\u20c6\u2090\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"
                );
                linkage = Linkage$.keep(36, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(36, null, error);
            }
        }

        try {
            // The cast type must be exactly the return type declared by type$16.
            return (GuiLoader.Pagination) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses slot 37. It shares type$8 with site$30 and site$34 but links its own call site, so each
     * is cached separately.
     */
    private static int site$36(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(37);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2009\u2007\u200e\u200d\u2003\u2004\u200a\u2004\u200f\u2007",
                        type$8(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bd0\u0bc3\u0bc5\u0bf2\u0bde\u0bdd\u0bc4\u0bdc\u0bdf",
                        "\u209c\u209d\u20fd"
                );
                linkage = Linkage$.keep(37, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(37, null, error);
            }
        }

        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses slot 38. It has the same shape as site$35 but its own slot, so the two are linked and
     * cached independently.
     */
    private static GuiLoader.Pagination site$37(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(38);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2007\u2006\u2008\u200b\u2007\u200b\u2003\u2005\u2008\u2003",
                        type$16(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bd6\u0bd8\u0bdf\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f3\u20c1\u20dd\u20f8\u20db\u20d5\u20d0\u20d1\u20c6\u2090\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"
                );
                linkage = Linkage$.keep(38, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(38, null, error);
            }
        }

        try {
            return (GuiLoader.Pagination) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses slot 39. It returns a raw Iterator, so callers cast the elements themselves.
     */
    private static Iterator site$38(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(39);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u200d\u200b\u200d\u200c\u2003\u200b\u2008\u2003\u2001",
                        type$17(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"
                );
                linkage = Linkage$.keep(39, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(39, null, error);
            }
        }

        try {
            // The raw Iterator cast must match the return type in type$17 for invokeExact.
            return (Iterator) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Uses slot 40, the highest index in this class. A new site here would take the next free slot
     * above it.
     */
    private static List site$39(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(40);
        if (linkage == null) {
            try {
                CallSite callSite = Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200d\u2001\u2003\u2009\u200c\u200b\u200c\u2002\u2007\u2004",
                        type$18(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"
                );
                linkage = Linkage$.keep(40, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(40, null, error);
            }
        }

        try {
            // The raw List cast must match type$18's return type exactly. A parameterized or
            // narrower cast type would not satisfy invokeExact.
            return (List) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
