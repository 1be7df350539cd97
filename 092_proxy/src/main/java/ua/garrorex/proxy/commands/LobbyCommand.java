/*
 * The /lobby command, with the aliases hub and mainlobby and no permission, sends the calling
 * player to the lobby chosen by Main.getLobby, which is the configured lobby with the fewest
 * players. Console and other non-player senders get a red refusal message instead.
 */
package ua.garrorex.proxy.commands;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.Command;

import ua.garrorex.proxy.Main;

public class LobbyCommand extends Command
{
    public static ServerKickEvent event;
    public LobbyCommand()
    {
        super("lobby", null, new String[]{"hub", "mainlobby"});
    }

    @Override
    public void execute(CommandSender sender, String[] args)
    {
        if(!(sender instanceof ProxiedPlayer))
        {
            sender.sendMessage(new ComponentBuilder("Данную команду может выполнять только игрок!").color(ChatColor.RED).create());
            return;
        }

        ProxiedPlayer player = (ProxiedPlayer) sender;
        // getLobby() returns null when no configured lobby exists; the player is then told so
        // instead of being connected.
        ServerInfo lobby = Main.getLobby();
        if(lobby == null)
        {
            player.sendMessage(new ComponentBuilder("Лобби сейчас недоступно!").color(ChatColor.RED).create());
            return;
        }

        // The player is connected even if they are already on that lobby, and the proxy handles
        // that case.
        player.connect(lobby);
    }
}
