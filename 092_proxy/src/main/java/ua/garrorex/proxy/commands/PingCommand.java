/*
 * The /ping command, with the alias bping, reports latency in milliseconds. With no arguments it
 * shows the caller's own ping. With a player name it shows that player's ping, but only to callers
 * holding the ping.another permission. Every reply is built on a copy of a shared, empty prefix
 * builder. The latency figure is coloured green, yellow or red by threshold.
 */
package ua.garrorex.proxy.commands;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class PingCommand extends Command
{

    ComponentBuilder componentBuilder = new ComponentBuilder("");
    /**
     * This is the shared prefix. Every message starts from new ComponentBuilder(pingPrefix), so
     * appending to a message never changes the prefix.
     */
    private ComponentBuilder pingPrefix = componentBuilder;

    public PingCommand()
    {
        super("ping", null, new String[] {"bping"});
    }
    @Override
    public void execute(CommandSender commandSender, String[] args)
    {
        // Non-player senders fall through and get no reply at all.
        if(commandSender instanceof ProxiedPlayer)
        {
        ProxiedPlayer proxiedPlayer = (ProxiedPlayer) commandSender;

            // Any first argument is taken as the target name, and extra arguments are ignored.
            if(args.length < 1)
            {
                ComponentBuilder componentTextBuilder = new ComponentBuilder(pingPrefix).append("§e§lNP §8▪ §fВаш текущий пинг:").color(ChatColor.GRAY)
                        .append(": ").color(ChatColor.DARK_GRAY)
                        .append(proxiedPlayer.getPing() + " мс");

                // The colour applies to the last appended part, which is the ping text. For
                // example, 49 is green, 50 through 99 is yellow, and 100 or more is red.
                if (proxiedPlayer.getPing() < 50)
                    componentTextBuilder.color(ChatColor.GREEN);
                else if (proxiedPlayer.getPing() >= 50 && proxiedPlayer.getPing() < 100)
                    componentTextBuilder.color(ChatColor.YELLOW);
                else
                    componentTextBuilder.color(ChatColor.RED);
                proxiedPlayer.sendMessage(componentTextBuilder.create());
            }
            else
            {
                // The permission is checked before the lookup, so callers without it never learn
                // whether the target is online.
                if(!proxiedPlayer.hasPermission("ping.another"))
                {
                    ComponentBuilder componentTextBuilder = new ComponentBuilder(pingPrefix).append("§e§lNP §8▪ §fУ вас недостаточно прав.").color(ChatColor.RED);
                    proxiedPlayer.sendMessage(componentTextBuilder.create());
                    return;
                }
                // This returns null when no player with that name is online on the proxy, and that
                // case is reported below.
                ProxiedPlayer targetProxiedPlayer = ProxyServer.getInstance().getPlayer(args[0]);

                if(targetProxiedPlayer == null)
                {
                    ComponentBuilder componentTextBuilder = new ComponentBuilder(pingPrefix).append("§e§lNP §8▪ §fИгрок оффлайн").color(ChatColor.RED);
                    proxiedPlayer.sendMessage(componentTextBuilder.create());
                    return;
                }

                // The target's name is inserted in yellow, and the target's ping gets the same
                // colour thresholds as the caller's own ping.
                ComponentBuilder componentTextBuilder = new ComponentBuilder(pingPrefix).append("§e§lNP §8▪ §fВаш текущий пинг:").color(ChatColor.GRAY)
                        .append(": ").color(ChatColor.DARK_GRAY)
                        .append(targetProxiedPlayer.getName()).color(ChatColor.YELLOW)
                        .append(" is ").color(ChatColor.GRAY)
                        .append(targetProxiedPlayer.getPing() + " мс");

                if (targetProxiedPlayer.getPing() < 50)
                    componentTextBuilder.color(ChatColor.GREEN);
                else if (targetProxiedPlayer.getPing() >= 50 && targetProxiedPlayer.getPing() < 100)
                    componentTextBuilder.color(ChatColor.YELLOW);
                else
                    componentTextBuilder.color(ChatColor.RED);
                proxiedPlayer.sendMessage(componentTextBuilder.create());
            }

        }
    }
}
