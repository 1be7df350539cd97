/*
 * Lists the WorldGuard regions of the player's world that lie within a requested radius, nearest
 * first. The command checks the sender, the permission and the radius, then builds a task that
 * measures each region, filters by radius, sorts, caps the count and fills the configured message
 * templates. That task runs on a Bukkit async thread or directly on the calling thread, as the
 * RG_NEAR.ASYNC_ENABLE setting says. A static helper also lists the block locations of a cube
 * around a centre.
 */
package ru.dalvovio.dft.commands;

import com.google.common.collect.Maps;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.utils.DateUtil;

public class RgnearCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        if(!player.hasPermission("rgcheck.use")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance()
                    .getConfig().getString("PERMISSION_MESSAGE")));
            return false;
        }

        if(args.length == 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eСписок регионов по близости:"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &c/rgnear &fрадиус"));
            return false;
        }
        // The regex admits only digits, so negative numbers and signs are rejected here. A digit
        // string too long for an int still reaches parseInt below.
        if(!args[0].matches("^[0-9]+$")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cРадиус должен быть числом!"));
            return false;
        }
        final int radius = Integer.parseInt(args[0]);
        if(radius <= 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    "&cРадиус должен быть больше &f0"));
            return false;
        }
        // The limit comes from config, so any radius above RG_NEAR.MAX_RADIUS is refused.
        if(radius > DFT.getInstance().getConfig().getInt("RG_NEAR.MAX_RADIUS")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    "&cМаксимальный радиус &f100"));
            return false;
        }

        BukkitRunnable task = new BukkitRunnable() {
            @Override
            public void run() {
                // Distances are measured from the block the player stands in, using that block's
                // integer corner rather than the player's exact position.
                final Block block = player.getWorld().getBlockAt(player.getLocation());
                // A LinkedHashMap keeps insertion order, which the refill after sorting relies on
                // to print regions nearest first.
                Map<ProtectedRegion, Integer> regions = Maps.newLinkedHashMap();
                // Squared distances are compared against radius squared so no square root is
                // needed per point. For radius 10 the bound is 100.
                int radiusSquared = radius*radius;
                RegionManager regionManager = DFT.wg.getRegionManager(player.getLocation().getWorld());
                for(ProtectedRegion region: regionManager.getRegions().values()) {
                    // -1 marks "no point measured yet", so the first point always sets delta.
                    int delta = -1;
                    // Every integer point of the region's bounding box is visited, so the cost
                    // grows with the region's volume. The minimum squared distance over those
                    // points becomes delta.
                    for(double X = region.getMinimumPoint().floor().getX(); X <= region.getMaximumPoint().floor().getX(); X+=1)
                        for(double Y = region.getMinimumPoint().floor().getY(); Y <= region.getMaximumPoint().floor().getY(); Y+=1)
                            for(double Z = region.getMinimumPoint().floor().getZ(); Z <= region.getMaximumPoint().floor().getZ(); Z+=1) {
                                // The squared distance is truncated to int. From (0,64,0) to
                                // (3,64,4) it is 9+0+16 = 25.
                                int tempDelta = (int) block.getLocation().distanceSquared(new Location(block.getWorld(), X, Y, Z));
                                if(delta < 0 || delta > tempDelta) {
                                    delta = tempDelta;
                                }
                            }
                    // The stored value is the whole-block distance, with the square root
                    // truncated. Delta 25 gives 5, and delta 3 gives 1.
                    if(delta <= radiusSquared) regions.put(region, (int)Math.sqrt(delta));
                }
                if(regions.size() == 0) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eВ радиусе &f"+radius+" блоков &eрегионов не обнаружено!"));
                    return;
                }
                List<Map.Entry<ProtectedRegion, Integer>> sortList = new LinkedList<>(regions.entrySet());

                Collections.sort(sortList, new Comparator<Map.Entry<ProtectedRegion, Integer>>() {
                    @Override
                    public int compare(Map.Entry<ProtectedRegion, Integer> one, Map.Entry<ProtectedRegion, Integer> two) {
                        // Subtraction cannot overflow here because both distances are small
                        // non-negative ints. Ties fall back to alphabetical region id, so the
                        // order is deterministic.
                        int n = one.getValue()-two.getValue();
                        if(n == 0) n = one.getKey().getId().compareTo(two.getKey().getId());
                        return n;
                    }
                });
                // The map is emptied and refilled from the sorted list so its iteration order
                // becomes the sorted order.
                regions.clear();
                // The cap is applied after sorting, so the kept regions are the nearest ones.
                for(Map.Entry<ProtectedRegion, Integer> sorted: sortList) {
                    // The config value is read on every pass, and a limit of 0 or less shows no
                    // regions.
                    if(regions.size() >= DFT.getInstance().getConfig().getInt("RG_NEAR.MAX_REGIONS_SHOW")) break;
                    regions.put(sorted.getKey(), sorted.getValue());
                }
                String regionFormat = DFT.getInstance().getConfig()
                        .getString("RG_NEAR.FORMAT_REGION");
                List<String> formatRegions = new ArrayList<>();
                // count is the 1-based position written into {count}.
                int count = 1;
                for(Map.Entry<ProtectedRegion, Integer> entry: regions.entrySet()) {
                    BlockVector min = entry.getKey().getMinimumPoint();
                    BlockVector max = entry.getKey().getMaximumPoint();
                    formatRegions.add(regionFormat.replace("{region_name}", entry.getKey().getId())
                            .replace("{min_point}", min.getBlockX()+","+min.getBlockY()+","+min.getBlockZ())
                            .replace("{max_point}", max.getBlockX()+","+max.getBlockY()+","+max.getBlockZ())
                            .replace("{distance_format}", (entry.getValue()==0? "в регионе":
                                    entry.getValue()+" "+ DateUtil.formatPlural(entry.getValue(),
                                            "блок", "блока", "блоков")))
                            .replace("{distance}", String.valueOf(entry.getValue()))
                            .replace("{count}", String.valueOf(count)));
                    count++;
                }
                // Each configured line is sent separately, and {regions} expands to all formatted
                // entries joined by newlines.
                for(String message: DFT.getInstance().getConfig().getStringList("RG_NEAR.FORMAT_MESSAGE")) {
                    message = message.replace("{regions}", String.join("\n", formatRegions));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                }
            }
        };
        // task.run() without scheduling executes the body immediately on the calling thread.
        if(DFT.getInstance().getConfig().getBoolean("RG_NEAR.ASYNC_ENABLE"))
            task.runTaskAsynchronously(DFT.getInstance());
        else task.run();
        return true;
    }

    /**
     * Builds every block location of the cube around center on its world. For x 10.5 and radius 2
     * the bounds are 8.5 and 12.5, which become blocks 8 and 12.
     */
    public static LinkedList<Location> fromCenter(Location center, int radius) {
        LinkedList<Location> locs = new LinkedList<Location>();
        final Vector size = new Vector(1, 1, 1).multiply(radius);
        Vector min = center.clone().toVector().subtract(size);
        Vector max = center.clone().toVector().add(size);
        min = new Vector(Math.min(min.getBlockX(), max.getBlockX()), Math.min(min.getBlockY(), max.getBlockY()), Math.min(min.getBlockZ(), max.getBlockZ()));
        max = new Vector(Math.max(min.getBlockX(), max.getBlockX()), Math.max(min.getBlockY(), max.getBlockY()), Math.max(min.getBlockZ(), max.getBlockZ()));
        // Upper bounds are exclusive, so each axis yields 2*radius values. In the example x runs 8
        // to 11, and radius 0 yields an empty list.
        for (int x = min.getBlockX();x < max.getBlockX();x++)
            for (int y = min.getBlockY();y < max.getBlockY();y++)
                for (int z = min.getBlockZ();z < max.getBlockZ();z++)
                    locs.add(new Location(center.getWorld(), x, y, z));
        return locs;
    }
}
