/*
 * Drives a BukkitRunnable over every entry of LPlayerManager.players. For each entry whose Player
 * lookup returns non-null, it either sends a title, runs resetWarning, removes the entry and
 * notifies the player, or compares a long against the thresholds 1500, 2500, 3500, 4500, 5500 and
 * 8000, then plays a sound and/or sends a title. Every operation, down to iteration and map
 * removal, goes through a private helper. Each helper links a CallSite on first use through one
 * shared bootstrap method and then calls its target with invokeExact. Linked sites, or the error
 * raised while linking them, are cached in Linkage.cells by a fixed index per helper.
 */
package ru.rendavik.limbo;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ru.rendavik.limbo.afkcommon.LPlayer;
import ru.rendavik.limbo.afkcommon.LPlayer$AFKListener$LPlayerManager;
import ru.rendavik.limbo.afkcommon.LPlayerManager;
import ru.rendavik.limbo.listeners.AFKListener$LPlayerManager;

/**
 * Holds no instance state of its own. All linkage state is static in Linkage.cells, so every
 * instance of this runnable shares the same linked sites and the same cached failures.
 */
class Timer$1 extends BukkitRunnable {
    /**
     * Needs no setup, because run re-reads LPlayerManager.players on every pass instead of
     * capturing it here.
     */
    Timer$1() {
    }

