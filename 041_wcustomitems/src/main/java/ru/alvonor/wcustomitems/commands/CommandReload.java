/*
 * Reload subcommand, also reachable as rl. It asks the custom item manager to reload and then
 * confirms to the sender. It ignores arguments and offers no tab completion.
 */
package ru.alvonor.wcustomitems.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

import ru.alvonor.wcustomitems.CustomItemPlugin;
import ru.alvonor.wcustomitems.tools.Utils;

public class CommandReload extends Sub
{

	@Override
	public String description()
	{
		return Utils.getMessage("reload.usage");
	}

	@Override
	public String[] aliases()
	{
		return new String[] {"rl"};
	}

	@Override
	public String permission()
	{
		return "wcustomitems.reload";
	}

	@Override
	public boolean execute(CommandSender sender, String[] args)
	{
		CustomItemPlugin.getInstance().getCustomItemManager().reloadSystem();
		Utils.sendMessage(sender, Utils.getMessage("reload.reloaded"));
		// Always true, so the usage text is never shown for this subcommand.
		return true;
	}

	@Override
	public String name()
	{
		return "reload";
	}

	@Override
	public List<String> tab(CommandSender sender, String[] args)
	{
		return null;
	}

}
