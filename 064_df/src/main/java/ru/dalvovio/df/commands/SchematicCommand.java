/*
 * Dispatches /saver subcommands to the save and paste handlers, passing each the cooldown and
 * block limit read from Schematic.yml in the data folder.
 */
package ru.dalvovio.df.commands;

import com.google.common.collect.Maps;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.FileUtils;
import ru.dalvovio.df.utils.Sender;
import ru.dalvovio.df.utils.StringUtils;

/**
 * Команда сохранения/вставки
 *
*/
public class SchematicCommand implements CommandExecutor {
	
	/**
	 * Свойства(сабкоманды) команды
	 */
	private Map<String, SubCommand> subCommands = Maps.newHashMap();
	
	/**
	 * Класс плагина
	 */
	private DestroyFunction plugin;
	
	/**
	 * Задержка для сохранения постройки
	 */
	private long cooldown = 300;
	
	/**
	 * Макс. кол-во выделенных блоков
	 */
	private int maxRegion = 700;
	
	/**
	 * Loads Schematic.yml and writes the defaults 300 and 700 only when the SCHEMATIC.COOLDOWN key
	 * is absent, then replaces the fields' initial values with the stored ones.
	 */
	public SchematicCommand(final DestroyFunction plugin) {
		this.plugin = plugin;
		File file = FileUtils.getFile(plugin.getDataFolder(), "Schematic.yml", true);
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		if (!config.contains("SCHEMATIC.COOLDOWN")) {
			config.set("SCHEMATIC.COOLDOWN", 300);
			config.set("SCHEMATIC.MAXREGION", 700);
			FileUtils.saveCustomConfig(config, file);
		}
		this.cooldown = config.getInt("SCHEMATIC.COOLDOWN");
		this.maxRegion = config.getInt("SCHEMATIC.MAXREGION");
		subCommands.put("save", new SaveCommand(plugin));
		subCommands.put("paste", new PasteCommand(plugin));
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only players can run it; other senders get false, which Bukkit treats as a usage
		// failure.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player)sender;
		if (player.hasPermission("destroy.schematic")) {
			// Returning false here too makes Bukkit print the command's usage after the help
			// lines.
			if (args.length == 0) {
				Sender.playerMessage(player, "&c■■■■■■■■■■■■ &f" +Sender.getPrefix() + "&c■■■■■■■■■■■■");
				Sender.playerMessage(player, "&c■ &a/saver save &e- сохранить свою постройку");
				Sender.playerMessage(player, "&c■ &a/saver paste &e- вставить свою постройку");
				Sender.playerMessage(player, "&c■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
				return false;
			}
			// Lower-casing makes subcommand names case-insensitive; an unknown name falls through
			// and returns true without any message.
			String subCommand = args[0].toLowerCase();
			if (subCommands.containsKey(subCommand)) {
				// The order of the trailing arguments matters: SaveCommand reads the cooldown as
				// args[0] and the block limit as args[1].
				return subCommands.get(subCommand).execute(player, subCommand, StringUtils.getArgs(args), String.valueOf(cooldown), String.valueOf(maxRegion));
			}
		} else {
			Sender.playerMessage(player, "&4У вас нет прав.");
		}
		return true;
	}

}
