/*
 * Acts as the executor for the hologram command. It accepts only players with the destroy.hologram
 * permission and matches the first argument, ignoring case, to one of ten handlers built in the
 * constructor. A missing or unknown first argument gets a help listing instead. Before a handler
 * runs, the command checks one per-player cooldown key that every subcommand shares. A successful
 * run by a non-operator then starts that cooldown, with its length taken from the hologram
 * manager.
 */
package ru.dalvovio.df.commands;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.dalvovio.df.Cooldown;
import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;
import ru.dalvovio.df.utils.StringUtils;

public class HologramCommand implements CommandExecutor {

	/**
	 * Keys are lowercase and args[0] is lowercased before lookup. Each handler is created once
	 * here and reused for every call.
	 */
	private Map<String, SubCommand> subCommands = Maps.newHashMap();

	private DestroyFunction plugin;
	private HologramManager hologramManager;

	public HologramCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();

		subCommands.put("list", new ListCommand(plugin));
		subCommands.put("move", new MoveCommand(plugin));
		subCommands.put("tp", new TeleportCommand(plugin));
		subCommands.put("add", new AddCommand(plugin));
		subCommands.put("remove", new RemoveCommand(plugin));
		subCommands.put("delete", new DeleteCommand(plugin));
		subCommands.put("create", new CreateCommand(plugin));
		subCommands.put("enable", new EnableHoloCommand(plugin));
		subCommands.put("disable", new DisableHoloCommand(plugin));
		subCommands.put("kick", new DeleteUserHologramsCommand(plugin));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Senders that are not players, such as the console, get false with no message; in Bukkit
		// a false return makes the server show the command's usage text.
		Player player = sender instanceof Player ? (Player) sender : null;

		if (player == null)
			return false;

		boolean hasAccess = player.hasPermission("destroy.hologram");

		if (!hasAccess) {
			Sender.playerMessage(player, "&cУ вас нет прав.");
			return false;
		}

		// Example: "/holo LIST" becomes "list" and is dispatched, while "/holo foo" or a bare
		// "/holo" falls into this help listing.
		if (args.length == 0 || !subCommands.containsKey(args[0].toLowerCase())) {
			Sender.playerMessage(player,
					"&c\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0 &f[DestroyHolograms&f] &c\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");
			Sender.playerMessage(player, "&c■ &a/holo create имя &e- создать свою голограмму.");
			Sender.playerMessage(player, "&c■ &a/holo add имя текст &e- добавить текст в голограмму");
			Sender.playerMessage(player, "&c■ &a/holo remove имя номер &e- удалить текст в голограмме.");
			Sender.playerMessage(player, "&c■ &a/holo delete имя &e- удалить голограмму.");
			Sender.playerMessage(player, "&c■ &a/holo move имя &e- передвинуть голограмму.");
			Sender.playerMessage(player, "&c■ &a/holo tp имя &e- телепортироваться к голограмме.");
			Sender.playerMessage(player, "&c■ &a/holo list &e- список ваших голограмм.");

			// These lines appear only for operators because the matching handlers are meant for
			// them; EnableHoloCommand, for one, refuses anyone who is not an operator.
			if (player.isOp()) {
				Sender.playerMessage(player, "&c■ &a/holo enable &e- включить все голограммы.");
				Sender.playerMessage(player, "&c■ &a/holo disable &e- отключить все голограммы.");
				Sender.playerMessage(player, "&c■ &a/holo kick ник &e- удалить голограммы игроку.");
			}

			Sender.playerMessage(player,
					"&c\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0");

			return false;
		}

		String subCommand = args[0].toLowerCase();

		if (subCommands.containsKey(subCommand)) {
			// All subcommands share the single key "holo", so while it is active every subcommand
			// is blocked, not just the last one used.
			final String checkName = "holo";
			Cooldown cooldown = Cooldown.getUserCooldown(player);

			if (cooldown.hasCooldown(checkName)) {
				Sender.playerMessage(player, cooldown.getErrorMessage(checkName));
				return false;
			}

			// The handler gets the command label in its subCommand parameter, not args[0]. Its
			// arguments are whatever StringUtils.getArgs builds from the full array, and it
			// receives no checks values.
			boolean succesed = subCommands.get(subCommand).execute(player, label, StringUtils.getArgs(args));

			// Only successful runs start the cooldown, so a failed attempt such as a wrong name
			// can be retried at once. Operators never get one.
			if (succesed && !player.isOp()) {
				cooldown.addCooldown(hologramManager.getCooldown(), checkName);
			}

			return succesed;
		}

		return true;
	}

}
