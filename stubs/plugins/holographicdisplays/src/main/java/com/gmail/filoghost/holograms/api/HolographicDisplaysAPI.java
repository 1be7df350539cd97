// Stand-in for the HolographicDisplays plug-in's API (the real plug-in cannot be had here).
package com.gmail.filoghost.holograms.api;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

import com.gmail.filoghost.holographicdisplays.HolographicDisplays;
import com.gmail.filoghost.holographicdisplays.StandinHologram;

/** The older generation of the API: a hologram is made with all its lines at once. */
public class HolographicDisplaysAPI {

    private HolographicDisplaysAPI() {
    }

    public static Hologram createHologram(Plugin plugin, Location source, String... lines) {
        StandinHologram hologram = new StandinHologram(plugin, source);
        for (String line : lines) {
            hologram.addLine(line);
        }
        return HolographicDisplays.add(hologram);
    }
}
