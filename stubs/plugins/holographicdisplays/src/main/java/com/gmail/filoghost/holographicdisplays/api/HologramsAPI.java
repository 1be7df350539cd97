// Stand-in for the HolographicDisplays plug-in's API (the real plug-in cannot be had here).
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

import com.gmail.filoghost.holographicdisplays.HolographicDisplays;
import com.gmail.filoghost.holographicdisplays.StandinHologram;

public class HologramsAPI {

    private HologramsAPI() {
    }

    public static Hologram createHologram(Plugin plugin, Location source) {
        return HolographicDisplays.add(new StandinHologram(plugin, source));
    }
}
