package ru.rendavik.limbo.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class TimeUtils {

    /**
     * Each site$ method links lazily on its first call and caches the result in cell 102 (one more
     * than its own number). The first linking attempt that finishes is reused by every later call,
     * whether it succeeded or failed.
     */
    private static boolean site$101(Object obj, String str) {
        Linkage$ r = Linkage$.cells.get(102);
        // A null cell means no attempt has been stored yet. Two threads can both get here and both
        // link; keep() decides which result is used.
        if (r == null) {
            try {
                r = Linkage$.keep(102,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u2006\u200a\u2000\u200c\u200c\u2004\u200e\u200b\u2007",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                // A LinkageError is cached, so every later call rethrows this same error without
                // linking again. Any other Error thrown while linking is not cached and is retried
                // on the next call.
                r = Linkage$.keep(102, null, e);
            }
        }
        try {
            // invokeExact needs the call type to match exactly, (Object, String) returning
            // boolean, so the boolean cast is required. The cached error, if any, is thrown from
            // r.get() before the target runs.
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            // Whatever the target throws, checked exceptions included, reaches the caller
            // unchanged and is not wrapped.
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$102(Object obj, String str) {
        // Same scheme as site$101, using cell 103.
        Linkage$ r = Linkage$.cells.get(103);
        if (r == null) {
            try {
                r = Linkage$.keep(103,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200f\u2007\u2004\u2005\u2005\u2004\u200d\u2005\u2001\u200b",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(103, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$103(Object obj, String str) {
        // Same scheme as site$101, using cell 104.
        Linkage$ r = Linkage$.cells.get(104);
        if (r == null) {
            try {
                r = Linkage$.keep(104,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2003\u2007\u2002\u2004\u2004\u2000\u2000\u200c\u200b\u2005",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(104, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$104(Object obj, String str) {
        // Same scheme as site$101, using cell 105.
        Linkage$ r = Linkage$.cells.get(105);
        if (r == null) {
            try {
                r = Linkage$.keep(105,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200d\u200f\u200b\u200e\u200f\u200e\u200f\u200b\u2009\u200a",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(105, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$105(Object obj, String str) {
        // Same scheme as site$101, using cell 106.
        Linkage$ r = Linkage$.cells.get(106);
        if (r == null) {
            try {
                r = Linkage$.keep(106,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2007\u2002\u200a\u200c\u2000\u2008\u200c\u2001\u2009\u2005",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(106, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$106(Object obj, String str) {
        // Same scheme as site$101, using cell 107.
        Linkage$ r = Linkage$.cells.get(107);
        if (r == null) {
            try {
                r = Linkage$.keep(107,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2006\u2003\u2001\u2006\u2006\u2002\u2000\u2009\u200a\u2008",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(107, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$107(Object obj, String str) {
        // Same scheme as site$101, using cell 108.
        Linkage$ r = Linkage$.cells.get(108);
        if (r == null) {
            try {
                r = Linkage$.keep(108,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2000\u2009\u2009\u2007\u2001\u200b\u200f\u2006\u2002\u200b",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(108, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$108(Object obj, String str) {
        // Same scheme as site$101, using cell 109.
        Linkage$ r = Linkage$.cells.get(109);
        if (r == null) {
            try {
                r = Linkage$.keep(109,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200a\u2007\u2005\u2003\u2007\u200c\u200f\u200d\u200e\u2004",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(109, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$109(Object obj, String str) {
        // Same scheme as site$101, using cell 110.
        Linkage$ r = Linkage$.cells.get(110);
        if (r == null) {
            try {
                r = Linkage$.keep(110,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2007\u2006\u2000\u200a\u2008\u200e\u2001\u200c\u2002\u2006",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(110, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$110(Object obj, String str) {
        // Same scheme as site$101, using cell 111.
        Linkage$ r = Linkage$.cells.get(111);
        if (r == null) {
            try {
                r = Linkage$.keep(111,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u200b\u2009\u2003\u2005\u200c\u2005\u2001\u2004\u2006",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(111, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$111(Object obj, String str) {
        // Same scheme as site$101, using cell 112.
        Linkage$ r = Linkage$.cells.get(112);
        if (r == null) {
            try {
                r = Linkage$.keep(112,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u2000\u2008\u200b\u200c\u2004\u2005\u2007\u2008\u200b",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(112, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$112(Object obj, String str) {
        // Same scheme as site$101, using cell 113.
        Linkage$ r = Linkage$.cells.get(113);
        if (r == null) {
            try {
                r = Linkage$.keep(113,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2006\u2006\u2002\u2009\u200d\u2000\u2004\u2001\u2006\u2002",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(113, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$113(Object obj, String str) {
        // Same scheme as site$101, using cell 114.
        Linkage$ r = Linkage$.cells.get(114);
        if (r == null) {
            try {
                r = Linkage$.keep(114,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2006\u200a\u200b\u200f\u2007\u2003\u200f\u2003\u2004\u2000",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(114, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$114(Object obj, String str) {
        // Same scheme as site$101, using cell 115, the last index the array holds.
        Linkage$ r = Linkage$.cells.get(115);
        if (r == null) {
            try {
                r = Linkage$.keep(115,
                    Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200c\u2000\u2003\u2000\u200c\u2005\u2008\u2003\u2007\u200d",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                    ),
                    null
                );
            } catch (LinkageError e) {
                r = Linkage$.keep(115, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) r.get()).getTarget().invokeExact(obj, str);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    // Holds a lazily linked call site, or the error its linking failed with.
    private static final class Linkage$ {
        /**
         * Exactly one of value and error is meant to be set. get() checks error first.
         */
        final Object value;
        final LinkageError error;

        Linkage$(Object o, LinkageError e) {
            value = o;
            error = e;
        }

        /**
         * The array holds 116 cells, so valid indices are 0 to 115. A new site needs an unused
         * index below that limit, or the array must grow, or get() throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage$> cells
            = new AtomicReferenceArray<>(116);

        // The first result stored in a cell wins; later ones are dropped.
        static Linkage$ keep(int i, Object o, LinkageError e) {
            // compareAndSet from null means only the first stored entry counts. A losing thread
            // drops its own result and takes the winner's from the re-read, so every caller sees
            // the same call site or the same error.
            cells.compareAndSet(i, null, new Linkage$(o, e));
            return cells.get(i);
        }

        /**
         * Rethrows the cached linking error on every call, so a failed site fails the same way
         * each time.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        // Rethrows any throwable without having to declare it.
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // The unchecked cast to T lets a checked throwable leave without a throws clause. The
            // declared RuntimeException return is never produced; it only lets callers write
            // "throw pass(t)" so the compiler sees the method end.
            throw (T) t;
        }

        /**
         * args[0] is the lookup, args[1] the name and args[2] the expected MethodType, passed in
         * that order to the bootstrap handle.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                // A bootstrap that returns something other than a CallSite is rejected here,
                // before the result can be cached as a value.
                if (!(site instanceof CallSite)) { throw new ClassCastException(); }
                // The target's type must equal the requested type exactly. Otherwise the later
                // invokeExact would fail with a less clear error on every call, instead of failing
                // once here at link time.
                if (!((CallSite) site).getTarget().type().equals(args[2])) { throw new WrongMethodTypeException(); }
                return site;
            } catch (Error e) {
                // Errors, including LinkageErrors, pass through as they are. Only non-Error
                // throwables are wrapped, so a caller that catches LinkageError sees them all.
                throw e;
            } catch (Throwable e) {
                // BootstrapMethodError is a LinkageError, so this failure gets cached by the
                // callers' catch blocks.
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Works like site() but produces a constant value rather than a call site. Here args[2] is
         * the expected Class of that value, not a MethodType.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // The bootstrap must take at least a lookup and a name, with the lookup first.
                // Anything else is refused before it is invoked.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through an identity handle for args[2] converts it to that
                // class with invoke's rules. A value of the wrong type makes invoke throw, and
                // that gets wrapped below.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Turns a reflective exception into the matching linkage error. If the cause is already a
         * LinkageError, it is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) { return (LinkageError) e.getCause(); }
            // IncompatibleClassChangeError is the default for any exception type not matched
            // below. The checks that follow replace it, and the last match wins.
            LinkageError f = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                f = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                f = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                f = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // reflective exception itself, so the underlying failure stays in the stack trace.
            f.initCause(e.getCause() == null ? e : e.getCause());
            return f;
        }
    }
}
