/*
 * Plugin entry point. It stores itself as a static singleton in onLoad, then in onEnable requires
 * WorldGuard, seeds config.yml with defaults, preloads a PlayerData for every .yml file under
 * data, and registers the listener and command executors. Two maps live for the plugin's lifetime:
 * player data, keyed by the exact name passed to getPlayerData, and arrest records, which other
 * code fills through getArestedPlayers. Arrest lookups match names without regard to case, either
 * by map key or by the record's admin field. Without WorldGuard the plugin disables itself and
 * registers no listener or commands.
 */
package ru.dalvovio.dft;

import com.google.common.collect.Maps;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.dalvovio.dft.commands.AutorepairCommand;
import ru.dalvovio.dft.commands.BellCommand;
import ru.dalvovio.dft.commands.ColorCommand;
import ru.dalvovio.dft.commands.EnderblockCommand;
import ru.dalvovio.dft.commands.FreezeCommand;
import ru.dalvovio.dft.commands.HeartCommand;
import ru.dalvovio.dft.commands.ItemtakeCommand;
import ru.dalvovio.dft.commands.PotionsGiveCommand;
import ru.dalvovio.dft.commands.RgnearCommand;
import ru.dalvovio.dft.commands.SuperBroadcastCommand;
import ru.dalvovio.dft.commands.UnfreezeCommand;
import ru.dalvovio.dft.utils.FileUtils;

public class DFT extends JavaPlugin
{

  /**
   * Assigned in onLoad, so getInstance returns null until the server has loaded the plugin.
   */
  private static DFT instance;
  /**
   * Stays null when WorldGuard is not installed, and in that case onEnable disables the plugin.
   */
  public static WorldGuardPlugin wg;
  /**
   * Lookups here are case-sensitive, so "Steve" and "steve" get separate cache entries.
   */
  private Map<String, PlayerData> data = Maps.newHashMap();
  /**
   * Nothing in this class adds or removes entries; its lookup helpers below compare names
   * case-insensitively.
   */
  private Map<String, ArestPlayer> arested = Maps.newHashMap();

  public static DFT getInstance()
  {
    return instance;
  }

  @Override
  public void onLoad() {
    instance = this;
  }

  @Override
  public void onDisable()
  {
    // Cancels every scheduled task owned by this plugin, so repeating tasks stop running once it
    // is disabled.
    Bukkit.getScheduler().cancelTasks(instance);
  }

