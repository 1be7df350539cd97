// Stand-in for the HolographicDisplays plug-in's API (the real plug-in cannot be had here).
package com.gmail.filoghost.holographicdisplays;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import com.gmail.filoghost.holographicdisplays.api.line.ItemLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

/** A hologram of either API generation: text and item lines at a location, kept in memory. */
public class StandinHologram implements com.gmail.filoghost.holographicdisplays.api.Hologram,
        com.gmail.filoghost.holograms.api.Hologram {

    private record Text(String text) implements TextLine {
        @Override
        public String toString() {
            return text;
        }
    }

    private record Item(ItemStack item) implements ItemLine {
        @Override
        public String toString() {
            return "[item " + (item == null ? "none" : item.getType()) + "]";
        }
    }

    private final Plugin plugin;
    private final long creationTimestamp = System.currentTimeMillis();
    private final List<Object> lines = new CopyOnWriteArrayList<>();
    private Location location;
    private boolean allowPlaceholders;

    public StandinHologram(Plugin plugin, Location location) {
        this.plugin = plugin;
        this.location = location.clone();
    }

    @Override
    public TextLine appendTextLine(String text) {
        Text line = new Text(text);
        lines.add(line);
        return line;
    }

    @Override
    public ItemLine appendItemLine(ItemStack itemStack) {
        Item line = new Item(itemStack);
        lines.add(line);
        return line;
    }

    @Override
    public void addLine(String text) {
        appendTextLine(text);
    }

    @Override
    public void removeLine(int index) {
        lines.remove(index);
    }

    @Override
    public void clearLines() {
        lines.clear();
    }

    @Override
    public void teleport(Location location) {
        this.location = location.clone();
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    @Override
    public void setAllowPlaceholders(boolean allowPlaceholders) {
        this.allowPlaceholders = allowPlaceholders;
    }

    /** Nothing is drawn in memory, so there is nothing to send again. */
    @Override
    public void update() {
    }

    @Override
    public void delete() {
        HolographicDisplays.remove(this);
    }

    @Override
    public String toString() {
        String world = location.getWorld() == null ? "?" : location.getWorld().getName();
        return plugin.getName() + " @ " + world + " " + location.getX() + " " + location.getY() + " " + location.getZ()
                + (allowPlaceholders ? " (placeholders)" : "") + ": "
                + String.join(" | ", lines.stream().map(String::valueOf).toList());
    }
}
