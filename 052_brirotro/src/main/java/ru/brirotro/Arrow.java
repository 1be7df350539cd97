/*
 * Holds one configured special arrow: its config name, UUID, meta string and an item that carries
 * the UUID under the arrows-uuid NBT key, which ArrowsManager.getArrow(ItemStack) reads to map an
 * item back to this record.
 */
package ru.brirotro;

import java.util.UUID;

import org.bukkit.inventory.ItemStack;

import ru.brirotro.item.ItemNBTWrapper;

public class Arrow {

    private String name;

    private ItemStack item;

    private UUID uuid;

    private String meta;

    public Arrow(String name, ItemStack item, UUID uuid, String meta) {
        this.name = name;
        this.uuid = uuid;
        this.meta = meta;

        // The stored item is the wrapper's result, not the item passed in, so only getItem()
        // returns the tagged copy.
        final ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
        wrapper.setNBT("arrows-uuid", this.uuid.toString());
        this.item = wrapper.getItem();
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Falls back to the material's enum name, such as ARROW, when the item has no custom display
     * name.
     */
    public String getDisplayName() {
        if (getItem().hasItemMeta() && getItem().getItemMeta().hasDisplayName()) {
            return getItem().getItemMeta().getDisplayName();
        }
        return getItem().getType().name();
    }

    public String getMeta() {
        return meta;
    }

    public UUID getUUID() {
        return uuid;
    }
}
