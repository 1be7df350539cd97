// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Map;

public class Permission {
    public static final PermissionDefault DEFAULT_PERMISSION = PermissionDefault.OP;
    private final String name;
    private final Map<String, Boolean> children = new LinkedHashMap<>();
    private PermissionDefault defaultValue = DEFAULT_PERMISSION;
    private String description = "";

    public Permission(String name) {
        this.name = name;
    }

    public Permission(String name, PermissionDefault defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Permission(String name, String description, PermissionDefault defaultValue) {
        this(name, defaultValue);
        this.description = description;
    }

    public Permission(String name, String description) {
        this(name);
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public Map<String, Boolean> getChildren() {
        return children;
    }

    public PermissionDefault getDefault() {
        return defaultValue;
    }

    public void setDefault(PermissionDefault value) {
        defaultValue = value;
    }

    public String getDescription() {
        return description;
    }
}
