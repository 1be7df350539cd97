/*
 * Starts the plugin by keeping a static instance. It then creates the shared list of player names
 * with a running armor cooldown and the countdown map that DamageListener owns. A once-per-second
 * task shows each such player the time left on the action bar. DamageListener adds a name to the
 * list when the armor saves a player, and later removes that name and its countdown. The command
 * and listener are registered after the timer starts. The list and map must exist before any event
 * or tick touches them.
 */
package org.torsanex;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.torsanex.command.TorsaNexCommand;
import org.torsanex.listeners.DamageListener;
import org.torsanex.utils.TimeFormatting;
import org.torsanex.utils.Utils;

public class Main extends JavaPlugin {

    private static Main instance;

    private static List<String> armoredPlayers;

    @Override
    public void onEnable() {

        instance = this;

        saveDefaultConfig();

        armoredPlayers = Lists.newArrayList();

        // The map lives as a static field on DamageListener, so it must be created here, before
        // the timer or the listener reads it.
        DamageListener.seconds = Maps.newHashMap();

        // Runs with no delay and a period of 20 ticks, so each countdown drops by one every
        // second.
        Bukkit.getScheduler().runTaskTimer(getInstance(), () -> {
            for(Player player : Bukkit.getOnlinePlayers()) {
                if(DamageListener.hasTorsaNex(player)) {
                    String playerName = player.getName();

                    if(armoredPlayers.contains(playerName)) {

                        // The first tick after activation seeds the count with the configured
                        // Regenerate value, and later ticks subtract one: with Regenerate 60 the
                        // count goes 60, 59, 58.
                        if(!DamageListener.seconds.containsKey(playerName)) {
                            DamageListener.seconds.put(playerName, Main.getInstance().getConfig().getInt("Regenerate"));
                        } else {
                            int current = DamageListener.seconds.get(playerName);
                            DamageListener.seconds.remove(playerName);
                            DamageListener.seconds.put(playerName, (current - 1));
                        }
                        if(Utils.isOnline(playerName)) {
                            // %seconds% becomes the formatted time, so 75 shows as 0 ч. 1 мин. 15
                            // сек.
                            String text = Main.getInstance().getConfig().getString("Action_bar").replaceAll("%seconds%", TimeFormatting.format(DamageListener.seconds.get(playerName)));

                            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new ComponentBuilder(Utils.colorize(text)).create());
                        }
                    }
                }
            }
        }, 0L, (20L * 1));

        registerListeners();
        registerCommand();

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        
    }

    /**
     * Stores names, not Player objects, and removal drops one matching entry.
     */
    public void addArmoredPlayer(final String playerName) {
        armoredPlayers.add(playerName);
    }

    public void removeArmoredPlayer(final String playerName) {
        armoredPlayers.remove(playerName);
    }

    private void registerListeners() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new DamageListener(), this);
    }

    private void registerCommand() {
        getCommand("torsanex").setExecutor(new TorsaNexCommand());
        getCommand("torsanex").setTabCompleter(new TorsaNexCommand());
    }

    public List<String> getArmoredPlayers() {
        return armoredPlayers;
    }

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onDisable() {
        HandlerList.unregisterAll(this);
    }
}
