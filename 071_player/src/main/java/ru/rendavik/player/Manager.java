package ru.rendavik.player;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the part: absent from the first commit; written from its callers. It starts the two tasks the files
 * hold: Manager$1 once every plug-in is enabled (it registers the listener and the command and takes Citizens' NPC
 * registry) and Manager$2 (the NPC's sneak with its hologram); the hologram they share is kept here. What else the
 * files reach in it goes through call sites whose names are hidden, so it is not written; nor is the MySQL store,
 * whose settings' keys were in this class.
 */
public class Manager extends JavaPlugin {

    public static Hologram hologram;

    @Override
    public void onEnable() {
        new Manager$1(this).runTaskLater(this, 1L);
        new Manager$2(this).runTaskTimer(this, 20L, 20L);
    }

}
