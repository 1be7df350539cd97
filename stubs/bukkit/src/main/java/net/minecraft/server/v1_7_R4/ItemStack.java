// Stand-in for the server internals class of this name (the real server cannot be had here): an item as the 1.7 server holds it.
package net.minecraft.server.v1_7_R4;

public final class ItemStack {
    private final String description;

    public ItemStack(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
