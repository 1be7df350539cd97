package ru.rendavik.player.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.EntityType;

import ru.rendavik.player.Manager;

/*
 * Call-site wrappers: each wrapper links its call site once, caches it and invokes it.
 */
public class PPCommand implements CommandExecutor {

    private static String site$4(Object target)
    {
        // Slot 5 belongs to this wrapper alone. Each wrapper reads and writes its own slot, from 5
        // up to 16. Two wrappers sharing a slot would hand one of them the other's call site,
        // whose type would not match its invokeExact.
        Linkage$ linked = Linkage$.cells.get(5);
        // No lock is held here. Two threads that both see null will each link and each call keep
        // for the same slot.
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2007\u200d\u200d\u2009\u200c\u200f\u200a\u2008\u200d\u2004";
                MethodType ty = type$5();
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bc5\u0bde\u0bfd\u0bde\u0bc6\u0bd4\u0bc3\u0bf2\u0bd0\u0bc2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f";

                // The linked site is stored under the same index that was read above. After that,
                // later calls skip linking for this slot.
                linked = Linkage$.keep(5, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                // Only LinkageError is caught, and it is stored in the slot instead of being
                // thrown here. Any other exception from site() propagates and leaves the slot
                // empty, so the next call tries to link again.
                linked = Linkage$.keep(5, null, error);
            }
        }
        try
        {
            // invokeExact needs the call to match type$5 exactly: one Object argument and a String
            // result. Changing the cast, or passing an argument whose static type is not Object,
            // fails with WrongMethodTypeException.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            // Whatever the target throws, including checked exceptions, goes through pass.
            // Throwing its result tells the compiler the method cannot fall through without a
            // return value.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This builds a new MethodType on every call. It is only reached on the linking path, so that
     * happens once per slot.
     */
    private static MethodType type$5()
    {
        return MethodType.methodType(String.class, new Class<?>[]
        {
            Object.class
        });
    }

    private static int site$5(Object target)
    {
        Linkage$ linked = Linkage$.cells.get(6);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2005\u2005\u200d\u200d\u2007\u2005\u2006\u2003\u2008\u200f";
                MethodType ty = type$6();
                // 1 is passed by every wrapper whose type takes at least one argument. The
                // zero-argument wrappers pass 0.
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bd9\u0bd0\u0bc2\u0bd9\u0bf2\u0bde\u0bd5\u0bd4";
                String ls = "\u209c\u209d\u20fd";

                linked = Linkage$.keep(6, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(6, null, error);
            }
        }
        try
        {
            // The (int) cast must stay a primitive int so the call matches type$6. Casting to
            // Integer would change the expected return type and break invokeExact.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$6()
    {
        return MethodType.methodType(int.class, new Class<?>[]
        {
            Object.class
        });
    }

    /**
     * This has the same shape as site$7 and uses the same li, g, ls and type$7. Only na and the
     * slot (7 here, 8 there) differ, so the two must not be merged into one slot.
     */
    private static boolean site$6(Object first, Object second)
    {
        Linkage$ linked = Linkage$.cells.get(7);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200c\u2004\u2000\u2003\u200a\u200c\u2000\u2000\u2007\u2008";
                MethodType ty = type$7();
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee";

                linked = Linkage$.keep(7, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(7, null, error);
            }
        }
        try
        {
            // Both arguments have static type Object and the result is cast to primitive boolean,
            // which matches type$7 exactly.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$7()
    {
        return MethodType.methodType(boolean.class, new Class<?>[]
        {
            Object.class, Object.class
        });
    }

    private static boolean site$7(Object first, Object second)
    {
        Linkage$ linked = Linkage$.cells.get(8);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2009\u200c\u2002\u2002\u2004\u2003\u200e\u2007\u200b\u200f";
                // type$7 is shared with site$6 because both sites take two Objects and return
                // boolean.
                MethodType ty = type$7();
                int mode = 1;
                String li = "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a";
                String g = "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee";

                linked = Linkage$.keep(8, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(8, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static NPC site$8(Object target)
    {
        Linkage$ linked = Linkage$.cells.get(9);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200d\u2005\u200f\u2002\u200e\u200b\u2001\u2007\u2002\u2005";
                MethodType ty = type$8();
                int mode = 1;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bff\u0be1\u0bf2";
                String ls = "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u208f";

                linked = Linkage$.keep(9, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(9, null, error);
            }
        }
        try
        {
            return (NPC) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$8()
    {
        return MethodType.methodType(NPC.class, new Class<?>[]
        {
            Object.class
        });
    }

    /**
     * This takes no arguments and links with type$4 and mode 0, the same as site$12 and site$15.
     * Each of the three still keeps its own slot (10, 13, 16) and its own na.
     */
    private static Manager site$9()
    {
        Linkage$ linked = Linkage$.cells.get(10);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2009\u200e\u2001\u2000\u2001\u200b\u2004\u200e\u200c\u200d";
                MethodType ty = type$4();
                int mode = 0;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f";

                linked = Linkage$.keep(10, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(10, null, error);
            }
        }
        try
        {
            // The empty argument list and the Manager cast must agree with type$4 for invokeExact
            // to accept the call.
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$10(Object target, String text)
    {
        Linkage$ linked = Linkage$.cells.get(11);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200b\u2008\u2001\u200c\u200e\u200f\u200f\u2002\u200b\u200c";
                MethodType ty = type$9();
                int mode = 1;
                String li = "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f";
                String g = "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2";

                linked = Linkage$.keep(11, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(11, null, error);
            }
        }
        // The result is not used, so the call's return type is void, which matches type$9.
        // Assigning or casting the result would change the expected type and make invokeExact
        // fail.
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$9()
    {
        return MethodType.methodType(void.class, new Class<?>[]
        {
            Object.class, String.class
        });
    }

    private static String site$11(Object target, String text)
    {
        Linkage$ linked = Linkage$.cells.get(12);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2003\u2000\u200f\u2005\u2002\u2008\u2004\u2001\u2009\u200a";
                MethodType ty = type$10();
                int mode = 1;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4";
                String ls = "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f";

                linked = Linkage$.keep(12, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(12, null, error);
            }
        }
        try
        {
            // The text argument must keep static type String here. Widening it to Object would no
            // longer match type$10.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$10()
    {
        return MethodType.methodType(String.class, new Class<?>[]
        {
            Object.class, String.class
        });
    }

    private static Manager site$12()
    {
        Linkage$ linked = Linkage$.cells.get(13);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u2003\u2001\u2004\u2009\u200a\u2001\u2000\u2000\u2007\u2003";
                MethodType ty = type$4();
                int mode = 0;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f";

                linked = Linkage$.keep(13, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(13, null, error);
            }
        }
        try
        {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * There are three arguments of three static types: Object, EntityType and String. These must
     * line up with type$11 in the same order.
     */
    private static NPC site$13(Object target, EntityType type, String text)
    {
        Linkage$ linked = Linkage$.cells.get(14);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200f\u2000\u200f\u2005\u2003\u200d\u200d\u2002\u2004\u200e";
                MethodType ty = type$11();
                int mode = 1;
                String li = "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e\u0b1f\u0b28\u0b2a\u0b24\u0b3e\u0b39\u0b3f\u0b34";
                String g = "\u0bd2\u0bc3\u0bd4\u0bd0\u0bc5\u0bd4\u0bff\u0be1\u0bf2";
                String ls = "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u20e0\u20cd\u20c4\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u208f";

                linked = Linkage$.keep(14, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(14, null, error);
            }
        }
        try
        {
            // The order of target, type and text here must follow the parameter order in type$11.
            return (NPC) ((CallSite) linked.get()).getTarget().invokeExact(target, type, text);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * EntityType and String appear as themselves rather than Object, so callers of site$13 must
     * pass values already typed that way.
     */
    private static MethodType type$11()
    {
        return MethodType.methodType(NPC.class, new Class<?>[]
        {
            Object.class, EntityType.class, String.class
        });
    }

    private static NPCRegistry site$14(Object target)
    {
        Linkage$ linked = Linkage$.cells.get(15);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200d\u2006\u2002\u200f\u2000\u2004\u2003\u2000\u2009\u2009";
                MethodType ty = type$12();
                int mode = 1;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bc3\u0bd4\u0bd6";
                String ls = "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20da\u20c4\u20d7\u209b\u20fa\u20e4\u20f7\u20e6\u20d1\u20d3\u20dd\u20c7\u20c0\u20c6\u20cd\u208f";

                linked = Linkage$.keep(15, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(15, null, error);
            }
        }
        try
        {
            // The NPCRegistry cast matches the return type declared in type$12.
            return (NPCRegistry) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$12()
    {
        return MethodType.methodType(NPCRegistry.class, new Class<?>[]
        {
            Object.class
        });
    }

    private static Manager site$15()
    {
        Linkage$ linked = Linkage$.cells.get(16);
        if(linked == null)
        {
            try
            {
                MethodHandle ha = handle$0();
                MethodHandles.Lookup lo = MethodHandles.lookup();
                String na = "\u200c\u200f\u2002\u2002\u200d\u2005\u2004\u2007\u2009\u2005";
                MethodType ty = type$4();
                int mode = 0;
                String li = "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f";
                String g = "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4";
                String ls = "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f";

                linked = Linkage$.keep(16, Linkage$.site(ha, lo, na, ty, mode, li, g, ls), null);
            }
            catch(LinkageError error)
            {
                linked = Linkage$.keep(16, null, error);
            }
        }
        try
        {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable thrown)
        {
            throw Linkage$.pass(thrown);
        }
    }
}
