package fr.galdedex.zauctionhouse.zcore.utils.inventory;

import java.util.List;
import java.util.function.BiConsumer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A button of the config inventory: an item by legacy id, and what a click does
 */
public class ConfigButton {

	private final ItemStack item;
	private final BiConsumer<ConfigButton, Player> consumer;
	private int slot;

	@SuppressWarnings("deprecation")
	public ConfigButton(String name, int id, List<String> lore, BiConsumer<ConfigButton, Player> consumer) {
		this.item = new ItemStack(Material.getMaterial(id));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		this.consumer = consumer;
	}

	public ConfigButton setSlot(int slot) {
		this.slot = slot;
		return this;
	}

	public ConfigButton setEnchant(boolean enchant) {
		if (enchant)
			item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		return this;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getItem() {
		return item;
	}

	public void onClick(Player player) {
		consumer.accept(this, player);
	}

}
