/*
 * A Bukkit plugin that keeps three lists of saved spots, loaded from the config on enable:
 * happy-villager particle spots, firework spots and portal spots. It schedules repeating tasks
 * that give invisibility inside a WorldGuard region with a configured name, launch random
 * fireworks at each firework spot, and show particles at each portal spot. Each joining player
 * gets a task that shows the villager particles; the task is cancelled when the player quits. The
 * commands add spots and save them to the config. All spots are stored as strings and turned back
 * into locations by the two parsers at the end.
 */
package com.evtenex.happyvillagereffect;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DestroyEffect extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Location strings for the villager particles, mirroring config key "locations"; effset and
     * effdel rebuild it from the config after each change.
     */
    private final ArrayList<String> locationsArray = new ArrayList<>();
    /**
     * Firework entries in FireworkLocation string form; onEnable reads them once to schedule one
     * task per entry.
     */
    private final List<String> fireworkLocations = new ArrayList<>();
    /**
     * String forms of air-block locations that get portal particles every 10 ticks.
     */
    private final List<String> portalLocations = new ArrayList<>();
    /**
     * Maps a player's UUID to the scheduler task ID started on join, so the quit handler can
     * cancel that exact task.
     */
    private final Map<UUID, Integer> joinTasks = new HashMap<>();
    private WorldGuardPlugin worldGuard;
    private WorldEditPlugin worldEdit;
    /**
     * Shared by all firework tasks to pick shape, colours, flicker, trail and power.
     */
    private Random r = new Random();

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when no config file exists yet, so saved lists
        // survive restarts.
        saveDefaultConfig();

        // getStringList returns an empty list for a missing key, so an absent key leaves the list
        // empty.
        if (!(getConfig().getStringList("locations").isEmpty())) {
            locationsArray.addAll(getConfig().getStringList("locations"));
        }

        if (!(getConfig().getStringList("fwlocations").isEmpty())) {
            fireworkLocations.addAll(getConfig().getStringList("fwlocations"));
        }

        if (!(getConfig().getStringList("portallocations").isEmpty())) {
            portalLocations.addAll(getConfig().getStringList("portallocations"));
        }

        // Both lookups are cast straight to the plugin classes; the invisibility task and
        // effsetportal dereference these fields.
        worldGuard = (WorldGuardPlugin) getServer().getPluginManager().getPlugin("WorldGuard");
        worldEdit = (WorldEditPlugin) getServer().getPluginManager().getPlugin("WorldEdit");

        getCommand("effset").setExecutor(this);
        getCommand("effsetportal").setExecutor(this);
        getCommand("fw").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);

        if (getConfig().getBoolean("invisible.enabled")) {
            // The duration is read in ticks from the config; amplifier 1 is effect level II.
            PotionEffect potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY,
                    getConfig().getInt("invisible.invisibleDuration"), 1);

            // Runs repeatedly with no initial delay and checks every online player's applicable
            // regions on each run.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

                @Override
                public void run() {

                    for (Player player : Bukkit.getOnlinePlayers()) {
                        ApplicableRegionSet set = worldGuard.getRegionManager(player.getWorld())
                                .getApplicableRegions(player.getLocation());

                        for (ProtectedRegion rg : set) {
                            // The region name is re-read from the config on every check and
                            // compared case-insensitively; the true flag forces the new effect
                            // over any existing invisibility.
                            if (rg.getId().equalsIgnoreCase(getConfig().getString("invisible.regionName"))) {
                                player.addPotionEffect(potionEffect, true);
                            }
                        }
                    }
                }
            }, 0L, 0L);
        }

        // Each saved firework gets its own repeating task, so spots with different intervals fire
        // independently.
        for (String fireworkLocationKey : fireworkLocations) {

            FireworkLocation fireworkLocation = stringToFireworkLocation(fireworkLocationKey);

            // The period is the saved interval times 20 ticks, so an interval of 5 fires every 100
            // ticks.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

                @Override
                public void run() {
                    Firework firework = (Firework) fireworkLocation.getWorld().spawnEntity(fireworkLocation, EntityType.FIREWORK);
                    FireworkMeta fwm = firework.getFireworkMeta();

                    // rt is 1 to 5, and each value picks one of five shapes; BALL is also the
                    // starting value.
                    int rt = r.nextInt(5) + 1;
                    FireworkEffect.Type type = FireworkEffect.Type.BALL;
                    if (rt == 1) {
                        type = FireworkEffect.Type.BALL;
                    }
                    if (rt == 2) {
                        type = FireworkEffect.Type.BALL_LARGE;
                    }
                    if (rt == 3) {
                        type = FireworkEffect.Type.BURST;
                    }
                    if (rt == 4) {
                        type = FireworkEffect.Type.CREEPER;
                    }
                    if (rt == 5) {
                        type = FireworkEffect.Type.STAR;
                    }
                    // nextInt(17)+1 yields 1 to 17; getColor names 1 to 15 and returns white for
                    // 16 and 17.
                    Color c1 = getColor(r.nextInt(17) + 1);
                    Color c2 = getColor(r.nextInt(17) + 1);

                    FireworkEffect effect = FireworkEffect.builder()
                            .flicker(r.nextBoolean())
                            .withColor(c1)
                            .withFade(c2)
                            .with(type)
                            .trail(r.nextBoolean()).build();

                    fwm.addEffect(effect);
                    // Power is 1 or 2, which sets how high the rocket flies before it bursts.
                    fwm.setPower(r.nextInt(2) + 1);
                    firework.setFireworkMeta(fwm);
                }
            }, 0L, (fireworkLocation.getInterval()) * 20L);
        }

        // Re-parses every portal string on each run every 10 ticks, so entries added by
        // effsetportal appear without a restart.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

            @Override
            public void run() {
                for (String portalLocationKey : portalLocations) {
                    Location portalLocation = stringToLocation(portalLocationKey);
                    SpawnParticle particle = new SpawnParticle(portalLocation.getWorld());
                    particle.spawnParticle(Particle.SPELL_MOB, portalLocation, 2);
                }
            }
        }, 0L, 10L);

        Bukkit.getConsoleSender().sendMessage( "§r[" + ( JavaPlugin.getProvidingPlugin( getClass() ) ).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!" );
        Bukkit.getConsoleSender().sendMessage( "§r[" + ( JavaPlugin.getProvidingPlugin( getClass() ) ).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!" );
    }

    @EventHandler
    private void onPlayerJoinServer(PlayerJoinEvent event) {

        // The task ID is stored under the player's UUID. Player.playEffect sends the effect only
        // to that player, every 70 ticks, and each run iterates the current locationsArray, so
        // later effset or effdel changes take effect.
        joinTasks.put(event.getPlayer().getUniqueId(), Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

            @Override
            public void run() {
                for (String location : locationsArray) {
                    event.getPlayer().playEffect(stringToLocation(location), Effect.HAPPY_VILLAGER,
                            0);
                }
            }

        }, 0L, 70L));
    }

    @EventHandler
    private void onPlayerQuitServer(PlayerQuitEvent event) {
        // remove returns null when no task was recorded for this UUID, and the task is cancelled
        // only when an ID was found.
        Integer joinTask = joinTasks.remove(event.getPlayer().getUniqueId());
        if (joinTask != null) {
            Bukkit.getScheduler().cancelTask(joinTask);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // fw and effsetportal are handled only for players; effset and effdel are checked below
        // for any sender.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            Location playerLocation = player.getLocation();

            // Expects exactly "set" followed by an interval in seconds; any other argument count
            // falls through to the later checks.
            if (command.getName().equalsIgnoreCase("fw") && args.length == 2) {
                if (args[0].equalsIgnoreCase("set")) {

                    player.sendMessage("Firework location set!");

                    // Starts firing at once at the player's position, so the new spot works
                    // without a restart; onEnable reschedules it later from the saved entry.
                    Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

                        @Override
                        public void run() {

                            Firework firework = (Firework) player.getWorld().spawnEntity(playerLocation, EntityType.FIREWORK);
                            FireworkMeta fwm = firework.getFireworkMeta();

                            int rt = r.nextInt(5) + 1;
                            FireworkEffect.Type type = FireworkEffect.Type.BALL;
                            if (rt == 1) {
                                type = FireworkEffect.Type.BALL;
                            }
                            if (rt == 2) {
                                type = FireworkEffect.Type.BALL_LARGE;
                            }
                            if (rt == 3) {
                                type = FireworkEffect.Type.BURST;
                            }
                            if (rt == 4) {
                                type = FireworkEffect.Type.CREEPER;
                            }
                            if (rt == 5) {
                                type = FireworkEffect.Type.STAR;
                            }
                            Color c1 = getColor(r.nextInt(17) + 1);
                            Color c2 = getColor(r.nextInt(17) + 1);

                            FireworkEffect effect = FireworkEffect.builder()
                                    .flicker(r.nextBoolean())
                                    .withColor(c1)
                                    .withFade(c2)
                                    .with(type)
                                    .trail(r.nextBoolean())
                                    .build();

                            fwm.addEffect(effect);

                            fwm.setPower(r.nextInt(2) + 1);

                            firework.setFireworkMeta(fwm);

                        }
                    }, 0L, (Long.parseLong(args[1])) * 20L);

                    // The new entry is appended to the config list and saved, and the same string
                    // is added to the in-memory list.
                    List<String> list = getConfig().getStringList("fwlocations");
                    list.add(new FireworkLocation(player.getWorld(), playerLocation.getX(), playerLocation.getY(),
                            playerLocation.getZ(), (Long.parseLong(args[1]))).toString());
                    getConfig().set("fwlocations", list);
                    saveConfig();

                    fireworkLocations.add(new FireworkLocation(player.getWorld(), playerLocation.getX(), playerLocation.getY(),
                            playerLocation.getZ(), (Long.parseLong(args[1]))).toString());

                    list = null;

                    return true;
                }
            }

            if (command.getName().equalsIgnoreCase("effsetportal")) {
                // Returns null when the player has no WorldEdit selection, which leads to the
                // message below.
                Selection playerSelection = worldEdit.getSelection(player);
                if (playerSelection != null) {
                    Location minPoint = playerSelection.getMinimumPoint();
                    Location maxPoint = playerSelection.getMaximumPoint();
                    // Steps one block along each axis, including both corners; a selection from
                    // (0,64,0) to (2,64,1) visits 6 positions.
                    for (double x = minPoint.getX(); x <= maxPoint.getX(); x += 1.0D) {
                        for (double y = minPoint.getY(); y <= maxPoint.getY(); y += 1.0D) {
                            for (double z = minPoint.getZ(); z <= maxPoint.getZ(); z += 1.0D) {
                                Location portalLocation = new Location(player.getWorld(), x, y, z);

                                // Only air blocks are recorded, so solid blocks in the selection
                                // get no particles.
                                if (portalLocation.getBlock().getType() == Material.AIR) {
                                    portalLocations.add(portalLocation.toString());
                                }

                                portalLocation = null;
                            }
                        }
                    }
                    // Saves the whole in-memory list, including the entries loaded at enable, over
                    // the config key.
                    getConfig().set("portallocations", portalLocations);
                    saveConfig();
                } else {
                    player.sendMessage("You do not have any selection yet!");
                }
                return true;
            }
        }

        // Appends the sender's location string to the config, saves, then reloads locationsArray
        // from the config so memory and file hold the same list.
        if (command.getName().equalsIgnoreCase("effset") && sender.hasPermission("happyvillagereffect.effset")) {

            List<String> list = getConfig().getStringList("locations");
            list.add(((Player) sender).getLocation().toString());
            getConfig().set("locations", list);
            saveConfig();

            locationsArray.clear();
            locationsArray.addAll(getConfig().getStringList("locations"));

            sender.sendMessage("Particle set!");
            return true;
        }

        // Removes the most recently added villager spot and saves; an empty list is left as it is
        // but is still written back.
        if (command.getName().equalsIgnoreCase("effdel") && sender.hasPermission("happyvillagereffect.effdel")) {

            List<String> list = getConfig().getStringList("locations");
            if (!list.isEmpty()) {
                // remove(Object) drops the first string equal to the last entry, which is the
                // earlier copy when the same spot was saved twice.
                list.remove(list.get(list.size() - 1));
            }
            getConfig().set("locations", list);
            saveConfig();

            locationsArray.clear();
            locationsArray.addAll(getConfig().getStringList("locations"));

            sender.sendMessage("Particle deleted!");
            return true;
        }
        // Returning false makes Bukkit send the command's usage message to the sender.
        return false;
    }

    @EventHandler
    public void onPlayerWalk(PlayerMoveEvent event) {
        // The flag is re-read from the config on every move event, so toggling it takes effect
        // after a config reload.
        if (getConfig().getBoolean("walkParticles")) {

            Location playerLocation = event.getPlayer().getLocation();

            // Players with invisibility leave no trail, so the particles don't reveal them.
            if (!event.getPlayer().hasPotionEffect(PotionEffectType.INVISIBILITY)) {

                for (Player player : Bukkit.getOnlinePlayers()) {
                    // Shown to every online player: offsets of 1 on each axis, speed 5, 3
                    // particles, and a radius of 1.
                    player.spigot().playEffect(playerLocation, Effect.POTION_SWIRL, 0, 0, 1.0F, 1.0F,
                            1.0F, 5.0F, 3, 1);
                }
            }
        }
    }

    // Parses the string form of a FireworkLocation back into an object
    private FireworkLocation stringToFireworkLocation(String key) {
        // Uses the same comma fields as stringToLocation for world and x, y, z. The fifth field
        // holds the interval, read from after its "=" up to its first closing brace.
        String[] split = key.split(",");

        World world = Bukkit.getWorld(split[0].substring(split[0].indexOf("name=") + 5, split[0].indexOf("}")));
        double x = Double.parseDouble(split[1].substring(split[1].indexOf("=") + 1));
        double y = Double.parseDouble(split[2].substring(split[2].indexOf("=") + 1));
        double z = Double.parseDouble(split[3].substring(split[3].indexOf("=") + 1));
        long interval = Long.parseLong(split[4].substring(split[4].indexOf("=") + 1, split[4].indexOf("}")));

        return new FireworkLocation(world, x, y, z, interval);
    }

    // Parses the output of Location#toString() back into a Location
    private Location stringToLocation(String key) {
        // Location.toString gives "Location{world=CraftWorld{name=w},x=1.0,y=2.0,z=3.0,...}";
        // field 0 yields world "w" between "name=" and "}", and fields 1 to 3 give the numbers
        // after "=". Pitch and yaw are dropped.
        String[] split = key.split(",");

        World world = Bukkit.getWorld(split[0].substring(split[0].indexOf("name=") + 5, split[0].indexOf("}")));
        double x = Double.parseDouble(split[1].substring(split[1].indexOf("=") + 1));
        double y = Double.parseDouble(split[2].substring(split[2].indexOf("=") + 1));
        double z = Double.parseDouble(split[3].substring(split[3].indexOf("=") + 1));

        return new Location(world, x, y, z);
    }

    /**
     * Maps 1 to 15 to fixed named colours; the firework tasks call it with values from 1 to 17.
     */
    private Color getColor(int i) {
        Color color;
        switch (i) {
            case 1:
                color = Color.AQUA;
                break;
            case 2:
                color = Color.BLACK;
                break;
            case 3:
                color = Color.BLUE;
                break;
            case 4:
                color = Color.FUCHSIA;
                break;
            case 5:
                color = Color.GRAY;
                break;
            case 6:
                color = Color.GREEN;
                break;
            case 7:
                color = Color.LIME;
                break;
            case 8:
                color = Color.MAROON;
                break;
            case 9:
                color = Color.NAVY;
                break;
            case 10:
                color = Color.OLIVE;
                break;
            case 11:
                color = Color.ORANGE;
                break;
            case 12:
                color = Color.PURPLE;
                break;
            case 13:
                color = Color.RED;
                break;
            case 14:
                color = Color.SILVER;
                break;
            case 15:
                color = Color.TEAL;
                break;
            // Covers 16, 17 and any other value, so those give white.
            default:
                color = Color.WHITE;
                break;
        }
        return color;
    }
}
