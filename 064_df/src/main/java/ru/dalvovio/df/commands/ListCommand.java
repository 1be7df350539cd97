/*
 * Replies with the calling player's hologram names, numbered from 1 in the iteration order of the
 * map returned by getHolograms. Any extra argument, or a player with no holograms, gets an error
 * message and false, so the dispatcher starts no cooldown.
 */
package ru.dalvovio.df.commands;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;

public class ListCommand implements SubCommand {

	private DestroyFunction plugin;
	private HologramManager hologramManager;

	public ListCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String subCommand, String[] args, String... checks) {
		if (args.length > 0) {
			Sender.playerMessage(player, "&eИспользование: &a/holo list");
			return false;
		}

		UserHologram user = hologramManager.getUser(player);

		if (!user.hasHolograms()) {
			Sender.playerMessage(player, "&cУ вас нет созданных голограмм.");
			return false;
		} else {
			Sender.playerMessage(player, "&eВаши голограммы: ");
			int i = 1;
			// The counter only labels the lines. With names "a" and "b" the output is "1) a" then
			// "2) b", in whatever order keySet yields.
			for (String holoName : user.getHolograms().keySet()) {
				Sender.playerMessage(player, "&f" + i + ") &2" + holoName);
				i++;
			}
		}

		return true;
	}

}
