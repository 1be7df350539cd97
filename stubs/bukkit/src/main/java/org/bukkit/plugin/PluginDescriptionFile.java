// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final Map<?, ?> map;
    private final String name;
    private final String main;
    private final String version;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Object loaded = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        if (!(loaded instanceof Map)) {
            throw new InvalidDescriptionException("plugin.yml is not a map");
        }
        map = (Map<?, ?>) loaded;
        name = string("name");
        main = string("main");
        version = map.get("version") == null ? "" : String.valueOf(map.get("version"));
        if (name == null || main == null) {
            throw new InvalidDescriptionException("name and main must be set");
        }
    }

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        map = new LinkedHashMap<>();
        name = pluginName;
        version = pluginVersion;
        main = mainClass;
    }

    private String string(String key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private List<String> list(String key) {
        Object value = map.get(key);
        List<String> result = new ArrayList<>();
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                result.add(String.valueOf(o));
            }
        } else if (value != null) {
            result.add(String.valueOf(value));
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return string("description");
    }

    public String getWebsite() {
        return string("website");
    }

    public String getPrefix() {
        return string("prefix");
    }

    public List<String> getAuthors() {
        List<String> authors = list("author");
        authors.addAll(list("authors"));
        return authors;
    }

    public List<String> getDepend() {
        return list("depend");
    }

    public List<String> getSoftDepend() {
        return list("softdepend");
    }

    public List<String> getLoadBefore() {
        return list("loadbefore");
    }

    public String getFullName() {
        return name + " v" + version;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object commands = map.get("commands");
        if (!(commands instanceof Map)) {
            return Collections.emptyMap();
        }
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) commands).entrySet()) {
            Object value = entry.getValue();
            result.put(String.valueOf(entry.getKey()), value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>());
        }
        return result;
    }

    public List<Permission> getPermissions() {
        List<Permission> result = new ArrayList<>();
        Object perms = map.get("permissions");
        if (perms instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) perms).entrySet()) {
                PermissionDefault def = Permission.DEFAULT_PERMISSION;
                if (entry.getValue() instanceof Map && ((Map<?, ?>) entry.getValue()).get("default") != null) {
                    PermissionDefault given = PermissionDefault.getByName(String.valueOf(((Map<?, ?>) entry.getValue()).get("default")));
                    def = given == null ? def : given;
                }
                result.add(new Permission(String.valueOf(entry.getKey()), def));
            }
        }
        return result;
    }
}
