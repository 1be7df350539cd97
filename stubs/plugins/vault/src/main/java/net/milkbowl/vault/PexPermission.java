// Stand-in for the Vault plug-in (the real plug-in can't be had): permissions on the server's own, groups on PermissionsEx.
package net.milkbowl.vault;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

class PexPermission extends Permission {
    private final Plugin plugin;
    private final Map<UUID, PermissionAttachment> added = new ConcurrentHashMap<>();

    PexPermission(Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getName() {
        return "PermissionsEx";
    }

    @Override
    public String[] getGroups() {
        List<PermissionGroup> groups = PermissionsEx.getPermissionManager().getGroupList();
        String[] names = new String[groups.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = groups.get(i).getName();
        }
        return names;
    }

    @Override
    public String[] getPlayerGroups(Player player) {
        return PermissionsEx.getUser(player).getParentIdentifiers().toArray(new String[0]);
    }

    @Override
    public String getPrimaryGroup(Player player) {
        return getPrimaryGroup(player.getWorld(), player.getName());
    }

    @Override
    public String getPrimaryGroup(World world, String playerName) {
        List<String> groups = PermissionsEx.getUser(playerName).getParentIdentifiers();
        return groups.isEmpty() ? null : groups.get(0);
    }

    @Override
    public boolean playerAdd(Player player, String permission) {
        return playerAddTransient(player, permission);
    }

    @Override
    public boolean playerAddTransient(Player player, String permission) {
        added.computeIfAbsent(player.getUniqueId(), id -> player.addAttachment(plugin)).setPermission(permission, true);
        return true;
    }

    @Override
    public boolean playerRemove(Player player, String permission) {
        PermissionAttachment attachment = added.get(player.getUniqueId());
        if (attachment == null || !attachment.getPermissions().containsKey(permission.toLowerCase())) {
            return false;
        }
        attachment.unsetPermission(permission);
        return true;
    }
}
