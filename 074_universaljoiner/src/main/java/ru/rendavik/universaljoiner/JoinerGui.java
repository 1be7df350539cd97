/*
 * JoinerGui sends every outgoing call of this InventoryProvider through private static site
 * methods, whose names and return types cover inventory builders, pagination, slot iterators,
 * clickable items, item builders and strings. Each site first reads its slot in the shared
 * Linkage$.cells array. On a miss it gets the bootstrap MethodHandle from handle$0, which is
 * cached in cell 1. It then asks Linkage$.site to build and type-check a CallSite, stores the
 * result or the LinkageError with Linkage$.keep, and calls the target with invokeExact. Because
 * handle$0 must resolve before any site can link, one bootstrap failure ends up cached in every
 * site that is tried afterwards.
 */
package ru.rendavik.universaljoiner;

import com.google.common.base.Function;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import ru.rendavik.universaljoiner.gui.SmartInventory;
import ru.rendavik.universaljoiner.gui.content.InventoryProvider;
import java.util.Iterator;
import java.util.List;
import ru.rendavik.universaljoiner.gui.ClickableItem;
import ru.rendavik.universaljoiner.gui.GuiLoader;
import ru.rendavik.universaljoiner.gui.content.Pagination;
import ru.rendavik.universaljoiner.gui.content.SlotIterator;
import java.util.function.Consumer;
import ru.rendavik.universaljoiner.utils.ItemBuilder;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import ru.rendavik.universaljoiner.commands.CommandManager$ReflectionUtils$DataType;

/**
 * The unchecked warning being silenced comes from the (T) cast inside Linkage$.pass, which lets
 * every site rethrow any Throwable without declaring it.
 */
@SuppressWarnings({"unchecked"})
public class JoinerGui implements InventoryProvider {

