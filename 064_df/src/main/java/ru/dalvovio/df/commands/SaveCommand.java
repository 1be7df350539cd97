/*
 * Saves the player's WorldEdit selection to a per-player schematic file through WGWECommon, but
 * only after a chain of checks passes. The checks are: a selection exists, its area is within the
 * limit, both corners and every selected block are in the player's region, there is no save
 * cooldown, and there is no existing non-empty file unless the save is confirmed. The first
 * failing check messages the player and returns false.
 */
package ru.dalvovio.df.commands;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ru.dalvovio.df.Cooldown;
import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.common.WGWECommon;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.FileUtils;
import ru.dalvovio.df.utils.Sender;

/**
 * Команда сохранения постройки
 *
*/
public class SaveCommand implements SubCommand {
	
	private DestroyFunction plugin;
	private WorldEditPlugin we;
	private WGWECommon wgweCommon;
	
	
	public SaveCommand(final DestroyFunction plugin) {
		this.plugin = plugin;
		this.we = plugin.getWe();
		this.wgweCommon = plugin.getWgweCommon();
	}

	@Override
	public boolean execute(Player player, String command, String[] subCommands, String... args) {
		Selection selection = we.getSelection(player);
		// Overwriting an existing save needs the first extra word to be confirm, in any letter
		// case.
		boolean confirm = subCommands.length > 0 && subCommands[0].equalsIgnoreCase("confirm");
		if (selection == null) {
			Sender.playerMessage(player, "&4Для начала установите минимальную и максимальную точки вашего региона. Команда: &f//wand");
			return false;
		}
		// args[1] holds the block limit as text, for example "700". A 10×10×8 selection has area
		// 800 and is rejected, while 10×10×7 = 700 passes, since only a strictly larger area
		// fails.
		int maxSelection = Integer.parseInt(args[1]);
		if (selection.getArea() > maxSelection) {
			Sender.playerMessage(player, "&4Вы превысили кол-во выделенных блоков! Максимальное кол-во: &f" + maxSelection);
			return false;
		}
		// Both corners, and every selected block between them, must lie in the player's own region.
		if (!wgweCommon.hasRegion(player, selection.getMinimumPoint())) {
			Sender.playerMessage(player, "&cВаша первая точка должна быть в вашем регионе.");
			return false;
		}
		if (!wgweCommon.hasRegion(player, selection.getMaximumPoint())) {
			Sender.playerMessage(player, "&cВаша вторая точка должна быть в вашем регионе.");
			return false;
		}
		Location min = selection.getMinimumPoint();
		Location max = selection.getMaximumPoint();
		// Walks the bounding box between the corners, where contains() skips points of the box
		// outside the selection shape; the first block outside the player's region stops the
		// command.
		for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
			for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
				for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
					Location loc = new Location(min.getWorld(), x, y, z);
					if (selection.contains(loc) && !wgweCommon.hasRegion(player, loc)) {
						Sender.playerMessage(player, "&cВсё выделение должно быть в вашем регионе.");
						return false;
					}
				}
			}
		}
		Cooldown cooldown = Cooldown.getUserCooldown(player);
		if (cooldown.hasCooldown("save")) {
			Sender.playerMessage(player, cooldown.getErrorMessage("save"));
			return false;
		}
		// There is one file per player, named after the lower-cased name, so a new save replaces
		// the previous one.
		String filename = player.getName().toLowerCase() + ".schematic";
		File file = FileUtils.getFile(new File(plugin.getDataFolder().getPath() + File.separator + "schematics"), filename, true);
		// A zero-length file counts as no saved build, so only a non-empty file triggers the
		// confirmation prompt.
		if (file.length() > 0 && !confirm) {
			Sender.playerMessage(player, "&cВнимание! У вас уже есть сохранённая постройка.");
			Sender.playerMessage(player, "&cЕсли вы хотите перезаписать, то пишите: &e/saver save confirm");
			return false;
		}
		boolean result = wgweCommon.saveSchematic(player, file);
		if (result) {
			Sender.playerMessage(player, "&c■■■■■■■■■■■■ &f[&aУспешно&f] &c■■■■■■■■■■■■");
			Sender.playerMessage(player, "&c■ &bВаша постройка сохранена.");
			Sender.playerMessage(player, "&c■ &bКол-во блоков: &f" + selection.getArea());
			Sender.playerMessage(player, "&c■ &bВставить постройку: &a/saver paste");
			Sender.playerMessage(player, "&c■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
		} else {
			Sender.playerMessage(player, "&4Произошла непредвиденная ошибка, свяжитесь с администрацией");
		}
		// args[0] holds the cooldown as text; it starts after any save attempt, successful or not,
		// but not when an earlier check rejects the command.
		cooldown.addCooldown(Long.parseLong(args[0]), "save");
		return true;
	}

}
