package me.anka.ld.cmds;

import me.anka.ld.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Только для игроков!");
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("ld.tp")) {
			p.sendMessage(Config.nopermtp);
			return true;
		}
		if (args.length == 0) {
			p.sendMessage("§e[!] §fУкажите игрока!");
			return true;
		}
		Player t = Bukkit.getServer().getPlayer(args[0]);
		if (t == null) {
			p.sendMessage("§e[!] §fИгрок с таким ником не найден!");
			return true;
		}
		p.teleport(t);
		p.sendMessage("§e[!] §fВы телепортировались к игроку §6" + t.getName() + "§f!");
		return true;
	}
}
