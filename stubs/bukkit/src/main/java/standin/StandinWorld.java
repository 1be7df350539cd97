// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

/** A world of blocks in memory (every block is AIR until set) and the entities in it. */
public class StandinWorld extends Meta implements org.bukkit.craftbukkit.v1_12_R1.CraftWorld {
    private final String name;
    private final net.minecraft.server.v1_12_R1.WorldServer handle = new net.minecraft.server.v1_12_R1.WorldServer(this);
    private final UUID uid;
    private final Map<Long, MaterialData> blocks = new HashMap<>();
    private final Map<Long, String[]> signLines = new HashMap<>();
    private final Map<Long, Meta> blockMeta = new HashMap<>();
    final List<StandinEntity> entities = new ArrayList<>();
    private final List<StandinEntity.Lightning> strikes = new ArrayList<>();
    private Location spawn;
    private long time;

    public StandinWorld(String name) {
        this.name = name;
        this.uid = UUID.nameUUIDFromBytes(("world:" + name).getBytes());
        this.spawn = new Location(this, 0.5, 64, 0.5);
    }

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    MaterialData dataAt(int x, int y, int z) {
        MaterialData data = blocks.get(key(x, y, z));
        return data == null ? new MaterialData(Material.AIR) : data;
    }

    void setDataAt(int x, int y, int z, MaterialData data) {
        if (data.getItemType() == Material.AIR) {
            blocks.remove(key(x, y, z));
        } else {
            blocks.put(key(x, y, z), data);
        }
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandinBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public int getHighestBlockYAt(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (dataAt(x, y, z).getItemType() != Material.AIR) {
                return y + 1;
            }
        }
        return 0;
    }

    @Override
    public int getHighestBlockYAt(Location location) {
        return getHighestBlockYAt(location.getBlockX(), location.getBlockZ());
    }

