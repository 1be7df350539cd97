/*
 * Reacts to three server events and sends every outside call through lazily linked call sites. The
 * constructor registers the new instance with the plugin manager, passing the Manager returned by
 * getManager as the owning plugin. On join it writes a boxed false under a computed string into a
 * metadata store, but only when an NPC lookup is non-null. On entity damage it cancels the event
 * when the entity is a Firework, and on NPC right-click it opens a fresh BInventory when the
 * clicked NPC is the same object as the looked-up one. Each private helper owns one slot of
 * CallSiteCache.cells, links it on first use through bootstrapHandle, and calls its target with
 * invokeExact.
 */
package ru.rendavik.player;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.MetadataStore;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import ru.rendavik.player.inventory.BInventory;
import ru.rendavik.player.inventory.BInventory$InventoryHolder;
import ru.rendavik.player.inventory.InventoryBuilder$1$MySQL$1;

/**
 * The fully qualified org.bukkit.event.Listener is needed because this class has the same simple
 * name.
 */
public class Listener implements org.bukkit.event.Listener
{
    public Listener()
    {
        // Registration happens in the constructor, so each instance built is registered once.
        // Building two instances registers both. Because the Manager result compiles as the Plugin
        // argument, Manager is a Plugin subtype.
        registerListener(getPluginManager(), this, getManager());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
        // The null test and the store access use separate Manager and NPC lookups
        // (getManager2/getNpc vs getManager3/getNpc2). The store call therefore relies on the
        // second lookup also being non-null. The string is computed at run time by _____5 from its
        // two arguments.
        if(getNpc(getManager2()) != null) setMetadata(getMetadataStore(getNpc2(getManager3())),
            BInventory$InventoryHolder._____5("", -2134055236), boxBoolean(false));
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event)
    {
        // instanceof is false for null, so a null entity, like any non-Firework entity, leaves the
        // event as it is.
        if(getEntity(event) instanceof Firework) setCancelled(event, true);
    }

