/*
 * Lets an operator turn off holograms server-wide. It deletes all holograms through the manager,
 * empties the manager's user registry, then marks holograms disabled, a state
 * DeleteUserHologramsCommand checks through isEnabledHolograms.
 */
package ru.dalvovio.df.commands;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;

public class DisableHoloCommand implements SubCommand{
	private DestroyFunction plugin;
	private HologramManager hologramManager;
	
	public DisableHoloCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String command, String[] subCommands, String... args) {
		if (!player.isOp()) {
			Sender.playerMessage(player, "&4Эта команда доступна только ОП.");
			return false;
		}
		
		// A second run is refused, so the clearing steps below only happen while holograms are
		// enabled.
		if (!hologramManager.isEnabledHolograms()) {
			Sender.playerMessage(player, "&4Все голограммы и так отключены.");
			return false;
		}
		
		hologramManager.deleteAllHolograms();
		hologramManager.getUsers().clear();
		hologramManager.disableHolograms();
		
		Sender.playerMessage(player, "&eВы отключили все голограммы на сервере.");
		return true;
	}

}
