/*
 * Starts the plugin when the server enables it. It publishes itself, the loaded config, a
 * direction-icon helper and the Vault permission service through static fields, then binds the
 * near command to its executor. The order matters: the Dir constructor reads the static config,
 * and the command reads both the config and the permission service.
 */
package ru.norvolix.near;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.norvolix.near.cmd.NearCmd;
import ru.norvolix.near.utils.Dir;

public class AresNear extends JavaPlugin{

	public static AresNear instance;
	public static FileConfiguration cfg;
	public static Dir dir;
	public static Permission perms = null;
	
	public void onEnable() {
		
		System.out.println("\u001b[32m [AresNear] "+"\u001b[37m"+"Creating instance...\u001b[0m");
		instance = this;

		System.out.println("\u001b[32m [AresNear] "+"\u001b[37m"+"Saving or loading config...\u001b[0m");
		// Writes the bundled config only when no config file exists yet, so an edited config is
		// kept.
		this.saveDefaultConfig();
		cfg = this.getConfig();
		
		System.out.println("\u001b[32m [AresNear] "+"\u001b[37m"+"Loading utils...\u001b[0m");
		dir = new Dir();
		
		System.out.println("\u001b[32m [AresNear] "+"\u001b[37m"+"Registering Vault perms...\u001b[0m");
		setupPermissions();
		
		System.out.println("\u001b[32m [AresNear] "+"\u001b[37m"+"Registering near command...\u001b[0m");
		this.getCommand("near").setExecutor(new NearCmd());
		
		Bukkit.getConsoleSender().sendMessage("§r["+JavaPlugin.getProvidingPlugin(this.getClass()).getName()+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		
		Bukkit.getConsoleSender().sendMessage("§r["+JavaPlugin.getProvidingPlugin(this.getClass()).getName()+"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
	
	
	private boolean setupPermissions() {
        // Asks the server's services manager for whichever Permission provider Vault has
        // registered.
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        perms = rsp.getProvider();
        return perms != null;
    }
}
