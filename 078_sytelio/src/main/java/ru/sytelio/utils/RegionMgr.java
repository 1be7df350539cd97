/*
 * Answers region questions for the rest of the plugin: an earnings value and a cooldown value read
 * from configuration paths built around a region name, whether a name appears among the keys of a
 * configuration section, whether a location has a region, and which WorldGuard region at a
 * location passes a known-region test. Each public method is a nest of private helpers, and every
 * helper runs its work through a CallSite. The CallSite is made on first use from one shared
 * bootstrap handle and cached in its own slot of Linkage.cells, so no helper is linked more than
 * once. The static flag assertionsOff decides between that normal path and a fixed result.
 */
package ru.sytelio.utils;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

import ru.sytelio.EventListener$Execute;
import ru.sytelio.tree.TreeBlock$RegionMgr;

public class RegionMgr
{
    /**
     * When true, the five public methods return fixed values (0.0, 878561290, true, true and null)
     * and never touch configuration or WorldGuard; when false, the linked lookups run.
     */
    private static boolean assertionsOff;

    public RegionMgr()
    {
    }

    /**
     * The underlying read yields an int, so this double is always a whole number; a stored 5 comes
     * back as 5.0.
     */
    public static double getEarnings(String reg)
    {
        // Java evaluates arguments left to right, so the configuration is fetched first. Then a
        // StringBuilder seeded with the string from TreeBlock$RegionMgr._____11 gets reg and a
        // second such string appended. The builder becomes a path string, and the int read at that
        // path is widened to double.
        return assertionsOff || assertionsOff ? 0D : readEarnings(earningsConfig(), earningsPath(appendEarningsSuffix(appendEarningsRegion(new StringBuilder(TreeBlock$RegionMgr._____11("", -2116624320)), reg), TreeBlock$RegionMgr._____11("", -1804593657))));
    }

    /**
     * Same key-building chain as getEarnings but with its own strings and its own helpers (cells 6
     * to 10), so the two values can live at different paths.
     */
    public static int getCooldown(String reg)
    {
        // The int from readCooldown is returned as is; the fixed number on the other branch is
        // only returned when assertionsOff is set.
        return assertionsOff || assertionsOff ? 878561290 : readCooldown(cooldownConfig(), cooldownPath(appendCooldownSuffix(appendCooldownRegion(new StringBuilder(TreeBlock$RegionMgr._____11("", -2125296344)), reg), TreeBlock$RegionMgr._____11("", -1023353400))));
    }

    public static boolean isInRegion(Location loc)
    {
        // A location counts as inside a region exactly when regionAt yields a non-null string,
        // whatever that string holds.
        return assertionsOff || assertionsOff ? true : regionAt(loc) != null;
    }

