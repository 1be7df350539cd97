/*
 * Teleports a player to a random surface point in the world named "world", with X and Z each from
 * 0 to 3999, after a title animation. teleporter runs the animation on a timer and then calls
 * onTeleport. onTeleport rerolls the point until the block is not liquid and no WorldGuard region
 * applies there. It then reports the coordinates and takes up to 6 food points.
 */
package me.anka.ld.events;

import java.util.ArrayList;
import java.util.Random;

import me.anka.ld.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RandomTP {
    /**
     * Players are removed from this list by teleporter once its animation ends.
     */
    public static ArrayList<Player> inteleport = new ArrayList<>();
    public static void onTeleport(Player p){
        World world = Bukkit.getWorld("world");
        Random random = new Random();
        int X = 4000;
        int Z = 4000;
        int x = random.nextInt(X);
        int y = 63;
        int z = random.nextInt(Z);
        Location loc = new Location(world,x,y,z);
        // Location.add below changes loc itself and returns it, so yloc is the same object and
        // both checks look at the block one under the highest-block height.
        loc.setY(loc.getWorld().getHighestBlockYAt(loc));
        Location yloc = loc.add(0,-1,0);
        // reroll until the spot is not liquid and lies outside any region
        while (loc.getBlock().isLiquid() || yloc.getBlock().isLiquid() || !isNoPrivate(loc) || !isNoPrivate(yloc) ){
            random = new Random();
            X = 4000;
            Z = 4000;
            x = random.nextInt(X);
            y = 63;
            z = random.nextInt(Z);
            loc = new Location(world,x,y,z);
            loc.setY(loc.getWorld().getHighestBlockYAt(loc));
            yloc = loc.add(0,-1,0);
        }
        if (!loc.getBlock().isLiquid() && !yloc.getBlock().isLiquid() && isNoPrivate(loc) && isNoPrivate(yloc)){
            // Adding 3 also moves loc, so the coordinates sent next are the teleport target rather
            // than the tested block.
            p.teleport(loc.add(0,3,0));
            int lx = (int) loc.getX();
            int ly = (int) loc.getY();
            int lz = (int) loc.getZ();
            String s = "§fВаша новая локация: §6X §c" + lx + " §6Y §c" + ly + " §6Z §c" + lz;
            p.sendMessage(s);
            // A food level below 6 becomes 0 here.
            p.setFoodLevel(Math.max(0, p.getFoodLevel() - 6));
            p.sendTitle("§fЛокация успешно","§a[найдена]");
            p.sendMessage("§e[!] §fС Вас снято §c3 §fединицы голода за телепорт");
        } else {
            p.sendTitle("§cЛокация не найдена!","§fповторите поиск");
        }
    }
    public static void teleporter(Player p){
        p.sendTitle("§fИщем подходящую локацию","", 10, 10, 60);
        // Runs every 10 ticks from now: an goes from 1 to 6 over ticks 0 to 50, and the run at
        // tick 60 sees 7, teleports and cancels.
        new BukkitRunnable(){
            int an = 1;
            @Override
            public void run() {
                if (an == 7){
                    an = 0;
                    inteleport.remove(p);
                    onTeleport(p);
                    cancel();
                } else {
                    p.sendTitle(null, "§7§l" + animation(an));
                    an++;
                }
            }
        }.runTaskTimer(Main.p,0,10);
    }
    /**
     * Returns the frame for 1 to 6, cycling three frames twice; any other value gives null.
     */
    private static String animation(int i){
        switch (i){
            case 1:
                return "Ooo";
            case 2:
                return "oOo";
            case 3:
                return "ooO";
            case 4:
                return "Ooo";
            case 5:
                return "oOo";
            case 6:
                return "ooO";
            default:
                return null;
        }
    }
    /**
     * True only when WorldGuard reports no regions applying at the location.
     */
    private static boolean isNoPrivate(Location location){
        return Main.getWorldGuard().getRegionManager(location.getWorld()).getApplicableRegions(location).size() == 0;
    }
}
