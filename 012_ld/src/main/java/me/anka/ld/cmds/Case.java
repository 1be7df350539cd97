package me.anka.ld.cmds;

import me.anka.ld.Main;
import me.anka.ld.cases.InventoryCreate;
import me.anka.ld.utils.Config;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /testcase spins a test crate; the item in the middle slot when it stops is the prize.
 */
public class Case implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Только для игроков!");
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("ld.case")) {
			p.sendMessage(Config.nopermcase);
			return true;
		}
		ItemStack[] contents = {
				new ItemStack(Material.DIAMOND), new ItemStack(Material.IRON_INGOT, 16),
				new ItemStack(Material.GOLD_INGOT, 8), new ItemStack(Material.GOLDEN_APPLE, 4),
				new ItemStack(Material.COAL, 32) };
		new InventoryCreate(9, contents, "§6Кейс", Main.p).spin(3, p);
		return true;
	}
}