  @Override
  public void onEnable()
  {
    // getPlugin returns null when no plugin with that name is loaded, which sends control to the
    // else branch.
    wg = (WorldGuardPlugin) this.getServer().getPluginManager().getPlugin("WorldGuard");
    if (wg != null)
    {
      File file = FileUtils.getFile(getDataFolder(), "config.yml", true);
      FileConfiguration config = YamlConfiguration.loadConfiguration(file);
      // Defaults are written only when the COLOR section is absent. An existing file that lacks
      // other sections gets none of them filled in, and removing COLOR resets every key below to
      // its default.
      if (!config.contains("COLOR"))
      {
        // Pattern for an accepted colour code: one leading & code from the first class, then up to
        // two optional &n/&o/&l codes. For example "&a&l" matches with "&a" as the first group,
        // "&l" as the second and the third empty.
        config.set("COLOR.MATH", "^(&[1-9,d,b,e,a,n,o,l])((&[n,o,l])?)((&[n,o,l])?)$");
        config.set("COLOR.COLORS", "[&1-9,&d,&b,&e,&a,&n,&o]");
        config.set("COLOR.MESSAGE", "&8&l[&c&l!&8&l] &7Цвет текстовых сообщений для чата установлен!");
        config.set("COLOR.MESSAGE_RESET", "&8&l[&c&l!&8&l] &7Цвет текстовых сообщений для чата сброшен!");

        config.set("BELL.SOUND", "ENTITY_BAT_DEATH:1:1");
        config.set("BELL.MESSAGE_ON", "&8&l[&c&l!&8&l] &7Звонок чата включен!");
        config.set("BELL.MESSAGE_OFF", "&8&l[&c&l!&8&l] &7Звонок в чате отключен!");
        
        config.set("ITEM_TAKE.MESSAGE_ON", "&8&l[&c&l!&8&l] &7Подбор дропа включен!");
        config.set("ITEM_TAKE.MESSAGE_OFF", "&8&l[&c&l!&8&l] &7Подбор дропа отключен!");
        
        config.set("AUTO_REPAIR.MESSAGE_ON", "&8&l[&c&l!&8&l] &7Автоматический ремонт вещей включен!");
        config.set("AUTO_REPAIR.MESSAGE_OFF", "&8&l[&c&l!&8&l] &7Автоматический ремонт вещей отключен!");
        
        // getPlayerData doubles AMOUNT into health points (2 gives 4) and multiplies GIVE_TIME by
        // 1000, so 7200 becomes 7,200,000 ms, which is two hours.
        config.set("HEARTS.AMOUNT", 2);
        config.set("HEARTS.GIVE_TIME", 7200);
        config.set("HEARTS.COOLDOWN", 86400);
        config.set("HEARTS.MESSAGE", "&8&l[&c&l!&8&l] &4+2❤ &7к здоровью на 2 часа!");
        
        config.set("SUPER_BROADCAST.FORMAT", "&4&l[{player}] &6{message}");

        config.set("ENDERBLOCK.MESSAGE_ON", "&8&l[&c&l!&8&l] &7Блокировка эндер-перлов у противника включена!");
        config.set("ENDERBLOCK.MESSAGE_OFF", "&8&l[&c&l!&8&l] &7Блокировка эндер-перлов у противника отключена!");
        config.set("ENDERBLOCK.MESSAGE_BLOCK", "&8&l[&c&l!&8&l] &7Вас ударил игрок с блокировкой эндер-перлов, вы не можете временно использовать их еще &f{time}");
        config.set("ENDERBLOCK.COOLDOWN", 10);
        
        config.set("RG_NEAR.MAX_RADIUS", 100);
        config.set("RG_NEAR.MAX_REGIONS_SHOW", 10);
        config.set("RG_NEAR.ASYNC_ENABLE", false);
        config.set("RG_NEAR.FORMAT_MESSAGE", Arrays.asList(
            "&6========&e[Регионы рядом]&6========",
            "{regions}",
            "&6==============================="
            ));
        config.set("RG_NEAR.FORMAT_REGION", "&e{count}&8) &a{region_name} &b({min_point}) &7—> &b({max_point}) &c| &8[&f{distance_format}&8]");
        
        config.set("FREEZE.REJOIN_FREEZE_COOLDOWN", 5);
        config.set("FREEZE.MAX_FREEZE_COOLDOWN", 1800);
        config.set("FREEZE.ALL_MESSAGE", "&e{admin} &bарестовал игрока&8&l: &e{arested}");
        config.set("FREEZE.TIMEOUT_MESSAGE", "&eВы были автоматически освобождены");
        config.set("FREEZE.ADMIN_LEAVE_MESSAGE", "&eВы были автоматически освобождены т.к &c{admin} &eвышел с сервера");
        config.set("FREEZE.ARESTED_BAR.UP", "&b&lВы арестованы админом&8&l: &e&l{admin}");
        config.set("FREEZE.ARESTED_BAR.DOWN", "&f&nСмотрите в чат для разбирательства&r");
        config.set("FREEZE.PLAYER_BAR.UP", "&6&lВы арестовали игрока &e&l{arested}");
        config.set("FREEZE.PLAYER_BAR.DOWN", "&f&nРешите вопрос скорее!&r");
        config.set("FREEZE.UNFREEZE_BAR.UP", "&e&lВас освободил &b{admin}!");
        config.set("FREEZE.UNFREEZE_BAR.DOWN", "&f&nБольше не нарушайте!");
        config.set("FREEZE.ALLOW_COMMANDS", Arrays.asList("/tell", "/heal", "/feed"));
        
        config.set("PERMISSION_MESSAGE", "&8&l[&c&l!&8&l] &cУ вас нет прав");
        
        FileUtils.saveCustomConfig(config, file);
      }

      // Created first because File.listFiles returns null for a path that is not a directory, and
      // the loop would then throw.
      File dataDir = new File(getDataFolder(), "data");
      if (!dataDir.exists())
      {
        dataDir.mkdirs();
      }

      for (File datafile : dataDir.listFiles())
      {
        // Only .yml files count, and replace strips every ".yml" occurrence from the name, so
        // "Steve.yml" becomes the key "Steve".
        if (datafile.getName().endsWith(".yml"))
        {
          // Called only for its side effect of creating and caching the entry, so every stored
          // player is in memory before the commands are registered.
          getPlayerData(datafile.getName().replace(".yml", ""));
        }
      }

      this.getServer().getPluginManager().registerEvents(new PlayerListener(), this);
      this.getCommand("color").setExecutor(new ColorCommand());
      this.getCommand("bell").setExecutor(new BellCommand());
      this.getCommand("itemtake").setExecutor(new ItemtakeCommand());
      this.getCommand("autorepair").setExecutor(new AutorepairCommand());
      this.getCommand("potions-give").setExecutor(new PotionsGiveCommand());
      this.getCommand("sb").setExecutor(new SuperBroadcastCommand());
      this.getCommand("enderblock").setExecutor(new EnderblockCommand());
      this.getCommand("rgnear").setExecutor(new RgnearCommand());
      this.getCommand("freeze").setExecutor(new FreezeCommand());
      this.getCommand("unfreeze").setExecutor(new UnfreezeCommand());
      this.getCommand("heart").setExecutor(new HeartCommand());
    }
    else
    {
      this.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "Please install WorldGuard, plugin was disabled!"));
      // Disabling does not return from onEnable; the lines after this branch still run.
      this.setEnabled(false);
    }

    Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
    Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
  }

  public Map<String, PlayerData> getPlayersData()
  {
    return data;
  }

  public Map<String, ArestPlayer> getArestedPlayers()
  {
    return arested;
  }

  /**
   * Delegates to the name-based lookup using the player's current name.
   */
  public ArestPlayer getArestPlayerByAdmin(Player admin)
  {
    return getArestPlayerByAdmin(admin.getName());
  }

  /**
   * Scans every record linearly and compares the admin field case-insensitively. Returns the first
   * match in HashMap iteration order, or null; if one admin owns several records, which one comes
   * back is not defined.
   */
  public ArestPlayer getArestPlayerByAdmin(String admin)
  {
    for (ArestPlayer arestplayer : arested.values())
    {
      if (arestplayer.getAdmin().equalsIgnoreCase(admin))
      {
        return arestplayer;
      }
    }
    return null;
  }
  
  /**
   * Finds the key matching the name case-insensitively, then fetches by that stored key, so a
   * record stored under "Steve" is found with "STEVE". Returns null when no key matches and throws
   * NullPointerException for a null name.
   */
  public ArestPlayer getArestPlayer(String name) {
    name = name.toLowerCase();
    String key = null;
    for (String k : arested.keySet())
    {
      if (!k.equalsIgnoreCase(name)) continue;
      key = k;
      break;
    }
    if (key == null) return null;
    return arested.get(key);
  }

  /**
   * Creates and caches PlayerData on first request. Hearts are not stored in the player file, so a
   * new instance restores the bonus from heartsTimestamp when the grant window is still open.
   */
  public PlayerData getPlayerData(String name)
  {
    if (!data.containsKey(name))
    {
      PlayerData playerdata = new PlayerData(name);
      // With the default -1 timestamp, -1 + 7,200,000 is far below the current time, so no bonus
      // is applied. With a grant at T and now at T plus one hour, T + 7,200,000 exceeds T +
      // 3,600,000, so hearts becomes 4. The 1000 * GIVE_TIME product is int arithmetic and
      // overflows above 2,147,483 seconds.
      if ((playerdata.getHeartsTimestamp() + 1000 * getConfig().getInt("HEARTS.GIVE_TIME")) > System.currentTimeMillis())
      {
        playerdata.setHearts(getConfig().getInt("HEARTS.AMOUNT") * 2);
      }
      data.put(name, playerdata);
    }
    return data.get(name);
  }
}
