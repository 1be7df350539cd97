// Stand-in for the WorldEdit plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.ForwardExtentCopy;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.RegionSelector;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Keeps each player's session in memory; //pos1 and //pos2 set the corners of the selection, //paste places the clipboard. */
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
        if (command.getName().equalsIgnoreCase("/paste")) {
            try {
                Clipboard clipboard = getSession(player).getClipboard();
                Vector to = position.add(clipboard.getRegion().getMinimumPoint().subtract(clipboard.getOrigin()));
                Operations.completeLegacy(new ForwardExtentCopy(clipboard, clipboard.getRegion(), getSession(player).createEditSession(wrapPlayer(player)), to));
                player.sendMessage("The clipboard has been pasted at (" + to.getBlockX() + ", " + to.getBlockY() + ", " + to.getBlockZ() + ").");
            } catch (EmptyClipboardException e) {
                player.sendMessage("Your clipboard is empty.");
            } catch (MaxChangedBlocksException e) {
                player.sendMessage("Too many blocks changed.");
            }
            return true;
        }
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
