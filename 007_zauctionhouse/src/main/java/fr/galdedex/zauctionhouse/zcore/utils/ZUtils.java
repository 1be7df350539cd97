package fr.galdedex.zauctionhouse.zcore.utils;

import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.zcore.ZPlugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class ZUtils {

	/**
	 * Vault economy, looked up when first needed
	 */
	private static transient Economy economy;

	private static Economy getEconomy() {
		if (economy == null)
			economy = Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
		return economy;
	}

	protected double getBalance(Player player) {
		return getEconomy().getBalance(player);
	}

	protected void depositMoney(OfflinePlayer player, long amount) {
		getEconomy().depositPlayer(player, amount);
	}

	protected void withdrawMoney(Player player, long amount) {
		getEconomy().withdrawPlayer(player, amount);
	}

	/**
	 * Display name if the item has one, else the material name (DIAMOND_SWORD gives diamond sword)
	 */
	protected String getItemName(ItemStack item) {
		if (item.hasItemMeta() && item.getItemMeta().hasDisplayName())
			return item.getItemMeta().getDisplayName();
		return item.getType().name().replace("_", " ").toLowerCase();
	}

	protected void message(CommandSender sender, String message) {
		sender.sendMessage(Lang.prefix + " " + message);
	}

	/**
	 * Message without prefix
	 */
	protected void messageWO(Player player, String message) {
		player.sendMessage(message);
	}

	/**
	 * What does not fit in the inventory drops at the player's feet
	 */
	protected void give(Player player, ItemStack item) {
		player.getInventory().addItem(item).values()
				.forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
	}

	protected boolean hasInventoryFull(Player player) {
		return player.getInventory().firstEmpty() == -1;
	}

	/**
	 * Takes amount from the stack in the player's hand
	 */
	protected void removeItemInItem(Player player, int amount) {
		ItemStack item = player.getItemInHand();
		if (item.getAmount() > amount)
			item.setAmount(item.getAmount() - amount);
		else
			player.setItemInHand(null);
	}

	@SuppressWarnings("deprecation")
	protected Material getMaterial(int id) {
		return Material.getMaterial(id);
	}

	/**
	 * Runs the task on the server thread after the given milliseconds
	 */
	protected void schedule(long delay, Runnable runnable) {
		Bukkit.getScheduler().runTaskLater(ZPlugin.z(), runnable, delay / 50);
	}

}
