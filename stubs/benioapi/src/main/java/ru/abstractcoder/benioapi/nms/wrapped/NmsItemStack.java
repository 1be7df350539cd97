// Stand-in for BenioApi's wrapped server item: its tag is kept in the item meta's data container.
package ru.abstractcoder.benioapi.nms.wrapped;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class NmsItemStack {

    private static final NamespacedKey TAG = new NamespacedKey(JavaPlugin.getProvidingPlugin(NmsItemStack.class), "nbt");

    private final ItemStack item;

    private NmsItemStack(ItemStack item) {
        this.item = item.clone();
    }

    public static NmsItemStack fromBukkitItem(ItemStack item) {
        return new NmsItemStack(item);
    }

    public NmsNbtTagCompound getTag() {
        ItemMeta meta = item.getItemMeta();
        String text = meta == null ? null : meta.getPersistentDataContainer().get(TAG, PersistentDataType.STRING);
        if (text == null) {
            return null;
        }
        NmsNbtTagCompound tag = NmsNbtTagCompound.create();
        for (String entry : text.split("\n")) {
            int eq = entry.lastIndexOf('=');
            if (eq > 0) {
                tag.setLong(entry.substring(0, eq), Long.parseLong(entry.substring(eq + 1)));
            }
        }
        return tag;
    }

    public void setTag(NmsNbtTagCompound tag) {
        StringBuilder text = new StringBuilder();
        tag.values.forEach((path, value) -> text.append(path).append('=').append(value).append('\n'));
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(TAG, PersistentDataType.STRING, text.toString());
        item.setItemMeta(meta);
    }

    public ItemStack toBukkitItem() {
        return item.clone();
    }
}
