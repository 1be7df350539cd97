/*
 * Deletes one named hologram of the calling player. After checking that exactly one name was given
 * and that the player owns it, the world hologram is removed through HologramUtils and the name is
 * dropped from the player's record. The record is then saved.
 */
package ru.dalvovio.df.commands;

import com.gmail.filoghost.holograms.api.Hologram;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.HologramUtils;
import ru.dalvovio.df.utils.Sender;

public class DeleteCommand implements SubCommand {
	private DestroyFunction plugin;
	private HologramManager hologramManager;
	
	public DeleteCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String command, String[] subCommands, String... args) {
		if (subCommands.length == 0 || subCommands.length > 1) {
			Sender.playerMessage(player, "&eИспользование: &a/holo delete имя");
			return false;
		}
		
		UserHologram user = hologramManager.getUser(player);
		
		if (!user.hasHolograms()) {
			Sender.playerMessage(player, "&cУ вас нет созданных голограмм.");
			return false;
		}
		
		String holoName = subCommands[0];
		
		if (!user.hasHologramName(holoName)) {
			Sender.playerMessage(player, "&cУ вас нет голограммы с таким именем.");
			return false;
		}
		
		// The hologram object is fetched by name before removeHologram drops that name, because
		// deleteHologram needs the object itself.
		Hologram hologram = user.getHologrm(holoName);
		HologramUtils.deleteHologram(plugin, hologram);
		user.removeHologram(holoName);
		hologramManager.saveUserHologramToConfig(player);
		
		Sender.playerMessage(player, "&eВы удалили голограмму: "+"&f"+holoName);
		
		return true;
	}

}
