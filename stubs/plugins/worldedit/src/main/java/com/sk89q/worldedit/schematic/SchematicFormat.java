// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.schematic;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.data.DataException;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The older schematic file API; it writes and reads the same files as ClipboardFormat.SCHEMATIC. */
public class SchematicFormat {
    public static final SchematicFormat MCEDIT = new SchematicFormat(ClipboardFormat.SCHEMATIC);

    private final ClipboardFormat format;

    private SchematicFormat(ClipboardFormat format) {
        this.format = format;
    }

    public CuboidClipboard load(File file) throws IOException, DataException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return (CuboidClipboard) format.getReader(in).read(null);
        }
    }

    public void save(CuboidClipboard clipboard, File file) throws IOException, DataException {
        try (ClipboardWriter writer = format.getWriter(new BufferedOutputStream(new FileOutputStream(file)))) {
            writer.write(clipboard, null);
        }
    }
}
