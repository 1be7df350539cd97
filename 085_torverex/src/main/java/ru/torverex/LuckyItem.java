/*
 * Describes one prize of a case and hands it to a player. The prize key and the chest name
 * together locate its settings under cases.<chest>.prize.<prize> in Config.getConfigSettings().
 * dispatchCommand either builds and gives each item stack listed in that prize's items section, or
 * runs the stored commands from the console; the caller picks which with the items flag.
 */
package ru.torverex;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.torverex.LuckyAPI.Config;
import ru.torverex.inventory.ItemBuilder;

public class LuckyItem {

	private final List<String> commands;
	private final String prize;
	private String name;
	private ItemStack icon;
	private int rarity;

	/**
	 * Package-private, so instances are created inside ru.torverex; commands is only read by
	 * dispatchCommand when items is false.
	 */
	LuckyItem(String prize, String name, ItemStack icon, int rarity, List<String> commands) {
		this.prize = prize;
		this.name = name;
		this.rarity = rarity;
		this.icon = icon;
		this.commands = commands;
	}

	public void dispatchCommand(Player player, boolean items, String nameChest) {
		if (items){
			for (String s : Config.getConfigSettings().getConfigurationSection("cases." + nameChest + ".prize." + this.prize + ".items").getKeys(false)){
				// ID holds a material number and a data value joined by a colon, e.g. 5:2 gives
				// id[0]=5 and id[1]=2; a value without a colon makes id[1] throw
				// ArrayIndexOutOfBoundsException.
				String[] id = Config.getConfigSettings().getString("cases." + nameChest + ".prize." + this.prize + ".items." + s + ".ID").split(":");
				int count = Config.getConfigSettings().getInt("cases." + nameChest + ".prize." + this.prize + ".items." + s + ".COUNT");
				ItemBuilder item = new ItemBuilder(new ItemStack(Material.getMaterial(Integer.valueOf(id[0])), count, Short.parseShort(id[1])))
						.setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("cases." + nameChest + ".prize." + this.prize + ".items." + s + ".NAME")))
						.setLore(Config.getConfigSettings().getStringList("cases." + nameChest + ".prize." + this.prize + ".items." + s + ".LORE"));

				List<String> ench = Config.getConfigSettings().getStringList("cases." + nameChest + ".prize." + this.prize + ".items." + s + ".ENCHANTMENTS");

				for (String e : ench) {
					// Each enchantment entry is NAME;LEVEL, e.g. an entry ending in ;3 adds level
					// 3 of the enchantment looked up by the text before the semicolon.
					String[] split = e.split(";");
					item.addEnchant(Enchantment.getByName(split[0]), Integer.valueOf(split[1]), false);
				}
				player.getInventory().addItem(item.done());
			}

		}else{
			for (String command : this.commands) {
				// Every {player} in the command text is replaced with the winner's name before the
				// console runs it.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName()));
			}
		}
	}

	public String getPrize() {
		return this.prize;
	}

	String getName() {
		return this.name;
	}

	ItemStack getIcon() {
		return this.icon;
	}

	public int getRarity() {
		return this.rarity;
	}
}
