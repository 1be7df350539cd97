package com.dradetor.ultrabans.commands;

import com.earth2me.essentials.User;
import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.ConsoleLogger;
import com.dradetor.ultrabans.util.DateUtil;
import com.dradetor.ultrabans.util.Formatting;

import java.util.Calendar;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Bukkit command handler that bans a player until a time parsed from the second argument. It
 * always returns true, so Bukkit's own usage text is never shown.
 */
public class Tempban implements CommandExecutor {
	private final Ultrabans instance;

	public Tempban(Ultrabans instance) {
		this.instance = instance;
	}

	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission(command.getPermission())) {

			FileConfiguration config = instance.getConfig();

			// Both a target and a duration are required. Anything from the third argument onward
			// becomes the reason.
			if (args.length < 2) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						config.getString("messages.syntax.error", "&4Неверный синтаксис!")));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						config.getString("messages.syntax.usage", "&cИспользование: &d") + command.getUsage()));
				return true;
			}

			final String admin = (sender instanceof Player) ? sender.getName() : Ultrabans.DEFAULT_ADMIN;
			final String reason = args.length > 2 ? Formatting.combineSplit(2, args, " ")
					: Ultrabans.DEFAULT_REASON;
			boolean exempt = false;
			String nick;
			final long banTimestamp;
			try {
				// banTimestamp is an absolute time in epoch milliseconds, not a length. A duration
				// that cannot be parsed surfaces here as NumberFormatException.
				banTimestamp = DateUtil.parseDateDiff(args[1], true);

				// Check for essentials.tempban.unlimited
				// permission, or MAX_TEMPBAN time
				if (instance.getEssentials() != null) {
					// The Essentials limit is in seconds and is converted to milliseconds here.
					// For example, 3600 becomes 3600000 ms. A value of 0 or less means there is no
					// limit.
					final long maxBanLength = instance.getEssentials().getSettings().getMaxTempban() * 1000L;
					// The requested length is measured from the current time. Senders holding the
					// unlimited node may go past the cap.
					if (maxBanLength > 0 && ((banTimestamp - Calendar.getInstance().getTimeInMillis()) > maxBanLength)) {
						if (!sender.hasPermission("essentials.tempban.unlimited")) {
							sender.sendMessage(
									ChatColor.translateAlternateColorCodes('&', config.getString("messages.max-tempban",
											"&4Превышено максимально разрешённое время бана!")));
							return true;
						}
					}
				}
			} catch (NumberFormatException e) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						config.getString("messages.incorrect-date", "&4Неверный формат даты!")));
				return true;
			}

			if (instance.getServer().getPlayerExact(args[0]) != null) {

				Player victim = instance.getServer().getPlayerExact(args[0]);
				nick = victim.getName();
				exempt = victim.hasPermission("essentials.ban.exempt");

				// Block self-banning
				if (nick.equalsIgnoreCase(admin)) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
							"messages.tempban.emo", "&4Вы не можете забанить сами себя!")));
					return true;
				}

				// Only non-player senders, which are recorded as DEFAULT_ADMIN, may temp-ban an
				// exempt player.
				if (exempt && !admin.equalsIgnoreCase(Ultrabans.DEFAULT_ADMIN)) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
							"messages.tempban.denied", "&4Вы не можете забанить этого игрока!")));
					return true;
				}

				// The kick message shows the remaining length formatted from the end timestamp.
				if (victim.isOnline()) {
					victim.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							config.getString("messages.tempban.msg-to-victim",
									"&6Вы временно забанены игроком &7%admin%&6 на &7%amt%&6. Причина: &7%reason%&6!")
							.replaceAll("%admin%", admin).replace("%reason%", reason)
							.replaceAll("%amt%", DateUtil.formatDateDiff(banTimestamp))));
				}
			} else {
				// Without Essentials there is no offline lookup, so only online players can be
				// temp-banned.
				if (instance.getEssentials() == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
							"messages.tempban.no-exist", "&4Игрок &c%victim%&4 не найден!")
							.replaceAll("%victim%", args[0])));
					return true;
				}
				User offlineUser = instance.getEssentials().getOfflineUser(args[0]);
				if (offlineUser == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
							"messages.tempban.no-exist", "&4Игрок &c%victim%&4 не найден!")
							.replaceAll("%victim%", args[0])));
					return true;
				} else {
					// The ban key comes from the server's offline player name, not from the
					// argument as typed.
					nick = instance.getServer().getOfflinePlayer(args[0]).getName();
					if (!sender.hasPermission("essentials.ban.offline")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
								"messages.tempban.no-offline", "&4Вы не можете банить игроков оффлайн!")));
						return true;
					}

					// Offline permission check
					exempt = false;
					// An offline player is exempt only if the node is listed for them in
					// PermissionsEx, compared ignoring case. Without PermissionsEx the check never
					// blocks.
					if (instance.getPermissionsEx() != null) {
						List<String> listPerm = PermissionsEx.getUser(nick)
								.getPermissions(null);

						for (String perm : listPerm) {
							if (perm.equalsIgnoreCase("essentials.ban.exempt")) {
								exempt = true;
								break;
							}
						}
					}

					if (exempt && !admin.equalsIgnoreCase(Ultrabans.DEFAULT_ADMIN)) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
								"messages.tempban.denied", "&4Вы не можете забанить этого игрока!")));
						return true;
					}

				}
			}

			// An existing temp ban is not extended or replaced. The %amt% shown is the newly
			// requested length, not the length of the existing ban.
			if (instance.getUBDatabase().isTempBan(nick.toLowerCase())) {
				sender.sendMessage(ChatColor
						.translateAlternateColorCodes('&',
								config.getString("messages.tempban.failed",
										"&4Игрок &7%victim%&4 уже временно забанен на &7%amt%&6!")
								.replaceAll("%victim%", nick).replaceAll("%amt%",
										DateUtil.formatDateDiff(banTimestamp))));
				return true;
			}

			// A permanent ban takes precedence, so a temp ban is never stored over one.
			if (instance.getUBDatabase().isBan(nick.toLowerCase())) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						config.getString("messages.tempban.failed-forever",
								"&4Игрок &7%victim%&4 уже забанен навсегда!").replaceAll("%victim%", nick)));
				return true;
			} else {
				final String lowerCaseName = nick.toLowerCase();
				// The ban is written on the main thread on a later tick, so it lands after the
				// kick and broadcast.
				instance.getServer().getScheduler().runTaskAsynchronously(instance, new Runnable() {
					public void run() {
						instance.getServer().getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
							public void run() {
								instance.getUBDatabase().addBan(lowerCaseName, reason, admin, banTimestamp);
							}
						});
					}
				});
				String msg = ChatColor.translateAlternateColorCodes('&',
						config.getString("messages.tempban.msg-to-broadcast",
								"&7%victim%&6 временно забанен игроком &7%admin%&6 на &7%amt%&6. Причина: &7%reason%&6!")
						.replaceAll("%admin%", admin).replace("%reason%", reason)
						.replaceAll("%victim%", nick)
						.replaceAll("%amt%", DateUtil.formatDateDiff(banTimestamp)));
				ConsoleLogger.logInfo(ChatColor.stripColor(msg));
				for (Player pl : instance.getServer().getOnlinePlayers()) {
					if (pl.hasPermission("essentials.ban.notify")) {
						pl.sendMessage(msg);
					}
				}
				return true;
			}
		}
		// This point is reached only when the sender lacks the command's permission. Every other
		// path has already returned.
		sender.sendMessage(Ultrabans.DEFAULT_DENY_MESSAGE);
		return true;
	}
}
