/*
 * Lets an operator wipe every hologram belonging to another player named in the argument. It
 * requires holograms to be enabled server-wide and at least one registered user. It deletes each
 * of the target's holograms from the world, empties the target's hologram and line collections,
 * and saves the target's data by name.
 */
package ru.dalvovio.df.commands;

import com.gmail.filoghost.holograms.api.Hologram;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;

public class DeleteUserHologramsCommand implements SubCommand {
	private DestroyFunction plugin;
	private HologramManager hologramManager;
	
	public DeleteUserHologramsCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String command, String[] subCommands, String... args) {
		if (!player.isOp()) {
			Sender.playerMessage(player, "&4Эта команда доступна только ОП.");
			return false;
		}
		
		if (subCommands.length == 0 || subCommands.length > 1) {
			Sender.playerMessage(player, "&eИспользование: &a/holo kick ник");
			return false;
		}
		
		if (!hologramManager.isEnabledHolograms()) {
			Sender.playerMessage(player, "&4На сервере отключены все голограммы, для начала включите их.");
			return false;
		}
		
		if (hologramManager.getUsers().size() == 0) {
			Sender.playerMessage(player, "&4На сервере ещё не создали ни одной голограммы.");
			return false;
		}
		
		String kickPlayerName = subCommands[0];
		
		UserHologram kickUser = hologramManager.getUser(kickPlayerName);
		
		if (!kickUser.hasHolograms()) {
			Sender.playerMessage(player, "&4У этого игрока нет голограм.");
			return false;
		}
		
		// Each hologram is deleted in the world first; the collections are cleared only
		// afterwards, so the loop never iterates a map that is being emptied.
		for (Hologram holo : kickUser.getHolograms().values()) {
			holo.delete();
		}
		
		kickUser.getHolograms().clear();
		kickUser.getAllLines().clear();
		// Saving uses the String overload of saveUserHologramToConfig, matching the name-based
		// lookup above.
		hologramManager.saveUserHologramToConfig(kickPlayerName);
		
		Sender.playerMessage(player, "&eВы удалили все голограммы игроку: "+"&f"+kickPlayerName);
		
		return true;
	}

}
