// Stand-in for the HolographicDisplays plug-in's API (the real plug-in cannot be had here).
package com.gmail.filoghost.holograms.api;

import org.bukkit.Location;

public interface Hologram {

    void addLine(String text);

    void removeLine(int index);

    void teleport(Location location);

    Location getLocation();

    long getCreationTimestamp();

    void update();

    void delete();
}
