/*
 * The same checks that WGWECommon requires, written against the newer WorldEdit
 * extent/ClipboardFormat API, with WorldGuard ownership tested through the wrapped player rather
 * than the name. saveSchematic copies the player's Bukkit-side selection into a
 * BlockArrayClipboard and stores it in the session. It then streams the session clipboard to a
 * file in the format found by the alias "mce". pasteSchematic reads that format back into the
 * session clipboard and checks each block of the target footprint with the Vector form of
 * hasRegion. The other checks work on the regions that apply at a location.
 */
package ru.dalvovio.df.common;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardWriter;
import com.sk89q.worldedit.function.mask.Mask;
import com.sk89q.worldedit.function.operation.ForwardExtentCopy;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.session.ClipboardHolder;
import com.sk89q.worldedit.util.io.Closer;
import com.sk89q.worldedit.world.registry.WorldData;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.commands.RGEntryCommand;
import ru.dalvovio.df.entry.BWRegionEntryData;
import ru.dalvovio.df.utils.Sender;

public class WGWE6 implements WGWECommon {
    private DestroyFunction plugin;
    private WorldGuardPlugin wg;
    private WorldEditPlugin we;

    public WGWE6(DestroyFunction plugin) {
        this.plugin = plugin;
        wg = plugin.getWg();
        we = plugin.getWe();
    }
    
