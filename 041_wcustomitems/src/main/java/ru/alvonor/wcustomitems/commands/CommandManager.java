/*
 * Routes the root command to its subcommands. With no arguments it lists the descriptions of the
 * subcommands the sender may use. Otherwise it looks up args[0] by name or alias, checks the
 * permission through Utils.has, and runs the subcommand. It shows the usage text when execute
 * returns false and reports any exception. It always returns true.
 */
package ru.alvonor.wcustomitems.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import ru.alvonor.wcustomitems.tools.Utils;

public class CommandManager implements CommandExecutor, TabCompleter
{
	private List<Sub> commands = new ArrayList<>();
	
	/**
	 * A subcommand whose permission is null is open to every sender.
	 */
	public List<Sub> getAllowedCommands(CommandSender sender)
	{
		List<Sub> commands = new ArrayList<>();
		
		for (Sub sub : this.commands)
		{
			if (sub.permission() != null)
			{
				if (sender.hasPermission(sub.permission()))
				{
					commands.add(sub);
				}
			} else {
				commands.add(sub);
			}
		}
		
		return commands;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
        if (args.length == 1)
        {
        	// Lists all subcommand names at the first argument, without checking permission.
        	return commands.stream().map(k -> k.name()).collect(Collectors.toList());
        } 
        else if (args.length >= 2)
        {
        	// From the second argument on, the matching subcommand completes, receiving the full
        	// args including its own name.
        	Sub sub = getCommand(args[0]);
        	if (sub != null)
        		return sub.tab(sender, args);
        }
        
        return null;
	}
	
	public Sub getCommand(String cmd)
	{
		// The name is checked before aliases, ignoring case, and the first registered match wins.
		for (Sub sub : commands)
		{
			if (sub.name().equalsIgnoreCase(cmd))
			{
				return sub;
			}
			
			if (sub.aliases() != null) {
				for (String ali : sub.aliases()) {
					if (ali.equalsIgnoreCase(cmd)) {
						return sub;
					}
				}
			}
 		}
		
		return null;
	}
	
	/**
	 * Registration order sets both the help listing order and the lookup order.
	 */
	public CommandManager()
	{
		commands.add(new CommandGive());
		commands.add(new CommandReload());
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if (args.length == 0)
		{
			if (this.getAllowedCommands(sender).isEmpty()) {
				Utils.sendMessage(sender, Utils.getMessage("allowedempty"));
			}
			else {
				this.getAllowedCommands(sender).forEach(k -> Utils.sendMessage(sender, k.description()));
			}
			return true;
		}
		
		Sub sub = getCommand(args[0]);
		if (sub == null)
		{
			Utils.sendMessage(sender, Utils.getMessage("unknown"));
			return true;
		}
		
		// Returning true here stops Bukkit from printing the command's usage line.
		if (!Utils.has(sender, sub.permission())) return true;
				
		try {
			// Если она вернет false, то сумаем что он неправильно написал команду, поэтому покажем помощь.
			if (!sub.execute(sender, args)) {
				Utils.sendMessage(sender, sub.description());
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.sendMessage(sender, "An error occurred while executing this command. See the console for details.");
		}
		
		return true;
	}

}
