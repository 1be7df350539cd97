// Stand-in for the HolographicDisplays plug-in's API (the real plug-in cannot be had here).
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

import com.gmail.filoghost.holographicdisplays.api.line.ItemLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

public interface Hologram {

    TextLine appendTextLine(String text);

    ItemLine appendItemLine(ItemStack itemStack);

    void clearLines();

    void teleport(Location location);

    void setAllowPlaceholders(boolean allowPlaceholders);

    void delete();
}
