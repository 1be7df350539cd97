// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit;

public class EmptyClipboardException extends WorldEditException {

    public EmptyClipboardException() {
        super("Your clipboard is empty.");
    }
}