    @EventHandler
    public void onClick(NPCRightClickEvent event)
    {
        // The player is read before the NPC checks, so it is fetched even when no inventory opens.
        Player player = getPlayer(event);
        NPC npc = getNpc3(getManager4());
        // Without this early return, a null lookup paired with a null NPC from the event would
        // pass the == test below and open the inventory.
        if(npc == null) return;
        // == compares references, so only the very same NPC object matches. Each match builds a
        // new BInventory.
        if(npc == getNpc4(event)) openInventory(new BInventory(), player);
    }

/* Lazily bootstrapped call sites and method handles, cached by cell index. */
private static final class CallSiteCache
{
    /**
     * One slot per call site: indices 0 through 17 are each claimed by exactly one helper below. A
     * new helper needs an unused index and a larger array. A null slot means not yet linked; once
     * filled, a slot never changes.
     */
    static final java.util.concurrent.atomic.AtomicReferenceArray<CallSiteCache> cells =
        new java.util.concurrent.atomic.AtomicReferenceArray<>(18);
    /**
     * Helpers store either a linked result with a null error, or a null value with the
     * LinkageError raised while linking.
     */
    final Object value;
    final LinkageError error;
    CallSiteCache(Object value, LinkageError error)
    {
        this.value = value;
        this.error = error;
    }
    static CallSiteCache keep(int cell, Object value, LinkageError error)
    {
        // compareAndSet only fills an empty slot. When two threads link at once, the first entry
        // stored wins and both callers get it back; the other thread's result is dropped.
        cells.compareAndSet(cell, null, new CallSiteCache(value, error));
        return cells.get(cell);
    }
    Object get()
    {
        // A cached linking failure is rethrown on every use, so a site that failed once never
        // retries.
        if(this.error != null) throw this.error;
        return this.value;
    }
    static Object bootstrap(java.lang.invoke.MethodHandle bootstrap, Object... arguments)
    {
        try
        {
            // arguments[0] is the Lookup, arguments[1] the name and arguments[2] the expected
            // MethodType; the rest go to the bootstrap unchanged.
            Object callSite = bootstrap.invokeWithArguments(arguments);
            // The result must be a CallSite whose target type equals arguments[2] exactly, because
            // callers later use invokeExact. For example, registerListener expects (Object,
            // Listener, Plugin)void, and a target typed (PluginManager, Listener, Plugin)void
            // would be rejected with WrongMethodTypeException.
            if(!(callSite instanceof java.lang.invoke.CallSite)) throw new ClassCastException();
            if(!((java.lang.invoke.CallSite)callSite).getTarget().type()
                .equals(arguments[2])) throw new java.lang.invoke.WrongMethodTypeException();
            return callSite;
        }
        catch(Error ignored)
        {
            // Errors pass through unchanged, so the caller's LinkageError catch can cache them.
            // Any other throwable becomes a BootstrapMethodError, itself a LinkageError, and is
            // cached the same way.
            throw ignored;
        }
        catch(Throwable ignored)
        {
            throw new BootstrapMethodError(ignored);
        }
    }
    static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments)
    {
        try
        {
            // The bootstrap must take at least two parameters with a Lookup first; otherwise this
            // fails before invoking it.
            if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) !=
                java.lang.invoke.MethodHandles.Lookup.class) throw new BootstrapMethodError();
            // Passing the result through identity of the class in arguments[2] casts it to that
            // class. A result of another type throws ClassCastException, which is wrapped in
            // BootstrapMethodError below.
            return java.lang.invoke.MethodHandles.identity((Class<?>)arguments[2])
                .invoke(bootstrap.invokeWithArguments(arguments));
        }
        catch(Error ignored)
        {
            throw ignored;
        }
        catch(Throwable ignored)
        {
            throw new BootstrapMethodError(ignored);
        }
    }
    static LinkageError failure(ReflectiveOperationException exception)
    {
        // A LinkageError cause is returned as is. Otherwise the exception type picks the error and
        // keeps the message: IllegalAccessException gives IllegalAccessError,
        // NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException gives
        // NoSuchFieldError, and anything else gives IncompatibleClassChangeError.
        if(exception.getCause() instanceof LinkageError) return (LinkageError)exception.getCause();
        LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
        if(exception instanceof IllegalAccessException) error = new IllegalAccessError(exception.getMessage());
        if(exception instanceof NoSuchMethodException) error = new NoSuchMethodError(exception.getMessage());
        if(exception instanceof NoSuchFieldException) error = new NoSuchFieldError(exception.getMessage());
        // The cause is the original cause if there is one, else the exception itself. For example,
        // a NoSuchMethodException without a cause becomes a NoSuchMethodError caused by that
        // exception.
        error.initCause(exception.getCause() == null ? exception : exception.getCause());
        return error;
    }
    /* Rethrows any throwable without having to declare it. */
    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T
    {
        // The unchecked cast lets a checked throwable escape without being declared. The
        // RuntimeException return type only lets callers write throw pass(t); the method never
        // returns normally.
        throw (T)throwable;
    }
}

    private static void registerListener(Object pluginManager, org.bukkit.event.Listener listener, Plugin plugin)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(0);
        if(callSiteCache == null)
        {
            // Linking passes this class's Lookup, an empty name, the expected type, an int and
            // three empty strings. These seven values match the seven Object parameters of
            // bootstrapType.
            try { callSiteCache = CallSiteCache.keep(0, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", registerType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(0, null, linkageError); }
        }
        // invokeExact needs the static argument types to be exactly Object, Listener, Plugin with
        // no result used. Changing a parameter type here without changing registerType fails at
        // call time with WrongMethodTypeException, which pass rethrows unchanged.
        try { ((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(pluginManager, listener,
            plugin); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodHandle bootstrapHandle()
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(1);
        if(callSiteCache == null)
        {
            // This finds a static method with an empty name on InventoryBuilder$1$MySQL$1.
            // Reflective failures go through failure, so they are cached as LinkageErrors just
            // like linking failures.
            try { callSiteCache = CallSiteCache.keep(1, MethodHandles.lookup()
                .findStatic(InventoryBuilder$1$MySQL$1.class, "", bootstrapType()), null); }
            catch(ReflectiveOperationException e) { callSiteCache = CallSiteCache.keep(1, null, CallSiteCache
                .failure(e)); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(1, null, linkageError); }
        }
        // Every other helper calls this while linking, inside its own LinkageError catch. A
        // failure cached here therefore makes each site linked later cache the same error in its
        // own slot.
        return (MethodHandle)callSiteCache.get();
    }

    private static MethodType bootstrapType()
    {
        // Seven Object parameters, one for each argument the helpers pass to
        // CallSiteCache.bootstrap.
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object
            .class, Object.class, Object.class});
    }

    private static MethodType registerType()
    {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, org.bukkit.event.Listener.class, Plugin.class});
    }

    private static PluginManager getPluginManager()
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(2);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(2, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", pluginManagerType(), 0, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(2, null, linkageError); }
        }
        // The cast to PluginManager fixes the return type that invokeExact expects, so it must
        // stay in step with pluginManagerType.
        try { return (PluginManager)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget()
            .invokeExact(); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType pluginManagerType()
    {
        return MethodType.methodType(PluginManager.class, new Class<?>[]{});
    }

    private static Manager getManager()
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(3);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(3, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(3, null, linkageError); }
        }
        // getManager, getManager2, getManager3 and getManager4 share managerType but hold separate
        // slots (3, 5, 9 and 15). Each is linked, and can fail, on its own.
        try { return (Manager)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType managerType()
    {
        return MethodType.methodType(Manager.class, new Class<?>[]{});
    }

    private static NPC getNpc(Object manager)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(4);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(4, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", npcType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(4, null, linkageError); }
        }
        // The parameter is declared Object so the call matches npcType exactly whatever the caller
        // holds. getNpc2, getNpc3 and getNpc4 share this type.
        try { return (NPC)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(manager); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType npcType()
    {
        return MethodType.methodType(NPC.class, new Class<?>[]{Object.class});
    }

    private static Manager getManager2()
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(5);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(5, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(5, null, linkageError); }
        }
        try { return (Manager)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static void setMetadata(Object store, String key, Object value)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(6);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(6, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", setMetadataType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(6, null, linkageError); }
        }
        // store, key and value must keep the static types Object, String, Object to match
        // setMetadataType.
        try { ((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(store, key, value); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType setMetadataType()
    {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, String.class, Object.class});
    }

    private static MetadataStore getMetadataStore(Object npc)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(7);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(7, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", metadataStoreType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(7, null, linkageError); }
        }
        // The MetadataStore cast sets the expected return type and must match metadataStoreType.
        try { return (MetadataStore)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget()
            .invokeExact(npc); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType metadataStoreType()
    {
        return MethodType.methodType(MetadataStore.class, new Class<?>[]{Object.class});
    }

    private static NPC getNpc2(Object manager)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(8);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(8, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", npcType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(8, null, linkageError); }
        }
        try { return (NPC)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(manager); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static Manager getManager3()
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(9);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(9, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(9, null, linkageError); }
        }
        try { return (Manager)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static Boolean boxBoolean(boolean value)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(10);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(10, CallSiteCache.bootstrap(bootstrapHandle(), java.lang.invoke
                    .MethodHandles.lookup(), "", booleanType(), 0, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(10, null, linkageError); }
        }
        // The argument is a primitive boolean and the result a Boolean, exactly as booleanType
        // declares. Passing a Boolean variable instead would break invokeExact.
        try { return (Boolean)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(value); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType booleanType()
    {
        return MethodType.methodType(Boolean.class, new Class<?>[]{boolean.class});
    }

    private static Entity getEntity(Object event)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(11);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(11, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", entityType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(11, null, linkageError); }
        }
        // The Entity cast has to match entityType's return type, or invokeExact throws.
        try { return (Entity)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget()
            .invokeExact(event); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType entityType()
    {
        return MethodType.methodType(Entity.class, new Class<?>[]{Object.class});
    }

    private static void setCancelled(Object event, boolean cancelled)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(12);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(12, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", voidObjectBooleanType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(12, null, linkageError); }
        }
        // cancelled must stay a primitive boolean; a boxed value would not match
        // voidObjectBooleanType.
        try { ((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(event, cancelled); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType voidObjectBooleanType()
    {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, boolean.class});
    }

    private static Player getPlayer(Object event)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(13);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(13, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", playerType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(13, null, linkageError); }
        }
        // The Player cast sets the expected return type for invokeExact, as playerType declares.
        try { return (Player)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget()
            .invokeExact(event); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType playerType()
    {
        return MethodType.methodType(Player.class, new Class<?>[]{Object.class});
    }

    private static NPC getNpc3(Object manager)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(14);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(14, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", npcType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(14, null, linkageError); }
        }
        try { return (NPC)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(manager); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static Manager getManager4()
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(15);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(15, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", managerType(), 0, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(15, null, linkageError); }
        }
        try { return (Manager)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static NPC getNpc4(Object event)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(16);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(16, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", npcType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(16, null, linkageError); }
        }
        // This receives the event rather than a manager, yet it can share npcType because the
        // parameter is declared Object.
        try { return (NPC)((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(event); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static void openInventory(Object inventory, Player player)
    {
        CallSiteCache callSiteCache = CallSiteCache.cells.get(17);
        if(callSiteCache == null)
        {
            try { callSiteCache = CallSiteCache.keep(17, CallSiteCache.bootstrap(bootstrapHandle(),
                java.lang.invoke.MethodHandles.lookup(), "", voidObjectPlayerType(), 1, "", "", ""), null); }
            catch(LinkageError linkageError) { callSiteCache = CallSiteCache.keep(17, null, linkageError); }
        }
        // The inventory is declared Object while the player keeps the type Player, matching
        // voidObjectPlayerType exactly.
        try { ((java.lang.invoke.CallSite)callSiteCache.get()).getTarget().invokeExact(inventory, player); }
        catch(Throwable throwable) { throw CallSiteCache.pass(throwable); }
    }

    private static MethodType voidObjectPlayerType()
    {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Player.class});
    }

}
