/*
 * Handles the open subcommand: the console is refused, then permission is checked. If no open
 * cooldown is active, the player gets either the "roulette off" message (offEnabled is set and
 * isPlayerInGroup matches) or a roulette view. The view is the inventory already stored under the
 * player's name, or a new one from Menu.openMenu.
 */
package me.norrarel.destroyroulette.commands;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroycore.libs.cooldowns.CooldownCommand;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.roulette.Menu;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandOpen
{
    public static void open(CommandSender sender)
    {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown_command;
        if(!(sender instanceof Player)) {
            messages.sendMsg(sender, messages.getMessage("player_only_command"));
            return;
        }
        if(Utils.hasPerm(sender, "roulette.use", messages)) {
            Player player = (Player)sender;
            String player_name = player.getName();
    
            if(!cooldown.hasCooldown(player, "open")) {
                if(plugin.config.offEnabled && me.norrarel.destroyroulette.common.Utils.isPlayerInGroup(player))
                    messages.sendMsg(sender, messages.getMessage("commands.open.roulette_off").replace("{SENDER}", player_name), true);
                else {
                    if(plugin.roulette.containsKey(player_name))
                        player.openInventory(plugin.roulette.get(player_name));
                    else Menu.openMenu(player);
                }
            } else messages.sendMsg(sender, messages.getMessage("cooldown_command").replace("{SENDER}", player_name).replace("{TIME}", String.valueOf(plugin.config.cooldownCommand / 1000D)), true);
            // Reached after every permitted attempt, including ones refused by an active cooldown
            // or by the off rule.
            cooldown.addCooldown(player, "open");
        }
    }
}
