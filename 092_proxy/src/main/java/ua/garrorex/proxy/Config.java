package ua.garrorex.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

/**
 * Holds config.yml, copied from the jar into the data folder on the first start.
 */
public class Config
{
    public static Configuration configFile;

    public static void loadConfig()
    {
        File file = new File(Main.plugin.getDataFolder(), "config.yml");
        try
        {
            if (!file.exists())
            {
                Main.plugin.getDataFolder().mkdirs();
                try (InputStream in = Main.plugin.getResourceAsStream("config.yml"))
                {
                    Files.copy(in, file.toPath());
                }
            }
            configFile = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
        } catch (IOException e)
        {
            Main.plugin.getLogger().severe("Could not load config.yml: " + e.getMessage());
        }
    }
}
