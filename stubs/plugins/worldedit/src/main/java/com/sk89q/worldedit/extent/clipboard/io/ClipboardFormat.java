// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.registry.WorldData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Schematic files. The stand-in's own plain layout: the box's minimum corner, its size and the origin as
 * ints, then the block ids, x outermost, z innermost.
 */
public enum ClipboardFormat {
    SCHEMATIC("mcedit", "mce", "schematic");

    private final List<String> aliases;

    ClipboardFormat(String... aliases) {
        this.aliases = Arrays.asList(aliases);
    }

    public static ClipboardFormat findByAlias(String alias) {
        for (ClipboardFormat format : values()) {
            if (format.aliases.contains(alias.toLowerCase(Locale.ROOT))) {
                return format;
            }
        }
        return null;
    }

    public ClipboardReader getReader(InputStream inputStream) {
        DataInputStream in = new DataInputStream(inputStream);
        return data -> {
            Vector min = new Vector(in.readInt(), in.readInt(), in.readInt());
            Vector size = new Vector(in.readInt(), in.readInt(), in.readInt());
            Vector origin = new Vector(in.readInt(), in.readInt(), in.readInt());
            BlockArrayClipboard clipboard = new BlockArrayClipboard(new CuboidRegion(min, min.add(size).subtract(Vector.ONE)));
            clipboard.setOrigin(origin);
            for (int x = 0; x < size.getBlockX(); x++) {
                for (int y = 0; y < size.getBlockY(); y++) {
                    for (int z = 0; z < size.getBlockZ(); z++) {
                        clipboard.setBlock(min.add(new Vector(x, y, z)), new BaseBlock(in.readInt()));
                    }
                }
            }
            return clipboard;
        };
    }

    public ClipboardWriter getWriter(OutputStream outputStream) {
        DataOutputStream out = new DataOutputStream(outputStream);
        return new ClipboardWriter() {
            @Override
            public void write(Clipboard clipboard, WorldData data) throws IOException {
                Region region = clipboard.getRegion();
                Vector min = region.getMinimumPoint();
                Vector origin = clipboard.getOrigin();
                int[] header = {min.getBlockX(), min.getBlockY(), min.getBlockZ(), region.getWidth(), region.getHeight(),
                        region.getLength(), origin.getBlockX(), origin.getBlockY(), origin.getBlockZ()};
                for (int value : header) {
                    out.writeInt(value);
                }
                for (int x = 0; x < region.getWidth(); x++) {
                    for (int y = 0; y < region.getHeight(); y++) {
                        for (int z = 0; z < region.getLength(); z++) {
                            out.writeInt(clipboard.getBlock(min.add(new Vector(x, y, z))).getType());
                        }
                    }
                }
                out.flush();
            }

            @Override
            public void close() throws IOException {
                out.close();
            }
        };
    }
}
