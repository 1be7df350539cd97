package ru.brirotro.item;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Works on a copy of the given stack (none for an empty hand): string tags are kept in its meta
 * under this plug-in's namespace, and getItem returns the tagged copy.
 */
public class ItemNBTWrapper {

    private final ItemStack item;

    public ItemNBTWrapper(ItemStack item) {
        this.item = item == null ? null : item.clone();
    }

    public void setNBT(String key, String value) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(key(key), PersistentDataType.STRING, value);
        item.setItemMeta(meta);
    }

    public boolean hasKey(String key) {
        ItemMeta meta = item == null ? null : item.getItemMeta();
        return meta != null && meta.getPersistentDataContainer().has(key(key), PersistentDataType.STRING);
    }

    public String getValue(String key) {
        return item.getItemMeta().getPersistentDataContainer().get(key(key), PersistentDataType.STRING);
    }

    public ItemStack getItem() {
        return item;
    }

    private static NamespacedKey key(String key) {
        return new NamespacedKey(JavaPlugin.getProvidingPlugin(ItemNBTWrapper.class), key);
    }
}
