/*
 * Plugin entry point that wires up messages, configuration, event listeners and six command
 * executors, and keeps the punishment state in public in-memory maps keyed by lowercased player
 * name. Command executors and the scheduled expiry tasks read and change these maps through the
 * plugin reference. onEnable must run before startPlugin, because startPlugin uses the scheduler,
 * plugin manager and command name that onEnable sets. Static helpers turn an interval string into
 * seconds and format milliseconds as minutes and seconds.
 */
package me.norrarel.destroylimited;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.norrarel.destroylimited.commands.CommandBan;
import me.norrarel.destroylimited.commands.CommandMute;
import me.norrarel.destroylimited.commands.CommandTempban;
import me.norrarel.destroylimited.commands.CommandUnban;
import me.norrarel.destroylimited.commands.CommandUnmute;
import me.norrarel.destroylimited.commands.Commands;
import me.norrarel.destroylimited.config.Config;
import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroylimited.libs.Utils;
import me.norrarel.destroylimited.listeners.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class DestroyLimited extends JavaPlugin
{

	/**
	 * Set by the constructor so getDestroyLimitedPlugin can return the instance the server
	 * created; it is null until then.
	 */
	private static DestroyLimited plugin;
	public Config config;
	public Messages messages;
	public String command_name;
	public PluginManager pm;
	public BukkitScheduler scheduler;
	
	/**
	 * Active bans keyed by lowercased victim name; CommandBan puts entries here and BanTask
	 * removes them.
	 */
	public HashMap<String, Ban> bans = new HashMap<String, Ban>();
	public HashMap<String, TempBan> tempbans = new HashMap<String, TempBan>();
	/**
	 * Per-moderator ban counter keyed by lowercased admin name; CommandBan refuses further bans
	 * once it reaches config.banCount.
	 */
	public HashMap<String, Integer> ban_count = new HashMap<String, Integer>();
	public HashMap<String, Integer> tempban_count = new HashMap<String, Integer>();
	public HashMap<String, Mute> mutes = new HashMap<String, Mute>();
	public HashMap<String, Integer> mute_count = new HashMap<String, Integer>();
	
	public DestroyLimited()
	{
		plugin = this;
	}
	
	public void onEnable()
	{
		long timer = System.currentTimeMillis();
		// Takes the first command declared in the plugin description; Commands handles it and
		// onDisable removes it. With no declared command, the index access throws.
		command_name = getDescription().getCommands().keySet().toArray()[0].toString();
		scheduler = Bukkit.getScheduler();
		pm = Bukkit.getPluginManager();
		Logger log = getLogger();
		// On failure the plugin disables itself. messages may still be null if the data folder
		// could not be created, so only fixed log text is used here.
		if(!startPlugin())
		{
			log.severe("Ошибка при запуске. Плагин будет остановлен.");
			pm.disablePlugin(this);
		}
		else log.info(messages.getMessage("messages.plugin_enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis() - timer)));
		String providerName = JavaPlugin.getProvidingPlugin(getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r["
				+ providerName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		String providerName2  = JavaPlugin.getProvidingPlugin(getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r["
				+ providerName2 + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
	
	public void onDisable()
	{
		// Cancels pending expiry tasks and listeners before dropping the main command from the
		// server's command map.
		scheduler.cancelTasks(this);
		HandlerList.unregisterAll(this);
		unRegisterBukkitCommand();
		getLogger().info("Плагин остановлен.");
	}
	
	private boolean startPlugin()
	{
		if(Utils.createDataFolder(this))
		{
			Logger log = getLogger();
			messages = new Messages(this);
			try
			{
				// Config reports bad numbers as NumberFormatException; its message goes into the
				// config_error text, and startup stops before any listener or executor is
				// registered.
				config = new Config(this);
			}
			catch(NumberFormatException ex)
			{
				log.severe(messages.getMessage("messages.config_error").replace("{ERROR}", ex.getMessage()));
				return false;
			}
			pm.registerEvents(new Listeners(this), this);
			getCommand(command_name).setExecutor(new Commands(this));
			getCommand("xban").setExecutor(new CommandBan(this));
			getCommand("xtempban").setExecutor(new CommandTempban(this));
			getCommand("xmute").setExecutor(new CommandMute(this));
			getCommand("xunban").setExecutor(new CommandUnban(this));
			getCommand("xunmute").setExecutor(new CommandUnmute(this));
			return true;
		}
		return false;
	}
	
	/**
	 * Cancels tasks and unregisters listeners before rerunning startPlugin, so listeners are not
	 * registered twice; executors are simply replaced. The maps are not cleared, so bans and
	 * counts survive a reload, but pending expiry tasks are cancelled and their entries are no
	 * longer removed on schedule.
	 */
	public boolean reloadPlugin()
	{
		scheduler.cancelTasks(this);
		HandlerList.unregisterAll(this);
		return startPlugin();
	}
	
	public static DestroyLimited getDestroyLimitedPlugin()
	{
		return plugin;
	}
	
	/**
	 * Reads a private field and then restores its access flag. A field declared on a superclass
	 * of the object's class is found too.
	 */
	@SuppressWarnings("unused")
	private Object getPrivateField(Object object, String field) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException
	{
		Class<?> clazz = object.getClass();
		Field object_field = null;
		// Walks up the class chain until a class declares the field; when the superclass of Object
		// (null) is reached, the last NoSuchFieldException is rethrown.
		while(object_field == null)
		{
			try
			{
				object_field = clazz.getDeclaredField(field);
			}
			catch(NoSuchFieldException ex)
			{
				clazz = clazz.getSuperclass();
				if(clazz == null) throw ex;
			}
		}
		object_field.setAccessible(true);
		Object result = object_field.get(object);
		object_field.setAccessible(false);
		return result;
	}
	
	// Removes the main command and its aliases from the server's command map via reflection
	@SuppressWarnings("unchecked") 
	private void unRegisterBukkitCommand()
	{
		try
		{
			// Reads the plugin manager's commandMap field, then that object's knownCommands map.
			// Reflection failures are swallowed so that disabling carries on.
			HashMap<String, Command> known_commands = (HashMap<String, Command>)getPrivateField(getPrivateField(pm, "commandMap"), "knownCommands");
			// Aliases are removed first, then the main name itself.
			for(String alias : getCommand(command_name).getAliases()) known_commands.remove(alias);
			known_commands.remove(command_name);
		}
		catch(SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {}
	}
	
	public static String getNormalTime(long time)
	{
		// Takes milliseconds and also converts '&' colour codes. Example: 125000 is 125 seconds,
		// which is over 59, so it gives minutes 2 and seconds 5. 59999 stays in the seconds-only
		// branch and shows 59.
		if(time / 1000L > 59L) return ChatColor.translateAlternateColorCodes('&', (time / 60000L) + " мин " + (time / 1000L % 60L) + " сек");
		else return ChatColor.translateAlternateColorCodes('&', (time / 1000L) + " сек");
	}	
	
	/**
	 * Captures a number and a unit. Full words are tried before their single letters. Month and
	 * year have no one-letter form, because m means minute.
	 */
	protected static final Pattern INTERVAL_PATTERN = Pattern.compile("((?:\\d+)|(?:\\d+\\.\\d+))\\s*(second|minute|hour|day|week|month|year"
			+ "|s|m|h|d|w)", Pattern.CASE_INSENSITIVE);
	
	public static int parseInterval(String arg)
	{
		// A bare digit string is already a number of seconds. Otherwise every number-unit pair
		// found is summed: "1h30m" gives 3600 + 1800 = 5400, and "1.5h" rounds 5400.0 to 5400.
		// Text with no match yields 0.
		if(arg.matches("^\\d+$")) return Integer.parseInt(arg);
		Matcher match = INTERVAL_PATTERN.matcher(arg);
		int interval = 0;
		while(match.find()) interval += Math.round(Float.parseFloat(match.group(1)) * getSecondsIn(match.group(2)));
		return interval;
	}
	
	public static int getSecondsIn(String type)
	{
		type = type.toLowerCase();
		// Unknown units give 0. Month counts as 30 days and year as 360 days.
		if(("second".equals(type)) || ("s".equals(type))) return 1;
		if(("minute".equals(type)) || ("m".equals(type))) return 60;
		if(("hour".equals(type)) || ("h".equals(type))) return 3600;
		if(("day".equals(type)) || ("d".equals(type))) return 86400;
		if(("week".equals(type)) || ("w".equals(type))) return 604800;
		if("month".equals(type)) return 2592000;
		if("year".equals(type)) return 31104000;
		return 0;
	}
	
}
