package ru.rendavik.player.commands;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.bukkit.Location;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import ru.rendavik.player.Manager;

/**
 * Each site$N method below resolves its call target lazily through Linkage$ and caches it in
 * Linkage$.cells under index N+1 (site$28 uses 29, site$39 uses 40). The index must stay unique
 * per method, or two methods would read each other's target.
 */
public class PPCommand implements CommandExecutor {
    private static double site$28(Object p0, String p1) {
        // A null entry means this site has not been linked yet, so only the first call pays the
        // linking cost.
        Linkage$ linked = Linkage$.cells.get(29);
        // No lock guards this check, so two threads can both see null here; each then links its
        // own site and calls keep with the same index.
        if (linked == null) {
            try {
                // The MethodType passed here must match the invokeExact call below exactly,
                // including the Object and String parameter types and the primitive double return.
                linked = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2001\u2003\u2003\u2009\u200a\u200c\u200d\u2006\u2000\u2005", type$21(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23\u0b63\u0b2b\u0b24\u0b21\u0b28\u0b63\u0b0b\u0b24\u0b21\u0b28\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf5\u0bde\u0bc4\u0bd3\u0bdd\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f0"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(29, null, throwable); }
        }
        // invokeExact throws WrongMethodTypeException unless the static argument types and the
        // (double) cast match type$21 exactly, so changing p0 from Object or dropping the cast
        // breaks the call. Any Throwable goes through Linkage$.pass, and the throw keyword lets
        // the compiler see that the method ends here.
        try { return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static MethodType type$21() {
        // Called only on the linking path, so a fresh MethodType is built at most once per
        // successful link of site$28.
        return MethodType.methodType(double.class, new Class<?>[]{Object.class, String.class});
    }
    private static FileConfiguration site$29(Object p0) {
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2009\u200b\u2000\u2004\u2008\u2000\u2001\u200b\u200c", type$22(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u209b\u20d2\u20dd\u20d8\u20d1\u209b\u20f2\u20dd\u20d8\u20d1\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(30, null, throwable); }
        }
        // The cast must be to FileConfiguration, the exact return type in type$22; a wider cast
        // such as Object would fail the exact type check.
        try { return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(p0); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static MethodType type$22() {
        return MethodType.methodType(FileConfiguration.class, new Class<?>[]{Object.class});
    }
    /**
     * site$30, site$34 and site$37 pass identical arguments to Linkage$.site, but each keeps its
     * own cell (31, 35, 38), so each is linked separately on its first call.
     */
    private static Manager site$30() {
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2009\u200a\u2001\u2005\u2001\u200e\u2004\u2000\u200f", type$4(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(31, null, throwable); }
        }
        // The call takes no arguments, so type$4 must describe a method with no parameters that
        // returns Manager.
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static boolean site$31() {
        Linkage$ linked = Linkage$.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200d\u2000\u2001\u2000\u2000\u200e\u2002\u2002\u2009\u200e", type$23(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b0f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd8\u0bc2\u0bff\u0bc4\u0bdd\u0bdd", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(32, null, throwable); }
        }
        // The (boolean) cast is needed: without it invokeExact would expect an Object return and
        // no longer match type$23.
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static MethodType type$23() {
        // The empty array gives a method type with no parameters.
        return MethodType.methodType(boolean.class, new Class<?>[0]);
    }
    private static int site$32(Object p0) {
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u200a\u2004\u200e\u2001\u200d\u2002\u2008\u2008\u200e", type$6(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bc2\u0bd8\u0bcb\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(33, null, throwable); }
        }
        // type$6 must declare one Object parameter and an int return for this exact call to match.
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static java.util.List site$33(Object p0, String p1) {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2002\u2005\u2002\u2002\u200f\u200c\u2002\u2008\u2001", type$3(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(34, null, throwable); }
        }
        // The raw java.util.List cast must be the same class that type$3 returns; a List subtype
        // or a generic-only change to the cast target would be rejected at call time.
        try { return (java.util.List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static Manager site$34() {
        Linkage$ linked = Linkage$.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u2007\u200a\u2006\u2003\u2000\u2008\u2002\u200f\u200b", type$4(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(35, null, throwable); }
        }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static int site$35(Object p0) {
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2005\u2002\u200f\u2003\u200a\u2007\u2007\u2005\u200d\u200a", type$6(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bc2\u0bd8\u0bcb\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(36, null, throwable); }
        }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static java.util.List site$36(Object p0, String p1) {
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u2000\u2007\u200b\u200b\u2007\u200c\u2008\u2005\u2003", type$3(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(37, null, throwable); }
        }
        try { return (java.util.List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static Manager site$37() {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200b\u2007\u2008\u2009\u200c\u2009\u2005\u2006\u2003\u2006", type$4(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b3d\u0b21\u0b2c\u0b34\u0b28\u0b3f\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c4\u20d8\u20d5\u20cd\u20d1\u20c6\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(38, null, throwable); }
        }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    /**
     * The parameters are typed Plugin and Location, not Object, because type$24 declares them that
     * way and invokeExact compares the static types.
     */
    private static Hologram site$38(Plugin p0, Location p1) {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2000\u200a\u2002\u200b\u2003\u200e\u2001\u200d\u200a\u2001", type$24(), 0, "\u0b2e\u0b22\u0b20\u0b63\u0b2a\u0b20\u0b2c\u0b24\u0b21\u0b63\u0b2b\u0b24\u0b21\u0b22\u0b2a\u0b25\u0b22\u0b3e\u0b39\u0b63\u0b25\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b3d\u0b25\u0b24\u0b2e\u0b29\u0b24\u0b3e\u0b3d\u0b21\u0b2c\u0b34\u0b3e\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b05\u0b22\u0b21\u0b22\u0b2a\u0b3f\u0b2c\u0b20\u0b3e\u0b0c\u0b1d\u0b04", "\u0bd2\u0bc3\u0bd4\u0bd0\u0bc5\u0bd4\u0bf9\u0bde\u0bdd\u0bde\u0bd6\u0bc3\u0bd0\u0bdc", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20c4\u20d8\u20c1\u20d3\u20dd\u20da\u209b\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20d9\u20d5\u20dd\u20d8\u209b\u20d2\u20dd\u20d8\u20db\u20d3\u20dc\u20db\u20c7\u20c0\u209b\u20dc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20c4\u20dc\u20dd\u20d7\u20d0\u20dd\u20c7\u20c4\u20d8\u20d5\u20cd\u20c7\u209b\u20d5\u20c4\u20dd\u209b\u20fc\u20db\u20d8\u20db\u20d3\u20c6\u20d5\u20d9\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(39, null, throwable); }
        }
        try { return (Hologram) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static MethodType type$24() {
        return MethodType.methodType(Hologram.class, new Class<?>[]{Plugin.class, Location.class});
    }
    private static Location site$39(Object p0, double p1, double p2, double p3) {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2001\u2005\u200f\u200e\u200e\u200b\u2005\u200c\u2003\u200a", type$25(), 1, "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b01\u0b22\u0b2e\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd0\u0bd5\u0bd5", "\u209c\u20f0\u20f0\u20f0\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20f8\u20db\u20d7\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError throwable) { linked = Linkage$.keep(40, null, throwable); }
        }
        // The three doubles must stay primitive; boxing them to Double would no longer match
        // type$25.
        try { return (Location) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3); } catch (Throwable throwable) { throw Linkage$.pass(throwable); }
    }
    private static MethodType type$25() {
        // The parameter order here (Object, then three doubles) has to match the argument order
        // p0, p1, p2, p3 in site$39.
        return MethodType.methodType(Location.class, new Class<?>[]{Object.class, double.class, double.class, double.class});
    }
}
