/*
 * Handles the unban command. After the permission and argument checks it clears the server's own
 * ban flag on the named player, whether or not the plugin's database lists them. It then looks the
 * player up in that database by lower-cased name; if found, it schedules the removal and announces
 * it to the console and to online players with the notify permission. Every other outcome is a
 * message to the sender alone.
 */
package com.dradetor.ultrabans.commands;

import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.ConsoleLogger;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Unban implements CommandExecutor {

    private final Ultrabans instance;

    public Unban(Ultrabans instance) {
        this.instance = instance;
    }

    @Override
    public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {
        // The required permission comes from the command's own declaration rather than a fixed
        // string.
        if (sender.hasPermission(command.getPermission())) {
            final FileConfiguration config = this.instance.getConfig();
            if (args.length >= 1) {
                // Senders that are not players, such as the console, are credited as
                // Ultrabans.DEFAULT_ADMIN in the messages.
                final String admin =(sender instanceof Player)?sender.getName():Ultrabans.DEFAULT_ADMIN;
                
                // Lift the server ban and use the name the server knows the player by.
                String p = args[0];
                OfflinePlayer of = this.instance.getServer().getOfflinePlayer(p);
                if (of!=null){
                    if (of.isBanned()) of.setBanned(false);
                    p=of.getName();
                }
                // A final copy is needed because the anonymous Runnable below captures it, while p
                // itself is reassigned above.
                final String nn = p;

                // The database key is always the lower-cased name, so "Steve" and "steve" reach
                // the same entry.
                if (this.instance.getUBDatabase().isBan(p.toLowerCase())) {
                    // Hop from an async task back to the main thread to remove the ban
                    this.instance.getServer().getScheduler().runTaskAsynchronously(instance, new Runnable() {

                        @Override
                        public void run() {
                            // The removal itself runs later on the main server thread; the
                            // broadcast below is sent straight away, before that task executes.
                            instance.getServer().getScheduler().scheduleSyncDelayedTask(instance,new Runnable(){

                                @Override
                                public void run() {
                                    instance.getUBDatabase().removeFromBanlist(nn.toLowerCase());
                                }
                                
                            });
                            
                        }
                    });
                    String msg= ChatColor.translateAlternateColorCodes('&',config.getString("messages.unban.msg-to-broadcast", "&7%victim%&6 разбанен игроком &7%admin%&6!").
                            replaceAll("%admin%", admin).replaceAll("%victim%", p));
                    ConsoleLogger.logInfo(ChatColor.stripColor(msg));
                    for(Player pl : this.instance.getServer().getOnlinePlayers()){
                        if(pl.hasPermission("essentials.ban.notify"))
                            pl.sendMessage(msg);
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("messages.unban.failed", "&4Игрока &7%victim%&4 нет в списке банов!").
                            replaceAll("%victim%", p)));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("messages.syntax.error", "&4Неверный синтаксис!")));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("messages.syntax.usage", "&cИспользование: &d") + command.getUsage()));
            }
        } else {
            sender.sendMessage(Ultrabans.DEFAULT_DENY_MESSAGE);
        }
        // Returning true on every path keeps Bukkit from also printing the usage text; syntax
        // errors are reported by the branch above instead.
        return true;
    }
}
