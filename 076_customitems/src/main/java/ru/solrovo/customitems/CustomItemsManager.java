/*
 * Builds the list of custom items from the items section of the main config. Each item keeps a
 * stable UUID across restarts: it is read from items.yml on load and written back on shutdown. A
 * held stack is resolved through its NBT UUID tag, and items are found by name or UUID with a
 * linear scan.
 */
package ru.solrovo.customitems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import ru.solrovo.customitems.item.ItemBuilder;
import ru.solrovo.customitems.item.ItemNBTWrapper;
import ru.solrovo.customitems.utils.Config;
import ru.solrovo.customitems.utils.Utils;

public class CustomItemsManager {

    private List<CustomItems> items = new ArrayList<>();
    private FileConfiguration data;

    public CustomItemsManager() {
        this.data = Config.getFile("items.yml");

        for (String name : Utils.getConfig().getConfigurationSection("items").getKeys(false)) {
            // Reuses the UUID stored in items.yml under the item's name. A name seen for the first
            // time gets a random UUID, which disableManager then saves. A stored value that is not
            // a valid UUID makes fromString throw.
            UUID uuid = data.getString("items." + name) != null ? UUID.fromString(data.getString("items." + name)) : UUID.randomUUID();
            // The type string is upper-cased before valueOf, so "melt" maps to MELT. A missing
            // type gives DEFAULT, and an unknown one throws.
            CustomItemType type = Utils.getConfig().getString("items." + name + ".type") != null ? CustomItemType.valueOf(Utils.getConfig().getString("items." + name + ".type").toUpperCase()) : CustomItemType.DEFAULT;

            ItemStack item = ItemBuilder.loadItemBuilder(Utils.getConfig(), "items." + name + ".item").build();

            items.add(new CustomItems(
                    name,
                    item,
                    type,
                    uuid
            ));
        }
    }

    public void disableManager() {
        // Saves every item's UUID so that stacks already given out still match after a restart.
        items.forEach(x -> data.set("items." + x.getName(), x.getUUID().toString()));
        Config.save(data, "items.yml");
    }

    public List<CustomItems> getItems() {
        return items;
    }

    public CustomItems getItem(ItemStack item) {
        ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
        // Stacks without the tag are not custom items, so callers get null.
        if (!wrapper.hasKey("customitems-uuid")) return null;

        UUID uuid = UUID.fromString(wrapper.getValue("customitems-uuid"));
        return getItem(uuid);
    }

    public CustomItems getItem(String name) {
        // Name matching ignores case. If two entries match, findAny may return either one.
        return items.stream().filter(x -> x.getName().equalsIgnoreCase(name)).findAny().orElse(null);
    }

    public CustomItems getItem(UUID uuid) {
        return items.stream().filter(x -> x.getUUID().equals(uuid)).findAny().orElse(null);
    }
}
