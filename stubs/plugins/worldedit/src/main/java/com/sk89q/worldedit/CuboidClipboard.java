// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;

/**
 * A box of blocks: its size, the world corner it was copied from, and the offset of that corner from the
 * placement position. It is also the base of the newer clipboard types here, so callers of either API
 * generation of LocalSession.getClipboard() are served by one session clipboard.
 */
public class CuboidClipboard implements Clipboard {
    private final Vector size;
    private final Vector corner;
    private Vector offset;
    private final int[] blocks;

    public CuboidClipboard(Vector size, Vector origin, Vector offset) {
        this.size = size;
        this.corner = origin;
        this.offset = offset;
        this.blocks = new int[size.getBlockX() * size.getBlockY() * size.getBlockZ()];
    }

    /** Copies the whole box from the session's world. */
    public void copy(EditSession editSession) {
        copy(editSession, getRegion());
    }

    /** Copies the blocks of the box that lie in the region; the others stay air. */
    public void copy(EditSession editSession, Region region) {
        Region box = getRegion();
        Vector min = box.getMinimumPoint();
        Vector max = box.getMaximumPoint();
        for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
            for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
                for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
                    Vector position = new Vector(x, y, z);
                    if (region.contains(position)) {
                        setBlock(position, editSession.getBlock(position));
                    }
                }
            }
        }
    }

    public Vector getOffset() {
        return offset;
    }

    public int getWidth() {
        return size.getBlockX();
    }

    public int getHeight() {
        return size.getBlockY();
    }

    public int getLength() {
        return size.getBlockZ();
    }

    @Override
    public Region getRegion() {
        return new CuboidRegion(corner, corner.add(size).subtract(Vector.ONE));
    }

    @Override
    public Vector getOrigin() {
        return corner.subtract(offset);
    }

    @Override
    public void setOrigin(Vector origin) {
        offset = corner.subtract(origin);
    }

    private int index(Vector position) {
        int x = position.getBlockX() - corner.getBlockX();
        int y = position.getBlockY() - corner.getBlockY();
        int z = position.getBlockZ() - corner.getBlockZ();
        if (x < 0 || y < 0 || z < 0 || x >= getWidth() || y >= getHeight() || z >= getLength()) {
            return -1;
        }
        return (x * getHeight() + y) * getLength() + z;
    }

    @Override
    public BaseBlock getBlock(Vector position) {
        int i = index(position);
        return new BaseBlock(i < 0 ? 0 : blocks[i]);
    }

    @Override
    public boolean setBlock(Vector position, BaseBlock block) {
        int i = index(position);
        if (i < 0) {
            return false;
        }
        blocks[i] = block.getType();
        return true;
    }
}