    @Override
    public Chunk getChunkAt(Location location) {
        return new StandinChunk(location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        StandinEntity.ItemEntity entity = new StandinEntity.ItemEntity(location, item.clone());
        entity.spawnIn(this);
        return entity;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    @Override
    public Entity spawnEntity(Location loc, EntityType type) {
        StandinEntity entity = StandinEntity.create(type, loc);
        entity.spawnIn(this);
        return entity;
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        for (EntityType type : EntityType.values()) {
            StandinEntity entity = StandinEntity.create(type, location);
            if (clazz.isInstance(entity)) {
                entity.spawnIn(this);
                return clazz.cast(entity);
            }
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
    }

    @Override
    public net.minecraft.server.v1_12_R1.WorldServer getHandle() {
        return handle;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>();
        for (StandinEntity entity : entities) {
            if (!entity.isDead()) {
                list.add(entity);
            }
        }
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                list.add(player);
            }
        }
        return list;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                list.add(player);
            }
        }
        return list;
    }

    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : getEntities()) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                list.add(entity);
            }
        }
        return list;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUID() {
        return uid;
    }

    @Override
    public Location getSpawnLocation() {
        return spawn.clone();
    }

    @Override
    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public Environment getEnvironment() {
        return Environment.NORMAL;
    }

    @Override
    public void save() {
        Out.line("[INFO] Saving world " + name);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count) {
        for (Player player : getPlayers()) {
            player.spawnParticle(particle, location, count);
        }
    }

    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        spawnParticle(particle, new Location(this, x, y, z), count);
    }

    @Override
    public LightningStrike strikeLightning(Location loc) {
        StandinEntity.Lightning lightning = new StandinEntity.Lightning(loc, false);
        lightning.spawnIn(this);
        strikes.add(lightning);
        return lightning;
    }

    /** On the tick after it strikes, lightning hurts the living things close to it (as on the real server), then is gone. */
    public void strikeDue() {
        List<StandinEntity.Lightning> due = new ArrayList<>(strikes);
        strikes.clear();
        for (StandinEntity.Lightning lightning : due) {
            for (Entity entity : getNearbyEntities(lightning.getLocation(), 3, 6, 3)) {
                if (entity instanceof StandinEntity.Living && !entity.isDead()) {
                    ((StandinEntity.Living) entity).damage(new org.bukkit.event.entity.EntityDamageByEntityEvent(lightning, entity,
                            org.bukkit.event.entity.EntityDamageEvent.DamageCause.LIGHTNING, 5));
                }
            }
            lightning.remove();
        }
    }

    /** Flying arrows move on each tick. */
    public void moveProjectiles() {
        for (StandinEntity entity : new ArrayList<>(entities)) {
            if (entity instanceof StandinEntity.ArrowEntity && !entity.isDead()) {
                ((StandinEntity.ArrowEntity) entity).fly();
            }
        }
    }

    /**
     * An explosion: living things within twice the power take damage that falls off with distance, blocks within
     * the power become air when breakBlocks holds, and with setFire the air block at the centre catches fire.
     */
    public boolean explode(Location at, float power, boolean setFire, boolean breakBlocks) {
        Out.line("[world] explosion of power " + power + " at " + name + " " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
        for (Entity entity : getNearbyEntities(at, power * 2, power * 2, power * 2)) {
            double distance = entity.getLocation().distance(at);
            if (entity instanceof StandinEntity.Living && !entity.isDead() && distance <= power * 2) {
                ((StandinEntity.Living) entity).damage(new org.bukkit.event.entity.EntityDamageEvent(entity,
                        org.bukkit.event.entity.EntityDamageEvent.DamageCause.BLOCK_EXPLOSION, Math.round(power * 4 * (1 - distance / (power * 2)))));
            }
        }
        int r = (int) power;
        for (int x = -r; breakBlocks && x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    if (x * x + y * y + z * z <= power * power) {
                        getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z).setType(Material.AIR);
                    }
                }
            }
        }
        if (setFire && at.getBlock().getType() == Material.AIR) {
            at.getBlock().setType(Material.FIRE);
        }
        return true;
    }

    @Override
    public LightningStrike strikeLightningEffect(Location loc) {
        return new StandinEntity.Lightning(loc, true);
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + '}';
    }

    final class StandinChunk implements Chunk {
        private final int x;
        private final int z;

        StandinChunk(int x, int z) {
            this.x = x;
            this.z = z;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getZ() {
            return z;
        }

        @Override
        public World getWorld() {
            return StandinWorld.this;
        }

        @Override
        public Block getBlock(int x, int y, int z) {
            return getBlockAt((this.x << 4) + x, y, (this.z << 4) + z);
        }

        @Override
        public Entity[] getEntities() {
            List<Entity> list = new ArrayList<>();
            for (Entity entity : StandinWorld.this.getEntities()) {
                if (entity.getLocation().getBlockX() >> 4 == x && entity.getLocation().getBlockZ() >> 4 == z) {
                    list.add(entity);
                }
            }
            return list.toArray(new Entity[0]);
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof StandinChunk && ((StandinChunk) o).x == x && ((StandinChunk) o).z == z && ((StandinChunk) o).getWorld() == getWorld();
        }

        @Override
        public int hashCode() {
            return x * 31 + z;
        }
    }

    /** A block is a place in the world: it reads and writes the world's map. */
    static final class StandinBlock implements Block {
        private final StandinWorld world;
        private final int x;
        private final int y;
        private final int z;

        StandinBlock(StandinWorld world, int x, int y, int z) {
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        private Meta meta() {
            return world.blockMeta.computeIfAbsent(key(x, y, z), k -> new Meta());
        }

        @Override
        public byte getData() {
            return world.dataAt(x, y, z).getData();
        }

        @Override
        public Block getRelative(int modX, int modY, int modZ) {
            return new StandinBlock(world, x + modX, y + modY, z + modZ);
        }

        @Override
        public Material getType() {
            return world.dataAt(x, y, z).getItemType();
        }

        @Override
        public int getTypeId() {
            return getType().getId();
        }

        @Override
        public World getWorld() {
            return world;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }

        @Override
        public Location getLocation() {
            return new Location(world, x, y, z);
        }

        @Override
        public Chunk getChunk() {
            return world.getChunkAt(getLocation());
        }

        @Override
        public void setData(byte data) {
            world.setDataAt(x, y, z, new MaterialData(getType(), data));
        }

        @Override
        public void setType(Material type) {
            world.setDataAt(x, y, z, new MaterialData(type));
            if (type != Material.WALL_SIGN) {
                world.signLines.remove(key(x, y, z));
            }
        }

        @Override
        public boolean setTypeId(int type) {
            setType(Material.getMaterial(type));
            return true;
        }

        @Override
        public BlockState getState() {
            Material type = getType();
            return type == Material.WALL_SIGN ? new SignState(this) : new State(this);
        }

        @Override
        public boolean isEmpty() {
            return getType() == Material.AIR;
        }

        @Override
        public boolean isLiquid() {
            Material type = getType();
            return type == Material.WATER || type == Material.LAVA;
        }

        @Override
        public boolean breakNaturally() {
            if (isEmpty()) {
                return false;
            }
            Material type = getType();
            setType(Material.AIR);
            world.dropItemNaturally(getLocation(), new ItemStack(type));
            return true;
        }

        @Override
        public void setMetadata(String key, org.bukkit.metadata.MetadataValue value) {
            meta().setMetadata(key, value);
        }

        @Override
        public List<org.bukkit.metadata.MetadataValue> getMetadata(String key) {
            return meta().getMetadata(key);
        }

        @Override
        public boolean hasMetadata(String key) {
            return meta().hasMetadata(key);
        }

        @Override
        public void removeMetadata(String key, org.bukkit.plugin.Plugin plugin) {
            meta().removeMetadata(key, plugin);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof StandinBlock && ((StandinBlock) o).world == world && ((StandinBlock) o).x == x
                    && ((StandinBlock) o).y == y && ((StandinBlock) o).z == z;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(key(x, y, z)) ^ world.hashCode();
        }

        @Override
        public String toString() {
            return "CraftBlock{pos=" + x + "," + y + "," + z + ",type=" + getType() + ",data=" + getData() + '}';
        }
    }

    /** A snapshot of a block, written back on update(). */
    static class State extends Meta implements BlockState {
        final StandinBlock block;
        MaterialData data;

        State(StandinBlock block) {
            this.block = block;
            this.data = block.world.dataAt(block.x, block.y, block.z).clone();
        }

        @Override
        public Block getBlock() {
            return block;
        }

        @Override
        public MaterialData getData() {
            return data;
        }

        @Override
        public Material getType() {
            return data.getItemType();
        }

        @Override
        public int getTypeId() {
            return getType().getId();
        }

        @Override
        public World getWorld() {
            return block.world;
        }

        @Override
        public int getX() {
            return block.x;
        }

        @Override
        public int getY() {
            return block.y;
        }

        @Override
        public int getZ() {
            return block.z;
        }

        @Override
        public Location getLocation() {
            return block.getLocation();
        }

        @Override
        public void setData(MaterialData data) {
            this.data = data;
        }

        @Override
        public void setType(Material type) {
            this.data = new MaterialData(type);
        }

        @Override
        public boolean update() {
            return update(false);
        }

        @Override
        public boolean update(boolean force) {
            if (!force && block.getType() != getType()) {
                return false;
            }
            block.world.setDataAt(block.x, block.y, block.z, data);
            return true;
        }
    }

    static final class SignState extends State implements Sign {
        private final String[] lines;

        SignState(StandinBlock block) {
            super(block);
            String[] stored = block.world.signLines.get(key(block.x, block.y, block.z));
            lines = stored == null ? new String[]{"", "", "", ""} : stored.clone();
        }

        @Override
        public String[] getLines() {
            return lines;
        }

        @Override
        public String getLine(int index) {
            return lines[index];
        }

        @Override
        public void setLine(int index, String line) {
            lines[index] = line;
        }

        @Override
        public boolean update(boolean force) {
            if (!super.update(force)) {
                return false;
            }
            block.world.signLines.put(key(block.x, block.y, block.z), lines.clone());
            return true;
        }
    }
}
