/*
 * Chooses a random surface point for a player and later moves them there. The constructor runs the
 * search at once. If the player stands in spawn-world it searches the configured target world,
 * otherwise the player's own world. getLocation exposes the result, which is null if the search
 * gave up, and playerTpRandom uses it to teleport, blind and message the player.
 */
package ru.dorneza.pixelrandomteleport;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RandomTeleport {
    private Location location;

    /**
     * This is fixed on first use of the class, so Main must have loaded its config by then.
     */
    private static FileConfiguration config = Main.getInstance().getConfiguration();

    public RandomTeleport(final Player p) {
        // World names are compared ignoring case. to-teleport-world must name a loaded world,
        // because Bukkit.getWorld returns null for unknown names.
        if(p.getWorld().getName().equalsIgnoreCase(config.getString("spawn-world"))) {
            this.location = getRandomLocale(Bukkit.getWorld(config.getString("to-teleport-world")));
        } else {
            this.location = getRandomLocale(p.getWorld());
        }
    }

    public void playerTpRandom(Player p) {
        final List<String> message = config.getStringList("message-teleport.message");
        // Assumes a non-null location, which Cmd checks before calling.
        p.teleport(location);
        // Blindness lasts 60 ticks at amplifier 1, which is level II.
        p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1));
        if(config.getBoolean("message-teleport.chat")) {
            for (String s : message) {
                p.sendMessage(s.replace('&', '§')
                        .replace("(x)", Integer.toString(location.getBlockX()))
                        .replace("(y)", Integer.toString(location.getBlockY()))
                        .replace("(z)", Integer.toString(location.getBlockZ())));
            }
        }
    }

    /** Рандомная локация **/
    private static Location getRandomLocale(final World world) {
        // Missing bounds read as 0, the default of getInt.
        final int x_max = config.getInt("x-max"); // Сверху X
        final int x_min = config.getInt("x-min"); // Снизу Х
        final int z_max = config.getInt("z-max"); // Сверху Z
        final int z_min = config.getInt("z-min"); // Снизу Z
        int randomX;
        int randomZ;
        int randomY;
        Material material;
        int tries = 0;
        // Draws points until the block below the top one is not listed in dodge-block and no
        // WorldGuard region covers the point. After 1000 failed draws it gives up and returns null.
        while (true) {
            // The test runs before each draw, so exactly 1000 points are tried before giving up.
            if (tries++ == 1000) {
                return null;
            }
            randomX = getRandom( x_min, x_max);
            randomZ = getRandom( z_min, z_max );
            randomY = world.getHighestBlockYAt(randomX, randomZ);
            // The block one below the reported highest Y is tested against dodge-block, using its
            // Material enum name.
            material = world.getBlockAt(randomX, randomY - 1, randomZ).getType();
            if (!config.getStringList("dodge-block").contains(material.name()) && !checkRg(world, randomX, randomY, randomZ)) {
                break;
            }
        }
        // Adding 0.5 to X and Z puts the player in the centre of the block.
        return new Location(world, randomX + 0.5, randomY, randomZ + 0.5);
    }

    public Location getLocation() {
        return this.location;
    }

    private static int getRandom(final int min, final int max) {
        // Math.random returns a value in [0,1), so results fall in [min, max), and the cast
        // truncates toward zero. With min -1000, max 1000 and a draw of 0.0004, the sum is -999.2,
        // which becomes -999.
        return (int) (Math.random() * (max - min) + min);
    }

    /** Проверка регионов WG **/
    private static boolean checkRg(final World world, final int x, final int y, final int z) {
        WorldGuardPlugin wg = Main.getInstance().getWorldGuard();
        if(wg == null)
            return false;
        RegionManager regionManager = wg.getRegionManager(world);
        ApplicableRegionSet set = regionManager.getApplicableRegions(new Location(world, x + 0.5, y, z + 0.5));
        // Any region at the point, whatever its flags, makes this true and rejects the draw.
        return !set.getRegions().isEmpty();
    }
}
