package ru.rendavik.universaljoiner.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.entity.Player;

/*
 * Call-site helpers that forward their arguments through cached linkage cells
 * and return the results.
 */
public class Utils {

    private static StringBuilder site$53(Object target, String text) {
        Linkage$ linkage = Linkage$.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(54, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u2007\u200a\u200b\u2006\u2006\u200f\u2008\u2009\u2001",
                                type$5(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                                "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(54, null, linkageerror);
            }
        }
        try {
            return ((StringBuilder) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, text));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static boolean site$54(Object target) {
        Linkage$ linkage = Linkage$.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(55, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2004\u2009\u2006\u2003\u200e\u2000\u2000\u200b\u200a\u2001",
                                type$19(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bd8\u0bc2\u0bf4\u0bdc\u0bc1\u0bc5\u0bc8",
                                "\u209c\u209d\u20ee"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(55, null, linkageerror);
            }
        }
        try {
            return ((boolean) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$19() {
        Class[] parameterTypes = new Class[]{Object.class};
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    private static String site$55(Object target) {
        Linkage$ linkage = Linkage$.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(56, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2005\u2007\u2000\u200f\u2003\u200a\u2007\u2002\u200d\u2000",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc5\u0bc3\u0bd8\u0bdc",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(56, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$56(Object target) {
        Linkage$ linkage = Linkage$.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(57, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2001\u2004\u2003\u2003\u2001\u200c\u2008\u2003\u2000\u200b",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                                "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(57, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$57(String text) {
        Linkage$ linkage = Linkage$.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(58, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2003\u2004\u2005\u200e\u200d\u200b\u2005\u200b\u2000\u2000",
                                type$17(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(58, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(text));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$58(Object target) {
        Linkage$ linkage = Linkage$.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(59, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200b\u200c\u2009\u2000\u200a\u200d\u2007\u2001\u2001\u2007",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc5\u0bc3\u0bd8\u0bdc",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(59, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$59(Object target) {
        Linkage$ linkage = Linkage$.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(60, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u200b\u2001\u200f\u2008\u200a\u200d\u200c\u2007\u200f",
                                type$4(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                                "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(60, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String[] site$60(Object target, String separator) {
        Linkage$ linkage = Linkage$.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(61, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2007\u2001\u2003\u200e\u2005\u200f\u2009\u200a\u2001\u200f",
                                type$20(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc1\u0bdd\u0bd8\u0bc5",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(61, null, linkageerror);
            }
        }
        try {
            return ((String[]) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, separator));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$20() {
        Class[] parameterTypes = new Class[]{Object.class, String.class};
        return MethodType.methodType(String[].class, parameterTypes);
    }

    private static String site$61(Object target, CharSequence oldText, CharSequence newText) {
        Linkage$ linkage = Linkage$.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(62, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2008\u200a\u2008\u200c\u2008\u2002\u2001\u2008\u2008\u2007",
                                type$16(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(62, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, oldText, newText));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$62(Object target) {
        Linkage$ linkage = Linkage$.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(63, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u2004\u2008\u2002\u2006\u2007\u2001\u200c\u200f\u2002",
                                type$4(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f",
                                "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                                "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(63, null, linkageerror);
            }
        }
        try {
            return ((String) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static boolean site$63(Object target, String prefix) {
        Linkage$ linkage = Linkage$.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(64, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200f\u2001\u2002\u2005\u2005\u2009\u2006\u2006\u2002\u200b",
                                type$9(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc5\u0bd0\u0bc3\u0bc5\u0bc2\u0be6\u0bd8\u0bc5\u0bd9",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(64, null, linkageerror);
            }
        }
        try {
            return ((boolean) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, prefix));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static void site$64(Player player, String text) {
        Linkage$ linkage = Linkage$.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(65, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2003\u2006\u200f\u200e\u200a\u2004\u200a\u200e\u2005\u200e",
                                type$21(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b19\u0b24\u0b39\u0b21\u0b28",
                                "\u0bc2\u0bd4\u0bdf\u0bd5\u0be5\u0bd8\u0bc5\u0bdd\u0bd4",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(65, null, linkageerror);
            }
        }
        try {
            ((CallSite) linkage
                    .get()).getTarget().invokeExact(player, text);
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$21() {
        Class[] parameterTypes = new Class[]{Player.class, String.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static String[] site$65(Object target, String separator) {
        Linkage$ linkage = Linkage$.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(66, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2008\u2005\u200a\u2000\u2003\u2006\u2000\u2000\u200c\u2005",
                                type$20(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc1\u0bdd\u0bd8\u0bc5",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(66, null, linkageerror);
            }
        }
        try {
            return ((String[]) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, separator));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static boolean site$66(Object target, String prefix) {
        Linkage$ linkage = Linkage$.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(67, Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u200a\u2007\u2004\u2007\u200e\u2004\u2009\u2004\u2003",
                                type$9(),
                                1,
                                "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                                "\u0bc2\u0bc5\u0bd0\u0bc3\u0bc5\u0bc2\u0be6\u0bd8\u0bc5\u0bd9",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (final LinkageError linkageerror) {
                linkage = Linkage$.keep(67, null, linkageerror);
            }
        }
        try {
            return ((boolean) ((CallSite) linkage
                    .get()).getTarget().invokeExact(target, prefix));
        } catch (final Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

}
