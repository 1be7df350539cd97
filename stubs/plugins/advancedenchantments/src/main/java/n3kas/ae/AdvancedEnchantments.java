// Stand-in for the AdvancedEnchantments plug-in (the real plug-in can't be had): its main class.
package n3kas.ae;

import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedEnchantments extends JavaPlugin {
}
