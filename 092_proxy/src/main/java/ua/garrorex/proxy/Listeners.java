/*
 * Handles three proxy events using config values. It replaces the server-list MOTD, refuses logins
 * whose protocol number is outside a configured range, and sends kicked players to the
 * least-populated lobby instead of disconnecting them. Each handler reads the config afresh on
 * every event, so a changed config takes effect on the next event.
 */
package ua.garrorex.proxy;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.event.ServerKickEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class Listeners implements Listener
{
    @EventHandler
    public void onServerPing(ProxyPingEvent e)
    {
        String lines = Config.configFile.getString("motd");
        // The config stores line breaks as the two characters backslash and n, and this turns them
        // into real newlines before legacy colour parsing.
        lines = lines.replace("\\n", "\n");

        e.getResponse().setDescriptionComponent(new TextComponent(TextComponent.fromLegacyText(lines)));
    }

    @EventHandler
    public void onLoginEvent(LoginEvent e)
    {

        // -1 turns the lower bound off. For example, with protocol-min 47, a client reporting
        // version 5 is refused.
        if(Config.configFile.getInt("outdated.protocol-min") != -1)
        {
            if(e.getConnection().getVersion() < Config.configFile.getInt("outdated.protocol-min"))
            {
                String lines = Config.configFile.getString("outdated.message");
                lines = lines.replace("\\n", "\n");
                e.setCancelled(true);
                e.setCancelReason(new TextComponent(TextComponent.fromLegacyText(lines)));
            }
        }

        // This is checked separately from the lower bound, so both checks may cancel the login,
        // and both use the same message.
        if(Config.configFile.getInt("outdated.protocol-max") != -1)
        {
            if(e.getConnection().getVersion() > Config.configFile.getInt("outdated.protocol-max"))
            {
                String lines = Config.configFile.getString("outdated.message");
                lines = lines.replace("\\n", "\n");
                e.setCancelled(true);
                e.setCancelReason(new TextComponent(TextComponent.fromLegacyText(lines)));
            }
        }
    }
    @EventHandler
    public void reconnect(ServerKickEvent event)
    {
        // A kick reason that contains this Cyrillic substring, compared in lower case, is left as
        // a normal kick and the player is not redirected.
        if(event.getKickReason().toLowerCase().contains("бан"))
        {
            System.out.println("[RECONNECT] Player '" + event.getPlayer().getName() + "' banned! Don't reconnect.");
            return;
        }

        // Kicks from any server listed under "limbo" are also left alone.
        if(Config.configFile.getStringList("limbo").contains(event.getKickedFrom().getName()))
        {
            System.out.println("[RECONNECT] Player '" + event.getPlayer().getName() + "' kicked from limbo server!");
            return;
        }

        ProxyServer.getInstance().getPlayer(event.getPlayer().getName());

        ServerInfo lobby = Main.getLobby();

        if(lobby == null)
        {

            System.out.println("[RECONNECT] Cannot find reconnect server for player '" + event.getPlayer().getName() + "'!");
            return;
        }

        // Cancelling the kick and setting a cancel server moves the player to the lobby instead of
        // disconnecting them.
        event.setCancelled(true);
        event.setCancelServer(lobby);

        // In the reconnect message, %s becomes the lobby name and %r becomes the original kick
        // reason, and then & colour codes are translated.
        event.getPlayer().sendMessage((ChatColor.translateAlternateColorCodes('&', Config.configFile.getString("reconnect-message").replace("%s", lobby.getName()).replace("%r",event.getKickReason()))));

        System.out.println("[RECONNECT] Player '" + event.getPlayer().getName() + "' reconnected to server - " + lobby.getName() + ".");
    }
}
