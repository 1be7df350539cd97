// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.function.mask;

import com.sk89q.worldedit.Vector;

public interface Mask {

    boolean test(Vector vector);
}
