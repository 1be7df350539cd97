/*
 * Keeps per-player auto-repair flags and acts on them: the command executor flips the flag in the
 * PlayerData held by the DFT singleton, and a timer scheduled in the constructor walks that same
 * map and resets durability on the gear of every player whose flag is set. Both paths go through
 * repairAll, which narrows each slot down to damaged, damageable non-block items before zeroing
 * their durability. Each construction schedules one more timer.
 */
package ru.dalvovio.dft.commands;

import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.PlayerData;

public class AutorepairCommand
implements CommandExecutor {


	public AutorepairCommand() {
		// Periodically repairs gear of every online non-creative player with auto-repair enabled
		new BukkitRunnable() {
			@Override
			public void run() {
				for (Map.Entry<String, PlayerData> playerData : DFT.getInstance().getPlayersData().entrySet()) {
					if (!playerData.getValue().hasAutoRepair())
						continue;
					// The data map is keyed by player name, so getPlayerExact needs the exact
					// name; it returns null for players who are offline, and those are skipped
					// along with creative-mode players.
					Player repair = Bukkit.getPlayerExact(playerData.getKey());
					if (repair == null || repair.getGameMode() == GameMode.CREATIVE)
						continue;
					repairAll(repair);
				}
			}
		}.runTaskTimer( DFT.getInstance(), 20L * 5 * 8, 20L * 5 * 8);
	}

	public void repairAll(Player player) {

		// Main contents and armor slots are repaired as separate arrays; updateInventory then
		// resends the slots so the client shows the reset durability.
		repairItems(player.getInventory().getContents());
		repairItems(player.getInventory().getArmorContents());
		player.updateInventory();
	}

	/**
	 * Cheap filters drop empty slots, blocks and undamaged items before repairItem runs; items are
	 * changed in place, so nothing is written back into the array.
	 */
	private void repairItems(ItemStack[] items) {
		for (ItemStack item : items) {
			if (item == null)
				continue;
			if (item.getType().isBlock())
				continue;
			if (item.getDurability() == 0)
				continue;
			repairItem(item);
		}
	}

	private void repairItem(ItemStack item) {
		Material material = item.getType();
		if (material.isBlock())
			return;
		// Materials with no max durability are left alone, so a nonzero durability value on such
		// an item is never set to 0.
		if (material.getMaxDurability() < 1)
			return;
		if (item.getDurability() == 0)
			return;
		item.setDurability((short)0);
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false makes Bukkit print the command's usage, as it does for every failing
		// branch here.
		if (!(sender instanceof Player))
			return false;
		Player player = (Player)sender;
		if (!player.hasPermission("autorepair.use")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		PlayerData data = DFT.getInstance().getPlayerData(player.getName());
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b\u0410\u0432\u0442\u043e\u0440\u0435\u043c\u043e\u043d\u0442 \u0432\u0435\u0449\u0435\u0439:"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c: &b/autorepair on"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c: &b/autorepair off"));
			if (data.hasAutoRepair()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&a\u0420\u0435\u043c\u043e\u043d\u0442 \u0432\u043a\u043b\u044e\u0447\u0435\u043d&8]"));
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&c\u0420\u0435\u043c\u043e\u043d\u0442 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d&8]"));
			}
			return false;
		}
		switch (args[0].toLowerCase()) {
		case "on": {
			if (data.hasAutoRepair()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423 \u0432\u0430\u0441 \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0435\u043d \u0430\u0432\u0442\u043e\u0440\u0435\u043c\u043e\u043d\u0442 \u0432\u0435\u0449\u0435\u0439"));
				return false;
			}
			data.setAutoRepair(true);
			// Repairs at once instead of waiting up to 800 ticks for the next timer sweep.
			repairAll(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("AUTO_REPAIR.MESSAGE_ON")));
			return true;
		}
		case "off": {
			if (!data.hasAutoRepair()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423 \u0432\u0430\u0441 \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d \u0430\u0432\u0442\u043e\u0440\u0435\u043c\u043e\u043d\u0442 \u0432\u0435\u0449\u0435\u0439"));
				return false;
			}
			data.setAutoRepair(false);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("AUTO_REPAIR.MESSAGE_OFF")));
			return true;
		}
		case "switch": {
			// Re-enters with a single on or off argument, so the permission check, the already-set
			// guard and the message all come from that branch, and the recursion stops after one
			// step.
			if (data.hasAutoRepair())
				return this.onCommand(sender, command, label, new String[] { "off" });
			else
				return this.onCommand(sender, command, label, new String[] { "on" });
		}
		}
		// Any unrecognized first argument recurses with no arguments, showing the help screen and
		// returning false.
		return this.onCommand(sender, command, label, new String[0]);
	}
}
