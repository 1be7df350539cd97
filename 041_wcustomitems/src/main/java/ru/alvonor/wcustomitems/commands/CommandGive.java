/*
 * Handles the give subcommand. args[0] is the subcommand itself, args[1] the target player's name
 * and args[2] the custom item name. It reports a missing player or item to the sender, then gives
 * the item and tells both sides.
 */
package ru.alvonor.wcustomitems.commands;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.CustomItem;
import ru.alvonor.wcustomitems.CustomItemPlugin;
import ru.alvonor.wcustomitems.tools.Utils;

public class CommandGive extends Sub
{

	@Override
	public String name()
	{
		return "give";
	}

	@Override
	public List<String> tab(CommandSender sender, String[] args)
	{
		// Offers the names of all loaded custom items at the third argument. It returns null
		// everywhere else, which lets Bukkit fall back to its default completion.
		return args.length == 3 ? Utils.filter(CustomItemPlugin.getInstance().getCustomItemManager().getItems().stream().map(k -> k.getName()).collect(Collectors.toList()), args) : null;
	}

	@Override
	public String[] aliases()
	{
		return null;
	}

	@Override
	public boolean execute(CommandSender sender, String[] args)
	{
		// Returning false makes the manager show the usage text.
		if (args.length < 3) {
			return false;
		}
		
		// Bukkit.getPlayer only finds online players, so an offline name gets the not-found
		// message.
		Player target = Bukkit.getPlayer(args[1]);
		if (target == null)
		{
			Utils.sendMessage(sender, Utils.getMessage("player-notfound"));
			return true;
		}
		
		CustomItem item = CustomItemPlugin.getInstance().getCustomItemManager().getItem(args[2]);
		
		if (item == null)
		{
			Utils.sendMessage(sender, Utils.getMessage("give.notfound"));
			return true;
		}
		
		// Messages are sent before the item is added; any leftover that does not fit in a full
		// inventory is dropped at the player's location.
		Utils.sendMessage(sender, Utils.getMessage("give.gived").replace("%type%", item.getType().name()));
		// %type% is filled with the item's material name in both messages.
		Utils.sendMessage(target, Utils.getMessage("give.player-gived").replace("%type%", item.getType().name()));
		for (ItemStack left : target.getInventory().addItem(new ItemStack[] {item.getItem()}).values()) {
			target.getWorld().dropItemNaturally(target.getLocation(), left);
		}
		return true;
	}

	@Override
	public String permission()
	{
		return "wcustomitems.give";
	}
	
	@Override
	public String description()
	{
		return Utils.getMessage("give.usage");
	}

}
