package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

// Private static helpers that each fetch a cached call site, link it on first use
// (remembering a linkage failure instead), and invoke its target with their arguments.
public class TimeUtils {

    private static StringBuilder site$88(Object builder, String part) {
        // A null cell means this site has not been linked yet. Any non-null entry, whether a site
        // or a stored failure, is used as is.
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2004\u2009\u200e\u2007\u200f\u2009\u2003\u200b\u2004", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                // When linking throws a LinkageError, the error is stored in cell 89 in place of a
                // call site. Later calls then find a non-null cell and skip relinking, so the same
                // failure comes back through linked.get() instead of a fresh attempt.
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            // The target is invoked with the exact static types (Object, String) returning
            // StringBuilder. The parameter is declared Object, not StringBuilder, so the call's
            // type matches what type$3 is expected to describe. Narrowing the declaration would
            // change the call's type.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            // Anything thrown by the target, or the stored failure, is handed to Linkage$.pass.
            // Its result is thrown here so the method never falls through without a return value.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This site takes only the builder and returns a String, so it links with type$2, not with the
     * (Object, String) type used by its neighbours.
     */
    private static String site$89(Object builder) {
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2001\u200e\u2009\u200a\u2008\u200e\u2001\u200f\u2005", type$2(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$90(Object builder, String part) {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u200a\u2005\u2006\u2002\u200f\u200a\u2002\u200c\u200d", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$91(Object builder, String part) {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2006\u2005\u200d\u200d\u200a\u2004\u200c\u200e\u2006", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This site takes a primitive long rather than a String, so it is linked with type$4 instead
     * of type$3. The value is passed unboxed.
     */
    private static StringBuilder site$92(Object builder, long value) {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2008\u200f\u200b\u200f\u2002\u200f\u200a\u200a\u200c", type$4(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }
        try {
            // Passing value as a long keeps the call type (Object, long) returning StringBuilder.
            // Passing a boxed Long would not match under invokeExact.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$93(Object builder, String part) {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u200e\u2006\u2004\u2001\u2008\u2003\u200c\u2002\u2001", type$3(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This site and site$96 pass 0 where the other sites pass 1 to Linkage$.site. The two kinds
     * must not be swapped when copying this pattern.
     */
    private static String site$94(long day, String h, String m, String s) {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u200c\u2002\u200e\u2009\u200d\u2006\u2005\u200f\u200a", type$5(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4",
                        "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }
        try {
            // Four arguments go through in order (long, String, String, String). Reordering them
            // changes the call's type and breaks the match with type$5.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(day, h, m, s);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$95 and site$97 are built the same way, with type$6 and the same flag, but use separate
     * cells, 96 and 98. Each therefore links and caches on its own.
     */
    private static String site$95(Object message, String a, String b) {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2005\u2000\u2000\u2002\u2001\u200a\u2001\u200f\u2000", type$6(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4\u0bf0\u0bdd\u0bdd",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(message, a, b);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This type is shared by site$95 and site$97. Both declare exactly (Object, String, String)
     * returning String, and invokeExact needs those static types to agree with this MethodType as
     * written.
     */
    private static MethodType type$6() {
        Class<?>[] parameters = {Object.class, String.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * The cell index is always one more than the number in the method name: this method reads and
     * fills cell 97. A new site must take an unused cell, or it would reuse another site's linked
     * target.
     */
    private static int site$96(String message) {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2002\u2003\u2006\u2007\u2006\u200c\u200f\u2000\u2007", type$7(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bc3\u0bc2\u0bd4\u0bf8\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }
        try {
            // The (int) cast is part of the call's type for invokeExact. Removing it or casting to
            // Integer changes the expected type and the call no longer matches the target.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This type must match site$96 exactly: one String in, a primitive int out. invokeExact does
     * not box or widen, so declaring Integer or a wider parameter type at the call would fail when
     * the call is made.
     */
    private static MethodType type$7() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static String site$97(Object message, String a, String b) {
        Linkage$ linked = Linkage$.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage$.keep(98,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2004\u2003\u2003\u200b\u2000\u2002\u2008\u2002\u200c", type$6(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4\u0bf0\u0bdd\u0bdd",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(98, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(message, a, b);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * site$98, site$99 and site$100 differ only in their cells (99, 100, 101) and first string.
     * Each keeps its own linked target or its own stored failure.
     */
    private static boolean site$98(Object message, String marker) {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200e\u2008\u2005\u2003\u200e\u200e\u2002\u200d\u200c", type$8(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        try {
            // The (boolean) cast makes the call's return type a primitive boolean, which matches
            // type$8. Casting to Boolean would make it a different type.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This type is shared by site$98, site$99 and site$100. Each declares (Object, String) and
     * returns a primitive boolean. Changing the type here means changing all three callers to
     * match.
     */
    private static MethodType type$8() {
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static boolean site$99(Object message, String marker) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2002\u2006\u200e\u2002\u200b\u2001\u200e\u200c\u200a", type$8(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$100(Object message, String marker) {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2007\u200b\u2009\u2007\u2007\u2004\u200f\u2001\u2005", type$8(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(message, marker);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
