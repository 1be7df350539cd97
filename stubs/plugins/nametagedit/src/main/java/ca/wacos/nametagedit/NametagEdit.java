// Stand-in for the NametagEdit plug-in's API (the real plug-in can't be had): its main class.
package ca.wacos.nametagedit;

import org.bukkit.plugin.java.JavaPlugin;

public class NametagEdit extends JavaPlugin {
    private static NametagEdit instance;
    private final NteHandler handler = new NteHandler();

    public NametagEdit() {
        instance = this;
    }

    public static NametagEdit getInstance() {
        return instance;
    }

    public NteHandler getNteHandler() {
        return handler;
    }
}
