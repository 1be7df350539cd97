// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.permissions.Permissible;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;

/** Permissions of one sender: set nodes and attachments win; else the registered default; else ops only. */
final class Perms {
    private final Permissible owner;
    final Map<String, Boolean> set = new LinkedHashMap<>();
    private final List<PermissionAttachment> attachments = new ArrayList<>();
    boolean op;

    Perms(Permissible owner) {
        this.owner = owner;
    }

    boolean isSet(String name) {
        return value(name.toLowerCase()) != null;
    }

    private Boolean value(String name) {
        for (int i = attachments.size() - 1; i >= 0; i--) {
            Boolean given = attachments.get(i).getPermissions().get(name);
            if (given != null) {
                return given;
            }
        }
        return set.get(name);
    }

    boolean has(String name) {
        String node = name.toLowerCase();
        Boolean given = value(node);
        if (given != null) {
            return given;
        }
        Permission perm = Bukkit.getPluginManager().getPermission(node);
        return perm != null ? perm.getDefault().getValue(op) : Permission.DEFAULT_PERMISSION.getValue(op);
    }

    PermissionAttachment attach(Plugin plugin) {
        PermissionAttachment attachment = new PermissionAttachment(plugin, owner);
        attachments.add(attachment);
        return attachment;
    }

    void detach(PermissionAttachment attachment) {
        attachments.remove(attachment);
    }

    Set<PermissionAttachmentInfo> effective() {
        Set<PermissionAttachmentInfo> result = new LinkedHashSet<>();
        for (Map.Entry<String, Boolean> entry : set.entrySet()) {
            result.add(new PermissionAttachmentInfo(owner, entry.getKey(), null, entry.getValue()));
        }
        for (PermissionAttachment attachment : attachments) {
            for (Map.Entry<String, Boolean> entry : attachment.getPermissions().entrySet()) {
                result.add(new PermissionAttachmentInfo(owner, entry.getKey(), attachment, entry.getValue()));
            }
        }
        return result;
    }
}
