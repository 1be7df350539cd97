/*
 * Holds one configured custom item: its config name, its type, its UUID, and its item stack tagged
 * with that UUID under an NBT key, so that a stack in play can later be matched back to this item.
 */
package ru.solrovo.customitems;

import java.util.UUID;

import org.bukkit.inventory.ItemStack;

import ru.solrovo.customitems.item.ItemNBTWrapper;

public class CustomItems {

    private String name;
    private ItemStack item;
    private UUID uuid;
    private CustomItemType type;

    public CustomItems(String name, ItemStack item, CustomItemType type, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
        this.type = type;

        // Tagging happens in the constructor, so every stack returned by getItem carries the UUID
        // the manager looks up. uuid must be non-null or toString throws.
        ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
        wrapper.setNBT("customitems-uuid", this.uuid.toString());

        this.item = wrapper.getItem();
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem() {
        return item;
    }

    public String getDisplayName() {
        // Falls back to the material's enum name, e.g. DIAMOND_PICKAXE, when the stack has no meta
        // or no display name.
        return getItem().hasItemMeta() && getItem().getItemMeta().hasDisplayName() ? getItem().getItemMeta().getDisplayName() : getItem().getType().name();
    }

    public CustomItemType getType() {
        return type;
    }

    public UUID getUUID() {
        return uuid;
    }
}
