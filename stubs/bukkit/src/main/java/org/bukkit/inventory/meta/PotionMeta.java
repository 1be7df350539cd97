// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta {
    void setBasePotionData(org.bukkit.potion.PotionData data);

    boolean addCustomEffect(PotionEffect effect, boolean overwrite);

    void setColor(Color color);

    Color getColor();
}
