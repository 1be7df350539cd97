/*
 * Builds display items for menus, either an item of a given material or a player head, each with a
 * colour-translated name and lore.
 */
package me.cyrelia.duels;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Items {

	public static ItemStack namedItemAndloredItem(Material mat, String name, List<String> lore) {
		ItemStack stack = new ItemStack(mat);
		ItemMeta meta = stack.getItemMeta();

		meta.setDisplayName(text(name));

		List<String> trueLore = lore;

		// The caller's lore list is rewritten in place with translated text, so it must be a
		// mutable list.
		for (String lores : trueLore) {
			trueLore.set(trueLore.indexOf(lores), text(lores));
		}

		meta.setLore(trueLore);
		stack.setItemMeta(meta);
		return stack;
	} // Material

	public static ItemStack namedItemAndloredHead(String plr, String name, List<String> lore) {

		// Skull item with data value 3 is the player head variant in the legacy material API, and
		// setOwner gives it that player's skin.
		ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) stack.getItemMeta();
		meta.setOwner(plr);
		meta.setDisplayName(text(name));

		List<String> trueLore = lore;

		for (String lores : trueLore) {
			trueLore.set(trueLore.indexOf(lores), text(lores));
		}

		meta.setLore(trueLore);
		stack.setItemMeta(meta);

		return stack;
	} // Skull

	private static String text(String str) {
		return ChatColor.translateAlternateColorCodes('&', str);
	}

}
