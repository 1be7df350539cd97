// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.registry.WorldData;

/** The clipboard a session holds: a copy of the given clipboard (see CuboidClipboard), and the clipboard itself. */
public class ClipboardHolder extends CuboidClipboard {
    private final Clipboard clipboard;
    private final WorldData worldData;

    public ClipboardHolder(Clipboard clipboard, WorldData worldData) {
        super(sizeOf(clipboard.getRegion()), clipboard.getRegion().getMinimumPoint(),
                clipboard.getRegion().getMinimumPoint().subtract(clipboard.getOrigin()));
        this.clipboard = clipboard;
        this.worldData = worldData;
        Region region = clipboard.getRegion();
        Vector min = region.getMinimumPoint();
        Vector max = region.getMaximumPoint();
        for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
            for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
                for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
                    Vector position = new Vector(x, y, z);
                    setBlock(position, clipboard.getBlock(position));
                }
            }
        }
    }

    private static Vector sizeOf(Region region) {
        return new Vector(region.getWidth(), region.getHeight(), region.getLength());
    }

    public Clipboard getClipboard() {
        return clipboard;
    }

    public WorldData getWorldData() {
        return worldData;
    }
}
