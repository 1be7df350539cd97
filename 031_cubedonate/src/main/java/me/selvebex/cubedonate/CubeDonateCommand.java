/*
 * Handles the cubedonate command. With the give permission, it either reloads the config or grants
 * a configured group to a named player. A grant runs the group's console command with placeholders
 * filled in, broadcasts a message over the BungeeCord plugin channel and appends a line to the
 * plugin log. Group settings are read from the "groups" config section, keyed by the second
 * argument. An optional priority, compared against the player's current group as reported by
 * VaultAPI, blocks grants below that group.
 */
package me.selvebex.cubedonate;

import com.google.common.collect.Iterables;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class CubeDonateCommand implements CommandExecutor {

	private CubeDonatePlugin plugin;
	
	public CubeDonateCommand(CubeDonatePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The permission check only runs when arguments are given. With no arguments the method
		// falls through to return false, so Bukkit shows the usage text.
		if(args.length > 0) {
			if(!sender.hasPermission("cubedonate.give")) {
				sender.sendMessage("§cУ вас нет прав");
				return false;
			}
			if(args.length == 1 && args[0].equals("reload")) {
				sender.sendMessage(plugin.getPrefix() + "перезагружаю конфиг...");
				plugin.reloadConfig();
				sender.sendMessage(plugin.getPrefix() + "конфиг перезагружен");
				return true;
			}
			// Expects a player, a group and an optional value: "/cubedonate Steve vip 30" gives
			// argValue "30". A single argument other than reload returns false.
			if(args.length > 1) {
				String argPlayer = args[0];
				String argGroup = args[1];
				String argValue = args.length > 2 ? args[2] : "";
				ConfigurationSection groups = plugin.getConfig().getConfigurationSection("groups");
				ConfigurationSection group = groups.getConfigurationSection(argGroup);
				if(group == null) {
					sender.sendMessage(plugin.getPrefix() + "не могу найти группу!");
					plugin.writeLog("Игрок " + argPlayer + " ОШИБКА ВЫДАЧИ группа " + argGroup + " не найдена!");
					return true;
				}
				String dispatchCommand = group.getString("command");
				
				// "message" and "display" are optional in the group section
				String rawMessage = group.getString("message");
				String rawDisplay = group.getString("display");
				String message = rawMessage != null ? ChatColor.translateAlternateColorCodes('&', rawMessage) : null;
				String display = rawDisplay != null ? ChatColor.translateAlternateColorCodes('&', rawDisplay) : null;
				if(group.contains("priority")) {
					int priority = group.getInt("priority");
					// The current group's name is looked up as a key in the same groups section,
					// and an unconfigured group counts as priority 0. Equal priorities pass:
					// current 5 with new 3 is refused, while new 5 is allowed.
					ConfigurationSection oldGroup = groups.getConfigurationSection(VaultAPI.getPlayerGroup(argPlayer));
					int oldPriority = oldGroup != null ? oldGroup.getInt("priority") : 0;
					if(priority < oldPriority) {
						sender.sendMessage(plugin.getPrefix()+"Нельзя выдать игроку привилегию с приоритетом ниже текущего!");
						plugin.writeLog("Игрок " + argPlayer + " ОШИБКА ВЫДАЧИ Нельзя выдать игроку привилегию с приоритетом ниже текущего!");
						return true;
					}
				}
				
				if(dispatchCommand != null) {
					// The command runs as the console. %player, %group and %value are replaced
					// literally, and a missing value becomes an empty string.
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), dispatchCommand.replace("%player", argPlayer).replace("%group", argGroup).replace("%value", argValue));
					if(message != null) {
						// broadcast the message to the whole BungeeCord network
						ByteArrayDataOutput out = ByteStreams.newDataOutput();
				        out.writeUTF("Message");
				        out.writeUTF("ALL");
				        // Here %group takes the display name when one is configured, unlike in the
				        // console command.
				        out.writeUTF(message.replace("%player", argPlayer).replace("%group", display != null ? display : argGroup).replace("%value", argValue));
				        // A plugin message needs a player connection to travel on, so the first
				        // online player carries it. With nobody online the broadcast is dropped,
				        // yet the log still records "displayed".
				        Player player = Iterables.getFirst(Bukkit.getOnlinePlayers(), null);
				        if(player != null)
				            player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
					} else {
						sender.sendMessage(plugin.getPrefix() + "не могу вывести сообщение!");
					}
					plugin.writeLog("Игрок " + argPlayer + " получил донат " + Arrays.toString(new String[]{display, argGroup, argValue}) + " message:" + (message != null ? "displayed" : "nulled"));
				} else {
					plugin.writeLog("Игрок " + argPlayer + " НЕ ПОЛУЧИЛ донат " + Arrays.toString(new String[]{display, argGroup, argValue}));
					sender.sendMessage(plugin.getPrefix() + "не могу выполнить команду!");
				}
				return true;
			}
		}
		
		return false;
	}

}
