/*
 * Handles the /duels command for in-game players and sends every reply from the Messages section
 * of the plugin config, with & colour codes translated. The invite subcommand checks the target,
 * kit and stake, then appends an Invite to the shared Main.invites list kept under the invited
 * name. The admin subcommands create, setplrloc1 and setplrloc2 write arena entries to config.yml,
 * save the file and reload the config. Fight.start later parses those entries back into Arena
 * objects, so the stored formats of the two must match.
 */
package me.cyrelia.duels;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		Main plugin = Main.getInstance();

		// Console and other non-player senders get no reply, and returning true keeps Bukkit from
		// printing the usage text.
		if (!(sender instanceof Player)) {
			return true;
		}

		if (sender instanceof Player) {
			Player p = Bukkit.getPlayer(sender.getName());

			if (args.length == 0) {
				for (String msg : plugin.cfg.getStringList("Messages.help")) {
					p.sendMessage(text(msg));
				}
				return true;
			} // 0

			if (args[0].equalsIgnoreCase("invite")) {

				// Invite needs the target name, kit and stake after the subcommand, so at least
				// four arguments.
				if (args.length < 4) {
					p.sendMessage(text(plugin.cfg.getString("Messages.invite.usage")));
					return true;
				} // < 4

				if (args.length > 3) {
					String plr = args[1];

					// Compared ignoring case, so a player cannot invite themself by typing their
					// own name with different capitals.
					if (plr.equalsIgnoreCase(sender.getName())) {
						p.sendMessage(text(plugin.cfg.getString("Messages.self")));
						return true;
					} // plr == sender

					Player target = Bukkit.getPlayer(plr);

					if (target == null) {
						p.sendMessage(text(plugin.cfg.getString("Messages.plr_none")));
						return true;
					} // == null

					if (!target.isOnline()) {
						p.sendMessage(text(plugin.cfg.getString("Messages.plr_none")));
						return true;
					} // offline

					String kit = args[2];

					boolean kitFound = false;

					// The kit name must match a key under Kits exactly, with case respected,
					// because Fight.getKit later looks it up with the same equals test.
					for (String sec : plugin.cfg.getConfigurationSection("Kits").getKeys(false)) {

						if (kit.equals(sec)) {
							kitFound = true;
						}

					}

					if (kitFound == false) {
						p.sendMessage(text(plugin.cfg.getString("Messages.kit_none")));
						return true;
					} // == false

					double amount;
					try {
						amount = Double.parseDouble(args[3]);
					} catch (NumberFormatException ex) {
						p.sendMessage(text(plugin.cfg.getString("Messages.invite.usage")));
						return true;
					}

					// Written as !(amount >= 0) so that NaN also fails, since every comparison
					// with NaN is false. For example, "-5", "NaN" and "Infinity" all get the usage
					// message, while "0" and "12.5" pass.
					if (!(amount >= 0) || Double.isInfinite(amount)) {
						p.sendMessage(text(plugin.cfg.getString("Messages.invite.usage")));
						return true;
					} // invalid amount

					// Only the inviter's balance is checked here. No money is taken until
					// Fight.onDeath moves the stake from the loser to the winner.
					if (Main.economy.getBalance(p) < amount) {
						p.sendMessage(text(plugin.cfg.getString("Messages.invite.no_money")));
						return true;
					} // balance < amount

					// Invites are keyed by the name exactly as typed in args[1], not by the
					// player's own spelling, and a second invite to the same player is appended to
					// the existing list.
					if (Main.invites.get(plr) != null) {

						ArrayList<Invite> list = Main.invites.get(plr);

						list.add(new Invite(plr, sender.getName(), kit, amount));

						Main.invites.remove(plr);

						Main.invites.put(plr, list);

						p.sendMessage(text(plugin.cfg.getString("Messages.invite.success").replace("#player#", plr)));

						return true;
					} else {
						ArrayList<Invite> list = new ArrayList<>();
						list.add(new Invite(plr, sender.getName(), kit, amount));
						Main.invites.put(plr, list);
						p.sendMessage(text(plugin.cfg.getString("Messages.invite.success").replace("#player#", plr)));
						return true;
					}

				} // > 3

			} // invite

			else if (args[0].equalsIgnoreCase("list")) {

				Menu.openMenu(p);
				return true;

			} // list

			else if (args[0].equalsIgnoreCase("create")) {
				if (!sender.hasPermission("aduels.admin")) {
					p.sendMessage(text(plugin.cfg.getString("Messages.no_perms")));
					return true;
				}

				if (args.length < 2) {
					p.sendMessage(text(plugin.cfg.getString("Messages.created.usage")));
					return true;
				}

				// The name is written under its own key, so running create again with the same
				// name just overwrites the entry.
				plugin.cfg.set("Arenas." + args[1] + ".name", args[1]);

				try {
					plugin.cfg.save(new File(plugin.getDataFolder() + File.separator + "config.yml"));
				} catch (IOException e) {
					e.printStackTrace();
				}

				// The save goes to config.yml in the data folder first, so the reload reads back
				// what was just written.
				plugin.reloadConfig();

				p.sendMessage(text(plugin.cfg.getString("Messages.created.success").replace("#name#", args[1])));
				return true;
			} // create

			else if (args[0].equalsIgnoreCase("setplrloc1")) {
				if (!sender.hasPermission("aduels.admin")) {
					p.sendMessage(text(plugin.cfg.getString("Messages.no_perms")));
					return true;
				}

				if (args.length < 2) {
					p.sendMessage(text(plugin.cfg.getString("Messages.setplrloc.usage")));
					return true;
				}

				if (args.length >= 1) {

					p.sendMessage(text(plugin.cfg.getString("Messages.setplrloc.success")));

					// Stored as "world, x, y, z", for example "world, 10.5, 64.0, -3.2".
					// Fight.start splits on ", " and parses fields 1 to 3 as doubles, so any
					// change to this format must be made there as well.
					plugin.cfg.set("Arenas." + args[1] + ".plr1", p.getWorld().getName() + ", " + p.getLocation().getX()
							+ ", " + p.getLocation().getY() + ", " + p.getLocation().getZ());

					try {
						plugin.cfg.save(new File(plugin.getDataFolder() + File.separator + "config.yml"));
					} catch (IOException e) {
						e.printStackTrace();
					}

					plugin.reloadConfig();

					return true;

				} // >= 1

			} // setplrloc1

			else if (args[0].equalsIgnoreCase("setplrloc2")) {
				if (!sender.hasPermission("aduels.admin")) {
					p.sendMessage(text(plugin.cfg.getString("Messages.no_perms")));
					return true;
				}

				if (args.length < 2) {
					p.sendMessage(text(plugin.cfg.getString("Messages.setplrloc.usage")));
					return true;
				}

				if (args.length >= 1) {
					p.sendMessage(text(plugin.cfg.getString("Messages.setplrloc.success")));
					plugin.cfg.set("Arenas." + args[1] + ".plr2", p.getWorld().getName() + ", " + p.getLocation().getX()
							+ ", " + p.getLocation().getY() + ", " + p.getLocation().getZ());
					try {
						plugin.cfg.save(new File(plugin.getDataFolder() + File.separator + "config.yml"));
					} catch (IOException e) {
						e.printStackTrace();
					}
					plugin.reloadConfig();
					return true;
				} // >= 1

			} // setplrloc2

			else {
				// After this message the method falls through to return false, which also makes
				// Bukkit show the command usage from plugin.yml.
				p.sendMessage(text(plugin.cfg.getString("Messages.not_found")));
			}
		} // p

		return false;
	} // command

	// text translate

	private static String text(String str) {

		return ChatColor.translateAlternateColorCodes('&', str);

	}

}