    // handle$0, type$0, type$12 and type$15 are absent from the first commit (so are the class's fields,
    // constructor, open, init/update and sites 0 to 2, 11 to 18 and 71 to 81). They are written in the shape
    // the other files of the part use: the bootstrap handle is looked up in the bootstrap holder under the
    // name the part's other encoded-site classes use, and the holder has no bootstrap, so it fails to link.
    private static MethodHandle handle$0() {
        // Cell 1 holds the bootstrap MethodHandle itself, not a CallSite. Each site calls handle$0
        // inside its own link step, so every site depends on this cell resolving.
        Linkage$ linked = Linkage$.cells.get(1);
        // Null means no attempt has been stored yet. Once keep stores a success or a failure, this
        // branch is skipped and the stored outcome is reused.
        if (linked == null) {
            try {
                // findStatic matches the method by name and exact type. type$0 is seven Object
                // parameters returning Object, so a holder method with any other arity or
                // parameter types gives NoSuchMethodException. Access is checked against JoinerGui
                // because the lookup is created here.
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(CommandManager$ReflectionUtils$DataType.class, "_____2", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // The checked ReflectiveOperationException is turned into a LinkageError so it can
                // be cached and rethrown like every other link failure. For example,
                // NoSuchMethodException becomes NoSuchMethodError.
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                // A LinkageError raised while resolving the holder class or the method, such as
                // NoClassDefFoundError, is cached as it is.
                linked = Linkage$.keep(1, null, error);
            }
        }
        // get returns the handle or rethrows the stored error. Each site calls this inside a try
        // that catches LinkageError, so a failed lookup here is stored again in the cell of
        // whichever site asked.
        return (MethodHandle) linked.get();
    }

    // The seven Object parameters match what each site hands to Linkage$.site after the handle:
    // lookup, name, type, an int flag, and three strings. That is 1+1+1+1+3 = 7 values, with the
    // flag boxed to Integer.
    private static MethodType type$0() {
        // The types are all Object, so invokeWithArguments passes each argument through with only
        // boxing and no narrowing.
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    // Shared by site$42, site$47 and site$63, whose single ItemStack parameter is the whole call
    // shape with no receiver.
    private static MethodType type$12() {
        // The first parameter is ItemStack rather than Object, so callers must pass an
        // ItemStack-typed expression for invokeExact to match.
        return MethodType.methodType(ClickableItem.class, ItemStack.class);
    }

    // Shared by site$84 and site$87. It returns the imported gui.content Pagination, not
    // GuiLoader.Pagination.
    private static MethodType type$15() {
        // The receiver is typed Object, like most receivers here, so any object can be passed
        // without a cast.
        return MethodType.methodType(Pagination.class, Object.class);
    }

    // Each call site is linked on first use and cached by its index; a failed link is cached too.
    private static SmartInventory.Builder site$3(Object builder, InventoryProvider provider) {
        Linkage$ linked = Linkage$.cells.get(4);
        // Two threads can both see null here and both run the bootstrap. keep then keeps the first
        // stored entry and both threads continue with it, so the bootstrap must tolerate being
        // invoked more than once.
        if (linked == null) {
            try {
                // The argument order is lookup, name, type, flag and three opaque strings.
                // Linkage$.site compares arguments[2], here type$4(), with the target type of the
                // returned site. A mismatch becomes a BootstrapMethodError, which is a
                // LinkageError, so it lands in the catch below and is cached.
                linked = Linkage$.keep(4, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2004\u2001\u2006\u200f\u2000\u2009\u2000\u2006\u2004\u2005", type$4(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b69\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bc3\u0bde\u0bc7\u0bd8\u0bd5\u0bd4\u0bc3",
                        "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u20e4\u20c6\u20db\u20c2\u20dd\u20d0\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                // Only LinkageError is caught here. keep fills an empty cell only, so this failure
                // is rethrown by get on every later call instead of linking again.
                linked = Linkage$.keep(4, null, error);
            }
        }

        try {
            // invokeExact needs the call's symbolic type, (Object,
            // InventoryProvider)SmartInventory.Builder, to equal the target type exactly. That
            // type comes from the declared parameter types and the cast. Changing either still
            // compiles but throws WrongMethodTypeException at run time.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, provider);
        } catch (Throwable thrown) {
            // pass rethrows the target's Throwable unchanged, checked or not, without wrapping.
            // The throw keyword only satisfies the compiler's flow check, because pass never
            // returns normally.
            throw Linkage$.pass(thrown);
        }
    }

    // This must equal the symbolic type at the invokeExact in site$3, field by field: Builder
    // return, Object receiver, InventoryProvider argument.
    private static MethodType type$4() {
        // The explicit Class array is the same as listing the classes as varargs.
        return MethodType.methodType(SmartInventory.Builder.class, new Class[]{Object.class, InventoryProvider.class});
    }

    // Cell 5. The two ints stay primitive all the way through. type$5 declares Integer.TYPE, so
    // boxing them at the invokeExact would change the symbolic type and fail at run time.
    private static SmartInventory.Builder site$4(Object builder, int rows, int columns) {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                // Same link shape as site$3, with type$5 and its own name string. A cached failure
                // in cell 5 does not affect cell 4.
                linked = Linkage$.keep(5, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u200b\u2003\u200c\u200b\u2000\u2001\u2007\u2008\u2005\u2004", type$5(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b69\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc2\u0bd8\u0bcb\u0bd4",
                        "\u209c\u20fd\u20fd\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }

        try {
            // rows and columns are passed as int. For example, 3 and 9 reach the target unchanged,
            // with no boxing between the site and the CallSite.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, rows, columns);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Integer.TYPE is int.class, so this type is (Object, int, int)SmartInventory.Builder.
    private static MethodType type$5() {
        return MethodType.methodType(SmartInventory.Builder.class, new Class[]{Object.class, Integer.TYPE, Integer.TYPE});
    }

    // Cell 6. Function is Guava's com.google.common.base.Function from the import, not
    // java.util.function.Function. Only a Guava Function can be passed, and type$6 names the same
    // class so the exact match holds.
    private static SmartInventory.Builder site$5(Object builder, Function function) {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                // The flag is 1, as at every site here whose first parameter is a plain Object
                // receiver.
                linked = Linkage$.keep(6, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u200b\u200c\u200b\u2003\u200c\u2004\u2003\u2001\u2001\u2000", type$6(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b69\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc5\u0bd8\u0bc5\u0bdd\u0bd4",
                        "\u209c\u20f8\u20d7\u20db\u20d9\u209b\u20d3\u20db\u20db\u20d3\u20d8\u20d1\u209b\u20d7\u20db\u20d9\u20d9\u20db\u20da\u209b\u20d6\u20d5\u20c7\u20d1\u209b\u20f2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }

        try {
            // The Function argument keeps its declared Guava type in the symbolic type, matching
            // type$6.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact(builder, function);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodType type$6() {
        return MethodType.methodType(SmartInventory.Builder.class, new Class[]{Object.class, Function.class});
    }

    // Cell 7. This site takes no arguments, and it passes 0 in the flag position where the
    // receiver-taking sites pass 1.
    private static SmartInventory.Builder site$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                // The bootstrap still gets seven values; only the flag and the strings differ from
                // the receiver sites.
                linked = Linkage$.keep(7, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2004\u200a\u200e\u2000\u2009\u2005\u200e\u2009\u200d\u2007", type$7(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bd3\u0bc4\u0bd8\u0bdd\u0bd5\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20e7\u20d9\u20d5\u20c6\u20c0\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u2090\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }

        try {
            // With no arguments the symbolic type is ()SmartInventory.Builder, which must equal
            // type$7.
            return (SmartInventory.Builder) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // An empty Class array gives a method type with no parameters.
    private static MethodType type$7() {
        return MethodType.methodType(SmartInventory.Builder.class, new Class[0]);
    }

    // Cell 8. The (int) cast fixes the symbolic return type to int. Casting to Integer instead
    // would ask for an Integer return and not match type$8.
    private static int site$7(Object target) {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                // The third string passed here is much shorter than those of the Builder sites;
                // the bootstrap receives it unchanged.
                linked = Linkage$.keep(8, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2000\u2006\u200f\u2000\u2000\u2002\u2000\u200b\u200c\u200e", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be3\u0bde\u0bc6\u0bc2", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }

        try {
            // The primitive int result is returned without boxing.
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target));
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Shared by site$7, site$8, site$30, site$34, site$36, site$57, site$59, site$83 and site$86.
    // They share the shape (Object)int, but each links its own CallSite under its own name and
    // cell.
    private static MethodType type$8() {
        return MethodType.methodType(Integer.TYPE, new Class[]{Object.class});
    }

    // Cell 9. It has the same type as site$7 and a different name, so the two never share a cached
    // CallSite even though their types are identical.
    private static int site$8(Object target) {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                // Apart from the name, its second string differs from site$7's. Everything else
                // passed is the same.
                linked = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200c\u2008\u2005\u2006\u200e\u2004\u2005\u200b\u200b\u2008", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdd\u0bc4\u0bdc\u0bdf\u0bc2", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }

        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target));
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Cell 10. Player is the Bukkit interface. Because type$9 declares Player rather than Object,
    // the joiner argument must reach invokeExact with that static type, which the parameter
    // declaration guarantees.
    private static Inventory site$9(Object inventory, Player joiner) {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                // The class string here differs from the GetLoader-style strings of the int sites.
                // The bootstrap receives it as is.
                linked = Linkage$.keep(10, Linkage$.site(handle$0(),
                        MethodHandles.lookup(), "\u2000\u200a\u2005\u200c\u200b\u2006\u2006\u2006\u2006\u2008", type$9(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bde\u0bc1\u0bd4\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }

        try {
            // Both arguments keep their declared types, Object and Player, forming (Object,
            // Player)Inventory for the exact match.
            return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(inventory, joiner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Used only by site$9. site$82 and site$85 use type$40, which adds an int to the same pair.
    private static MethodType type$9() {
        return MethodType.methodType(Inventory.class, new Class[]{Object.class, Player.class});
    }

    // Cell 11. It returns a Bukkit ItemStack from a single Object receiver.
    private static ItemStack site$10(Object target) {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2004\u2008\u2007\u2004\u2005\u2001\u200b\u2001\u200c", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be6\u0bd8\u0bdf\u0bd5\u0bde\u0bc6",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }

        try {
            // The ItemStack cast sets the return type of the exact call. A wider cast such as
            // Object would not match type$10.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Shared by site$10, site$43, site$46, site$48, site$51, site$55, site$62, site$64 and
    // site$67, all with the shape (Object)ItemStack.
    private static MethodType type$10() {
        return MethodType.methodType(ItemStack.class, new Class[]{Object.class});
    }



    // Cell 20. GuiLoader.Pagination is a nested type distinct from the imported gui.content
    // Pagination. Callers must not mix them, because the exact return type would differ.
    private static GuiLoader.Pagination site$19(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(20);

        if (linked == null) {
            try {
                // site$19, site$35 and site$37 pass identical arguments to the bootstrap except
                // for the name string, so each links separately into cells 20, 36 and 38.
                linked = Linkage$.keep(20,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2000\u2007\u2006\u2006\u200f\u2006\u2008\u2007\u2005",
                        type$16(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bd6\u0bd8\u0bdf\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f3\u20c1\u20dd\u20f8\u20db\u20d5\u20d0\u20d1\u20c6\u2090\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(20, null, exception);
            }
        }

        try {
            // The receiver is typed Object, matching the single Object parameter of type$16.
            return (GuiLoader.Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Shared by site$19, site$35 and site$37.
    private static MethodType type$16() {
        // Building the parameter array first and passing it to methodType gives the same type as
        // inline varargs.
        Class<?>[] list = {Object.class};
        return MethodType.methodType(GuiLoader.Pagination.class, list);
    }

    // Cell 21. It returns a raw Iterator. The caller gets no element type, so any cast of the
    // elements happens where they are used.
    private static Iterator site$20(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(21);

        if (linked == null) {
            try {
                // site$20 and site$38 pass identical arguments apart from the name, so they link
                // to separately cached CallSites of the same kind.
                linked = Linkage$.keep(21,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2003\u200c\u2007\u2008\u2005\u2009\u200e\u200b\u2002",
                        type$17(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(21, null, exception);
            }
        }

        try {
            // The Iterator cast sets the exact return type to java.util.Iterator, matching
            // type$17.
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Shared by site$20 and site$38.
    private static MethodType type$17() {
        Class<?>[] list = {Object.class};
        return MethodType.methodType(Iterator.class, list);
    }

    // Cell 22. It returns a raw List from an Object receiver.
    private static List site$21(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(22);

        if (linked == null) {
            try {
                // Its class and method strings differ from those of site$39, even though both use
                // type$18.
                linked = Linkage$.keep(22,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200c\u2006\u2003\u2000\u2009\u200d\u2008\u200d\u200c",
                        type$18(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(22, null, exception);
            }
        }

        try {
            // The List cast must stay java.util.List to match type$18 exactly.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Shared by site$21 and site$39.
    private static MethodType type$18() {
        Class<?>[] list = {Object.class};
        return MethodType.methodType(List.class, list);
    }

    // Cell 23. JoinerManager is in this class's own package, which is why it needs no import.
    private static JoinerManager site$22(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(23);

        if (linked == null) {
            try {
                // The class string here ends differently from most GUI sites. The bootstrap gets
                // it as is, together with type$19.
                linked = Linkage$.keep(23,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2007\u2005\u200c\u200f\u200b\u200d\u2007\u200a\u2004\u2004",
                        type$19(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bfb\u0bde\u0bd8\u0bdf\u0bd4\u0bc3\u0bfc\u0bd0\u0bdf\u0bd0\u0bd6\u0bd4\u0bc3",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(23, null, exception);
            }
        }

        try {
            // The JoinerManager cast sets the exact return type to match type$19.
            return (JoinerManager) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Used only by site$22.
    private static MethodType type$19() {
        Class<?>[] list = {Object.class};
        return MethodType.methodType(JoinerManager.class, list);
    }

    // Cell 24. It takes no receiver, so it passes 0 as the flag, like site$6.
    private static JoinerPlugin site$23() {
        Linkage$ linked = Linkage$.cells.get(24);

        if (linked == null) {
            try {
                // Its class string is the same one site$22 passes; only the name, type and flag
                // differ.
                linked = Linkage$.keep(24,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200f\u200e\u200e\u200e\u2000\u200c\u2003\u2007\u200d",
                        type$20(),
                        0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b1d\u0b21\u0b38\u0b2a\u0b24\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20fe\u20db\u20dd\u20da\u20d1\u20c6\u20e4\u20d8\u20c1\u20d3\u20dd\u20da\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(24, null, exception);
            }
        }

        try {
            // The symbolic type is ()JoinerPlugin, equal to type$20.
            return (JoinerPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // An empty parameter list gives the no-argument type that the call here requires.
    private static MethodType type$20() {
        Class<?>[] list = {};
        return MethodType.methodType(JoinerPlugin.class, list);
    }

    // Cell 25. It returns a primitive boolean; the (boolean) cast keeps the exact return type
    // primitive.
    private static boolean site$24(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(25);

        if (linked == null) {
            try {
                // site$24 and site$40 pass identical arguments except for the name.
                linked = Linkage$.keep(25,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2000\u200f\u2002\u200e\u2008\u2003\u2002\u2004\u2004",
                        type$21(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20ee"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(25, null, exception);
            }
        }

        try {
            // A (Boolean) cast here would change the return type and fail the exact match with
            // type$21.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // boolean.class is the primitive class, the same as Boolean.TYPE. It is shared by site$24,
    // site$40, site$45 and site$61.
    private static MethodType type$21() {
        Class<?>[] list = {Object.class};
        return MethodType.methodType(boolean.class, list);
    }

    // Cell 26. It returns a plain Object.
    private static Object site$25(Object receiver) {
        Linkage$ linked = Linkage$.cells.get(26);

        if (linked == null) {
            try {
                // site$25 and site$41 pass identical arguments except for the name.
                linked = Linkage$.keep(26,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2003\u2006\u200e\u200e\u2002\u200f\u2007\u200e\u2000",
                        type$22(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(26, null, exception);
            }
        }

        try {
            // The (Object) cast fixes the symbolic return type to Object, matching type$22. A
            // narrower cast such as String would not match.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Shared by site$25 and site$41.
    private static MethodType type$22() {
        Class<?>[] list = {Object.class};
        return MethodType.methodType(Object.class, list);
    }

    // Cell 27. It takes two Object values and returns a primitive boolean.
    private static boolean site$26(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(27);

        if (linked == null) {
            try {
                // The class string is the same one site$20 and site$38 pass, combined here with a
                // two-argument boolean type.
                linked = Linkage$.keep(27,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2000\u2004\u2008\u2002\u200f\u200d\u2007\u2004\u200b",
                        type$23(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd0\u0bd5\u0bd5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(27, null, exception);
            }
        }

        try {
            // Both arguments are typed Object, so the exact type is (Object, Object)boolean.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Used only by site$26.
    private static MethodType type$23() {
        Class<?>[] list = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, list);
    }

    // Cell 28. It takes an Object receiver and a Bukkit Player and returns a ClickableItem.
    private static ClickableItem site$27(Object receiver, Player player) {
        Linkage$ linked = Linkage$.cells.get(28);

        if (linked == null) {
            try {
                // Its flag is 1 because it has an Object receiver, even though a Player argument
                // follows it.
                linked = Linkage$.keep(28,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200e\u2004\u2007\u200e\u200f\u200e\u2002\u2001\u2006\u2000",
                        type$24(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b07\u0b22\u0b24\u0b23\u0b28\u0b3f",
                        "\u0bd2\u0bde\u0bdd\u0bdd\u0bd4\u0bd2\u0bc5\u0bf2\u0bdd\u0bd8\u0bd2\u0bda\u0bd0\u0bd3\u0bdd\u0bd4\u0bf8\u0bc5\u0bd4\u0bdc",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(28, null, exception);
            }
        }

        try {
            // The Player parameter type flows into the symbolic type, matching type$24.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Used only by site$27.
    private static MethodType type$24() {
        Class<?>[] list = {Object.class, Player.class};
        return MethodType.methodType(ClickableItem.class, list);
    }

    // Cell 29. The ClickableItem[] argument is passed as one array value typed ClickableItem[]. A
    // caller's Object[] will not compile here, and an Object[]-typed call would not match type$25.
    private static Pagination site$28(Object receiver, ClickableItem[] items) {
        Linkage$ linked = Linkage$.cells.get(29);

        if (linked == null) {
            try {
                // Its third string is the longest among the Pagination sites. It passes through
                // unchanged.
                linked = Linkage$.keep(29,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200c\u200c\u200b\u2000\u2008\u200f\u2008\u2000\u200c",
                        type$25(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc2\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc\u0bc2",
                        "\u209c\u20ef\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(29, null, exception);
            }
        }

        try {
            // invokeExact does not spread the array, so the target receives the array object
            // itself.
            return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver, items);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Used only by site$28.
    private static MethodType type$25() {
        Class<?>[] list = {Object.class, ClickableItem[].class};
        return MethodType.methodType(Pagination.class, list);
    }

    // Cell 30. It takes an Object receiver and an Object[] and returns an Object[].
    private static Object[] site$29(Object receiver, Object[] values) {
        Linkage$ linked = Linkage$.cells.get(30);

        if (linked == null) {
            try {
                // The class string matches the one site$20 passes, paired here with an array-in,
                // array-out type.
                linked = Linkage$.keep(30,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2008\u2006\u200f\u2003\u200a\u200e\u2007\u2009\u2008",
                        type$26(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bc5\u0bde\u0bf0\u0bc3\u0bc3\u0bd0\u0bc8",
                        "\u209c\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ef\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError exception) {
                linked = Linkage$.keep(30, null, exception);
            }
        }

        try {
            // The (Object[]) cast fixes the return type to Object[], matching type$26.
            return (Object[]) ((CallSite) linked.get()).getTarget().invokeExact(receiver, values);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Used only by site$29.
    private static MethodType type$26() {
        Class<?>[] list = {Object.class, Object[].class};
        return MethodType.methodType(Object[].class, list);
    }


    // Each call site is linked on first use and cached by its index in Linkage$.cells.
    private static int site$30(Object obj) {
        // Cell 31. This variant builds the CallSite first and stores it in a separate keep call,
        // with the same caching result as the one-line form.
        Linkage$ linkage = Linkage$.cells.get(31);
        if (linkage == null) {
            try {
                // The cast to CallSite cannot fail, because Linkage$.site has already checked the
                // result with instanceof before returning it.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200c\u200d\u200f\u2003\u2004\u2000\u2000\u2005\u2006\u200c",
                        type$8(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bc2\u0bd8\u0bcb\u0bd4",
                        "\u209c\u209d\u20fd"
                );
                // The result of keep is used rather than callSite, because another thread may
                // already have stored its own entry in cell 31.
                linkage = Linkage$.keep(31, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(31, null, error);
            }
        }

        try {
            // The result is a primitive int, as set by type$8.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Used only by site$31. The SlotIterator parameter is from the gui.content package.
    private static MethodType type$27() {
        Class<?>[] ptypes = new Class< ?>[] { Object.class, SlotIterator.class };
        return MethodType.methodType(Pagination.class, ptypes);
    }

    // Cell 32. It takes an Object receiver and a SlotIterator, and returns the gui.content
    // Pagination.
    private static Pagination site$31(Object obj, SlotIterator iterator) {
        Linkage$ linkage = Linkage$.cells.get(32);
        if (linkage == null) {
            try {
                // The class string ends like site$28's. Only the name, method string, type and
                // signature string differ.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2002\u2007\u2000\u200d\u2009\u2007\u2004\u2000\u2007\u2008",
                        type$27(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd0\u0bd5\u0bd5\u0be5\u0bde\u0bf8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"
                );
                // keep returns the entry already in the cell if one was stored first.
                linkage = Linkage$.keep(32, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(32, null, error);
            }
        }

        try {
            // The SlotIterator argument keeps its declared type for the exact match with type$27.
            return (Pagination) ((CallSite) linkage.get()).getTarget().invokeExact(obj, iterator);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Used only by site$32. The second parameter is the primitive boolean.
    private static MethodType type$28() {
        Class<?>[] ptypes = new Class< ?>[] { Object.class, boolean.class };
        return MethodType.methodType(SlotIterator.class, ptypes);
    }

    // Cell 33. The loop flag is passed as a primitive boolean, so no boxing happens before the
    // target.
    private static SlotIterator site$32(Object obj, boolean loop) {
        Linkage$ linkage = Linkage$.cells.get(33);
        if (linkage == null) {
            try {
                // Its class string differs from site$31's in the final segment; the bootstrap sees
                // both as given.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2005\u2009\u2003\u2004\u2002\u2006\u2002\u2002\u2005\u2008",
                        type$28(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1e\u0b21\u0b22\u0b39\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd0\u0bdd\u0bdd\u0bde\u0bc6\u0bfe\u0bc7\u0bd4\u0bc3\u0bc3\u0bd8\u0bd5\u0bd4",
                        "\u209c\u20ee\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"
                );
                linkage = Linkage$.keep(33, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(33, null, error);
            }
        }

        try {
            // A Boolean-typed expression here would change the second parameter type and fail the
            // exact match.
            return (SlotIterator) ((CallSite) linkage.get()).getTarget().invokeExact(obj, loop);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Used only by site$33. SlotIterator.Type is a nested type followed by two primitive ints.
    private static MethodType type$29() {
        Class<?>[] ptypes = new Class< ?>[] { Object.class, SlotIterator.Type.class, int.class, int.class };
        return MethodType.methodType(SlotIterator.class, ptypes);
    }

    // Cell 34. It takes an Object receiver, a SlotIterator.Type and two ints, and returns a
    // SlotIterator.
    private static SlotIterator site$33(Object obj, SlotIterator.Type type, int from, int to) {
        Linkage$ linkage = Linkage$.cells.get(34);
        if (linkage == null) {
            try {
                // The third string here is the longest in the SlotIterator group.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2004\u200c\u2003\u2009\u2009\u2007\u200b\u2005\u2009\u2007",
                        type$29(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34\u0b0e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b3e",
                        "\u0bdf\u0bd4\u0bc6\u0bf8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u2090\u20e0\u20cd\u20c4\u20d1\u208f\u20fd\u20fd\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e7\u20d8\u20db\u20c0\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"
                );
                linkage = Linkage$.keep(34, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(34, null, error);
            }
        }

        try {
            // All four arguments keep their declared types, giving (Object, SlotIterator.Type,
            // int, int)SlotIterator.
            return (SlotIterator) ((CallSite) linkage.get()).getTarget().invokeExact(obj, type, from, to);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Cell 35. It uses the shared (Object)int type with its own name.
    private static int site$34(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(35);
        if (linkage == null) {
            try {
                // Its class and method strings are the same ones site$36 passes; the names differ,
                // so each links into its own cell.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200a\u200a\u2003\u2006\u2008\u2007\u200f\u2008\u200e\u200f",
                        type$8(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bd0\u0bc3\u0bc5\u0be3\u0bde\u0bc6",
                        "\u209c\u209d\u20fd"
                );
                linkage = Linkage$.keep(35, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(35, null, error);
            }
        }

        try {
            // The (int) cast matches the primitive return of type$8.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Cell 36. It is a second link of the GuiLoader.Pagination getter shape.
    private static GuiLoader.Pagination site$35(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(36);
        if (linkage == null) {
            try {
                // The arguments are identical to those of site$19 and site$37 except for the name,
                // which gives each its own CallSite.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2004\u2004\u200f\u2007\u2002\u200c\u2004\u2008\u2007\u2000",
                        type$16(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bd6\u0bd8\u0bdf\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f3\u20c1\u20dd\u20f8\u20db\u20d5\u20d0\u20d1\u20c6\u2090\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"
                );
                linkage = Linkage$.keep(36, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(36, null, error);
            }
        }

        try {
            // The cast to GuiLoader.Pagination matches type$16.
            return (GuiLoader.Pagination) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Cell 37. It shares type$8 and the class string of site$34, but its method string differs.
    private static int site$36(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(37);
        if (linkage == null) {
            try {
                // It links independently of site$34, so a failure here does not stop site$34 from
                // linking.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2009\u2007\u200e\u200d\u2003\u2004\u200a\u2004\u200f\u2007",
                        type$8(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0bc5\u0bd0\u0bc3\u0bc5\u0bf2\u0bde\u0bdd\u0bc4\u0bdc\u0bdf",
                        "\u209c\u209d\u20fd"
                );
                linkage = Linkage$.keep(37, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(37, null, error);
            }
        }

        try {
            // The primitive int is returned directly.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Cell 38. It is the third GuiLoader.Pagination getter site.
    private static GuiLoader.Pagination site$37(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(38);
        if (linkage == null) {
            try {
                // Every argument but the name matches site$19 and site$35.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2007\u2006\u2008\u200b\u2007\u200b\u2003\u2005\u2008\u2003",
                        type$16(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bc1\u0bd0\u0bd6\u0bd8\u0bdf\u0bd0\u0bc5\u0bd8\u0bde\u0bdf",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f3\u20c1\u20dd\u20f8\u20db\u20d5\u20d0\u20d1\u20c6\u2090\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"
                );
                linkage = Linkage$.keep(38, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(38, null, error);
            }
        }

        try {
            // The return cast is the same nested type as in site$19.
            return (GuiLoader.Pagination) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Cell 39. It has the same shape and arguments as site$20 apart from the name.
    private static Iterator site$38(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(39);
        if (linkage == null) {
            try {
                // It uses type$17, so the target must return an Iterator exactly.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u2001\u200d\u200b\u200d\u200c\u2003\u200b\u2008\u2003\u2001",
                        type$17(),
                        1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b01\u0b24\u0b3e\u0b39",
                        "\u0bd8\u0bc5\u0bd4\u0bc3\u0bd0\u0bc5\u0bde\u0bc3",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20fd\u20c0\u20d1\u20c6\u20d5\u20c0\u20db\u20c6\u208f"
                );
                linkage = Linkage$.keep(39, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(39, null, error);
            }
        }

        try {
            // The raw Iterator return is passed straight back to the caller.
            return (Iterator) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Cell 40. It returns a raw List, but with different class and method strings from site$21.
    private static List site$39(Object obj) {
        Linkage$ linkage = Linkage$.cells.get(40);
        if (linkage == null) {
            try {
                // It uses type$18, shared with site$21.
                CallSite callSite = (CallSite) Linkage$.site(
                        handle$0(),
                        MethodHandles.lookup(),
                        "\u200d\u2001\u2003\u2009\u200c\u200b\u200c\u2002\u2007\u2004",
                        type$18(),
                        1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc\u0bc2",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20f8\u20dd\u20c7\u20c0\u208f"
                );
                linkage = Linkage$.keep(40, callSite, null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(40, null, error);
            }
        }

        try {
            // The List cast matches type$18.
            return (List) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    // Each site$N lazily links its call site once, caches it in Linkage$.cells and then invokes it.
    private static boolean site$40(Object target) {
        // Cell 41. It has the same arguments as site$24 apart from the name, so it returns a
        // boolean from a separate CallSite.
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                // The existing comment above covers linking in general; this site specifically
                // reuses type$21.
                linked = Linkage$.keep(41,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200c\u2000\u200a\u2000\u200a\u2000\u200f\u200a\u2006", type$21(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bd9\u0bd0\u0bc2\u0bff\u0bd4\u0bc9\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(41, null, linkageError);
            }
        }
        try {
            // The (boolean) cast keeps the symbolic return primitive.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static Object site$41(Object target) {
        // Cell 42. It has the same arguments as site$25 apart from the name.
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                // It reuses type$22, (Object)Object.
                linked = Linkage$.keep(42,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200e\u200d\u2002\u2004\u2000\u200f\u2008\u200f\u2001", type$22(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b04\u0b39\u0b28\u0b3f\u0b2c\u0b39\u0b22\u0b3f",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(42, null, linkageError);
            }
        }
        try {
            // The explicit Object cast keeps the symbolic return type Object.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static ClickableItem site$42(ItemStack stack) {
        // Cell 43. Its only argument is an ItemStack and it has no receiver, so the flag is 0.
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                // site$42, site$47 and site$63 pass identical arguments except for the name.
                linked = Linkage$.keep(43,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2003\u200b\u2000\u2005\u2007\u2000\u200c\u2008", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd4\u0bdc\u0bc1\u0bc5\u0bc8",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(43, null, linkageError);
            }
        }
        try {
            // The ItemStack parameter type must match type$12 exactly.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static ItemStack site$43(Object target) {
        // Cell 44. It uses the shared (Object)ItemStack type.
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                // Its class string ends with an extra segment compared with site$10's; both go to
                // the bootstrap unchanged.
                linked = Linkage$.keep(44,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u200b\u2005\u2001\u2009\u2002\u2004\u2006\u2003\u2000", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(44, null, linkageError);
            }
        }
        try {
            // The return cast matches type$10.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static boolean site$44(Object target, String value) {
        // Cell 45. It takes an Object receiver and a String and returns a boolean.
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                // site$44 and site$60 pass identical arguments except for the name.
                linked = Linkage$.keep(45,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2009\u200b\u2004\u2003\u200c\u2006\u200d\u2008\u2002", type$30(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd8\u0bc2\u0be5\u0bc8\u0bc1\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(45, null, linkageError);
            }
        }
        try {
            // The value parameter is declared String, so the exact type is (Object,
            // String)boolean, equal to type$30.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, value);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Shared by site$44 and site$60.
    private static MethodType type$30() {
        return MethodType.methodType(boolean.class, new Class[]{Object.class, String.class});
    }

    private static boolean site$45(Object target) {
        // Cell 46. It is a boolean test on an Object receiver, sharing type$21.
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                // Its class string is the same as site$31's; the method string differs.
                linked = Linkage$.keep(46,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200d\u2005\u2008\u2002\u2005\u200f\u2009\u2008\u2006", type$21(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd8\u0bc2\u0bfd\u0bd0\u0bc2\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(46, null, linkageError);
            }
        }
        try {
            // A primitive boolean is returned.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static ItemStack site$46(Object target) {
        // Cell 47. site$46, site$48, site$62 and site$64 pass identical arguments except for the
        // name.
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                // It uses type$10, so the target must return an ItemStack exactly.
                linked = Linkage$.keep(47,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2006\u200a\u2004\u2005\u2008\u2006\u2003\u200f\u200a", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(47, null, linkageError);
            }
        }
        try {
            // The return cast matches the shared ItemStack type.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static ClickableItem site$47(ItemStack stack) {
        // Cell 48. It has the same arguments as site$42 apart from the name, with flag 0 and no
        // receiver.
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                // It uses type$12, (ItemStack)ClickableItem.
                linked = Linkage$.keep(48,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u2001\u2004\u2008\u200f\u2009\u2003\u200d\u200a\u200c", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd4\u0bdc\u0bc1\u0bc5\u0bc8",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(48, null, linkageError);
            }
        }
        try {
            // The ItemStack argument keeps its declared type.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static ItemStack site$48(Object target) {
        // Cell 49. It is another link of the ItemStack getter shape shared with site$46.
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                // Each of the four identical ItemStack getter sites fills its own cell: 47, 49, 63
                // or 65.
                linked = Linkage$.keep(49,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2001\u2009\u2005\u2008\u200e\u2004\u200a\u200f\u2001\u2006", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(49, null, linkageError);
            }
        }
        try {
            // The return cast matches type$10.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    private static void site$49(Object target, boolean flag) {
        // Cell 50. It returns nothing; the target type is void, from type$31.
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                // site$49 and site$65 pass identical arguments except for the name.
                linked = Linkage$.keep(50,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u2009\u2004\u2001\u2005\u2008\u2002\u2006\u2002\u2004", type$31(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bc2\u0bd4\u0bc5\u0be7\u0bd8\u0bc2\u0bd8\u0bd3\u0bdd\u0bd4", "\u209c\u20ee\u209d\u20e2"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(50, null, linkageError);
            }
        }
        // The invokeExact below is a bare expression statement, which gives it a void symbolic
        // return. Assigning or casting its result would ask for a non-void return and fail against
        // type$31.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, flag);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // void.class as the return type is what the bare statement call needs.
    private static MethodType type$31() {
        return MethodType.methodType(void.class, new Class[]{Object.class, boolean.class});
    }

    // Cell 51. It takes an ItemStack and a raw Consumer, with flag 0 because there is no Object
    // receiver.
    private static ClickableItem site$50(ItemStack stack, Consumer action) {
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                // site$50 and site$66 pass identical arguments except for the name.
                linked = Linkage$.keep(51,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2007\u2007\u2005\u200d\u200c\u200f\u200a\u2007\u2007", type$32(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bde\u0bd7",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20f7\u20db\u20da\u20c7\u20c1\u20d9\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError linkageError) {
                linked = Linkage$.keep(51, null, linkageError);
            }
        }
        try {
            // The Consumer stays raw java.util.function.Consumer, matching type$32.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(stack, action);
        } catch (Throwable throwable) {
            throw Linkage$.pass(throwable);
        }
    }

    // Shared by site$50 and site$66.
    private static MethodType type$32() {
        return MethodType.methodType(ClickableItem.class, new Class[]{ItemStack.class, Consumer.class});
    }

    /*
     * Call-site helpers: each one links its target on first use, caches the result
     * and invokes it.
     */
    private static ItemStack site$51(Object receiver) {
        // Cell 52. site$51 and site$67 pass identical arguments except for the name.
        Linkage$ cell = Linkage$.cells.get(52);
        if (cell == null) {
            try {
                // Its class string differs from the other ItemStack getters in the segment before
                // its last part.
                cell = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u200e\u2003\u200f\u2003\u2002\u2002\u2006\u200e\u2004", type$10(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bd3\u0bc4\u0bd8\u0bdd\u0bd5", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"), null);
            } catch (LinkageError error) {
                // This failure is kept and rethrown by get on every later call.
                cell = Linkage$.keep(52, null, error);
            }
        }
        try {
            // The ItemStack cast matches type$10.
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    private static ItemBuilder site$52(Object receiver, String first, String second) {
        // Cell 53. It takes an Object receiver and two Strings and returns an ItemBuilder.
        Linkage$ cell = Linkage$.cells.get(53);
        if (cell == null) {
            try {
                // site$52, site$53, site$68 and site$69 pass identical arguments except for the
                // name, each linking into its own cell.
                cell = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2007\u2004\u200e\u2001\u2002\u2008\u2006\u200b\u200b\u2007", type$33(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(53, null, error);
            }
        }
        try {
            // Both Strings keep their declared type, giving (Object, String, String)ItemBuilder.
            return (ItemBuilder)((CallSite)cell.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    // Shared by site$52, site$53, site$68 and site$69.
    private static MethodType type$33() {
        return MethodType.methodType(ItemBuilder.class, new Class[]{Object.class, String.class, String.class});
    }

    private static ItemBuilder site$53(Object receiver, String first, String second) {
        // Cell 54. It is a second ItemBuilder site with two Strings.
        Linkage$ cell = Linkage$.cells.get(54);
        if (cell == null) {
            try {
                // Only the name separates it from site$52.
                cell = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u200d\u2000\u2002\u2003\u2001\u2002\u2007\u2008\u2006", type$33(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(54, null, error);
            }
        }
        try {
            // The ItemBuilder cast matches type$33.
            return (ItemBuilder)((CallSite)cell.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    private static ItemBuilder site$54(ItemStack stack) {
        // Cell 55. It builds an ItemBuilder from an ItemStack with no receiver, so the flag is 0.
        Linkage$ cell = Linkage$.cells.get(55);
        if (cell == null) {
            try {
                // site$54 and site$70 pass identical arguments except for the name.
                cell = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u2004\u2002\u2002\u2003\u200c\u200d\u2008\u2004\u2002", type$34(), 0, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f", "\u0bde\u0bd7", "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(55, null, error);
            }
        }
        try {
            // The ItemStack parameter matches type$34.
            return (ItemBuilder)((CallSite)cell.get()).getTarget().invokeExact(stack);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    // Shared by site$54 and site$70.
    private static MethodType type$34() {
        return MethodType.methodType(ItemBuilder.class, new Class[]{ItemStack.class});
    }

    private static ItemStack site$55(Object receiver) {
        // Cell 56. It uses the shared ItemStack getter type.
        Linkage$ cell = Linkage$.cells.get(56);
        if (cell == null) {
            try {
                // Its strings match those of site$46 apart from the name.
                cell = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2009\u2007\u200d\u200b\u200c\u2003\u2001\u2001\u2001\u2000", type$10(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bc5\u0bd4\u0bdc", "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(56, null, error);
            }
        }
        try {
            // The ItemStack cast matches type$10.
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    private static String site$56(int n) {
        // Cell 57. Its only argument is an int, so there is no receiver and the flag is 0.
        Linkage$ cell = Linkage$.cells.get(57);
        if (cell == null) {
            try {
                // site$56 and site$58 pass identical arguments except for the name.
                cell = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2004\u200a\u200a\u2001\u200d\u200d\u200c\u2000\u2007\u2002", type$35(), 0, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(57, null, error);
            }
        }
        try {
            // n stays a primitive int; an Integer argument would not match type$35.
            return (String)((CallSite)cell.get()).getTarget().invokeExact(n);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    // Shared by site$56 and site$58.
    private static MethodType type$35() {
        return MethodType.methodType(String.class, new Class[]{Integer.TYPE});
    }

    private static int site$57(Object receiver) {
        // Cell 58. site$57, site$83 and site$86 pass identical arguments except for the name.
        Linkage$ cell = Linkage$.cells.get(58);
        if (cell == null) {
            try {
                // It uses type$8, (Object)int.
                cell = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2003\u2002\u2009\u2005\u200a\u2008\u2008\u2009\u2000\u200c", type$8(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(58, null, error);
            }
        }
        try {
            // The primitive int is returned without boxing.
            return (int)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    private static String site$58(int n) {
        // Cell 59. It has the same arguments as site$56 apart from the name.
        Linkage$ cell = Linkage$.cells.get(59);
        if (cell == null) {
            try {
                // It uses type$35 with flag 0.
                cell = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2000\u2003\u2009\u200f\u2002\u2009\u2003\u200c\u200a", type$35(), 0, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(59, null, error);
            }
        }
        try {
            // The String cast matches type$35.
            return (String)((CallSite)cell.get()).getTarget().invokeExact(n);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    private static int site$59(Object receiver) {
        // Cell 60. Its method string is one character longer than site$57's; the other arguments
        // are the same.
        Linkage$ cell = Linkage$.cells.get(60);
        if (cell == null) {
            try {
                // It uses type$8.
                cell = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200a\u2006\u200f\u2009\u2001\u2005\u200c\u2004\u2004\u2001", type$8(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4\u0bc2", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(60, null, error);
            }
        }
        try {
            // The (int) cast keeps the result primitive.
            return (int)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    private static boolean site$60(Object receiver, String argument) {
        // Cell 61. It has the same arguments as site$44 apart from the name.
        Linkage$ cell = Linkage$.cells.get(61);
        if (cell == null) {
            try {
                // It uses type$30, (Object, String)boolean.
                cell = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u200c\u2005\u2002\u200c\u200a\u2008\u200a\u2006\u2003\u200c", type$30(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20", "\u0bd8\u0bc2\u0be5\u0bc8\u0bc1\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(61, null, error);
            }
        }
        try {
            // The argument is declared String, which keeps the exact match.
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }

    private static boolean site$61(Object receiver) {
        // Cell 62. It is a boolean test on an Object receiver.
        Linkage$ cell = Linkage$.cells.get(62);
        if (cell == null) {
            try {
                // Its class string is the same as site$45's; the method string differs.
                cell = Linkage$.keep(62, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u2006\u2008\u2009\u2007\u2007\u2009\u2003\u2009\u200d\u2005", type$21(), 1, "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd8\u0bc2\u0bf7\u0bd8\u0bc3\u0bc2\u0bc5", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError error) {
                cell = Linkage$.keep(62, null, error);
            }
        }
        try {
            // The (boolean) cast keeps the primitive return.
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(receiver);
        } catch (Throwable error) {
            throw Linkage$.pass(error);
        }
    }


    // Each site$ method links its call site on first use and caches it (or the linkage error) by index.
    private static ItemStack site$62(Object target) {
        // Cell 63. It is one of the four identical ItemStack getter links.
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                // It uses type$10 with flag 1.
                linked = Linkage$.keep(63,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2005\u2001\u2004\u200d\u200e\u2008\u2007\u2001", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(63, null, e);
            }
        }
        try {
            // The ItemStack cast matches type$10.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ClickableItem site$63(ItemStack itemStack) {
        // Cell 64. It has the same arguments as site$42 and site$47 apart from the name.
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                // It uses type$12 with flag 0.
                linked = Linkage$.keep(64,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2005\u2001\u2006\u2005\u200d\u2004\u2006\u200a\u2002\u200f", type$12(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd4\u0bdc\u0bc1\u0bc5\u0bc8",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(64, null, e);
            }
        }
        try {
            // The ItemStack argument keeps its declared type.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(itemStack);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemStack site$64(Object target) {
        // Cell 65. It is the last of the four identical ItemStack getter sites.
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                // It links separately from cells 47, 49 and 63.
                linked = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2002\u200f\u200e\u2004\u2008\u2003\u200e\u200f", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f\u0b69\u0b0a\u0b38\u0b24\u0b04\u0b39\u0b28\u0b20",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd8\u0bc3\u0be3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(65, null, e);
            }
        }
        try {
            // The return cast matches type$10.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static void site$65(Object target, boolean flag) {
        // Cell 66. It has the same arguments as site$49 apart from the name and returns nothing.
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                // It uses type$31, (Object, boolean)void.
                linked = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2005\u2002\u2005\u200b\u2007\u2005\u200d\u2009\u200f", type$31(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bc2\u0bd4\u0bc5\u0be7\u0bd8\u0bc2\u0bd8\u0bd3\u0bdd\u0bd4", "\u209c\u20ee\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(66, null, e);
            }
        }
        // The call below stays a bare statement so its symbolic return type is void, matching
        // type$31.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, flag);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ClickableItem site$66(ItemStack itemStack, Consumer consumer) {
        // Cell 67. It has the same arguments as site$50 apart from the name.
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                // It uses type$32 with flag 0.
                linked = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2002\u2000\u2003\u200b\u2005\u2002\u2003\u200d\u2006", type$32(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0e\u0b21\u0b24\u0b2e\u0b26\u0b2c\u0b2f\u0b21\u0b28\u0b04\u0b39\u0b28\u0b20",
                        "\u0bde\u0bd7",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20c1\u20c0\u20dd\u20d8\u209b\u20d2\u20c1\u20da\u20d7\u20c0\u20dd\u20db\u20da\u209b\u20f7\u20db\u20da\u20c7\u20c1\u20d9\u20d1\u20c6\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20f7\u20d8\u20dd\u20d7\u20df\u20d5\u20d6\u20d8\u20d1\u20fd\u20c0\u20d1\u20d9\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(67, null, e);
            }
        }
        try {
            // The ItemStack and Consumer types match type$32.
            return (ClickableItem) ((CallSite) linked.get()).getTarget().invokeExact(itemStack, consumer);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemStack site$67(Object target) {
        // Cell 68. It has the same arguments as site$51 apart from the name.
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                // It uses type$10.
                linked = Linkage$.keep(68,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u200c\u200c\u2003\u200b\u200d\u2001\u2000\u200a\u2003", type$10(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bd3\u0bc4\u0bd8\u0bdd\u0bd5",
                        "\u209c\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(68, null, e);
            }
        }
        try {
            // The ItemStack cast matches type$10.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemBuilder site$68(Object target, String first, String second) {
        // Cell 69. It is the third of the four identical ItemBuilder sites with two Strings.
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                // It uses type$33.
                linked = Linkage$.keep(69,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2009\u200c\u2002\u2003\u200f\u200b\u200a\u2001\u200d", type$33(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(69, null, e);
            }
        }
        try {
            // The argument types are Object, String and String.
            return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemBuilder site$69(Object target, String first, String second) {
        // Cell 70. It is the fourth identical ItemBuilder site with two Strings.
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                // It links independently of cells 53, 54 and 69.
                linked = Linkage$.keep(70,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2008\u2009\u2002\u2000\u2005\u2005\u2000\u200c\u2001\u2004", type$33(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(70, null, e);
            }
        }
        try {
            // The ItemBuilder cast matches type$33.
            return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static ItemBuilder site$70(ItemStack itemStack) {
        // Cell 71. It has the same arguments as site$54 apart from the name.
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                // It uses type$34 with flag 0.
                linked = Linkage$.keep(71,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200a\u200d\u2001\u2008\u2005\u2005\u2006\u200d\u200c\u200e", type$34(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b04\u0b39\u0b28\u0b20\u0b0f\u0b38\u0b24\u0b21\u0b29\u0b28\u0b3f",
                        "\u0bde\u0bd7",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20c0\u20d1\u20d9\u20e7\u20c0\u20d5\u20d7\u20df\u208f\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20c1\u20c0\u20dd\u20d8\u20c7\u209b\u20fd\u20c0\u20d1\u20d9\u20f6\u20c1\u20dd\u20d8\u20d0\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(71, null, e);
            }
        }
        try {
            // The ItemStack parameter matches type$34.
            return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(itemStack);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }



    private static Inventory site$82(Object receiver, Player player, int number) {
        // Cell 83. It takes an Object receiver, a Player and an int, and returns an Inventory.
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                // site$82 and site$85 pass identical arguments except for the name.
                linked = Linkage$.keep(83,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200f\u200f\u2004\u2005\u2002\u2004\u2009\u2009\u200b\u2004", type$40(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bde\u0bc1\u0bd4\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u20fd\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            // number stays a primitive int, giving (Object, Player, int)Inventory.
            return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player, number);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Shared by site$82 and site$85. int.class equals Integer.TYPE, as used in type$5.
    private static MethodType type$40() {
        return MethodType.methodType(Inventory.class, new Class[]{Object.class, Player.class, int.class});
    }

    private static int site$83(Object receiver) {
        // Cell 84. It has the same arguments as site$57 apart from the name.
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                // It uses type$8.
                linked = Linkage$.keep(84,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2009\u2006\u2002\u2006\u2009\u2004\u200f\u2001\u2001\u200b", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            // The primitive int is returned.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Pagination site$84(Object receiver) {
        // Cell 85. It returns the gui.content Pagination using type$15.
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                // Its method string differs from site$87's; the other arguments match.
                linked = Linkage$.keep(85,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200d\u200e\u2000\u2002\u200f\u2008\u2002\u200e\u2006\u2004", type$15(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bc1\u0bc3\u0bd4\u0bc7\u0bd8\u0bde\u0bc4\u0bc2",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }
        try {
            // The Pagination cast matches type$15.
            return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Inventory site$85(Object receiver, Player player, int number) {
        // Cell 86. It is the second (Object, Player, int)Inventory site.
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                // Only the name separates it from site$82.
                linked = Linkage$.keep(86,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2008\u2000\u200c\u200b\u2009\u200a\u200e\u2007\u2002", type$40(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b1e\u0b20\u0b2c\u0b3f\u0b39\u0b04\u0b23\u0b3b\u0b28\u0b23\u0b39\u0b22\u0b3f\u0b34",
                        "\u0bde\u0bc1\u0bd4\u0bdf",
                        "\u209c\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20d1\u20da\u20c0\u20dd\u20c0\u20cd\u209b\u20e4\u20d8\u20d5\u20cd\u20d1\u20c6\u208f\u20fd\u209d\u20f8\u20db\u20c6\u20d3\u209b\u20d6\u20c1\u20df\u20df\u20dd\u20c0\u209b\u20dd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u209b\u20fd\u20da\u20c2\u20d1\u20da\u20c0\u20db\u20c6\u20cd\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }
        try {
            // The argument types match type$40.
            return (Inventory) ((CallSite) linked.get()).getTarget().invokeExact(receiver, player, number);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$86(Object receiver) {
        // Cell 87. It is the third site with site$57's arguments.
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                // It uses type$8.
                linked = Linkage$.keep(87,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2003\u2004\u200f\u200d\u200f\u2001\u2001\u2000\u200e\u2003", type$8(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0be1\u0bd0\u0bd6\u0bd4", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }
        try {
            // The (int) cast keeps the result primitive.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Pagination site$87(Object receiver) {
        // Cell 88. It is a second gui.content Pagination site with its own method string.
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                // It uses type$15.
                linked = Linkage$.keep(88,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2004\u200f\u2000\u200f\u2003\u2003\u200c\u2002\u2007\u200f", type$15(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b39\u0b28\u0b23\u0b39\u0b63\u0b1d\u0b2c\u0b2a\u0b24\u0b23\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bdf\u0bd4\u0bc9\u0bc5",
                        "\u209c\u209d\u20f8\u20c6\u20c1\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20c7\u20c0\u20c1\u20d0\u20dd\u20db\u209b\u20c1\u20da\u20dd\u20c2\u20d1\u20c6\u20c7\u20d5\u20d8\u20de\u20db\u20dd\u20da\u20d1\u20c6\u209b\u20d3\u20c1\u20dd\u209b\u20d7\u20db\u20da\u20c0\u20d1\u20da\u20c0\u209b\u20e4\u20d5\u20d3\u20dd\u20da\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        try {
            // The Pagination cast matches type$15.
            return (Pagination) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$88(String text) {
        // Cell 89. It takes a String and returns a String with no receiver, so the flag is 0.
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                // It uses type$41.
                linked = Linkage$.keep(89,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2006\u2005\u2006\u2004\u2004\u2001\u2002\u200d\u200b\u2006", type$41(), 0,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b38\u0b39\u0b24\u0b21\u0b3e\u0b63\u0b18\u0b39\u0b24\u0b21\u0b3e",
                        "\u0bd2\u0bde\u0bdd\u0bde\u0bc3",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            // text is declared String, matching type$41.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Used only by site$88.
    private static MethodType type$41() {
        return MethodType.methodType(String.class, new Class[]{String.class});
    }

    private static String site$89(Object receiver, CharSequence first, CharSequence second) {
        // Cell 90. The two CharSequence parameters fix the exact type even when callers pass
        // Strings, because Java widens at the ordinary call to this site.
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                // It uses type$42.
                linked = Linkage$.keep(90,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2000\u2009\u2003\u2007\u2006\u2005\u200f\u200d\u200d\u2007", type$42(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        try {
            // The symbolic type is (Object, CharSequence, CharSequence)String.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Used only by site$89.
    private static MethodType type$42() {
        return MethodType.methodType(String.class, new Class[]{Object.class, CharSequence.class, CharSequence.class});
    }

    private static String site$90(Object receiver) {
        // Cell 91. It returns a String from an Object receiver.
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                // It uses type$43.
                linked = Linkage$.keep(91,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u2002\u2008\u2002\u2000\u200b\u2000\u2006\u2004\u200c\u2003", type$43(), 1,
                        "\u0b3f\u0b38\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b3e\u0b39\u0b38\u0b29\u0b24\u0b22\u0b63\u0b38\u0b23\u0b24\u0b3b\u0b28\u0b3f\u0b3e\u0b2c\u0b21\u0b27\u0b22\u0b24\u0b23\u0b28\u0b3f\u0b63\u0b2a\u0b38\u0b24\u0b63\u0b0a\u0b38\u0b24\u0b01\u0b22\u0b2c\u0b29\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be5\u0bd8\u0bc5\u0bdd\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            // The String cast matches type$43.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Shared by site$90 and site$91.
    private static MethodType type$43() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    private static String site$91(Object receiver) {
        // Cell 92 is the highest index in Linkage$.cells, so a site using 93 or more would throw
        // IndexOutOfBoundsException.
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                // Its class string comes from a package other than this plugin's; the bootstrap
                // receives it unchanged.
                linked = Linkage$.keep(92,
                        Linkage$.site(handle$0(), MethodHandles.lookup(),
                        "\u200b\u2006\u2004\u200f\u200a\u200c\u200b\u200d\u2005\u200b", type$43(), 1,
                        "\u0b22\u0b3f\u0b2a\u0b63\u0b2f\u0b38\u0b26\u0b26\u0b24\u0b39\u0b63\u0b28\u0b23\u0b39\u0b24\u0b39\u0b34\u0b63\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            // The String cast matches type$43.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Caches each bootstrapped call site, or the linkage error it failed with, by cell index.
    private static final class Linkage$ {
        /**
         * There are 93 slots, indices 0 to 92; the sites here use up to 92. The atomic array gives
         * volatile reads, so a thread that sees an entry also sees its final fields.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(93);
        /**
         * For site cells this is a CallSite; for cell 1 it is the bootstrap MethodHandle. It is
         * null when an error is stored.
         */
        final Object value;
        /**
         * When set, this is the failure that get rethrows on every call for this cell.
         */
        final LinkageError error;

        /**
         * A successful entry has value set and error null; keep creates failure entries the other
         * way round.
         */
        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * keep publishes an entry to a cell and hands back whichever entry the cell now holds.
         */
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // compareAndSet only succeeds if the cell is still empty. A second attempt at the same
            // index, for example from a racing thread, leaves the first entry in place.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            // Reading the cell again returns the winner of the race, so every thread uses the same
            // CallSite or the same error.
            return cells.get(cell);
        }

        /**
         * get returns the cached link or throws the cached failure.
         */
        Object get() {
            if (error != null) {
                // The same error instance is thrown each time, so its stack trace is that of the
                // first failed link.
                throw error;
            }
            // value may be a MethodHandle or a CallSite; callers cast it to what their cell holds.
            return value;
        }

        /**
         * arguments arrive as lookup, name, type, flag, then three strings. Index 2 is always the
         * MethodType the caller expects.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments spreads the seven values into the bootstrap's parameters and
                // boxes the int flag.
                Object made = bootstrap.invokeWithArguments(arguments);
                // A null result also fails this test, so a bootstrap that returns null ends up as
                // a BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // equals compares return and parameter types, so a freshly built MethodType from a
                // type$ method matches an equal target type.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    // WrongMethodTypeException is not an Error, so the catch below wraps it in
                    // BootstrapMethodError.
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors pass through unchanged, which keeps LinkageErrors as they are. Other
                // Errors, such as OutOfMemoryError, are not caught by the sites, so they are not
                // cached and the next call links again.
                throw error;
            } catch (Throwable thrown) {
                // Any other Throwable from the bootstrap or the checks becomes a
                // BootstrapMethodError, which is a LinkageError the sites will cache.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * constant calls a bootstrap for a single value instead of a CallSite. The value is
         * adapted to the class given at arguments[2].
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // The bootstrap must take at least two parameters with a Lookup first; anything
                // else fails before it is called.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity(type).invoke applies asType conversion to the bootstrap's result. A
                // value that is not an instance of the class at arguments[2] gives
                // ClassCastException, which the catch below wraps in BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                // As in site, Errors pass through unwrapped.
                throw error;
            } catch (Throwable thrown) {
                // Other Throwables are wrapped so that callers only need to handle LinkageError.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * failure maps a reflective exception onto the LinkageError that a direct bytecode link
         * would raise.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError already carried as the cause is returned as is, without being wrapped
            // again.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the fallback for reflective exceptions not matched
            // below, such as ClassNotFoundException.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            // The three exception types checked here are separate classes, so at most one of these
            // replacements applies.
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error carries the underlying cause when there is one, and otherwise the
            // reflective exception itself. initCause cannot fail because the error was just
            // created without a cause.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call, so callers do not need to declare the
         * checked exceptions a target may throw. The RuntimeException return type only lets
         * callers write throw pass(...).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased and does nothing at run time, so the original Throwable is
            // thrown unchanged.
            throw (T) thrown;
        }
    }
}
