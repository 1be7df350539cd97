/*
 * Carries out permanent bans. After checking the command's permission, it resolves the target
 * either as an online player or, through Essentials, as a known offline user. It refuses
 * self-bans, already-banned names and exempt targets, unless the admin name equals DEFAULT_ADMIN
 * as it does for non-player senders. An online target is kicked with the victim message, the ban
 * is stored under the lower-cased name with expiry 0, and a notice goes to the console and to
 * players holding essentials.ban.notify.
 */
package com.dradetor.ultrabans.commands;

import com.earth2me.essentials.User;
import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.ConsoleLogger;
import com.dradetor.ultrabans.util.Formatting;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Ban implements CommandExecutor {
	private final Ultrabans instance;
	
	public Ban(Ultrabans instance) {
		this.instance = instance;
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, final String[] args) {
		// The required permission comes from the command's declaration, so every alias handled
		// here checks its own node.
		if (sender.hasPermission(command.getPermission())) {
			final FileConfiguration config = instance.getConfig();
			if(args.length >= 1){
				final String admin = (sender instanceof Player) ? sender.getName() : Ultrabans.DEFAULT_ADMIN;
				// Every word after the target name forms the reason; a bare name gives
				// DEFAULT_REASON.
				final String reason = (args.length > 1) ? Formatting.combineSplit(1, args, " ") : Ultrabans.DEFAULT_REASON;
				final String nick;
							
				if(instance.getServer().getPlayerExact(args[0]) != null) {
					Player victim = instance.getServer().getPlayerExact(args[0]);
					nick = victim.getName();
					boolean exempt = victim.hasPermission("essentials.ban.exempt");
			
					// Compared case-insensitively so a player cannot ban their own account by
					// typing it in other letter case.
					if(nick.equalsIgnoreCase(admin)){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.emo", "&4Вы не можете забанить сами себя!")));
						return true;
					}
			
					if(exempt && !admin.equalsIgnoreCase(Ultrabans.DEFAULT_ADMIN)){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.denied", "&4Вы не можете забанить этого игрока!")));
						return true;
					}
					if (victim.isOnline())
						victim.kickPlayer(ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.msg-to-victim", "&6Вы забанены игроком &7%admin%&6. Причина: &7%reason%&6!").replace("%admin%", admin).replace("%reason%",reason)));
				} else {
					// Without Essentials this is null, so offline names always fall to the
					// not-found branch.
					final User offlineVictim = (instance.getEssentials() != null) ? instance.getEssentials().getOfflineUser(args[0]) : null;
					if(offlineVictim != null){
						// The name comes from the server's offline record, so nick may differ in
						// letter case from what was typed.
						nick = instance.getServer().getOfflinePlayer(args[0]).getName();
							
						if(!sender.hasPermission("essentials.ban.offline")) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.no-offline", "&4Вы не можете банить игроков оффлайн!")));
							return true;
						}
							
						// Offline exemption is only found through PermissionsEx, where an
						// essentials.ban.exempt entry in the user's list, matched
						// case-insensitively, counts.
						boolean exempt = false;
						if(instance.getPermissionsEx() != null){
							List<String> listPerm = PermissionsEx.getUser(nick).getPermissions(null);
							for(String perm : listPerm){
								if(perm.equalsIgnoreCase("essentials.ban.exempt")){
									exempt = true;
									break;
								}
							}
						}
						if(exempt && !admin.equalsIgnoreCase(Ultrabans.DEFAULT_ADMIN)){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.denied", "&4Вы не можете забанить этого игрока!")));
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.no-exist", "&4Игрок &c%victim%&4 не найден!").replace("%victim%", args[0])));
						return true;
					}
				}
				// Names are stored lower-cased, so both this check and addBan use the lower-cased
				// nick.
				if(instance.getUBDatabase().isBan(nick.toLowerCase())) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.failed", "&4Игрок &7%victim%&4 уже забанен!").replaceAll("%victim%", nick)));
					return true;
				}

				// Player data is deleted before the ban is recorded.
				if(config.getBoolean("clean-on-ban"))
					Formatting.deletePlyrdat(nick);
			
				// The async task only schedules a main-thread task, so addBan runs on a later tick
				// and the broadcast below goes out before the row is written.
				instance.getServer().getScheduler().runTaskAsynchronously(instance, new Runnable(){
	    			  public void run() {
	    				  instance.getServer().getScheduler().scheduleSyncDelayedTask(instance, new Runnable(){
							public void run() {
								instance.getUBDatabase().addBan(nick.toLowerCase(), reason, admin, 0L);
							}
	    				  });
	    			  }		
				});
									
				// Each placeholder is replaced once in turn; ChatColor.stripColor removes the
				// colours for the console copy.
				String msg = ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.msg-to-broadcast", "&7%victim%&6 забанен игроком &7%admin%&6. Причина: &7%reason%&6!").replace("%admin%", admin).replace("%reason%",reason).replace("%victim%",nick));
				ConsoleLogger.logInfo(ChatColor.stripColor(msg));
				for(Player pl: instance.getServer().getOnlinePlayers()){
					if(pl.hasPermission("essentials.ban.notify"))
						pl.sendMessage(msg);
				}
				return true;
			}
			// Reached when no target name was given.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.syntax.error", "&4Неверный синтаксис!")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.syntax.usage", "&cИспользование: &d") + command.getUsage()));
		} else {
			sender.sendMessage(Ultrabans.DEFAULT_DENY_MESSAGE);
		}
		// Always returns true, so Bukkit never prints the usage text itself; usage is sent
		// explicitly above.
		return true;
	}
}
