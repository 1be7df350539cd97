/*
 * Moves one of the player's own holograms, chosen by name, to the player's current position.
 * Checks run in this order: usage, any holograms at all, the name exists, then region ownership
 * when the manager's region-only setting is on. Only if all pass is the hologram teleported,
 * updated and the player's holograms saved to config.
 */
package ru.dalvovio.df.commands;

import com.gmail.filoghost.holograms.api.Hologram;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.common.WGWECommon;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.LocationUtils;
import ru.dalvovio.df.utils.Sender;

public class MoveCommand implements SubCommand {

	private DestroyFunction plugin;
	private HologramManager hologramManager;
	private WGWECommon wgweCommon;

	public MoveCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.wgweCommon = plugin.getWgweCommon();
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String subCommand, String[] args, String... checks) {
		// Only args[0] is read as the name; any further arguments are ignored.
		if (args.length == 0 || args.length < 1) {
			Sender.playerMessage(player, "&eИспользование: &a/holo move имя");
			return false;
		}

		UserHologram user = hologramManager.getUser(player);
		String holoName = args[0];

		if (!user.hasHolograms()) {
			Sender.playerMessage(player, "&cУ вас нет созданных голограмм.");
			return false;
		}

		if (!user.hasHologramName(holoName)) {
			Sender.playerMessage(player, "&cУ вас нет голограммы с таким именем.");
			return false;
		}

		// The region check uses the player's current location, which is also where the hologram
		// will be placed, so it is only checked when the region-only setting is on.
		if (hologramManager.isOnlyRegion() && !wgweCommon.hasRegion(player, player.getLocation())) {
			Sender.playerMessage(player, "&cГолограму можно перемещать только по своим регионам");
			return false;
		}

		Hologram hologram = user.getHologrm(holoName);

		// The target is built from the player's location by LocationUtils. Saving comes after the
		// teleport and update, so the stored data is written once the hologram has moved.
		hologram.teleport(LocationUtils.createLocation(player.getLocation()));
		hologram.update();
		hologramManager.saveUserHologramToConfig(player);
		Sender.playerMessage(player, "&eВы телепортировали голограму &f" + holoName + " &eк себе.");
		return true;
	}

}
