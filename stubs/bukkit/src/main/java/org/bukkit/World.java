// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.Metadatable;

public interface World extends Metadatable {
    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    int getHighestBlockYAt(int x, int z);

    int getHighestBlockYAt(Location location);

    Chunk getChunkAt(Location location);

    Item dropItem(Location location, ItemStack item);

    Item dropItemNaturally(Location location, ItemStack item);

    Entity spawnEntity(Location loc, EntityType type);

    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;

    List<Entity> getEntities();

    List<Player> getPlayers();

    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

    String getName();

    UUID getUID();

    Location getSpawnLocation();

    boolean setSpawnLocation(int x, int y, int z);

    long getTime();

    void setTime(long time);

    Environment getEnvironment();

    void save();

    void playEffect(Location location, Effect effect, int data);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void spawnParticle(Particle particle, Location location, int count);

    void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra);

    LightningStrike strikeLightning(Location loc);

    LightningStrike strikeLightningEffect(Location loc);

    enum Environment {
        NORMAL(0), NETHER(-1), THE_END(1);

        private final int id;

        Environment(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
