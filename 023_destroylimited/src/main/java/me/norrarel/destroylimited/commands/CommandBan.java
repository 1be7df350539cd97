/*
 * Handles a moderator's timed ban command. It checks the target, records a Ban in the plugin's
 * bans map, counts the ban against the moderator, schedules its expiry, kicks the victim and
 * notifies staff. Only non-op players holding the moderator permission get past the gate; everyone
 * else, including the console, gets no reply. The one-argument and multi-argument branches run the
 * same steps and differ only in the reason text and the broadcast message.
 */
package me.norrarel.destroylimited.commands;

import me.norrarel.destroylimited.Ban;
import me.norrarel.destroylimited.BanTask;
import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroylimited.config.Config;
import me.norrarel.destroycore.libs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBan implements CommandExecutor
{

	private final DestroyLimited plugin;
	
	public CommandBan(DestroyLimited plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args)
	{
		// Non-player senders are ignored; returning true stops Bukkit from printing the usage
		// text.
		if(!(sender instanceof Player)) return true;
		Player admin = (Player)sender;
		String admin_name = admin.getName();
		Messages messages = plugin.messages;
		Config config = plugin.config;
		// Ops are left out of this branch, so an op falls straight through to the final return
		// with nothing done.
		if(!admin.isOp() && admin.hasPermission("ultrabanslite.moder"))
		{
			// The limit is checked before the arguments are read, so a moderator whose count is at
			// banCount or above is blocked. Example: banCount 3 and a count of 3 is refused.
			if(plugin.ban_count.containsKey(admin_name.toLowerCase()) && plugin.ban_count.get(admin_name.toLowerCase()) >= config.banCount)
			{
				messages.sendMsg(admin, messages.getMessage("messages.commands.ban.ban_count_limit"), true);
				return true;
			}
			switch(args.length)
			{
				case 0:
					messages.sendMsg(admin, messages.getMessage("messages.commands.ban.syntax_error"), true);
					break;
				case 1:
					// Bukkit.getPlayer looks only at online players, so an offline name reports
					// player_not_exist.
					Player victim = Bukkit.getPlayer(args[0]);
					if(victim == null)
					{
						messages.sendMsg(admin, messages.getMessage("messages.player_not_exist").replace("{PLAYER}", args[0]), true);
						return true;
					}
					String victim_name = victim.getName();
					if(victim_name.equalsIgnoreCase(admin_name))
					{
						messages.sendMsg(admin, messages.getMessage("messages.error_ban_self"), true);
						return true;
					}
					// Victims with the exempt permission or op status cannot be banned.
					if(!victim.hasPermission("essentials.ban.exempt") && !victim.isOp())
					{
						int time = config.banTime;
						Ban ban_pl = new Ban(victim_name, admin_name, messages.getMessage("messages.default_ban_reason"), time);
						plugin.bans.put(victim_name.toLowerCase(), ban_pl);
						// Increments the moderator's count, starting at 1 for a first ban; nothing
						// in this command lowers it.
						if(plugin.ban_count.containsKey(admin_name.toLowerCase()))
						{
							int i = plugin.ban_count.get(admin_name.toLowerCase());
							plugin.ban_count.put(admin_name.toLowerCase(), i+1);
						}
						else plugin.ban_count.put(admin_name.toLowerCase(), 1);
						messages.sendMsg(admin, messages.getMessage("messages.commands.ban.player_ban").replace("{VICTIM}", victim_name), true);
						// banTime is in seconds and the scheduler counts 20 ticks per second, so
						// 600 seconds becomes 12000 ticks before BanTask removes the entry.
						plugin.scheduler.runTaskLaterAsynchronously(plugin, new BanTask(plugin, victim_name), (config.banTime)*20);
						// {TIME} is whole minutes by integer division: a banTime of 90 shows 1.
						String NOTIFY = messages.getMessage("messages.ban_notify").replace("{ADMIN}", admin_name).replace("{REASON}", messages.getMessage("messages.default_ban_reason")).replace("{TIME}", String.valueOf(plugin.config.banTime/60));
						victim.kickPlayer(NOTIFY);
						for(Player pl:Bukkit.getOnlinePlayers()) if(pl.hasPermission("essentials.ban.notify")) messages.sendMsg(pl, messages.getMessage("messages.commands.ban.ban_no_reason_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", victim_name), true);
						return true;
					}
					else messages.sendMsg(admin, messages.getMessage("messages.error_ban_player"), true);
					break;
				default:
					victim = Bukkit.getPlayer(args[0]);
					if(victim == null)
					{
						messages.sendMsg(admin, messages.getMessage("messages.player_not_exist").replace("{PLAYER}", args[0]), true);
						return true;
					}
					victim_name = victim.getName();
					if(victim_name.equalsIgnoreCase(admin_name))
					{
						messages.sendMsg(admin, messages.getMessage("messages.error_ban_self"), true);
						return true;
					}
					if(!victim.hasPermission("essentials.ban.exempt") && !victim.isOp())
					{
						String reason = "";
						// Joins every word after the name, each followed by a space: "spam flood"
						// becomes "spam flood ".
						for(int j=1;j<args.length;j++) reason += args[j] + " ";
						int time = config.banTime;
						Ban ban_pl = new Ban(victim_name, admin_name, reason, time);
						plugin.bans.put(victim_name.toLowerCase(), ban_pl);
						if(plugin.ban_count.containsKey(admin_name.toLowerCase()))
						{
							int j = plugin.ban_count.get(admin_name.toLowerCase());
							plugin.ban_count.put(admin_name.toLowerCase(), j+1);
						}
						else plugin.ban_count.put(admin_name.toLowerCase(), 1);
						messages.sendMsg(admin, messages.getMessage("messages.commands.ban.player_ban").replace("{VICTIM}", victim_name), true);
						plugin.scheduler.runTaskLaterAsynchronously(plugin, new BanTask(plugin, victim_name), (config.banTime)*20);
						String NOTIFY = messages.getMessage("messages.ban_notify").replace("{ADMIN}", admin_name).replace("{REASON}", reason).replace("{TIME}", String.valueOf(config.banTime/60));
						victim.kickPlayer(NOTIFY);
						for(Player pl:Bukkit.getOnlinePlayers()) if(pl.hasPermission("essentials.ban.notify")) messages.sendMsg(pl, messages.getMessage("messages.commands.ban.ban_with_reason_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", victim_name).replace("{REASON}", reason), true);
						return true;
					}
					else messages.sendMsg(admin, messages.getMessage("messages.error_ban_player"), true);
					break;
			}
		}
		return true;
	}
	
}