    /**
     * The branches below are tested in order and only the first match acts, so each entry gets at
     * most one of the six responses per pass. An entry with no Player gets none.
     */
    @Override
    public void run() {
        // The map field is handed over as a plain Object. values yields its value view, and
        // iterator walks it, so every reach into the map goes through linked sites rather than
        // direct calls.
        Iterator playersIterator = iterator(values(LPlayerManager.players));

        // hasNext comes back as a primitive boolean from cell 3. The loop ends on the first false,
        // and an empty map runs no body at all.
        while (hasNext(playersIterator)) {
            // next returns Object, so this cast fixes the element type. Any value in the map that
            // is not an LPlayer throws ClassCastException here and ends the pass.
            LPlayer lPlayer = (LPlayer) next(playersIterator);

            // The lookup is keyed only by the String that getName yields for the entry. Whatever
            // getPlayer returns for that String decides whether the entry is handled at all.
            Player player = getPlayer(getName(lPlayer));

            // A null Player skips the entry completely for this pass. It is neither warned,
            // sounded, titled nor removed by this task.
            if (player != null) {
                // shouldWarn is tested before any threshold. A true result takes the removal path
                // even when the long value would also satisfy the 1500 test below.
                if (shouldWarn(lPlayer)) {
                    // Java evaluates these arguments left to right. The timings 5, 40 and 5 go
                    // first. Then comes the title chain: a Manager, a FileConfiguration from it, a
                    // string read at the path _____5 gives, and a String-to-String pass. The
                    // subtitle chain follows, and only then sendTitle itself.
                    sendTitle(player,
                            fadeIn(5),
                            stay(40),
                            fadeOut(5),
                            colorTitle(titleText(config(manager()),
                                    LPlayer$AFKListener$LPlayerManager._____5("", -831298185))),
                            colorSubtitle(subtitleText(subtitleConfig(subtitleManager()),
                                    LPlayer$AFKListener$LPlayerManager._____5("", -851227527))));

                    // resetWarning runs while the entry is still in the map, before the remove
                    // call below takes it out.
                    resetWarning(lPlayer);

                    // The key comes from the Player, not the LPlayer: getPlayerName produces a
                    // String, and toKey turns it into the String passed to remove with the map.
                    // The result of remove is discarded.
                    remove(LPlayerManager.players, toKey(getPlayerName(player)));

                    // The call runs after removal, so the entry is already absent when the message
                    // goes out. Its receiver is a Manager from notifyManager, and the message is
                    // read from configuration the same way the titles are.
                    notifyPlayer(notifyManager(),
                            player,
                            notifyMessage(notifyConfig(notifyManagerTwo()),
                                    LPlayer$AFKListener$LPlayerManager._____5("", -1137579565)));
                } else if (idleTimeOne(lPlayer) <= 1500L) {
                    // Reached when shouldWarn is false and idleTimeOne yields at most 1500, zero
                    // and negative values included. It plays BLOCK_NOTE_GUITAR at the Location
                    // from locationOne, with volume 1.0 and pitch 1.0.
                    playSoundOne(player, locationOne(player),
                            Sound.BLOCK_NOTE_GUITAR, 1.0F, 1.0F);
                } else if (idleTimeTwo(lPlayer) <= 2500L) {
                    // Reached only when the first comparison failed and idleTimeTwo yields at most
                    // 2500. For example, 2000 fails the 1500 test and lands here. Each comparison
                    // calls its own site afresh instead of reusing one fetched value.
                    playSoundTwo(player, locationTwo(player),
                            Sound.BLOCK_NOTE_GUITAR, 1.0F, 1.0F);
                } else if (idleTimeThree(lPlayer) <= 3500L) {
                    // Covers values above 2500 up to 3500; for example, 3000 fails the two earlier
                    // tests and matches here. The sound call is identical to the earlier bands but
                    // goes through its own cells.
                    playSoundThree(player, locationThree(player),
                            Sound.BLOCK_NOTE_GUITAR, 1.0F, 1.0F);
                } else if (idleTimeFour(lPlayer) <= 4500L) {
                    // Covers values above 3500 up to 4500; for example, 4000 lands here. The
                    // sound, volume and pitch are unchanged from the lower bands.
                    playSoundFour(player, locationFour(player),
                            Sound.BLOCK_NOTE_GUITAR, 1.0F, 1.0F);
                } else if (idleTimeFive(lPlayer) <= 5500L) {
                    // Covers values above 4500 up to 5500, for example 5000. It is the only band
                    // that both plays the sound and sends a title in one pass.
                    playSoundFive(player, locationFive(player),
                            Sound.BLOCK_NOTE_GUITAR, 1.0F, 1.0F);

                    // Uses the same call shape as the removal title, but with a fade-in of 1
                    // instead of 5. Stay is 40 and fade-out is 5, and the title and subtitle come
                    // from different _____5 keys.
                    sendTitleFive(player,
                            fadeInFive(1),
                            stayFive(40),
                            fadeOutFive(5),
                            colorTitleFive(titleTextFive(configFive(managerFive()),
                                    LPlayer$AFKListener$LPlayerManager._____5("", 1854890808))),
                            colorSubtitleFive(subtitleTextFive(subtitleConfigFive(subtitleManagerFive()),
                                    LPlayer$AFKListener$LPlayerManager._____5("", -1431708914))));
                } else if (idleTimeSix(lPlayer) <= 8000L) {
                    // Covers values above 5500 up to 8000, for example 6000, and sends a title
                    // with no sound. Values above 8000 match no branch, so such an entry gets
                    // nothing on this pass.
                    sendTitleSix(player,
                            fadeInSix(1),
                            staySix(40),
                            fadeOutSix(5),
                            colorTitleSix(titleTextSix(configSix(managerSix()),
                                    LPlayer$AFKListener$LPlayerManager._____5("", 2001129604))),
                            colorSubtitleSix(subtitleTextSix(subtitleConfigSix(subtitleManagerSix()),
                                    LPlayer$AFKListener$LPlayerManager._____5("", -532317693))));
                }
            }
        }
    }

