/*
 * Handles the stack subcommand: after the player, permission and cooldown checks it sets the
 * amount of the item in the player's main hand to 64 and reports success. It takes no arguments
 * and changes the held item directly.
 */
package me.norrarel.destroyauw;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CmdStack {

    private static final String PERM = "destroyauw.use";

    public static void stack(CommandSender sender) {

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

            // Uses its own "stack" cooldown key, separate from addname.
            if (cooldown.hasCooldown(player, "stack")) {
                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                return;
            }

            // Recorded before the held-item check, so a call with an empty hand still starts the
            // cooldown.
            cooldown.addCooldown(player, "stack");
        }

        ItemStack item = player.getInventory().getItemInMainHand();
        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(messages.getMessage("item_not_found").replace("{SENDER}", nickname));
            return;
        }

        // The amount is set to 64 whatever the material and current count, so a stack of 10
        // becomes 64 and a stack already at 64 stays as it is.
        item.setAmount(64);

        player.sendMessage(messages.getMessage("commands.stack.success").replace("{SENDER}", nickname));
    }
}
