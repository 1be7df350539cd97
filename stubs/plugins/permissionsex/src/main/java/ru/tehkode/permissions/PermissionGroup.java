// Stand-in for the PermissionsEx plug-in's API (the real plug-in can't be had): a group of permissions.yml.
package ru.tehkode.permissions;

public class PermissionGroup extends PermissionEntity {
    PermissionGroup(String name, PermissionManager manager) {
        super(name, "groups." + name, manager);
    }
}
