package me.cyrelia.airdrop;

import me.cyrelia.airdrop.Menu.Gui;
import me.cyrelia.airdrop.Runnables.SpawnTimer;
import me.cyrelia.airdrop.Runnables.Timer;
import me.cyrelia.airdrop.Utils.Drop;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{

    public static FileConfiguration cfg;
    public static Main instance;
    public static Drop drop;

    @Override
    public void onEnable()
    {
        instance = this;
        saveDefaultConfig();
        cfg = getConfig();

        // A new drop every "Main.Delay" seconds; Timer moves it down every tick.
        long delay = 20L * cfg.getLong("Main.Delay");
        Bukkit.getScheduler().runTaskTimer(this, new SpawnTimer(), delay, delay);
        Bukkit.getScheduler().runTaskTimer(this, new Timer(), 1L, 1L);
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e)
    {
        // A right click on the landed block opens the loot and takes the drop away.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK || drop == null || drop.getBlock() == null || !drop.getBlock().equals(e.getClickedBlock()))
            return;

        e.setCancelled(true);
        Gui.openMenu(e.getPlayer());
        drop.getBlock().setType(Material.AIR);
        drop.getHolo().delete();
        drop = null;
    }

}
