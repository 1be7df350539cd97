/*
 * Records breaks by non-members inside WorldGuard regions and caches DestroyRegion objects with
 * their block lists. A break goes from destroy to save, which updates the cached region, merges
 * its stored rows through loadCache, refreshes its expiry and queues the insert. All database work
 * goes to SQLExecutor's single-thread executor, so merges, inserts and deletes run in submission
 * order; a region failing check has its rows deleted and leaves the cache.
 */
package ua.brirelia.rDestroyMonitor.destroy;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import ua.brirelia.rDestroyMonitor.Core;

public class DestroyDataManager {

    private final Core core;
    /**
     * Maps each cached region to the epoch-millisecond time after which the cleanup task evicts
     * it.
     */
    private final Map<DestroyRegion, Long> regions;

    @SuppressWarnings("Duplicates")
    public DestroyDataManager(Core core){
        this.regions = new ConcurrentHashMap<>();
        this.core = core;
    }

    public void setUp(){

        // Every 6,000 ticks (five minutes at the nominal 20 ticks per second) expired entries are
        // removed; removing during forEach is allowed by ConcurrentHashMap.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(core, () -> regions.forEach((rg, time) -> {
            if (System.currentTimeMillis() > time){
                regions.remove(rg);
            }
        }), 6_000, 6_000);
        // 864,000 ticks is twelve hours at 20 ticks per second; the first refresh also waits that
        // long.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(core, this::refresh, 864_000, 864_000);

    }

    @SuppressWarnings("Duplicates")
    public void destroy(Block block, Player player){

        Location loc = block.getLocation();
        ProtectedRegion region = getRegion(loc);
        LocalPlayer lp = Core.getWorldGuard().wrapPlayer(player);

        // no region here
        if (region == null) {
            return;
        }

        // region is trusted
        if (region.isMember(lp) || region.isOwner(lp)) {
            return;
        }

        // region where player can build
        Map<Flag<?>, Object> flags = region.getFlags();

        // The build flag is matched by name; only an explicit ALLOW skips logging, so an unset or
        // DENY flag still records the break.
        for (Flag f : flags.keySet()) {
            if (f.getName().equals("build") && flags.get(f) == StateFlag.State.ALLOW){
                return;
            }
        }

        DestroyBlock dblock = newDestroyBlock(block.getWorld(), region, player, block);

        save(dblock);
    }

    public synchronized void addRegion(DestroyRegion region){
        // Each call resets the expiry; cache-time is in minutes, so a value of 10 puts it 600,000
        // ms after now.
        regions.put(region, System.currentTimeMillis() + (core.getConfig().getInt("log-settings.cache-time") * 60000));
    }

    /**
     * Reuses the cached region with the block's world and region names, or makes an uncached one
     * that save then caches.
     */
    public DestroyRegion getDestroyRegion(DestroyBlock block){

        DestroyRegion region = getDestroyRegion(block.getWorldName(),block.getRegion());

        if (region == null) {
            region = new DestroyRegion(block.getRegion(), block.getWorldName());
        }

        return region;
    }

    public DestroyRegion getDestroyRegion(String world, String region){

        for (DestroyRegion cached : regions.keySet()){
            if (cached.getWorld().equals(world) && cached.getRegion().equals(region)){
               return cached;
            }
         }

        return null;
    }

    public DestroyBlock newDestroyBlock(World world, ProtectedRegion region, Player player, Block block){
       return new DestroyBlock(System.currentTimeMillis(), player.getName(), world.getName(), region.getId(), block.getType());
    }

    /**
     * When the region fails check, queues a DELETE of all its rows and evicts it; called from an
     * executor task, the DELETE runs after that task ends.
     */
    public boolean deleteIfNeed(DestroyRegion region){

        if (!region.check()) {
            System.out.println("deleting data " + region.getRegion() + " in " + region.getWorld());
            core.getDB().execute("DELETE FROM `regions_data` WHERE `world`=? AND `rg_name`=?",
                    region.getWorld(), region.getRegion());
            regions.remove(region);
            return true;
        }
        return false;
    }

    public void save(DestroyBlock block){

        // The block joins the in-memory region before loadCache queues its task, and that task
        // builds its timestamp list when it runs, so it already counts this block.
        DestroyRegion destroyRegion = getDestroyRegion(block);

        destroyRegion.addDestroyBlock(block);
        this.loadCache(destroyRegion);
        this.addRegion(destroyRegion);

       // Runs after the loadCache task above because the executor has one thread; world and region
       // are resolved again, and nothing is inserted when the region has gone.
       core.getDB().getExecutor().submit(() -> {
            try (
                    Connection con = core.getDB().getConnection()
            ) {

                if (!deleteIfNeed(destroyRegion)){
                    PreparedStatement statement = con.prepareStatement("INSERT INTO `regions_data` VALUES (?, ?, ?, ?, ?)");
                    statement.setObject(1, block.getPlayer());
                    statement.setObject(2, block.getWorld().getName());
                    statement.setObject(3, block.getProtectedRegion().getId());
                    statement.setObject(4, block.getMaterial().name());
                    statement.setObject(5, block.getTime());
                    statement.executeUpdate();
                    statement.close();
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads every stored row into blocks before checking any region, then logs the start and the
     * number of rows whose region failed check.
     */
    public void refresh(){

        core.getDB().getExecutor().submit(() -> {

            ResultSet resultSet;
            List<DestroyBlock> blocks = new ArrayList<>();

            try (
                    Connection con = core.getDB().getConnection()
            ) {

                PreparedStatement statement =
                        con.prepareStatement("SELECT * FROM `regions_data`");

                resultSet = statement.executeQuery();
                int deleted = 0;
                System.out.println("Начало очистки..");

                while (resultSet.next()) {

                    DestroyBlock block = new DestroyBlock(
                            resultSet.getLong("time"),
                            resultSet.getString("name"),
                            resultSet.getString("world"),
                            resultSet.getString("rg_name"),
                            Material.getMaterial(resultSet.getString("material"))
                    );
                    blocks.add(block);

                }

                // Uncached regions get a fresh DestroyRegion per row, so a vanished region with
                // five rows counts five and queues five DELETEs, which run after this task.
                for (DestroyBlock block : blocks){
                    if (deleteIfNeed(getDestroyRegion(block))){
                        deleted++;
                    }
                }

                resultSet.close();
                statement.close();
                System.out.println("Очистка завершена. Удалено блоков: " + deleted);

            } catch (SQLException e) {
                e.printStackTrace();
            }

        });
    }


    @SuppressWarnings("Duplicates")
    public static ProtectedRegion getRegion(Location l){
        return getOverrideRG(Core.getWorldGuard()
                .getRegionManager(l.getWorld())
                .getApplicableRegions(l));
    }

    /**
     * Merges stored rows for this world and region into rg, skipping any row whose time matches a
     * block it already holds, time being the table's primary key.
     */
    public void loadCache(DestroyRegion rg){
        core.getDB().getExecutor().submit(() -> {

            ResultSet resultSet;
            List<Long> times = new ArrayList<>();

            for (DestroyBlock destroyBlock : rg.getDestroyBlocks()){
                times.add(destroyBlock.getTime());
            }

            try (
                    Connection con = core.getDB().getConnection()
            ) {
                PreparedStatement statement =
                        con.prepareStatement("SELECT * FROM `regions_data` WHERE `world`=? AND `rg_name`=?");

                statement.setObject(1, rg.getWorld());
                statement.setObject(2, rg.getRegion());

                resultSet = statement.executeQuery();

                while (resultSet.next()) {
                    DestroyBlock block = new DestroyBlock(
                            resultSet.getLong("time"),
                            resultSet.getString("name"),
                            resultSet.getString("world"),
                            resultSet.getString("rg_name"),
                            Material.getMaterial(resultSet.getString("material"))
                    );
                    if (!times.contains(block.getTime())){
                        rg.addDestroyBlock(block);
                    }
                }

                resultSet.close();
                statement.close();

            } catch (SQLException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Returns the first region in the set's iteration order, or null for a null or empty set;
     * destroy and the rgbreak command both rely on this choice.
     */
    public static ProtectedRegion getOverrideRG(ApplicableRegionSet regionSet) {
        if (regionSet == null){
            return null;
        }

        Iterator<ProtectedRegion> iterator = regionSet.iterator();
        if (iterator.hasNext()) {
            ProtectedRegion region = iterator.next();
            return region;
        }

        return null;
    }

}
