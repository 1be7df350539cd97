package ru.teltelio.meedprefix;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginBase;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.teltelio.meedprefix.commands.CommandListener;
import ru.teltelio.meedprefix.listeners.EventListener;
import ru.teltelio.meedprefix.utils.Config;

/**
 * Plugin entry point that holds the Vault services and the gui.yml configuration in static fields,
 * so the command and GUI classes can reach them without a plugin reference.
 */
public class Main
  extends JavaPlugin
{
  /**
   * Assigned only when Vault's economy and permissions are found, so every static helper that goes
   * through inst fails if the plugin was disabled at startup.
   */
  public static Main inst;
  private static FileConfiguration gui;
  public static Economy economy = null;
  public static Permission perms = null;
  public static Chat chat = null;
  
  public void onEnable()
  {
    // Without economy or permissions the plugin disables itself (a purchase needs both); chat is
    // looked up afterwards and may be left null.
    if (!setupEconomy() || !setupPermissions())
    {
      getLogger().severe("INSTALL VAULT!!! PLUGIN WILL BE DISABLED!!!");
      getLogger().severe("INSTALL VAULT!!! PLUGIN WILL BE DISABLED!!!");
      getLogger().severe("INSTALL VAULT!!! PLUGIN WILL BE DISABLED!!!");
      getLogger().severe("INSTALL VAULT!!! PLUGIN WILL BE DISABLED!!!");
      getServer().getPluginManager().disablePlugin(this);
    }
    else
    {
      // Must run before any command or listener is registered, because they read configuration
      // through inst.
      inst = this;
      setupChat();
      // Writes the bundled config.yml only when none exists yet, so edits made by the server owner
      // are kept.
      saveDefaultConfig();
      // Loaded once here; later changes to the file on disk are not seen until the next enable.
      gui = Config.get("gui.yml");
      getCommand("meedprefix").setExecutor(new CommandListener());
      getCommand("meedtitle").setExecutor(new CommandListener());
      getServer().getPluginManager().registerEvents(new EventListener(), this);
    }
    // These console lines run whether or not Vault was found, so they are sent even after the
    // plugin has been disabled.
    Bukkit.getConsoleSender().sendMessage("\u00A7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00A7rResource leaked on \u00A7fHightLeak Forum \u00A7r| Thanks for using us!");
    Bukkit.getConsoleSender().sendMessage("\u00A7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00A7rResource leaked on \u00A7fHightLeak Forum \u00A7r| Thanks for using us!");
  }
  
  /**
   * Leaves chat null if no Chat provider is registered; the return
   * value is ignored by onEnable.
   */
  private boolean setupChat()
  {
    RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
    if (rsp != null) {
      chat = rsp.getProvider();
    }
    return chat != null;
  }
  
  public static FileConfiguration getGui()
  {
    return gui;
  }
  
  public static FileConfiguration getCfg()
  {
    return inst.getConfig();
  }
  
  /**
   * Turns & colour codes into section signs. A missing key gives null from getString and throws
   * here.
   */
  public static String getMessage(String message)
  {
    return inst.getConfig().getString(message).replace("&", "§");
  }
  
  /**
   * Same as getMessage but reads gui.yml, so it also throws on a missing key.
   */
  public static String getMessageGui(String message)
  {
    return getGui().getString(message).replace("&", "§");
  }
  
  /**
   * Checks the registration for null, so a missing Vault gives a logged disable and not a crash.
   */
  private boolean setupEconomy()
  {
    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
    if (economyProvider != null) {
      economy = economyProvider.getProvider();
    }
    return economy != null;
  }
  
  /**
   * Like setupChat, this leaves perms null when no Permission provider is registered.
   */
  private boolean setupPermissions()
  {
    RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
    if (rsp != null) {
      perms = rsp.getProvider();
    }
    return perms != null;
  }
}
