/*
 * Builds a chest-style inventory for a player from a SmartInventory and reports which inventory
 * types this opener handles. open reads values from the SmartInventory and runs two checks. It
 * then creates an inventory whose size is the product of two of those values, fills it using a map
 * derived from what the manager yields for the player, and hands the player and the new inventory
 * to a final step. Each of these steps goes through a private static helper that, on first use,
 * links a CallSite through one shared bootstrap handle. The helper caches that CallSite, or the
 * error from linking it, in its own slot of Linkage.cells, and every later call reuses it.
 */
package ru.rendavik.universaljoiner.gui.opener;

import com.google.common.base.Function;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;
import ru.rendavik.universaljoiner.gui.InventoryManager;
import ru.rendavik.universaljoiner.gui.SmartInventory;
import ru.rendavik.universaljoiner.gui.content.InventoryContents;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider$SpecialInventoryOpener;

/**
 * A {@link InventoryOpener} implementation that opens chest-type inventories
 * ({@link InventoryType#CHEST} and {@link InventoryType#ENDER_CHEST}).
 */
public class ChestInventoryOpener implements InventoryOpener {

    /**
     * Every step is run in a fixed order through the invokeSite helpers, and the inventory created
     * at the size step is the one returned. If any linked target throws, the exception propagates
     * unchanged and nothing is returned.
     */
    @Override
    public Inventory open(SmartInventory inv, Player player) {
        // The condition is true only when the int read by invokeSite0 equals 9. It is handed to a
        // (boolean, String, int) site together with a message string and a second int read from
        // inv. Both checks run before the manager is fetched or any inventory is created.
        invokeSite1(invokeSite0(inv) == 9,
                InventoryProvider$SpecialInventoryOpener._____6("", -390796464), invokeSite2(inv));
        // The && short-circuits: a first value of 0 makes the condition false without calling
        // invokeSite4. A value of 6 for both reads passes, and a second read of 7 fails, so only
        // the range 1 to 6 inclusive passes.
        invokeSite5(invokeSite3(inv) >= 1 && invokeSite4(inv) <= 6,
                InventoryProvider$SpecialInventoryOpener._____6("", 528400050), invokeSite6(inv));

        // The manager is read once here and used below to look up the player's entry.
        InventoryManager manager = invokeSite7(inv);
        // The size is the product of two ints read from inv, so values of 6 and 9 give 54. The
        // player is passed in the InventoryHolder slot. The site's Object result is cast to
        // String, which throws ClassCastException if it is anything else.
        Inventory nativeInv = invokeSite8(player, invokeSite9(inv) * invokeSite10(inv),
                (String) invokeSite11(invokeSite12(inv), player));

        // The chain runs inside out: manager and player give an Optional, that gives an Object
        // cast to InventoryContents, that gives a Map, and the Map is passed with this opener and
        // the new inventory. The cast fails with ClassCastException for any other type.
        invokeSite13(this, nativeInv,
                invokeSite14((InventoryContents) invokeSite15(invokeSite16(manager, player))));

        // The InventoryView returned by this site is dropped, and the same inventory created above
        // is returned.
        invokeSite17(player, nativeInv);
        return nativeInv;
    }

    /**
     * Only CHEST and ENDER_CHEST give true. Every other type, and null, gives false.
     */
    @Override
    public boolean supports(InventoryType type) {
        return type == InventoryType.CHEST || type == InventoryType.ENDER_CHEST;
    }

    // Every call site below is linked lazily through the bootstrap handle and cached in its own cell.

