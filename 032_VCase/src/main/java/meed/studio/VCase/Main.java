/*
 * Bukkit plugin entry point that starts only when the server's internal package names a supported
 * version, and otherwise disables itself. On a supported server it registers itself as the event
 * listener and fills the static fields other classes read: the instance, the Vault permissions,
 * the loaded configs, the prefix and the action handler. It also wires the getcase command and the
 * placeholder expansion. Joining starts a per-player "GETCASE" cooldown, and quitting clears that
 * cooldown and cancels the player's pending task in CaseCommands.runbles.
 */
package meed.studio.VCase;

import meed.studio.VCase.Utils.Config;
import meed.studio.VCase.Utils.Cooldowns;
import meed.studio.VCase.Utils.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Placeholders reads this data.yml configuration to check each player's after-cooldown-players
	 * flag.
	 */
	public static FileConfiguration data;

    public static FileConfiguration config;

	/**
	 * Stays null when no Vault Permission service is registered, so readers must check it before
	 * use.
	 */
	public static Permission perms = null;

	public static Main inst;
	public static String prefix;


	private Action chat;

	public static ActionHandler actionHandler;

	@Override
	public void onEnable() {
		// Startup depends on a version-specific chat Action, and setupChat returns false whenever
		// none matches.
		if (setupChat()) {
			Bukkit.getPluginManager().registerEvents(this, this); // Enable Events
			this.inst = this;
			setupChat();
			setupPermissions();
			actionHandler = new ActionHandler(this);
			Logger.info("ValaceCase by NorthwindDev");
			this.getCommand("getcase").setExecutor(new CaseCommands());
			// The prefix comes from the plugin's own getConfig, not from the config field loaded
			// through Config below.
			prefix = getConfig().getString("prefix");
			this.config = Config.get("config.yml");
			this.data = Config.get("data.yml");

			new Placeholders().register();


			Config.init();
			Config.init();
		}else {
			this.getLogger().info("Сервер не поддерживает данный плагин!!");
			Bukkit.getPluginManager().disablePlugin(this);
		}

		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
		

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Dropping the cooldown on quit means the next join starts it fresh through onJoin.
		if(Cooldowns.containsCooldown(p, "GETCASE")) {
			Cooldowns.removeCooldown(p, "GETCASE");	
		}
		// The task is cancelled before its map entry is removed, so it stops running once the
		// player has left.
		if(CaseCommands.runbles.containsKey(p)) {
			BukkitTask bt = CaseCommands.runbles.get(p);
			bt.cancel();
			CaseCommands.runbles.remove(p);
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		// Every join restarts the GETCASE cooldown, using the length set by the "cooldown" config
		// key.
		Cooldowns.tryCooldown(e.getPlayer(), "GETCASE", inst.getConfig().getInt("cooldown"));
	}


	private boolean setupPermissions() {
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		// A missing registration leaves perms null and the method returns false.
		perms = rsp != null ? rsp.getProvider() : null;
		if (perms != null) {
			return true;
		}
		else {
			return false;
		}
	}


	// Version-specific chat utility
	public Action getChat()
	{
        return chat;
    }

	// Setup Our Chat to Be Compatible with their Server Version
	private boolean setupChat() {
        String packageName = Bukkit.getServer().getClass().getPackage().getName();
        String version;
		try 
		{
			// String.split takes a regex, so dots are first turned into commas; for example,
			// "org.bukkit.craftbukkit.v1_12_R1" yields "v1_12_R1" at index 3.
			version = packageName.replace(".", ",").split(",")[3];
		} 
		catch(ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) 
		{
			// A package with fewer than four segments carries no version, so the server is
			// reported as unsupported.
			return false;
		}

		// Only "v1_12_R1" assigns chat, so any other version leaves it null and the method returns
		// false.
		switch (version) 
		{
			case "v1_12_R1":
				chat=new Action_1_12_R1();
			break;

        }

		// Fail if the server version is not supported
		if(chat != null) {
            return true;
        } 
		else 
		{
            return false;
        }
    }

	public static ActionHandler getActionHandler() {
		return actionHandler;
	}

}
