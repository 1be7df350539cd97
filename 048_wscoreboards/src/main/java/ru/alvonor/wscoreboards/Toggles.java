package ru.alvonor.wscoreboards;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/** Players who turned their board off: UUID to name, kept in toggles.yml. */
public class Toggles {
    private static final Map<String, String> toggled = new HashMap<>();
    private static File file;

    public static Map<String, String> getToggled() {
        return toggled;
    }

    public static void load(File dataFolder) {
        file = new File(dataFolder, "toggles.yml");
        toggled.clear();
        ConfigurationSection section = YamlConfiguration.loadConfiguration(file).getConfigurationSection("toggled");
        if (section != null) {
            for (String uuid : section.getKeys(false)) {
                toggled.put(uuid, section.getString(uuid));
            }
        }
    }

    public static void save() throws IOException {
        YamlConfiguration yaml = new YamlConfiguration();
        for (Map.Entry<String, String> entry : toggled.entrySet()) {
            yaml.set("toggled." + entry.getKey(), entry.getValue());
        }
        yaml.save(file);
    }
}
