/*
 * Holds one menu entry for a server: a display item, its slot and the server name. All are set in
 * the constructor and read through getters.
 */
package ru.dalvovio;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Server {
	
	private ItemStack item;
	private String server;
	private int slot;
	
	public Server(int id, int slot, String name, String server){
		this.slot = slot;
		this.server = server;
		item = new ItemStack(id);
		ItemMeta meta = item.getItemMeta();
		// Turns '&' codes in the name into chat colours, so "&aHub" shows green.
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		item.setItemMeta(meta);
	}
	
	public ItemStack getGuiItem(){
		return item;
	}
	
	public int getSlot(){
		return slot;
	}
	
	public String getServer(){
		return server;
	}

}
