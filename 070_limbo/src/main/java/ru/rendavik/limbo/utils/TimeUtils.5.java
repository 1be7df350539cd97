package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

/*
 * Call-site helpers: each one links its call site on first use, caches it by index
 * and then invokes the linked target.
 */
public class TimeUtils {


    /**
     * Links on first call, then reuses the cached link. Cell 37 is this helper's own slot: each
     * helper reads the cell one above its suffix, so adding or reordering helpers must keep every
     * index unique.
     */
    private static StringBuilder site$36(final Object receiver, final String text) {
        // A null cell means this site has not been linked yet. Two threads may both see null and
        // both link; the result then depends on what keep does with a second store.
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                // The arguments go to Linkage$.site in a fixed order: handle, lookup, name, type,
                // a flag, then three strings. The lookup must be created here so the link resolves
                // with this class's access rights.
                linked = Linkage$.keep(37, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2008\u2002\u200f\u2007\u2000\u2009\u2001\u200e\u2000", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                // A failed link is cached as well, with a null site and the error. Later calls
                // then do not retry, and get() is left to report the stored failure.
                linked = Linkage$.keep(37, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the target type exactly: (Object,
            // String) returning StringBuilder. Removing the cast or widening a parameter throws
            // WrongMethodTypeException at run time.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            // Every Throwable from the target, checked or not, goes through pass, and the result
            // is thrown. That lets this method declare no checked exceptions.
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Same pattern as site$36, but it owns cell 38.
     */
    private static StringBuilder site$37(final Object receiver, final String text) {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2006\u200b\u200f\u200c\u2000\u200f\u2009\u2007\u2006", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Single-argument form using type$2. It returns a String instead of a StringBuilder, and it
     * passes flag 1 like the builder helpers.
     */
    private static String site$38(final Object receiver) {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                // This helper passes type$2, so the exact signature at the invoke below must stay
                // (Object) returning String.
                linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2004\u2008\u200b\u200b\u2007\u2002\u2001\u200e\u200d", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }
        try {
            // The String cast and the single Object argument make up the exact type that
            // invokeExact checks.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Same pattern as site$36, with cell 40.
     */
    private static StringBuilder site$39(final Object receiver, final String text) {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u2005\u2003\u2004\u2001\u200b\u2000\u200e\u2009\u2000", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Same pattern as site$36, with cell 41.
     */
    private static StringBuilder site$40(final Object receiver, final String text) {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2004\u2006\u200a\u2001\u2000\u2006\u2008\u2000\u2005", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * This is the only builder helper with a primitive long argument. It is linked with type$4, so
     * the value must reach invokeExact as a long, not boxed or narrowed.
     */
    private static StringBuilder site$41(final Object receiver, final long number) {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u2007\u2000\u2004\u2001\u2003\u2006\u2008\u2009\u2000", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20fe\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        try {
            // number stays a long here. Passing an int or a Long would change the call type and
            // make invokeExact fail.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, number);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Same pattern as site$36, with cell 43.
     */
    private static StringBuilder site$42(final Object receiver, final String text) {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2002\u2008\u200e\u200e\u2006\u200e\u2003\u2003\u2005", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Unlike the other helpers, this one has no receiver. It takes a long and three Strings and
     * returns a String, and it uses cell 44.
     */
    private static String site$43(final long length, final String prefix, final String name, final String suffix) {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                // The flag is 0 here and 1 in every other helper, and the type comes from type$5.
                // Both must agree with the four-argument invoke below.
                linked = Linkage$.keep(44, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200f\u200f\u2001\u2009\u200e\u200e\u2004\u200f\u2007", type$5(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b21\u0b24\u0b20\u0b2f\u0b22\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b20\u0b28\u0b18\u0b39\u0b24\u0b21\u0b3e", "\u0bd7\u0bde\u0bc3\u0bdc\u0bd0\u0bc5\u0be5\u0bd8\u0bdc\u0bd4", "\u209c\u20fe\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }
        try {
            // The argument order (length, prefix, name, suffix) must match type$5 position by
            // position. Swapping two String arguments would still pass the type check and fail
            // silently instead.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(length, prefix, name, suffix);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same single-argument String pattern as site$38, with cell 45.
     */
    private static String site$44(final Object receiver) {
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2004\u200b\u200a\u2001\u2005\u2008\u2001\u2002\u200f", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Same pattern as site$36, with cell 46.
     */
    private static StringBuilder site$45(final Object receiver, final String text) {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2007\u2008\u2002\u2004\u2003\u2009\u2002\u2007\u200c", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(46, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Same pattern as site$36, with cell 47.
     */
    private static StringBuilder site$46(final Object receiver, final String text) {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2007\u200b\u2005\u2006\u200f\u200c\u200c\u2002\u2004", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same single-argument String pattern as site$38, with cell 48.
     */
    private static String site$47(final Object receiver) {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200f\u2001\u2006\u2005\u200b\u2008\u2003\u2000\u200d\u200c", type$2(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    /**
     * Same pattern as site$36, with cell 49. It is the highest cell any helper here uses.
     */
    private static StringBuilder site$48(final Object receiver, final String text) {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2009\u2004\u2003\u2002\u2006\u2001\u2007\u200d\u2009\u200e", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (final LinkageError error) {
                linked = Linkage$.keep(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, text);
        } catch (final Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

}
