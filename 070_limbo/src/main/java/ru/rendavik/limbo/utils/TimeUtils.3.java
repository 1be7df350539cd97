package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class TimeUtils {

    // Each site$ method links its call site on first use, caches it in Linkage$ and invokes its target.
    private static long site$10(Object core, long value) {
        // Cell 11 belongs to this method alone. Another method reading it would get a call site of
        // a different type, and invokeExact would fail.
        Linkage$ linked = Linkage$.cells.get(11);
        // A null cell means this site has not been linked yet. Two threads may both link it before
        // keep stores one result, so linking should have no side effects beyond building the site.
        if (linked == null) {
            try {
                // The last argument to site is 1 here. site$16 is the only one here that passes 0.
                // The encoded strings are passed on unchanged and are only read inside
                // Linkage$.site.
                linked = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u200f\u2006\u2001\u2009\u2004\u2001\u200e\u200f\u200f", type$1(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b23\u0b24\u0b39",
                        "\u0bc5\u0bde\u0bfc\u0bd8\u0bdf\u0bc4\u0bc5\u0bd4\u0bc2",
                        "\u209c\u20fe\u209d\u20fe"), null);
            } catch (LinkageError error) {
                // A failed link is cached along with its error. Later calls then skip relinking,
                // and get() reports the same failure again.
                linked = Linkage$.keep(11, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the site's type exactly. Here that
            // is (Object, long) returning long, so the cast to long and the argument types must
            // not be changed on their own.
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(core, value);
        } catch (Throwable thrown) {
            // Any Throwable from the target goes through Linkage$.pass, so callers see whatever
            // pass produces rather than a checked Throwable.
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$11(Object value) {
        // Cell 12 is paired with type$2, (Object) returning String. The cast on the invoke line
        // must stay String.
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u200d\u200e\u200d\u2005\u2006\u2008\u200c\u200b\u200b", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$11, site$17 and site$20 share this type. Changing it changes all three sites at once.
     */
    private static MethodType type$2() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder site$12(Object builder, String value) {
        // Cell 13 pairs with type$3. The builder is typed as Object, so any receiver type check
        // happens in the linked target, not at compile time.
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200b\u2005\u2003\u200f\u2005\u200c\u200f\u200e\u2000", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$12, site$13, site$15, site$18, site$19, site$21 and site$22 share this type. Their
     * invokes pass an Object and a String and cast the result to StringBuilder.
     */
    private static MethodType type$3() {
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder site$13(Object builder, String value) {
        Linkage$ linked = Linkage$.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage$.keep(14, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2009\u2000\u200c\u2003\u2009\u200e\u200a\u200d\u2006\u2004", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(14, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This is the only builder site whose second argument is a primitive long. It uses type$4, so
     * the value reaches the target without boxing.
     */
    private static StringBuilder site$14(Object builder, long value) {
        Linkage$ linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2006\u200c\u2005\u2008\u2001\u200c\u2007\u2006\u2001", type$4(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The long parameter must stay primitive. Declaring it as Long would no longer match the exact
     * invocation in site$14.
     */
    private static MethodType type$4() {
        Class<?>[] parameters = {Object.class, long.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder site$15(Object builder, String value) {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2000\u200d\u2004\u200e\u2008\u200a\u2005\u200a\u2007", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This site takes four arguments with a leading long. The argument order here must match the
     * order in type$5, or invokeExact throws WrongMethodTypeException.
     */
    private static String site$16(long numValue, String hStr, String mStr, String sStr) {
        // Cells are numbered one above the method suffix: site$16 uses 17. Adding a site means
        // picking an unused cell so that no cached link is overwritten.
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                // This site passes 0 where every other site here passes 1. It is bound by that
                // flag together with its own type and strings.
                linked = Linkage$.keep(17, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2003\u200e\u2007\u200c\u200c\u2004\u200e\u2002\u2009", type$5(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4",
                        "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(numValue, hStr, mStr, sStr);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The parameter order is long, String, String, String. It must line up with the argument order
     * of the invoke in site$16.
     */
    private static MethodType type$5() {
        Class<?>[] parameters = {long.class, String.class, String.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String site$17(Object value) {
        // Cell 18 has the same type and the same third string as cell 12, but it is still linked
        // and cached on its own.
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u2006\u200f\u2008\u200a\u2009\u200b\u2009\u2007\u2001", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$18(Object builder, String value) {
        // Cells 19, 20, 22 and 23 repeat the same link arguments as cells 13, 14 and 16. Each
        // still occupies its own cell and is linked on first use of its own method.
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2008\u2004\u2000\u200f\u2001\u2004\u2006\u2002\u2009\u2007", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$19(Object builder, String value) {
        // Cell 20 is cached separately from the other builder sites of type$3.
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2002\u200d\u2006\u200b\u2005\u200c\u2000\u2009\u2003", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$20(Object value) {
        // Cell 21 is linked independently of cells 12 and 18, even though it has the same type.
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2008\u2003\u2001\u200a\u2009\u2000\u200c\u2004\u2004\u2008", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$21(Object builder, String value) {
        // Cell 22 is cached separately from the other builder sites of type$3.
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2001\u2005\u200a\u200d\u2008\u2008\u2003\u2001\u2009\u2006", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$22(Object builder, String value) {
        // Cell 23 is the highest cell this class uses.
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u2006\u2007\u2006\u2007\u2004\u2005\u2007\u2007\u200a", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

}
