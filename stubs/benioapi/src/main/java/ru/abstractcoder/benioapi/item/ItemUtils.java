// Stand-in for BenioApi's item codec: the item's serialized form, as Base64 text.
package ru.abstractcoder.benioapi.item;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public final class ItemUtils {

    public static String itemToBase64(ItemStack item) {
        YamlConfiguration yaml = new YamlConfiguration();
        yaml.set("item", item);
        return Base64.getEncoder().encodeToString(yaml.saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public static ItemStack itemFromBase64(String data) {
        YamlConfiguration yaml = new YamlConfiguration();
        try {
            yaml.loadFromString(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
        } catch (InvalidConfigurationException e) {
            throw new IllegalArgumentException("Not an item: " + data, e);
        }
        return yaml.getItemStack("item");
    }
}
