/*
 * Plugin entry point. On enable it stores the static instance and passes itself to Tools. It
 * registers PassPlayer for config serialization and creates DataPlayer, registers both listeners
 * and binds the "password" command. On disable it saves the player data.
 */
package ru.telberix.protect;

import org.bukkit.Bukkit;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

import ru.telberix.protect.Commands.PassCommand;
import ru.telberix.protect.Events.DisableEvents;
import ru.telberix.protect.Events.EventDetect;
import ru.telberix.protect.Tools.Tools;
import ru.telberix.protect.pass.DataPlayer;
import ru.telberix.protect.pass.PassPlayer;

public class Main extends JavaPlugin {

    private static Main instance;
    private DataPlayer dataPlayer;


    public static Main getInstance() {
        return instance;
    }

    public DataPlayer getDataPlayer() {
        return dataPlayer;
    }

    @Override
    public void onEnable() {

        // This is set first because the other classes reach the plugin and its config through
        // getInstance.
        instance=this;

        Tools.setInstance(this);

        // Registration has to happen before any PassPlayer value is read back from configuration.
        ConfigurationSerialization.registerClass(PassPlayer.class);

        dataPlayer = new DataPlayer();


        Bukkit.getPluginManager().registerEvents(new EventDetect(), this);
        Bukkit.getPluginManager().registerEvents(new DisableEvents(), this);

        // getCommand returns null when "password" is not declared in plugin.yml, and then this
        // line throws.
        getCommand("password").setExecutor(new PassCommand());

        Bukkit.getConsoleSender().sendMessage("§r["+JavaPlugin.getProvidingPlugin(this.getClass()).getName()+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r["+JavaPlugin.getProvidingPlugin(this.getClass()).getName()+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable() {

        // Saves the records added by successful password entries.
        dataPlayer.savePlayers();
    }
}
