/*
 * Spawns one airdrop per run. It picks random x and z in the configured range at the configured
 * height and world, then spawns an invisible, silent, gravity-free armor stand wearing the
 * configured helmet. It stores the stand as the shared Main.drop, which Timer then moves down, and
 * shows a lightning effect that does no damage. Each broadcast line is sent to every online player
 * with {x}, {y} and {z} filled in.
 */
package me.cyrelia.airdrop.Runnables;

import me.cyrelia.airdrop.Main;
import me.cyrelia.airdrop.Utils.Drop;
import me.cyrelia.airdrop.Utils.MaterialUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;

public class SpawnTimer implements Runnable
{

    @Override
    public void run()
    {
        // Range must be two integers joined by a colon; any other shape throws while splitting or
        // parsing.
        String[] args = Main.cfg.getString("Main.Range").split(":");
        int min = Integer.parseInt(args[0]);
        int max = Integer.parseInt(args[1]);
        // The offset is scaled by the width of the range, so "100:500" yields 100..500;
        // x and z are rolled separately.
        int x = min + (int) (Math.random() * (max - min + 1));
        double y = Main.cfg.getDouble("Main.Y Drop");
        int z = min + (int) (Math.random() * (max - min + 1));
        // World must name a loaded world, since loc.getWorld() is used directly below.
        Location loc = new Location(Bukkit.getWorld(Main.cfg.getString("Main.World")), x, y, z);

        ArmorStand drop = loc.getWorld().spawn(loc, ArmorStand.class);
        drop.setVisible(false);
        // Gravity is off so the stand stays where it is placed; Timer moves it down by
        // teleporting.
        drop.setGravity(false);
        drop.setBasePlate(false);
        drop.setHelmet(MaterialUtils.parseMaterial(Main.cfg.getString("Main.Armor Stand.Material")));
        drop.setCustomNameVisible(true);
        drop.setCustomName(text(Main.cfg.getString("Main.Armor Stand.Name")));
        drop.setCollidable(false);
        drop.setSilent(true);

        // Replaces any earlier drop reference, so only the newest drop is tracked.
        Main.drop = new Drop(drop);
        Main.drop.getDrop().getLocation().getWorld().strikeLightningEffect(Main.drop.getDrop().getLocation());

        // Every player gets all lines in config order; y is a double and prints as, for example,
        // "200.0".
        Bukkit.getOnlinePlayers().forEach(plr ->
            Main.cfg.getStringList("Messages.Broadcast").forEach(msg ->
                plr.sendMessage(
                    text(
                        msg.replace("{z}", z + "")
                            .replace("{y}", y + "")
                            .replace("{x}", x + "")
                    )
                )
            )
        );
    }

    private String text(String str)
    {
        return ChatColor.translateAlternateColorCodes('&', str.replace("\u0412\u00a7", "&"));
    }
}
