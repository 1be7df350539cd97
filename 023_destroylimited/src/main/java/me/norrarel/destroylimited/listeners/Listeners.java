/*
 * Enforces mutes and bans kept in the plugin's mutes, bans and tempbans maps, all looked up by the
 * lowercased player name. Private-message commands and chat from a muted player are cancelled with
 * a notice while the mute's checkTime returns true. Logins are refused for names in the bans map,
 * or in tempbans while that entry's checkTime returns true. Each handler reads the plugin's shared
 * Messages and fills the {REASON}, {TIME} and {ADMIN} placeholders from the matching record.
 */
package me.norrarel.destroylimited.listeners;

import me.norrarel.destroylimited.Ban;
import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroylimited.Mute;
import me.norrarel.destroylimited.TempBan;
import me.norrarel.destroycore.libs.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class Listeners implements Listener {

    private final DestroyLimited plugin;

    public Listeners(DestroyLimited plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event) {
        Player admin = event.getPlayer();
        String[] args = event.getMessage().split(" ");
        // Lowercasing lets "/MSG" and "/msg" reach the same case below; args[0] keeps the leading
        // slash.
        String cmd = args[0].toLowerCase();
        String admin_name = admin.getName();
        Messages messages = this.plugin.messages;
        // Only these private-message aliases go on to the mute check; every other command returns
        // untouched.
        switch (cmd) {
            case "/msg", "/emsg", "/w", "/ewhisper", "/t", "/tell", "/etell", "/m", "/whisper":
                break;
            default:
                return;
        }

        // Operators skip this command check, but the chat handler below has no such exemption.
        if (!admin.isOp() && this.plugin.mutes.containsKey(admin_name.toLowerCase())) {
            Mute mute = this.plugin.mutes.get(admin_name.toLowerCase());
            if (mute.checkTime()) {
                event.setCancelled(true);
                // The stored mute time is divided by 60 before it fills {TIME}.
                messages.sendMsg(admin, messages.getMessage("messages.commands.mute.mute_notify")
                        .replace("{REASON}", mute.getReason())
                        .replace("{TIME}", String.valueOf(mute.getTime() / 60)), true);
            }
        }
    }

    @EventHandler
    public void onPlayerLoginEvent(PlayerLoginEvent event) {
        Player player = event.getPlayer();
        String name = player.getName().toLowerCase();
        Messages messages = this.plugin.messages;
        if (player != null) {
            // Permanent bans are checked first, so a name present in both maps gets the ban
            // message and its tempban entry is never read.
            if (this.plugin.bans.containsKey(name)) {
                Ban ban_pl = this.plugin.bans.get(name);
                String notify = messages.getMessage("messages.ban_notify")
                        .replace("{ADMIN}", ban_pl.getAdminName())
                        .replace("{REASON}", ban_pl.getReason())
                        .replace("{TIME}", String.valueOf(ban_pl.getTime() / 60));
                event.disallow(PlayerLoginEvent.Result.KICK_OTHER, notify);
                return;
            }
            if (this.plugin.tempbans.containsKey(name)) {
                TempBan tempban_pl = this.plugin.tempbans.get(name);
                String notify = messages.getMessage("messages.tempban_notify")
                        .replace("{ADMIN}", tempban_pl.getAdminName())
                        .replace("{REASON}", tempban_pl.getReason())
                        .replace("{TIME}", String.valueOf(tempban_pl.getTime() / 60));
                // The message is built either way, but the login is refused only when checkTime
                // returns true; the method returns in both cases.
                if (tempban_pl.checkTime())
                    event.disallow(PlayerLoginEvent.Result.KICK_OTHER, notify);
                return;
            }
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String name = p.getName().toLowerCase();
        Messages messages = this.plugin.messages;
        // Unlike the command handler, this check also applies to operators.
        if (this.plugin.mutes.containsKey(name)) {
            Mute mute = this.plugin.mutes.get(name);
            if (mute.checkTime()) {
                e.setCancelled(true);
                messages.sendMsg(p, messages.getMessage("messages.commands.mute.mute_notify")
                        .replace("{REASON}", mute.getReason())
                        .replace("{TIME}", String.valueOf(mute.getTime() / 60)), true);
            }
        }
    }
}
