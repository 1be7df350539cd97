// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.data;

public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
