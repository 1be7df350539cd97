package me.anka.lattycore.cmds;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /drop: throws the whole stack in the sender's hand to the ground.
 */
public class DropCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        ItemStack item = p.getItemInHand();
        if (item == null || item.getType() == Material.AIR) {
            p.sendMessage("§e[!] §fВозьмите предмет в руку!");
            return true;
        }
        p.getWorld().dropItemNaturally(p.getLocation(), item);
        p.setItemInHand(null);
        p.sendMessage("§e[!] §fПредмет выброшен!");
        return true;
    }
}
