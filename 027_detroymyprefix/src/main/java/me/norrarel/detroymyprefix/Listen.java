/*
 * Applies stored prefixes in two places. On join it schedules a name-tag prefix. On chat it
 * resolves a prefix and substitutes it for the -prefix- placeholder in the chat format. Both read
 * the plugin's players map by lower-cased nickname. The asynchronous and legacy chat handlers
 * share the same lookup: first the stored prefix, then PermissionsEx default-group or user
 * prefixes. They differ in how they treat players without the selfprefix.prefix permission.
 */
package me.norrarel.detroymyprefix;

import ca.wacos.nametagedit.NametagAPI;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Listen implements Listener {

    private final DestroyMyPrefix plugin;

    public Listen(DestroyMyPrefix plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPluginCorePlayerLoginEvent(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        Util.initPlayer(player);

        final PrefixPlayer ppl = plugin.players.get(player.getName().toLowerCase());

        if (ppl != null) {
            if (ppl.getPrefixEnable()) {
                // Each branch sets the tag two ticks after the join event instead of immediately.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        NametagAPI.setPrefix(player.getName(), ppl.getPrefix());
                    }
                }.runTaskLater(plugin, 2);
            } else {
                // A disabled prefix, or no stored record at all, gives only the "§7" colour code
                // as the tag prefix.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        NametagAPI.setPrefix(player.getName(), "§7");
                    }
                }.runTaskLater(plugin, 2);
            }
        } else {
            new BukkitRunnable() {
                @Override
                public void run() {
                    NametagAPI.setPrefix(player.getName(), "§7");
                }
            }.runTaskLater(plugin, 2);
        }

    }

    /**
     * Trace: a permission holder whose record is enabled with "&c[VIP]", in format "-prefix- %s",
     * gets "§c[VIP] %s". An enabled but empty prefix falls through to the PermissionsEx user
     * prefix. A disabled record takes the first default group's prefix for the world, and if that
     * is empty, the user prefix.
     */
    @EventHandler(priority=EventPriority.HIGHEST)
    public void AsyncPlayerChatEvent(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        String nickname = player.getName();
        String prefix = null;

        String format = event.getFormat();

        if (player.hasPermission("selfprefix.prefix")) {
            PrefixPlayer ppl = plugin.players.get(nickname.toLowerCase());
            if (ppl != null) {
                if (!ppl.getPrefixEnable()) {
                    // Own prefix disabled: fall back to the first default group's prefix
                    PermissionManager pexman = PermissionsEx.getPermissionManager();
                    pexman.getUser(nickname);
                    List<PermissionGroup> grp_list = pexman.getDefaultGroups(player.getWorld().getName());
                    if (grp_list.size() > 0) {
                        prefix = grp_list.get(0).getPrefix();
                    }
                } else {
                    prefix = ppl.getPrefix();
                }
            }
        }

        // An empty stored or group prefix is replaced by the PermissionsEx user prefix for the
        // player's world.
        if (prefix != null) {
            if (prefix.equalsIgnoreCase("") || !player.hasPermission("selfprefix.prefix")) {
                PermissionUser user2 = PermissionsEx.getPermissionManager().getUser(nickname);
                if (user2 != null) {
                    prefix = user2.getPrefix(player.getWorld().getName());
                }
            }
        } else {
            // A player without the permission never reaches the map lookup and gets the user's
            // PermissionsEx prefix instead. A permission holder with no stored record ends up with
            // null, and the placeholder is removed.
            if (!player.hasPermission("selfprefix.prefix")) {
                PermissionUser user2 = PermissionsEx.getPermissionManager().getUser(nickname);
                if (user2 != null) {
                    prefix = user2.getPrefix(player.getWorld().getName());
                }
            }
        }

        // With no usable prefix, the placeholder is stripped, so no literal "-prefix-" reaches
        // chat.
        if (prefix == null || prefix.isEmpty()) {
            event.setFormat(format.replace("-prefix-", ""));
        } else {
            if (format.contains("-prefix-")) {
                // Every "&" in the prefix, including literal ones, is turned into the "§"
                // colour-code marker.
                event.setFormat(format.replace("-prefix-", prefix.replace("&", "§")));
            } else {
                event.setFormat(format.replace("-prefix-", ""));
            }
        }
    }

    /**
     * The same resolution as the asynchronous handler, applied to the legacy event, except that a
     * player without the selfprefix.prefix permission gets no PermissionsEx lookup. Their prefix
     * stays null and the placeholder is removed.
     */
    @EventHandler(priority=EventPriority.HIGHEST)
    public void PlayerChatEvent(PlayerChatEvent event) {
        Player player = event.getPlayer();
        String nickname = player.getName();
        String prefix = null;

        String format = event.getFormat();

        if (player.hasPermission("selfprefix.prefix")) {
            PrefixPlayer ppl = plugin.players.get(nickname.toLowerCase());
            if (ppl != null) {
                if (!ppl.getPrefixEnable()) {
                    // Own prefix disabled: fall back to the first default group's prefix
                    PermissionManager pexman = PermissionsEx.getPermissionManager();
                    pexman.getUser(nickname);
                    List<PermissionGroup> grp_list = pexman.getDefaultGroups(player.getWorld().getName());
                    if (grp_list.size() > 0) {
                        prefix = grp_list.get(0).getPrefix();
                    }
                } else {
                    prefix = ppl.getPrefix();
                }
            }
        }

        if (prefix != null) {
            if (prefix.equalsIgnoreCase("") || !player.hasPermission("selfprefix.prefix")) {
                PermissionUser user2 = PermissionsEx.getPermissionManager().getUser(nickname);
                if (user2 != null) {
                    prefix = user2.getPrefix(player.getWorld().getName());
                }
            }
        }

        if (prefix == null || prefix.isEmpty()) {
            event.setFormat(format.replace("-prefix-", ""));
        } else {
            if (format.contains("-prefix-")) {
                event.setFormat(format.replace("-prefix-", prefix.replace("&", "§")));
            } else {
                event.setFormat(format.replace("-prefix-", ""));
            }
        }
    }

}
