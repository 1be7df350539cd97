// Stand-in for the PermissionsEx plug-in's API (the real plug-in can't be had): a player's groups, options and permissions.
package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionUser extends PermissionEntity {
    PermissionUser(String name, PermissionManager manager) {
        super(name, "users." + name.toLowerCase(), manager);
    }

    /** The user's groups; a user with none is in the default groups. */
    @Override
    public List<String> getParentIdentifiers() {
        List<String> groups = super.getParentIdentifiers();
        if (groups.isEmpty()) {
            for (PermissionGroup group : manager.getDefaultGroups(null)) {
                groups.add(group.getName());
            }
        }
        return groups;
    }

    public PermissionGroup[] getGroups() {
        List<PermissionGroup> groups = new ArrayList<>();
        for (String name : getParentIdentifiers()) {
            groups.add(new PermissionGroup(name, manager));
        }
        return groups.toArray(new PermissionGroup[0]);
    }

    public boolean inGroup(String groupName) {
        return inGroup(groupName, null, true);
    }

    public boolean inGroup(String groupName, String worldName, boolean checkInheritance) {
        if (checkInheritance) {
            return inherits(groupName);
        }
        for (String parent : getParentIdentifiers()) {
            if (parent.equalsIgnoreCase(groupName)) {
                return true;
            }
        }
        return false;
    }
}
