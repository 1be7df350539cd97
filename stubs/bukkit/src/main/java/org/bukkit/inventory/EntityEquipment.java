// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.inventory;

public interface EntityEquipment {
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);

    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);

    ItemStack getChestplate();

    void setChestplate(ItemStack chestplate);

    ItemStack getLeggings();

    void setLeggings(ItemStack leggings);

    ItemStack getBoots();

    void setBoots(ItemStack boots);

    ItemStack[] getArmorContents();
}
