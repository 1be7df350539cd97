package ru.rendavik.universalcheck;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Each private static method here wraps one dynamically linked call. It is linked on first use,
 * kept in a numbered slot in Linkage$.cells, and invoked through its CallSite afterwards.
 */
public class CheckManager implements Listener {

    /**
     * Links on slot 85 with type$8, so the call takes (Object, Player) and returns boolean. Sites
     * 87 and 93 pass the same descriptor strings but keep their own slots, so each is linked and
     * held separately.
     */
    private static boolean site$84(Object receiver, Player player) {
        // The slot is this method's number plus one (84 gives 85). The same number must appear
        // here and in both keep calls below. Sharing a slot with another method would hand this
        // method that method's cached site.
        Linkage$ linked = Linkage$.cells.get(85);
        // A null slot means nothing has been stored yet, neither a site nor a failure. Linking
        // therefore happens only on the first call that finds the slot empty.
        if (linked == null) {
            try {
                // Sites whose first parameter is a receiver pass 1 here. The String-only sites
                // pass 0.
                linked = Linkage$.keep(85,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200d\u2005\u2001\u200c\u200c\u200f\u200f\u2006\u2009\u200e",
                                type$8(),
                                1,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                                "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                // A LinkageError is stored in the slot in place of a site instead of being thrown
                // here, so it stays tied to this slot.
                linked = Linkage$.keep(85, null, error);
            }
        }

        // invokeExact needs the call's static type to match the target's type exactly. The Object
        // and Player parameters and the (boolean) cast must stay as written. Widening, narrowing
        // or dropping the cast changes the call type, and the call then fails with
        // WrongMethodTypeException.
        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            // invokeExact is declared to throw Throwable, so every failure lands here. The
            // explicit throw lets the method end without a return value on this path.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links on slot 86 with type$22 and takes (Object, boolean) with no result. Sites 90 and 95
     * share this type but not this slot.
     */
    private static void site$85(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2007\u2007\u2001\u2002\u2001\u2006\u200b\u200e\u2003\u2001",
                                type$22(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b24\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b63\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                                "\u209c\u20ee\u209d\u20e2"
                        ),
                        null);
            } catch (LinkageError error) {
                // A failure is stored under slot 86, the same number read above.
                linked = Linkage$.keep(86, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            // With a void target, invokeExact must be a plain statement. Assigning or casting its
            // result would change the call type.
            site.getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links on slot 87 with type$19 and a single String argument. It passes 0 because there is no
     * receiver.
     */
    private static boolean site$86(String text) {
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage$.keep(87,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2008\u2009\u200b\u2002\u2000\u2004\u2000\u200a\u2009",
                                type$19(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            // The (boolean) cast is part of the exact call type. Without it the call no longer
            // matches a boolean-returning target.
            return (boolean) site.getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same descriptors and type as site$84, but kept in slot 88. The two are never shared, even
     * though they link to equal data.
     */
    private static boolean site$87(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage$.keep(88,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2008\u2003\u2006\u200f\u2005\u2002\u2008\u2004\u2002\u200e",
                                type$8(),
                                1,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                                "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links on slot 89 with type$18 and takes only a receiver. The (Player) cast below must match
     * the type's return type exactly.
     */
    private static Player site$88(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2004\u2004\u2001\u2006\u2000\u2003\u2003\u2004\u2002",
                                type$18(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b09\u0b3f\u0b22\u0b3d\u0b04\u0b39\u0b28\u0b20\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            // Casting to a supertype such as Entity here would change the exact call type and
            // break the call.
            return (Player) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 90 and type$22, the same shape as site$85. Its descriptor strings match those of
     * site$88, not site$85.
     */
    private static void site$89(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2007\u200f\u2008\u2003\u200b\u2003\u2009\u200a\u2008\u200b",
                                type$22(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b09\u0b3f\u0b22\u0b3d\u0b04\u0b39\u0b28\u0b20\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                                "\u209c\u20ee\u209d\u20e2"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            site.getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 91 and type$27, so the call is (Object) to Entity.
     */
    private static Entity site$90(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2000\u200e\u2007\u2006\u2006\u2002\u2007\u2004\u2009",
                                type$27(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            // The (Entity) cast matches the return type built in type$27. Any change to one must
            // be made to the other.
            return (Entity) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Builds the (Object)Entity type used by site$90, site$92 and site$96. Those methods cast
     * their result to exactly Entity, so the return class here cannot change on its own.
     */
    private static MethodType type$27() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(Entity.class, parameters);
    }

    /**
     * Slot 92. The link data matches site$86, but the site is linked and cached on its own.
     */
    private static boolean site$91(String text) {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2002\u200b\u2000\u2000\u2002\u200c\u200d\u2003\u200b\u2001",
                                type$19(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 93. The link data matches site$90, and the result is cached separately.
     */
    private static Entity site$92(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2004\u200a\u200e\u2003\u200c\u2008\u2002\u200f\u2009",
                                type$27(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (Entity) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 94. This is the third site with the same (Object, Player) boolean descriptors as
     * site$84 and site$87.
     */
    private static boolean site$93(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u200e\u200e\u200c\u200e\u200a\u2004\u2001\u200e\u2007",
                                type$8(),
                                1,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b0e\u0b25\u0b28\u0b2e\u0b26\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                                "\u0bd8\u0bc2\u0bf2\u0bd9\u0bd4\u0bd2\u0bda\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                                "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(receiver, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 95 and type$22. Its descriptor strings match those of site$90.
     */
    private static void site$94(Object receiver, boolean value) {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u200c\u200f\u2003\u2008\u200e\u2002\u2009\u200d\u200c",
                                type$22(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bc2\u0bd4\u0bc5\u0bf2\u0bd0\u0bdf\u0bd2\u0bd4\u0bdd\u0bdd\u0bd4\u0bd5",
                                "\u209c\u20ee\u209d\u20e2"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            site.getTarget().invokeExact(receiver, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 96 and type$19. This is the third String-only site, again passing 0 for no receiver.
     */
    private static boolean site$95(String text) {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u2000\u2007\u2006\u2000\u2009\u2007\u200c\u2002\u2000\u200d",
                                type$19(),
                                0,
                                "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b2e\u0b25\u0b28\u0b2e\u0b26\u0b63\u0b39\u0b22\u0b22\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                                "\u0bd6\u0bd4\u0bc5\u0bf3\u0bde\u0bde\u0bdd\u0bd4\u0bd0\u0bdf",
                                "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (boolean) site.getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Slot 97 and type$27. Its owner-side string is longer than that of site$90 and site$92, so it
     * does not link to the same data as those two.
     */
    private static Entity site$96(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "\u200a\u2008\u2002\u2003\u200c\u2000\u2000\u2008\u200d\u200c",
                                type$27(),
                                1,
                                "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b3b\u0b28\u0b23\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b09\u0b2c\u0b20\u0b2c\u0b2a\u0b28\u0b0f\u0b34\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34\u0b08\u0b3b\u0b28\u0b23\u0b39",
                                "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                                "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"
                        ),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }

        try {
            CallSite site = (CallSite) linked.get();
            return (Entity) site.getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

}
