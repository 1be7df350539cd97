/*
 * Refuses logins of banned players by checking, in order, a permanent name ban, a temporary name
 * ban and an IP ban, and it stops at the first that applies. Each check reads the store from
 * plugin.getUBDatabase() through separate calls. Kick texts come from config templates: their
 * %admin%, %reason% and %time% placeholders are filled in, then '&' colour codes are translated.
 * An expired temporary ban is deleted during the login, and the player then goes on to the IP
 * check.
 */
package com.dradetor.ultrabans.listeners;

import com.dradetor.ultrabans.Ultrabans;
import com.dradetor.ultrabans.util.Formatting;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class UltraBanPlayerListener implements Listener {

    FileConfiguration config;
    Ultrabans plugin;

    public UltraBanPlayerListener(Ultrabans ultraBans) {
        this.plugin = ultraBans;
        this.config = plugin.getConfig();
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerLogin(PlayerLoginEvent event) {
        // Names are lowercased before lookup, and the store's LIKE match is case-insensitive as
        // well.
        String nick = event.getPlayer().getName().toLowerCase();
        String ip = event.getAddress().getHostAddress();

        // A name with any temporary row skips this branch and is handled below, even if it also
        // has a permanent row.
        if (plugin.getUBDatabase().isBan(nick) && !plugin.getUBDatabase().isTempBan(nick)) {
            String admin = plugin.getUBDatabase().getAdmin(nick);
            String reason = plugin.getUBDatabase().getBanReason(nick);
            // Admin and reason come from separate calls, so either may be null if the row changed
            // in between, and defaults are used.
            if (admin == null)
                admin = Ultrabans.DEFAULT_ADMIN;
            if (reason == null)
                reason = Ultrabans.DEFAULT_REASON;
            event.disallow(
                    PlayerLoginEvent.Result.KICK_BANNED,
                    ChatColor.translateAlternateColorCodes('&', config.getString("messages.ban.login",
                                            "&7%admin%&6 забанил Вас на этом сервере! Причина: &7%reason%&6!")
                            .replace("%admin%", admin).replace("%reason%", reason)));
            return;
        }

        if (plugin.getUBDatabase().isTempBan(nick)) {
            String admin, reason;
            reason = plugin.getUBDatabase().getBanReason(nick);
            admin = plugin.getUBDatabase().getAdmin(nick);
            if (admin == null)
                admin = Ultrabans.DEFAULT_ADMIN;
            if (reason == null)
                reason = Ultrabans.DEFAULT_REASON;
            long tempTime = plugin.getUBDatabase().getTempBanTime(nick);
            // Честно проверим, не кончилось ли время?
            if (tempTime > 0 && tempTime < System.currentTimeMillis()) {
                plugin.getUBDatabase().removeFromBanlist(nick);
            } else {
                // Converts the milliseconds left into whole seconds: for example, 90500 ms left
                // gives 90, which is narrowed to int for formatting.
                long timeLeft = (tempTime - System.currentTimeMillis()) / 1000;
                event.disallow(
                        PlayerLoginEvent.Result.KICK_OTHER,
                        ChatColor.translateAlternateColorCodes('&',
                                config.getString("messages.tempban.login", "&fДо разбана осталось &c%time%&f. Причина: &7%reason%&f!")
                                        .replace("%admin%", admin).replace("%reason%", reason)
                                        .replace("%time%", Formatting.getTimeToString((int) timeLeft, false))));
                return;
            }
        }
        // Reached by names with no ban and by expired temporary bans. Only this branch checks the
        // connecting address.
        if (plugin.getUBDatabase().isIpExist(ip)) {
            String admin, reason;
            reason = plugin.getUBDatabase().getIpBanReason(ip);
            admin = plugin.getUBDatabase().getIpBanAdmin(ip);
            if (admin == null)
                admin = Ultrabans.DEFAULT_ADMIN;
            if (reason == null)
                reason = Ultrabans.DEFAULT_REASON;
            event.disallow(
                    PlayerLoginEvent.Result.KICK_BANNED,
                    ChatColor.translateAlternateColorCodes('&',
                            config.getString("messages.banip.login",
                                            "&7Ваш IP-адрес забанен игроком %admin%! Причина: %reason%!")
                                    .replace("%admin%", admin).replace("%reason%", reason)));
        }
    }
}
