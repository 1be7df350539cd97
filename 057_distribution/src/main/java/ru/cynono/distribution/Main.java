/*
 * Starts the plugin only if PlayerPoints is loaded, writes the default config when absent, gives
 * that config to Utils and then schedules OnlineTask.
 */
package ru.cynono.distribution;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.distribution.helps.DistributionManager;
import ru.cynono.distribution.tasks.OnlineTask;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        if (!PlayerPointsAPI.setupPlayerPoints()) {
            setEnabled(false);
            throw new UnsupportedOperationException("Don`t find PlayerPoints dependency");
        }
        saveDefaultConfig();

        Utils.load(this, getConfig());

        // Period of 10 ticks, no initial delay; the single DistributionManager keeps cooldowns
        // across runs.
        getServer().getScheduler().runTaskTimer(this, new OnlineTask(new DistributionManager()), 0L, 10L);
        Bukkit.getConsoleSender().sendMessage("§r[" + getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
}
