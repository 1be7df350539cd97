/*
 * Dispatches the plugin's command to static handler classes by argument count and by the first and
 * second argument, lowercased. onCommand looks up the sender's RankPlayer in plugin.players and
 * refuses players who hold none of the plugin's permissions. It then passes the remaining
 * arguments, or empty strings where they are absent, to the matching handler. Input that matches
 * no route gets a usage line of command names built from the sender's permissions by
 * getStringCommands or getStringAdminCommands. helpFull prints one usage message per permitted
 * command, and non-player senders get fixed lists instead.
 */
package me.norrarel.destroyrank.commands;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	
	/**
	 * Source of the shared messages, the help cooldown and the players map keyed by lowercased
	 * name.
	 */
	private final DestroyRank plugin;
	
	
	public Commands(DestroyRank plugin){
		this.plugin = plugin;
	}
	/**
	 * Always returns true, so Bukkit never prints the command's registered usage text; all
	 * feedback comes from the messages sent here.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		final Messages messages = plugin.messages;
		final CooldownCommand cooldown = plugin.cooldown;
		
		boolean senderPlayer = (sender instanceof Player);
		RankPlayer playerrank = null;
		Player player = null;
		String nickname = null;
		if (senderPlayer){
			player = (Player)sender;
			nickname = player.getName();
			// Stays null for non-players or when the map has no entry for the lowercased name;
			// helpFull and getStringCommands then hide the rank-dependent commands.
			playerrank = plugin.players.get(nickname.toLowerCase());
		}
		// Only players are gated; non-player senders skip every permission check in this method.
		if (senderPlayer && !(checkAllPerms(player))){
			player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
			return true;
		}
		switch (args.length){
		case 0:
			// With no arguments a player sees their own info; a non-player is told the command
			// needs a player instead.
			if (!(sender instanceof Player)){
				sender.sendMessage(messages.getMessage("command_only_available_players"));
				break;
			}
			CmdInfo.info(sender, ((Player) sender).getName());
			break;
		case 1:
			switch (args[0].toLowerCase()){
			case "help":
				if (senderPlayer){
		            // The cooldown applies only to players and only under the "help" key; it is
		            // added after the check passes, so a refused request does not restart it.
		            if (cooldown.hasCooldown(player, "help")) {
		            	player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
		                break;
		            }
		            cooldown.addCooldown(player, "help");
				}
				helpFull(playerrank, sender);
				break;
			case "reload": CmdReload.reload(sender); break;
			case "version": CmdVersion.version(sender); break;
			case "info": CmdInfo.info(sender, ""); break;
			case "list": CmdList.list(sender); break;
			case "prefix": CmdPrefix.prefix(sender, ""); break;
			// A bare "top" passes "+" and "1" as defaults, "top x" passes x and an empty string,
			// and "top x y" (the three-argument case) passes both as given.
			case "top": CmdTop.top(sender, "+", "1"); break;
			case "on": CmdPrefix.prefix(sender, "on"); break;
			case "off": CmdPrefix.prefix(sender, "off"); break;
			// Empty strings stand for arguments the user did not type; the handler decides how to
			// treat them.
			case "give": CmdGive.give(sender, ""); break;
			case "admin":
				sender.sendMessage(messages.getMessage("admin_commands_string").replace("{COMMANDS_STRING}", getStringAdminCommands(sender)));
				break;
			default: sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(playerrank, sender)));
			break;}
			break;
		case 2:
			switch (args[0].toLowerCase()){
			case "info": CmdInfo.info(sender, args[1]); break;
			case "prefix": CmdPrefix.prefix(sender, args[1]); break;
			case "give": CmdGive.give(sender, args[1]); break;
			case "top": CmdTop.top(sender, args[1], ""); break;
			case "admin":
				switch (args[1].toLowerCase()){
				case "list": CmdAdminList.list(sender); break;
				case "set": CmdAdminSet.set(sender, "", ""); break;
				case "add": CmdAdminAdd.add(sender, "", ""); break;
				// "boost" falls through to "booster", so both spellings reach the same handler.
				case "boost":
				case "booster": CmdAdminBooster.booster(sender, "", ""); break;
				default: sender.sendMessage(messages.getMessage("admin_commands_string").replace("{COMMANDS_STRING}", getStringAdminCommands(sender))); break;}
				break;
			default: sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(playerrank, sender)));
			break;}
			break;
		case 3:
			switch (args[0].toLowerCase()){
			case "admin":
				switch (args[1].toLowerCase()){
				case "set": CmdAdminSet.set(sender, args[2], ""); break;
				case "add": CmdAdminAdd.add(sender, args[2], ""); break;
				case "boost":
				case "booster": CmdAdminBooster.booster(sender, args[2], ""); break;
				default: sender.sendMessage(messages.getMessage("admin_commands_string").replace("{COMMANDS_STRING}", getStringAdminCommands(sender))); break;}
				break;
			case "top": CmdTop.top(sender, args[1], args[2]); break;
			default: sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(playerrank, sender)));
			break;}
			break;
		case 4:
			switch (args[0].toLowerCase()){
			case "admin":
				switch (args[1].toLowerCase()){
				case "set": CmdAdminSet.set(sender, args[2], args[3]); break;
				case "add": CmdAdminAdd.add(sender, args[2], args[3]); break;
				case "boost":
				case "booster": CmdAdminBooster.booster(sender, args[2], args[3]); break;
				default: sender.sendMessage(messages.getMessage("admin_commands_string").replace("{COMMANDS_STRING}", getStringAdminCommands(sender))); break;}
				break;
			default: sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(playerrank, sender)));
			break;}
			break;
		// More than four arguments always yields the general usage line.
		default: sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(playerrank, sender)));
		break;}
		return true;
	}
	/**
	 * Returns true if the player holds at least one of the thirteen permissions checked below; the
	 * nested ifs form an OR chain and reach false only when every one is missing.
	 */
	private boolean checkAllPerms(Player player){
		final String p = "destroyrank.";
		if (!(player.hasPermission(p+"use"))){
			if (!(player.hasPermission(p+"give"))){
				if (!(player.hasPermission(p+"help"))){
					if (!(player.hasPermission(p+"reload"))){
						if (!(player.hasPermission(p+"version"))){
							if (!(player.hasPermission(p+"info"))){
								if (!(player.hasPermission(p+"info.other"))){
									if (!(player.hasPermission(p+"list"))){
										if (!(player.hasPermission(p+"prefix"))){
											if (!(player.hasPermission(p+"top"))){
												if (!(player.hasPermission(p+"admin.list"))){
													if (!(player.hasPermission(p+"admin.set"))){
														if (!(player.hasPermission(p+"admin.add"))){
															return false;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return true;
	}
	private void helpFull(RankPlayer playerrank, CommandSender sender) {
		
		final Messages messages = DestroyRank.getInstance().messages;
		
		// Non-players get every usage line except prefix and the plain info usage, with the
		// usage_other form of info.
		if (!(sender instanceof Player)){
			sender.sendMessage(messages.getMessage("commands.help.usage"));
			sender.sendMessage(messages.getMessage("commands.reload.usage"));
			sender.sendMessage(messages.getMessage("commands.version.usage"));
			sender.sendMessage(messages.getMessage("commands.info.usage_other"));
			sender.sendMessage(messages.getMessage("commands.list.usage"));
			sender.sendMessage(messages.getMessage("commands.top.usage"));
			sender.sendMessage(messages.getMessage("commands.give.usage"));
			sender.sendMessage(messages.getMessage("commands.admin.list.usage"));
			sender.sendMessage(messages.getMessage("commands.admin.set.usage"));
			sender.sendMessage(messages.getMessage("commands.admin.add.usage"));
			return;
		}
		final Player player = (Player) sender;
		final String nickname = player.getName();
		
		// The help permission is checked here separately, because passing the earlier gate may
		// rest on a different permission; for players the cooldown has already been added before
		// this check runs.
		if (!(player.hasPermission("destroyrank.help"))){
			player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
		}else {
			if (player.hasPermission("destroyrank.reload")){ player.sendMessage(messages.getMessage("commands.reload.usage")); }
			if (player.hasPermission("destroyrank.version")){ player.sendMessage(messages.getMessage("commands.version.usage")); }
			// Info usage is listed only when a RankPlayer exists, and info.other takes precedence,
			// so at most one info line is sent.
			if (playerrank != null){
				if (player.hasPermission("destroyrank.info.other")){ player.sendMessage(messages.getMessage("commands.info.usage_other")); }
				else if (player.hasPermission("destroyrank.info")){ player.sendMessage(messages.getMessage("commands.info.usage")); }
			}
			if (player.hasPermission("destroyrank.list")){ player.sendMessage(messages.getMessage("commands.list.usage")); }
			if (player.hasPermission("destroyrank.prefix")){ player.sendMessage(messages.getMessage("commands.prefix.usage")); }
			if (player.hasPermission("destroyrank.top")){ player.sendMessage(messages.getMessage("commands.top.usage")); }
			if (player.hasPermission("destroyrank.give")){ player.sendMessage(messages.getMessage("commands.give.usage")); }
			if (player.hasPermission("destroyrank.admin.list")){ player.sendMessage(messages.getMessage("commands.admin.list.usage")); }
			if (player.hasPermission("destroyrank.admin.set")){ player.sendMessage(messages.getMessage("commands.admin.set.usage")); }
			if (player.hasPermission("destroyrank.admin.add")){ player.sendMessage(messages.getMessage("commands.admin.add.usage")); }
		}
	}
	private String getStringCommands(RankPlayer playerrank, CommandSender sender) {
		// Always starts with "help", so the result is never empty and each further name is
		// appended with a leading "|"; for example, a ranked player with only reload and top
		// permissions gets "help|reload|top".
		String cmdList = "help";
		if (!(sender instanceof Player)){
			// Non-players get a fixed list, including an argument hint after info.
			cmdList += "|reload|version|info [\u0438\u0433\u0440\u043e\u043a]|list|top|admin";
		}else {
			final Player player = (Player)sender;
			if (player.hasPermission("destroyrank.reload")){ cmdList += "|reload"; }
			if (player.hasPermission("destroyrank.version")){ cmdList += "|version"; }
			// These five commands appear only for players who have a RankPlayer entry, even when
			// they hold the matching permission.
			if (playerrank != null){
				if (player.hasPermission("destroyrank.info")){ cmdList += "|info"; }
				if (player.hasPermission("destroyrank.list")){ cmdList += "|list"; }
				if (player.hasPermission("destroyrank.prefix")){ cmdList += "|prefix"; }
				if (player.hasPermission("destroyrank.top")){ cmdList += "|top"; }
				if (player.hasPermission("destroyrank.give")){ cmdList += "|give"; }
			}
			// "admin" is listed if the player holds any one of the three admin permissions.
			if (player.hasPermission("destroyrank.admin.list") || player.hasPermission("destroyrank.admin.set") || player.hasPermission("destroyrank.admin.add")){ cmdList += "|admin"; }
		}
		return cmdList;
	}
	private String getStringAdminCommands(CommandSender sender) {
		// Starts empty and adds "|" only when a name already precedes, so holding set and add
		// gives "set|add"; a player with no admin permission gets an empty string.
		String cmdList = "";
		if (!(sender instanceof Player)){
			cmdList += "list|set|add";
		}else {
			final Player player = (Player)sender;
			if (player.hasPermission("destroyrank.admin.list")){ cmdList += (cmdList.isEmpty() ? "" : "|"); cmdList += "list"; }
			if (player.hasPermission("destroyrank.admin.set")){ cmdList += (cmdList.isEmpty() ? "" : "|"); cmdList += "set"; }
			if (player.hasPermission("destroyrank.admin.add")){ cmdList += (cmdList.isEmpty() ? "" : "|"); cmdList += "add"; }
		}
		return cmdList;
	}
}