    /**
     * Scans the keys of one configuration section and returns true at the first key that sameName
     * matches with reg. It returns false when nothing matches, including when the section has no
     * keys.
     */
    public static boolean isRegion(String reg)
    {
        if (!assertionsOff && !assertionsOff) {
            // The section name comes from TreeBlock$RegionMgr._____11. The false flag is passed
            // through to the linked key lookup as a primitive boolean.
            for (Iterator iterator = keysIterator(sectionKeys(regionsSection(regionsConfig(), TreeBlock$RegionMgr._____11("", 99091492)), false)); hasNextKey(iterator); ) {
                // The iterator yields Object, so each key is cast here; a key that is not a String
                // would throw ClassCastException.
                String k = (String) nextKey(iterator);
                // The match rule, such as case handling, lives in the linked target of cell 18 and
                // not in this loop.
                if (sameName(k, reg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static String getRegion(Location loc)
    {
        if (!assertionsOff && !assertionsOff) {
            // Built inside out: the WorldGuard plugin, then the world of loc, then that world's
            // RegionManager, then the set of regions that apply at loc.
            ApplicableRegionSet rs = applicableRegions(regionManager(worldGuard(), worldOf(loc)), loc);
            // Regions are visited in the order of the set returned by regionsOf. When several
            // regions at one spot pass the test, which name comes back depends on that order.
            for (Iterator iterator = regionsIterator(regionsOf(rs)); hasNextRegion(iterator); ) {
                ProtectedRegion pr = (ProtectedRegion) nextRegion(iterator);
                // The value tested (cell 28) and the value returned (cell 29) come from two
                // separate helpers, so the string returned need not equal the string tested.
                if (isKnownRegion(regionId(pr))) {
                    return regionName(pr);
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Every helper below follows this template: read its own cell, link on first use, then call
     * the CallSite target. A link failure is stored in the cell so that later calls fail the same
     * way without relinking.
     */
    private static int readEarnings(Object config, Object path)
    {
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(0);
        if (linked == null) {
            try
            {
                // site() calls the shared bootstrap with a Lookup, an empty name and the
                // int(Object,Object) type. It rejects any result whose target type differs from
                // that type.
                linked = RegionMgr.Linkage.keep(0, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", intOfTwoType()), null);
            }
            catch (final LinkageError error)
            {
                // The LinkageError is kept instead of rethrown here. The get() call just below
                // then throws it, both now and on every later call.
                linked = RegionMgr.Linkage.keep(0, null, error);
            }
        }
        try
        {
            // invokeExact needs the call's static type to equal the target type exactly. The two
            // Object arguments and the int cast match intOfTwoType; any other static types would
            // throw WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        }
        catch (final Throwable thrown)
        {
            // pass rethrows the throwable unchanged, checked or not. The throw keyword only tells
            // the compiler that the method ends here.
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    // Bootstrap method shared by every call site of this class.
    private static MethodHandle bootstrap()
    {
        // Cell 1 holds a MethodHandle rather than a CallSite: a static method of
        // EventListener$Execute named "" that takes three Objects. All 29 other helpers reach this
        // method through bootstrap().
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(1);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(1, MethodHandles.lookup().findStatic(EventListener$Execute.class, "", bootstrapType()), null);
            }
            catch (final ReflectiveOperationException error)
            {
                // failure() maps reflective exceptions to a LinkageError, so they are cached and
                // rethrown like any other link failure.
                linked = RegionMgr.Linkage.keep(1, null, RegionMgr.Linkage.failure(error));
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(1, null, error);
            }
        }
        // If the lookup failed, get() throws inside the calling helper's link step. That helper
        // then catches the LinkageError and stores it in its own cell as well.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType()
    {
        // Three Object parameters take the Lookup, the name and the MethodType that site() passes.
        // The Object return lets site() check for a CallSite itself.
        return MethodType.methodType(Object.class, new Class[]{ Object.class, Object.class, Object.class });
    }

    private static MethodType intOfTwoType()
    {
        // Shared by readEarnings and readCooldown (cells 0 and 6). Both pass two Objects and
        // expect a primitive int back.
        return MethodType.methodType(int.class, new Class[]{ Object.class, Object.class });
    }

    private static FileConfiguration earningsConfig()
    {
        // Cell 2, linked with a no-argument type that returns FileConfiguration.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(2);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(2, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", configType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(2, null, error);
            }
        }
        try
        {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType configType()
    {
        // No parameters; used by the three configuration helpers in cells 2, 7 and 15.
        return MethodType.methodType(FileConfiguration.class, new Class[]{});
    }

    private static String earningsPath(Object key)
    {
        // Cell 3 turns the assembled key object into the path string that readEarnings uses.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(3);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(3, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(3, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(key);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType stringOfOneType()
    {
        // One Object in, String out; used by cells 3, 8, 11, 28 and 29.
        return MethodType.methodType(String.class, new Class[]{ Object.class });
    }

    private static StringBuilder appendEarningsSuffix(Object key, Object suffix)
    {
        // Cell 4 appends the trailing string. It returns the builder so the call can be nested
        // around appendEarningsRegion.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(4);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(4, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", builderOfTwoType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(4, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(key, suffix);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType builderOfTwoType()
    {
        // Two Objects in, StringBuilder out; used by the four append helpers in cells 4, 5, 9 and
        // 10.
        return MethodType.methodType(StringBuilder.class, new Class[]{ Object.class, Object.class });
    }

    private static StringBuilder appendEarningsRegion(Object key, Object region)
    {
        // Cell 5 runs before cell 4 because it is the inner call, which puts the region name ahead
        // of the suffix.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(5);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(5, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", builderOfTwoType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(5, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(key, region);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static int readCooldown(Object config, Object path)
    {
        // Cell 6 has the same shape as cell 0 but is linked on its own, so linking either read
        // leaves the other unlinked.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(6);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(6, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", intOfTwoType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(6, null, error);
            }
        }
        try
        {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static FileConfiguration cooldownConfig()
    {
        // Cell 7 is a separate site from cell 2, so the cooldown value can come from a different
        // configuration than the earnings value.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(7);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(7, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", configType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(7, null, error);
            }
        }
        try
        {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static String cooldownPath(Object key)
    {
        // Cell 8 turns the cooldown key into the path string that readCooldown uses.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(8);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(8, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(8, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(key);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendCooldownSuffix(Object key, Object suffix)
    {
        // Cell 9 appends the cooldown key's trailing string.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(9);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(9, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", builderOfTwoType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(9, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(key, suffix);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendCooldownRegion(Object key, Object region)
    {
        // Cell 10 appends the region name to the cooldown key before the suffix is added.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(10);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(10, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", builderOfTwoType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(10, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(key, region);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static String regionAt(Object loc)
    {
        // Cell 11 maps a location to a String. isInRegion reads a null result as "no region here".
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(11);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(11, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(11, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(loc);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static Iterator keysIterator(Object set)
    {
        // Cell 12 produces the iterator that isRegion walks over the section's keys.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(12);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(12, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", iteratorType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(12, null, error);
            }
        }
        try
        {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(set);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType iteratorType()
    {
        return MethodType.methodType(Iterator.class, new Class[]{ Object.class });
    }

    private static Set sectionKeys(Object section, boolean deep)
    {
        // Cell 13; the deep flag stays a primitive boolean all the way into invokeExact.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(13);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(13, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", keysType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(13, null, error);
            }
        }
        try
        {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(section, deep);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType keysType()
    {
        // boolean.class and not Boolean.class, because invokeExact would reject a boxed argument
        // against this type.
        return MethodType.methodType(Set.class, new Class[]{ Object.class, boolean.class });
    }

    private static ConfigurationSection regionsSection(Object cfg, Object key)
    {
        // Cell 14 picks the named section out of the configuration from cell 15.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(14);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(14, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", sectionType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(14, null, error);
            }
        }
        try
        {
            return (ConfigurationSection) ((CallSite) linked.get()).getTarget().invokeExact(cfg, key);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType sectionType()
    {
        return MethodType.methodType(ConfigurationSection.class, new Class[]{ Object.class, Object.class });
    }

    private static FileConfiguration regionsConfig()
    {
        // Cell 15, the configuration that isRegion searches.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(15);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(15, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", configType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(15, null, error);
            }
        }
        try
        {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static boolean hasNextKey(Object iter)
    {
        // Cell 16 drives the loop in isRegion; the loop ends when this returns false.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(16);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(16, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(16, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iter);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType booleanOfOneType()
    {
        // One Object in, boolean out; shared by cells 16, 25 and 27.
        return MethodType.methodType(boolean.class, new Class[]{ Object.class });
    }

    private static Object nextKey(Object iter)
    {
        // Cell 17 returns Object; isRegion casts the result to String.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(17);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(17, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(17, null, error);
            }
        }
        try
        {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iter);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType objectOfOneType()
    {
        return MethodType.methodType(Object.class, new Class[]{ Object.class });
    }

    private static boolean sameName(Object regionKey, Object reg)
    {
        // Cell 18 takes the configuration key first and reg second, in that order.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(18);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(18, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanOfTwoType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(18, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(regionKey, reg);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType booleanOfTwoType()
    {
        return MethodType.methodType(boolean.class, new Class[]{ Object.class, Object.class });
    }

    private static ApplicableRegionSet applicableRegions(Object manager, Object loc)
    {
        // Cell 19 takes the manager first and the location second, then returns the WorldGuard set
        // that getRegion iterates.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(19);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(19, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", regionSetType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(19, null, error);
            }
        }
        try
        {
            return (ApplicableRegionSet) ((CallSite) linked.get()).getTarget().invokeExact(manager, loc);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType regionSetType()
    {
        return MethodType.methodType(ApplicableRegionSet.class, new Class[]{ Object.class, Object.class });
    }

    private static RegionManager regionManager(Object plugin, Object world)
    {
        // Cell 20 takes the plugin and the world and returns that world's RegionManager.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(20);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(20, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", regionManagerType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(20, null, error);
            }
        }
        try
        {
            return (RegionManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin, world);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType regionManagerType()
    {
        return MethodType.methodType(RegionManager.class, new Class[]{ Object.class, Object.class });
    }

    private static WorldGuardPlugin worldGuard()
    {
        // Cell 21 has no arguments and is called again on each getRegion call, but it is linked
        // only once.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(21);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(21, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", worldGuardType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(21, null, error);
            }
        }
        try
        {
            return (WorldGuardPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType worldGuardType()
    {
        return MethodType.methodType(WorldGuardPlugin.class, new Class[]{});
    }

    private static World worldOf(Object loc)
    {
        // Cell 22 returns the World handed to regionManager.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(22);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(22, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", worldType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(22, null, error);
            }
        }
        try
        {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(loc);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType worldType()
    {
        return MethodType.methodType(World.class, new Class[]{ Object.class });
    }

    private static Iterator regionsIterator(Object rs)
    {
        // Cell 23 reuses iteratorType, the same as keysIterator, but is linked separately.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(23);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(23, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", iteratorType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(23, null, error);
            }
        }
        try
        {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(rs);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static Set regionsOf(Object rs)
    {
        // Cell 24 extracts the Set of regions from the ApplicableRegionSet before it is iterated.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(24);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(24, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", setOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(24, null, error);
            }
        }
        try
        {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(rs);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static MethodType setOfOneType()
    {
        // One Object in, Set out; used only by cell 24.
        return MethodType.methodType(Set.class, new Class[]{ Object.class });
    }

    private static boolean hasNextRegion(Object iter)
    {
        // Cell 25 ends the getRegion loop when it returns false, and getRegion then returns null.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(25);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(25, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(25, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iter);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static Object nextRegion(Object iter)
    {
        // Cell 26 returns Object; getRegion casts it to ProtectedRegion, and any other type would
        // throw ClassCastException.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(26);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(26, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", objectOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(26, null, error);
            }
        }
        try
        {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iter);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static boolean isKnownRegion(Object id)
    {
        // Cell 27 is the test that decides whether a region's value counts as a match in
        // getRegion.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(27);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(27, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", booleanOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(27, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(id);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static String regionId(Object region)
    {
        // Cell 28 supplies the value that isKnownRegion tests.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(28);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(28, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(28, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(region);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    private static String regionName(Object region)
    {
        // Cell 29 supplies the string that getRegion returns for the first region that passes the
        // test.
        RegionMgr.Linkage linked = RegionMgr.Linkage.cells.get(29);
        if (linked == null) {
            try
            {
                linked = RegionMgr.Linkage.keep(29, RegionMgr.Linkage.site(bootstrap(), MethodHandles.lookup(), "", stringOfOneType()), null);
            }
            catch (final LinkageError error)
            {
                linked = RegionMgr.Linkage.keep(29, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(region);
        }
        catch (final Throwable thrown)
        {
            throw RegionMgr.Linkage.pass(thrown);
        }
    }

    // Lazily linked call sites, one cell per site; a failed link is kept and rethrown on every use.
    private static final class Linkage
    {
        /**
         * Thirty slots, indexed 0 to 29, each owned by exactly one helper. A null slot means the
         * helper has not been linked yet.
         */
        static final AtomicReferenceArray<RegionMgr.Linkage> cells;
        /**
         * A CallSite for most cells and a MethodHandle for cell 1. It is null whenever error is
         * set.
         */
        final Object value;
        /**
         * When non-null, this failure is rethrown on every use of the cell.
         */
        final LinkageError error;

        Linkage(final Object value, final LinkageError error)
        {
            super();
            this.value = value;
            this.error = error;
        }

        static RegionMgr.Linkage keep(final int cell, final Object value, final LinkageError error)
        {
            // Only the first store into an empty slot succeeds. If threads A and B both find cell
            // 3 empty, A's Linkage is stored, B's compareAndSet fails, and B's own result is
            // thrown away.
            RegionMgr.Linkage.cells.compareAndSet(cell, null, new RegionMgr.Linkage(value, error));
            // Reading the slot back hands every racing thread the same winning Linkage, whether or
            // not its own store succeeded.
            return RegionMgr.Linkage.cells.get(cell);
        }

        Object get()
        {
            // The same error instance is thrown each time, so a failed link is never retried.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(final MethodHandle boot, final Object... args)
        {
            try
            {
                // invokeWithArguments spreads the Lookup, the name and the MethodType into the
                // bootstrap handle's three parameters.
                final Object site = boot.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the requested MethodType. Checking it here means a mismatch fails
                // once at link time instead of on every invokeExact.
                if (!((CallSite) site).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return site;
            }
            catch (final Error error)
            {
                // Errors pass through unchanged. Callers catch only LinkageError, so a
                // LinkageError is cached, while an error such as StackOverflowError propagates
                // uncached and the next call tries to link again.
                throw error;
            }
            catch (final Throwable t)
            {
                // Wraps the ClassCastException or WrongMethodTypeException thrown above, along
                // with any other exception, as a BootstrapMethodError, which callers then cache.
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(final MethodHandle boot, final Object... args)
        {
            try
            {
                // Requires at least two parameters with a Lookup first. Otherwise it throws a
                // BootstrapMethodError with no cause.
                if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // The bootstrap result is passed through an identity handle for the class args[2];
                // invoke adapts it to that class, unboxing when the class is primitive.
                return MethodHandles.identity((Class<?>) args[2]).invoke(boot.invokeWithArguments(args));
            }
            catch (final Error error)
            {
                throw error;
            }
            catch (final Throwable t)
            {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(final ReflectiveOperationException ex)
        {
            // A LinkageError already wrapped as the cause is returned as it is, with no new
            // wrapper.
            if (ex.getCause() instanceof LinkageError)
                return (LinkageError) ex.getCause();
            // IncompatibleClassChangeError is the default for any other reflective exception. The
            // three checks below replace it with a more specific error.
            LinkageError le = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException)
                le = new IllegalAccessError(ex.getMessage());
            if (ex instanceof NoSuchMethodException)
                le = new NoSuchMethodError(ex.getMessage());
            if (ex instanceof NoSuchFieldException)
                le = new NoSuchFieldError(ex.getMessage());
            // The cause chain keeps the original information: an exception with no cause becomes
            // the cause itself. For example, a bare NoSuchMethodException yields a
            // NoSuchMethodError caused by it.
            le.initCause(ex.getCause() == null ? ex : ex.getCause());
            return le;
        }

        /**
         * The unchecked cast to T is erased, so any Throwable leaves unchanged without being
         * declared. The RuntimeException return type lets callers write throw pass(t), although
         * the method never returns.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T
        {
            throw (T) t;
        }

        static
        {
            // The length must cover the highest index used, which is 29; a larger index would
            // throw IndexOutOfBoundsException.
            cells = new AtomicReferenceArray<RegionMgr.Linkage>(30);
        }
    }
}
