// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.Vector;

public interface Region {

    Vector getMinimumPoint();

    Vector getMaximumPoint();

    int getArea();

    int getWidth();

    int getHeight();

    int getLength();

    boolean contains(Vector position);
}
