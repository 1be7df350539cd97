/*
 * Handles the delname subcommand: after the player, permission and "delname" cooldown checks, it
 * clears the display name of the item in the player's main hand and reports success. It takes no
 * arguments, and the change is applied immediately in the calling thread.
 */
package me.norrarel.destroyauw;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdDelname {

    private static final String PERM = "destroyauw.use";

    public static void delname(CommandSender sender) {

        DestroyAUW plugin = DestroyAUW.getInstance();
        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown;

        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.getMessage("command_only_available_players"));
            return;
        }

        Player player = null;
        String nickname = null;

        if (sender instanceof Player) {
            player = (Player) sender;
            nickname = player.getName();

            if (!player.hasPermission(PERM)) {
                player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
                return;
            }

            if (cooldown.hasCooldown(player, "delname")) {
                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                return;
            }

            // Recorded before the held-item check, so using the command with an empty hand still
            // starts the cooldown.
            cooldown.addCooldown(player, "delname");
        }

        ItemStack item = player.getInventory().getItemInMainHand();
        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(messages.getMessage("item_not_found").replace("{SENDER}", nickname));
            return;
        }

        ItemMeta itemMeta = item.getItemMeta();
        // Passing null to setDisplayName removes the custom name, so the item shows its default
        // name again.
        itemMeta.setDisplayName(null);
        item.setItemMeta(itemMeta);

        player.sendMessage(messages.getMessage("commands.delname.success").replace("{SENDER}", nickname));
    }
}
