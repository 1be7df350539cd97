/*
 * Plugin entry point: onEnable publishes the instance in the static plugin field, loads the
 * config, then registers the event listener, the tab updater, the commands and the auto-restart
 * task. The order matters because Tab and AutoRestart read Main.plugin when they schedule their
 * tasks. onDisable cancels the restart task. getLobby is shared by the kick handler and the lobby
 * command to choose a lobby.
 */
package ua.garrorex.proxy;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.plugin.Plugin;

import ua.garrorex.proxy.commands.LobbyCommand;
import ua.garrorex.proxy.commands.PingCommand;

public class Main extends Plugin
{
    public static Plugin plugin;

    private AutoRestart autoRestart;

    @Override
    public void onEnable()
    {
        plugin = this;
        Config.loadConfig();
        getProxy().getPluginManager().registerListener(this , new Listeners());
        Tab tab = new Tab();
        tab.runUpdateTab();
        registerCommands();

        //Autorestart
        autoRestart = new AutoRestart();
        // The task reference is kept so that onDisable can cancel it.
        autoRestart.createTask();
    }

    @Override
    public void onDisable()
    {
        //Autorestart stop
        if(autoRestart != null)
        {
            autoRestart.stopTask();
        }
    }

    private void registerCommands()
    {
        getProxy().getPluginManager().registerCommand(this, new LobbyCommand());
        getProxy().getPluginManager().registerCommand(this, new PingCommand());
    }
    /**
     * Returns the configured lobby that has the fewest players, or null when none of the names
     * resolve to a known server. Unknown names are skipped, and on a tie the earlier entry wins
     * because only a strictly smaller count replaces it. For example, with a(10), b(3) and c(3),
     * the result is b.
     */
    public static ServerInfo getLobby()
    {
        ServerInfo lobby = null;

        for (String s : Config.configFile.getStringList("lobbys"))
        {
            ServerInfo server = ProxyServer.getInstance().getServerInfo(s);
            if(server == null) continue;

            if (lobby == null)
            {
                lobby = server;
            } else if (lobby.getPlayers().size() > server.getPlayers().size())
            {
                lobby = server;
            }
        }
        return lobby;
    }
    public static Object getInstance()
    {
            return null;
    }
}
