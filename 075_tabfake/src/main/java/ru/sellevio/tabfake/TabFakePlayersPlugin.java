/*
 * On enable, takes ProtocolLib's shared manager, has a YAML-backed repository build the
 * player-creation task from it, registers that task as a Bukkit listener, and prints a banner to
 * the console.
 */
package ru.sellevio.tabfake;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.sellevio.tabfake.config.TabRepository;
import ru.sellevio.tabfake.config.YamlTabRepository;

public class TabFakePlayersPlugin extends JavaPlugin {

    @Override
    public void onEnable() {

        ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();

        TabRepository tabRepository = new YamlTabRepository(this, protocolManager);
        // The task must be fully loaded here, before it is registered for events below.
        PlayerCreatorTask playerCreatorTask = tabRepository.loadTask();


        // Registration ties the listener to this plugin, so Bukkit drops it when the plugin is
        // disabled.
        Bukkit.getPluginManager().registerEvents(playerCreatorTask, this);


        Bukkit.getConsoleSender()
                .sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName()
                + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
    }
}
