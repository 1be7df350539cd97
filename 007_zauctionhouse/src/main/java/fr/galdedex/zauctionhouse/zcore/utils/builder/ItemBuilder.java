package fr.galdedex.zauctionhouse.zcore.utils.builder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	public static ItemStack getCreatedItemAndData(Material material, int amount, byte data, String name) {
		ItemStack item = new ItemStack(material, amount, (short) 0, data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

}
