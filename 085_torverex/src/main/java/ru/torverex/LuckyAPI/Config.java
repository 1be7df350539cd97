/*
 * Loads settings.yml into static state. It copies the bundled default when the file is missing,
 * builds the shared bChest from the Box location string and one LuckyChest per key under cases,
 * and then calls Main.task(). get reads the chests map that load fills, so load must run before
 * any lookup; save writes whatever getConfigSettings returns, not the local configuration load
 * parsed.
 */
package ru.torverex.LuckyAPI;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.torverex.LuckyChest;
import ru.torverex.Main;
import ru.torverex.bChest;

public class Config {

    public static ConcurrentHashMap<String, LuckyChest> chests;
    public static bChest chest;

    public static void load()
    {
        File file = new File(Main.get().getDataFolder(), "settings.yml");

        if(!file.exists())
        {
            // With false, saveResource leaves an existing file untouched; if the copy produces
            // nothing, the next check skips parsing, chests and chest keep their previous values,
            // and Main.task() still runs.
            Main.get().saveResource("settings.yml", false);
        }

        if(file.exists())
        {
            FileConfiguration config = YamlConfiguration.loadConfiguration(file);
            // A fresh map on every load means cases deleted from the file drop out on reload.
            chests = new ConcurrentHashMap<>();

            chest = new bChest(Utils.stringToLocation(config.getString("Box"), false));

            // getKeys(false) yields only direct children, so each top-level key under cases
            // becomes one case; missing typeCircle, POS, group-case and items read as 0, 0, false,
            // false.
            for(String nameChest : config.getConfigurationSection("cases").getKeys(false))
            {
                // SKULL-TEXTURE takes precedence over ID when present
                chests.put(nameChest, new LuckyChest(
                        nameChest,
                        config.getInt("cases." + nameChest + ".typeCircle", 0),
                        config.getBoolean("cases." + nameChest + ".group-case", false),
                        ChatColor.translateAlternateColorCodes('&', config.getString("cases." + nameChest + ".NAME")),
                        config.getStringList("cases." + nameChest + ".LORE"),
                        config.get("cases." + nameChest + ".SKULL-TEXTURE") != null ? config.getString("cases." + nameChest + ".SKULL-TEXTURE") : config.getString("cases." + nameChest + ".ID"),
                        config.getInt("cases." + nameChest + ".POS"),
                        config.getBoolean("cases." + nameChest + ".items", false)
                ));
            }
        }

        Main.task();
    }

    public static FileConfiguration getConfigSettings()
    {
        return Main.get().getSettings().yaml();
    }

    public static void save()
    {
        try {
            getConfigSettings().save(new File(Main.get().getDataFolder(), "settings.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static LuckyChest get(String nameChest)
    {
        return chests.get(nameChest);
    }

}
