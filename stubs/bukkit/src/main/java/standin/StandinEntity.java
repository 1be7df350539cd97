// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Hanging;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Painting;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/** An entity of the stand-in world: a place, a few flags, and (for living ones) health and effects. */
public class StandinEntity extends Meta implements Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int id = NEXT_ID.getAndIncrement();
    private final EntityType type;
    protected UUID uuid = UUID.randomUUID();
    protected Location location;
    private Vector velocity = new Vector();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private int fireTicks;
    private float fallDistance;
    private EntityDamageEvent lastDamageCause;
    private String customName;
    private boolean customNameVisible;
    private boolean glowing;
    private boolean invulnerable;
    private boolean gravity = true;
    private boolean silent;
    protected boolean dead;
    final Perms perms = new Perms(this);

    protected StandinEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    /** A new entity of that kind (not yet in its world). */
    static StandinEntity create(EntityType type, Location location) {
        switch (type) {
            case DROPPED_ITEM:
                return new ItemEntity(location, new ItemStack(org.bukkit.Material.STONE));
            case LIGHTNING:
                return new Lightning(location, false);
            case FIREWORK:
                return new FireworkEntity(location);
            case ZOMBIE:
                return new Living(type, location);
            case ARMOR_STAND:
                return new Stand(location);
            case ITEM_FRAME:
                return new Frame(location);
            case PAINTING:
                return new PaintingEntity(location);
            case SMALL_FIREBALL:
                return new SmallFireballEntity(location);
            case ARROW:
                return new ArrowEntity(location, null);
            case WOLF:
                return new Wolf(location);
            case PRIMED_TNT:
                return new Tnt(location);
            case EXPERIENCE_ORB:
                return new Orb(location);
            case FALLING_BLOCK:
                return new Falling(location);
            default:
                return new StandinEntity(type, location);
        }
    }

    /** Enters the world unless a listener cancels its spawn event (then it stays out, dead). */
    void spawnIn(StandinWorld world) {
        location.setWorld(world);
        EntitySpawnEvent event = new EntitySpawnEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            dead = true;
            return;
        }
        world.entities.add(this);
    }

    public static Entity byId(int id) {
        for (World world : Bukkit.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (entity.getEntityId() == id) {
                    return entity;
                }
            }
        }
        return null;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public Location getLocation(Location loc) {
        if (loc != null) {
            loc.setWorld(location.getWorld());
            loc.setX(location.getX());
            loc.setY(location.getY());
            loc.setZ(location.getZ());
            loc.setYaw(location.getYaw());
            loc.setPitch(location.getPitch());
        }
        return loc;
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    @Override
    public boolean isOnGround() {
        return location.getWorld().getBlockAt(location.clone().subtract(0, 1, 0)).getType() != org.bukkit.Material.AIR;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        return teleport(location, TeleportCause.PLUGIN);
    }

    @Override
    public boolean teleport(Location location, TeleportCause cause) {
        this.location = location.clone();
        return true;
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> list = new ArrayList<>(getWorld().getNearbyEntities(location, x, y, z));
        list.remove(this);
        return list;
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    @Override
    public void remove() {
        dead = true;
        if (location.getWorld() instanceof StandinWorld) {
            ((StandinWorld) location.getWorld()).entities.remove(this);
        }
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public boolean isValid() {
        return !dead;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    @Override
    public boolean addPassenger(Entity passenger) {
        passengers.add(passenger);
        if (passenger instanceof StandinEntity) {
            ((StandinEntity) passenger).vehicle = this;
        }
        return true;
    }

    @Override
    public boolean removePassenger(Entity passenger) {
        if (passenger instanceof StandinEntity) {
            ((StandinEntity) passenger).vehicle = null;
        }
        return passengers.remove(passenger);
    }

    @Override
    public Entity getPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    @Override
    public boolean setPassenger(Entity passenger) {
        eject();
        return passenger == null || addPassenger(passenger);
    }

    @Override
    public boolean eject() {
        for (Entity passenger : getPassengers()) {
            removePassenger(passenger);
        }
        return true;
    }

    @Override
    public Entity getVehicle() {
        return vehicle;
    }

    @Override
    public boolean leaveVehicle() {
        return vehicle != null && vehicle.removePassenger(this);
    }

    @Override
    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    @Override
    public float getFallDistance() {
        return fallDistance;
    }

    @Override
    public void setFallDistance(float distance) {
        fallDistance = distance;
    }

    @Override
    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    @Override
    public void playEffect(org.bukkit.EntityEffect type) {
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public int getTicksLived() {
        return 1;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    @Override
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    @Override
    public void setGlowing(boolean flag) {
        glowing = flag;
    }

    @Override
    public boolean isGlowing() {
        return glowing;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    @Override
    public boolean isInvulnerable() {
        return invulnerable;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public boolean hasGravity() {
        return gravity;
    }

    @Override
    public void setSilent(boolean flag) {
        silent = flag;
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public String getName() {
        return customName != null ? customName : type.getName();
    }

    @Override
    public boolean isOp() {
        return perms.op;
    }

    @Override
    public void setOp(boolean value) {
        perms.op = value;
    }

    @Override
    public boolean isPermissionSet(String name) {
        return perms.isSet(name);
    }

    @Override
    public boolean hasPermission(String name) {
        return perms.has(name);
    }

    @Override
    public boolean hasPermission(Permission perm) {
        return perms.has(perm.getName());
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {
        return perms.attach(plugin);
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
        PermissionAttachment attachment = perms.attach(plugin);
        attachment.setPermission(name, value);
        return attachment;
    }

    @Override
    public void removeAttachment(PermissionAttachment attachment) {
        perms.detach(attachment);
    }

    @Override
    public void recalculatePermissions() {
    }

    @Override
    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        return perms.effective();
    }

    @Override
    public String toString() {
        return "Craft" + type.name() + "{id=" + id + "}";
    }

    /** A dropped item. */
    public static class ItemEntity extends StandinEntity implements Item {
        private ItemStack stack;
        private int pickupDelay;

        public ItemEntity(Location location, ItemStack stack) {
            super(EntityType.DROPPED_ITEM, location);
            this.stack = stack;
        }

        @Override
        public ItemStack getItemStack() {
            return stack;
        }

        @Override
        public void setItemStack(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public int getPickupDelay() {
            return pickupDelay;
        }

        @Override
        public void setPickupDelay(int delay) {
            pickupDelay = delay;
        }
    }

    /** Primed TNT, an experience orb, a falling block: kinds that only their type marks. */
    public static class Tnt extends StandinEntity implements TNTPrimed {
        public Tnt(Location location) {
            super(EntityType.PRIMED_TNT, location);
        }

        @Override
        public Entity getSource() {
            return null; // the console spawns TNT already lit, by no one
        }
    }

    public static class Orb extends StandinEntity implements ExperienceOrb {
        public Orb(Location location) {
            super(EntityType.EXPERIENCE_ORB, location);
        }
    }

    public static class Falling extends StandinEntity implements FallingBlock {
        public Falling(Location location) {
            super(EntityType.FALLING_BLOCK, location);
        }
    }

    /** A lightning bolt (an effect only, or one that strikes). */
    public static class Lightning extends StandinEntity implements LightningStrike {
        private final boolean effect;

        public Lightning(Location location, boolean effect) {
            super(EntityType.LIGHTNING, location);
            this.effect = effect;
        }

        @Override
        public boolean isEffect() {
            return effect;
        }
    }

    /** A firework rocket: its meta (effects, power); detonating removes it. */
    public static class FireworkEntity extends StandinEntity implements org.bukkit.craftbukkit.v1_12_R1.entity.CraftFirework {
        private FireworkMeta meta = new StandinItemMeta.Firework();
        private final net.minecraft.server.v1_12_R1.EntityFireworks handle = new net.minecraft.server.v1_12_R1.EntityFireworks(this);

        public FireworkEntity(Location location) {
            super(EntityType.FIREWORK, location);
        }

        @Override
        public net.minecraft.server.v1_12_R1.EntityFireworks getHandle() {
            return handle;
        }

        @Override
        public FireworkMeta getFireworkMeta() {
            return (FireworkMeta) ((StandinItemMeta) meta).clone();
        }

        @Override
        public void setFireworkMeta(FireworkMeta meta) {
            this.meta = (FireworkMeta) ((StandinItemMeta) meta).clone();
        }

        @Override
        public void detonate() {
            remove();
        }
    }

    /** An item frame or a painting: a hit goes through the damage event, then the hanging-break event, and breaks it. */
    public static class HangingEntity extends StandinEntity implements Hanging {
        HangingEntity(EntityType type, Location location) {
            super(type, location);
        }

        /** A hit by an entity, or (attacker null) of a cause; explosions break it with the cause EXPLOSION. */
        public void damage(double amount, Entity attacker, EntityDamageEvent.DamageCause cause) {
            if (dead) {
                return;
            }
            EntityDamageEvent damage = attacker != null ? new EntityDamageByEntityEvent(attacker, this, cause, amount)
                    : new EntityDamageEvent(this, cause, amount);
            Bukkit.getPluginManager().callEvent(damage);
            if (damage.isCancelled()) {
                return;
            }
            boolean explosion = cause == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION || cause == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION;
            HangingBreakEvent event = attacker != null ? new HangingBreakByEntityEvent(this, attacker)
                    : new HangingBreakEvent(this, explosion ? HangingBreakEvent.RemoveCause.EXPLOSION : HangingBreakEvent.RemoveCause.DEFAULT);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                remove();
            }
        }
    }

    /** An item frame: a right-click that goes through puts one of the held item in it while it is empty. */
    public static class Frame extends HangingEntity implements ItemFrame {
        ItemStack item;

        public Frame(Location location) {
            super(EntityType.ITEM_FRAME, location);
        }
    }

    /** A painting. */
    public static class PaintingEntity extends HangingEntity implements Painting {
        public PaintingEntity(Location location) {
            super(EntityType.PAINTING, location);
        }
    }

    /** A small fireball, shot by no one. */
    public static class SmallFireballEntity extends StandinEntity implements SmallFireball {
        public SmallFireballEntity(Location location) {
            super(EntityType.SMALL_FIREBALL, location);
        }

        @Override
        public ProjectileSource getShooter() {
            return null;
        }
    }

    /** A thrown splash potion; its effects are those of the item's legacy data value, as a drunk potion's are. */
    public static class PotionEntity extends StandinEntity implements ThrownPotion {
        private final ProjectileSource shooter;
        private final Collection<PotionEffect> effects;

        public PotionEntity(Location location, ProjectileSource shooter, ItemStack item) {
            super(EntityType.SPLASH_POTION, location);
            this.shooter = shooter;
            this.effects = org.bukkit.potion.Potion.fromItemStack(new ItemStack(org.bukkit.Material.POTION, 1, item.getDurability())).getEffects();
        }

        @Override
        public ProjectileSource getShooter() {
            return shooter;
        }

        @Override
        public Collection<PotionEffect> getEffects() {
            return effects;
        }
    }

    /**
     * An arrow: each tick it moves by its velocity (in steps of half a block, then gravity and drag) until it
     * meets a living entity other than its shooter or a solid block, where the hit event is called; an entity then
     * takes twice the speed in damage and the arrow is gone, in a block it stops.
     */
    public static class ArrowEntity extends StandinEntity implements Arrow {
        private final ProjectileSource shooter;
        private boolean stuck;

        public ArrowEntity(Location location, ProjectileSource shooter) {
            super(EntityType.ARROW, location);
            this.shooter = shooter;
        }

        @Override
        public ProjectileSource getShooter() {
            return shooter;
        }

        void fly() {
            Vector velocity = getVelocity();
            int steps = (int) Math.ceil(velocity.length() / 0.5);
            for (int i = 0; i < steps && !dead && !stuck; i++) {
                location.add(velocity.clone().multiply(1.0 / steps));
                for (Entity entity : getWorld().getNearbyEntities(location, 0.8, 2, 0.8)) {
                    double dy = location.getY() - entity.getLocation().getY();
                    if (entity instanceof Living && entity != shooter && !entity.isDead() && dy >= 0 && dy <= 1.9) {
                        stuck = true;
                        Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(this, entity, null));
                        ((Living) entity).damage(new EntityDamageByEntityEvent(this, entity, EntityDamageEvent.DamageCause.PROJECTILE, Math.ceil(velocity.length() * 2)));
                        remove();
                        return;
                    }
                }
                if (location.getBlock().getType() != org.bukkit.Material.AIR) {
                    stuck = true;
                    setVelocity(new Vector());
                    Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(this, null, location.getBlock()));
                    return;
                }
            }
            if (location.getY() < 0) {
                remove();
            } else if (!stuck) {
                setVelocity(getVelocity().multiply(0.99).subtract(new Vector(0, 0.05, 0)));
            }
        }
    }

    /** A living entity: health, damage through the damage events, death through the death event, potion effects. */
    public static class Living extends StandinEntity implements LivingEntity {
        protected double health = 20;
        protected double maxHealth = 20;
        protected Player killer;
        private int remainingAir = 300;
        private int maximumNoDamageTicks = 20;
        private int noDamageTicks;
        private boolean ai = true;
        private boolean collidable = true;
        private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
        private final StandinInventory.Equipment equipment = new StandinInventory.Equipment();

        public Living(EntityType type, Location location) {
            super(type, location);
        }

        @Override
        public void damage(double amount) {
            damage(amount, (Entity) null);
        }

        @Override
        public void damage(double amount, Entity source) {
            damage(source == null ? new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount)
                    : new EntityDamageByEntityEvent(source, this, EntityDamageEvent.DamageCause.ENTITY_ATTACK, amount));
        }

        /** Damage of a given cause (the console's `damage VICTIM AMOUNT CAUSE`). */
        public void damage(double amount, EntityDamageEvent.DamageCause cause) {
            damage(new EntityDamageEvent(this, cause, amount));
        }

        /** Damage through the damage event: unless cancelled, its final damage is taken. */
        void damage(EntityDamageEvent event) {
            if (dead) {
                return;
            }
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return;
            }
            setLastDamageCause(event);
            if (event instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) event).getDamager() instanceof Player) {
                killer = (Player) ((EntityDamageByEntityEvent) event).getDamager();
            }
            setHealth(Math.max(0, health - event.getFinalDamage()));
        }

        @Override
        public double getHealth() {
            return health;
        }

        @Override
        public void setHealth(double health) {
            if (health < 0 || health > maxHealth) {
                throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + health + ")");
            }
            this.health = health;
            if (health == 0 && !dead) {
                die();
            }
        }

        /** Death: the death event with the drops, then the entity is gone. */
        protected void die() {
            dead = true;
            EntityDeathEvent event = new EntityDeathEvent(this, new ArrayList<>(), 0);
            Bukkit.getPluginManager().callEvent(event);
            for (ItemStack drop : event.getDrops()) {
                getWorld().dropItemNaturally(location, drop);
            }
            remove();
        }

        @Override
        public double getMaxHealth() {
            return maxHealth;
        }

        @Override
        public void setMaxHealth(double health) {
            maxHealth = health;
            this.health = Math.min(this.health, health);
        }

        @Override
        public void resetMaxHealth() {
            setMaxHealth(20);
        }

        @Override
        public double getEyeHeight() {
            return 1.62;
        }

        @Override
        public Location getEyeLocation() {
            return location.clone().add(0, getEyeHeight(), 0);
        }

        @Override
        public int getRemainingAir() {
            return remainingAir;
        }

        @Override
        public void setRemainingAir(int ticks) {
            remainingAir = ticks;
        }

        @Override
        public int getMaximumAir() {
            return 300;
        }

        @Override
        public int getMaximumNoDamageTicks() {
            return maximumNoDamageTicks;
        }

        @Override
        public void setMaximumNoDamageTicks(int ticks) {
            maximumNoDamageTicks = ticks;
        }

        @Override
        public int getNoDamageTicks() {
            return noDamageTicks;
        }

        @Override
        public void setNoDamageTicks(int ticks) {
            noDamageTicks = ticks;
        }

        @Override
        public Player getKiller() {
            return killer;
        }

        /** One tick of the effects: each one's time runs down, and it ends at 0 (one given for good stays). */
        public void tickEffects() {
            effects.values().removeIf(effect -> effect.getDuration() <= 1);
            effects.replaceAll((type, effect) -> effect.getDuration() == Integer.MAX_VALUE ? effect
                    : new PotionEffect(type, effect.getDuration() - 1, effect.getAmplifier(), effect.isAmbient(), effect.hasParticles(), effect.getColor()));
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            return addPotionEffect(effect, false);
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect, boolean force) {
            if (effects.containsKey(effect.getType()) && !force) {
                return false;
            }
            effects.put(effect.getType(), effect);
            return true;
        }

        @Override
        public boolean addPotionEffects(Collection<PotionEffect> effects) {
            boolean success = true;
            for (PotionEffect effect : effects) {
                success &= addPotionEffect(effect);
            }
            return success;
        }

        @Override
        public boolean hasPotionEffect(PotionEffectType type) {
            return effects.containsKey(type);
        }

        @Override
        public PotionEffect getPotionEffect(PotionEffectType type) {
            return effects.get(type);
        }

        @Override
        public void removePotionEffect(PotionEffectType type) {
            effects.remove(type);
        }

        @Override
        public Collection<PotionEffect> getActivePotionEffects() {
            return new ArrayList<>(effects.values());
        }

        @Override
        public boolean hasLineOfSight(Entity other) {
            return other.getWorld() == getWorld();
        }

        @Override
        public EntityEquipment getEquipment() {
            return equipment;
        }

        @Override
        public void setAI(boolean ai) {
            this.ai = ai;
        }

        @Override
        public boolean hasAI() {
            return ai;
        }

        @Override
        public void setCollidable(boolean collidable) {
            this.collidable = collidable;
        }

        @Override
        public boolean isCollidable() {
            return collidable;
        }
    }

    /** An armor stand: its helmet (in its equipment), head pose, base plate and visibility. */
    public static class Stand extends Living implements ArmorStand {
        private org.bukkit.util.EulerAngle headPose = new org.bukkit.util.EulerAngle(0, 0, 0);
        private boolean basePlate = true;
        private boolean visible = true;

        public Stand(Location location) {
            super(EntityType.ARMOR_STAND, location);
        }

        @Override
        public void setHelmet(ItemStack item) {
            getEquipment().setHelmet(item);
        }

        @Override
        public org.bukkit.util.EulerAngle getHeadPose() {
            return headPose;
        }

        @Override
        public void setHeadPose(org.bukkit.util.EulerAngle pose) {
            headPose = pose;
        }

        @Override
        public void setBasePlate(boolean basePlate) {
            this.basePlate = basePlate;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /** A wolf: living and tameable. */
    public static class Wolf extends Living implements Tameable {
        public Wolf(Location location) {
            super(EntityType.WOLF, location);
        }
    }

}
