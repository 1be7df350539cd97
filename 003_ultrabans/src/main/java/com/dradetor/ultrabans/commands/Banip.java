package com.dradetor.ultrabans.commands;

import com.earth2me.essentials.User;
import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.ConsoleLogger;
import com.dradetor.ultrabans.util.Formatting;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Bukkit command handler that bans an IP address, given either an online player, a known offline
 * player or a literal address. It always returns true, so Bukkit never prints the command's own
 * usage text.
 */
public class Banip implements CommandExecutor {
	private final Ultrabans instance;

	public Banip(Ultrabans instance) {
		this.instance = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission(command.getPermission())) {

			FileConfiguration config = instance.getConfig();

			if (args.length >= 1) {
				// Senders that are not players, such as the console, are recorded under
				// DEFAULT_ADMIN. That name is also what lets the exempt checks below be bypassed.
				final String admin = (sender instanceof Player) ? sender.getName() : Ultrabans.DEFAULT_ADMIN;
				// Every argument after the target is joined with spaces. For example, "bob
				// griefing spawn" gives the reason "griefing spawn".
				final String reason = args.length > 1 ? Formatting.combineSplit(1, args, " ")
						: Ultrabans.DEFAULT_REASON;
				String nick = null;
				String victimip = null;
				boolean exempt;
				Player victim;
				if (instance.getServer().getPlayerExact(args[0]) != null) {
					victim = instance.getServer().getPlayerExact(args[0]);
					nick = victim.getName();
					exempt = victim.hasPermission("essentials.ban.exempt");

					// Block self-banning
					if (nick.equalsIgnoreCase(admin)) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
								"messages.banip.emo", "&4Вы не можете забанить сами себя по IP-адресу!")));
						return true;
					}

					// Only a non-player sender can ban an exempt player. Every player sender is
					// refused.
					if (exempt && !admin.equalsIgnoreCase(Ultrabans.DEFAULT_ADMIN)) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(
								"messages.banip.denied", "&4Вы не можете забанить этого игрока по IP-адресу!")));
						return true;
					}
					// This is the live socket address of the player. It is read before the kick,
					// because the address cannot be taken from a player after they leave.
					victimip = victim.getAddress().getAddress().getHostAddress();
					if (victim.isOnline() && victimip != null) {
						victim.kickPlayer(ChatColor
								.translateAlternateColorCodes('&',
										config.getString("messages.banip.msg-to-victim",
												"&6Ваш IP-адрес забанен игроком &7%admin%&6. Причина: &7%reason%&6!")
										.replaceAll("%admin%", admin).replace("%reason%", reason)));
					}
				} else {
					if (instance.getEssentials() != null) {
						User offlineUser = instance.getEssentials().getOfflineUser(args[0]);
						if (offlineUser != null) {
							nick = instance.getServer().getOfflinePlayer(args[0]).getName();
							if (!sender.hasPermission("essentials.ban.offline")) {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config
										.getString("messages.banip.no-offline",
												"&4Вы не можете банить игроков оффлайн по IP-адресу!")));
								return true;
							}

							// Offline permission check
							exempt = false;
							// Offline players have no permission object. The exempt check
							// therefore looks for the node in the PermissionsEx user's list,
							// ignoring case. Without PermissionsEx, an offline player is never
							// exempt.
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
										"messages.banip.denied", "&4Вы не можете забанить этого игрока по IP-адресу!")));
								return true;
							}
							victimip = offlineUser.getLastLoginAddress();
						}
					}
				}
				// If no player was resolved, the argument itself is treated as the address. It is
				// still checked by validIP below.
				if (victimip == null) {
					victimip = args[0];
				}
				// This duplicate check runs before validation. An invalid argument that happens to
				// be stored as an IP is therefore reported as already banned.
				if (instance.getUBDatabase().isIpExist(victimip)) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							config.getString("messages.banip.failed", "&4IP-адрес &7%victim%&4 уже забанен!")
							.replaceAll("%victim%", victimip)));
					return true;
				}

				if (Formatting.validIP(victimip)) {
					final String ip = victimip;
					// Names are stored in lower case. A raw-address ban uses the address as its
					// name key.
					final String lowerNick = (nick != null) ? nick.toLowerCase() : null;

					// The database write is handed back to the main thread. It therefore runs on a
					// later tick, after the kicks and broadcast below.
					instance.getServer().getScheduler().runTaskAsynchronously(instance, new Runnable() {
						public void run() {
							instance.getServer().getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
								public void run() {
									if (lowerNick != null) {
										instance.getUBDatabase().addIp(lowerNick, ip, reason, admin);
									} else {
										instance.getUBDatabase().addIp(ip, ip, reason, admin);
									}
								}
							});
						}
					});
					// Every online player whose last login address matches is kicked. This covers
					// other accounts on the same IP.
					User user;
					if (instance.getEssentials() != null) {
						for (Player pl : instance.getServer().getOnlinePlayers()) {
							if (instance.getEssentials().getUser(pl.getName()) != null) {
								user = instance.getEssentials().getUser(pl.getName());
								if (user != null) {
									if (user.getLastLoginAddress().equalsIgnoreCase(victimip) && pl.isOnline()) {
										pl.kickPlayer(ChatColor.translateAlternateColorCodes('&',
												config.getString("messages.banip.msg-to-victim",
														"&6Ваш IP-адрес забанен игроком &7%admin%&6. Причина: &7%reason%&6!")
												.replaceAll("%admin%", admin).replace("%reason%", reason)));
									}
								}
							}
						}
					}
					String msg = ChatColor
							.translateAlternateColorCodes('&', config
									.getString("messages.banip.msg-to-broadcast",
											"&7IP-адрес %victim%&6 забанен игроком &7%admin%&6. Причина: &7%reason%&6!")
									.replaceAll("%admin%", admin).replace("%reason%", reason)
									.replaceAll("%victim%", victimip));
					// The console log gets a copy with the colour codes removed.
					ConsoleLogger.logInfo(ChatColor.stripColor(msg));
					for (Player pl : instance.getServer().getOnlinePlayers()) {
						if (pl.hasPermission("essentials.ban.notify")) {
							pl.sendMessage(msg);
						}
					}

					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							config.getString("messages.banip.failed-address", "&4Неверно определён IP-адрес: &7%victim%&4!")
							.replaceAll("%victim%", victimip)));
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						config.getString("messages.syntax.error", "&4Неверный синтаксис!")));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						config.getString("messages.syntax.usage", "&cИспользование: &d") + command.getUsage()));
			}
		} else {
			sender.sendMessage(Ultrabans.DEFAULT_DENY_MESSAGE);
		}
		return true;
	}
}
