/*
 * Manages hay spawn points and hay sales. Points live in Config.haylocs as x:y:z strings in the
 * world named by worldname. create appends and saves one, blocks turns the list into Blocks for
 * click matching, and restore periodically sets each to hay. Hay items are named wheat recognised
 * by comparing item meta, and sell pays pay per item through Vault while clearing the carrier's
 * slowness state.
 */
package me.anka.lj.utils;

import java.util.ArrayList;
import java.util.List;

import me.anka.lj.Main;
import me.anka.lj.events.HayListener;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class HayMethods {

    private static String worldname = "world";
    /**
     * Coins per hay item; depositer multiplies it by the stack size.
     */
    private static int pay = 3;
    /**
     * Seconds between hay restores, scheduled at 20 ticks per second, so 10 gives 200 ticks.
     */
    private static int interval = 10;

    public static void create(Player p) {
        // Coordinates are floored to the block: standing at x 10.7, y 64, z -3.2 stores 10:64:-4.
        Location loc = p.getLocation();
        int x = loc.getBlockX();
        int y = loc.getBlockY();
        int z = loc.getBlockZ();

        Config.haylocs.add(x + ":" + y + ":" + z);
        // The whole list is written back and saved so the new point survives a restart;
        // Config.load must have run first.
        Main.getInstance().getConfig().set("hay spawn locations", Config.haylocs);
        Main.getInstance().saveConfig();
        p.sendMessage("§6☰ §fТочка создана!");
    }

    public static void restore() {

        // Runs immediately with delay 0 and then every interval, refilling each configured point
        // with hay whether or not it was taken.
        new BukkitRunnable() {
            @Override
            public void run() {
                World w = Bukkit.getWorld(worldname);
                for (String locs : Config.haylocs) {
                    String[] split = locs.split(":");
                    int x = Integer.parseInt(split[0]);
                    int y = Integer.parseInt(split[1]);
                    int z = Integer.parseInt(split[2]);
                    w.getBlockAt(x, y, z).setType(Material.HAY_BLOCK);
                }
            }
        }.runTaskTimer(Main.getInstance(), 0, 20 * interval);

    }

    public static ItemStack add() {
        ItemStack hay = new ItemStack(Material.WHEAT);
        ItemMeta haymeta = hay.getItemMeta();
        haymeta.setDisplayName("§6☰ Сено для продажи");
        hay.setItemMeta(haymeta);

        return hay;
    }

    /**
     * Builds fresh meta from add on each call; the listener and sell compare held items against
     * it.
     */
    public static ItemMeta meta() {
        return add().getItemMeta();
    }

    /**
     * Parses each stored x:y:z string into a block in the configured world; the listener checks
     * clicked blocks against this list on every interaction.
     */
    public static List<Block> blocks() {
        World w = Bukkit.getWorld(worldname);
        List<Block> applied = new ArrayList<>();
        for (String locs : Config.haylocs) {
            String[] split = locs.split(":");
            int x = Integer.parseInt(split[0]);
            int y = Integer.parseInt(split[1]);
            int z = Integer.parseInt(split[2]);
            applied.add(w.getBlockAt(x, y, z));
        }
        return applied;
    }

    public static Block sellblock() {
        // Fixed sell point at -260, 71, 310 in the world named world.
        return Bukkit.getServer().getWorld("world").getBlockAt(-260, 71, 310);
    }

    public static void sell(Player p) {
        if (!(p.getGameMode().equals(GameMode.SURVIVAL))) {
            p.sendMessage("§6☰ §fВы можете продавать сено только в выживании!");
            return;
        }
        ItemStack item = p.getItemInHand();
        // The AIR check comes first because an empty hand has no item meta to compare.
        if (item.getType().equals(Material.AIR) || !item.getItemMeta().equals(meta())) {
            p.sendMessage("§6☰ §fУ вас нет в руке сена для продажи!");
            return;
        }

        // Selling resets the pickup state, removing slowness and the count, so the player can
        // carry three more.
        p.removePotionEffect(PotionEffectType.SLOW);
        HayListener.amplifiers.remove(p);

        // The whole held stack is paid: three items at pay 3 deposit 9 and show +9 as a subtitle.
        int amount = item.getAmount();
        depositer(p, amount);
        p.setItemInHand(null);
    }

    public static void depositer(Player p, int amplifier) {
        Main.economy.depositPlayer(p, (double) (pay * amplifier));
        p.sendTitle("", "§a+§e⛂"+pay*amplifier);
    }

}
