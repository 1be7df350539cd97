package me.anka.ld.events;

import me.anka.ld.cmds.Chat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listeners implements Listener {

    /**
     * /chat sets Chat.canchat when it turns the chat off, so while it is set nobody can write.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        if (Chat.canchat) {
            e.getPlayer().sendMessage("§e[!] §fЧат отключён!");
            e.setCancelled(true);
        }
    }
}
