package ru.rendavik.player.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Location;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import ru.rendavik.player.Manager;

/**
 * Command handler. Each private static site$ helper links one call site on first use, caches it in
 * its own Linkage$ cell and calls its target. No two helpers share a cell.
 */
public class PPCommand implements CommandExecutor {

    // Each site$N links its call site lazily into cell N + 1 on first use, then invokes its target.
    private static Manager site$64() {
        // A null cell means this site has not been linked yet. Two threads can both see null and
        // both link. Each then uses whatever keep returns.
        Linkage$ l = Linkage$.cells.get(65);
        if (l == null) {
            try {
                // The flag is 0 here because there is no receiver argument. In this class it is 1
                // exactly where the first parameter is the Object receiver.
                l = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u200f\u2007\u200c\u200c\u2002\u2007\u2009\u200a\u2001", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                // A LinkageError is not thrown here. It is stored in the same cell in place of a
                // call site, and the call below still goes through l.get().
                l = Linkage$.keep(65, null, e);
            }
        }
        try {
            // invokeExact needs the static call shape to match the target type exactly. Here that
            // shape is no arguments and a Manager cast result, matching type$4. Dropping the cast
            // or calling through a different declared type fails with WrongMethodTypeException.
            return (Manager) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            // Everything the target throws, checked or not, goes through pass. The throw keyword
            // lets the method end without a return value.
            throw Linkage$.pass(t);
        }
    }

