// Part of the stand-in BungeeCord proxy (the real proxy cannot be had here).
package standin.bungee;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.md_5.bungee.api.chat.BaseComponent;

/** What every command sender of the proxy has: a name, messages, groups and permissions. */
public class Sender {
    private final String name;
    final Map<String, Boolean> permissions = new LinkedHashMap<>();
    private final Set<String> groups = new LinkedHashSet<>();

    Sender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void show(String text) {
        for (String line : text.split("\n", -1)) {
            Out.line((name.equals("CONSOLE") ? "[INFO] " : "[" + name + "] ") + line);
        }
    }

    public void sendMessage(String message) {
        show(message);
    }

    public void sendMessages(String... messages) {
        for (String message : messages) {
            show(message);
        }
    }

    public void sendMessage(BaseComponent... message) {
        show(Out.legacy(message));
    }

    public void sendMessage(BaseComponent message) {
        show(Out.legacy(message));
    }

    public Collection<String> getGroups() {
        return new ArrayList<>(groups);
    }

    public void addGroups(String... names) {
        groups.addAll(java.util.List.of(names));
    }

    public void removeGroups(String... names) {
        groups.removeAll(java.util.List.of(names));
    }

    public boolean hasPermission(String permission) {
        return name.equals("CONSOLE") || permissions.getOrDefault(permission.toLowerCase(), false);
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission.toLowerCase(), value);
    }

    public Collection<String> getPermissions() {
        Collection<String> set = new ArrayList<>();
        permissions.forEach((node, value) -> {
            if (value) {
                set.add(node);
            }
        });
        return set;
    }
}
