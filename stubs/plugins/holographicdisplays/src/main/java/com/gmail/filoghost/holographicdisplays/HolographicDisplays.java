// Stand-in for the HolographicDisplays plug-in (the real plug-in cannot be had here).
package com.gmail.filoghost.holographicdisplays;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in that holds every hologram; /holograms (/hd) lists them with their lines. */
public class HolographicDisplays extends JavaPlugin {
    private static final List<StandinHologram> holograms = new ArrayList<>();

    public static synchronized <T extends StandinHologram> T add(T hologram) {
        holograms.add(hologram);
        return hologram;
    }

    static synchronized void remove(StandinHologram hologram) {
        holograms.remove(hologram);
    }

    @Override
    public void onDisable() {
        synchronized (HolographicDisplays.class) {
            holograms.clear();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        List<StandinHologram> all;
        synchronized (HolographicDisplays.class) {
            all = new ArrayList<>(holograms);
        }
        if (all.isEmpty()) {
            sender.sendMessage("No holograms.");
        }
        for (StandinHologram hologram : all) {
            sender.sendMessage(hologram.toString());
        }
        return true;
    }
}
