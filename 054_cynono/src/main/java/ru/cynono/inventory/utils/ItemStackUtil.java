/*
 * Builds display items for the menus. Each method creates a stack with a count and a data value,
 * runs the title and lore through Utils.translateColor so '&' color codes apply, and writes the
 * edited meta back onto the stack.
 */
package ru.cynono.inventory.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import ru.cynono.utils.Utils;

public class ItemStackUtil {

    public static ItemStack getItem(final Material material, final int id, final int count, final String title, final List<String> lore) {
        // The id is cast to short, so values outside the short range wrap, e.g. 70000 becomes
        // 4464.
        final ItemStack itemStack = new ItemStack(material, count, (short) id);
        final ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(Utils.translateColor(title));
        itemMeta.setLore(Utils.translateColor(lore));
        // getItemMeta hands out a copy, so the title and lore reach the stack only through this
        // call.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }


    public static ItemStack getItem(final Material material, final Color color, final int count, final String title, final List<String> lore) {
        final ItemStack itemStack = new ItemStack(material, count, (short) color.getId());
        final ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(Utils.translateColor(title));
        itemMeta.setLore(Utils.translateColor(lore));
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack getItemHead(final String headName, final int count, final String title, final List<String> lore) {
        // Data value 3 selects the player-head form of SKULL_ITEM.
        final ItemStack itemStack = new ItemStack(Material.SKULL_ITEM, count, (short)3);
        final SkullMeta skullMeta = (SkullMeta)itemStack.getItemMeta();
        skullMeta.setLore(Utils.translateColor(lore));
        skullMeta.setDisplayName(Utils.translateColor(title));
        final GameProfile profile = new GameProfile(UUID.randomUUID(), "");

        // Strips the "<base64>" marker from the given value and stores the rest as the "textures"
        // property of a profile with a random id.
        profile.getProperties().put("textures", new Property("textures", headName.replace("<base64>", "")));

        Field profileField = null;
        try {
            // SkullMeta offers no public setter for the profile, so reflection writes the
            // "profile" field. If that fails, the stack trace is printed and the head is returned
            // without the texture.
            profileField = skullMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(skullMeta, profile);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        itemStack.setItemMeta(skullMeta);
    return itemStack;
    }

}
