package ru.alvonor.wcustomitems.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Base for "/<plugin> <name>" subcommands; args[0] is the subcommand name itself.
 */
public abstract class Sub
{

	/**
	 * Permission for command
	 * @return permission
	 */
	public abstract String permission();
	
	/**
	 * Name of command
	 * @return name of command
	 */
	public abstract String name();

	
	/**
	 * Function when cmd executed
	 * @param sender - sender
	 * @param args - args command
	 * @return boolean
	 */
	public abstract boolean execute(CommandSender sender, String[] args);

	
	/**
	 * TabCompleter
	 * @param sender
	 * @param args
	 * @return List<String> - list tab completer
	 */
	public abstract List<String> tab(CommandSender sender, String[] args);
	
	/**
	 * Description
	 * @return sring description
	 */
	public abstract String description();
	
	/**
	 * 
	 * @return String[] aliases
	 */
	public abstract String[] aliases();
}
