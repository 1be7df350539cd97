/*
 * Holds one player's list of Joiner objects and the one marked active, and moves both to and from
 * an SQLDatabase. Apart from plain field reads and writes, every step runs through a private
 * static dynamicCallN helper. Each helper links a CallSite once through a bootstrap method looked
 * up on CommandManager$ReflectionUtils$DataType and caches the result, or the linkage error, in
 * the nested Linkage table. addJoiner, removeJoiner and setActiveJoiner end their changing paths
 * with a linked call on this. update writes both fields and loadFromDatabase replaces them; both
 * first get a JoinerPlugin, then an SQLDatabase from it.
 */
package ru.rendavik.universaljoiner;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Predicate;
import java.util.stream.Stream;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.sql.SQLDatabase;

public class JoinerPlayer {
    
    /**
     * Set only by the constructor. update and loadFromDatabase pass it as the String argument of
     * their database calls.
     */
    private String playerName;
    /**
     * Null on a new instance. addJoiner sets it only while it is still null, setActiveJoiner and
     * loadFromDatabase overwrite it, and removeJoiner can reset it to null.
     */
    private Joiner activeJoiner;
    /**
     * Starts as an empty ArrayList, so addJoiner and getJoiner work before any load. setJoiners
     * and loadFromDatabase replace the whole reference rather than its contents.
     */
    private List<Joiner> joiners;
    
    /**
     * No database access happens here, so a new player has an empty list and a null active joiner
     * until loadFromDatabase is called.
     */
    public JoinerPlayer(String playerName) {
        this.joiners = new ArrayList<>();
        this.playerName = playerName;
    }
    
    public String getPlayerName() {
        return this.playerName;
    }
    
    /**
     * Returns the field itself, not a copy, so changes a caller makes to this list change this
     * player's list directly and are written out by the next update.
     */
    public List<Joiner> getJoiners() {
        return this.joiners;
    }

    /**
     * Chains linked calls from the inside out. dynamicCall4 turns this into a List, dynamicCall3
     * turns that into a Stream, and dynamicCall2 applies the predicate to give a Stream.
     * dynamicCall1 gives an Optional, and dynamicCall0 receives that Optional with null as its
     * second argument. The Object result is cast to Joiner, so whatever dynamicCall0 yields for a
     * missing match is returned as is.
     */
    public Joiner getJoiner(String name) {
        return (Joiner) dynamicCall0(dynamicCall1(dynamicCall2(dynamicCall3(dynamicCall4(this)), (t) -> {
            // For each element, dynamicCall24 takes the Joiner and gives a String, and
            // dynamicCall23 tests that String against the requested name. This pair is linked with
            // the same bootstrap arguments as the pairs used in removeJoiner.
            return dynamicCall23(dynamicCall24((Joiner) t), name);
        })), null);
    }
    
    /**
     * The parameter shadows the field of the same name, so the code names the field through
     * this.activeJoiner and passes the parameter to the list calls.
     */
    public void addJoiner(final Joiner activeJoiner) {
        // When dynamicCall5 reports true for the list and the joiner, the method returns before
        // anything changes. In that case neither the list nor the active joiner changes and
        // dynamicCall7 is not reached.
        if (dynamicCall5(this.joiners, activeJoiner)) {
            return;
        }
        // The boolean result of dynamicCall6 is ignored; the next steps run whatever it returns.
        dynamicCall6(this.joiners, activeJoiner);
        // Only fills an empty slot. On an empty player, adding A makes A active, and adding B
        // afterwards leaves A active.
        if (this.activeJoiner == null) {
            this.activeJoiner = activeJoiner;
        }
        // Runs only on the path that reached dynamicCall6, after the active joiner has been set,
        // so the call sees both changes.
        dynamicCall7(this);
    }
    
    /**
     * Returns the boolean from dynamicCall8. On false nothing else runs, so the active joiner and
     * dynamicCall11 are skipped.
     */
    public boolean removeJoiner(final String name) {
        // The predicate pairs dynamicCall22 (Joiner to String) with dynamicCall21 (String against
        // name). These are linked separately from, but with the same bootstrap arguments as, the
        // pair used for the active joiner below.
        if (dynamicCall8(this.joiners, (t) -> {
            return dynamicCall21(dynamicCall22((Joiner) t), name);
        })) {
            // The null check keeps a null active joiner from reaching dynamicCall10. With A active
            // and removeJoiner called for A, the field becomes null; for any other name it is
            // kept.
            if (this.activeJoiner != null) {
                if (dynamicCall9(dynamicCall10(this.activeJoiner), name)) {
                    this.activeJoiner = null;
                }
            }
            // Runs after the active joiner may have been cleared, so the call on this sees the
            // updated field.
            dynamicCall11(this);
            return true;
        }
        return false;
    }
    
