// Stand-in for the AntiRelog plug-in (the real plug-in can't be had): only its events are used; the console's `pvp` action fires them.
package ru.leymooo.antirelog;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiRelog extends JavaPlugin {
}
