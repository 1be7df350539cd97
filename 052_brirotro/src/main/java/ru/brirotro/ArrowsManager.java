/*
 * Builds the arrow list from the RageArrows config section and keeps each arrow's UUID stable
 * across restarts through data.yml. The constructor reuses a saved UUID or makes a random one, and
 * disableManager writes all UUIDs back and saves the file. The getArrow overloads look an arrow up
 * by item tag, by name (ignoring case) or by UUID, and return null when nothing matches.
 */
package ru.brirotro;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import ru.brirotro.item.ItemBuilder;
import ru.brirotro.item.ItemNBTWrapper;
import ru.brirotro.utils.Config;
import ru.brirotro.utils.Utils;

public class ArrowsManager {
    public enum ArrowType {
        TNT,
        CLEAR,
        AIM,
        MIXITEMS,
        CHANGE,
        BLACKHOLE
    }

    private List<Arrow> arrows = new ArrayList<>();

    private FileConfiguration data;

    public ArrowsManager() {
        this.data = Config.getFile("data.yml");
        for (String name : Utils.getConfig().getConfigurationSection("RageArrows").getKeys(false)) {
            UUID uuid = null;
            // Reusing the saved UUID keeps items handed out earlier matching their arrow; a fresh
            // UUID would leave their arrows-uuid tag pointing at nothing.
            if (data.getString("RageArrows." + name) != null) {
                uuid = UUID.fromString(data.getString("RageArrows." + name));
            } else {
                uuid = UUID.randomUUID();
            }
            final ItemStack item = ItemBuilder.loadItemBuilder(Utils.getConfig(), "RageArrows." + name).build();
            // The meta string drives ArrowsListener; its first part must name an ArrowType.
            final String meta = Utils.getConfig().getString("RageArrows." + name + ".meta");
            arrows.add(new Arrow(name, item, uuid, meta));
        }
    }

    public void disableManager() {
        arrows.forEach(x -> data.set("RageArrows." + x.getName(), x.getUUID().toString()));
        Config.save(data, "data.yml");
    }

    public List<Arrow> getArrows() {
        return arrows;
    }

    public Arrow getArrow(ItemStack item) {
        final ItemNBTWrapper wrapper = new ItemNBTWrapper(item);
        // Items without the tag are not special arrows; a tag whose UUID no longer matches a
        // configured arrow also yields null, through getArrow(UUID).
        if (!wrapper.hasKey("arrows-uuid")) {
            return null;
        }
        final UUID uuid = UUID.fromString(wrapper.getValue("arrows-uuid"));
        return getArrow(uuid);
    }

    public Arrow getArrow(String name) {
        return arrows.stream().filter(x -> x.getName().equalsIgnoreCase(name)).findAny().orElse(null);
    }

    public Arrow getArrow(UUID uuid) {
        return arrows.stream().filter(x -> x.getUUID().equals(uuid)).findAny().orElse(null);
    }
}
