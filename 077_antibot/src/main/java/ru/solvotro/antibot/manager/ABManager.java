/*
 * Builds one captcha stage: a 54-slot menu titled with the GUI name plus the placeholder, with
 * $id$ replaced by the stage number. It holds one blue potion in a random slot and one randomly
 * chosen wrong item in every other slot. It also holds the two static player lists that ABHandler
 * reads and edits through Main.ABManager.
 */
package ru.solvotro.antibot.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

import ru.solvotro.antibot.Main;

public class ABManager implements Listener {

    /**
     * Players still solving the captcha. The list is static, so every ABManager instance shares
     * it.
     */
    public static List<Player> users = new ArrayList<Player>();
    /**
     * Players whose stage-1 reopen task is pending after a manual close.
     */
    public static List<Player> reload = new ArrayList<Player>();

    public void openMenu(Player p, int id) {
        // ABHandler parses the stage back out of this title, so the name must come first and the
        // placeholder must render $id$ as the bare number.
        Inventory menu = Bukkit.createInventory(null, 54, Main.cfg.getString("gui.name").replace("&", "§") + Main.cfg.getString("gui.placeholder").replace("$id$", id + "").replace("&", "§"));
        int min = 0;
        int max = 53;
        // nextInt(53) gives 0 to 52, so the blue potion lands in any slot except the last.
        int slot = new Random().nextInt(max - min) + min;
        // access is 1 or 2, which chooses a plain or a splash blue potion.
        int access = new Random().nextInt(2) + 1;
        // block is 1 to 3, which picks dragon's breath, a plain potion or a splash potion as the
        // filler.
        int block = new Random().nextInt(3) + 1;
        // clr is 1 to 3, which colors a filler potion red, orange or green.
        int clr = new Random().nextInt(3) + 1;

        // The correct (blue) potion placed in a random slot
        if (access == 1) {
            ItemStack potion = new ItemStack(Material.POTION, 1);
            PotionMeta potionmeta = (PotionMeta) potion.getItemMeta();
            potionmeta.setColor(Color.BLUE);
            potion.setItemMeta(potionmeta);
            menu.setItem(slot, potion);
        }
        if (access == 2) {
            ItemStack potion = new ItemStack(Material.SPLASH_POTION, 1);
            PotionMeta potionmeta = (PotionMeta) potion.getItemMeta();
            potionmeta.setColor(Color.BLUE);
            potion.setItemMeta(potionmeta);
            menu.setItem(slot, potion);
        }
        if (access == 3) {
            ItemStack potion = new ItemStack(Material.LINGERING_POTION, 1);
            PotionMeta potionmeta = (PotionMeta) potion.getItemMeta();
            potionmeta.setColor(Color.BLUE);
            potion.setItemMeta(potionmeta);
            menu.setItem(slot, potion);
        }

        // Wrong item that fills every other slot
        ItemStack block_item = null;
        if (block == 1) {

            block_item = new ItemStack(Material.DRAGONS_BREATH, 1);
        }
        if (block == 2) {
            ItemStack potion = new ItemStack(Material.POTION, 1);
            PotionMeta potionmeta = (PotionMeta) potion.getItemMeta();
            if (clr == 1) {
                potionmeta.setColor(Color.RED);
            }
            if (clr == 2) {
                potionmeta.setColor(Color.ORANGE);
            }
            if (clr == 3) {
                potionmeta.setColor(Color.GREEN);
            }
            if (clr == 4) {
                potionmeta.setColor(Color.TEAL);
            }
            potion.setItemMeta(potionmeta);
            block_item = potion;
        }
        if (block == 3) {
            ItemStack potion = new ItemStack(Material.SPLASH_POTION, 1);
            PotionMeta potionmeta = (PotionMeta) potion.getItemMeta();
            if (clr == 1) {
                potionmeta.setColor(Color.RED);
            }
            if (clr == 2) {
                potionmeta.setColor(Color.ORANGE);
            }
            if (clr == 3) {
                potionmeta.setColor(Color.GREEN);
            }
            if (clr == 4) {
                potionmeta.setColor(Color.TEAL);
            }
            potion.setItemMeta(potionmeta);
            block_item = potion;
        }
        if (block == 4) {
            ItemStack potion = new ItemStack(Material.LINGERING_POTION, 1);
            PotionMeta potionmeta = (PotionMeta) potion.getItemMeta();
            if (clr == 1) {
                potionmeta.setColor(Color.RED);
            }
            if (clr == 2) {
                potionmeta.setColor(Color.ORANGE);
            }
            if (clr == 3) {
                potionmeta.setColor(Color.GREEN);
            }
            if (clr == 4) {
                potionmeta.setColor(Color.TEAL);
            }
            potion.setItemMeta(potionmeta);
            block_item = potion;
        }
        // Filling only null slots keeps the correct potion in place and leaves no slot empty,
        // which onClick relies on when it reads the clicked item.
        for (int i = 0; i < 54; i++) {
            if (menu.getItem(i) == null) {
                menu.setItem(i, block_item);
            }
        }

        // If a captcha menu is already open, this replaces it; that close does not carry the
        // PLAYER reason, so onClose does not restart the captcha.
        p.openInventory(menu);
    }

}
