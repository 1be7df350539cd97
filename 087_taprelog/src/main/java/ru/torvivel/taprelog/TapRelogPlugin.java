package ru.torvivel.taprelog;

import org.bukkit.plugin.java.JavaPlugin;

/** Main class of the part (absent from the first commit): loads its settings and messages. */
public class TapRelogPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        new Settings(this).load();
        new Locale(this).load();
    }
}
