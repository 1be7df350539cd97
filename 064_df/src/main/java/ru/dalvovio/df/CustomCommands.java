/*
 * Loads custom command definitions from CustomCommands.yml and runs them when a player types one.
 * load writes a sample TEST entry if the file is empty, then builds one CustomCommand for each key
 * under COMMANDS; the constructor calls it once. onCustomCommand matches the typed name, then
 * checks the cooldown, then the permission, resolves the target player and runs the configured
 * command as the console. The tab-completion listener also reads the commands list.
 */
package ru.dalvovio.df;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.dalvovio.df.utils.FileUtils;
import ru.dalvovio.df.utils.Sender;
import ru.dalvovio.df.utils.StringUtils;

public class CustomCommands implements Listener {

	private DestroyFunction plugin;
	private List<CustomCommand> commands = new ArrayList<>();

	/**
	 * Создание класс с конфигами
	 *
	 * @param plugin главный класс плагина
	 */
	public CustomCommands(final DestroyFunction plugin) {
		this.plugin = plugin;
		load();
	}

	public void load() {
		final File file = FileUtils.getFile(plugin.getDataFolder(), "CustomCommands.yml", true);
		final FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		if (file.length() == 0) {
			config.set("COMMANDS.TEST.COMMAND", "test ник");
			config.set("COMMANDS.TEST.EXECUTE", "tp ник 100 100 100");
			config.set("COMMANDS.TEST.PERMISSION", "-1");
			config.set("COMMANDS.TEST.USAGE", "&eИспользование: &f/{command}");
			config.set("COMMANDS.TEST.SUCEFULL", "&5Отлично");
			config.set("COMMANDS.TEST.COOLDOWN", 5);
			FileUtils.saveCustomConfig(config, file);
		}
		long cooldown = -1;
		for (final String section : config.getConfigurationSection("COMMANDS").getKeys(false)) {
			final String command = config.getString("COMMANDS." + section + ".COMMAND");
			final String execute = config.getString("COMMANDS." + section + ".EXECUTE");
			final String perm = config.getString("COMMANDS." + section + ".PERMISSION");
			final String usage = config.getString("COMMANDS." + section + ".USAGE");
			final String sucefull = config.getString("COMMANDS." + section + ".SUCEFULL");
			// getInt yields 0 when COOLDOWN is absent, so no cooldown is applied later.
			cooldown = config.getInt("COMMANDS." + section + ".COOLDOWN");

			// A missing permission, or any value containing "-1", becomes null, which the handler
			// reads as no permission needed.
			commands.add(new CustomCommand(command, execute, perm == null || perm.contains("-1") ? null : perm, usage, sucefull, cooldown));
		}
	}

	@EventHandler
	public void onCustomCommand(final PlayerCommandPreprocessEvent event) {
		final Player player = event.getPlayer();
		// Only the first word is compared, lowercased and with slashes removed; for example,
		// "/Test Steve" gives "test".
		final String command = event.getMessage().toLowerCase().split(" ")[0].replace("/", "");
		final String[] subCommands = StringUtils.getArgs(event.getMessage().split(" "));
		for (final CustomCommand c : commands) {
			if (c.getFullCommand().contains(" ") ? !c.getFullCommand().split(" ")[0].equalsIgnoreCase(command)
					: !c.getFullCommand().equalsIgnoreCase(command))
				continue;
			// Cancelling keeps the server from also handling the matched name as a normal command,
			// and only the first matching entry is processed.
			event.setCancelled(true);
			final Cooldown cooldown = Cooldown.getUserCooldown(player.getName());
			if (cooldown.hasCooldown(c.getFullCommand())) {
				Sender.playerMessage(player, cooldown.getErrorMessage(c.getFullCommand()));
				return;
			}
			if ((c.getPermission() != null) && !player.hasPermission(c.getPermission())) {
				Sender.playerMessage(player, "&4У вас нет прав.");
				return;
			}

			// Runs only for two-word templates given at least one argument. With the sample entry,
			// "/test Steve" dispatches "tp Steve 100 100 100" as the console and, since COOLDOWN
			// is 5, stores a 5-second cooldown under the key "test ник".
			if ((c.getFullCommand().split(" ").length == 2) && (subCommands.length > 0)) {
				// An online player's exact name is preferred; otherwise the offline lookup
				// supplies the name. A selector such as @a is refused.
				final String targetName = Bukkit.getPlayer(subCommands[0]) != null ? Bukkit.getPlayer(subCommands[0]).getName()
						: subCommands[0].startsWith("@") ? null : Bukkit.getOfflinePlayer(subCommands[0]).getName();
				if (targetName == null) {
					Sender.playerMessage(player, c.getUsage().replace("{command}", c.getFullCommand()));
					return;
				}
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), c.getExecute().replace("ник", targetName));
				Sender.playerMessage(player, c.getSucefullMessage());
				if (c.getCooldown() > 0)
					cooldown.addCooldown(c.getCooldown(), c.getFullCommand());
				return;
			}

			// Reached for one-word templates and for two-word ones typed without an argument.
			Sender.playerMessage(player, c.getUsage().replace("{command}", c.getFullCommand()));
			return;
		}
	}

	public List<CustomCommand> getCommands() {
		return commands;
	}
}
