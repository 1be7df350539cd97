package ru.sytelio;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the part (absent from the first commit): registers its listener, its command and its placeholder
 * hook (the hook's and the command's own names are hidden; the folder's are used).
 */
public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new EventListener(this), this);
        getCommand("sytelio").setExecutor(new Execute());
        PlaceholderAPI.registerPlaceholderHook("sytelio", new Placeholder());
    }
}