    private static int invokeSite0(Object object) {
        // A null cell means this site has not been linked yet. A non-null cell holds either the
        // CallSite or the error from linking it.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The bootstrap receives a lookup, a name, the expected type, an int and three
                // strings, and site() verifies that the returned target has exactly
                // objectToIntType. getBootstrap runs inside this try, so a cached bootstrap
                // failure is rethrown here and cached in cell 0 as well.
                linked = Linkage.keep(0,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                // The failure is stored, so later calls rethrow the same error without trying to
                // link again.
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the call's static type to be exactly (Object)int. The Object
            // parameter and the (int) cast supply that, and site() has already checked the target
            // against it. Changing either one gives WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            // Exceptions from the target, checked ones included, are rethrown unchanged by pass.
            // The throw keyword is only there so the compiler sees the branch end.
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 1 holds the static handle on CommandManager$ReflectionUtils$DataType that every site
     * uses as its bootstrap. findStatic matches it against bootstrapType exactly.
     */
    private static MethodHandle getBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup()
                                .findStatic(CommandManager$ReflectionUtils$DataType.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                // A reflective lookup failure is converted to a LinkageError so that it fits the
                // same cache as every other linking error.
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        // If the lookup failed, get() throws the cached error on this call and on every later
        // call.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The seven Object parameters match the seven arguments each site() call passes.
        // invokeWithArguments adapts the Lookup, the String, the MethodType and the boxed int to
        // Object.
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    private static MethodType objectToIntType() {
        // invokeSite0, 2, 3, 4, 6, 9 and 10 share this type, yet each links its own CallSite in
        // its own cell.
        return MethodType.methodType(int.class, Object.class);
    }

    /**
     * This helper uses cell 2 and takes a (boolean, String, int) call with no result.
     */
    private static void invokeSite1(boolean object1, String object2, int object3) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // This site passes 0 rather than 1 as its int bootstrap argument, as do
                // invokeSite5 and invokeSite8.
                linked = Linkage.keep(2,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", booleanStringIntType(), 0, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object1, object2, object3);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType booleanStringIntType() {
        // The void return matches the statement-form invokeExact in invokeSite1 and invokeSite5,
        // which expects no result.
        return MethodType.methodType(void.class, boolean.class, String.class, int.class);
    }

    /**
     * This helper is the same as invokeSite0 but uses cell 3, so its target is linked
     * independently.
     */
    private static int invokeSite2(Object object) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This helper uses cell 4, and its result is the lower-bound operand in open.
     */
    private static int invokeSite3(Object object) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This helper uses cell 5 and is only reached when the lower-bound test has passed.
     */
    private static int invokeSite4(Object object) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This helper uses cell 6 and shares the (boolean, String, int) type with invokeSite1.
     */
    private static void invokeSite5(boolean object1, String object2, int object3) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", booleanStringIntType(), 0, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object1, object2, object3);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This helper uses cell 7 and supplies the int argument for the second check.
     */
    private static int invokeSite6(Object object) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This helper uses cell 8. The InventoryManager cast must match managerType's return type
     * exactly for invokeExact.
     */
    private static InventoryManager invokeSite7(Object object) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", managerType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        try {
            return (InventoryManager) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType managerType() {
        return MethodType.methodType(InventoryManager.class, Object.class);
    }

    /**
     * This helper uses cell 9. The first parameter is typed InventoryHolder, so the Player passed
     * in open matches holderIntStringType with no conversion at the call.
     */
    private static Inventory invokeSite8(InventoryHolder object1, int object2, String object3) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", holderIntStringType(), 0, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        try {
            return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(object1, object2, object3);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType holderIntStringType() {
        return MethodType.methodType(Inventory.class, InventoryHolder.class, int.class, String.class);
    }

    /**
     * This helper uses cell 10, and its result is the first factor of the inventory size.
     */
    private static int invokeSite9(Object object) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This helper uses cell 11, and its result is the second factor of the inventory size.
     */
    private static int invokeSite10(Object object) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * This helper uses cell 12. The (Object) cast is what fixes the call's return type to Object,
     * as invokeExact requires.
     */
    private static Object invokeSite11(Object object1, Object object2) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", twoObjectsType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object1, object2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType twoObjectsType() {
        return MethodType.methodType(Object.class, Object.class, Object.class);
    }

    /**
     * This helper uses cell 13 and returns a raw Guava Function that open passes on to
     * invokeSite11.
     */
    private static Function invokeSite12(Object object) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", functionType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }
        try {
            return (Function) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType functionType() {
        return MethodType.methodType(Function.class, Object.class);
    }

    /**
     * This helper uses cell 14. The Object parameter receives the opener itself from open.
     */
    private static void invokeSite13(Object object1, Inventory object2, Map object3) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", inventoryMapType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object1, object2, object3);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType inventoryMapType() {
        return MethodType.methodType(void.class, Object.class, Inventory.class, Map.class);
    }

    /**
     * This helper uses cell 15 and extracts the Map argument for invokeSite13 from an object.
     */
    private static Map invokeSite14(Object object) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", mapType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType mapType() {
        return MethodType.methodType(Map.class, Object.class);
    }

    /**
     * This helper uses cell 16 and turns the Optional from invokeSite16 into an Object that open
     * casts.
     */
    private static Object invokeSite15(Object object) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", objectType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(16, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType objectType() {
        return MethodType.methodType(Object.class, Object.class);
    }

    /**
     * This helper uses cell 17, and the Player parameter type is part of optionalType.
     */
    private static Optional invokeSite16(Object object, Player object2) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", optionalType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(17, null, e);
            }
        }
        try {
            return (Optional) ((CallSite) linked.get()).getTarget().invokeExact(object, object2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType optionalType() {
        return MethodType.methodType(Optional.class, Object.class, Player.class);
    }

    /**
     * This helper uses cell 18, the last cell.
     */
    private static InventoryView invokeSite17(Object object, Inventory object2) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(getBootstrap(), MethodHandles.lookup(), "", viewType(), 1, "", "", ""),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(18, null, e);
            }
        }
        try {
            return (InventoryView) ((CallSite) linked.get()).getTarget().invokeExact(object, object2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType viewType() {
        return MethodType.methodType(InventoryView.class, Object.class, Inventory.class);
    }

    /**
     * Each instance is an immutable entry holding either a linked object or the error from linking
     * it.
     */
    private static final class Linkage {
        /**
         * There are 19 cells: cell 0 is invokeSite0, cell 1 is the bootstrap handle, and cells 2
         * to 18 are invokeSite1 to invokeSite17. A new site needs this array to grow.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty cell. Returning whatever the cell then holds
         * means a thread that loses a race uses the winner's entry and discards its own.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached error is thrown as the same instance on every call.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * args[2] is the expected MethodType, because args[0] is the lookup and args[1] is the
         * name.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object o = bootstrap.invokeWithArguments(args);
                if (!(o instanceof CallSite)) throw new ClassCastException();
                // Checking the target type here lets every helper call invokeExact without a type
                // mismatch.
                if (!((CallSite) o).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return o;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * If the cause is already a LinkageError it is returned as is. Otherwise the exception is
         * mapped to a LinkageError by its type: a NoSuchMethodException with no cause becomes a
         * NoSuchMethodError whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            } else {
                LinkageError error = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException)  error = new IllegalAccessError(e.getMessage());
                if (e instanceof NoSuchMethodException)   error = new NoSuchMethodError(e.getMessage());
                if (e instanceof NoSuchFieldException)    error = new NoSuchFieldError(e.getMessage());
                // The new error's cause is the exception's cause when there is one, and the
                // exception itself otherwise.
                error.initCause(e.getCause() == null ? e : e.getCause());
                return error;
            }
        }

        /**
         * Because T is erased, the cast does nothing at run time, so e is thrown unwrapped even
         * when it is checked. The method never returns, and its RuntimeException return type only
         * lets callers write throw pass(e).
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }

}
