package me.cyrelia.airdrop.Utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialUtils
{

    /**
     * Config materials are written "NAME" or "NAME:DATA"; the data part is left out here.
     */
    public static Material getMaterial(String str)
    {
        return Material.matchMaterial(str.split(":")[0].toUpperCase());
    }

    public static ItemStack parseMaterial(String str)
    {
        String[] args = str.split(":");
        ItemStack item = new ItemStack(getMaterial(args[0]));
        if (args.length > 1)
            item.setDurability(Short.parseShort(args[1]));
        return item;
    }

}
