/*
 * Adds a fixed number of free tickets to a player's roulette record and clears that record's
 * timeout. If the player is still online, it then sends a message with the count and the plural
 * form that fits it.
 */
package me.norrarel.destroyroulette.common;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.roulette.RoulettePlayer;

import org.bukkit.entity.Player;

public class FreeTicketsTask implements Runnable {

    private final DestroyRoulette plugin;
    private final Player player;
    private final int tickets;

    public FreeTicketsTask(DestroyRoulette plugin, Player player, int tickets) {
        this.plugin = plugin;
        this.player = player;
        this.tickets = tickets;
    }

    @Override
    public void run() {
        String player_name = player.getName();
        // The record is looked up by the lowercased name; a player with no record gets nothing and
        // no message.
        RoulettePlayer roulette_player = plugin.players.get(player.getName().toLowerCase());
        if (roulette_player != null) {
            roulette_player.setTimeout(0L);
            roulette_player.setTickets(roulette_player.getTickets() + tickets);
            // The tickets are credited even when the player has gone offline; only the message
            // depends on being online.
            if (player.isOnline()) {
                Messages messages = plugin.messages;
                // formatPlural gets the count and three message forms keyed value_1, value_2 and
                // value_5, and its result fills {TICKETS_PLURAL}.
                messages.sendMsg(player, messages.getMessage("free_tickets.give_tickets").replace("{SENDER}", player_name).replace("{TICKETS_COUNT}", String.valueOf(tickets)).replace("{TICKETS_PLURAL}",
                        StringUtil.formatPlural(tickets, messages.getMessage("plurals.tickets.value_1"), messages.getMessage("plurals.tickets.value_2"), messages.getMessage("plurals.tickets.value_5"))), true);
            }
        }
    }
}
