// Stand-in for the Essentials plug-in's API (the real plug-in cannot be had here).
package com.earth2me.essentials;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** What Essentials keeps about one player, in memory. */
public class User {
    private final String name;
    private boolean godMode;
    private boolean vanished;
    private String lastLoginAddress = "";

    User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isGodModeEnabled() {
        return godMode;
    }

    public void setGodModeEnabled(boolean set) {
        godMode = set;
    }

    public boolean isVanished() {
        return vanished;
    }

    /** A vanished player is hidden from every other online player. */
    public void setVanished(boolean set) {
        vanished = set;
        Player base = Bukkit.getPlayerExact(name);
        if (base == null) {
            return;
        }
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other != base) {
                if (set) {
                    other.hidePlayer(base);
                } else {
                    other.showPlayer(base);
                }
            }
        }
    }

    public String getLastLoginAddress() {
        return lastLoginAddress;
    }

    void setLastLoginAddress(String address) {
        lastLoginAddress = address;
    }
}
