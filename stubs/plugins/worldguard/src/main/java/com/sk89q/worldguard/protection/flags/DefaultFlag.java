// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.protection.flags;

/** The flags regions know. */
public final class DefaultFlag {
    public static final StateFlag PVP = new StateFlag("pvp");
    public static final StateFlag BUILD = new StateFlag("build");

    private static final Flag<?>[] FLAGS = {PVP, BUILD};

    private DefaultFlag() {
    }

    /** The flag of that name, in any case, with or without dashes and underscores; null if none. */
    public static Flag<?> fuzzyMatchFlag(String id) {
        String wanted = id.replace("-", "").replace("_", "");
        for (Flag<?> flag : FLAGS) {
            if (flag.getName().replace("-", "").replace("_", "").equalsIgnoreCase(wanted)) {
                return flag;
            }
        }
        return null;
    }
}
