package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Each private static helper below stands for one call and links its target lazily on first use.
 * The linked result is cached in Linkage$.cells under a fixed slot number, and later calls reuse
 * it without linking again.
 */
public class CheckManager implements Listener {

    /**
     * Slot 15 belongs to this helper alone. Every helper's slot is its own suffix plus one,
     * running from 15 to 29 in this class. Two helpers sharing a number would read each other's
     * cached target.
     */
    private static CheckPlugin site$14() {
        Linkage$ linked = Linkage$.cells.get(15);
        // The slot is read once into a local, so one call tests and uses the same value. Linking
        // happens only while the slot still holds null.
        if (linked == null) {
            // Linking takes the MethodType from type$12(), which has no parameters and returns
            // CheckPlugin. The invokeExact call below must use exactly that shape.
            try {
                linked = Linkage$.keep(15, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u200b\u200c\u2007\u2006\u200a\u2001\u2005\u200d\u2003", type$12(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20d7\u20dc\u20d1\u20d7\u20df\u209b\u20f7\u20dc\u20d1\u20d7\u20df\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"), null);
            } catch (LinkageError err) {
                // A LinkageError is not thrown here. It is handed to keep with a null target, so
                // the slot is filled even when linking fails. The call below then goes through
                // whatever keep returned.
                linked = Linkage$.keep(15, null, err);
            }
        }
        // invokeExact is declared to throw Throwable, so every failure from the target lands in
        // this catch. Checked exceptions included, it is rethrown through pass.
        try {
            // invokeExact needs the cast and the static argument types to equal the linked
            // MethodType. Here that means no arguments and a CheckPlugin result. Dropping or
            // widening the cast changes the call's type and makes the call fail at run time.
            return (CheckPlugin)((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            // pass is used as a throw expression. The compiler therefore sees this path end
            // without a return value.
            throw Linkage$.pass(t);
        }
    }

    /**
     * This is the type linked for slot 15: no parameters, returning CheckPlugin.
     */
    private static MethodType type$12() {
        Class<?>[] parameterTypes = {};
        return MethodType.methodType(CheckPlugin.class, parameterTypes);
    }

    private static String site$15(Object input) {
        Linkage$ linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                // The type comes from type$6(). The single Object argument and the String cast at
                // the call must keep matching it.
                linked = Linkage$.keep(16, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2009\u200d\u2009\u2003\u2008\u200b\u2006\u2007\u2008", type$6(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(16, null, err);
            }
        }
        try {
            return (String)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$16(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                // The type comes from type$7(). The call below passes two Object values and reads
                // a primitive boolean, and that shape must match it exactly.
                linked = Linkage$.keep(17, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2002\u2006\u2001\u200f\u200a\u2005\u2008\u2004\u200c\u200e", type$7(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d", "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2\u0bfa\u0bd4\u0bc8", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(17, null, err);
            }
        }
        try {
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static void site$17(Object input) {
        Linkage$ linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                // The type comes from type$13(), which takes (Object) and returns void. The call
                // below therefore has no cast and discards no value.
                linked = Linkage$.keep(18, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200e\u2009\u200f\u2005\u2005\u2000\u2001\u2001\u2005", type$13(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26", "\u0bd2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd", "\u209c\u209d\u20e2"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(18, null, err);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This type is used by slot 18: one Object parameter, void result.
     */
    private static MethodType type$13() {
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static Object site$18(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                // This slot and slot 20 both link with type$11() and the same owner text. They
                // differ only in the name text, so each keeps its own slot.
                linked = Linkage$.keep(19, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2006\u2004\u2004\u2005\u2008\u2003\u2005\u2009\u200b", type$11(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d", "\u0bd6\u0bd4\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(19, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static Object site$19(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2000\u200a\u2005\u2008\u2006\u2006\u2004\u2000\u2001", type$11(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b00\u0b2c\u0b3d", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(20, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static Iterator site$20(Object input) {
        Linkage$ linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                // This slot and slot 25 are linked with identical arguments but stay separate.
                // Each call site owns its cached target even when the targets match.
                linked = Linkage$.keep(21, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2002\u2001\u2002\u2000\u2003\u2008\u2001\u200a\u2007", type$1(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(21, null, err);
            }
        }
        try {
            return (Iterator)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$21(Object input) {
        Linkage$ linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                // This uses the same linking arguments as slot 26. It returns a primitive boolean,
                // so the call must not cast to Boolean.
                linked = Linkage$.keep(22, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2003\u2003\u200f\u2006\u2002\u200e\u200f\u200c\u200c", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(22, null, err);
            }
        }
        try {
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static Object site$22(Object input) {
        Linkage$ linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                // This uses the same linking arguments as slot 27. The Object cast must stay,
                // because invokeExact matches the declared return type exactly.
                linked = Linkage$.keep(23, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2000\u200f\u200f\u2001\u2005\u2008\u2001\u200e\u2009", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bdf\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(23, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$23(Object obj, PotionEffect effect) {
        Linkage$ linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                // The type comes from type$14(): (Object, PotionEffect) returning boolean. The
                // effect argument must stay statically typed as PotionEffect, not Object.
                linked = Linkage$.keep(24, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2008\u2001\u2003\u2007\u2003\u200e\u2001\u2005\u2006", type$14(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd0\u0bd5\u0bd5\u0be1\u0bde\u0bc5\u0bd8\u0bde\u0bdf\u0bf4\u0bd7\u0bd7\u0bd4\u0bd2\u0bc5", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20db\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20db\u20c0\u20dd\u20db\u20da\u20f1\u20d2\u20d2\u20d1\u20d7\u20c0\u208f\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(24, null, err);
            }
        }
        try {
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(obj, effect);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This type is used by slot 24. Its second parameter is PotionEffect rather than Object, and
     * the call passes it as that type.
     */
    private static MethodType type$14() {
        Class<?>[] parameterTypes = {Object.class, PotionEffect.class};
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    private static Iterator site$24(Object input) {
        Linkage$ linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200e\u200d\u2007\u200c\u2004\u2006\u2007\u200c\u2005\u200e", type$1(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(25, null, err);
            }
        }
        try {
            return (Iterator)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static boolean site$25(Object input) {
        Linkage$ linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2004\u200f\u2006\u2008\u200a\u200d\u200f\u200d\u200b", type$3(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(26, null, err);
            }
        }
        try {
            return (boolean)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static Object site$26(Object input) {
        Linkage$ linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u200d\u2006\u200f\u2001\u2001\u2001\u2002\u200b\u200c", type$4(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f", "\u0bdf\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(27, null, err);
            }
        }
        try {
            return (Object)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static void site$27(Object target, PotionEffectType effectType) {
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                // The type comes from type$15(): (Object, PotionEffectType) returning void. The
                // effect type argument keeps its static type.
                linked = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2007\u2003\u2009\u200e\u200b\u2006\u2002\u200b\u200b", type$15(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4\u0be1\u0bde\u0bc5\u0bd8\u0bde\u0bdf\u0bf4\u0bd7\u0bd7\u0bd4\u0bd2\u0bc5", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20db\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20db\u20c0\u20dd\u20db\u20da\u20f1\u20d2\u20d2\u20d1\u20d7\u20c0\u20e0\u20cd\u20c4\u20d1\u208f\u209d\u20e2"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(28, null, err);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, effectType);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This type is used by slot 28: Object and PotionEffectType in, no result.
     */
    private static MethodType type$15() {
        Class<?>[] parameterTypes = {Object.class, PotionEffectType.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    private static PotionEffectType site$28(Object input) {
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                // The type comes from type$16(): (Object) returning PotionEffectType. The cast at
                // the call below must name that type exactly.
                linked = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u200f\u2004\u200a\u2001\u200f\u200b\u200f\u200e\u2003", type$16(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b3d\u0b22\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b22\u0b39\u0b24\u0b22\u0b23\u0b08\u0b2b\u0b2b\u0b28\u0b2e\u0b39", "\u0bd6\u0bd4\u0bc5\u0be5\u0bc8\u0bc1\u0bd4", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20db\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20db\u20c0\u20dd\u20db\u20da\u20f1\u20d2\u20d2\u20d1\u20d7\u20c0\u20e0\u20cd\u20c4\u20d1\u208f"), null);
            } catch (LinkageError err) {
                linked = Linkage$.keep(29, null, err);
            }
        }
        try {
            return (PotionEffectType)((CallSite) linked.get()).getTarget().invokeExact(input);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This type is used by slot 29: one Object parameter, PotionEffectType result.
     */
    private static MethodType type$16() {
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(PotionEffectType.class, parameterTypes);
    }
}
