/*
 * Handles the IP unban command. It turns the argument into an address by trying, in order, the
 * plugin's stored IP for that player, the Essentials last login address, then the argument itself.
 * The result must pass Formatting.validIP and be known to the ban database. Only then is it
 * removed from both the database and the server's IP ban list on the main thread, and announced to
 * the console and to online players with the notify permission.
 */
package com.dradetor.ultrabans.commands;

import com.earth2me.essentials.User;
import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.ConsoleLogger;
import com.dradetor.ultrabans.util.Formatting;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Unbanip implements CommandExecutor{
    private final Ultrabans instance;

    public Unbanip(Ultrabans instance) {
        this.instance = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label,String[] args) {
        if(sender.hasPermission(command.getPermission())){
            final FileConfiguration config = this.instance.getConfig();
            if(args.length>=1){
                final String admin =(sender instanceof Player)?sender.getName():Ultrabans.DEFAULT_ADMIN;

                // Take the IP stored for the player, else the player's last Essentials
                // login address, else the argument itself.
                String victimip = this.instance.getUBDatabase().getIp(args[0].toLowerCase());
                // Essentials is optional: when getEssentials() returns null this step is skipped.
                // Its lookup uses the argument's original case, unlike the lower-cased database
                // lookup above.
                if (victimip==null && this.instance.getEssentials()!=null){
                    User victim = this.instance.getEssentials().getOfflineUser(args[0]);
                    if (victim!=null) victimip = victim.getLastLoginAddress();
                }
                if (victimip==null){
                    	victimip=args[0];
                	
                }
                // Any source can yield a string that is not an address, such as a player name with
                // no recorded IP, so the check runs on the final value whatever its origin.
                if(!Formatting.validIP(victimip)){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.unbanip.failed-address", "&4Неверно определён IP-адрес!")));
                    return true;
                }
                // Final copy for capture by the Runnable below.
                final String ip = victimip;
                if(this.instance.getUBDatabase().isIpExist(victimip)){
                    this.instance.getServer().getScheduler().runTaskAsynchronously(instance, new Runnable() {
                        @Override
                        public void run() {
                            instance.getServer().getScheduler().scheduleSyncDelayedTask(instance,new Runnable(){

                                @Override
                                public void run() {
                                    // The plugin's record and the server's own IP ban are cleared
                                    // together, in the same main-thread task.
                                    instance.getUBDatabase().removeIp(ip);
                                    instance.getServer().unbanIP(ip);
                                }
                                
                            });
                        }
                    });
                    String msg= ChatColor.translateAlternateColorCodes('&',config.getString("messages.unbanip.msg-to-broadcast", "&6IP-адрес &7%victim% &6разбанен игроком &7%admin%&7!").
                            replaceAll("%admin%", admin).replaceAll("%victim%", victimip));
                    ConsoleLogger.logInfo(ChatColor.stripColor(msg));
                    for(Player pl : this.instance.getServer().getOnlinePlayers()){
                        if(pl.hasPermission("essentials.ban.notify"))
                            pl.sendMessage(msg);
                    }
                } else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.unbanip.failed", "&4IP-адреса нет в списке банов!")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("messages.syntax.error", "&4Неверный синтаксис!")));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("messages.syntax.usage", "&cИспользование: &d")+command.getUsage()));
            }
        } else{
            sender.sendMessage(Ultrabans.DEFAULT_DENY_MESSAGE);
        }
        // Always true, so Bukkit never adds its own usage message.
        return true;
    }
}
