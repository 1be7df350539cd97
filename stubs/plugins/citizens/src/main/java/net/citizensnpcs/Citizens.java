// Stand-in for the Citizens plug-in (the real plug-in can't be had): its main class.
package net.citizensnpcs;

import org.bukkit.plugin.java.JavaPlugin;

public class Citizens extends JavaPlugin {
}
