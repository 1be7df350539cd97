package space.solritec.auctions;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The storage file (storage.yml in the data folder) that holds the ITEMS lots and the
 * OUTDATED_ITEMS returned to their owners.
 */
public final class Config {
    public static FileConfiguration dataConfig;
    private static File dataFile;

    public static void loadStorage() {
        dataFile = new File(MoonAuctionsPlugin.getInstance().getDataFolder(), "storage.yml");
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
    }

    public static void saveStorage() {
        try {
            dataConfig.save(dataFile);
        } catch (IOException ex) {
            MoonAuctionsPlugin.getInstance().getLogger().log(Level.SEVERE, "Could not save " + dataFile, ex);
        }
    }

    public static void reloadStorage() {
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
    }

    private Config() {
    }
}
