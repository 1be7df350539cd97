// Stand-in for org.bukkit.Statistic: the player statistics the plug-ins read.
package org.bukkit;

public enum Statistic {
    DEATHS, PLAYER_KILLS, PLAY_ONE_TICK, SPRINT_ONE_CM, WALK_ONE_CM
}
