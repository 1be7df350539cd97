/*
 * Moves the current airdrop down a step on each run. While Main.drop still holds an armor stand,
 * it turns the stand's head, works out a point lower by Speed, shows a particle there and
 * teleports the stand to it. Once the stand's block is not air, it places the landing block and a
 * hologram, stores both in Main.drop, and removes the stand. It then sets the stand to null, so
 * later runs do nothing until SpawnTimer makes a new drop.
 */
package me.cyrelia.airdrop.Runnables;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import me.cyrelia.airdrop.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.util.EulerAngle;

public class Timer implements Runnable
{

    @Override
    public void run()
    {
        // No drop has been spawned yet.
        if (Main.drop == null)
            return;

        // The stand is null after landing, while Main.drop still holds the block and hologram.
        if (Main.drop.getDrop() != null)
        {
            EulerAngle current = Main.drop.getDrop().getHeadPose();
            // Adds 0.3 radians each run, so a full turn takes about 21 runs.
            EulerAngle nextPose = current.add(0, 0.3, 0);
            Main.drop.getDrop().setHeadPose(nextPose);

            double currentY = Main.drop.getDrop().getLocation().getY();
            // For example, y 200 with Speed 0.5 gives 199.5.
            double nextY = currentY - Main.cfg.getDouble("Main.Speed");
            Location loc = Main.drop.getDrop().getLocation().clone();
            loc.setY(nextY);
            // The name is uppercased so the config may use lower case, but it must match a
            // Particle constant.
            loc.getWorld().spawnParticle(Particle.valueOf(Main.cfg.getString("Main.Armor Stand.Particle").toUpperCase()), loc, 1);

            // Tests the stand's current position, before this run's move.
            if (Main.drop.getDrop().getLocation().getBlock().getType() != Material.AIR)
            {
                // loc.add changes loc itself, so b below is this same block. For example, a stand
                // at y 64.2 with Speed 0.5 gives a block at 64.7, which is block y 64.
                Main.drop.getDrop().getWorld().getBlockAt(loc.add(0, 1, 0)).setType(Material.matchMaterial(Main.cfg.getString("Main.On Ground.Material").toUpperCase()));
                Block b = Main.drop.getDrop().getWorld().getBlockAt(loc);

                // The 0.5 offsets centre the hologram over the block, and 1.5 lifts it above the
                // block's top.
                Hologram holo = HologramsAPI.createHologram(Main.instance, b.getLocation().clone().add(0.5, 1.5, 0.5));
                holo.appendTextLine(text(Main.cfg.getString("Main.On Ground.Name")));

                Main.drop.setHolo(holo);
                Main.drop.setBlock(b);

                Main.drop.getDrop().remove();
                Main.drop.setDrop(null);

                // Returns early because the stand has just been removed and must not be
                // teleported.
                return;
            }

            Main.drop.getDrop().teleport(loc);
        }
    }

    private String text(String str)
    {
        return ChatColor.translateAlternateColorCodes('&', str.replace("\u0412\u00a7", "&"));
    }

}
