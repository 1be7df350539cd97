/*
 * Main plugin class. On load it writes config defaults to disk. On enable it requires the Vault
 * economy, chat and permission hooks before registering the BungeeCord outgoing channel and the
 * command executor. It supplies the chat prefix and the timestamped, append-only log file used by
 * the command.
 */
package me.selvebex.cubedonate;

import com.google.common.base.Charsets;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CubeDonatePlugin extends JavaPlugin {
	
	/**
	 * The month field is not zero-padded, so months below ten appear as a single digit.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("[dd/M/yyyy-HH:mm:ss] ");
	Path logPath = new File(getDataFolder(), "cubedonate.log").toPath();
	
	
	public String getPrefix() {
		return ChatColor.translateAlternateColorCodes('&', "&b[&aCubeDonate&b] &f");
	}
	
	public void writeLog(String text) {
		try {
			// The file is created first because Files.write with APPEND alone fails if the file is
			// missing. Any failure is only logged as a warning and never reaches the caller.
			if(!logPath.toFile().exists())
				logPath.toFile().createNewFile();
			Files.write(logPath, (formatter.format(new Date()) + text + "\n").getBytes(Charsets.UTF_8), StandardOpenOption.APPEND);
		} catch (Throwable e) {
			getLogger().warning("Cannot append to log file " + e.getMessage() + " caused by:" + e.getClass().getName());
		}
	}
	
	@Override
	public void onLoad() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	@Override
	public void onEnable() {
		// These checks short-circuit, so a later hook is not attempted once an earlier one fails.
		if (VaultAPI.setupEconomy() && VaultAPI.setupChat() && VaultAPI.setupPermission()) {
			getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
			getServer().getPluginCommand("cubedonate")
					.setExecutor(new CubeDonateCommand(this));
		} else {
			getLogger()
					.severe(String.format("[%s] - Disabled due to no Vault dependency found!",
							getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
		}
		// This runs whether or not the plugin was just disabled.
		JavaPlugin pluginProvider = JavaPlugin.getProvidingPlugin(getClass());
        CommandSender console = Bukkit.getConsoleSender();
        console.sendMessage("§r[" + pluginProvider.getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        console.sendMessage("§r[" + pluginProvider.getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
}
