/*
 * Gathers a set of blocks from a starting block and reports it as a Tree built from a block list
 * and a count. getTree calls collectTree on the block at a location, then builds the Tree from
 * blocksOf and getCount. rec takes one block, skips it when the membership test or the material
 * test says so, otherwise adds it to a list, counts it when a second material test holds, and
 * hands its six axis neighbours to the push calls. Each private helper that returns or acts on a
 * value does so through a CallSite that is linked once by EventListener$Execute._____4 and cached
 * in one slot of Linkage.cells. Every linked call gets the TreeUtil instance or a block as its
 * first argument.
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
 * Per-instance state is plain, unsynchronised fields. The only state shared across instances and
 * threads is Linkage.cells, where the first thread to store a slot decides what every later caller
 * of that helper uses. Public methods do no work themselves: each forwards to one or more linking
 * helpers.
 */
public class TreeUtil {
    /**
     * Starts as an empty LinkedList from the constructor. The public methods never read or write
     * this field directly; they work only with the lists that the linked calls in cells 0, 4, 7
     * and 11 return.
     */
    private List<Block> blocks;
    /**
     * It is never assigned in this class, so it keeps its default value of false. A test of the
     * form !assertionsOff && assertionsOff is false for either value. Under false, rec takes its
     * traversal branches and the plain if (assertionsOff) returns are skipped.
     */
    private static boolean assertionsOff;
    /**
     * Set to 0 by the constructor. rec changes it only through the readCount and setCount calls,
     * and getTree reads it only through getCount, never through the field itself.
     */
    private int count;

    /**
     * Returns whatever raw List the cell-0 call site gives for this instance. The conversion to
     * List<Block> is unchecked, so element types are not verified here: a wrong element only fails
     * when a caller reads it as a Block.
     */
    public List<Block> getBlocks() {
        if (!assertionsOff && assertionsOff) {return null;}
        return fetchBlocks(this);
    }

    /**
     * Leaves the instance with an empty list and a zero count. Nothing here links any call site,
     * so constructing a TreeUtil cannot throw a linkage error.
     */
    public TreeUtil() {
        if (!assertionsOff && assertionsOff) {return;}
        blocks = new LinkedList<>();
        if (!assertionsOff && assertionsOff) {return;}
        // XOR of a value with itself is 0, so the count starts at 0.
        count = (int) ((long) 404405863 ^ 404405863);
        if (!assertionsOff && assertionsOff) {return;}
    }

    /**
     * The walk must run before the Tree is built. blocksOf and getCount are read after collectTree
     * returns, so the Tree reflects the list and count as they stand after that call. Nothing in
     * this method clears earlier results on the instance before the walk.
     */
    public Tree getTree(Location location) {
        if (!assertionsOff && assertionsOff) {return null;}
        // blockAtLocation is evaluated first as the argument. If its cell (3) fails to link, the
        // error propagates before collectTree is linked or called.
        collectTree(this, blockAtLocation(location));
        if (!assertionsOff && assertionsOff) {return null;}
        // Java evaluates arguments left to right: the list from cell 4 is fetched before the count
        // from cell 5. Both go straight into the Tree constructor.
        return new Tree(blocksOf(this), getCount(this));
    }

