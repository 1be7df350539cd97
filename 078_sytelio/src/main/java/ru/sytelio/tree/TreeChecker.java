/*
 * Walks outward from a starting block to its six face neighbours, filtering each block by material
 * tests and passing blocks, lists and a boolean to operations on the checker instance. Every field
 * access, list operation and platform call in TreeChecker goes through a private static helper. On
 * first use, each helper links a call site through a bootstrap method in EventListener$Execute and
 * caches the outcome in its own slot of a shared atomic array. checkTree passes the start block to
 * a linked two-argument operation and then returns a linked boolean predicate on the instance. rec
 * does the per-block work in a fixed order: stop early, filter, consult lists, raise a flag, fan
 * out. Linking failures are cached per slot and rethrown on every later call, while exceptions
 * from linked targets propagate unwrapped.
 */
package ru.sytelio.tree;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

import ru.sytelio.EventListener$Execute;

/**
 * The two fields below are the only per-instance state. The helpers are static and share one
 * linkage table across all instances, so each call site is linked at most once per loaded class,
 * however many checkers are created.
 */
public class TreeChecker {

    /**
     * Starts false in the constructor. After that, the class's own code never reads or writes it
     * directly, only through linked helpers that receive this.
     */
    private boolean isTree;
    /**
     * Created empty as a LinkedList by the constructor and replaceable through setBlocks. No copy
     * of the list is made anywhere in this class.
     */
    private List<Block> blocks;

    /**
     * Each step depends on the one before it. The opening predicate, the first material test and
     * the call3 check can each end the call before the block is handed to call5 or any neighbour
     * is visited. Only a block that passes all three reaches the flag test and the six-way
     * fan-out.
     */
    public void rec(Block block) {
        // call0 requests the same linked name and type as call51, whose value checkTree returns.
        // Once that predicate holds, every later rec call returns immediately without looking at
        // the block.
        if(call0(this)) return;
        // call2 yields the block's Material and call1 tests it. A block whose material fails ends
        // this branch, so its neighbours are never reached from here.
        if(!call1(call2(block))) return;
        // call4 obtains a list from this instance under a different linked name than getBlocks
        // uses. When call3 is true for that list and this block, nothing further happens,
        // including the neighbour fan-out below.
        if(call3(call4(this), block)) return;
        // call6 requests the same name and type as call47, so the list passed to call5 comes from
        // the same linked getter as getBlocks. call5's boolean result is discarded.
        call5(call6(this), block);
        // A second, separate material test. call8 requests the same name as call2 but fetches the
        // material again instead of reusing call2's value. The walk continues whether or not this
        // test passes.
        if(call7(call8(block))) {
            // Only true is ever passed here, so rec itself never lowers whatever call9 sets.
            call9(this, true);
        }

        // The location is read once and reused for all six neighbours. Each neighbour takes the
        // same world plus integer coordinates read through helpers, with a plus or minus 1 applied
        // to one axis. Example: for a block at (10, 64, -3), the neighbours are built in order as
        // (11,64,-3), (9,64,-3), (10,65,-3), (10,63,-3), (10,64,-2), (10,64,-4).
        final Location location = call10(block);
        // Neighbour x+1. call12 turns the new Location into a Block, and call11 hands this and
        // that Block to the same linked name and type that checkTree uses for its start block.
        call11(this, call12(new Location(call13(location),call14(location)+1,call15(location),call16(location))));
        // Neighbour x-1. Each hand-off completes before the next Location is built, so anything
        // call11 triggers for x+1 finishes before x-1 begins.
        call17(this, call18(new Location(call19(location),call20(location)-1,call21(location),call22(location))));
        // Neighbour y+1. The offsets use int arithmetic before widening to the constructor's
        // double parameters.
        call23(this, call24(new Location(call25(location),call26(location),call27(location)+1,call28(location))));
        // Neighbour y-1.
        call29(this, call30(new Location(call31(location),call32(location),call33(location)-1,call34(location))));
        // Neighbour z+1.
        call35(this, call36(new Location(call37(location),call38(location),call39(location),call40(location)+1)));
        // Neighbour z-1, the last of the six. rec returns nothing, so any outcome is visible only
        // through the instance's linked state.
        call41(this, call42(new Location(call43(location),call44(location),call45(location),call46(location)-1)));
    }

