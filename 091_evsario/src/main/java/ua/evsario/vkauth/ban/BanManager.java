package ua.evsario.vkauth.ban;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.connection.ProxiedPlayer;

import ua.evsario.vkauth.Manager;

public class BanManager {

    private static ConcurrentHashMap<String, Ban> bans = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, Ban> getBans() {
        return bans;
    }

    public static Ban getBan(String ip) {
        return bans.get(ip);
    }

    public static boolean isBanned(String ip) {
        return bans.containsKey(ip);
    }

    /**
     * The ban is keyed by numeric IP address, so unban and isBanned must be given that same string. The
     * player is kicked before the ban is put in the map.
     */
    public static void ban(ProxiedPlayer player) {
        Ban ban = new Ban(player.getAddress().getAddress().getHostAddress(), Manager.getInstance().getBanTime());
        player.disconnect(Manager.getInstance().getSTR("BAN.KICK").replace("{time}",TimeUtils.getTime(ban.getLeftTime())));

        bans.put(ban.getIp(), ban);
    }

    /**
     * Replaces any ban already held for this IP. The constructor also writes the row to the
     * database.
     */
    public static void ban(String ip, long time) {
        bans.put(ip, new Ban(ip, time));
    }

    /**
     * Drops the ban from memory before deleting its row. If the delete fails, the row stays and
     * only a message is printed.
     */
    public static void unban(String ip) {
        bans.remove(ip);
        try (PreparedStatement delete = Manager.getInstance().getDatabase().getConnection().prepareStatement("DELETE FROM `VKAuthBan` WHERE `ip`=?")) {
            delete.setString(1, ip);
            delete.executeUpdate();
        } catch (SQLException ex) {
            System.out.println("§c(VKAuth) §fОшибка при сохранении данных - §c" + ex.toString());
        }
    }

}
