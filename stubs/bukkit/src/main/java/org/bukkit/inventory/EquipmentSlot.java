// Stand-in for org.bukkit.inventory.EquipmentSlot: the hand an interaction came from.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
