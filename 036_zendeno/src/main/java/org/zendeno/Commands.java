package org.zendeno;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /zendeno give <player> [amount] hands out leaver items, /zendeno reload reads the config again.
 */
public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("zendeno.admin")) {
            Main.sendMessage(sender, Main.config.getString("message.messages.no-permission"));
            return true;
        }
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            // Main.config is a reference to the old config, so it is replaced after reloading.
            Main.plugin.reloadConfig();
            Main.config = Main.plugin.getConfig();
            Main.sendMessage(sender, Main.config.getString("message.messages.reload"));
            return true;
        }
        if (args.length >= 2 && args[0].equalsIgnoreCase("give")) {
            Player target = Bukkit.getPlayerExact(args[1]);
            if (target == null) {
                Main.sendMessage(sender, Main.config.getString("message.messages.not-found").replace("%player%", args[1]));
                return true;
            }
            int amount = 1;
            if (args.length > 2) {
                try {
                    amount = Integer.parseInt(args[2]);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
            }
            if (amount < 1) {
                Main.sendMessage(sender, Main.config.getString("message.messages.usage"));
                return true;
            }
            ItemStack item = Main.getLeaver();
            item.setAmount(amount);
            for (ItemStack left : target.getInventory().addItem(item).values()) {
                target.getWorld().dropItemNaturally(target.getLocation(), left);
            }
            Main.sendMessage(sender, Main.config.getString("message.messages.give")
                    .replace("%player%", target.getName()).replace("%amount%", String.valueOf(amount)));
            return true;
        }
        Main.sendMessage(sender, Main.config.getString("message.messages.usage"));
        return true;
    }
}
