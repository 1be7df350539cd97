// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.domains;

import com.sk89q.worldguard.LocalPlayer;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** The players of a region's owners or members, by name, in any case. */
public class DefaultDomain {
    private final Set<String> players = new LinkedHashSet<>();

    public void addPlayer(String name) {
        players.add(name.toLowerCase(Locale.ROOT));
    }

    public boolean contains(String playerName) {
        return players.contains(playerName.toLowerCase(Locale.ROOT));
    }

    public boolean contains(LocalPlayer player) {
        return contains(player.getName());
    }

    public void clear() {
        players.clear();
    }
}
