package me.anka.ld.cmds;

import me.anka.ld.events.RandomTP;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTeleport implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Только для игроков!");
			return true;
		}
		Player p = (Player) sender;
		// RandomTP.teleporter removes the player again once the teleport is done.
		if (RandomTP.inteleport.contains(p)) {
			p.sendMessage("§e[!] §fВы уже ищете локацию!");
			return true;
		}
		RandomTP.inteleport.add(p);
		RandomTP.teleporter(p);
		return true;
	}
}
