/*
 * Holds per-player settings backed by a YAML file named after the player in the plugin's data/
 * folder. The constructor creates the folders if needed, loads the file, writes defaults when it
 * has no "color" key, then copies the values into fields. Every persisted setter updates the field
 * and the in-memory config, then rewrites the file at once. Hearts live only in memory and are
 * rebuilt by DFT.getPlayerData from heartsTimestamp.
 */
package ru.dalvovio.dft;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.dalvovio.dft.utils.FileUtils;

public class PlayerData
{

  private String color = "";
  private boolean bell = false;
  private boolean itemTake = true;
  private boolean autoRepair = false;
  private boolean enderBlock = false;
  /**
   * Never read from or written to the file, so each new instance starts at 0.
   */
  private int hearts = 0;
  /**
   * -1 is the value written for new files, and DFT.getPlayerData treats it as an expired grant.
   */
  private long heartsTimestamp = -1;

  // config
  private File file;
  private FileConfiguration config;

  public PlayerData(String name)
  {
    // Requires DFT's singleton to be set already (done in onLoad), otherwise these calls throw
    // NullPointerException.
    if (!FileUtils.checkFile(DFT.getInstance().getDataFolder())) {
      DFT.getInstance().getDataFolder().mkdirs();
    }
    File dir = FileUtils.getFile(DFT.getInstance().getDataFolder(), "data", false);
    if (!FileUtils.checkFile(dir)) {
      dir.mkdirs();
    }
    file = FileUtils.getFile(dir, name + ".yml", true);
    config = YamlConfiguration.loadConfiguration(file);
    // The default block writes no "enderblock" key, so getBoolean falls back to false for it
    // below.
    if (!config.contains("color"))
    {
      config.set("color", "");
      config.set("bell", false);
      config.set("itemtake", true);
      config.set("autorepair", false);
      config.set("heartsTimestamp", -1);
      saveFile();
    }

    color = config.getString("color");
    bell = config.getBoolean("bell");
    autoRepair = config.getBoolean("autorepair");
    itemTake = config.getBoolean("itemtake");
    enderBlock = config.getBoolean("enderblock");
    heartsTimestamp = config.getLong("heartsTimestamp");

  }

  public String getColor()
  {
    return color;
  }

  public boolean hasColor()
  {
    return !color.isEmpty();
  }

  public void setColor(String color)
  {
    this.color = color;
    config.set("color", color);
    saveFile();
  }

  public boolean hasBell()
  {
    return bell;
  }

  public void setBell(boolean bell)
  {
    this.bell = bell;
    config.set("bell", bell);
    saveFile();
  }

  public void setEnderblock(boolean enderBlock)
  {
    this.enderBlock = enderBlock;
    config.set("enderblock", enderBlock);
    saveFile();
  }

  public boolean hasEnderblock()
  {
    return enderBlock;
  }

  public boolean hasAutoRepair()
  {
    return autoRepair;
  }

  public void setAutoRepair(boolean autoRepair)
  {
    this.autoRepair = autoRepair;
    config.set("autorepair", autoRepair);
    saveFile();
  }

  public boolean hasItemTake()
  {
    return itemTake;
  }

  public void setItemTake(boolean itemTake)
  {
    this.itemTake = itemTake;
    config.set("itemtake", itemTake);
    saveFile();
  }

  public int getHearts()
  {
    return hearts;
  }

  public void setHearts(int hearts)
  {
    this.hearts = hearts;
  }

  public long getHeartsTimestamp()
  {
    return heartsTimestamp;
  }

  public void setHeartsTimestamp(long heartsTimestamp)
  {
    this.heartsTimestamp = heartsTimestamp;
    config.set("heartsTimestamp", heartsTimestamp);
    saveFile();
  }

  /**
   * Writes the whole config to disk, and each persisted setter calls it, so every toggle costs one
   * full file write.
   */
  public void saveFile()
  {
    FileUtils.saveCustomConfig(config, file);
  }
}
