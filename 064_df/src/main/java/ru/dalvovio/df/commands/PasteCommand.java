/*
 * Pastes the player's saved build. It looks for a schematic file named after the player in the
 * plugin's schematics folder and refuses if the file is missing or the "paste" cooldown is active.
 * It then hands the file to WGWECommon.pasteSchematic. When that succeeds, the player runs /paste
 * and the cooldown starts with the length passed in checks[0].
 */
package ru.dalvovio.df.commands;

import java.io.File;

import org.bukkit.entity.Player;

import ru.dalvovio.df.Cooldown;
import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.common.WGWECommon;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.FileUtils;
import ru.dalvovio.df.utils.Sender;

public class PasteCommand implements SubCommand {

	private DestroyFunction plugin;
	private WGWECommon wgweCommon;

	public PasteCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.wgweCommon = plugin.getWgweCommon();
	}

	@Override
	public boolean execute(Player player, String subCommand, String[] args, String... checks) {
		// Example: a player named "Steve" maps to "steve.schematic", so the lookup does not depend
		// on name case.
		String schematicName = player.getName().toLowerCase() + ".schematic";
		File file = FileUtils.getFile(new File(plugin.getDataFolder() + File.separator + "schematics"), schematicName,
				false);

		if (file == null || !file.exists()) {
			Sender.playerMessage(player, "&cУ вас нет сохранённой постройки.");
			return false;
		}

		Cooldown cooldown = Cooldown.getUserCooldown(player);

		if (cooldown.hasCooldown("paste")) {
			Sender.playerMessage(player, cooldown.getErrorMessage("paste"));
			return false;
		}

		boolean succeed = wgweCommon.pasteSchematic(player, file);

		if (succeed) {
			// performCommand takes the text without its leading slash, so "/paste" runs the
			// command written as "//paste".
			player.performCommand("/paste");
			// checks[0] must be present and parse as a long. The cooldown starts only after a
			// successful paste.
			cooldown.addCooldown(Long.parseLong(checks[0]), "paste");
		}

		return true;
	}

}
