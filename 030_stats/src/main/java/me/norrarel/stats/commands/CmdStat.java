/*
 * Shows another player's statistics on command: only a player holding stats.stat.other may use it,
 * naming the target as the first argument. The name is matched case-insensitively against the
 * loaded stats and passed unchanged to Utils.getStatInfo.
 */
package me.norrarel.stats.commands;

import me.norrarel.stats.Stats;
import me.norrarel.stats.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdStat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {		
		if (sender instanceof Player) {
			// ТОЛЬКО ИГРОК
			Player player = (Player) sender;
			if (player.hasPermission("stats.stat.other")) {
				if (args.length > 0) {
					String nick = args[0];
					// The lookup lowercases the nick, so "Steve" finds key "steve"; extra
					// arguments are ignored.
					if (Stats.stats_players.containsKey(nick.toLowerCase()))
						Utils.getStatInfo(player, nick);
					else
						player.sendMessage("§4Игрок §c" + nick + " §4не найден!");
				} else {
					player.sendMessage("§4Необходимо указать ник игрока!");
				}
			} else {
				player.sendMessage("§4У Вас нет разрешения для получения чужой статистики!");
			}
		} else {
			// КОНСОЛЬ
			sender.sendMessage("Эту команду нельзя выполнить из консоли!");
		}
		return true;
	}

}
