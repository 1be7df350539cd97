package me.cyrelia.abilities.command;

import me.cyrelia.abilities.Helper;
import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.gui.GUIAbilities;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /notexabilities opens the abilities menu for the player who types it.
 */
public class NotexAbilitiesCommand implements CommandExecutor {

	private final NotexAbilitiesPlugin plugin;

	public NotexAbilitiesCommand(NotexAbilitiesPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Helper.colorize("&6&lСПОСОБНОСТИ \u00A77\u25BB &fКоманду можно выполнять только от имени игрока."));
			return true;
		}
		new GUIAbilities(plugin, (Player) sender);
		return true;
	}
}
