/*
 * Handles a permission-gated command that resets, raises or lowers an online player's stored
 * salary. After the permission check it validates the argument shape, resolves the target by name,
 * loads that player's record through SQLManager, changes its salary field and writes the record
 * back, then reports the outcome through configured message keys. A wrong sub-command, a wrong
 * argument count or an amount that is not a number falls back to the help messages; an offline
 * target gets the online message.
 */
package ru.cynono.salary.commands;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.cynono.salary.SQLManager;
import ru.cynono.salary.SalaryPlayer;
import ru.cynono.salary.Utils;

public class SalaryCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		if (!sender.hasPermission("salary.command")) {
			Utils.sendMessage(sender, "messages.permission");
			return true;
		}
		// Only two or three arguments pass here: "remove" uses two and "add" or "take" use three,
		// so "add Steve" with no amount ends in the help branch below.
		if (args.length == 3 || args.length == 2) {
			if (args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("take") || args[0].equalsIgnoreCase("remove")) {
				
			} else {
				Utils.sendMessages(sender, "messages.help");
				return true;
			}
			Player target = Bukkit.getPlayer(args[1]);
			if (target != null && target.isOnline()) {
				
				if (args.length == 2) {
					
					if (args[0].equalsIgnoreCase("remove")) {
						
						try {
							SalaryPlayer salaryPlayer = SQLManager.getPlayer(target.getName());
							
							salaryPlayer.salary = 0;
							
							SQLManager.updatePlayerInfo(salaryPlayer);
						} catch (SQLException e) {
							// A database failure prints the stack trace and returns without
							// sending any confirmation to the sender.
							e.printStackTrace();
							return true;
						}
						
						Utils.sendMessage(sender, "messages.remove", target.getName());
						
					} else {
						Utils.sendMessages(sender, "messages.help");
					}
					
				} else {
					
					int salary;
					
					try {
						
						// Negative amounts still parse, so "take Steve -5" subtracts -5 and raises
						// the salary by 5.
						salary = Integer.parseInt(args[2]);
						
					} catch (NumberFormatException e) {
						Utils.sendMessages(sender, "messages.help");
						return true;
					}
					
					if (args[0].equalsIgnoreCase("add")) {
						
						try {
							SalaryPlayer salaryPlayer = SQLManager.getPlayer(target.getName());
							
							salaryPlayer.salary += salary;
							
							SQLManager.updatePlayerInfo(salaryPlayer);
						} catch (SQLException e) {
							e.printStackTrace();
							return true;
						}
						
						Utils.sendMessage(sender, "messages.add", target.getName(), salary);
						
					} else if (args[0].equalsIgnoreCase("take")) {
						
						try {
							SalaryPlayer salaryPlayer = SQLManager.getPlayer(target.getName());
							
							salaryPlayer.salary -= salary;
							
							SQLManager.updatePlayerInfo(salaryPlayer);
						} catch (SQLException e) {
							e.printStackTrace();
							return true;
						}
						
						Utils.sendMessage(sender, "messages.take", target.getName(), salary);
						
					} else {
						Utils.sendMessages(sender, "messages.help");
					}
				}
				
			} else {
				Utils.sendMessage(sender, "messages.online");
			}
			
		} else {
			Utils.sendMessages(sender, "messages.help");
		}
		
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

}
