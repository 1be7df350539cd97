/*
 * Builds a player-head item for a case winner: the head is owned by the named player, its name
 * comes from cases.<chest>.ITEM_WINNER.NAME with {playerName} filled in, and its lore from
 * ITEM_WINNER.LORE with {date} and {prize} filled in.
 */
package ru.torverex;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

class LuckyWinnerPlayer {

	private ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);

	LuckyWinnerPlayer(String player, String prize, String data, String chest) {
		SkullMeta meta = (SkullMeta) this.item.getItemMeta();
		meta.setDisplayName(Main.get().getMSG("cases." + chest + ".ITEM_WINNER.NAME").replace("{playerName}", player));
		meta.setLore(ListUtils.replaceAll(Main.get().getConfig().getStringList("cases." + chest + ".ITEM_WINNER.LORE"), "{date}", data, "{prize}", prize));
		meta.setOwner(player);
		this.item.setItemMeta(meta);
	}

	ItemStack getItem() {
		return this.item;
	}

}
