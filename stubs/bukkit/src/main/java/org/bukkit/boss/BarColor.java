// Stand-in for org.bukkit.boss.BarColor: boss bar colours (a part reads one by name from its config).
package org.bukkit.boss;

public enum BarColor {
    PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
}