    /**
     * Converts start to a Block through call50, passes it with this to call49, then returns
     * call51. call49 makes the same request as rec's six neighbour hand-offs, and call51 the same
     * as rec's opening check. The value returned is therefore the predicate that also makes rec
     * stop early. Nothing in this method resets the fields directly.
     */
    public boolean checkTree(Location start) {
        call49(this, call50(start));
        return call51(this);
    }

    /**
     * Construction touches no linkage cell, so creating a checker never triggers call-site
     * linking. That happens on the first method call.
     */
    public TreeChecker() {
        blocks = new LinkedList<>();
        isTree = false;
    }

    /**
     * The list comes from call47, which makes the same linked request as call6 in rec. Any
     * exception from the linked target, checked or not, propagates unwrapped through Linkage.pass.
     */
    public List<Block> getBlocks() {
        return call47(this);
    }

    /**
     * call48's second parameter is declared List, so the argument's static type matches
     * listSetterType exactly under invokeExact.
     */
    public void setBlocks(List<Block> blocks) {
        call48(this, blocks);
    }

    // Each helper links its call site once through the bootstrap handle and caches it in its own cell.

    private static boolean call0(Object target) {
        // Cell 0 belongs to call0 alone. A non-null entry means linking already ran, successfully
        // or not, so the bootstrap is never invoked again for this site.
        Linkage linkage = Linkage.cells.get(0);
        // Two threads can both see null and both run the bootstrap. keep stores only the first
        // result, and both threads then use that stored one.
        if (linkage == null) {
            try {
                // The bootstrap receives this class's lookup, the name string and predicateType.
                // Linkage.site rejects any call site whose target type is not exactly
                // (Object)boolean. If bootstrapHandle failed, its cached LinkageError is thrown
                // here and is recorded in this cell too.
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud525\u7d0f\u702a\u7d0e\ud529\u7d19\u7042\u7d42\ud578", predicateType());
                linkage = Linkage.keep(0, site, null);
            } catch (LinkageError error) {
                // The failure is cached, so later call0 calls rethrow this same error object from
                // Linkage.get without retrying. Errors that are not LinkageErrors are not caught
                // and leave the cell null, so the next call tries linking again.
                linkage = Linkage.keep(0, null, error);
            }
        }

        try {
            // invokeExact requires the call-site type to match the static types here exactly: an
            // Object argument and a primitive boolean result. Declaring target as TreeChecker, or
            // casting to Boolean, would raise WrongMethodTypeException at run time.
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            // pass rethrows the Throwable itself, checked or not, without wrapping. Its
            // RuntimeException return type only lets the compiler treat this line as ending the
            // method.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves the static method _____4 of EventListener$Execute, caches it in cell 1, and returns
     * it. Every call site in this class is created by invoking that handle, so a failure here
     * blocks every helper.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                // findStatic needs the exact type from handleType. A method of the same name with
                // any other signature is not found and surfaces as NoSuchMethodException.
                MethodHandle handle = MethodHandles.lookup().findStatic(EventListener$Execute.class, "_____4", handleType());
                linkage = Linkage.keep(1, handle, null);
            } catch (ReflectiveOperationException error) {
                // failure converts the reflective exception into a LinkageError so it can be
                // cached and rethrown like any other linking failure. Example: a missing method
                // gives NoSuchMethodException, which is stored as a NoSuchMethodError with that
                // exception as its cause.
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }

        // On a cached failure, get throws. Each call-site helper calls this inside its own try, so
        // it records the same LinkageError in its own cell.
        return (MethodHandle)linkage.get();
    }

