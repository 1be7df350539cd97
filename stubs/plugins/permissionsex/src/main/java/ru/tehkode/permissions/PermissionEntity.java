// Stand-in for the PermissionsEx plug-in's API (the real plug-in can't be had): what users and groups share.
package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionEntity {
    protected final PermissionManager manager;
    private final String name;
    private final String path;

    PermissionEntity(String name, String path, PermissionManager manager) {
        this.name = name;
        this.path = path;
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    /** The names of the groups this one is in (for a group: the groups it inherits from). */
    public List<String> getParentIdentifiers() {
        return manager.data.getStringList(path + ".groups");
    }

    boolean inherits(String group) {
        for (String parent : getParentIdentifiers()) {
            if (parent.equalsIgnoreCase(group) || new PermissionGroup(parent, manager).inherits(group)) {
                return true;
            }
        }
        return false;
    }

    /** The option for the world, else the common one, else the first a parent group has. */
    String option(String option, String worldName) {
        String value = worldName == null ? null : manager.data.getString(path + ".worlds." + worldName + ".options." + option);
        if (value == null) {
            value = manager.data.getString(path + ".options." + option);
        }
        for (String parent : getParentIdentifiers()) {
            if (value != null) {
                break;
            }
            value = new PermissionGroup(parent, manager).option(option, worldName);
        }
        return value;
    }

    public String getOption(String option) {
        String value = option(option, null);
        return value == null ? "" : value;
    }

    public String getPrefix() {
        return getPrefix(null);
    }

    public String getPrefix(String worldName) {
        String value = option("prefix", worldName);
        return value == null ? "" : value;
    }

    public String getSuffix() {
        return getOption("suffix");
    }

    public void setPrefix(String prefix, String worldName) {
        manager.data.set(path + (worldName == null ? "" : ".worlds." + worldName) + ".options.prefix", prefix);
        manager.save();
    }

    /** The entity's own permissions: the common ones and the world's. */
    public List<String> getPermissions(String worldName) {
        List<String> result = new ArrayList<>(manager.data.getStringList(path + ".permissions"));
        if (worldName != null) {
            result.addAll(manager.data.getStringList(path + ".worlds." + worldName + ".permissions"));
        }
        return result;
    }
}