    /**
     * Unlike setActiveJoiner, this makes no linked call. The new list is only written when update
     * runs, and addJoiner does not run on it.
     */
    public void setJoiners(final List<Joiner> joiners) {
        this.joiners = joiners;
    }
    
    public Joiner getActiveJoiner() {
        return this.activeJoiner;
    }
    
    /**
     * Accepts any value, including null or a joiner not in the list. dynamicCall12 is then called
     * on this with the new value already stored.
     */
    public void setActiveJoiner(final Joiner activeJoiner) {
        this.activeJoiner = activeJoiner;
        dynamicCall12(this);
    }

    /**
     * Gets the database first (dynamicCall14 then dynamicCall13), then writes the active joiner
     * and then the list, both under playerName. If linking or any call throws, the throwable
     * reaches the caller through Linkage.pass and the later writes do not run.
     */
    public void update() {
        SQLDatabase database = dynamicCall13(dynamicCall14());
        dynamicCall15(database, this.playerName, this.activeJoiner);
        dynamicCall16(database, this.playerName, this.joiners);
    }

    /**
     * Mirrors update: dynamicCall18 and dynamicCall17 yield the database, then the active joiner
     * and the list are read under playerName. The fields are assigned straight from the results,
     * so the earlier list reference is dropped rather than merged.
     */
    public void loadFromDatabase() {
        SQLDatabase database = dynamicCall17(dynamicCall18());
        this.activeJoiner = dynamicCall19(database, this.playerName);
        this.joiners = dynamicCall20(database, this.playerName);
    }

