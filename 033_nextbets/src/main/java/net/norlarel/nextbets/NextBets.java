/*
 * Plugin entry point holding the state the other classes reach through the static self field: the
 * Vault economy, the betting inventory, the chat prefix, each player's staked amount and the
 * seconds left until the next draw. On enable it hooks Vault, builds the inventory, reads the
 * prefix and interval from config, starts the once-a-second draw task and registers the bet
 * command; if no economy is found it disables itself instead. On disable every stake still held is
 * paid back.
 */
package net.norlarel.nextbets;

import fr.minuskube.inv.SmartInventory;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class NextBets extends JavaPlugin {

    /**
     * Assigned at the start of onEnable, so other classes can use it only after the plugin is
     * enabled.
     */
    public static NextBets self;
    public SmartInventory INVENTORY;
    public Economy econ;
    public String PREFIX = ChatColor.GOLD + ChatColor.BOLD.toString() + "ExampleCraft" + ChatColor.RESET + " \u00BB ";
    /**
     * Amount staked per player; the draw pays the sum of all values to one key, then clears the
     * map.
     */
    public Map<Player, Integer> bets = new HashMap<>();
    /**
     * Seconds left until the next draw, counted down by the draw task; it stays 600 until config
     * overrides it on enable.
     */
    public Integer timer = 600;

    public NextBets() {
    }

    @Override
    public void onEnable() {
        self = this;
        getLogger().info("Written for ExampleCraft by @example_author");
        saveDefaultConfig();
        if (!setupEconomy()) {
            getLogger().severe("Disabled due no Vault dependency found.");
            Bukkit.getPluginManager().disablePlugin(this);
        }
        else {
            getLogger().info("Hooked Vault v" + getServer().getPluginManager().getPlugin("Vault").getDescription().getVersion());
            getLogger().info("Initialising bets inventory");
            // The title uses the default prefix, because the configured prefix is loaded only
            // after build.
            INVENTORY = SmartInventory.builder()
                    .id("nextbets_menu")
                    .provider(new BetProvider())
                    .size(6, 9)
                    .title(PREFIX + getMessage("gui-title"))
                    .build();
            PREFIX = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
            timer = getConfig().getInt("time-through-checks");
            // A delay and period of 20 ticks run the task about once per second, the unit timer
            // counts in.
            new TickTask().runTaskTimer(this, 20, 20);
            this.getCommand("bet").setExecutor(new CmdExecutor());
        }
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName()
                + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName()
                + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
    }

    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return (econ != null);
    }


    /**
     * Returns true when the balance is at least the amount, so an equal balance counts as enough.
     */
    public boolean hasMoney(Player player, int balance) {
        if (econ.getBalance(player) >= balance) return true;
        return false;
    }

    @Override
    public void onDisable() {
        // Refunds each stake left in the map, since no draw will pay it out after shutdown.
        bets.entrySet().forEach((entry) -> {
            econ.depositPlayer(entry.getKey(), entry.getValue());
        });
    }

    public String getMessage(String name) {
        return ChatColor.translateAlternateColorCodes('&',
                this.getConfig().getString("messages." + name));
    }

}
