/*
 * Handles the kick command: it checks the permission, a per-sender cooldown, the arguments and the
 * target's immunity, then kicks the online target with the configured kick format and broadcasts
 * the configured warn message. Only players get a cooldown, and holders of lb.unlimited skip it.
 */
package me.anka.lb.cmds;

import java.util.HashMap;

import me.anka.lb.Main;
import me.anka.lb.Methods;
import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;
import me.anka.lb.utils.Utils;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor
{
    /**
     * Maps a sender name to the time of their last kick in milliseconds; it lives on this
     * executor, which onEnable registers once, and is kept only in memory.
     */
    private HashMap<String, Long> cd = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!sender.hasPermission("lb.kick"))
        {
            sender.sendMessage("§e§l[!] §fНет прав!");
            return true;
        }
        // An entry in cd blocks the sender until 900 seconds after the stored time.
        if(sender instanceof Player && cd.containsKey(sender.getName())
                && cd.get(sender.getName()) + 900000L > System.currentTimeMillis()) {
            // cooldown of 900 seconds (15 minutes)
            long was = (cd.get(sender.getName()) / 1000) + 900L;
            // Example: a kick stored 600 seconds ago gives was - now = 300 and a message of 5
            // minutes; under 60 seconds left shows 0, since the division truncates.
            long now = System.currentTimeMillis() / 1000;
            long left = was - now;
            sender.sendMessage("§e§l[!] §fВы не можете кикать еще §c{left} §fминут!".replace("{left}",
                    String.valueOf(left / 60)));
            return true;
        }
        if(args.length == 0)
        {
            sender.sendMessage("§e§l[!] §fУкажите игрока!");
            sender.sendMessage("§e§l[!] §fПример: §c/kick ник причина");
            return true;
        }
        if (args.length == 1)
        {
            sender.sendMessage("§e§l[!] §fУкажите причину!");
            sender.sendMessage("§e§l[!] §fПример: §c/kick ник причина");
            return true;
        }
        Player t = Bukkit.getServer().getPlayer(args[0]);
        if(t == null)
        {
            sender.sendMessage("§e§l[!] §fИгрок с таким ником не найден!");
            return true;
        }
        if(t.hasPermission("lb.immunity") || !Utils.getAllowBans(sender, t.getName()))
        {
            sender.sendMessage("§e§l[!] §fВы не можете кикнуть этого игрока!");
            return true;
        }
        // The BanBuilder only carries the banner and reason here; it is not put into
        // BanBuilder.bans, so a kick leaves no stored record.
        BanBuilder banBuilder = new BanBuilder(BanType.KICK, t.getName(), sender.getName(),
                StringUtils.join(args, " ", 1, args.length), 0L, 0L, false);
        String banner = banBuilder.getBanner();
        String reason = banBuilder.getReason();
        // In both templates & becomes the colour sign and %nl% a line break; {player} is filled
        // with the sender's name, and in the broadcast {warner} holds the target's name.
        t.kickPlayer(Main.getInstance().getConfig().getString("kick format").replace("&", "§")
                .replaceAll("%nl%", "\n").replace("{player}", banner).replace("{reason}", reason));
        Methods.broadcaster(Main.getInstance().getConfig().getString("warn message").replace("&", "§")
                .replaceAll("%nl%", "\n").replace("{player}", banner).replace("{warner}", t.getName())
                .replace("{reason}", reason));
        // The cooldown is recorded only after a successful kick, so refused or malformed commands
        // do not start it.
        if(sender instanceof Player && sender.hasPermission("lb.unlimited"))
        {
            return true;
        }
        if(sender instanceof Player)
        {
            cd.put(sender.getName(), System.currentTimeMillis());
        }
        return true;
    }

}
