package ru.dorneza.pixelrandomteleport;

import java.util.Collections;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

    /** Урон отменяет ожидаемую телепортацию **/
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player) {
            Main.getInstance().getPlayers().removeAll(Collections.singleton(e.getEntity()));
        }
    }

    /** Вышедший игрок больше не ждёт телепортацию **/
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Main.getInstance().getPlayers().removeAll(Collections.singleton(e.getPlayer()));
    }
}
