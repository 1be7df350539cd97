package me.norrarel.destroyspleef;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Регион WorldGuard арены.
 */
public class WorldGuardUtil {

    /**
     * Создает (или заменяет) кубический регион по выделению WorldEdit игрока.
     *
     * @param player - игрок с выделением
     * @param name - имя региона
     */
    public static void createRegion(Player player, String name) throws Exception {
        DestroySpleef plugin = DestroySpleef.getInstance();
        Selection sel = plugin.wep.getSelection(player);
        Location max = sel.getMaximumPoint();
        Location min = sel.getMinimumPoint();

        // A region with the same id is replaced by the manager.
        plugin.wgp.getRegionManager(sel.getWorld()).addRegion(new ProtectedCuboidRegion(name,
                new BlockVector(min.getBlockX(), min.getBlockY(), min.getBlockZ()),
                new BlockVector(max.getBlockX(), max.getBlockY(), max.getBlockZ())));
    }

    /**
     * Регион мира по имени, null если его нет.
     */
    public static ProtectedRegion getRegion(World world, String name) {
        return DestroySpleef.getInstance().wgp.getRegionManager(world).getRegion(name);
    }

}
