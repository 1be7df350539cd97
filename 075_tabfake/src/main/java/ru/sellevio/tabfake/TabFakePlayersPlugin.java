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
        PlayerCreatorTask playerCreatorTask = tabRepository.loadTask();


        // The task must be registered as a listener so its event handlers run; loadTask must
        // therefore return a non-null instance.
        Bukkit.getPluginManager().registerEvents(playerCreatorTask, this);


        Object unused = null;
        // Looks up the plugin that owns this class's classloader, which here is this plugin
        // itself.
        String pluginName = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
        Bukkit.getConsoleSender()
                .sendMessage(new StringBuffer().append("\u00a7r[").append(pluginName)
                .append("] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!").toString());
    }
}
