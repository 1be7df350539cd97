package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

/*
 * Private helpers that fetch a linked call site from a cache, link it on first use,
 * invoke it to build or format text, and rethrow any failure.
 */
public class TimeUtils {

    /**
     * The number passed to Linkage$.cells.get is always one above this method's own suffix (here
     * 50 for site$49). Each site method must keep a distinct index, because two methods sharing
     * one would reuse a call site linked with the other's type.
     */
    private static StringBuilder site$49(Object receiver, String arg) {
        Linkage$ cell = Linkage$.cells.get(50);
        // A null cell means this site has not been linked yet. Linking happens lazily, on the
        // first call, not when the class loads.
        if (cell == null) {
            try {
                // The descriptor passed with type$3() must match the (Object, String) ->
                // StringBuilder shape used by invokeExact below. If the two drift apart,
                // invokeExact fails at run time instead of at compile time.
                cell = Linkage$.keep(50, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2009\u2002\u200b\u2005\u200f\u200a\u2005\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                // A LinkageError is handed to keep under the same index rather than leaving the
                // slot null. The failure is recorded instead of escaping from the linking step.
                cell = Linkage$.keep(50, null, t);
            }
        }
        // Only Throwable from the invocation reaches this catch, and it is always rethrown through
        // Linkage$.pass. Nothing here is swallowed or turned into a default value.
        try {
            // invokeExact needs the static argument types and the cast result type to match the
            // call site's type exactly. Changing the parameter types, or dropping or altering the
            // StringBuilder cast, throws WrongMethodTypeException.
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    /**
     * This has the same shape as site$49, but the second argument is a primitive long. It is
     * paired with type$4(), so it cannot share a cell or a type with the String variants.
     */
    private static StringBuilder site$50(Object receiver, long arg) {
        Linkage$ cell = Linkage$.cells.get(51);
        if (cell == null) {
            try {
                cell = Linkage$.keep(51, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u200b\u200e\u200e\u2009\u200b\u200a\u2004\u2002\u200f", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(51, null, t);
            }
        }
        try {
            // The long must stay unboxed here. Passing a Long would change the exact invocation
            // type and make invokeExact throw.
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    private static StringBuilder site$51(Object receiver, String arg) {
        Linkage$ cell = Linkage$.cells.get(52);
        if (cell == null) {
            try {
                cell = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200f\u2004\u2009\u200a\u2006\u200e\u2004\u2001\u2002", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(52, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    /**
     * The four parts go into one call that returns a String directly, not a StringBuilder. It is
     * paired with type$5(), and its integer argument to site is 0 where the builder sites pass 1.
     */
    private static String site$52(long part1, String part2, String part3, String part4) {
        Linkage$ cell = Linkage$.cells.get(53);
        if (cell == null) {
            try {
                cell = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2000\u2003\u200e\u2003\u200f\u2004\u200b\u2000\u2002", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(53, null, t);
            }
        }
        try {
            // The arguments are passed in declaration order (long, String, String, String).
            // Reordering them here, or in the callers, breaks the exact type match.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(part1, part2, part3, part4);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    /**
     * This takes a single Object and returns a String. It is paired with type$2(). A null value is
     * passed through unchanged, and its handling depends on the linked target.
     */
    private static String site$53(Object value) {
        Linkage$ cell = Linkage$.cells.get(54);
        if (cell == null) {
            try {
                cell = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200f\u200c\u2004\u2002\u200f\u2005\u2005\u2007\u2002", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(54, null, t);
            }
        }
        try {
            // The cast to String is part of the exact call type and must stay even though the
            // result is only returned.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    private static StringBuilder site$54(Object receiver, String arg) {
        Linkage$ cell = Linkage$.cells.get(55);
        if (cell == null) {
            try {
                cell = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2008\u2004\u200f\u200a\u200c\u200d\u2002\u2001\u2008", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(55, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    private static StringBuilder site$55(Object receiver, String arg) {
        Linkage$ cell = Linkage$.cells.get(56);
        if (cell == null) {
            try {
                cell = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2007\u2007\u200e\u200e\u2004\u200d\u200f\u2002\u2000", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(56, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    private static StringBuilder site$56(Object receiver, long arg) {
        Linkage$ cell = Linkage$.cells.get(57);
        if (cell == null) {
            try {
                cell = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200e\u200a\u2007\u2007\u2004\u2002\u200d\u200e\u2000", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(57, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    private static StringBuilder site$57(Object receiver, String arg) {
        Linkage$ cell = Linkage$.cells.get(58);
        if (cell == null) {
            try {
                cell = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u200d\u2000\u2003\u200a\u2000\u2004\u2009\u2000\u2004", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(58, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    /**
     * This is a separate cell from site$52 (index 59, not 53), even though the arguments match.
     * Each has its own link state and failure record.
     */
    private static String site$58(long part1, String part2, String part3, String part4) {
        Linkage$ cell = Linkage$.cells.get(59);
        if (cell == null) {
            try {
                cell = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2009\u2005\u200f\u200e\u2002\u200e\u200e\u2006\u2003", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(59, null, t);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(part1, part2, part3, part4);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    /**
     * This is the single-Object variant, with its own cell at index 60. It is linked independently
     * of site$53.
     */
    private static String site$59(Object value) {
        Linkage$ cell = Linkage$.cells.get(60);
        if (cell == null) {
            try {
                cell = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200c\u200a\u200e\u200a\u200b\u2006\u2003\u200a\u200e", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(60, null, t);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    /**
     * This is a builder site like site$49, with its own cell at index 61. A link failure here does
     * not affect the other sites.
     */
    private static StringBuilder site$60(Object receiver, String arg) {
        Linkage$ cell = Linkage$.cells.get(61);
        if (cell == null) {
            try {
                cell = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2001\u2000\u200d\u2002\u200e\u2005\u2003\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(61, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

    /**
     * This is the last builder site, using index 62, the highest index used by this class. A new
     * site method would need an index no other method already uses.
     */
    private static StringBuilder site$61(Object receiver, String arg) {
        Linkage$ cell = Linkage$.cells.get(62);
        if (cell == null) {
            try {
                cell = Linkage$.keep(62, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2005\u2004\u200b\u2000\u200a\u2009\u2005\u2006\u200f", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError t) {
                cell = Linkage$.keep(62, null, t);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t2) {
            throw Linkage$.pass(t2);
        }
    }

}
