/*
 * Parses the operator case command and updates shared plugin state: set stores the operator's
 * position as the case chest, both in the settings file and on Config.chest, give adds keys for a
 * named case to a player, info reports a player's key count, and test puts a barrier block in the
 * sender's inventory. Give and info also accept names that are not online. An online player's keys
 * go through LuckyPlayer; otherwise Main.keys is read and written directly under the raw name.
 */
package ru.torverex;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.torverex.LuckyAPI.Config;
import ru.torverex.LuckyAPI.Utils;

/**
 * Handles the operator-only case subcommands set, give, info and test; it returns true once a
 * subcommand has answered, and false (the usage line follows) for a non-op or wrong arguments.
 */
public class CaseCommand implements CommandExecutor {

	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	
		if(!sender.isOp()) {
			return false;
		}
		if(args.length==0) {
			sender.sendMessage(Main.get().getMSG("common-messages.HELP_COMMANDS"));
			return false;
		}
		
		// The first argument is matched case-insensitively; an unknown subcommand gets only the
		// usage line.
		switch(args[0].toLowerCase()) {
		case "set":
			// Moving the chest is refused while a case is being opened. LuckyChest.start raises
			// this flag, and its worker thread lowers it when the spin ends.
			if(Config.chest.isWork()) {
				sender.sendMessage(Main.get().getMSG("common-messages.CASE_IS_WORK"));
				return true;
			}
			// Only a player has a location to save, so the console gets the usage line.
			if(!(sender instanceof Player)) {
				return false;
			}
			Player playerSender = (Player)sender;
			// The location is first written under Box and saved to the settings file, and only
			// then applied to the in-memory chest.
			Main.get().getSettings().yaml().set("Box", Utils.toStringLocation(playerSender.getLocation()));
			Main.get().getSettings().save();
			Config.chest.setLocation(playerSender.getLocation());
			
			sender.sendMessage(Main.get().getMSG("common-messages.SET_CASE"));
			break;
		case "give":
			if(args.length<4) {
				sender.sendMessage(Main.get().getMSG("common-messages.USAGE_GIVE_CASE"));
				return false;
			}
			// A case counts as existing only if its prize section is present, which is the same
			// section LuckyChest builds its prizes from.
			if(Config.getConfigSettings().get("cases."+args[1]+".prize") == null) {
				sender.sendMessage(Main.get().getMSG("common-messages.CASE_NOT_FOUND"));
				return false;
			}
			
			int number = 0;
			try{
				// Math.abs turns a negative count into a positive one, so "-3" gives three keys;
				// text such as "abc" fails to parse and is rejected.
				number = Math.abs(Integer.parseInt(args[3]));
			}catch (Exception ex) {
				sender.sendMessage(Main.get().getMSG("common-messages.COUNT_IS_ERROR"));
				return false;
			}
			// getPlayerExact needs the full name. An offline or misspelled name falls back to
			// Main.keys, which is keyed by the argument exactly as typed.
			Player player = Bukkit.getPlayerExact(args[2]);
			if(player!= null) {
				LuckyPlayer LPlayer = LuckyPlayer.getLPlayer(player, args[1]);
				LPlayer.addKeys(number);
				Main.keys.addOpen(player.getName());
			}else {
				Main.keys.setKeys(args[2], Main.keys.getKeys(args[2], args[1])+number, args[1]);
				Main.keys.addOpen(args[2]);
			}
	
			// Both placeholders are filled from the arguments, so the reply shows the name as
			// typed and the count after Math.abs.
			sender.sendMessage(Main.get().getMSG("common-messages.GIVE_CASE").replace("{player}", args[2]).replace("{count}", String.valueOf(number)));
			
			break;
		case "info":
			if(args.length<3) {
				sender.sendMessage(Main.get().getMSG("common-messages.USAGE_INFO_CASE"));
				return false;
			}
			if(Config.getConfigSettings().get("cases."+args[1]+".prize") == null) {
				sender.sendMessage(Main.get().getMSG("common-messages.CASE_NOT_FOUND"));
				return false;
			}
			// This reuses the player variable declared in the give branch, because the whole
			// switch body is one scope.
			player = Bukkit.getPlayerExact(args[2]);
			if(player!= null) {
				LuckyPlayer LPlayer = LuckyPlayer.getLPlayer(player, args[1]);
				sender.sendMessage(Main.get().getMSG("common-messages.INFO_CASE").replace("{player}", player.getName()).replace("{count}", String.valueOf(LPlayer.getKeys())));
			}else {
				sender.sendMessage(Main.get().getMSG("common-messages.INFO_CASE").replace("{player}", args[2]).replace("{count}", String.valueOf(Main.keys.getKeys(args[2], args[1]))));
			}
			break;
			
		case "test":
			if(!(sender instanceof Player)) {
				return false;
			}
			Player p = (Player)sender;
			p.getInventory().addItem(new ItemStack(Material.BARRIER));
			break;
		default:
			return false;
		}
		
		
		return true;
	}

}
