// Stand-in for the server internals class of this name (the real server cannot be had here): a block kind, by its material.
package net.minecraft.server.v1_12_R1;

public class Block {
    private final org.bukkit.Material material;

    public Block(org.bukkit.Material material) {
        this.material = material;
    }

    @Override
    public String toString() {
        return String.valueOf(material);
    }
}
