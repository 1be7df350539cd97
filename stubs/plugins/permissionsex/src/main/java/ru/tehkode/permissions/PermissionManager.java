// Stand-in for the PermissionsEx plug-in's API (the real plug-in can't be had): users and groups read from permissions.yml.
package ru.tehkode.permissions;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PermissionManager {
    private final File file;
    YamlConfiguration data;

    public PermissionManager(File file) {
        this.file = file;
        load();
    }

    public void load() {
        data = YamlConfiguration.loadConfiguration(file);
    }

    void save() {
        try {
            data.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PermissionUser getUser(String name) {
        return new PermissionUser(name, this);
    }

    public PermissionUser getUser(Player player) {
        return getUser(player.getName());
    }

    public List<PermissionGroup> getGroupList() {
        List<PermissionGroup> result = new ArrayList<>();
        ConfigurationSection groups = data.getConfigurationSection("groups");
        if (groups != null) {
            for (String name : groups.getKeys(false)) {
                result.add(new PermissionGroup(name, this));
            }
        }
        return result;
    }

    /** The groups marked default: true, which users with no groups of their own are in. */
    public List<PermissionGroup> getDefaultGroups(String worldName) {
        List<PermissionGroup> result = getGroupList();
        result.removeIf(group -> !data.getBoolean("groups." + group.getName() + ".default"));
        return result;
    }
}
