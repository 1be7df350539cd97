// Stand-in for the AuthMe plug-in: only its presence under the name "AuthMe" is used (026 reads its table by SQL).
package fr.xephi.authme;

import org.bukkit.plugin.java.JavaPlugin;

public class AuthMe extends JavaPlugin {
}
