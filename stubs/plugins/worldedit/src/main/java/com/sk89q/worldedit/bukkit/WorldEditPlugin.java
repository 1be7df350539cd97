// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.RegionSelector;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Keeps each player's session in memory; //pos1 and //pos2 set the corners of the selection. */
public class WorldEditPlugin extends JavaPlugin {
    private final Map<String, LocalSession> sessions = new HashMap<>();

    public LocalSession getSession(Player player) {
        return sessions.computeIfAbsent(player.getName(), name -> new LocalSession());
    }

    public BukkitPlayer wrapPlayer(Player player) {
        return new BukkitPlayer(player);
    }

    /** The player's complete selection in the world they are in, or null. */
    public Selection getSelection(Player player) {
        RegionSelector selector = getSession(player).getRegionSelector(new BukkitWorld(player.getWorld()));
        try {
            return new CuboidSelection(player.getWorld(), selector, (CuboidRegion) selector.getRegion());
        } catch (IncompleteRegionException e) {
            return null;
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command must be used by a player.");
            return true;
        }
        Player player = (Player) sender;
        Location location = player.getLocation();
        Vector position = new Vector(location.getBlockX(), location.getBlockY(), location.getBlockZ());
        RegionSelector selector = getSession(player).getRegionSelector(new BukkitWorld(player.getWorld()));
        boolean first = command.getName().equalsIgnoreCase("/pos1");
        if (first) {
            selector.selectPrimary(position);
        } else {
            selector.selectSecondary(position);
        }
        player.sendMessage((first ? "First" : "Second") + " position set to (" + position.getBlockX() + ", "
                + position.getBlockY() + ", " + position.getBlockZ() + ").");
        return true;
    }
}
