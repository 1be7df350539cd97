package ru.alvonor.wrewards;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.alvonor.wrewards.tools.Utils;

/**
 * /reward: once the player's cooldown is over, runs the reward commands and starts it again
 * (holders of wrewards.cooldown get none); before that, tells how long is left.
 */
public class Execute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Utils.sendMessage(sender, Utils.getMessage("only-players"));
			return true;
		}
		Player player = (Player) sender;
		int cooldown = Cooldown.getCooldown(player.getName());
		if(cooldown > 0) {
			Utils.sendMessage(player, Utils.getMessage("cooldown").replace("%time%", Utils.format(cooldown)));
			return true;
		}
		Utils.execute(Utils.getConfig().getStringList("commands"), player.getName());
		Utils.sendMessage(player, Utils.getMessage("reward"));
		if(!player.hasPermission("wrewards.cooldown")) Cooldown.addCooldown(player.getName());
		return true;
	}
}
