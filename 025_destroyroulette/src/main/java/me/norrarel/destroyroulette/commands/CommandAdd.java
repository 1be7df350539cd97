/*
 * Handles the add subcommand, which credits tickets to a player already stored in plugin.players.
 * After the permission check it validates in a fixed order: target not empty, target known, value
 * not empty, value an integer, value above zero, and sum within int range. Each failure sends a
 * message picked by whether the sender is a player or the console, then returns without changing
 * anything. On success it writes the new balance with setTickets and tells the sender, and the
 * target too when online.
 */
package me.norrarel.destroyroulette.commands;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.roulette.RoulettePlayer;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAdd
{
    public static void add(CommandSender sender, String target_name, String value, String command_label)
    {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        Messages messages = plugin.messages;
        if(Utils.hasPerm(sender, "roulette.add", messages)) {
            // The suffix picks the player or console variant of every message key used below.
            String sender_key = (sender instanceof Player) ? "player" : "console";
            String sender_name = sender.getName();
            
            // Commands passes an empty string when the name or value argument is missing, so these
            // checks report missing arguments.
            if(target_name.isEmpty()) {
                messages.sendMsg(sender, messages.getMessage("commands.add.error.empty_target." + sender_key).replace("{SENDER}", sender_name).replace("{COMMAND}", command_label), true);
                return;
            }
            target_name = me.norrarel.destroyroulette.common.Utils.getRealNickname(target_name);
            // The name is first passed through getRealNickname, then lower-cased to match the keys
            // of the players map.
            RoulettePlayer roulette_player = plugin.players.get(target_name.toLowerCase());
            if(roulette_player == null) {
                messages.sendMsg(sender, messages.getMessage("commands.add.error.player_not_exist." + sender_key).replace("{SENDER}", sender_name).replace("{PLAYER}", target_name), true);
                return;
            } 
            value = value.trim();
            if(value.isEmpty()) {
                messages.sendMsg(sender, messages.getMessage("commands.add.error.empty_value." + sender_key).replace("{SENDER}", sender_name).replace("{COMMAND}", command_label), true);
                return;
            }
            int tickets = 0;
            try {
                tickets = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                messages.sendMsg(sender, messages.getMessage("commands.add.error.error_number_format." + sender_key).replace("{SENDER}", sender_name), true);
                return;
            }
            // A value such as "-5" parses fine but is refused here, and so is zero.
            if(tickets <= 0) {
                messages.sendMsg(sender, messages.getMessage("commands.add.error.number_greater_zero." + sender_key).replace("{SENDER}", sender_name), true);
                return;
            }
            // A value whose sum with the balance would exceed the int range is refused as a bad number.
            if((long) roulette_player.getTickets() + tickets > Integer.MAX_VALUE) {
                // Example: a balance of 2147483000 plus 1000 gives 2147484000 in long arithmetic,
                // above 2147483647, so this branch reuses the number-format message.
                messages.sendMsg(sender, messages.getMessage("commands.add.error.error_number_format." + sender_key).replace("{SENDER}", sender_name), true);
                return;
            }
            roulette_player.setTickets(roulette_player.getTickets() + tickets);
            messages.sendMsg(sender, messages.getMessage("commands.add.success.sender." + sender_key).replace("{SENDER}", sender_name).replace("{PLAYER}", target_name).replace("{TICKETS_COUNT}", String.valueOf(tickets)).replace("{TICKETS_PLURAL}", StringUtil.formatPlural(tickets, messages.getMessage("plurals.tickets.value_1"), messages.getMessage("plurals.tickets.value_2"), messages.getMessage("plurals.tickets.value_5"))), true);
            // Online is checked through the offline-player lookup; the target's message fills
            // {SENDER} with the target's own name.
            if(Bukkit.getOfflinePlayer(target_name).isOnline())
                messages.sendMsg(Bukkit.getPlayer(target_name), messages.getMessage("commands.add.success.player").replace("{SENDER}", target_name).replace("{TICKETS_COUNT}", String.valueOf(tickets)).replace("{TICKETS_PLURAL}", StringUtil.formatPlural(tickets, messages.getMessage("plurals.tickets.value_1"), messages.getMessage("plurals.tickets.value_2"), messages.getMessage("plurals.tickets.value_5"))), true);
        }
    }
}
