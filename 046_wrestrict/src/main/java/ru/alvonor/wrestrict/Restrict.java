/*
 * Plugin entry point that loads the config, looks up Essentials and registers the listener,
 * publishing itself through a static singleton that the listener reads on each event.
 */
package ru.alvonor.wrestrict;

import com.earth2me.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wrestrict.utils.Utils;

public class Restrict extends JavaPlugin {

    private static Restrict instance;
    public static Restrict getInstance() {
        return instance;
    }

    private Essentials essentials;
    public Essentials getEssentials() {
        return essentials;
    }

    public void onEnable() {
        // Set before the listener is registered, because its handlers reach Essentials through
        // getInstance.
        instance = this;
        Utils.reloadConfig();
        // When no plugin named Essentials is loaded, getPlugin returns null and this field stays
        // null.
        essentials = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
        getServer().getPluginManager().registerEvents(new PlayerListener(), this);
        getLogger().info("Плагин успешно включён, создатель плагина ExampleDev - dev.example");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
}