    // Walks the connected blocks starting at the given one through its six neighbours.
    public void rec(Block block) {
        if (!assertionsOff && assertionsOff) {return;}
        // A block for which the cell-6 test returns true is left alone: nothing is added, counted
        // or pushed. The list being tested comes from cell 7, which is linked with the same string
        // and type as blocksOf in getTree. Its membership test therefore runs against the list
        // that getTree later hands to the Tree.
        if (listContains(blockList(this), block) && !assertionsOff) {
            if (!assertionsOff && assertionsOff) {return;}
        } else {
            // The block's type comes from cell 9 and is judged by the cell-8 test. A block that
            // fails stops here, so the neighbours of a rejected block are not pushed from this
            // call.
            if (!isTreeMaterial(typeOf(block)) && !assertionsOff) {
                if (!assertionsOff && assertionsOff) {return;}
            } else {
                if (!assertionsOff) {
                    // The block goes into the cell-11 list before its neighbours are pushed. Cell
                    // 11 is linked with the same string and type as cell 0 behind getBlocks. If
                    // that list is the same object the membership test in cell 7 reads, any test
                    // made while the pushes below run already sees this block. The boolean result
                    // of the add is discarded.
                    listAdd(openBlocks(this), block);
                    if (!assertionsOff && assertionsOff) {return;}
                    // This is a second, narrower filter. materialOf (cell 13) is linked like
                    // typeOf, but isCountedMaterial (cell 12) uses a string that differs from cell
                    // 8's. Every added block is kept, yet only blocks passing this test raise the
                    // count. For example, with 5 added blocks of which 3 pass, the count rises by
                    // 3.
                    if (isCountedMaterial(materialOf(block)) && !assertionsOff) {
                        if (!assertionsOff && assertionsOff) {return;}
                        // 2036489049 ^ 2036489048 is 1, so the count rises by one. The read and
                        // the write are separate linked calls, not one atomic step. At
                        // Integer.MAX_VALUE, int addition wraps to Integer.MIN_VALUE.
                        setCount(this, readCount(this) + (int) ((long) 2036489049 ^ 2036489048));
                        // Only when assertionsOff is true does this return before the neighbours
                        // are pushed. With its default of false, execution continues to the
                        // neighbour block.
                        if (assertionsOff) {
                            return;
                        }
                    }
                    if (!assertionsOff) {
                        // The block's location is read once, through cell 16, and reused for all
                        // six neighbours. Each neighbour still reads the world and the three
                        // coordinates through its own cells (19 to 52), one set per direction.
                        Location location = locationOf(block);
                        if (!assertionsOff && assertionsOff) {return;}
                        // -1672455839 ^ -1672455840 is 1, so this neighbour sits at x + 1 with y
                        // and z unchanged. The int coordinates widen to the double parameters of
                        // the Location constructor, so neighbours land on whole block coordinates.
                        // For a block at (10, 64, -3), this gives (11, 64, -3).
                        pushEast(this, eastBlock(new Location(worldOf(location), locationX(location) + (int) ((long) -1672455839 ^ -1672455840), locationY(location), locationZ(location))));
                        if (!assertionsOff && assertionsOff) {return;}
                        // The XOR again yields 1, so this neighbour sits at x - 1. For (10, 64,
                        // -3), that is (9, 64, -3).
                        pushWest(this, westBlock(new Location(worldOf2(location), locationX2(location) - (int) ((long) -1374866079 ^ -1374866080), locationY2(location), locationZ2(location))));
                        if (!assertionsOff && assertionsOff) {return;}
                        // 1521902824 ^ 1521902825 is 1, so this neighbour sits at y + 1. For (10,
                        // 64, -3), that is (10, 65, -3).
                        pushUp(this, upBlock(new Location(worldOf3(location), locationX3(location), locationY3(location) + (int) ((long) 1521902824 ^ 1521902825), locationZ3(location))));
                        if (!assertionsOff && assertionsOff) {return;}
                        // 1893727230 ^ 1893727231 is 1, so this neighbour sits at y - 1. For (10,
                        // 64, -3), that is (10, 63, -3).
                        pushDown(this, downBlock(new Location(worldOf4(location), locationX4(location), locationY4(location) - (int) ((long) 1893727230 ^ 1893727231), locationZ4(location))));
                        if (!assertionsOff && assertionsOff) {return;}
                        // -739842835 ^ -739842836 is 1, so this neighbour sits at z + 1. For (10,
                        // 64, -3), that is (10, 64, -2).
                        pushSouth(this, southBlock(new Location(worldOf5(location), locationX5(location), locationY5(location), locationZ5(location) + (int) ((long) -739842835 ^ -739842836))));
                        if (!assertionsOff && assertionsOff) {return;}
                        // 1189035949 ^ 1189035948 is 1, so this neighbour sits at z - 1. For (10,
                        // 64, -3), that is (10, 64, -4). All six neighbours are pushed in the
                        // fixed order +x, -x, +y, -y, +z, -z. The six pushes share one linking
                        // string, so they differ only in which neighbour they pass.
                        pushNorth(this, northBlock(new Location(worldOf6(location), locationX6(location), locationY6(location), locationZ6(location) - (int) ((long) 1189035949 ^ 1189035948))));
                        // With assertionsOff at its default of false, this return is not taken and
                        // the method simply ends.
                        if (assertionsOff) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the caller's list, as given, to the cell-53 call site. This method makes no copy and
     * no null check.
     */
    public void setBlocks(List<Block> list) {
        if (!assertionsOff && assertionsOff) {return;}
        setBlocks(this, list);
        if (assertionsOff) {
            return;
        }
    }

    /**
     * Shows the pattern every linking helper follows. Read the slot; if it is empty, build a
     * CallSite by running the bootstrap with this class's lookup, a string and a method type.
     * Store the site, or the LinkageError raised while building it, then invoke the site's target.
     * Only the first successful or failing link is kept, so later calls skip the bootstrap
     * entirely.
     */
    private static List fetchBlocks(Object target) {
        // A non-null slot means linking already happened, successfully or not. Either way, no
        // bootstrap runs again for cell 0.
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Passes, in order, the bootstrap handle, MethodHandles.lookup() for TreeUtil, the
                // string and the type (Object)List. Linkage.site checks the built target against
                // that type. Cell 11 uses the identical string and type but keeps its own slot.
                linked = TreeUtil.Linkage.keep(0,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1e\u7012\u7d13\ud52f\u7d17\u700d\u7d40\ud572\u7d48",
                                listReturnType()),
                        null);
            } catch (LinkageError error) {
                // A LinkageError is stored, not just thrown, so every later call to this helper
                // rethrows that same error from Linkage.get. Errors that are not LinkageErrors are
                // rethrown by site and are not caught here, so they leave the slot empty and the
                // next call tries again.
                linked = TreeUtil.Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's symbolic type to match the target exactly. The Object
            // parameter and the (List) cast give (Object)List, which is the type site already
            // checked. A mismatch was turned into a cached linkage failure instead of surfacing
            // here.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            // pass rethrows the target's exception unchanged, checked ones included. The throw
            // keyword only lets this compile; pass itself never returns.
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Shared by all 53 call-site helpers: every linking helper asks this method for the bootstrap
     * before building its site. Slot 1 caches either the handle or the error from looking it up,
     * so a missing or inaccessible _____4 makes every later link attempt fail with that same
     * error.
     */
    private static MethodHandle bootstrapHandle() {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic resolves _____4 on EventListener$Execute with type (Object, Object,
                // Object)Object. That three-parameter shape matches the lookup, string and
                // MethodType that site passes through invokeWithArguments.
                linked = TreeUtil.Linkage.keep(1,
                        MethodHandles.lookup().findStatic(EventListener$Execute.class, "_____4", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // findStatic reports problems as ReflectiveOperationExceptions, such as
                // NoSuchMethodException and IllegalAccessException. failure turns them into the
                // matching LinkageError so they can be cached in the same slot form as other
                // linking errors.
                linked = TreeUtil.Linkage.keep(1, null, TreeUtil.Linkage.failure(error));
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(1, null, error);
            }
        }
        // Throws the cached error if one was stored. Otherwise it returns the handle, cast back
        // from Object.
        return (MethodHandle) linked.get();
    }

    /**
     * This type is used only to look up the bootstrap method. It is not a call-site type.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{ Object.class, Object.class, Object.class });
    }

    /**
     * (Object)List is shared by cells 0, 4, 7 and 11. The first parameter is Object, so any
     * receiver can be passed without a cast.
     */
    private static MethodType listReturnType() {
        return MethodType.methodType(List.class, new Class[]{ Object.class });
    }

    /**
     * The walk's entry point. It is linked in slot 2 with type (Object, Object)void and a string
     * identical to the one used by all six push helpers that rec calls. getTree passes the
     * instance and the starting block.
     */
    private static void collectTree(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(2,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d0e\u701b\u7d1f\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7032\u7d13\ud53e\u7d1b\u7051\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d53\u701c\u7d10\ud523\u7d1f\u7015\u7d53\ud50e\u7d10\u7011\u7d1f\ud527\u7d47\u7057\u7d2a",
                                voidPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object, Object)void is shared by collectTree and the six neighbour pushes. With a void
     * return, the invokeExact call statements need no cast.
     */
    private static MethodType voidPairType() {
        return MethodType.methodType(void.class, new Class[]{ Object.class, Object.class });
    }

    /**
     * Turns the location given to getTree into the starting Block, through slot 3. The same string
     * and Block type are used again by the six neighbour lookups in rec, cells 18, 24, 30, 36, 42
     * and 48.
     */
    private static Block blockAtLocation(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(3,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045",
                                blockType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(3, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object)Block, the type of the start lookup and the six neighbour lookups.
     */
    private static MethodType blockType() {
        return MethodType.methodType(Block.class, new Class[]{ Object.class });
    }

    /**
     * Supplies the list given to the Tree in getTree, via slot 4. Slot 7 (blockList) is linked
     * from the identical string and type, so the list rec tests for membership comes from the same
     * kind of call.
     */
    private static List blocksOf(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(4,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1b\u701b\u7d08\ud50e\u7d10\u7011\u7d1f\ud527\u7d0f\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d09\ud538\u7d15\u7012\u7d53\ud500\u7d15\u700d\u7d08\ud577",
                                listReturnType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(4, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Supplies the Tree's count, via slot 5. Slot 15 (readCount) is linked from the identical
     * string and (Object)int type, which ties getTree's count to the value rec increments.
     */
    private static int getCount(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(5,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1f\u7011\u7d09\ud522\u7d08\u7042\u7d42\ud578",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object)int returns a primitive int, so the call sites for the count and the coordinates
     * return without boxing.
     */
    private static MethodType intType() {
        return MethodType.methodType(int.class, new Class[]{ Object.class });
    }

    /**
     * Takes a list and a block and returns a boolean, through slot 6. rec uses it as its first
     * check: a true result ends rec's work on that block.
     */
    private static boolean listContains(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(6,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d30\u7017\u7d0f\ud538\u7d40\u7040\u7d1f\ud523\u7d12\u700a\u7d1d\ud525\u7d12\u700d\u7d40\ud572\u7d4d\u7042\u7d42\ud564\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d10\ud52d\u7d12\u7019\u7d53\ud503\u7d1e\u7014\u7d19\ud52f\u7d08\u7045\u7d55\ud516",
                                boolPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object, Object)boolean is shared by the membership test in slot 6 and the add in slot 10.
     */
    private static MethodType boolPairType() {
        return MethodType.methodType(boolean.class, new Class[]{ Object.class, Object.class });
    }

    /**
     * Slot 7, the list rec tests before adding. Its string and type are identical to slot 4's, the
     * list getTree passes to the Tree.
     */
    private static List blockList(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(7,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1b\u701b\u7d08\ud50e\u7d10\u7011\u7d1f\ud527\u7d0f\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7014\u7d1d\ud53a\u7d1d\u7051\u7d09\ud538\u7d15\u7012\u7d53\ud500\u7d15\u700d\u7d08\ud577",
                                listReturnType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(7, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * The first material test, in slot 8. It takes the value from typeOf and decides whether rec
     * goes on with a block at all.
     */
    private static boolean isTreeMaterial(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(8,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700b\u7d08\ud525\u7d10\u700d\u7d52\ud519\u7d08\u7017\u7d10\ud53f\u7d40\u7040\u7d15\ud53f\u7d28\u700c\u7d19\ud529\u7d40\u7040\u7d4c\ud570\u7d42\u7056\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d31\ud52d\u7d08\u701b\u7d0e\ud525\u7d1d\u7012\u7d47\ud565\u7d26",
                                boolType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object)boolean is shared by the two material tests, in slots 8 and 12.
     */
    private static MethodType boolType() {
        return MethodType.methodType(boolean.class, new Class[]{ Object.class });
    }

    /**
     * Slot 9 reads a Material from a block. Slot 13 (materialOf) is linked from the identical
     * string and type, so both material tests in rec start from the same kind of read.
     */
    private static Material typeOf(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(9,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u701c\u7d10\ud523\u7d1f\u7015\u7d52\ud50e\u7d10\u7011\u7d1f\ud527\u7d40\u7040\u7d1b\ud529\u7d08\u702a\u7d05\ud53c\u7d19\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d31\u701f\u7d08\ud529\u7d0e\u7017\u7d1d\ud520\u7d47",
                                materialType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(9, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object)Material, the type of the two material reads.
     */
    private static MethodType materialType() {
        return MethodType.methodType(Material.class, new Class[]{ Object.class });
    }

    /**
     * Adds the block to the list from openBlocks, via slot 10. The boolean it returns is ignored
     * by rec, so rec proceeds the same way whatever the add reports.
     */
    private static boolean listAdd(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(10,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d16\ud52d\u7d0a\u701f\u7d52\ud539\u7d08\u7017\u7d10\ud562\u7d30\u7017\u7d0f\ud538\u7d40\u7040\u7d1d\ud528\u7d18\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud500\u7d16\u701f\u7d0a\ud52d\u7d53\u7012\u7d1d\ud522\u7d1b\u7051\u7d33\ud52e\u7d16\u701b\u7d1f\ud538\u7d47\u7057\u7d26",
                                boolPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(10, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11, the list rec adds blocks to. Its string and type are identical to slot 0's, the
     * list getBlocks returns.
     */
    private static List openBlocks(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(11,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1e\u7012\u7d13\ud52f\u7d17\u700d\u7d40\ud572\u7d48",
                                listReturnType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(11, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * The second material test, in slot 12. Its string differs from slot 8's, so a block can pass
     * the first test and still not be counted.
     */
    private static boolean isCountedMaterial(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(12,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700b\u7d08\ud525\u7d10\u700d\u7d52\ud519\u7d08\u7017\u7d10\ud53f\u7d40\u7040\u7d15\ud53f\u7d2b\u7011\u7d13\ud528\u7d40\u7040\u7d4c\ud570\u7d42\u7056\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d31\ud52d\u7d08\u701b\u7d0e\ud525\u7d1d\u7012\u7d47\ud565\u7d26",
                                boolType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(12, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Slot 13, the Material given to the counting test. It is linked the same way as typeOf but
     * cached separately.
     */
    private static Material materialOf(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(13,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u701c\u7d10\ud523\u7d1f\u7015\u7d52\ud50e\u7d10\u7011\u7d1f\ud527\u7d40\u7040\u7d1b\ud529\u7d08\u702a\u7d05\ud53c\u7d19\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d31\u701f\u7d08\ud529\u7d0e\u7017\u7d1d\ud520\u7d47",
                                materialType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(13, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Writes the new count through slot 14. Its string matches that of slots 5 and 15 except for
     * the final character, and its type is (Object, int)void. The int argument travels unboxed
     * because invokeExact's symbolic type matches that type.
     */
    private static void setCount(Object target, int arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(14,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1f\u7011\u7d09\ud522\u7d08\u7042\u7d42\ud57a",
                                voidObjIntType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object, int)void is used only by setCount.
     */
    private static MethodType voidObjIntType() {
        return MethodType.methodType(void.class, new Class[]{ Object.class, int.class });
    }

    /**
     * Reads the current count through slot 15 for rec's read-add-write step. Another call between
     * this read and the setCount write would be overwritten.
     */
    private static int readCount(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(15,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1f\u7011\u7d09\ud522\u7d08\u7042\u7d42\ud578",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(15, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Slot 16 reads the Location of the block being visited. rec derives all six neighbour
     * positions from this one result.
     */
    private static Location locationOf(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(16,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u701c\u7d10\ud523\u7d1f\u7015\u7d52\ud50e\u7d10\u7011\u7d1f\ud527\u7d40\u7040\u7d1b\ud529\u7d08\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud57d\u7d40\u7040\u7d54\ud565\u7d30\u7011\u7d0e\ud52b\u7d53\u701c\u7d09\ud527\u7d17\u7017\u7d08\ud563\u7d30\u7011\u7d1f\ud52d\u7d08\u7017\u7d13\ud522\u7d47",
                                locationType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(16, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object)Location, used only by locationOf.
     */
    private static MethodType locationType() {
        return MethodType.methodType(Location.class, new Class[]{ Object.class });
    }

    /**
     * Pushes the +x neighbour through slot 17. Like the other five pushes, it is linked from the
     * same string and (Object, Object)void type as collectTree in slot 2. The call receives the
     * instance and the neighbour block.
     */
    private static void pushEast(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(17,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d0e\u701b\u7d1f\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7032\u7d13\ud53e\u7d1b\u7051\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d53\u701c\u7d10\ud523\u7d1f\u7015\u7d53\ud50e\u7d10\u7011\u7d1f\ud527\u7d47\u7057\u7d2a",
                                voidPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the Block at the +x location through slot 18. Its linking arguments are identical
     * to the start lookup in slot 3.
     */
    private static Block eastBlock(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(18,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045",
                                blockType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(18, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Reads the World of the visited location for the +x neighbour, via slot 19. Slots 25, 31, 37,
     * 43 and 49 use the identical string and type, so each direction rebuilds its Location in the
     * same world.
     */
    private static World worldOf(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(19,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577",
                                worldType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(19, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object)World, shared by the six world reads.
     */
    private static MethodType worldType() {
        return MethodType.methodType(World.class, new Class[]{ Object.class });
    }

    /**
     * The x coordinate for the +x neighbour, via slot 20. Slots 26, 32, 38, 44 and 50 are linked
     * identically, and rec adds 1 to this value.
     */
    private static int locationX(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(20,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(20, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * The y coordinate for the +x neighbour, via slot 21, taken unchanged. The y reads in slots
     * 27, 33, 39, 45 and 51 share its linking arguments.
     */
    private static int locationY(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(21,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(21, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * The z coordinate for the +x neighbour, via slot 22, taken unchanged. The z reads in slots
     * 28, 34, 40, 46 and 52 share its linking arguments.
     */
    private static int locationZ(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(22,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(22, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Pushes the -x neighbour through slot 23, second in rec's fixed order of six.
     */
    private static void pushWest(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(23,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d0e\u701b\u7d1f\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7032\u7d13\ud53e\u7d1b\u7051\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d53\u701c\u7d10\ud523\u7d1f\u7015\u7d53\ud50e\u7d10\u7011\u7d1f\ud527\u7d47\u7057\u7d2a",
                                voidPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(23, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the Block at the -x location through slot 24.
     */
    private static Block westBlock(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(24,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045",
                                blockType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(24, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * World for the -x neighbour, via slot 25.
     */
    private static World worldOf2(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(25,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577",
                                worldType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(25, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * x coordinate for the -x neighbour, via slot 26; rec subtracts 1.
     */
    private static int locationX2(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(26,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(26, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * y coordinate for the -x neighbour, via slot 27, kept as is.
     */
    private static int locationY2(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(27,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * z coordinate for the -x neighbour, via slot 28, kept as is.
     */
    private static int locationZ2(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(28,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(28, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Pushes the +y neighbour through slot 29, third in rec's order.
     */
    private static void pushUp(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(29,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d0e\u701b\u7d1f\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7032\u7d13\ud53e\u7d1b\u7051\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d53\u701c\u7d10\ud523\u7d1f\u7015\u7d53\ud50e\u7d10\u7011\u7d1f\ud527\u7d47\u7057\u7d2a",
                                voidPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(29, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the Block at the +y location through slot 30.
     */
    private static Block upBlock(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(30,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045",
                                blockType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(30, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * World for the +y neighbour, via slot 31.
     */
    private static World worldOf3(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(31,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577",
                                worldType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(31, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * x coordinate for the +y neighbour, via slot 32, kept as is.
     */
    private static int locationX3(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(32,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(32, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * y coordinate for the +y neighbour, via slot 33; rec adds 1.
     */
    private static int locationY3(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(33,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(33, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * z coordinate for the +y neighbour, via slot 34, kept as is.
     */
    private static int locationZ3(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(34,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(34, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Pushes the -y neighbour through slot 35, fourth in rec's order.
     */
    private static void pushDown(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(35,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d0e\u701b\u7d1f\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7032\u7d13\ud53e\u7d1b\u7051\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d53\u701c\u7d10\ud523\u7d1f\u7015\u7d53\ud50e\u7d10\u7011\u7d1f\ud527\u7d47\u7057\u7d2a",
                                voidPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(35, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the Block at the -y location through slot 36.
     */
    private static Block downBlock(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(36,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045",
                                blockType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(36, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * World for the -y neighbour, via slot 37.
     */
    private static World worldOf4(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(37,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577",
                                worldType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(37, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * x coordinate for the -y neighbour, via slot 38, kept as is.
     */
    private static int locationX4(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(38,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(38, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * y coordinate for the -y neighbour, via slot 39; rec subtracts 1.
     */
    private static int locationY4(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(39,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(39, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * z coordinate for the -y neighbour, via slot 40, kept as is.
     */
    private static int locationZ4(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(40,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(40, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Pushes the +z neighbour through slot 41, fifth in rec's order.
     */
    private static void pushSouth(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(41,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d0e\u701b\u7d1f\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7032\u7d13\ud53e\u7d1b\u7051\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d53\u701c\u7d10\ud523\u7d1f\u7015\u7d53\ud50e\u7d10\u7011\u7d1f\ud527\u7d47\u7057\u7d2a",
                                voidPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(41, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the Block at the +z location through slot 42.
     */
    private static Block southBlock(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(42,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045",
                                blockType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(42, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * World for the +z neighbour, via slot 43.
     */
    private static World worldOf5(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(43,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577",
                                worldType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(43, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * x coordinate for the +z neighbour, via slot 44, kept as is.
     */
    private static int locationX5(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(44,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(44, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * y coordinate for the +z neighbour, via slot 45, kept as is.
     */
    private static int locationY5(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(45,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(45, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * z coordinate for the +z neighbour, via slot 46; rec adds 1.
     */
    private static int locationZ5(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(46,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(46, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Pushes the -z neighbour through slot 47, the last of the six.
     */
    private static void pushNorth(Object target, Object arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(47,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d0e\u701b\u7d1f\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7032\u7d13\ud53e\u7d1b\u7051\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d53\u701c\u7d10\ud523\u7d1f\u7015\u7d53\ud50e\u7d10\u7011\u7d1f\ud527\u7d47\u7057\u7d2a",
                                voidPairType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(47, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the Block at the -z location through slot 48.
     */
    private static Block northBlock(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(48,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d1e\ud520\u7d13\u701d\u7d17\ud563\u7d3e\u7012\u7d13\ud52f\u7d17\u7045",
                                blockType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(48, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * World for the -z neighbour, via slot 49.
     */
    private static World worldOf6(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(49,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d2b\ud523\u7d0e\u7012\u7d18\ud570\u7d42\u704f\u7d40\ud572\u7d54\u7057\u7d30\ud523\u7d0e\u7019\u7d53\ud52e\u7d09\u7015\u7d17\ud525\u7d08\u7051\u7d2b\ud523\u7d0e\u7012\u7d18\ud577",
                                worldType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(49, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * x coordinate for the -z neighbour, via slot 50, kept as is.
     */
    private static int locationX6(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(50,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud514\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(50, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * y coordinate for the -z neighbour, via slot 51, kept as is.
     */
    private static int locationY6(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(51,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud515\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(51, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * z coordinate for the -z neighbour, via slot 52; rec subtracts 1. Slot 52 is the highest
     * index used by the helpers, one below the array length of 54 less one slot for setBlocks.
     */
    private static int locationZ6(Object target) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(52,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d13\ud53e\u7d1b\u7050\u7d1e\ud539\u7d17\u7015\u7d15\ud538\u7d52\u7032\u7d13\ud52f\u7d1d\u700a\u7d15\ud523\u7d12\u7042\u7d42\ud52b\u7d19\u700a\u7d3e\ud520\u7d13\u701d\u7d17\ud516\u7d40\u7040\u7d4d\ud570\u7d42\u7056\u7d55\ud505",
                                intType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(52, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * Slot 53, the highest index in the 54-slot array. Its string matches slot 0's and slot 11's
     * except for the final character, and it takes the instance and a List under type (Object,
     * List)void.
     */
    private static void setBlocks(Object target, List arg) {
        TreeUtil.Linkage linked = TreeUtil.Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = TreeUtil.Linkage.keep(53,
                        TreeUtil.Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "\u7d0e\ud539\u7d52\u7009\u7d1f\ud539\u7d08\u700a\u7d19\ud53e\u7d52\u700a\u7d0e\ud529\u7d19\u7050\u7d28\ud53e\u7d19\u701b\u7d29\ud538\u7d15\u7012\u7d40\ud572\u7d1e\u7012\u7d13\ud52f\u7d17\u700d\u7d40\ud572\u7d4a",
                                objListVoidType()),
                        null);
            } catch (LinkageError error) {
                linked = TreeUtil.Linkage.keep(53, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg);
        } catch (Throwable thrown) {
            throw TreeUtil.Linkage.pass(thrown);
        }
    }

    /**
     * (Object, List)void. The List parameter lets setBlocks pass its argument through invokeExact
     * without a cast to Object.
     */
    private static MethodType objListVoidType() {
        return MethodType.methodType(void.class, new Class[]{ Object.class, List.class });
    }

    /**
     * An immutable cache entry for one slot: either a linked value or the LinkageError raised
     * while linking it. The static helpers build call sites, translate lookup failures and rethrow
     * exceptions for the linking helpers above.
     */
    private static final class Linkage {
        /**
         * One slot per linking helper, indexed 0 to 53. Slots start null, and each is written at
         * most once, by compareAndSet in keep.
         */
        static final AtomicReferenceArray<TreeUtil.Linkage> cells;
        final Object value;
        final LinkageError error;

        /**
         * Callers pass either a value with a null error, or a null value with an error.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only stores into an empty slot. When two threads link the same slot at
         * once, the first store wins, and both get that stored entry back from the following read.
         * The loser's freshly built site or error is discarded.
         */
        static TreeUtil.Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new TreeUtil.Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached failure is rethrown as the same error object on every call. A cached success
         * returns the stored value, which callers cast to CallSite or MethodHandle.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with (lookup, string, MethodType) and checks what it returns. Result
         * checks fail with exceptions that the catch below wraps into a BootstrapMethodError,
         * which is a LinkageError, so the helpers cache them.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A non-CallSite result would break the (CallSite) cast in every helper. This
                // turns that case into a linking failure instead.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType the helper passed. Requiring the built target to
                // have exactly that type is what lets the helper's invokeExact succeed on every
                // later call.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                // Checked exceptions and runtime exceptions from the bootstrap, including the two
                // thrown just above, become one BootstrapMethodError that keeps them as its cause.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError, so bootstrapHandle can cache it like
         * any other linking error.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as is, without a new wrapper.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the fallback. The three tests below replace it for
            // the specific exception types, so a NoSuchMethodException, for example, ends up as a
            // NoSuchMethodError.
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
            // The new error's cause is the original cause if there is one, otherwise the
            // reflective exception itself, so its stack trace still leads back to the lookup that
            // failed.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The type variable T is erased, so the cast does no check at run time. Any Throwable,
         * checked ones included, is thrown unchanged even though callers declare no checked
         * exceptions. The RuntimeException return type lets callers write throw pass(...), and the
         * method itself never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            // 54 slots cover indices 0 to 53. A helper using a higher index would fail with an
            // IndexOutOfBoundsException from the array.
            cells = new AtomicReferenceArray<>(54);
        }
    }
}