    public boolean saveSchematic(Player player, File file){
		// With no selection this is null, and the method returns false without touching the
		// session.
		Selection selection = we.getSelection(player);
		if (selection == null) {
			return false;
		}
		ClipboardFormat format = ClipboardFormat.findByAlias("mce");
		LocalSession session = we.getSession(player);
		LocalPlayer localplayer = we.wrapPlayer(player);
		try {
			// Uses the selection from the Bukkit helper; a missing selection was rejected above.
			Region region = selection.getRegionSelector().getRegion();

			// If the session has a mask, it becomes the copy's source mask, so only matching
			// blocks are copied.
			Mask mask = session.getMask();
			EditSession editSession = session.createEditSession(we.wrapPlayer(player));
			BlockArrayClipboard clipboard = new BlockArrayClipboard(region);
			// The origin is the player's placement position, so the clipboard records where the
			// selection lay relative to the player. pasteSchematic later subtracts this origin
			// from the region's minimum.
			clipboard.setOrigin(session.getPlacementPosition(localplayer));
			// Copying to the region's minimum point keeps the clipboard in the same world
			// coordinates as the selection.
			ForwardExtentCopy copy = new ForwardExtentCopy(editSession, region,
					clipboard, region.getMinimumPoint());
			if (mask != null) {
				copy.setSourceMask(mask);
			}
			// Runs the copy to completion; hitting the block-change limit raises
			// MaxChangedBlocksException and the save fails.
			Operations.completeLegacy(copy);
			session.setClipboard(new ClipboardHolder(clipboard, editSession.getWorld().getWorldData()));
		} catch (MaxChangedBlocksException | IncompleteRegionException e) {
			e.printStackTrace();
			return false;
		}
	
		ClipboardHolder holder = null;
		Clipboard clipboard = null;
		try {
			// The clipboard is read back from the session, so the file receives exactly what was
			// just stored there.
			holder = session.getClipboard();
			clipboard = holder.getClipboard();
		} catch (EmptyClipboardException e) {
			e.printStackTrace();
			return false;
		}
	
		// Closer closes writer, buffer and file stream in reverse order even on failure; an error
		// while closing makes the save count as failed.
		Closer closer = Closer.create();
		try {
			FileOutputStream fos = closer.register(new FileOutputStream(file));
			BufferedOutputStream bos = closer.register(new BufferedOutputStream(fos));
			ClipboardWriter writer = closer.register(format.getWriter(bos));
			writer.write(clipboard, holder.getWorldData());
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
				try {
					closer.close();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
		}
		return true;
	}
    
    public boolean pasteSchematic(Player player, File file) {
		ClipboardFormat format = ClipboardFormat.findByAlias("mce");
		LocalPlayer localplayer = we.wrapPlayer(player);
		LocalSession session = we.getSession(player);
		WorldData worldData = localplayer.getWorld().getWorldData();
		Closer closer = Closer.create();
		try {
			// Opening or reading errors return false. Errors while closing are swallowed here,
			// unlike in saveSchematic.
			FileInputStream fis = closer.register(new FileInputStream(file));
			BufferedInputStream bis = closer.register(new BufferedInputStream(fis));
			ClipboardReader reader = format.getReader(bis);
			// Blocks are interpreted against the player's current world data, which is also stored
			// with the holder.
			Clipboard clipboard = reader.read(worldData);
			session.setClipboard(new ClipboardHolder(clipboard, worldData));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
				try {
					closer.close();
				} catch (IOException e) {}
		}
		try {
            Clipboard cuboid = we.getSession(player).getClipboard().getClipboard();
            // The region minimum minus the origin is the offset of the saved corner from where the
            // saver stood. Example: saved with placement (100,64,100) and minimum (95,60,98), the
            // offset is (-5,-4,-2). Pasting from (0,70,0) then puts the corner at (-5,66,-2).
            Vector loc = (new Vector(we.getSession(player)
                              .getPlacementPosition(we.wrapPlayer(player))))
                              .add(cuboid.getRegion().getMinimumPoint().subtract(cuboid.getOrigin()));

            // Every block of the clipboard region's box is checked, and the first one not fully
            // owned stops the scan with a message. No blocks are placed in the world here.
            int blockX = cuboid.getRegion().getWidth();
            int blockY = cuboid.getRegion().getHeight();
            int blockZ = cuboid.getRegion().getLength();
            for (int x = 0; x < blockX; x++) {
                for (int y = 0; y < blockY; y++) {
                    for (int z = 0; z < blockZ; z++) {
                        if (!hasRegion(player, (new Vector(x, y, z)).add(loc))) {
                            Sender.playerMessage(
                                player,
                                "&4Вставлять можно только в своём регионе!");
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (IncompleteRegionException | EmptyClipboardException e) {
            System.out.println(e.getMessage());
            return false;
        }
	}

    @Override
	public boolean hasRegion(Player player, Location location) {
		// Returns true only when at least one region applies and the wrapped player owns every
		// applicable region.
		RegionManager manager = wg.getRegionManager(player.getWorld());
		ApplicableRegionSet regionsSet = manager.getApplicableRegions(location);
		com.sk89q.worldguard.LocalPlayer localplayer = wg.wrapPlayer(player);
		if (regionsSet.size() == 0) {
			return false;
		}
			
		for (ProtectedRegion eventRegion : regionsSet)
			if (!eventRegion.getOwners().contains(localplayer))
				return false;
			 return true;	
	}
    
    /**
     * The Vector overload used by pasteSchematic's per-block check, with the same rule as the
     * Location form.
     */
    public boolean hasRegion(Player player, Vector location) {
		RegionManager manager = wg.getRegionManager(player.getWorld());
		ApplicableRegionSet regionsSet = manager.getApplicableRegions(location);
		com.sk89q.worldguard.LocalPlayer localplayer = wg.wrapPlayer(player);
		if (regionsSet.size() == 0) {
			return false;
		}
			
		for (ProtectedRegion eventRegion : regionsSet)
			if (!eventRegion.getOwners().contains(localplayer))
				return false;
			 return true;	
	}
	
    @Override
	public boolean hasEntryRegion(Player player, Location location) {
		// The first applicable region listed in any entry data decides the result. It gives true
		// when the wrapped player is neither owner nor member and lacks rgtp.bypass, and false
		// otherwise. When no listed region applies, the result is false.
		RegionManager manager = wg.getRegionManager(location.getWorld());
		ApplicableRegionSet regionsSet = manager.getApplicableRegions(location);
		if (regionsSet.size() == 0) {
			return false;
		}
			
		for (ProtectedRegion eventRegion : regionsSet) {
			for(BWRegionEntryData data :RGEntryCommand.getAllRegionsData().values()){
				if(data.getRegions().contains(eventRegion.getId().toLowerCase())){
					if(!eventRegion.getOwners().contains(wg.wrapPlayer(player)) && !eventRegion.getMembers().contains(wg.wrapPlayer(player)) && !player.hasPermission("rgtp.bypass")){
						return true;
					}
					return false;
				}
			}
		}
				 
		return false;	
	}
    
    @Override
	public boolean hasRegion(Player player, List<String> regions) {
		// The player's current location is used, and ids are lowercased before lookup, so the list
		// must hold lowercase ids.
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
}
