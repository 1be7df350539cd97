/*
 * Lets holders of ld.chat flip the public static flag canchat and announce the change to everyone
 * through Methods.broadcaster.
 */
package me.anka.ld.cmds;

import me.anka.ld.utils.Methods;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat implements CommandExecutor {

	public static boolean canchat = false;
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String arg, String[] args) {
	if(!(s instanceof Player)) { return true;}
	Player p = (Player) s;
	if(!p.hasPermission("ld.chat")) { return true; }
	// The broadcast text is chosen from the value before the flip; players without ld.chat get no
	// reply.
	boolean should = canchat;
	Methods.broadcaster("§e[!] §fИгрок §c" + p.getName() + (canchat ? " §eвключил" : " §eотключил") + " §fчат");
	canchat = !should;
	return true;
	}
}
