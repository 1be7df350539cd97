// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public interface ArmorStand extends LivingEntity {

    void setHelmet(ItemStack item);

    EulerAngle getHeadPose();

    void setHeadPose(EulerAngle pose);

    void setBasePlate(boolean basePlate);

    void setVisible(boolean visible);
}
