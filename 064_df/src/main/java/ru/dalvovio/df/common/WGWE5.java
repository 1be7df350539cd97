/*
 * Region and schematic checks built on the older WorldEdit CuboidClipboard API and WorldGuard
 * region managers. saveSchematic copies the player's WorldEdit selection into their session
 * clipboard and writes it to a file as an MCEdit schematic. pasteSchematic loads a schematic into
 * that same session clipboard. It then runs every block of the target footprint through the Vector
 * form of hasRegion. The remaining checks look up the regions that apply at a spot and judge
 * ownership, an id list or entry lists by player name.
 */
package ru.dalvovio.df.common;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.data.DataException;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.schematic.SchematicFormat;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.commands.RGEntryCommand;
import ru.dalvovio.df.entry.BWRegionEntryData;
import ru.dalvovio.df.utils.Sender;

public class WGWE5 implements WGWECommon {
    private DestroyFunction plugin;
    private WorldGuardPlugin wg;
    private WorldEditPlugin we;

    /**
     * Takes the WorldGuard and WorldEdit handles from the main plugin once; every method below
     * dereferences them.
     */
    public WGWE5(DestroyFunction plugin) {
        this.plugin = plugin;
        wg = plugin.getWg();
        we = plugin.getWe();
    }

    @SuppressWarnings("deprecation")
	public boolean saveSchematic(Player player, File file){
        try {
            @SuppressWarnings("deprecation")
            SchematicFormat sf = SchematicFormat.MCEDIT;

            LocalSession localSession = we.getSession(player);
            LocalPlayer localPlayer = we.wrapPlayer(player);
            // An incomplete selection throws IncompleteRegionException, which ends in the catch
            // below with a false result.
            Region region = localSession.getSelection(localPlayer.getWorld());
            Vector min = region.getMinimumPoint();
            Vector max = region.getMaximumPoint();
            Vector pos = localSession.getPlacementPosition(localPlayer);
            EditSession editSession = localSession.createEditSession(localPlayer);
            // The size is inclusive on each axis: min (0,60,0) and max (9,64,4) give 10×5×5
            // blocks. The origin is the minimum corner, and the offset is that corner measured
            // from the placement position.
            CuboidClipboard cuboidClipboard = new CuboidClipboard(max
                    .subtract(min).add(Vector.ONE), min, min.subtract(pos));
            // A cuboid copies its whole box; any other shape passes the region so that only blocks
            // inside it are copied.
            if (region instanceof CuboidRegion) {
                cuboidClipboard.copy(editSession);
            } else {
                cuboidClipboard.copy(editSession, region);
            }
            localSession.setClipboard(cuboidClipboard);

            // The file is written from the session clipboard just set, so the player's own
            // clipboard is replaced as a side effect.
            sf.save(localSession.getClipboard(), file);
            return true;
        } catch (IncompleteRegionException | EmptyClipboardException
                | DataException | IOException ex) {
            Sender.sendError(ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }
	
    @SuppressWarnings("deprecation")
	public boolean pasteSchematic(Player player, File file) {
		try {
			LocalSession localSession = we.getSession(player);

			SchematicFormat sf = SchematicFormat.MCEDIT;

			// Loading replaces the player's session clipboard. No blocks are placed in the world;
			// the method only reports whether the footprint lies in regions the player owns.
			localSession.setClipboard(sf.load(file));
			CuboidClipboard cuboid = we.getSession(player).getClipboard();
			// Placement position plus the offset stored at save time gives the world position of
			// the clipboard's minimum corner.
			Vector loc = (new Vector(we.getSession(player).getPlacementPosition(we.wrapPlayer(player)))).add(cuboid.getOffset());
			RegionManager manager = wg.getGlobalRegionManager().get(player.getWorld());
			int blockX = cuboid.getWidth();
			int blockY = cuboid.getHeight();
			int blockZ = cuboid.getLength();
			// Every block of the width×height×length box is checked, so a 10×5×5 schematic costs
			// 250 region lookups. The first position that fails stops the scan and messages the
			// player.
			for(int x = 0; x < blockX; x++){
				for(int y = 0; y < blockY; y++){
					for(int z = 0; z < blockZ; z++){
						if(!hasRegion(player, new Vector(x, y, z).add(loc))){
							Sender.playerMessage(
									player,
									"&4Вставлять можно только в своём регионе!");
							return false;
						}
					}
				}
			}
			return true;
		}
		 catch (IncompleteRegionException | DataException | IOException | EmptyClipboardException ex) {
			System.out.println(ex.getMessage());
			 return false;
		}
	}

    @Override
	public boolean hasRegion(Player player, Location location) {
		// Returns true only when at least one region applies at the location and the player's name
		// is an owner of every one of them. Unclaimed ground gives false, and so does any region
		// owned by someone else.
		RegionManager manager = wg.getRegionManager(player.getWorld());
		ApplicableRegionSet regionsSet = manager.getApplicableRegions(location);
		if (regionsSet.size() == 0) {
			return false;
		}
			
		for (ProtectedRegion eventRegion : regionsSet)
			if (!eventRegion.getOwners().contains((player.getName())))
				return false;
			 return true;	
	}
    
    /**
     * Applies the same ownership rule to a WorldEdit Vector; the paste check calls this overload
     * for each block.
     */
    public boolean hasRegion(Player player, Vector location) {
		RegionManager manager = wg.getRegionManager(player.getWorld());
		ApplicableRegionSet regionsSet = manager.getApplicableRegions(location);
		if (regionsSet.size() == 0) {
			return false;
		}
			
		for (ProtectedRegion eventRegion : regionsSet)
			if (!eventRegion.getOwners().contains((player.getName())))
				return false;
			 return true;	
	}
    
    @Override
	public boolean hasRegion(Player player, List<String> regions) {
		// The player's current location is used. Region ids are lowercased before the lookup, so
		// the list must hold lowercase ids to match.
		RegionManager manager = wg.getRegionManager(player.getWorld());
		ApplicableRegionSet set = manager.getApplicableRegions(player
				.getLocation());
		if (set.size() == 0) {
			return false;
		}
		Iterator<ProtectedRegion> it = set.iterator();
		ProtectedRegion region = null;
		// only the first applicable region is checked
		if (it.hasNext()) {
			region = it.next();
			if (regions.contains(region.getId().toLowerCase())) {
				return true;

			}
		}
		return false;
	}
	
    @Override
	public boolean hasEntryRegion(Player player, Location location) {
		// The first applicable region whose lowercase id appears in any entry data decides the
		// result. It gives true when the player is neither owner nor member and lacks rgtp.bypass,
		// and false otherwise. If no applicable region is listed, the result is false, and the
		// set's iteration order picks which region decides.
		RegionManager manager = wg.getRegionManager(location.getWorld());
		ApplicableRegionSet regionsSet = manager.getApplicableRegions(location);
		if (regionsSet.size() == 0) {
			return false;
		}
			
		for (ProtectedRegion eventRegion : regionsSet) {
			for(BWRegionEntryData data :RGEntryCommand.getAllRegionsData().values()){
				if(data.getRegions().contains(eventRegion.getId().toLowerCase())){
					if(!eventRegion.getOwners().contains((player.getName())) && !eventRegion.getMembers().contains((player.getName())) && !player.hasPermission("rgtp.bypass")){
						return true;
					}
					return false;
				}
			}
		}
				 
		return false;	
	}
}
