/*
 * Bukkit plugin entry point that holds a single RangManager and Database, each built lazily by its
 * getter on first use. On enable it first writes the default config, because both constructors
 * read keys from it. It then registers the LRank kill listener, and registers PlaceHolderRank only
 * when PlaceholderAPI is loaded.
 */
package ru.cynono.rang;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.rang.listener.LRank;
import ru.cynono.rang.managers.RangManager;
import ru.cynono.rang.mysql.Database;

public class HoweRang
  extends JavaPlugin
{
  private RangManager rangManager;
  
  public RangManager getRangManager()
  {
    // Assigns inside the conditional, so later calls return the same instance and its rank list
    // from the first call.
    return this.rangManager == null ? (this.rangManager = new RangManager(this)) : this.rangManager;
  }
  
  private Database database;
  
  public Database getDatabase()
  {
    return this.database == null ? (this.database = new Database(this)) : this.database;
  }
  
  public void onEnable()
  {
    saveDefaultConfig();
    getServer().getPluginManager().registerEvents(new LRank(this), this);
    if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
      new PlaceHolderRank(this).register();
    }
    Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
  }
}
