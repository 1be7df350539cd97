/*
 * Builds and opens the menu where a player picks a case to open. The constructor takes the title
 * and size from the settings. openPlayer first places a back item, then one item per key under
 * "cases". Each item's lore shows the player's key count. Each item's click handler checks the
 * cooldown, the player's keys and whether the shared chest is busy, then announces the opening,
 * takes one key, starts the case and pushes nearby bystanders away. A case with a SKULL-TEXTURE
 * entry gets a skull icon; the others get an icon built from an "id:data" pair in their id.
 */
package ru.torverex.inventory;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import ru.torverex.LuckyAPI.Config;
import ru.torverex.LuckyAPI.Cooldown;
import ru.torverex.LuckyChest;
import ru.torverex.LuckyPlayer;
import ru.torverex.Main;

public class bInventory extends InventoryBuilder {

    public bInventory() {
        // "size-inventory" counts rows, so a value of 3 gives 9 * 3 = 27 slots.
        super(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("title-inventory")),
                9 * Config.getConfigSettings().getInt("size-inventory"),
                Main.get());
    }


    public void openPlayer(Player player) {

        // The back item sits at slot BACK_ITEM.POS, and clicking it only closes the inventory.
        setItem(new ItemBuilder()
                .setSkullTexture(Config.getConfigSettings().getString("BACK_ITEM.SKULL-TEXTURE"))
                .setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.getConfigSettings().getString("BACK_ITEM.NAME")))
                .setLore(Config.getConfigSettings().getStringList("BACK_ITEM.LORE"))
                .done(), Config.getConfigSettings().getInt("BACK_ITEM.POS"), () -> {
                    player.closeInventory();
                });

        for(String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
            LuckyChest luckyChest = Config.get(s);
            // This record is created for each case when the player joins, in
            // ChestListener.onPlayerJoin.
            LuckyPlayer luckyPlayer = LuckyPlayer.getLPlayer(player, s);

            // Only the non-skull branch uses this split: the part before ':' is the numeric
            // material and the part after it is the data value.
            String[] id = luckyChest.getId().split(":");
            List<String> list = Lists.newArrayList();

            list.addAll(luckyChest.getLore());
            // The key count is read once, when the menu is built. The lore keeps that number until
            // the menu is opened again, even after a click spends a key.
            list.replaceAll(line -> ChatColor.translateAlternateColorCodes('&', line.replace("{case-count}", String.valueOf(luckyPlayer.getKeys()))));

            // The mere presence of the SKULL-TEXTURE path decides which kind of icon is used.
            if(Config.getConfigSettings().get("cases." + s + ".SKULL-TEXTURE") != null) {
                setItem(new ItemBuilder()
                        .setSkullTexture(luckyChest.getId())
                        .setDisplayName(luckyChest.getNameItem())
                        .setLore(list)
                        .done(), luckyChest.getPos(), () -> {

                    // The cooldown is checked and set before any other test, so repeated clicks
                    // are dropped even when the click then fails for lack of keys.
                    if(Cooldown.hasCooldown(player)) return;
                    Cooldown.addCooldown(player, 20L);

                    // Zero or negative keys are refused with a message and a villager "no" sound.
                    if(luckyPlayer.getKeys() <= 0) {
                        player.sendMessage(Main.get().getMSG("cases." + s + ".NOT_KEYS"));
                        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1, 1);
                        return;
                    }

                    // This compares references: a click by the player who is already opening this
                    // case is ignored without a message.
                    if(luckyChest.getPlayer() == player) return;

                    // Config.chest is one object shared by every case, so while any case runs, no
                    // case can be started.
                    if(Config.chest.isWork()) {
                        player.sendMessage(Main.get().getMSG("cases." + s + ".CASE_IS_WORK"));
                        return;
                    }

                    // The opener gets CASE_START_WORK, and every other online player gets
                    // CASE_START_WORK_FOR_PLAYER with {playerName} filled in.
                    for(Player player1 : Bukkit.getOnlinePlayers()) {
                        if(player1.equals(player)) {
                            player.sendMessage(Main.get().getMSG("cases." + s + ".CASE_START_WORK"));
                        }else {
                            player1.sendMessage(Main.get().getMSG("cases." + s + ".CASE_START_WORK_FOR_PLAYER").replace("{playerName}", player.getName()));
                        }
                    }

                    // The key is removed and the inventory closed before start, so the run begins
                    // with the balance already lowered.
                    luckyPlayer.removeKeys(1);

                    player.closeInventory();
                    luckyChest.start(player);

                    // This is the same push as in ChestListener.onPlayerMove, applied once to all
                    // players right after the start. Because it runs after start, isWork and
                    // getPlayer are read as they stand once the case has begun.
                    for(Player player1 : Bukkit.getOnlinePlayers()) {
                        if(player1.getWorld().getName().equals(Config.chest.getLocation().getWorld().getName())
                                && player1.getLocation().distance(Config.chest.getBlock().getLocation()) <= Main.get().getConfig().getDouble("RANGE")) {
                            if(Config.chest.isWork() && luckyChest.getPlayer() != null && !luckyChest.getPlayer().getName().equals(player1.getName())) {

                                final Player ply = player1;

                                double x = Math.sin(Math.toRadians(ply.getLocation().getYaw())) * Math.cos(Math.toRadians(ply.getLocation().getPitch()));
                                double z = -Math.cos(Math.toRadians(ply.getLocation().getYaw())) * Math.cos(Math.toRadians(ply.getLocation().getPitch()));
                                double y = Math.sin(Math.toRadians(ply.getLocation().getPitch()));

                                player1.setVelocity(new Vector(x, y, z));
                            }
                        }
                    }

                    closeInv();

                });
            }else {

                // The id must contain ':'. Without it id[1] throws ArrayIndexOutOfBoundsException,
                // and a non-numeric part throws NumberFormatException while the menu is being
                // built.
                setItem(new ItemBuilder(new ItemStack(new ItemStack(Material.getMaterial(Integer.valueOf(id[0])), 1, Short.parseShort(id[1]))))
                        .setDisplayName(luckyChest.getNameItem())
                        .setLore(list)
                        .done(), luckyChest.getPos(), () -> {

                    if(Cooldown.hasCooldown(player)) return;
                    Cooldown.addCooldown(player, 20L);

                    // Unlike the skull branch, this branch plays no sound when the player has no
                    // keys.
                    if(luckyPlayer.getKeys() <= 0) {
                        player.sendMessage(Main.get().getMSG("cases." + s + ".NOT_KEYS"));
                        return;
                    }

                    if(luckyChest.getPlayer() == player) return;

                    if(Config.chest.isWork()) {
                        player.sendMessage(Main.get().getMSG("cases." + s + ".CASE_IS_WORK"));
                        return;
                    }

                    for(Player player1 : Bukkit.getOnlinePlayers()) {
                        if(player1.equals(player)) {
                            player.sendMessage(Main.get().getMSG("cases." + s + ".CASE_START_WORK"));
                        }else {
                            player1.sendMessage(Main.get().getMSG("cases." + s + ".CASE_START_WORK_FOR_PLAYER").replace("{playerName}", player.getName()));
                        }
                    }

                    luckyPlayer.removeKeys(1);

                    player.closeInventory();
                    luckyChest.start(player);

                    for(Player player1 : Bukkit.getOnlinePlayers()) {
                        if(player1.getWorld().getName().equals(Config.chest.getLocation().getWorld().getName())
                                && player1.getLocation().distance(Config.chest.getBlock().getLocation()) <= Main.get().getConfig().getDouble("RANGE")) {
                            if(Config.chest.isWork() && luckyChest.getPlayer() != null && !luckyChest.getPlayer().getName().equals(player1.getName())) {

                                final Player ply = player1;

                                double x = Math.sin(Math.toRadians(ply.getLocation().getYaw())) * Math.cos(Math.toRadians(ply.getLocation().getPitch()));
                                double z = -Math.cos(Math.toRadians(ply.getLocation().getYaw())) * Math.cos(Math.toRadians(ply.getLocation().getPitch()));
                                double y = Math.sin(Math.toRadians(ply.getLocation().getPitch()));

                                player1.setVelocity(new Vector(x, y, z));
                            }
                        }
                    }

                    closeInv();

                });

            }

        }

        // The inventory is opened only after the back item and every case item are set.
        openInventory(player);
    }
}
