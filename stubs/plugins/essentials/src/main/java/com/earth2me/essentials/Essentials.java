// Stand-in for the Essentials plug-in (the real plug-in cannot be had here).
package com.earth2me.essentials;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** Keeps a user per player (god mode, vanish, last login address); /god and /vanish switch them. */
public class Essentials extends JavaPlugin implements Listener {
    private final Map<String, User> users = new ConcurrentHashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(this, this);
    }

    public User getUser(Player base) {
        return users.computeIfAbsent(base.getName().toLowerCase(), key -> new User(base.getName()));
    }

    /** Null for a name that has not played since the start, unless that player is online now. */
    public User getUser(String base) {
        Player player = Bukkit.getPlayerExact(base);
        return player != null ? getUser(player) : getOfflineUser(base);
    }

    public User getOfflineUser(String name) {
        return users.get(name.toLowerCase());
    }

    public ISettings getSettings() {
        return () -> getConfig().getLong("max-tempban-time");
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (player.getAddress() != null) {
            getUser(player).setLastLoginAddress(player.getAddress().getAddress().getHostAddress());
        }
        for (User user : users.values()) {
            Player other = user.isVanished() ? Bukkit.getPlayerExact(user.getName()) : null;
            if (other != null && other != player) {
                player.hidePlayer(other);
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player && getUser((Player) event.getEntity()).isGodModeEnabled()) {
            event.setCancelled(true);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player target = args.length > 0 ? Bukkit.getPlayerExact(args[0]) : sender instanceof Player ? (Player) sender : null;
        if (target == null) {
            return false;
        }
        User user = getUser(target);
        boolean on;
        if (command.getName().equals("god")) {
            on = !user.isGodModeEnabled();
            user.setGodModeEnabled(on);
            sender.sendMessage("God mode " + (on ? "enabled" : "disabled") + " for " + target.getName() + ".");
        } else {
            on = !user.isVanished();
            user.setVanished(on);
            sender.sendMessage("Vanish " + (on ? "enabled" : "disabled") + " for " + target.getName() + ".");
        }
        return true;
    }
}
