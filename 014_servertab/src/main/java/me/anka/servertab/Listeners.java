/*
 * Reacts to two player events: on join it builds the player's tab team through Methods.setPrefix,
 * and on chat it replaces the !balance! token in both the chat format and the message with the
 * player's whole-number economy balance.
 */
package me.anka.servertab;

import me.anka.servertab.utils.Methods;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listeners implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        Methods.setPrefix(player);
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onChat(AsyncPlayerChatEvent e){
        Player player = e.getPlayer();
        // The balance is cast to int, so 12.9 shows as 12: the fraction is dropped, not rounded.
        String balance = String.valueOf((int) Main.getEconomy().getBalance(player));
        e.setFormat(e.getFormat().replace("!balance!", "§e⛂" + balance));
        e.setMessage(e.getMessage().replace("!balance!", "§e⛂" + balance));
    }
}
