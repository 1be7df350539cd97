/*
 * Teleports a player to one of their own holograms, looked up by name through the
 * HologramManager's per-player UserHologram record.
 */
package ru.dalvovio.df.commands;

import com.gmail.filoghost.holograms.api.Hologram;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;

/**
 * Команда для телепортации к голограмме
 *
*/
public class TeleportCommand implements SubCommand {
	
	private DestroyFunction plugin;
	private HologramManager hologramManager;
	
	public TeleportCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String command, String[] subCommands, String... args) {
		// The hologram name is the first extra word; without it only the usage hint is shown.
		if (subCommands.length == 0) {
			Sender.playerMessage(player, "&eИспользование: &a/holo tp имя");
			return false;
		}
		if (subCommands.length >= 1) {
			UserHologram user = hologramManager.getUser(player);
			String holoName = subCommands[0];
			// Checks run in order: no holograms at all, then no hologram with that name, each with
			// its own message and a false result.
			if (!user.hasHolograms()) {
				Sender.playerMessage(player, "&cУ вас нет созданных голограмм.");
				return false;
			}
			if (!user.hasHologramName(holoName)) {
				Sender.playerMessage(player, "&cУ вас нет голограммы с таким именем.");
				return false;
			}
			Hologram hologram = user.getHologrm(holoName);
			// The player is moved to the hologram's current location, and true is returned after a
			// successful teleport.
			player.teleport(hologram.getLocation());
			Sender.playerMessage(player, "&eВы были телепортированы к голограме: &f" + holoName);
		}
		return true;
	}

}
