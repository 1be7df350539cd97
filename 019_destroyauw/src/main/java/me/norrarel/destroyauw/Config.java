/*
 * Loads the plugin's limits when constructed. The default config file is written if absent and
 * reloaded from disk, then four integers are read from the plugin's configuration, not from this
 * object's own YAML contents. Each key falls back to a built-in default when missing.
 */
package me.norrarel.destroyauw;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config extends YamlConfiguration {

    public int cooldownCommand;
    public int nameMaxLength;
    public int loreMaxLine;
    public int loreMaxLengthPerLine;

    public Config(DestroyAUW plugin) {

        plugin.saveDefaultConfig();
        plugin.reloadConfig();

        FileConfiguration config = plugin.getConfig();

        this.cooldownCommand = config.getInt("cooldown_command", 2500);
        this.nameMaxLength = config.getInt("item_name.max_length", 40);
        this.loreMaxLine = config.getInt("item_lore.max_line", 20);
        this.loreMaxLengthPerLine = config.getInt("item_lore.max_length_per_line", 40);
    }

}
