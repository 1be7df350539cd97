// Stand-in for the WorldGuard plug-in's API (the outside plug-in cannot be had here).
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.GlobalRegionManager;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Regions in memory, one manager a world; /rg defines them and sets their flags, members and owners. */
public class WorldGuardPlugin extends JavaPlugin {
    private static WorldGuardPlugin inst;

    private final GlobalRegionManager globalRegionManager = new GlobalRegionManager(this);

    public WorldGuardPlugin() {
        inst = this;
    }

    public static WorldGuardPlugin inst() {
        return inst;
    }

    public GlobalRegionManager getGlobalRegionManager() {
        return globalRegionManager;
    }

    public RegionManager getRegionManager(World world) {
        return globalRegionManager.get(world);
    }

    public boolean canBuild(Player player, Location loc) {
        return globalRegionManager.canBuild(player, loc);
    }

    public boolean canBuild(Player player, Block block) {
        return canBuild(player, block.getLocation());
    }

    public LocalPlayer wrapPlayer(Player player) {
        return new LocalPlayer() {
            @Override
            public String getName() {
                return player.getName();
            }
        };
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String sub = args.length > 0 ? args[0].toLowerCase(Locale.ROOT) : "";
        if (sub.equals("define") && args.length == 9) {
            World world = getServer().getWorld(args[2]);
            if (world == null) {
                sender.sendMessage("No world named " + args[2] + ".");
                return true;
            }
            int[] c = new int[6];
            try {
                for (int i = 0; i < 6; i++) {
                    c[i] = Integer.parseInt(args[3 + i]);
                }
            } catch (NumberFormatException e) {
                sender.sendMessage("Coordinates must be whole numbers.");
                return true;
            }
            RegionManager manager = getRegionManager(world);
            if (manager.getRegion(args[1]) != null) {
                sender.sendMessage("A region named " + args[1] + " already exists.");
                return true;
            }
            manager.addRegion(new ProtectedCuboidRegion(args[1], new BlockVector(c[0], c[1], c[2]), new BlockVector(c[3], c[4], c[5])));
            sender.sendMessage("Region " + args[1] + " defined in " + world.getName() + ".");
            return true;
        }
        if ((sub.equals("flag") && args.length == 4) || ((sub.equals("addmember") || sub.equals("addowner")) && args.length == 3)) {
            ProtectedRegion region = findRegion(args[1]);
            if (region == null) {
                sender.sendMessage("No region named " + args[1] + ".");
                return true;
            }
            if (sub.equals("flag")) {
                Flag<?> flag = DefaultFlag.fuzzyMatchFlag(args[2]);
                StateFlag.State state = null;
                for (StateFlag.State value : StateFlag.State.values()) {
                    if (value.name().equalsIgnoreCase(args[3])) {
                        state = value;
                    }
                }
                if (!(flag instanceof StateFlag) || state == null) {
                    sender.sendMessage("Flags: pvp, build; values: allow, deny.");
                    return true;
                }
                region.setFlag((StateFlag) flag, state);
                sender.sendMessage("Flag " + flag.getName() + " of " + region.getId() + " set to " + state.name().toLowerCase(Locale.ROOT) + ".");
                return true;
            }
            DefaultDomain domain = sub.equals("addowner") ? region.getOwners() : region.getMembers();
            domain.addPlayer(args[2]);
            sender.sendMessage(args[2] + " added to the " + (sub.equals("addowner") ? "owners" : "members") + " of " + region.getId() + ".");
            return true;
        }
        return false;
    }

    /** The region of that id in the first world that has one. */
    private ProtectedRegion findRegion(String id) {
        for (World world : getServer().getWorlds()) {
            ProtectedRegion region = getRegionManager(world).getRegion(id);
            if (region != null) {
                return region;
            }
        }
        return null;
    }
}
