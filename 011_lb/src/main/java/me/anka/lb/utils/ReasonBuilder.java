/*
 * Turns the BanBuilder.bans entry for a player into display text, choosing a config template by
 * the entry's type. reason builds the notice for the punished player from the "<type> format"
 * keys, and message builds the broadcast from the "<type> message" keys. Both require that an
 * entry already exists under the player's name, since its fields are read directly.
 */
package me.anka.lb.utils;

import me.anka.lb.Main;

import org.bukkit.entity.Player;

public class ReasonBuilder {

    public static String reason(Player player){

        String playername = player.getName();
        BanBuilder banBuilder = BanBuilder.bans.get(playername);

        // getLeft is read even for permanent entries, though only the timed branches use it.
        boolean forever = banBuilder.isForever();
        String left = banBuilder.getLeft();
        String banner = banBuilder.getBanner();
        String reason = banBuilder.getReason();

        if(banBuilder.getType().equals(BanType.BAN)){
            // Templates turn & into the § colour sign and %nl% into a line break; {player} is
            // filled with the name stored as the issuer, not the punished player.
            String message = Main.getInstance().getConfig().getString("ban format").replace("&","§").replaceAll("%nl%","\n");
            if(forever){
                // {untill} gets a fixed text for permanent bans, or a prefix plus the
                // remaining-time text from getLeft for timed ones.
                return message.replace("{player}", banner).replace("{untill}", "Вы забанены навсегда").replace("{reason}", reason);
            }else{
                return message.replace("{player}", banner).replace("{untill}", "Бан закончится через "+left).replace("{reason}", reason);
            }
        }else if(banBuilder.getType().equals(BanType.MUTE)){
            String message = Main.getInstance().getConfig().getString("mute format").replace("&","§").replaceAll("%nl%","\n");
            if(forever){
                return message.replace("{player}", banner).replace("{untill}", "навсегда").replace("{reason}", reason);
            }else{
                return message.replace("{player}", banner).replace("{untill}", "мут закончится через "+left).replace("{reason}", reason);
            }
        }else if(banBuilder.getType().equals(BanType.KICK)){
            String message = Main.getInstance().getConfig().getString("kick format").replace("&","§").replaceAll("%nl%","\n");
            // Kick and warn templates have no {untill}, so only the issuer and the reason are
            // filled.
            return message.replace("{player}", banner).replace("{reason}", reason);
        }else if(banBuilder.getType().equals(BanType.WARN)){
            String message = Main.getInstance().getConfig().getString("warn format").replace("&","§").replaceAll("%nl%","\n");
            return message.replace("{player}", banner).replace("{reason}", reason);
        }
        return null;
    }

    public static String message(Player player){

        String playername = player.getName();
        BanBuilder banBuilder = BanBuilder.bans.get(playername);

        boolean forever = banBuilder.isForever();
        String left = banBuilder.getLeft();
        String banner = banBuilder.getBanner();
        String reason = banBuilder.getReason();

        if(banBuilder.getType().equals(BanType.BAN)){
            String message = Main.getInstance().getConfig().getString("ban message").replace("&","§").replaceAll("%nl%","\n");
            if(forever){
                // In broadcasts the punished player's own name goes into {kicker}, {muter} or
                // {warner}, while {player} again holds the issuer.
                return message.replace("{player}", banner).replace("{kicker}",playername).replace("{untill}", "навсегда").replace("{reason}", reason);
            }else{
                return message.replace("{player}", banner).replace("{kicker}",playername).replace("{untill}", "на "+left).replace("{reason}", reason);
            }
        }else if(banBuilder.getType().equals(BanType.MUTE)){
            String message = Main.getInstance().getConfig().getString("mute message").replace("&","§").replaceAll("%nl%","\n");
            if(forever){
                return message.replace("{player}", banner).replace("{muter}",playername).replace("{untill}", "навсегда").replace("{reason}", reason);
            }else{
                // A timed mute inserts the remaining-time text bare, unlike a timed ban, which
                // prefixes it.
                return message.replace("{player}", banner).replace("{muter}",playername).replace("{untill}", left).replace("{reason}", reason);
            }
        }else if(banBuilder.getType().equals(BanType.KICK)){
            String message = Main.getInstance().getConfig().getString("kick message").replace("&","§").replaceAll("%nl%","\n");
            return message.replace("{player}", banner).replace("{kicker}",playername).replace("{reason}", reason);
        }else if(banBuilder.getType().equals(BanType.WARN)){
            String message = Main.getInstance().getConfig().getString("warn message").replace("&","§").replaceAll("%nl%","\n");
            return message.replace("{player}", banner).replace("{warner}",playername).replace("{reason}", reason);
        }
        return null;
    }
}
