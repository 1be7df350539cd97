/*
 * Keeps an Integer count per Player and offers read, overwrite and increment operations on it.
 * None of the map access, boxing or unboxing happens directly: each step goes through a private
 * helper that links a call site on first use and then invokes that site's target. Each helper owns
 * one cell of Linkage.cells, numbered 0 through 16. It fills its cell once, using the handle
 * returned by bootstrap and Linkage.site, and after that it reuses the cached site or rethrows the
 * cached error. The static initializer calls initialize with a fresh HashMap before any public
 * method can run.
 */
package ru.sytelio.tree;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

import ru.sytelio.EventListener$Execute;

/**
 * getBreaks first passes breaksMap() and the player to find. When that call returns null, it
 * passes breaksMapForGet(), the player and boxCount(0) to putEntry. Only then does it pass
 * breaksMapForFetch() and the player to get and unbox the result, so a player with no prior entry
 * goes through the zero-default branch before the fetch.
 */
public class TreeStats{static{initialize(new HashMap<>());}private static HashMap<Player, Integer> breaks;public static int getBreaks(Player player){if(find(breaksMap(),player)==null){putEntry(breaksMapForGet(),player,boxCount(0));}return unboxCount((Integer) get(breaksMapForFetch(),player));}
/**
 * The count is boxed through boxBreaks and handed with breaksMapForSet() and the player to
 * setEntry. No lookup is made beforehand.
 */
public static void setBreaks(Player player,int count){setEntry(breaksMapForSet(),player,boxBreaks(count));}
public static void addBreak(Player player,int count)
{
// unboxBreaks receives the player itself, not an Integer. The sum uses plain int arithmetic and
// wraps on overflow, so Integer.MAX_VALUE plus a count of 1 is boxed as Integer.MIN_VALUE. A
// negative count lowers the result.
addEntry(breaksMapForAdd(),player,boxSum(unboxBreaks(player)+count));}

/**
 * Runs exactly once, from the static initializer, because the class can only be initialized once.
 * A failure here surfaces as an error during class initialization, so every later use of TreeStats
 * in that class loader fails as well.
 */
private static void initialize(HashMap o)
{
// Cell 0 is reserved for this call site. No other helper reads or writes it.
Linkage handle=Linkage.cells.get(0);
// An empty cell means linking has not happened yet. Linkage.keep uses compareAndSet, so if two
// threads link at once, only the first stored Linkage survives and both threads use it. A
// LinkageError is stored the same way, so a failed link is never retried; every later call
// rethrows that same error through get.
if(handle==null)
try{handle=Linkage.keep(0,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d2f\ud538\u7d1d\u700a\u7d0f\ud570\u7d42\u701c\u7d0e\ud529\u7d1d\u7015\u7d0f\ud570\u7d42\u704b",mapVoid()),null);}catch(LinkageError e){handle=Linkage.keep(0,null,e);}
try{((CallSite) handle.get()).getTarget().invokeExact(o);}catch(Throwable t){throw Linkage.pass(t);}
}
/**
 * Resolves the bootstrap handle as the static method _____4 on EventListener$Execute, with type
 * (Object,Object,Object)Object. The handle is cached in cell 1 and shared by all the other
 * helpers.
 */
private static MethodHandle bootstrap()
{
Linkage handle=Linkage.cells.get(1);
// A ReflectiveOperationException from findStatic is turned into a matching LinkageError by
// Linkage.failure before it is cached. For example, a NoSuchMethodException becomes a
// NoSuchMethodError, so the cell only ever holds an Error.
if(handle==null)
try{handle=Linkage.keep(1,MethodHandles.lookup().findStatic(EventListener$Execute.class,"_____4",threeObjects()),null);}catch(ReflectiveOperationException e){handle=Linkage.keep(1,null,Linkage.failure(e));}catch(LinkageError e){handle=Linkage.keep(1,null,e);}
return (MethodHandle) handle.get();
}
/**
 * This is the type expected of the bootstrap method, and also the call-site type used by putEntry,
 * setEntry and addEntry.
 */
private static MethodType threeObjects()
{
Class[] types={Object.class,Object.class,Object.class};
return MethodType.methodType(Object.class,types);
}
/**
 * This is the call-site type for initialize: one HashMap argument and no result.
 */
private static MethodType mapVoid()
{
Class[] types={HashMap.class};
return MethodType.methodType(void.class,types);
}

/**
 * Uses cell 2. It links with the same encoded name and type as get, yet it resolves and caches its
 * own site separately.
 */
private static Object find(Object map,Object key)
{
Linkage handle=Linkage.cells.get(2);
if(handle==null)
try{handle=Linkage.keep(2,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d34\u701f\u7d0f\ud524\u7d31\u701f\u7d0c\ud570\u7d42\u7019\u7d19\ud538\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d30\ud526\u7d1d\u7008\u7d1d\ud563\u7d10\u701f\u7d12\ud52b\u7d53\u7031\u7d1e\ud526\u7d19\u701d\u7d08\ud577\u7d55\u7032\u7d16\ud52d\u7d0a\u701f\u7d53\ud520\u7d1d\u7010\u7d1b\ud563\u7d33\u701c\u7d16\ud529\u7d1f\u700a\u7d47",twoObjects()),null);}catch(LinkageError e){handle=Linkage.keep(2,null,e);}
// The Object return is passed on unchanged. getBreaks compares it with null to decide whether the
// default entry is needed.
try{return ((CallSite) handle.get()).getTarget().invokeExact(map,key);}catch(Throwable t){throw Linkage.pass(t);}
}
/**
 * This is the (Object,Object)Object call-site type shared by find and get.
 */
private static MethodType twoObjects()
{
Class[] types={Object.class,Object.class};
return MethodType.methodType(Object.class,types);
}

/**
 * breaksMapForGet, breaksMapForFetch, breaksMapForSet and breaksMapForAdd pass the same encoded
 * name and type as this helper. Because each one has its own cell, each links its own site.
 */
private static HashMap breaksMap()
{
Linkage handle=Linkage.cells.get(3);
if(handle==null)
try{handle=Linkage.keep(3,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d2f\ud538\u7d1d\u700a\u7d0f\ud570\u7d42\u701c\u7d0e\ud529\u7d1d\u7015\u7d0f\ud570\u7d42\u704d",noArgsMap()),null);}catch(LinkageError e){handle=Linkage.keep(3,null,e);}
// The HashMap cast gives invokeExact the symbolic type ()HashMap. Without the cast the call would
// be seen as ()Object, which fails the exact type check.
try{return (HashMap) ((CallSite)handle.get()).getTarget().invokeExact();}catch(Throwable t){throw Linkage.pass(t);}
}
/**
 * This is the no-argument, HashMap-returning type shared by the five map helpers.
 */
private static MethodType noArgsMap()
{
Class[] types={};
return MethodType.methodType(HashMap.class,types);
}
/**
 * Cell 4. The value argument arrives already boxed. The Object returned by the target is ignored
 * by getBreaks.
 */
private static Object putEntry(Object map,Object key,Object value)
{
Linkage handle=Linkage.cells.get(4);
if(handle==null)
try{handle=Linkage.keep(4,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d34\u701f\u7d0f\ud524\u7d31\u701f\u7d0c\ud570\u7d42\u700e\u7d09\ud538\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d30\ud526\u7d1d\u7008\u7d1d\ud563\u7d10\u701f\u7d12\ud52b\u7d53\u7031\u7d1e\ud526\u7d19\u701d\u7d08\ud577\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud503\u7d1e\u7014\u7d19\ud52f\u7d08\u7045\u7d55\ud500\u7d16\u701f\u7d0a\ud52d\u7d53\u7012\u7d1d\ud522\u7d1b\u7051\u7d33\ud52e\u7d16\u701b\u7d1f\ud538\u7d47",threeObjects()),null);}catch(LinkageError e){handle=Linkage.keep(4,null,e);}
try{return ((CallSite) handle.get()).getTarget().invokeExact(map,key,value);}catch(Throwable t){throw Linkage.pass(t);}
}
/**
 * Cell 5. It is reached only on the branch of getBreaks where find returned null.
 */
private static HashMap breaksMapForGet()
{
Linkage handle=Linkage.cells.get(5);
if(handle==null)
try{handle=Linkage.keep(5,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d2f\ud538\u7d1d\u700a\u7d0f\ud570\u7d42\u701c\u7d0e\ud529\u7d1d\u7015\u7d0f\ud570\u7d42\u704d",noArgsMap()),null);}catch(LinkageError e){handle=Linkage.keep(5,null,e);}
try{return (HashMap) ((CallSite) handle.get()).getTarget().invokeExact();}catch(Throwable t){throw Linkage.pass(t);}
}
/**
 * boxCount, boxBreaks and boxSum link with identical names and types but use cells 6, 12 and 15
 * respectively.
 */
private static Integer boxCount(int value) {
Linkage handle=Linkage.cells.get(6);
if (handle==null)
try{handle=Linkage.keep(6,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud520\u7d1d\u7010\u7d1b\ud562\u7d35\u7010\u7d08\ud529\u7d1b\u701b\u7d0e\ud570\u7d42\u7008\u7d1d\ud520\u7d09\u701b\u7d33\ud52a\u7d40\u7040\u7d4c\ud570\u7d42\u7056\u7d35\ud565\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud505\u7d12\u700a\u7d19\ud52b\u7d19\u700c\u7d47",intToInteger()),null);} catch (LinkageError e) {handle = Linkage.keep(6,null,e);}
// The Integer cast makes the symbolic type (int)Integer, which matches intToInteger() exactly.
try {return (Integer) ((CallSite)handle.get()).getTarget().invokeExact(value);} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * The int parameter stays primitive in the call-site type, so no boxing happens before the target
 * receives it.
 */
private static MethodType intToInteger() {
Class[] types = {int.class};
return MethodType.methodType(Integer.class, types);
}
/**
 * Cell 7. If the target receives the null that get returned, what happens is up to the target. Any
 * throwable it raises reaches the caller of getBreaks unwrapped.
 */
private static int unboxCount(Object integer) {
Linkage handle = Linkage.cells.get(7);
if (handle==null)
try{handle=Linkage.keep(7,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud520\u7d1d\u7010\u7d1b\ud562\u7d35\u7010\u7d08\ud529\u7d1b\u701b\u7d0e\ud570\u7d42\u7017\u7d12\ud538\u7d2a\u701f\u7d10\ud539\u7d19\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d35",objectToInt()),null);} catch (LinkageError e) {handle = Linkage.keep(7,null,e);}
// The (int) cast sets the symbolic return type to int, which matches objectToInt(). Casting to
// Integer here would break invokeExact.
try {return (int) ((CallSite)handle.get()).getTarget().invokeExact(integer);} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * This is the (Object)int type shared by unboxCount and unboxBreaks, even though the two link with
 * different encoded names.
 */
private static MethodType objectToInt() {
Class[] types = {Object.class};
return MethodType.methodType(int.class, types);
}
/**
 * Cell 8. It is called last in getBreaks, after any default insertion has taken place.
 */
private static Object get(Object map, Object key) {
Linkage handle = Linkage.cells.get(8);
if (handle==null)
try{handle=Linkage.keep(8,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d34\u701f\u7d0f\ud524\u7d31\u701f\u7d0c\ud570\u7d42\u7019\u7d19\ud538\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d30\ud526\u7d1d\u7008\u7d1d\ud563\u7d10\u701f\u7d12\ud52b\u7d53\u7031\u7d1e\ud526\u7d19\u701d\u7d08\ud577\u7d55\u7032\u7d16\ud52d\u7d0a\u701f\u7d53\ud520\u7d1d\u7010\u7d1b\ud563\u7d33\u701c\u7d16\ud529\u7d1f\u700a\u7d47",twoObjects()),null);} catch (LinkageError e) {handle = Linkage.keep(8,null,e);}
try {return ((CallSite)handle.get()).getTarget().invokeExact(map,key);} catch (Throwable t) {throw Linkage.pass(t);}
}

/**
 * Cell 9. It supplies the map argument for the final fetch in getBreaks.
 */
private static HashMap breaksMapForFetch() {
Linkage handle = Linkage.cells.get(9);
if (handle==null)
try{handle=Linkage.keep(9,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d2f\ud538\u7d1d\u700a\u7d0f\ud570\u7d42\u701c\u7d0e\ud529\u7d1d\u7015\u7d0f\ud570\u7d42\u704d",noArgsMap()),null);} catch (LinkageError e) {handle = Linkage.keep(9,null,e);}
try {return (HashMap)((CallSite) handle.get()).getTarget().invokeExact();} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * Cell 10. It links with the same encoded name and type as putEntry and addEntry, and the result
 * is discarded by setBreaks.
 */
private static Object setEntry(Object map, Object key, Object value) {
Linkage handle = Linkage.cells.get(10);
if (handle==null)
try{handle=Linkage.keep(10,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d34\u701f\u7d0f\ud524\u7d31\u701f\u7d0c\ud570\u7d42\u700e\u7d09\ud538\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d30\ud526\u7d1d\u7008\u7d1d\ud563\u7d10\u701f\u7d12\ud52b\u7d53\u7031\u7d1e\ud526\u7d19\u701d\u7d08\ud577\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud503\u7d1e\u7014\u7d19\ud52f\u7d08\u7045\u7d55\ud500\u7d16\u701f\u7d0a\ud52d\u7d53\u7012\u7d1d\ud522\u7d1b\u7051\u7d33\ud52e\u7d16\u701b\u7d1f\ud538\u7d47",threeObjects()),null);} catch (LinkageError e) {handle = Linkage.keep(10,null,e);}
try {return ((CallSite) handle.get()).getTarget().invokeExact(map,key,value);} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * Cell 11. It is evaluated before boxBreaks because Java evaluates arguments left to right.
 */
private static HashMap breaksMapForSet() {
Linkage handle = Linkage.cells.get(11);
if (handle==null)
try{handle=Linkage.keep(11,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d2f\ud538\u7d1d\u700a\u7d0f\ud570\u7d42\u701c\u7d0e\ud529\u7d1d\u7015\u7d0f\ud570\u7d42\u704d",noArgsMap()),null);} catch (LinkageError e) {handle = Linkage.keep(11,null,e);}
try {return (HashMap) ((CallSite)handle.get()).getTarget().invokeExact();} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * Cell 12. The boxed value goes straight into setEntry.
 */
private static Integer boxBreaks(int value) {
Linkage handle = Linkage.cells.get(12);
if (handle==null)
try{handle=Linkage.keep(12,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud520\u7d1d\u7010\u7d1b\ud562\u7d35\u7010\u7d08\ud529\u7d1b\u701b\u7d0e\ud570\u7d42\u7008\u7d1d\ud520\u7d09\u701b\u7d33\ud52a\u7d40\u7040\u7d4c\ud570\u7d42\u7056\u7d35\ud565\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud505\u7d12\u700a\u7d19\ud52b\u7d19\u700c\u7d47",intToInteger()),null);} catch (LinkageError e) {handle = Linkage.keep(12,null,e);}
try {return (Integer) ((CallSite)handle.get()).getTarget().invokeExact(value);} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * Cell 13. The value it receives is already the new total, not the increment.
 */
private static Object addEntry(Object map, Object key, Object value) {
Linkage handle = Linkage.cells.get(13);
if (handle==null)
try{handle=Linkage.keep(13,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d34\u701f\u7d0f\ud524\u7d31\u701f\u7d0c\ud570\u7d42\u700e\u7d09\ud538\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d30\ud526\u7d1d\u7008\u7d1d\ud563\u7d10\u701f\u7d12\ud52b\u7d53\u7031\u7d1e\ud526\u7d19\u701d\u7d08\ud577\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud503\u7d1e\u7014\u7d19\ud52f\u7d08\u7045\u7d55\ud500\u7d16\u701f\u7d0a\ud52d\u7d53\u7012\u7d1d\ud522\u7d1b\u7051\u7d33\ud52e\u7d16\u701b\u7d1f\ud538\u7d47",threeObjects()),null);} catch (LinkageError e) {handle = Linkage.keep(13,null,e);}
try {return ((CallSite) handle.get()).getTarget().invokeExact(map,key,value);} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * Cell 14. It is evaluated before unboxBreaks and boxSum, so if this site fails to link, no
 * unboxing is attempted.
 */
private static HashMap breaksMapForAdd() {
Linkage handle = Linkage.cells.get(14);
if (handle==null)
try{handle=Linkage.keep(14,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d2f\ud538\u7d1d\u700a\u7d0f\ud570\u7d42\u701c\u7d0e\ud529\u7d1d\u7015\u7d0f\ud570\u7d42\u704d",noArgsMap()),null);} catch (LinkageError e) {handle = Linkage.keep(14,null,e);}
try {return (HashMap) ((CallSite) handle.get()).getTarget().invokeExact();} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * Cell 15. It receives the sum computed in addBreak, including a wrapped value after overflow.
 */
private static Integer boxSum(int value) {
Linkage handle = Linkage.cells.get(15);
if (handle==null)
try{handle=Linkage.keep(15,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d16\ud52d\u7d0a\u701f\u7d52\ud520\u7d1d\u7010\u7d1b\ud562\u7d35\u7010\u7d08\ud529\u7d1b\u701b\u7d0e\ud570\u7d42\u7008\u7d1d\ud520\u7d09\u701b\u7d33\ud52a\u7d40\u7040\u7d4c\ud570\u7d42\u7056\u7d35\ud565\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud505\u7d12\u700a\u7d19\ud52b\u7d19\u700c\u7d47",intToInteger()),null);} catch (LinkageError e) {handle = Linkage.keep(15,null,e);}
try {return (Integer) ((CallSite) handle.get()).getTarget().invokeExact(value);} catch (Throwable t) {throw Linkage.pass(t);}
}
/**
 * Cell 16 is the last of the 17 cells. It links with a different encoded name from unboxCount, but
 * with the same (Object)int type.
 */
private static int unboxBreaks(Object integer) {
Linkage handle = Linkage.cells.get(16);
if (handle==null)
try{handle=Linkage.keep(16,Linkage.site(bootstrap(),MethodHandles.lookup(),"\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d2f\ud538\u7d1d\u700a\u7d0f\ud570\u7d42\u7019\u7d19\ud538\u7d3e\u700c\u7d19\ud52d\u7d17\u700d\u7d40\ud572\u7d4c\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d19\u7010\u7d08\ud525\u7d08\u7007\u7d53\ud51c\u7d10\u701f\u7d05\ud529\u7d0e\u7045\u7d55\ud505",objectToInt()),null);} catch (LinkageError e) {handle = Linkage.keep(16,null,e);}
// The argument is the Player passed in by addBreak. Whatever int the target returns becomes the
// base for the addition.
try {return (int) ((CallSite) handle.get()).getTarget().invokeExact(integer);} catch (Throwable t) {throw Linkage.pass(t);}
}
// Caches each bootstrapped call site, or the linkage error it failed with, in its own cell.
private static final class Linkage{static final AtomicReferenceArray<Linkage> cells=new AtomicReferenceArray(17);final Object value;final LinkageError error;Linkage(Object value,LinkageError error){this.value=value;this.error=error;}static Linkage keep(int cell,Object value,LinkageError error){cells.compareAndSet(cell,null,new Linkage(value,error));return cells.get(cell);}Object get(){if(error!=null)throw error;return value;}static Object site(MethodHandle bootstrap,Object... args){try{Object site=bootstrap.invokeWithArguments(args);if(!(site instanceof CallSite))throw new ClassCastException();if(!((CallSite)site).getTarget().type().equals(args[2]))throw new WrongMethodTypeException();return site;}catch(Error e){throw e;}catch(Throwable t){throw new BootstrapMethodError(t);}}static Object constant(MethodHandle bootstrap,Object... args){try{if(bootstrap.type().parameterCount()<2||bootstrap.type().parameterType(0)!= MethodHandles.Lookup.class)throw new BootstrapMethodError();return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));}catch(Error e){throw e;}catch(Throwable t){throw new BootstrapMethodError(t);}}static LinkageError failure(ReflectiveOperationException e){if(e.getCause()instanceof LinkageError)return (LinkageError)e.getCause();LinkageError l=new IncompatibleClassChangeError(e.getMessage());if(e instanceof IllegalAccessException)l=new IllegalAccessError(e.getMessage());if(e instanceof NoSuchMethodException)l=new NoSuchMethodError(e.getMessage());if(e instanceof NoSuchFieldException)l=new NoSuchFieldError(e.getMessage());l.initCause(e.getCause()==null?e:e.getCause());return l;}static<T extends Throwable>RuntimeException pass(Throwable e)throws T{throw(T)e;}}
}
