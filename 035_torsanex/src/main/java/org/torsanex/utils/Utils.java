/*
 * Shared helpers. colorize fills %prefix% from Messages.prefix and turns & codes into colors, for
 * one line or a list. sendTotemAnimation writes an entity status packet through the 1.12 server
 * classes. isOnline looks up a player by name.
 */
package org.torsanex.utils;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_12_R1.PacketPlayOutEntityStatus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.torsanex.Main;

public class Utils {

    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text.replaceAll("%prefix%", Main.getInstance().getConfig().getString("Messages.prefix")));
    }

    public static List<String> colorize(List<String> lines) {
        return lines.stream().map(Utils::colorize).collect(Collectors.toList());
    }

    public static void sendTotemAnimation(Player player) {
        CraftPlayer craftPlayer = (CraftPlayer) player;
        PacketPlayOutEntityStatus packetPlayOutEntityStatus = new PacketPlayOutEntityStatus(craftPlayer.getHandle(), (byte) 35);
        craftPlayer.getHandle().playerConnection.sendPacket(packetPlayOutEntityStatus);
    }

    public static boolean isOnline(String player) {
        // A name with no matching player gives false rather than an exception.
        if(Bukkit.getPlayer(player) == null) {
            return false;
        } else {
            return Bukkit.getPlayer(player).isOnline();
        }
    }

}
