/*
 * On join, a player whose stored record passes compareIp is left alone. Otherwise any stored
 * record is dropped, and a player holding any permission listed under "perms" gets the "admin"
 * flag. A reminder message then repeats every settings.broadcast seconds until the flag is cleared
 * by the password command or on quit.
 */
package ru.telberix.protect.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

import ru.telberix.protect.Main;
import ru.telberix.protect.Tools.Utils;
import ru.telberix.protect.pass.DataPlayer;
import ru.telberix.protect.pass.PassPlayer;

public class EventDetect implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();
        DataPlayer dataPlayer = Main.getInstance().getDataPlayer();

        PassPlayer passPlayer = dataPlayer.getPlayer(p);

        if(passPlayer!=null && passPlayer.compareIp(p)) return;

        // Because the record is dropped here, a player whose record fails compareIp must enter the
        // password again.
        dataPlayer.removePlayer(p);

        if(!Utils.getStringList("perms").stream().anyMatch(x -> p.hasPermission(x))) return;

        p.setMetadata("admin",new FixedMetadataValue(Main.getInstance(),"crad"));

        // The reminder starts with no delay, and the period converts seconds to ticks at 20 per
        // second.
        new BukkitRunnable() {
            @Override
            public void run() {
                if(!p.getPlayer().hasMetadata("admin")) cancel();
                else Utils.sendMessage(p.getPlayer(),Utils.getConfig().getString("messages.broadcast").replace("<player>",p.getName()));
            }
        }.runTaskTimer(Main.getInstance(),0,Utils.getInt("settings.broadcast")*20);
    }
}
