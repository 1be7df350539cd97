// Stand-in for org.bukkit.potion.PotionType: the base potion kinds the plug-ins name.
package org.bukkit.potion;

public enum PotionType {
    SPEED, INVISIBILITY
}