    // Each call below is linked once through the bootstrap handle; the linked site or the linkage error is cached.
    private static Object dynamicCall0(final Object p0, final Object p1) {
        // Cell 0 of Linkage.cells belongs to this site. The bootstrap handle sits in cell 1, and
        // dynamicCall1 through dynamicCall24 use cells 2 to 25, one above their number.
        Linkage linkage = Linkage.cells.get(0);
        // A null cell means the site has not been linked yet. Two threads can both arrive here;
        // Linkage.keep then keeps whichever result lands first.
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                // Arguments after the handle are the lookup, a name string, the MethodType the
                // site must produce, an int, and three strings handed to the bootstrap method
                // unchanged. Linkage.site checks the returned target against the MethodType at
                // position 2 of that list.
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200c\u2005\u2006\u2007\u200e\u200a\u2006\u200c\u2005\u200c", objectPairToObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b02\u0b3d\u0b39\u0b24\u0b22\u0b23\u0b2c\u0b21", "\u0bde\u0bc3\u0bf4\u0bdd\u0bc2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            // Uses the cell's stored value, not the local result, so a thread that lost the race
            // still calls the site that was kept.
            linkage = Linkage.keep(0, callSite, linkageError);
        }
        try {
            // invokeExact needs the static types here (Object, Object returning Object) to match
            // objectPairToObjectType exactly. Changing a cast or a parameter type without changing
            // that MethodType throws WrongMethodTypeException. The target is read again on each
            // call.
            return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            // Rethrows anything the target throws, including checked exceptions, without wrapping.
            // The RuntimeException return type only lets this line be written as a throw.
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Resolved once and kept in cell 1, so every dynamicCall site shares one bootstrap handle and
     * one outcome from the lookup.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            MethodHandle bootstrapStatic;
            LinkageError linkageError;
            try {
                // Looks up the static method named _____2 whose type must equal bootstrapType
                // exactly; a method with any other signature is not found.
                bootstrapStatic = MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "_____2", bootstrapType());
                linkageError = null;
            }
            catch (ReflectiveOperationException ex) {
                bootstrapStatic = null;
                linkageError = Linkage.failure(ex);
            }
            catch (LinkageError e) {
                bootstrapStatic = null;
                linkageError = e;
            }
            // A failed lookup is cached as well. Every dynamicCall that needs linking then gets
            // that same error from get() inside its own try, and stores it in its own cell.
            linkage = Linkage.keep(1, bootstrapStatic, linkageError);
        }
        return (MethodHandle) linkage.get();
    }
    
    /**
     * Seven Object parameters, one for each value a site passes after the handle: lookup, name,
     * MethodType, int and three strings. invokeWithArguments adapts these to Object.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class });
    }
    
    /**
     * Must match both the parameters of dynamicCall0 and the casts in its invokeExact call.
     */
    private static MethodType objectPairToObjectType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class });
    }
    
    /**
     * Cell 2. Turns one Object into an Optional; in getJoiner its input is the filtered Stream
     * from dynamicCall2.
     */
    private static Optional dynamicCall1(final Object p0) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2006\u200b\u2007\u200e\u200e\u2008\u2008\u200c\u2006\u2007", objectToOptionalType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20", "\u0bd7\u0bd8\u0bdf\u0bd5\u0bf0\u0bdf\u0bc8", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fb\u20c4\u20c0\u20dd\u20db\u20da\u20d5\u20d8\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(2, callSite, linkageError);
        }
        try {
            return (Optional) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType objectToOptionalType() {
        return MethodType.methodType(Optional.class, new Class[] { Object.class });
    }
    
    /**
     * Cell 3. Takes an Object and a Predicate and returns a Stream. getJoiner passes the Stream
     * from dynamicCall3 and the name-matching lambda.
     */
    private static Stream dynamicCall2(final Object p0, final Predicate p1) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2006\u2006\u200d\u200b\u2000\u2000\u2008\u2002\u2006\u2001", objectPredicateToStreamType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b3e\u0b39\u0b3f\u0b28\u0b2c\u0b20\u0b63\u0b1e\u0b39\u0b3f\u0b28\u0b2c\u0b20", "\u0bd7\u0bd8\u0bdd\u0bc5\u0bd4\u0bc3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20c6\u20d1\u20d0\u20dd\u20d7\u20d5\u20c0\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(3, callSite, linkageError);
        }
        try {
            return (Stream) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * The Predicate parameter is kept as Predicate, not Object, because invokeExact compares
     * parameter types exactly with dynamicCall2's declared parameters.
     */
    private static MethodType objectPredicateToStreamType() {
        return MethodType.methodType(Stream.class, new Class[] { Object.class, Predicate.class });
    }
    
    /**
     * Cell 4. Turns the List from dynamicCall4 into a Stream inside getJoiner.
     */
    private static Stream dynamicCall3(final Object p0) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2008\u200b\u2005\u2000\u2001\u2007\u2007\u200e\u200e\u200b", objectToStreamType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bc2\u0bc5\u0bc3\u0bd4\u0bd0\u0bdc", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20c7\u20c0\u20c6\u20d1\u20d5\u20d9\u209b\u20e7\u20c0\u20c6\u20d1\u20d5\u20d9\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(4, callSite, linkageError);
        }
        try {
            return (Stream) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType objectToStreamType() {
        return MethodType.methodType(Stream.class, new Class[] { Object.class });
    }
    
    /**
     * Cell 5. Takes the JoinerPlayer itself and returns a List; getJoiner starts its chain with
     * this.
     */
    private static List dynamicCall4(final Object p0) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2008\u2008\u2009\u200d\u200d\u2007\u2002\u2003\u200e\u200a", objectToListType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bc2", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(5, callSite, linkageError);
        }
        try {
            return (List) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType objectToListType() {
        return MethodType.methodType(List.class, new Class[] { Object.class });
    }
    
    /**
     * Cell 6. Takes the joiners list and a Joiner and returns a boolean; addJoiner returns early
     * when it is true.
     */
    private static boolean dynamicCall5(final Object p0, final Object p1) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2002\u2009\u200d\u2007\u200b\u200d\u200b\u200c\u2008\u2004", objectPairToBooleanType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bd2\u0bde\u0bdf\u0bc5\u0bd0\u0bd8\u0bdf\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(6, callSite, linkageError);
        }
        try {
            // The (boolean) cast keeps the call type at (Object, Object) returning boolean,
            // matching objectPairToBooleanType; casting to Boolean would not match.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Boolean.TYPE is the primitive boolean class, which is what the boolean-returning helpers
     * declare.
     */
    private static MethodType objectPairToBooleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Object.class });
    }
    
    /**
     * Cell 7. Same MethodType as dynamicCall5 but different bootstrap strings, so it is linked and
     * cached apart. addJoiner calls it with the list and the new joiner.
     */
    private static boolean dynamicCall6(final Object p0, final Object p1) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200d\u2003\u200e\u200e\u200f\u2003\u200e\u200d\u2006\u200d", objectPairToBooleanType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bd0\u0bd5\u0bd5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(7, callSite, linkageError);
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 8. Takes the player and returns nothing; addJoiner calls it last.
     */
    private static void dynamicCall7(final Object p0) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                // The bootstrap arguments match those of dynamicCall11 and dynamicCall12 except
                // the first string. The cells are still separate, so each site links and fails on
                // its own.
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200b\u2005\u2000\u2004\u2004\u2004\u2004\u2000\u2002\u2002", objectToVoidType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc4\u0bc1\u0bd5\u0bd0\u0bc5\u0bd4", "\u209c\u209d\u20e2");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(8, callSite, linkageError);
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Void.TYPE marks a void return, so the void helpers invoke the target as a statement with no
     * cast.
     */
    private static MethodType objectToVoidType() {
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class });
    }
    
    /**
     * Cell 9. Takes the list and a Predicate and returns a boolean; removeJoiner's whole result
     * comes from this call.
     */
    private static boolean dynamicCall8(final Object p0, final Predicate p1) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200a\u2006\u200c\u2005\u2005\u200d\u2000\u2000\u2009\u200a", objectPredicateToBooleanType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4\u0bf8\u0bd7", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20e4\u20c6\u20d1\u20d0\u20dd\u20d7\u20d5\u20c0\u20d1\u208f\u209d\u20ee");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(9, callSite, linkageError);
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType objectPredicateToBooleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Predicate.class });
    }
    
    /**
     * Cell 10. Takes the active Joiner's String from dynamicCall10 and the requested name, and
     * decides whether removeJoiner clears the active joiner.
     */
    private static boolean dynamicCall9(final Object p0, final String p1) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2009\u200e\u2000\u2001\u200f\u2004\u200a\u2002\u2002\u200f", objectStringToBooleanType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(10, callSite, linkageError);
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Shared by dynamicCall9, dynamicCall21 and dynamicCall23, whose bootstrap arguments match
     * apart from the first string.
     */
    private static MethodType objectStringToBooleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, String.class });
    }
    
    /**
     * Cell 11. Turns a Joiner into a String. removeJoiner calls it only after checking the active
     * joiner is not null.
     */
    private static String dynamicCall10(final Object p0) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200d\u2007\u2001\u2008\u200d\u2005\u2004\u200d\u200d\u200e", objectToStringType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(11, callSite, linkageError);
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Shared by dynamicCall10, dynamicCall22 and dynamicCall24, all called with a single Joiner.
     */
    private static MethodType objectToStringType() {
        return MethodType.methodType(String.class, new Class[] { Object.class });
    }
    
    /**
     * Cell 12. Called with the player once dynamicCall8 has reported true and the active joiner
     * has been handled.
     */
    private static void dynamicCall11(final Object p0) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200b\u2001\u2009\u2000\u200b\u2005\u2001\u200e\u2006\u200c", objectToVoidType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc4\u0bc1\u0bd5\u0bd0\u0bc5\u0bd4", "\u209c\u209d\u20e2");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(12, callSite, linkageError);
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 13. Called by setActiveJoiner after the field has been assigned.
     */
    private static void dynamicCall12(final Object p0) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2007\u200e\u2008\u200f\u200e\u2004\u2003\u200c\u2009\u2000", objectToVoidType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc4\u0bc1\u0bd5\u0bd0\u0bc5\u0bd4", "\u209c\u209d\u20e2");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(13, callSite, linkageError);
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 14. Turns the JoinerPlugin from dynamicCall14 into the SQLDatabase that update uses for
     * both writes.
     */
    private static SQLDatabase dynamicCall13(final Object p0) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200e\u2008\u2000\u200a\u2005\u2009\u2004\u200b\u2000\u2005", objectToDatabaseType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23", "\u0bd6\u0bd4\u0bc5\u0be2\u0be0\u0bfd\u0bf5\u0bd0\u0bc5\u0bd0\u0bd3\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c7\u20c5\u20d8\u209b\u20e7\u20e5\u20f8\u20f0\u20d5\u20c0\u20d5\u20d6\u20d5\u20c7\u20d1\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(14, callSite, linkageError);
        }
        try {
            return (SQLDatabase) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * The parameter is Object, so the JoinerPlugin from dynamicCall14 is passed as an Object. The
     * return type must stay SQLDatabase for the cast in invokeExact to match.
     */
    private static MethodType objectToDatabaseType() {
        return MethodType.methodType(SQLDatabase.class, new Class[] { Object.class });
    }
    
    /**
     * Cell 15. Takes no arguments; it is the first linked call in update and passes an int of 0
     * where the other sites pass 1.
     */
    private static JoinerPlugin dynamicCall14() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2009\u2003\u200a\u2009\u2008\u200b\u2002\u2006\u2005\u2000", noneToPluginType(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(15, callSite, linkageError);
        }
        try {
            // invokeExact with no arguments matches noneToPluginType; the cast to JoinerPlugin
            // completes the exact call type.
            return (JoinerPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * The empty Class array gives a MethodType with no parameters.
     */
    private static MethodType noneToPluginType() {
        return MethodType.methodType(JoinerPlugin.class, new Class[0]);
    }
    
    /**
     * Cell 16. Takes the database, the player name and the active Joiner, which may be null, and
     * returns nothing; update calls it before writing the list.
     */
    private static void dynamicCall15(final Object p0, final String p1, final Joiner p2) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2003\u200c\u2005\u2002\u200d\u2003\u2005\u2009\u2001\u2000", objectStringJoinerToVoidType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b3e\u0b3c\u0b21\u0b63\u0b1e\u0b1c\u0b01\u0b09\u0b2c\u0b39\u0b2c\u0b2f\u0b2c\u0b3e\u0b28", "\u0bc2\u0bd4\u0bc5\u0bf0\u0bd2\u0bc5\u0bd8\u0bc7\u0bd4\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u208f\u209d\u20e2");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(16, callSite, linkageError);
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Joiner stays a named parameter type because the call passes a Joiner and invokeExact does
     * not widen it to Object.
     */
    private static MethodType objectStringJoinerToVoidType() {
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class, String.class, Joiner.class });
    }
    
    /**
     * Cell 17. Takes the database, the player name and the whole joiners list, and is the last
     * step of update.
     */
    private static void dynamicCall16(final Object p0, final String p1, final List p2) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2007\u2005\u2006\u2005\u2009\u2002\u2001\u200e\u2008\u2002", objectStringListToVoidType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b3e\u0b3c\u0b21\u0b63\u0b1e\u0b1c\u0b01\u0b09\u0b2c\u0b39\u0b2c\u0b2f\u0b2c\u0b3e\u0b28", "\u0bc2\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f\u209d\u20e2");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(17, callSite, linkageError);
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType objectStringListToVoidType() {
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class, String.class, List.class });
    }
    
    /**
     * Cell 18. Same bootstrap arguments as dynamicCall13 apart from the first string, but
     * loadFromDatabase links it through its own cell.
     */
    private static SQLDatabase dynamicCall17(final Object p0) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200f\u200a\u2004\u2000\u2005\u200f\u2007\u2001\u200d\u200a", objectToDatabaseType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23", "\u0bd6\u0bd4\u0bc5\u0be2\u0be0\u0bfd\u0bf5\u0bd0\u0bc5\u0bd0\u0bd3\u0bd0\u0bc2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c7\u20c5\u20d8\u209b\u20e7\u20e5\u20f8\u20f0\u20d5\u20c0\u20d5\u20d6\u20d5\u20c7\u20d1\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(18, callSite, linkageError);
        }
        try {
            return (SQLDatabase) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 19. Same arguments and MethodType as dynamicCall14 apart from the first string;
     * loadFromDatabase starts with it.
     */
    private static JoinerPlugin dynamicCall18() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2002\u2004\u2000\u2000\u200d\u2004\u2006\u2006\u2006\u200e", noneToPluginType(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(19, callSite, linkageError);
        }
        try {
            return (JoinerPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 20. Takes the database and the player name and returns a Joiner, which loadFromDatabase
     * stores as activeJoiner without checking it against the list.
     */
    private static Joiner dynamicCall19(final Object p0, final String p1) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2005\u2000\u2004\u2006\u200b\u200b\u2000\u200c\u2004\u200c", objectStringToJoinerType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b3e\u0b3c\u0b21\u0b63\u0b1e\u0b1c\u0b01\u0b09\u0b2c\u0b39\u0b2c\u0b2f\u0b2c\u0b3e\u0b28", "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd2\u0bc5\u0bd8\u0bc7\u0bd4\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(20, callSite, linkageError);
        }
        try {
            return (Joiner) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType objectStringToJoinerType() {
        return MethodType.methodType(Joiner.class, new Class[] { Object.class, String.class });
    }
    
    /**
     * Cell 21. Takes the database and the player name and returns a List. loadFromDatabase assigns
     * it to joiners with an unchecked raw-to-generic conversion.
     */
    private static List dynamicCall20(final Object p0, final String p1) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u200f\u2006\u2004\u200f\u2009\u2003\u2008\u2000\u200d\u2004", objectStringToListType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b3e\u0b3c\u0b21\u0b63\u0b1e\u0b1c\u0b01\u0b09\u0b2c\u0b39\u0b2c\u0b2f\u0b2c\u0b3e\u0b28", "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bc2", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(21, callSite, linkageError);
        }
        try {
            return (List) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    private static MethodType objectStringToListType() {
        return MethodType.methodType(List.class, new Class[] { Object.class, String.class });
    }
    
    /**
     * Cell 22. Used inside removeJoiner's predicate, once per list element tested, to compare that
     * element's String with the requested name.
     */
    private static boolean dynamicCall21(final Object p0, final String p1) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2001\u200f\u200e\u2006\u2009\u200e\u200b\u2001\u2009\u2001", objectStringToBooleanType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(22, callSite, linkageError);
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 23. Gives the String for each element tested by removeJoiner's predicate.
     */
    private static String dynamicCall22(final Object p0) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2008\u2001\u2008\u200e\u2003\u2000\u2007\u2005\u2001\u2003", objectToStringType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(23, callSite, linkageError);
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 24. Used inside getJoiner's predicate to compare each element's String with the
     * requested name.
     */
    private static boolean dynamicCall23(final Object p0, final String p1) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2002\u2001\u200c\u2006\u200b\u200d\u2002\u2006\u2009\u2000", objectStringToBooleanType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2\u0bf8\u0bd6\u0bdf\u0bde\u0bc3\u0bd4\u0bf2\u0bd0\u0bc2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(24, callSite, linkageError);
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Cell 25, the last index in the 26-cell table. Gives the String for each element tested by
     * getJoiner's predicate.
     */
    private static String dynamicCall24(final Object p0) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            Object callSite;
            LinkageError linkageError;
            try {
                callSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u2003\u2009\u200d\u2001\u2002\u2001\u2002\u200d\u200f\u200d", objectToStringType(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f");
                linkageError = null;
            }
            catch (LinkageError e) {
                callSite = null;
                linkageError = e;
            }
            linkage = Linkage.keep(25, callSite, linkageError);
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    // Holds a linked value or the error raised while linking it; each cell is set only once.
    private static final class Linkage
    {
        /**
         * 26 slots: one per dynamicCall0 to dynamicCall24 plus one for the bootstrap handle.
         * Adding a new site needs a new index and a larger array, or get and compareAndSet throw
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        static {
            cells = new AtomicReferenceArray<>(26);
        }
        
        /**
         * At most one of the two is expected to be set. get() checks error first, so an error wins
         * if both were ever given.
         */
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet only writes into an empty cell, so the first result stored for a cell is
         * final. Reading the cell back gives every racing thread the same Linkage, even one whose
         * own result was discarded.
         */
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }
        
        /**
         * Throws the stored LinkageError on every call for a failed cell. Otherwise it returns the
         * stored value, which callers cast to CallSite or MethodHandle.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return (this.value == null) ? null : this.value;
        }
        
        /**
         * Calls the bootstrap handle with the array spread as arguments. The result must be a
         * CallSite whose target type equals array[2], the MethodType the site passed, so the later
         * invokeExact matches.
         */
        static Object site(final MethodHandle methodHandle, final Object... array) {
            try {
                final Object invokeWithArguments = methodHandle.invokeWithArguments(array);
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Compares MethodTypes with equals, so a target returning Object where String was
                // requested fails here, at linking, rather than at the first call.
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Takes the handle's result as a value instead of a CallSite. Before calling, it checks
         * that the handle has at least two parameters and that the first is MethodHandles.Lookup.
         */
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity on the Class at array[2] passes the result through a handle of that
                // type, so invoke fails with an exception if the result is not of that class. That
                // exception is then wrapped below.
                return MethodHandles.identity((Class<?>)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Turns a checked reflective exception into the matching LinkageError so bootstrapHandle
         * can cache it like any other linkage failure.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            // A LinkageError cause is returned as is, so the original error reaches callers
            // unwrapped.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // The default is IncompatibleClassChangeError. The checks below replace it only for
            // the three exception kinds they test.
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            // Keeps the chain: the cause of ex if there is one, else ex itself, so the original
            // reflective failure stays visible in stack traces.
            linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return linkageError;
        }
        
        /**
         * T is inferred as an unchecked type at each call, so the cast lets any Throwable, checked
         * or not, leave a method that declares no checked exceptions. The method never returns
         * normally.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T) t;
        }
    }
}
