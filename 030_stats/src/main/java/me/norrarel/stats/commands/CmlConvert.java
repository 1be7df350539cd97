/*
 * Sets a player's like count from a command. It checks, in order, permission, argument count, that
 * the player exists, and that the count parses as a non-negative int. It replies with an error and
 * stops at the first failed check. On success the stored count is replaced and no reply is sent.
 */
package me.norrarel.stats.commands;

import me.norrarel.stats.Stats;
import me.norrarel.stats.playerstats.PlayerStat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmlConvert implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!sender.hasPermission("stats.stat.likeset")) {
			sender.sendMessage("§4У вас не хватает прав для этой команды!");
			return true;
		}
		
		if (args.length < 2) {
			sender.sendMessage("§4Неправильно набрана команда!");
			sender.sendMessage("§cИспользование: §d/likeset <игрок> <кол-во лайков>!");
			return true;
		}
		
		PlayerStat player_stat = Stats.stats_players.get(args[0].toLowerCase());
		
		if (player_stat == null) {
			sender.sendMessage("§4Такой игрок не найден!");
			return true;
		}
		
		int likes;
		
		try {
			likes = Integer.parseInt(args[1]);
		} catch(NumberFormatException e) {
			sender.sendMessage("§4Количество лайков должно быть целым положительным числом!");
			return true;
		}
		
		// parseInt accepts a sign, so "-3" passes parsing and is rejected here, while "abc"
		// already failed above.
		if (likes < 0) {
			sender.sendMessage("§4Количество лайков должно быть целым положительным числом!");
			return true;
		}
		
		player_stat.setLikeCount(likes);
		
		return true;
	}

}