    /**
     * The receiver is typed Object to match the first parameter of type$35. Narrowing it here
     * without changing type$35 breaks the exact invocation.
     */
    private static void site$65(Object receiver, NPC npc) {
        Linkage$ l = Linkage$.cells.get(66);
        if (l == null) {
            try {
                // Cell 66 belongs to this site only. It is never shared with site$64 even though
                // both link during the same command.
                l = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200d\u2000\u2004\u2009\u200e\u200a\u2009\u200a\u2002", type$35(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bc5\u0bff\u0be1\u0bf2",
                        "\u209c\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(66, null, e);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(receiver, npc);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The parameter list must stay in step with site$65's invokeExact arguments, receiver first
     * and then the NPC, with a void return.
     */
    private static MethodType type$35() {
        Class<?>[] parameters = {Object.class, NPC.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * This uses the same owner, name and type strings as site$64 and site$68 but has its own cell
     * 67. Linking one of these sites does not link the others.
     */
    private static Manager site$66() {
        Linkage$ l = Linkage$.cells.get(67);
        if (l == null) {
            try {
                l = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2004\u200d\u2008\u2008\u2007\u2005\u2009\u200c\u200e", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(67, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The value is a boxed Integer because type$36 declares Integer. Changing it to int changes
     * the call descriptor and the exact invocation no longer matches.
     */
    private static void site$67(Object receiver, Location location, Integer value) {
        Linkage$ l = Linkage$.cells.get(68);
        if (l == null) {
            try {
                l = Linkage$.keep(68,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2002\u2009\u2009\u200d\u200f\u2000\u200a\u200c\u2000", type$36(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bc5\u0bc4\u0bc1",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fd\u20da\u20c0\u20d1\u20d3\u20d1\u20c6\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(68, null, e);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(receiver, location, value);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The order is receiver, Location, then Integer, as passed by site$67. A void return matches
     * calling invokeExact as a statement.
     */
    private static MethodType type$36() {
        Class<?>[] parameters = {Object.class, Location.class, Integer.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static Manager site$68() {
        Linkage$ l = Linkage$.cells.get(69);
        if (l == null) {
            try {
                l = Linkage$.keep(69,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2000\u200e\u2009\u2007\u200c\u2008\u2006\u200f\u2006", type$4(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(69, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The result is cast to Location so the call descriptor returns Location, as type$17 must
     * declare for the exact call to link.
     */
    private static Location site$69(Object receiver) {
        Linkage$ l = Linkage$.cells.get(70);
        if (l == null) {
            try {
                l = Linkage$.keep(70,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2001\u2004\u200e\u200c\u200e\u2006\u2000\u2001\u2008", type$17(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfd\u0bde\u0bd2\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(70, null, e);
            }
        }
        try {
            return (Location) ((CallSite) l.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This takes a primitive int and returns Integer, following type$37's int to Integer shape.
     * The boxing happens in the target, not in this method.
     */
    private static Integer site$70(int i) {
        Linkage$ l = Linkage$.cells.get(71);
        if (l == null) {
            try {
                l = Linkage$.keep(71,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2001\u2001\u2005\u200b\u200a\u200d\u200e\u2003\u200c", type$37(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f",
                        "\u0bc7\u0bd0\u0bdd\u0bc4\u0bd4\u0bfe\u0bd7",
                        "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fd\u20da\u20c0\u20d1\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(71, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) l.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The single int parameter must stay primitive. A boxed Integer here would no longer match
     * site$70's invokeExact(i).
     */
    private static MethodType type$37() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    private static int site$71(Object receiver) {
        Linkage$ l = Linkage$.cells.get(72);
        if (l == null) {
            try {
                l = Linkage$.keep(72,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2006\u2000\u2001\u2008\u2000\u2002\u200f\u2009\u200d", type$6(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bd5", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError e) {
                l = Linkage$.keep(72, null, e);
            }
        }
        try {
            // The (int) cast makes the call descriptor return a primitive int. Casting to Integer
            // instead would change the descriptor and fail the exact match.
            return (int) ((CallSite) l.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The flag is 0 because the sender is an ordinary argument here, not an Object receiver. The
     * boolean cast fixes the return type that type$38 declares.
     */
    private static boolean site$72(CommandSender sender, String value) {
        Linkage$ l = Linkage$.cells.get(73);
        if (l == null) {
            try {
                l = Linkage$.keep(73,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2009\u2001\u200e\u2001\u2001\u2006\u2005\u200d\u200a", type$38(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0f\u0b38\u0b26\u0b26\u0b24\u0b39",
                        "\u0bd5\u0bd8\u0bc2\u0bc1\u0bd0\u0bc5\u0bd2\u0bd9\u0bf2\u0bde\u0bdc\u0bdc\u0bd0\u0bdf\u0bd5",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u20e7\u20d1\u20da\u20d0\u20d1\u20c6\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(73, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) l.get()).getTarget().invokeExact(sender, value);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This matches site$72's argument order, CommandSender then String, with a primitive boolean
     * return.
     */
    private static MethodType type$38() {
        Class<?>[] parameters = {CommandSender.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * There are no arguments and the result is a ConsoleCommandSender, matching the empty
     * parameter array in type$39.
     */
    private static ConsoleCommandSender site$73() {
        Linkage$ l = Linkage$.cells.get(74);
        if (l == null) {
            try {
                l = Linkage$.keep(74,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2002\u2000\u200e\u2001\u2009\u2005\u2005\u2005\u200f", type$39(), 0,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b0f\u0b38\u0b26\u0b26\u0b24\u0b39",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bc2\u0bde\u0bdd\u0bd4\u0be2\u0bd4\u0bdf\u0bd5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u209b\u20f7\u20db\u20da\u20c7\u20db\u20d8\u20d1\u20f7\u20db\u20d9\u20d9\u20d5\u20da\u20d0\u20e7\u20d1\u20da\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(74, null, e);
            }
        }
        try {
            return (ConsoleCommandSender) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static MethodType type$39() {
        Class<?>[] parameters = {};
        return MethodType.methodType(ConsoleCommandSender.class, parameters);
    }

    /**
     * The call is made as a statement, so the descriptor returns void and type$9 must declare a
     * void return for this receiver and String pair.
     */
    private static void site$74(Object receiver, String value) {
        Linkage$ l = Linkage$.cells.get(75);
        if (l == null) {
            try {
                l = Linkage$.keep(75,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2006\u2005\u200c\u2002\u2009\u2001\u2002\u200a\u200f", type$9(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(75, null, e);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The String cast sets the descriptor's return type, so type$10 must return String for the
     * same receiver and String arguments.
     */
    private static String site$75(Object receiver, String value) {
        Linkage$ l = Linkage$.cells.get(76);
        if (l == null) {
            try {
                l = Linkage$.keep(76,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u2006\u2006\u2007\u2004\u200c\u200a\u200b\u200d\u2002", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError e) {
                l = Linkage$.keep(76, null, e);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(receiver, value);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }
}
