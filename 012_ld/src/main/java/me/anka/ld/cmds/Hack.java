/*
 * Redeems a one-time code from the pins file: the code must have a command under
 * "keys.<code>.command", and the player's name is added to the "used keys.<code>" list, which is
 * capped by "keys.<code>.max". The usage is recorded and saved before the title is shown and the
 * command is run from the console, so an allowed redemption is always counted.
 */
package me.anka.ld.cmds;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.anka.ld.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Hack implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Только для игроков!");
			return true;
		}
		Player p = (Player) sender; 
		if (args.length == 1) {
			String command = Main.p.getPins().getString("keys." + args[0] + ".command");
			if (command == null) {
				p.sendMessage("§e[!] §fТакой код не найден!");
				return true;
			}
			// A missing list comes back empty, so the first redeemer sees a size of 0.
			List<String> usages = Main.p.getPins().getStringList("used keys." + args[0]);
			if (usages.contains(p.getName())) {
				p.sendMessage("§e[!] §fВы уже использовали этот код!");
				return true;
			}
			// A usage count at or above max blocks; a missing max reads as 0, so that key is
			// blocked as well.
			if (usages.size() >= getMax(args)) {
				p.sendMessage("§e[!] §fКод использован максимальное количество раз!");
				return true;	
			}
			usages.add(p.getName());
			Main.p.getPins().set("used keys." + args[0], usages);
			try {
				// If saving fails, only the stack trace is printed; the in-memory record stays and
				// the command still runs.
				Main.p.getPins().save(new File(Main.p.getDataFolder(), "pins.yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			String title = Main.p.getPins().getString("keys." + args[0] + ".title", "");
			String sub = Main.p.getPins().getString("keys." + args[0] + ".sub", "");
			p.sendMessage("§e[!] §fКод успешно активирован!");
			// Config text uses "&" for colour codes, and "{pin}" becomes the entered code.
			p.sendTitle(title.replace("&", "§").replace("{pin}", args[0]), sub.replace("&", "§").replace("{pin}", args[0]));
			// The command runs as the console, so the player's own permissions don't matter; "give
			// {player} diamond 1" for Steve becomes "give Steve diamond 1".
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", p.getName()).replace("&", "§"));
			return true;
		}
		p.sendMessage("§e[!] §fИспользование: §6/pin код");
		return true;
	}
	
	/**
	 * A missing max path reads as 0.
	 */
	int getMax(String[] args) {
		return Main.p.getPins().getInt("keys." + args[0] + ".max");
	}

}
