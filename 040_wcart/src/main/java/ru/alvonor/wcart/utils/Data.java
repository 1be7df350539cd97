/*
 * Static helpers for a plugin's FileConfiguration. They cover a save step, setting a path to a
 * value, and returning the existing configuration or creating and applying a new one. Each public
 * method delegates to private helpers. On first use, each helper binds a call site obtained from a
 * bootstrap method on Logger$BasketGui, then invokes that site's target. Linked sites and link
 * failures are cached per index in one shared atomic array, so each helper links once and a failed
 * link keeps failing with the same error. The muted flag gates all three public methods.
 */
package ru.alvonor.wcart.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;

import ru.alvonor.wcart.command.CommandClear$Title;

public class Data {
    /**
     * While true, saveData and set do nothing and getData returns null; as a static boolean it
     * starts false.
     */
    private static boolean muted;
    private static FileConfiguration data;
    public Data () {
        if (!muted) return;
    }
    /**
     * Obtains a configuration from the site in cell 2 and passes it, together with a string
     * produced by CommandClear$Title._____5, to the two-argument site in cell 0.
     */
    public static void saveData(){
        if (!muted) {
            saveConfig(loadConfig(),  CommandClear$Title._____5("",1307818395));
            if (!muted) return;
        }
    }

    /**
     * Forwards the configuration from cell 4's site, then the path and value unchanged, to the
     * three-argument void site in cell 3; null arguments are passed through as they are.
     */
    public static void set(String path,Object value){
        if (!muted) {
            setValue(currentConfig(), path,  value);
            if (!muted) return;
        }
    }
    /**
     * If the site in cell 5 yields a non-null configuration, the one from cell 6 is returned.
     * Otherwise a configuration is built by cell 7's site from a string produced by
     * CommandClear$Title._____5, handed to cell 8's site, and returned. Returns null when muted is
     * true.
     */
    public static FileConfiguration getData () {
        if (!muted) {
            if (hasConfig() != null) {
                if (!muted) return getConfig();
            } else
                if (!muted) {
                    FileConfiguration config = createConfig(CommandClear$Title._____5("",-214151163));
                    applyConfig(config);
                    return config;
                }
        }

        return null;
    }
    /**
     * Reads cell 0; if it is empty, links by calling the bootstrap handle with this class's
     * lookup, an empty name and the (Object,Object)FileConfiguration type. It stores either the
     * CallSite or the LinkageError. Linkage.keep uses compareAndSet, so when two threads link at
     * once only the first stored result is kept and both use it. invokeExact needs exactly
     * matching erased types, hence the Object parameters and the direct cast. Throwables from the
     * target reach the caller unwrapped through Linkage.pass.
     */
    private static FileConfiguration saveConfig(Object value,Object path) { Linkage c=Linkage.cells.get(0); if(c==null){try{c=Linkage.keep(0,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",pairType()),null);}catch(LinkageError e){c=Linkage.keep(0,null,e);}} FileConfiguration result; try{result=(FileConfiguration)((CallSite)c.get()).getTarget().invokeExact(value,path);}catch(Throwable thrown){throw Linkage.pass(thrown);} return result; }
    /**
     * Resolves, once, the static method with an empty name on Logger$BasketGui whose type is
     * (Object,Object,Object)Object. Reflective failures become the matching LinkageError through
     * Linkage.failure; for example, NoSuchMethodException turns into NoSuchMethodError. The cached
     * error is rethrown on every later call.
     */
    private static MethodHandle bootstrapHandle() { Linkage c=Linkage.cells.get(1); if(c==null){try{c=Linkage.keep(1,MethodHandles.lookup().findStatic(Logger$BasketGui.class,"",bootstrapType()),null);}catch(ReflectiveOperationException e){c=Linkage.keep(1,null,Linkage.failure(e));}catch(LinkageError e){c=Linkage.keep(1,null,e);}} Object result; result=c.get(); return (MethodHandle)result; }
    /**
     * The bootstrap receives the lookup, the name and the call type, all typed Object.
     */
    private static MethodType bootstrapType() { return MethodType.methodType(Object.class,new Class<?>[]{Object.class,Object.class,Object.class}); }
    private static MethodType pairType() { return MethodType.methodType(FileConfiguration.class,new Class<?>[]{Object.class,Object.class}); }
    /**
     * Same pattern as saveConfig on cell 2 with a no-argument type; currentConfig, hasConfig and
     * getConfig repeat it on cells 4, 5 and 6, each linking its own site.
     */
    private static FileConfiguration loadConfig() { Linkage c=Linkage.cells.get(2); if(c==null){try{c=Linkage.keep(2,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",noArgType()),null);}catch(LinkageError e){c=Linkage.keep(2,null,e);}} FileConfiguration result; try{result=(FileConfiguration)((CallSite)c.get()).getTarget().invokeExact();}catch(Throwable thrown){throw Linkage.pass(thrown);} return result; }
    private static MethodType noArgType() { return MethodType.methodType(FileConfiguration.class,new Class<?>[]{}); }
    /**
     * Linkage.site rejects a bootstrap result whose target type is not exactly
     * (Object,Object,Object)void by throwing WrongMethodTypeException, and that error is then
     * cached in cell 3.
     */
    private static void setValue(Object config,Object path,Object value) { Linkage c=Linkage.cells.get(3); if(c==null){try{c=Linkage.keep(3,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",setValueType()),null);}catch(LinkageError e){c=Linkage.keep(3,null,e);}} try{((CallSite)c.get()).getTarget().invokeExact(config,path,value);}catch(Throwable thrown){throw Linkage.pass(thrown);} return; }
    private static MethodType setValueType() { return MethodType.methodType(void.class,new Class<?>[]{Object.class,Object.class,Object.class}); }
    private static FileConfiguration currentConfig() { Linkage c=Linkage.cells.get(4); if(c==null){try{c=Linkage.keep(4,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",noArgType()),null);}catch(LinkageError e){c=Linkage.keep(4,null,e);}} FileConfiguration result; try{result=(FileConfiguration)((CallSite)c.get()).getTarget().invokeExact();}catch(Throwable thrown){throw Linkage.pass(thrown);} return result; }
    private static FileConfiguration hasConfig() { Linkage c=Linkage.cells.get(5); if(c==null){try{c=Linkage.keep(5,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",noArgType()),null);}catch(LinkageError e){c=Linkage.keep(5,null,e);}} FileConfiguration result; try{result=(FileConfiguration)((CallSite)c.get()).getTarget().invokeExact();}catch(Throwable thrown){throw Linkage.pass(thrown);} return result; }
    private static FileConfiguration getConfig() { Linkage c=Linkage.cells.get(6); if(c==null){try{c=Linkage.keep(6,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",noArgType()),null);}catch(LinkageError e){c=Linkage.keep(6,null,e);}} FileConfiguration result; try{result=(FileConfiguration)((CallSite)c.get()).getTarget().invokeExact();}catch(Throwable thrown){throw Linkage.pass(thrown);} return result; }
    /**
     * One-argument site in cell 7, typed (Object)FileConfiguration.
     */
    private static FileConfiguration createConfig(Object path) { Linkage c=Linkage.cells.get(7); if(c==null){try{c=Linkage.keep(7,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",createType()),null);}catch(LinkageError e){c=Linkage.keep(7,null,e);}} FileConfiguration result; try{result=(FileConfiguration)((CallSite)c.get()).getTarget().invokeExact(path);}catch(Throwable thrown){throw Linkage.pass(thrown);} return result; }
    private static MethodType createType() { return MethodType.methodType(FileConfiguration.class,new Class<?>[]{Object.class}); }
    /**
     * Its parameter is typed FileConfiguration, so applyType must declare FileConfiguration as
     * well, or the exact invocation would throw WrongMethodTypeException.
     */
    private static void applyConfig(FileConfiguration value) { Linkage c=Linkage.cells.get(8); if(c==null){try{c=Linkage.keep(8,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",applyType()),null);}catch(LinkageError e){c=Linkage.keep(8,null,e);}} try{((CallSite)c.get()).getTarget().invokeExact(value);}catch(Throwable thrown){throw Linkage.pass(thrown);} return; }
    private static MethodType applyType() { return MethodType.methodType(void.class,new Class<?>[]{FileConfiguration.class}); }
    // Lazily linked call sites, one cell per site; a linkage failure is kept and rethrown on every use.
    private static final class Linkage { static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(9); final Object value; final LinkageError error; Linkage(Object value,LinkageError error) { this.value=value; this.error=error; } static Linkage keep(int index,Object value,LinkageError error) { cells.compareAndSet(index,null,new Linkage(value,error)); return cells.get(index); } Object get() { if(error!=null) throw error; return value; } static Object site(MethodHandle bootstrap,Object... arguments) { try { Object result = bootstrap.invokeWithArguments(arguments); if(!(result instanceof CallSite)) throw new ClassCastException(); if(!((CallSite)result).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException(); return result; } catch(Error error) { throw error; } catch(Throwable thrown) { throw new BootstrapMethodError(thrown); } } static Object constant(MethodHandle bootstrap,Object... arguments) { try { if(bootstrap.type().parameterCount()<2||bootstrap.type().parameterType(0)!=MethodHandles.Lookup.class) throw new BootstrapMethodError(); return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments)); } catch(Error error) { throw error; } catch(Throwable thrown) { throw new BootstrapMethodError(thrown); } } static LinkageError failure(ReflectiveOperationException thrown) { if(thrown.getCause() instanceof LinkageError) return (LinkageError)thrown.getCause(); LinkageError result = new IncompatibleClassChangeError(thrown.getMessage()); if(thrown instanceof IllegalAccessException) result = new IllegalAccessError(thrown.getMessage()); if(thrown instanceof NoSuchMethodException) result = new NoSuchMethodError(thrown.getMessage()); if(thrown instanceof NoSuchFieldException) result = new NoSuchFieldError(thrown.getMessage()); result.initCause(thrown.getCause()==null?thrown:thrown.getCause()); return result; } static <T extends Throwable> RuntimeException pass(Throwable error) throws T { throw (T)error; } }
}
