// Stand-in for the LangUtils plug-in (the real plug-in can't be had): its main class.
package com.meowj.langutils;

import org.bukkit.plugin.java.JavaPlugin;

public class LangUtils extends JavaPlugin {
}
