package ru.rendavik.player.commands;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.citizensnpcs.npc.skin.SkinPacketTracker;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Entity;

/**
 * Command executor whose calls into plugin and library APIs go through the site$ helpers below.
 * Each helper owns one numbered cell, always its own number plus one (site$53 uses 54, site$63
 * uses 64), so a new helper needs a cell no other helper uses.
 */
public class PPCommand implements CommandExecutor {
    // Each site$ method links its call site once, caches it in a Linkage$ cell and invokes its target.
    private static String site$53() {
        // A null cell means this site has neither linked nor failed yet; any other value skips
        // linking and goes straight to the call.
        Linkage$ linkage = Linkage$.cells.get(54);
        if (linkage == null) {
            try {
                // MethodHandles.lookup() is caller sensitive, so it must be taken here to link
                // with this class's access. The 0 appears only on sites whose type has no
                // parameters; every site passing 1 takes a leading Object.
                linkage = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2009\u2007\u2005\u2006\u2005\u2006\u2000\u200a\u200b", type$29(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            }
            catch (LinkageError error) {
                // A failed link is kept in the cell like a success, so later calls reach get()
                // instead of linking again.
                linkage = Linkage$.keep(54, null, error);
            }
        }
        // Two threads that both find the cell empty both link; which result stays is decided by
        // keep.
        try {
            // invokeExact needs the call to match type$29 exactly: no arguments and a String
            // result. Changing the cast or adding an argument throws WrongMethodTypeException at
            // run time, not a compile error.
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            // invokeExact declares Throwable and this method declares nothing, so pass must return
            // an unchecked type; whatever the target threw leaves through it.
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * Shared by site$53, site$54 and site$61, which differ only in the first name string and their
     * cell, so each still links and caches on its own.
     */
    private static MethodType type$29() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
    }

    private static String site$54() {
        Linkage$ linkage = Linkage$.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200a\u200f\u2007\u2006\u2000\u2004\u2005\u200a\u200f", type$29(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(55, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * A null result from the target passes through the TextLine cast unchanged.
     */
    private static TextLine site$55(Object object, String string) {
        Linkage$ linkage = Linkage$.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u200c\u2006\u200c\u2008\u2003\u2000\u2009\u2008\u2001", type$30(), 1,
                        "\u0b2e\u0b22\u0b20\u0b63\u0b2a\u0b20\u0b2c\u0b24\u0b21\u0b63\u0b2b\u0b24\u0b21\u0b22\u0b2a\u0b25\u0b22\u0b3e\u0b39\u0b63\u0b25\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b3d\u0b25\u0b24\u0b2e\u0b29\u0b24\u0b3e\u0b3d\u0b21\u0b2c\u0b34\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b05\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b20",
                        "\u0bd0\u0bc1\u0bc1\u0bd4\u0bdf\u0bd5\u0be5\u0bd4\u0bc9\u0bc5\u0bfd\u0bd8\u0bdf\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20d9\u20d5\u20dd\u20d8\u209b\u20d2\u20dd\u20d8\u20db\u20d3\u20dc\u20db\u20c7\u20c0\u209b\u20dc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20c4\u20dc\u20dd\u20d7\u20d0\u20dd\u20c7\u20c4\u20d8\u20d5\u20cd\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20d8\u20dd\u20da\u20d1\u209b\u20e0\u20d1\u20cc\u20c0\u20f8\u20dd\u20da\u20d1\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(56, null, error);
            }
        }
        try {
            // The static argument types must stay exactly Object and String to match type$30, even
            // when the caller holds a narrower object.
            return (TextLine)((CallSite)linkage.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$30() {
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(TextLine.class, parameters);
    }

    private static Entity site$56(Object object) {
        Linkage$ linkage = Linkage$.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2007\u2003\u2003\u2006\u2002\u2008\u2007\u2004\u2005", type$31(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b03\u0b1d\u0b0e",
                        "\u0bd6\u0bd4\u0bc5\u0bf4\u0bdf\u0bc5\u0bd8\u0bc5\u0bc8",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20f1\u20da\u20c0\u20dd\u20c0\u20cd\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(57, null, error);
            }
        }
        try {
            // The Entity cast must match the result type in type$31 exactly; a subtype cast would
            // change the call type.
            return (Entity)((CallSite)linkage.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$31() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Entity.class, parameters);
    }

    private static void site$57(Object object) {
        Linkage$ linkage = Linkage$.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2000\u200b\u2002\u2001\u200a\u200c\u2004\u200b", type$32(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b1d\u0b2c\u0b2e\u0b26\u0b28\u0b39\u0b19\u0b3f\u0b2c\u0b2e\u0b26\u0b28\u0b3f",
                        "\u0bde\u0bdf\u0be2\u0bc1\u0bd0\u0bc6\u0bdf\u0bff\u0be1\u0bf2", "\u209c\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(58, null, error);
            }
        }
        // The target returns void, so the call is a plain statement with no cast, matching
        // type$32; assigning or casting the result would change the call type.
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$32() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static SkinPacketTracker site$58(Object object) {
        Linkage$ linkage = Linkage$.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2004\u200c\u2007\u200e\u200e\u200b\u2005\u200e\u2009", type$33(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b23\u0b2c\u0b2f\u0b21\u0b28\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bda\u0bd8\u0bdf\u0be5\u0bc3\u0bd0\u0bd2\u0bda\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d7\u20dd\u20c0\u20dd\u20ce\u20d1\u20da\u20c7\u20da\u20c4\u20d7\u20c7\u209b\u20da\u20c4\u20d7\u209b\u20c7\u20df\u20dd\u20da\u209b\u20e7\u20df\u20dd\u20da\u20e4\u20d5\u20d7\u20df\u20d1\u20c0\u20e0\u20c6\u20d5\u20d7\u20df\u20d1\u20c6\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(59, null, error);
            }
        }
        try {
            return (SkinPacketTracker)((CallSite)linkage.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$33() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(SkinPacketTracker.class, parameters);
    }

    /**
     * Links with type$23, which must describe no parameters and a primitive boolean result to
     * match the call below.
     */
    private static boolean site$59() {
        Linkage$ linkage = Linkage$.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2002\u200b\u200a\u200e\u200e\u200d\u200b\u2006\u200a", type$23(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd8\u0bc2\u0bff\u0bc4\u0bdd\u0bdd", "\u209c\u209d\u20ee"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(60, null, error);
            }
        }
        try {
            // The primitive boolean cast is required; casting to Boolean would ask for a boxed
            // result and no longer match type$23.
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static void site$60(Object object, String string) {
        Linkage$ linkage = Linkage$.cells.get(61);
        if (linkage == null) {
            try {
                // type$9 must describe (Object, String) with a void result to match the call
                // below. site$62 links with the same type and the same last three strings, under a
                // different first string and cell.
                linkage = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200d\u200b\u2007\u200d\u200d\u200f\u2003\u2009\u2008", type$9(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b23\u0b2c\u0b2f\u0b21\u0b28\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34",
                        "\u0bc2\u0bd4\u0bc5\u0be2\u0bda\u0bd8\u0bdf\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(61, null, error);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static String site$61() {
        Linkage$ linkage = Linkage$.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(62, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200e\u2006\u2006\u200e\u2000\u2003\u2000\u200b\u200c", type$29(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bdd\u0bd0\u0bc8\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static void site$62(Object object, String string) {
        Linkage$ linkage = Linkage$.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(63, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2007\u200c\u2009\u2001\u200c\u200a\u2004\u2008\u2002", type$9(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b2e\u0b24\u0b39\u0b24\u0b37\u0b28\u0b23\u0b3e\u0b23\u0b3d\u0b2e\u0b3e\u0b63\u0b23\u0b3d\u0b2e\u0b63\u0b3e\u0b26\u0b24\u0b23\u0b63\u0b1e\u0b26\u0b24\u0b23\u0b23\u0b2c\u0b2f\u0b21\u0b28\u0b08\u0b23\u0b39\u0b24\u0b39\u0b34",
                        "\u0bc2\u0bd4\u0bc5\u0be2\u0bda\u0bd8\u0bdf\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(63, null, error);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    /**
     * The Hologram parameter keeps its own type in type$34, unlike the leading Object, so callers
     * must pass a Hologram-typed reference.
     */
    private static void site$63(Object object, Hologram hologram) {
        Linkage$ linkage = Linkage$.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(64, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u200c\u200e\u2003\u2009\u200f\u2006\u2005\u200a\u200b", type$34(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bc5\u0bf9\u0bde\u0bdd\u0bde\u0bd6\u0bc3\u0bd0\u0bdc",
                        "\u209c\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20d9\u20d5\u20dd\u20d8\u209b\u20d2\u20dd\u20d8\u20db\u20d3\u20dc\u20db\u20c7\u20c0\u209b\u20dc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20c4\u20dc\u20dd\u20d7\u20d0\u20dd\u20c7\u20c4\u20d8\u20d5\u20cd\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20fc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20d9\u208f\u209d\u20e2"), null);
            }
            catch (LinkageError error) {
                linkage = Linkage$.keep(64, null, error);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(object, hologram);
        }
        catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static MethodType type$34() {
        Class<?>[] parameters = {Object.class, Hologram.class};
        // Void.TYPE is the same Class object as void.class, so this matches the void call in
        // site$63 just as type$32 does for site$57.
        return MethodType.methodType(Void.TYPE, parameters);
    }

}
