/*
 * Runs the plugin command. A player sender is passed to Utils.execute with Armor.НЕТ, Currency.НЕТ
 * and the action "open:main"; any other sender gets nothing.
 */
package ru.cynono.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.cynono.inventory.impl.type.Armor;
import ru.cynono.inventory.impl.type.Currency;
import ru.cynono.utils.Utils;

public class CEffect implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
		if (commandSender instanceof Player) {
			Player p = (Player) commandSender;

			Utils.execute(p, Armor.НЕТ, Currency.НЕТ, "open:main");
		}
		// Returning true means Bukkit never prints the command's usage text, even for senders that
		// are not players.
		return true;
	}
}
