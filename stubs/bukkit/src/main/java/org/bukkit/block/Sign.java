// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.block;

public interface Sign extends BlockState {
    String[] getLines();

    String getLine(int index) throws IndexOutOfBoundsException;

    void setLine(int index, String line) throws IndexOutOfBoundsException;
}
