/*
 * Sets a custom PermissionsEx prefix for the player in their current world, framed by dark-grey
 * "☾" and "☽" and followed by colour codes. "off" instead restores the prefix from the user's
 * "prefix" option.
 */
package me.anka.ld.cmds;

import me.anka.ld.utils.Config;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Prefix implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Non-player senders are ignored without a message.
		if (!(sender instanceof Player)) return true;
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("ld.prefix")) {
			p.sendMessage(Config.nopermprefix);
			return true;
		}
		
		if (args.length == 0) {
			p.sendMessage("§e[!] §fИспользование: §6/prefix префикс");
			p.sendMessage("§e[!] §fИспользование: §6/prefix off - включить обычный префикс");
			return true;
		}
		final PermissionUser user = PermissionsEx.getUser(p);
		if (args[0].equalsIgnoreCase("off")) {
			// The "prefix" option is the value put back as the prefix; it applies only to the
			// current world.
			final String defaultprefix = user.getOption("prefix");
			user.setPrefix(defaultprefix, p.getWorld().getName());
			p.sendMessage("§e[!] §fОбычный префикс восстановлен!");
			return true;
		}
		// The limit counts the joined text with its spaces and any "&" codes, so "&cKing" uses six
		// of the 14 characters.
		if (StringUtils.join(args, " ").length() > 14) {
			p.sendMessage("§e[!] §fМаксимальная длинна префикса не может превышать §c{maxlength} §fсимволов".replace("{maxlength}", String.valueOf(14)));
			return true;
		}
		user.setPrefix("&8☾" + StringUtils.join(args, " ") + "&8☽" + " &r&a", p.getWorld().getName());
		// The echo shows the "&" codes as real colours.
		p.sendMessage("§e[!] §fВаш префикс сменён на {prefix}".replace("{prefix}", StringUtils.join(args, " ").replace("&", "§")));
		p.sendMessage("§e§l| §6/prefix off - включить обычный префикс");
		return true;
	}

}