    private static Iterator iterator(Object target) {
        // Cell 0 holds this site. A non-null cell means linking was already attempted, whether or
        // not it worked. Two threads may both find the cell empty and both link, but keep stores
        // only the first result and both then use it.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Sends the lookup, an empty name, the (Object)Iterator type, the flag 1 and three
                // empty strings. Those seven values fill the seven Object parameters of the
                // bootstrap handle. Across the helpers, the flag is 1 at sites whose first
                // parameter is an Object and 0 at the others.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", iteratorType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                // A LinkageError is stored in place of a site, and that includes a
                // BootstrapMethodError raised inside site. get then rethrows this same error on
                // this and every later call, with no second link attempt.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact requires the static call type to be exactly (Object)Iterator, the type
            // site already checked. Changing this cast or the Object parameter would throw
            // WrongMethodTypeException at the call.
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            // pass rethrows the caught Throwable unchanged, even a checked one. The throw keyword
            // only satisfies the compiler, because pass never returns normally.
            throw Linkage.pass(thrown);
        }
    }

    // Every call site in this class is linked through this bootstrap method.
    private static MethodHandle bootstrapHandle() {
        // Cell 1 holds the bootstrap MethodHandle itself rather than a CallSite. It is resolved
        // once and then shared by every other cell's linking step.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic looks up a static method whose name is the empty string on
                // AFKListener$LPlayerManager, typed (seven Objects)Object. Access is checked
                // against this class's lookup.
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(AFKListener$LPlayerManager.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // failure converts the checked reflective exception into a matching LinkageError,
                // for example NoSuchMethodException into NoSuchMethodError, so it can be cached
                // like any other link failure.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                // A LinkageError thrown by findStatic itself, such as a class loading error, is
                // cached as is.
                linked = Linkage.keep(1, null, error);
            }
        }
        // get sits outside any try here, so a cached failure escapes directly. Every caller calls
        // this inside its own linking try, so the error is caught there and cached again in that
        // caller's cell.
        return (MethodHandle) linked.get();
    }

    /**
     * The seven Object parameters match the seven values each helper passes through site: lookup,
     * name, type, int flag and three strings. invokeWithArguments boxes the int flag to fit its
     * Object slot.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class,
                Object.class, Object.class, Object.class, Object.class});
    }

    /**
     * Receiver-style shape: the collection view arrives as a plain Object and an Iterator comes
     * back. run depends on this to drive its loop.
     */
    private static MethodType iteratorType() {
        return MethodType.methodType(Iterator.class, new Class[]{
                Object.class});
    }

    /**
     * Cell 2. The map is passed as an untyped Object, so the linked target, not this class,
     * determines how the value collection is produced.
     */
    private static Collection values(Object target) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", collectionType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, Collection out. Only values uses this type, and it must match the Collection cast
     * in values exactly.
     */
    private static MethodType collectionType() {
        return MethodType.methodType(Collection.class, new Class[]{
                Object.class});
    }

    /**
     * Cell 3, typed (Object)boolean. A site whose target returned Boolean instead would fail the
     * type check in site and be cached as a BootstrapMethodError.
     */
    private static boolean hasNext(Object target) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", booleanType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by hasNext and shouldWarn. Both sites get equal MethodType values, yet each is linked
     * and cached in its own cell, so a failure in one leaves the other unaffected.
     */
    private static MethodType booleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class[]{
                Object.class});
    }

    /**
     * Cell 4. The declared Object return leaves the element type open, and run narrows it to
     * LPlayer with its own cast.
     */
    private static Object next(Object target) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", objectType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, Object out. Only next uses this shape, and the (Object) cast in next exists
     * solely so invokeExact sees that exact return type.
     */
    private static MethodType objectType() {
        return MethodType.methodType(Object.class, new Class[]{
                Object.class});
    }

    /**
     * Cell 5, with flag 0 because its first parameter is a String rather than an Object receiver.
     * run treats a null return as the signal to skip the entry.
     */
    private static Player getPlayer(String name) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", playerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * String in, Player out. The parameter is String rather than Object, so the caller's argument
     * must be statically typed String for invokeExact to match.
     */
    private static MethodType playerType() {
        return MethodType.methodType(Player.class, new Class[]{
                String.class});
    }

    /**
     * Cell 6. Its String result is the only input to getPlayer, so this value alone decides which
     * Player, if any, an entry is matched with.
     */
    private static String getName(Object target) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, String out. It is shared by getName, toKey and getPlayerName, three distinct
     * cells of the same shape.
     */
    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class[]{
                Object.class});
    }

    /**
     * Cell 7. run reads it once per entry that has a Player, and its result alone decides between
     * the removal path and the threshold bands.
     */
    private static boolean shouldWarn(Object target) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", booleanType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void sendTitle(Player player, Integer fadeIn,
                                  Integer stay, Integer fadeOut, String title, String subtitle) {
        // Cell 8, flag 0. The site type is (Player, Integer, Integer, Integer, String,
        // String)void, so the timing parameters are boxed Integer to match it exactly.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendTitleType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, fadeIn, stay, fadeOut, title, subtitle);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Void.TYPE marks the void return. It is shared by sendTitle, sendTitleFive and sendTitleSix,
     * cells 8, 44 and 57.
     */
    private static MethodType sendTitleType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Player.class,
                Integer.class, Integer.class, Integer.class, String.class,
                String.class});
    }

    private static Integer fadeIn(int value) {
        // Cell 9, typed (int)Integer. run passes 5, and the Integer that comes back becomes
        // sendTitle's fade-in argument.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Primitive int in, Integer out. It is shared by all nine timing helpers of the three title
     * calls, so each must pass an unboxed int.
     */
    private static MethodType integerType() {
        return MethodType.methodType(Integer.class, new Class[]{
                Integer.TYPE});
    }

    private static Integer stay(int value) {
        // Cell 10. run passes 40, and the result fills sendTitle's stay slot, the middle of the
        // three timings.
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer fadeOut(int value) {
        // Cell 11. run passes 5, the last timing before the title text arguments.
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String colorTitle(String text) {
        // Cell 12, flag 0. It takes the String from titleText and returns the String that
        // sendTitle shows as its title.
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromStringType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * String in, String out. It is shared by the six title and subtitle helpers that post-process
     * configuration text.
     */
    private static MethodType stringFromStringType() {
        return MethodType.methodType(String.class, new Class[]{
                String.class});
    }

    private static String titleText(Object config, String path) {
        // Cell 13, flag 1. The receiver is the FileConfiguration from config passed as Object, and
        // the path is the string _____5 gives for a fixed int key.
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromObjectStringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object receiver plus String path, String out. It is shared by titleText, subtitleText,
     * notifyMessage and the four Five and Six text helpers.
     */
    private static MethodType stringFromObjectStringType() {
        return MethodType.methodType(String.class, new Class[]{
                Object.class, String.class});
    }

    private static FileConfiguration config(Object target) {
        // Cell 14. It takes the Manager from manager as an Object receiver and returns the
        // FileConfiguration that titleText reads from.
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", configType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, FileConfiguration out. It is shared by all seven configuration helpers, each in
     * its own cell.
     */
    private static MethodType configType() {
        return MethodType.methodType(FileConfiguration.class, new Class[]{
                Object.class});
    }

    private static Manager manager() {
        // Cell 15, flag 0, with no arguments. The site is invoked with an empty argument list and
        // yields a Manager.
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            // invokeExact with no arguments must match the empty parameter list of managerType,
            // and the Manager cast fixes the return type.
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * new Class[0] gives a parameterless type. It is shared by the eight Manager helpers that feed
     * the configuration chains.
     */
    private static MethodType managerType() {
        return MethodType.methodType(Manager.class,
                new Class[0]);
    }

    private static String colorSubtitle(String text) {
        // Cell 16. It transforms the subtitle string from subtitleText before sendTitle receives
        // it as its last argument.
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromStringType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String subtitleText(Object config, String path) {
        // Cell 17. It reads the subtitle path, which comes from a different _____5 key than the
        // title path, from the FileConfiguration of subtitleConfig.
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromObjectStringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration subtitleConfig(Object target) {
        // Cell 18. It yields the configuration for the subtitle chain independently of cell 14,
        // though with the same (Object)FileConfiguration shape.
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", configType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Manager subtitleManager() {
        // Cell 19. Because Java evaluates arguments left to right, this Manager is fetched only
        // after the whole title chain has finished.
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void resetWarning(Object target) {
        // Cell 20, typed (Object)void. It is applied to the LPlayer before the entry is removed
        // from the map.
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", voidObjectType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, void out. Only resetWarning uses this shape.
     */
    private static MethodType voidObjectType() {
        return MethodType.methodType(Void.TYPE, new Class[]{
                Object.class});
    }

    private static Object remove(Object target, Object key) {
        // Cell 21, typed (Object, Object)Object. It receives the map as Object and the key String
        // as Object, and run ignores the returned value.
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", putType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Two Object parameters and an Object result. Despite its name, only remove uses this type.
     */
    private static MethodType putType() {
        return MethodType.methodType(Object.class, new Class[]{
                Object.class, Object.class});
    }

    private static String toKey(Object target) {
        // Cell 22. It turns the String from getPlayerName into the key that remove receives.
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String getPlayerName(Object target) {
        // Cell 23. The Player is passed as an Object receiver, and the String it yields is the
        // first step of building the removal key.
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void notifyPlayer(Object target, Player player, String message) {
        // Cell 24, flag 1. The Manager receiver comes first, then the Player and the message, and
        // the call returns nothing.
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", notifyType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, player, message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object receiver, Player and String in, void out. Only notifyPlayer uses this shape.
     */
    private static MethodType notifyType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class,
                Player.class, String.class});
    }

    private static Manager notifyManager() {
        // Cell 25. As the first argument of notifyPlayer, it is evaluated before the message chain
        // built from cells 26 to 28.
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String notifyMessage(Object config, String path) {
        // Cell 26. It reads the notice text at the path _____5 gives for its own key, from the
        // FileConfiguration of notifyConfig.
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromObjectStringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration notifyConfig(Object target) {
        // Cell 27. It yields the configuration the notice message is read from, with the same
        // shape as cells 14 and 18.
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", configType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Manager notifyManagerTwo() {
        // Cell 28. It supplies the receiver for notifyConfig and is separate from cell 25, even
        // though both are parameterless Manager sites.
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long idleTimeOne(Object target) {
        // Cell 29, typed (Object)long. Its result is compared with 1500 only once shouldWarn has
        // returned false.
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", longType(), 1,
                        "",
                        "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, primitive long out. It is shared by the six idleTime helpers, whose results run
     * compares against long literals.
     */
    private static MethodType longType() {
        return MethodType.methodType(Long.TYPE, new Class[]{
                Object.class});
    }

    private static void playSoundOne(Object target, Location location,
                                     Sound sound, float volume, float pitch) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", playSoundType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, location, sound, volume, pitch);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The floats are primitive, so the 1.0F arguments reach invokeExact unboxed. It is shared by
     * all five playSound helpers.
     */
    private static MethodType playSoundType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class,
                Location.class, Sound.class, Float.TYPE, Float.TYPE});
    }

    private static Location locationOne(Object target) {
        // Cell 31. It takes the Player as an Object receiver and yields the Location where the
        // first band's sound plays.
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", locationType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object in, Location out. It is shared by the five location helpers that feed the playSound
     * calls.
     */
    private static MethodType locationType() {
        return MethodType.methodType(Location.class, new Class[]{
                Object.class});
    }

    private static long idleTimeTwo(Object target) {
        // Cell 32. It is only reached after idleTimeOne's result exceeded 1500 and is fetched
        // again here, not reused from the first comparison.
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", longType(), 1,
                        "",
                        "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void playSoundTwo(Object target, Location location,
                                     Sound sound, float volume, float pitch) {
        // Cell 33. It plays the same sound as cell 30 for values above 1500 up to 2500.
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", playSoundType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, location, sound, volume, pitch);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Location locationTwo(Object target) {
        // Cell 34. It supplies the Location for the 2500 band, fetched freshly from the Player.
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", locationType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long idleTimeThree(Object target) {
        // Cell 35. It is compared with 3500 only after the 1500 and 2500 tests have failed.
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", longType(), 1,
                        "",
                        "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void playSoundThree(Object target, Location location,
                                       Sound sound, float volume, float pitch) {
        // Cell 36. It plays the sound for values above 2500 up to 3500.
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", playSoundType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, location, sound, volume, pitch);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Location locationThree(Object target) {
        // Cell 37. It supplies the Location for the 3500 band.
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", locationType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long idleTimeFour(Object target) {
        // Cell 38. It is compared with 4500 after the first three bands have been ruled out.
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", longType(), 1,
                        "",
                        "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void playSoundFour(Object target, Location location,
                                      Sound sound, float volume, float pitch) {
        // Cell 39. It plays the sound for values above 3500 up to 4500.
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", playSoundType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, location, sound, volume, pitch);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Location locationFour(Object target) {
        // Cell 40. It supplies the Location for the 4500 band.
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", locationType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long idleTimeFive(Object target) {
        // Cell 41. It is compared with 5500, and that band both plays a sound and sends a title.
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", longType(), 1,
                        "",
                        "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void playSoundFive(Object target, Location location,
                                      Sound sound, float volume, float pitch) {
        // Cell 42. It runs before sendTitleFive, so within that band the sound call is made before
        // the title.
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", playSoundType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, location, sound, volume, pitch);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Location locationFive(Object target) {
        // Cell 43. It supplies the Location for the 5500 band's sound.
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", locationType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void sendTitleFive(Player player, Integer fadeIn,
                                      Integer stay, Integer fadeOut, String title, String subtitle) {
        // Cell 44. It has the same site type as cell 8 but links separately, so a link failure
        // here leaves the removal title working.
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendTitleType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, fadeIn, stay, fadeOut, title, subtitle);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer fadeInFive(int value) {
        // Cell 45. run passes 1 here, a shorter fade-in than the 5 used by the removal title.
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer stayFive(int value) {
        // Cell 46. run passes 40, the same stay as the other two titles.
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer fadeOutFive(int value) {
        // Cell 47. run passes 5 for the fade-out of the 5500 band's title.
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String colorTitleFive(String text) {
        // Cell 48. It post-processes the title string read by titleTextFive.
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromStringType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String titleTextFive(Object config, String path) {
        // Cell 49. It reads the title at its own _____5 key from the configuration of configFive.
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromObjectStringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration configFive(Object target) {
        // Cell 50. It yields the configuration for the 5500 band's title, with a Manager from cell
        // 51 as receiver.
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", configType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Manager managerFive() {
        // Cell 51. It is the first site evaluated in the 5500 band's title chain, after the three
        // timing helpers.
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String colorSubtitleFive(String text) {
        // Cell 52. It post-processes the 5500 band's subtitle before sendTitleFive receives it.
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromStringType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String subtitleTextFive(Object config, String path) {
        // Cell 53. It reads the subtitle at another _____5 key from the configuration of
        // subtitleConfigFive.
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromObjectStringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration subtitleConfigFive(Object target) {
        // Cell 54. It yields the configuration for the 5500 band's subtitle chain.
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", configType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Manager subtitleManagerFive() {
        // Cell 55. Its Manager is fetched last among the arguments, just before sendTitleFive is
        // invoked.
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long idleTimeSix(Object target) {
        // Cell 56. It is reached only for values above 5500, and its band ends at 8000 inclusive.
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", longType(), 1,
                        "",
                        "", ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void sendTitleSix(Player player, Integer fadeIn,
                                     Integer stay, Integer fadeOut, String title, String subtitle) {
        // Cell 57. It is the only action in the 8000 band, which has no sound call.
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendTitleType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, fadeIn, stay, fadeOut, title, subtitle);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer fadeInSix(int value) {
        // Cell 58. run passes 1, matching the fade-in of the 5500 band's title.
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer staySix(int value) {
        // Cell 59. run passes 40 for the stay of the 8000 band's title.
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer fadeOutSix(int value) {
        // Cell 60. run passes 5 for the fade-out of the 8000 band's title.
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", integerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String colorTitleSix(String text) {
        // Cell 61. It post-processes the title read by titleTextSix.
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromStringType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String titleTextSix(Object config, String path) {
        // Cell 62. It reads the title at its own _____5 key from the configuration of configSix.
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromObjectStringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration configSix(Object target) {
        // Cell 63. It yields the configuration for the 8000 band's title chain.
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", configType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Manager managerSix() {
        // Cell 64. Its Manager is the receiver for configSix.
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String colorSubtitleSix(String text) {
        // Cell 65. It post-processes the 8000 band's subtitle before sendTitleSix receives it.
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromStringType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String subtitleTextSix(Object config, String path) {
        // Cell 66. It reads the subtitle at its own _____5 key from the configuration of
        // subtitleConfigSix.
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", stringFromObjectStringType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static FileConfiguration subtitleConfigSix(Object target) {
        // Cell 67. It yields the configuration for the 8000 band's subtitle.
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", configType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Manager subtitleManagerSix() {
        // Cell 68 is the highest index used, which is why the cell array has exactly 69 slots.
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each linked call site, or the error raised while linking it.
    private static final class Linkage {
        /**
         * Indices 0 through 68 fill the array: slot 1 holds the bootstrap handle and every other
         * slot one helper's site. An index at 69 or beyond makes cells.get throw
         * IndexOutOfBoundsException, so a new site needs a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(69);
        /**
         * Holds a CallSite for most cells and the bootstrap MethodHandle for slot 1. It is null
         * whenever error is set, because each keep call in this class passes exactly one of the
         * two.
         */
        final Object value;
        /**
         * When non-null, this marks the cell as permanently failed; get rethrows it instead of
         * returning value.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only into an empty slot, and the re-read returns whatever won. If
         * two threads link one cell at once, the losing result is dropped and both use the winner,
         * and a cached failure is never replaced by a later success.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A failed cell rethrows the very same cached LinkageError instance on each call rather
         * than building a new one.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * arguments[2] must be the MethodType the caller will invoke with. It is also the
         * bootstrap's third argument, so the bootstrap receives the same type the result is
         * checked against.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the argument array to the handle's seven Object
                // parameters, boxing the int flag along the way. A different argument count fails
                // here and is wrapped below.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    // A non-CallSite result raises ClassCastException. The catch-all below wraps
                    // it into a BootstrapMethodError, which callers cache as their cell's
                    // LinkageError.
                    throw new ClassCastException();
                } else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    // A CallSite whose target type differs from arguments[2], say (Object)Object
                    // where (Object)Iterator was asked for, is rejected here before any
                    // invokeExact could fail on it.
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                // Errors from the bootstrap, LinkageErrors among them, are rethrown as they are,
                // without an extra wrapper.
                throw error;
            } catch (Throwable thrown) {
                // Any other Throwable, including the two exceptions raised above, becomes a
                // BootstrapMethodError. Callers therefore only ever see a LinkageError from
                // linking.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Produces a plain value rather than a call site. The bootstrap must take at least two
         * parameters with a Lookup first, and its result is passed through an identity handle of
         * the class in arguments[2].
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    // A bootstrap that does not start with a Lookup parameter, or takes fewer than
                    // two parameters, is refused with a bare BootstrapMethodError before it is
                    // invoked.
                    throw new BootstrapMethodError();
                } else {
                    // invoke, unlike invokeExact, lets the identity handle convert the bootstrap's
                    // Object result. A result not assignable to the requested class throws
                    // ClassCastException, which is then wrapped below.
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError that can be cached. If the exception
         * already carries a LinkageError cause, that cause is returned unchanged.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            } else {
                // IncompatibleClassChangeError is the default when none of the three specific
                // types below matches.
                LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
                // These are independent tests, not else-if branches. The three exception types are
                // unrelated classes, so at most one of them replaces the default.
                if (thrown instanceof IllegalAccessException) {
                    error = new IllegalAccessError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(thrown.getMessage());
                }

                // Preserves the root cause: the reflective exception's own cause if it has one,
                // otherwise the exception itself. For example, a NoSuchMethodException with no
                // cause becomes the cause of the NoSuchMethodError.
                error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
                return error;
            }
        }

        /**
         * The cast to T is erased at run time, so it neither checks nor wraps. The original
         * Throwable is rethrown even if it is a checked exception.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The declared RuntimeException return type is never produced. It exists so callers
            // can write throw pass(thrown) and satisfy the compiler's flow checks.
            throw (T) thrown;
        }
    }
}
