/*
 * Enforces stored punishments through Bukkit events: BAN entries in the shared BanBuilder.bans map
 * block logins and kick players who have joined, and MUTE entries cancel chat messages. Chat is
 * also scanned for the configured words, which can place an automatic five-minute mute before the
 * mute check runs. An entry counts as active while it is forever or its millisecond expiry is
 * still ahead. Expired bans are removed from both the map and the saved data, while expired mutes
 * are removed from the map only.
 */
package me.anka.lb.events;

import me.anka.lb.Main;
import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;
import me.anka.lb.utils.ReasonBuilder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class Listeners implements Listener {


    @EventHandler
    public void playerLogin(PlayerLoginEvent e){
        Player p = e.getPlayer();
        if(BanBuilder.bans.containsKey(p.getName())){
            BanBuilder checker = BanBuilder.bans.get(p.getName());
            if(checker.getType().equals(BanType.BAN)){
                if(checker.isForever()){
                    e.disallow(PlayerLoginEvent.Result.KICK_OTHER,ReasonBuilder.reason(p));
                }else {
                    // A negative difference means the expiry is still ahead, so the ban holds; at
                    // or past the expiry the entry is cleared.
                    if(System.currentTimeMillis() - checker.getExpire() < 0){
                        e.disallow(PlayerLoginEvent.Result.KICK_OTHER,ReasonBuilder.reason(p));
                    }else{
                        // temporary ban has expired
                        Main.getInstance().getData().set("bans."+p.getName(), null);
                        Main.saveData();
                        BanBuilder.bans.remove(p.getName());
                    }
                }
            }
        }

    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        if(BanBuilder.bans.containsKey(p.getName())){
            BanBuilder checker = BanBuilder.bans.get(p.getName());
            if(checker.getType().equals(BanType.BAN)){
                if(checker.isForever()){
                    // runTaskLater delays the kick by 15 server ticks and runs it on the main
                    // thread.
                    Bukkit.getScheduler().runTaskLater(Main.getInstance(),()-> p.kickPlayer(ReasonBuilder.reason(p)),15L);
                }else {
                    if(System.currentTimeMillis() - checker.getExpire() < 0){
                        Bukkit.getScheduler().runTaskLater(Main.getInstance(),()-> p.kickPlayer(ReasonBuilder.reason(p)),15L);
                    }else{
                        Main.getInstance().getData().set("bans."+p.getName(), null);
                        Main.saveData();
                        BanBuilder.bans.remove(p.getName());
                    }
                }
            }
        }
    }

    @EventHandler
    public void playerChat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        // Both the message and each listed word are lowercased, so matching ignores case and also
        // hits words inside longer ones.
        String msg = e.getMessage().toLowerCase();

        for(String message: Main.swearwords){
            if(msg.contains(message.toLowerCase())){
                // An immune player leaves the handler here, before the mute check below runs.
                if(p.hasPermission("lb.immunity")){
                    return;
                }
                // automatic five-minute mute for swearing
                BanBuilder banBuilder = new BanBuilder(BanType.MUTE, p.getName(),"Northvale","мат",System.currentTimeMillis(),System.currentTimeMillis()+5*60*1000,false);
                BanBuilder existing = BanBuilder.bans.get(p.getName());
                // An existing mute is kept when it is forever or ends no earlier than the new
                // 300000 ms one, so a longer mute is never shortened; otherwise the put below
                // replaces whatever entry the name has.
                if(existing != null && existing.getType().equals(BanType.MUTE)
                        && (existing.isForever() || existing.getExpire() >= banBuilder.getExpire())){
                    continue;
                }
                BanBuilder.bans.put(p.getName(), banBuilder);
                p.sendTitle("§c§lМОДЕРАТОР ВЫДАЛ МУТ","§fБлокировка чата за мат, на§8: §c5 минут");
            }
        }
        if(BanBuilder.bans.containsKey(p.getName())) {

            BanBuilder checker = BanBuilder.bans.get(p.getName());
            if(checker.getType().equals(BanType.MUTE)) {

                if(checker.isForever()) {
                    p.sendMessage(ReasonBuilder.reason(p));
                    e.setCancelled(true);
                } else {
                    if(System.currentTimeMillis() - checker.getExpire() < 0){
                        p.sendMessage(ReasonBuilder.reason(p));
                        e.setCancelled(true);
                    }else{
                        // An expired mute is dropped from the map only; the saved data is not
                        // touched here.
                        BanBuilder.bans.remove(p.getName());
                    }
                }
            }
        }
    }
}