    /**
     * (Object,Object,Object)Object. The bootstrap is called with three values, the lookup, the
     * name string and a MethodType, which invokeWithArguments adapts to these Object parameters.
     */
    private static MethodType handleType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class});
    }

    /**
     * (Object)boolean, used by call0, call1, call7 and call51. The result is primitive, so those
     * helpers cast the invokeExact result to boolean, not Boolean.
     */
    private static MethodType predicateType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{Object.class});
    }

    /**
     * Tests a Material passed as Object, linked through cell 2. rec uses it as the first material
     * filter: a false result cuts off the whole branch.
     */
    private static boolean call1(Object target) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                // Although the argument here is always a Material, the linked target must have the
                // exact type (Object)boolean, because Linkage.site compares against predicateType.
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700b\u7d08\ud525\u7d10\u700d\u7d52\ud519\u7d08\u7017\u7d10\ud53f\u7d40\u7040\u7d15\ud53f\u7d28\u700c\u7d19\ud529\u7d40\u7040\u7d4c\ud570\u7d42\u7056\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d31\ud52d\u7d08\u701b\u7d0e\ud525\u7d1d\u7012\u7d47\ud565\u7d26", predicateType());
                linkage = Linkage.keep(2, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }

        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Maps a Block to its Material through cell 3. It shares its linked name and type with call8,
     * but each keeps its own cell and links separately.
     */
    private static Material call2(Object target) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u701c\u7d10\ud523\u7d1f\u7015\u7d52\ud50e\u7d10\u7011\u7d1f\ud527\u7d40\u7040\u7d1b\ud529\u7d08\u702a\u7d05\ud53c\u7d19\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d31\u701f\u7d08\ud529\u7d0e\u7017\u7d1d\ud520\u7d47", materialType());
                linkage = Linkage.keep(3, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }

        try {
            // The Material cast is part of the exact type check and must match materialType's
            // return type.
            return (Material)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)Material, shared by call2 and call8.
     */
    private static MethodType materialType() {
        return MethodType.methodType(Material.class, new Class<?>[]{Object.class});
    }

    /**
     * Two-argument boolean test linked through cell 4. rec passes the list from call4 and the
     * current block, and returns early when the test yields true.
     */
    private static boolean call3(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d30\u7017\u7d0f\ud538\u7d40\u7040\u7d1f\ud523\u7d12\u700a\u7d1d\ud525\u7d12\u700d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud503\u7d1e\u7014\u7d19\ud52f\u7d08\u7045\u7d55\ud516", biPredicateType());
                linkage = Linkage.keep(4, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }

        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object,Object)boolean, shared by call3 and call5. Both parameters are Object, so a list and
     * a block pass without adaptation.
     */
    private static MethodType biPredicateType() {
        return MethodType.methodType(Boolean.TYPE, new Class<?>[]{Object.class, Object.class});
    }

    /**
     * Reads a List from the given instance through cell 5, under a linked name different from
     * call6 and call47. rec uses it only as the first argument of call3.
     */
    private static List call4(Object target) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud53f\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud500\u7d16\u701f\u7d0a\ud52d\u7d53\u700b\u7d08\ud525\u7d10\u7051\u7d30\ud525\u7d0f\u700a\u7d47", listGetterType());
                linkage = Linkage.keep(5, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }

        try {
            // The raw List cast matches listGetterType's return type exactly. A cast to a concrete
            // class such as LinkedList would not match.
            return (List)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)List, shared by call4, call6 and call47.
     */
    private static MethodType listGetterType() {
        return MethodType.methodType(List.class, new Class<?>[]{Object.class});
    }

    /**
     * Boolean-returning two-argument call through cell 6. rec passes the list from call6 and the
     * block and ignores the result, so only the call's effect on its arguments matters to rec.
     */
    private static boolean call5(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d30\u7017\u7d0f\ud538\u7d40\u7040\u7d1d\ud528\u7d18\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud500\u7d16\u701f\u7d0a\ud52d\u7d53\u7012\u7d1d\ud522\u7d1b\u7051\u7d33\ud52e\u7d16\u701b\u7d1f\ud538\u7d47\u7057\u7d26", biPredicateType());
                linkage = Linkage.keep(6, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }

        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Makes the same linked request as call47 behind getBlocks, but is cached in cell 7. rec and
     * getBlocks therefore link independently while asking for the same thing.
     */
    private static List call6(Object target) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud52e\u7d10\u7011\u7d1f\ud527\u7d0f\u7042\u7d42\ud578", listGetterType());
                linkage = Linkage.keep(7, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }

        try {
            return (List)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Second material predicate, through cell 8. Its linked name differs from call1's, so the two
     * material tests in rec are distinct.
     */
    private static boolean call7(Object target) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700b\u7d08\ud525\u7d10\u700d\u7d52\ud519\u7d08\u7017\u7d10\ud53f\u7d40\u7040\u7d15\ud53f\u7d30\u701b\u7d1d\ud53a\u7d19\u700d\u7d40\ud572\u7d4c\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d31\u701f\u7d08\ud529\u7d0e\u7017\u7d1d\ud520\u7d47\u7057\u7d26", predicateType());
                linkage = Linkage.keep(8, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }

        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same request as call2, cached separately in cell 9. rec evaluates it on the same block right
     * after the call5 step.
     */
    private static Material call8(Object target) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u701c\u7d10\ud523\u7d1f\u7015\u7d52\ud50e\u7d10\u7011\u7d1f\ud527\u7d40\u7040\u7d1b\ud529\u7d08\u702a\u7d05\ud53c\u7d19\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d31\u701f\u7d08\ud529\u7d0e\u7017\u7d1d\ud520\u7d47", materialType());
                linkage = Linkage.keep(9, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }

        try {
            return (Material)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Passes this and a primitive boolean through cell 10, with type (Object,boolean)void. rec is
     * the only caller and always supplies true.
     */
    private static void call9(Object target, boolean value) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud525\u7d0f\u702a\u7d0e\ud529\u7d19\u7042\u7d42\ud57a", boolSetterType());
                linkage = Linkage.keep(10, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }

        // No result is read, so the statement-form invokeExact has a void return type, matching
        // boolSetterType.
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object,boolean)void. The second parameter must stay primitive, since a Boolean parameter
     * would not match call9's boolean argument under invokeExact.
     */
    private static MethodType boolSetterType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class, Boolean.TYPE});
    }

    /**
     * Gets a Block's Location through cell 11. rec calls it once per block and reuses the result
     * for all six neighbours.
     */
    private static Location call10(Object target) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u701c\u7d10\ud523\u7d1f\u7015\u7d52\ud50e\u7d10\u7011\u7d1f\ud527\u7d40\u7040\u7d1b\ud529\u7d08\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d30\u7011\u7d1f\ud52d\u7d08\u7017\u7d13\ud522\u7d47", locationType());
                linkage = Linkage.keep(11, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }

        try {
            return (Location)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)Location, used only by call10.
     */
    private static MethodType locationType() {
        return MethodType.methodType(Location.class, new Class<?>[]{Object.class});
    }

    /**
     * Passes this and a neighbour Block through cell 12. It shares its linked name and type with
     * call17, call23, call29, call35, call41 and checkTree's call49, each in its own cell.
     */
    private static void call11(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud53e\u7d19\u701d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d1e\u7012\u7d13\ud52f\u7d17\u7051\u7d3e\ud520\u7d13\u701d\u7d17\ud577\u7d55\u7028", biConsumerType());
                linkage = Linkage.keep(12, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object,Object)void, used by the six neighbour hand-offs and checkTree's start-block
     * hand-off.
     */
    private static MethodType biConsumerType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class, Object.class});
    }

    /**
     * Turns a Location into a Block through cell 13. The same request is repeated in call18,
     * call24, call30, call36, call42 and call50, each cached in its own cell.
     */
    private static Block call12(Object target) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045", blockType());
                linkage = Linkage.keep(13, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(13, null, error);
            }
        }

        try {
            return (Block)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)Block, shared by every Location-to-Block helper.
     */
    private static MethodType blockType() {
        return MethodType.methodType(Block.class, new Class<?>[]{Object.class});
    }

    /**
     * Reads the World of a Location through cell 14. rec passes it straight into the neighbour's
     * Location constructor, so every neighbour stays in the block's world.
     */
    private static World call13(Object target) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577", worldType());
                linkage = Linkage.keep(14, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(14, null, error);
            }
        }

        try {
            return (World)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)World, shared by call13, call19, call25, call31, call37 and call43.
     */
    private static MethodType worldType() {
        return MethodType.methodType(World.class, new Class<?>[]{Object.class});
    }

    /**
     * Reads the first int coordinate of a Location through cell 15. In rec this coordinate is
     * offset by plus or minus 1 for the first two neighbours. call20, call26, call32, call38 and
     * call44 make the same request.
     */
    private static int call14(Object target) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(15, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(15, null, error);
            }
        }

        try {
            // The int is widened to double only when passed to the Location constructor. The +1 in
            // rec is therefore int arithmetic first: a coordinate of Integer.MAX_VALUE would wrap
            // to Integer.MIN_VALUE before widening.
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)int, shared by all coordinate helpers. Each one casts the invokeExact result to
     * primitive int to match.
     */
    private static MethodType intType() {
        return MethodType.methodType(Integer.TYPE, new Class<?>[]{Object.class});
    }

    /**
     * Second int coordinate, cell 16. In rec it is offset for the third and fourth neighbours.
     * call21, call27, call33, call39 and call45 make the same request.
     */
    private static int call15(Object target) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(16, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(16, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Third int coordinate, cell 17. In rec it is offset for the fifth and sixth neighbours.
     * call22, call28, call34, call40 and call46 make the same request.
     */
    private static int call16(Object target) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(17, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(17, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Hand-off for the x-1 neighbour, cell 18. Same request as call11.
     */
    private static void call17(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud53e\u7d19\u701d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d1e\u7012\u7d13\ud52f\u7d17\u7051\u7d3e\ud520\u7d13\u701d\u7d17\ud577\u7d55\u7028", biConsumerType());
                linkage = Linkage.keep(18, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(18, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block lookup for the x-1 neighbour, cell 19.
     */
    private static Block call18(Object target) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045", blockType());
                linkage = Linkage.keep(19, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(19, null, error);
            }
        }

        try {
            return (Block)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World for the x-1 neighbour, cell 20.
     */
    private static World call19(Object target) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577", worldType());
                linkage = Linkage.keep(20, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(20, null, error);
            }
        }

        try {
            return (World)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First coordinate for the x-1 neighbour, cell 21. rec subtracts 1 from it, so a value of
     * Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
     */
    private static int call20(Object target) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(21, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(21, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged second coordinate for the x-1 neighbour, cell 22.
     */
    private static int call21(Object target) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(22, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(22, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged third coordinate for the x-1 neighbour, cell 23.
     */
    private static int call22(Object target) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(23, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(23, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Hand-off for the y+1 neighbour, cell 24.
     */
    private static void call23(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud53e\u7d19\u701d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d1e\u7012\u7d13\ud52f\u7d17\u7051\u7d3e\ud520\u7d13\u701d\u7d17\ud577\u7d55\u7028", biConsumerType());
                linkage = Linkage.keep(24, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(24, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block lookup for the y+1 neighbour, cell 25.
     */
    private static Block call24(Object target) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045", blockType());
                linkage = Linkage.keep(25, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(25, null, error);
            }
        }

        try {
            return (Block)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World for the y+1 neighbour, cell 26.
     */
    private static World call25(Object target) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577", worldType());
                linkage = Linkage.keep(26, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(26, null, error);
            }
        }

        try {
            return (World)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged first coordinate for the y+1 neighbour, cell 27.
     */
    private static int call26(Object target) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(27, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(27, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Second coordinate for the y+1 neighbour, cell 28. rec adds 1 to it.
     */
    private static int call27(Object target) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(28, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(28, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged third coordinate for the y+1 neighbour, cell 29.
     */
    private static int call28(Object target) {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(29, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(29, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Hand-off for the y-1 neighbour, cell 30.
     */
    private static void call29(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud53e\u7d19\u701d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d1e\u7012\u7d13\ud52f\u7d17\u7051\u7d3e\ud520\u7d13\u701d\u7d17\ud577\u7d55\u7028", biConsumerType());
                linkage = Linkage.keep(30, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(30, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block lookup for the y-1 neighbour, cell 31.
     */
    private static Block call30(Object target) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045", blockType());
                linkage = Linkage.keep(31, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(31, null, error);
            }
        }

        try {
            return (Block)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World for the y-1 neighbour, cell 32.
     */
    private static World call31(Object target) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577", worldType());
                linkage = Linkage.keep(32, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(32, null, error);
            }
        }

        try {
            return (World)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged first coordinate for the y-1 neighbour, cell 33.
     */
    private static int call32(Object target) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(33, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(33, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Second coordinate for the y-1 neighbour, cell 34. rec subtracts 1 from it.
     */
    private static int call33(Object target) {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(34, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(34, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged third coordinate for the y-1 neighbour, cell 35.
     */
    private static int call34(Object target) {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(35, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(35, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Hand-off for the z+1 neighbour, cell 36.
     */
    private static void call35(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud53e\u7d19\u701d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d1e\u7012\u7d13\ud52f\u7d17\u7051\u7d3e\ud520\u7d13\u701d\u7d17\ud577\u7d55\u7028", biConsumerType());
                linkage = Linkage.keep(36, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(36, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block lookup for the z+1 neighbour, cell 37.
     */
    private static Block call36(Object target) {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045", blockType());
                linkage = Linkage.keep(37, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(37, null, error);
            }
        }

        try {
            return (Block)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World for the z+1 neighbour, cell 38.
     */
    private static World call37(Object target) {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577", worldType());
                linkage = Linkage.keep(38, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(38, null, error);
            }
        }

        try {
            return (World)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged first coordinate for the z+1 neighbour, cell 39.
     */
    private static int call38(Object target) {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(39, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(39, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged second coordinate for the z+1 neighbour, cell 40.
     */
    private static int call39(Object target) {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(40, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(40, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Third coordinate for the z+1 neighbour, cell 41. rec adds 1 to it.
     */
    private static int call40(Object target) {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(41, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(41, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Hand-off for the z-1 neighbour, cell 42, the last of rec's six.
     */
    private static void call41(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud53e\u7d19\u701d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d1e\u7012\u7d13\ud52f\u7d17\u7051\u7d3e\ud520\u7d13\u701d\u7d17\ud577\u7d55\u7028", biConsumerType());
                linkage = Linkage.keep(42, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(42, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Block lookup for the z-1 neighbour, cell 43.
     */
    private static Block call42(Object target) {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045", blockType());
                linkage = Linkage.keep(43, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(43, null, error);
            }
        }

        try {
            return (Block)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * World for the z-1 neighbour, cell 44.
     */
    private static World call43(Object target) {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577", worldType());
                linkage = Linkage.keep(44, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(44, null, error);
            }
        }

        try {
            return (World)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged first coordinate for the z-1 neighbour, cell 45.
     */
    private static int call44(Object target) {
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(45, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(45, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Unchanged second coordinate for the z-1 neighbour, cell 46.
     */
    private static int call45(Object target) {
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(46, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(46, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Third coordinate for the z-1 neighbour, cell 47. rec subtracts 1 from it.
     */
    private static int call46(Object target) {
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505", intType());
                linkage = Linkage.keep(47, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(47, null, error);
            }
        }

        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Backs getBlocks through cell 48. Because it makes the same request as call6, getBlocks and
     * rec's call5 step work with a list from the same linked getter.
     */
    private static List call47(Object target) {
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud52e\u7d10\u7011\u7d1f\ud527\u7d0f\u7042\u7d42\ud578", listGetterType());
                linkage = Linkage.keep(48, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(48, null, error);
            }
        }

        try {
            return (List)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Backs setBlocks through cell 49, with type (Object,List)void. Unlike the other two-argument
     * helpers, its second parameter is List rather than Object.
     */
    private static void call48(Object target, List list) {
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud52e\u7d10\u7011\u7d1f\ud527\u7d0f\u7042\u7d42\ud57a", listSetterType());
                linkage = Linkage.keep(49, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(49, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, list);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object,List)void, used only by call48.
     */
    private static MethodType listSetterType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Object.class, List.class});
    }

    /**
     * Backs checkTree's hand-off of the start block, cell 50. It makes the same request as rec's
     * six neighbour hand-offs.
     */
    private static void call49(Object target, Object argument) {
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud53e\u7d19\u701d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d1e\u7012\u7d13\ud52f\u7d17\u7051\u7d3e\ud520\u7d13\u701d\u7d17\ud577\u7d55\u7028", biConsumerType());
                linkage = Linkage.keep(50, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(50, null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(target, argument);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns checkTree's start Location into a Block, cell 51.
     */
    private static Block call50(Object target) {
        Linkage linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045", blockType());
                linkage = Linkage.keep(51, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(51, null, error);
            }
        }

        try {
            return (Block)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Produces checkTree's result, cell 52. It makes the same request as call0, which rec checks
     * before anything else.
     */
    private static boolean call51(Object target) {
        Linkage linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d3f\ud524\u7d19\u701d\u7d17\ud529\u7d0e\u7042\u7d42\ud525\u7d0f\u702a\u7d0e\ud529\u7d19\u7042\u7d42\ud578", predicateType());
                linkage = Linkage.keep(52, site, null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(52, null, error);
            }
        }

        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * One linking outcome, holding either the linked value or the LinkageError that stopped it,
     * plus the static table every helper shares. Cells are written once and never cleared, so an
     * outcome lasts as long as the class stays loaded.
     */
    private static final class Linkage {
        /**
         * 53 cells: 0 for call0, 1 for the bootstrap handle, and n+1 for each calln from call1 to
         * call51. A new helper needs its own index and a larger array, otherwise cells.get throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(53);
        /**
         * Exactly one of value and error is meaningful: helpers call keep with a null error on
         * success and a null value on failure.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only while the cell is still null, so the first stored outcome
         * wins. The method returns whatever the cell then holds, which may be another thread's
         * outcome. Example: if one thread succeeds and another fails on cell 5, whichever stored
         * first is what both use.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same cached error instance every time, so its stack trace shows the first
         * failed link, not the current caller.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Invokes the bootstrap with the lookup, name and type, and validates the result before
         * any helper caches it.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A non-CallSite result raises ClassCastException, which the catch below wraps in
                // BootstrapMethodError, a LinkageError that helpers cache.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }

                // arguments[2] is the MethodType the helper requested. Requiring an exact match
                // here turns a mismatched target into a single cached link failure, instead of a
                // WrongMethodTypeException on every invokeExact.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }

                return made;
            } catch (Error error) {
                // Errors pass through unchanged. A LinkageError from the bootstrap is cached as it
                // is, while any other Error bypasses the helpers' LinkageError catch and leaves
                // the cell empty.
                throw error;
            } catch (Throwable thrown) {
                // Every other throwable, including the two raised above, becomes a
                // BootstrapMethodError with it as cause.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Converts a reflective lookup exception into a LinkageError so it fits a cell's error
         * slot. A LinkageError cause is returned directly instead of being wrapped.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            // Fallback for exceptions of none of the three kinds below. At most one later check
            // can replace it, since those exception classes are unrelated.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the reflective exception's own cause when it has one, otherwise the
            // exception itself. Example: a NoSuchMethodException without a cause becomes a
            // NoSuchMethodError caused by that exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * At the helper call sites, T is inferred as RuntimeException, so the compiler accepts
         * throwing any Throwable without a throws clause. The cast is erased, so the original
         * object is thrown unchanged. The method never returns; its return type exists only so
         * callers can write throw in front of the call.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }
}
