/*
 * Refreshes every connected player's tab-list header and footer once a second. The header and
 * footer templates are re-read from the config on every run. replacerTab fills in per-player
 * placeholders and turns & into the section sign, and replacerComponent converts the resulting
 * legacy text into a chat component.
 */
package ua.garrorex.proxy;

import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;

import ru.rubbergrief.connector.bungee.Connector;

public class Tab
{
    private String replacerTab(ProxiedPlayer player, String text)
    {
        // replaceAll takes a regex, but & has no special meaning there, so every ampersand becomes
        // a legacy colour-code prefix.
        text = text.replaceAll("&", "§");

        // Each placeholder is filled only when the player's current server has info. If it has
        // none, the placeholder text is left as it is.
        if (text.contains("%server%")) {
            Server server = player.getServer();
            if (server.getInfo() != null) {
                text = text.replaceAll("%server%", server.getInfo().getName());
            }
        }

        if (text.contains("%ping%")) {
            Server server = player.getServer();
            if (server.getInfo() != null) {
                text = text.replaceAll("%ping%", String.valueOf(player.getPing()));
            }
        }
        if (text.contains("%player%")) {
            Server server = player.getServer();
            if (server.getInfo() != null) {
                text = text.replaceAll("%player%", player.getName());
            }
        }
        if (text.contains("%online%")) {
            Server server = player.getServer();
            if (server.getInfo() != null) {
                text = text.replaceAll("%online%", String.valueOf(Connector.getCoreOnline()));
            }
        }
        return text;
    }

    private TextComponent replacerComponent(String text)
    {
        // This turns the literal backslash-n from the config into a newline so the header can span
        // several lines.
        text = text.replace("\\n", "\n");

        return new TextComponent(TextComponent.fromLegacyText(text));
    }

    public void runUpdateTab()
    {
        // The task runs at once and then every second. Nothing keeps its handle, so it runs until
        // the scheduler stops the plugin's tasks.
        Main.plugin.getProxy().getScheduler().schedule(Main.plugin, () ->
        {
            for (ProxiedPlayer player : Main.plugin.getProxy().getPlayers())
            {
                // Players who are still connecting have no server yet and are skipped until a
                // later tick.
                if (player.getServer() != null)
                {
                    String header = replacerTab(player, Config.configFile.getString("tab.header"));
                    String footer = replacerTab(player, Config.configFile.getString("tab.footer"));

                    player.setTabHeader(replacerComponent(header), replacerComponent(footer));
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }
}
