// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

import com.sk89q.worldedit.function.mask.Mask;
import com.sk89q.worldedit.regions.CuboidRegionSelector;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.regions.RegionSelector;
import com.sk89q.worldedit.session.ClipboardHolder;

/** One player's WorldEdit state: the selection (in one world) and the clipboard. */
public class LocalSession {
    private String selectionWorld;
    private RegionSelector selector = new CuboidRegionSelector();
    private ClipboardHolder clipboard;

    /** The selector of the given world; selecting in another world starts a new selection. */
    public RegionSelector getRegionSelector(LocalWorld world) {
        if (!world.getName().equals(selectionWorld)) {
            selectionWorld = world.getName();
            selector = new CuboidRegionSelector();
        }
        return selector;
    }

    public Region getSelection(LocalWorld world) throws IncompleteRegionException {
        if (!world.getName().equals(selectionWorld)) {
            throw new IncompleteRegionException();
        }
        return selector.getRegion();
    }

    /** Pastes and copies are placed at the block the player stands in. */
    public Vector getPlacementPosition(LocalPlayer player) throws IncompleteRegionException {
        return player.getPosition().floor();
    }

    public EditSession createEditSession(LocalPlayer player) {
        return new EditSession(player.getWorld(), -1);
    }

    /** No command of the stand-in sets a mask, so there is none. */
    public Mask getMask() {
        return null;
    }

    public ClipboardHolder getClipboard() throws EmptyClipboardException {
        if (clipboard == null) {
            throw new EmptyClipboardException();
        }
        return clipboard;
    }

    public void setClipboard(ClipboardHolder clipboard) {
        this.clipboard = clipboard;
    }

    public void setClipboard(CuboidClipboard clipboard) {
        this.clipboard = clipboard instanceof ClipboardHolder ? (ClipboardHolder) clipboard : new ClipboardHolder(clipboard, null);
    }
}
