package me.anka.lattyclans;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static ClanManager clanManager;
    public static ClanManager getClanManager() { return clanManager; }

    public void onEnable() {
        File file = new File(getDataFolder(), "clans.yml");
        if (!file.exists()) {
            saveResource("clans.yml", false);
        }
        clanManager = new ClanManager(file);
    }
}
