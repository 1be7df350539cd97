/*
 * Handles hologram creation. The single name argument is checked against the per-player hologram
 * limit, existing names, a length of 3 to 15, an all-digit test, colour codes and
 * StringUtils.isValidName, and optionally against region ownership. On success a hologram is
 * placed two blocks above the player with a removal hint as its first line. It is then registered
 * with the player and the manager, and saved.
 */
package ru.dalvovio.df.commands;

import com.gmail.filoghost.holograms.api.Hologram;
import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.common.WGWECommon;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;
import ru.dalvovio.df.utils.StringUtils;

public class CreateCommand implements SubCommand {
	private DestroyFunction plugin;
	private HologramManager hologramManager;
	private WGWECommon wgweCommon;
	
	public CreateCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.wgweCommon = plugin.getWgweCommon();
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String command, String[] subCommands, String... args) {
		if (subCommands.length == 0 || subCommands.length > 1) {
			Sender.playerMessage(player, "&eИспользование: &a/holo create имя");
			return false;
		}
		
		UserHologram user = hologramManager.getUser(player);
		
		// The count limit is checked before the name, so a player at the limit is refused whatever
		// name is given.
		if (user.getHologramsSize() >= hologramManager.getMaxHolograms()) {
			Sender.playerMessage(player, "&cВы превысили максимальное кол-во созданных вами голограмм.");
			Sender.playerMessage(player, "&cМаксимальное кол-во голограмм: &f"+hologramManager.getMaxHolograms());
			return false;
		}
		
		String holoName = subCommands[0];
		
		if (user.hasHologramName(holoName)) {
			Sender.playerMessage(player, "&cУ вас уже есть голограмма с таким именем.");
			return false;
		}
		
		if (holoName.length() < 3 || holoName.length() > 15) {
			Sender.playerMessage(player, "&cИмя голограммы должно быть не меньше &f3 &cи не больше &f15 &cсимволов.");
			return false;
		}
		
		// If Integer.parseInt succeeds, as for 12345 or -123, the name is rejected as numeric.
		// Names that throw fall into the catch, where the remaining checks run.
		try {
			Integer.parseInt(holoName);
			Sender.playerMessage(player, "&cИмя голограммы не должно состоять только из цифр.");
			return false;
		} catch (NumberFormatException e) {
			if (holoName.contains("&")) {
				Sender.playerMessage(player, "&cИмя голограммы не должно содержать цветовые коды.");
				return false;
			}
			
			if (!StringUtils.isValidName(holoName)) {
				Sender.playerMessage(player, "&cИмя содержит недопустимые символы.");
				return false;
			}
		}
		
		// Region ownership is only enforced when the manager's only-region setting is on.
		if (hologramManager.isOnlyRegion() && !wgweCommon.hasRegion(player, player.getLocation())) {
			Sender.playerMessage(player, "&cГолограму можно создавать только в своём регионе.");
			return false;
		}
        
		Hologram hologram;
		
		// The displayed line is colour-translated, while addLine below stores the raw &e form,
		// passing false where AddCommand passes true.
		hologram = HolographicDisplaysAPI.createHologram(plugin, player.getLocation().add(0, 2, 0), StringUtils.replaceColor("&e/holo remove " + holoName + " 1"));
		
		user.addHologram(holoName, hologram);
		user.addLine(holoName, "&e/holo remove " + holoName + " 1", false);
		// The hologram is also handed to the manager through addCash before the player's data is
		// written out.
		hologramManager.addCash(hologram);
		hologramManager.saveUserHologramToConfig(player);
		
		Sender.playerMessage(player, "&eВы создали голограмму: "+"&f"+holoName);
		
		return true;
	}

}
