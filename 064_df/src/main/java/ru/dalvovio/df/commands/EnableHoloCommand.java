/*
 * Lets an operator switch holograms back on for the whole server, but only when they are currently
 * off and the reloaded user data holds at least one entry; every refusal sends the player a
 * message and returns false.
 */
package ru.dalvovio.df.commands;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;

public class EnableHoloCommand implements SubCommand {

	private DestroyFunction plugin;
	private HologramManager hologramManager;

	public EnableHoloCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String subCommand, String[] args, String... checks) {
		if (!player.isOp()) {
			Sender.playerMessage(player, "&4Эта команда доступна только ОП.");
			return false;
		}

		if (hologramManager.isEnabledHolograms()) {
			Sender.playerMessage(player, "&4Все голограммы и так включены.");
			return false;
		}

		// Users are reloaded before the size check because that check reads getUsers(); if none
		// load, the method returns before enableHolograms runs, so holograms stay off.
		hologramManager.loadUsers();
		
		if (hologramManager.getUsers().size() == 0) {
			Sender.playerMessage(player, "&4На сервере ещё не создали ни одной голограммы.");
			return false;
		}
		
		hologramManager.enableHolograms();

		Sender.playerMessage(player, "&eВы включили голограммы на сервере.");

		return true;
	}

}
