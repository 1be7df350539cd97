/*
 * Handles clicks in two menus defined in the GUI config, one selling prefixes and one selling
 * titles, telling them apart by the open inventory's title. A clicked item is matched to a config
 * entry by its display name. That entry then does one of three things: it charges the player and
 * grants a permission, it applies an already owned prefix or title through console commands, or it
 * clears the current one. All names, messages and command lists are read through Main.
 */
package ru.teltelio.meedprefix.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

import ru.teltelio.meedprefix.Main;
import ru.teltelio.meedprefix.utils.Econom;

public class EventListener implements Listener {
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		e.getClickedInventory();
		ItemStack clickedItem = e.getCurrentItem();
		Player p = (Player)e.getWhoClicked();
		// Any click while this menu is open is cancelled, so items cannot be taken out. Empty
		// slots and items without a display name do nothing further.
		if(p.getOpenInventory().getTitle().equals(Main.getMessageGui("prefix.name"))) {
			e.setCancelled(true);
			if(clickedItem != null) {
			if(clickedItem.hasItemMeta()) {
				if(clickedItem.getItemMeta().hasDisplayName()) {
					// getKeys(false) lists only the direct children of prefix.items, one per menu
					// entry, and every entry whose configured name equals the clicked display name
					// is checked.
					for(String s : Main.getGui().getConfigurationSection("prefix.items").getKeys(false)) {
						String name = Main.getMessageGui("prefix.items." + s + ".name");
						if(name.equals(clickedItem.getItemMeta().getDisplayName())) {

							// An entry with prefix set to true is a purchasable prefix; any other
							// entry is only checked for a clear flag.
							if(Main.getGui().contains("prefix.items." + s + ".prefix") && Main.getGui().getBoolean("prefix.items." + s + ".prefix")) {
								// Holding the prefix-permission means the player already owns it,
								// so the click applies the prefix instead of charging again.
								if(!p.hasPermission(Main.getMessageGui("prefix.items." + s + ".prefix-permission"))) {
									// The balance is truncated to int before the comparison: a
									// balance of 99.9 becomes 99, so a price of 100 is refused.
									int balance = (int)Econom.getBalance(p);
									int price = Main.getGui().getInt("prefix.items." + s + ".price");
									if(balance >= price) {
										Econom.withdraw(p, price);
										// Prefixes are granted with playerAdd, as titles below.
										Main.perms.playerAdd(p, Main.getMessageGui("prefix.items." + s + ".prefix-permission"));
										p.sendMessage(Main.getMessage("success-buy-message").replace("%prefix%", Main.getMessageGui("prefix.items." + s + ".prefix-name")).replace("%price%", ""+price));
										p.closeInventory();
										// break leaves only the item loop, so the method goes on
										// to the title check below, which acts only if the open
										// inventory's title also equals the title menu name.
										break;
									}else {
										p.sendMessage(Main.getMessage("not-have-money-message").replace("%price%", ""+price));
										return;
									}
								}else {
									// Each command is run by the console after %player% is
									// replaced by the clicker's name and %prefix% by the entry's
									// prefix-name.
									for(String command : Main.getCfg().getStringList("commands-set-prefix")) {
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", p.getName()).replace("%prefix%", Main.getMessageGui("prefix.items." + s + ".prefix-name")));
									}
									p.sendMessage(Main.getMessage("success-place-message").replace("%prefix%", Main.getMessageGui("prefix.items." + s + ".prefix-name")));
									break;
								}
								
							}else {
								// Entries with clear set to true run the clear commands, where
								// only %player% is replaced.
								if(Main.getGui().contains("prefix.items." + s + ".clear")) {
								if(Main.getGui().getBoolean("prefix.items." + s + ".clear")) {
									for(String command : Main.getCfg().getStringList("commands-clear-prefix")) {
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", p.getName()));
									}
									p.sendMessage(Main.getMessage("success-clear-message"));
								}}
							}
						}
						
						
					}
				}
			}}
		}
		
		// This follows the same flow as the prefix menu, using the title.items entries,
		// title-permission and the title-specific messages and command lists.
		if(p.getOpenInventory().getTitle().equals(Main.getMessageGui("title.name"))) {
			e.setCancelled(true);
			if(clickedItem != null) {
			if(clickedItem.hasItemMeta()) {
				if(clickedItem.getItemMeta().hasDisplayName()) {
					for(String s : Main.getGui().getConfigurationSection("title.items").getKeys(false)) {
						String name = Main.getMessageGui("title.items." + s + ".name");
						if(name.equals(clickedItem.getItemMeta().getDisplayName())) {

							if(Main.getGui().contains("title.items." + s + ".title") && Main.getGui().getBoolean("title.items." + s + ".title")) {
								if(!p.hasPermission(Main.getMessageGui("title.items." + s + ".title-permission"))) {
									int balance = (int)Econom.getBalance(p);
									int price = Main.getGui().getInt("title.items." + s + ".price");
									if(balance >= price) {
										Econom.withdraw(p, price);
										// Titles are granted with playerAdd, like the prefix
										// grant.
										Main.perms.playerAdd(p, Main.getMessageGui("title.items." + s + ".title-permission"));
										p.sendMessage(Main.getMessage("title-success-buy-message").replace("%title%", Main.getMessageGui("title.items." + s + ".title-name")).replace("%price%", ""+price));
										p.closeInventory();
										// Unlike the prefix branch, a successful purchase or apply
										// here returns and ends the handler.
										return;
									}else {
										p.sendMessage(Main.getMessage("not-have-money-message").replace("%price%", ""+price));
										return;
									}
								}else {
									for(String command : Main.getCfg().getStringList("commands-set-title")) {
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", p.getName()).replace("%title%", Main.getMessageGui("title.items." + s + ".title-name")));
									}
									p.sendMessage(Main.getMessage("title-success-place-message").replace("%title%", Main.getMessageGui("title.items." + s + ".title-name")));
									return;
								}
								
							}else {
								if(Main.getGui().contains("title.items." + s + ".clear")) {
								if(Main.getGui().getBoolean("title.items." + s + ".clear")) {
									for(String command : Main.getCfg().getStringList("commands-clear-title")) {
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", p.getName()));
									}
									p.sendMessage(Main.getMessage("title-success-clear-message"));
								}}
							}
						}
						
						
					}
				}
			}}
		}
	}
	
}
