/*
 * Loads, holds and saves each player's holograms through the HolographicDisplays API. The
 * constructor reads the limits from Hologramm.yml, writing defaults if they are missing, and opens
 * Cash.yml. It then rebuilds saved holograms from the holograms folder, which holds one YAML file
 * per player named after that player. Users are kept in memory by name and created on first
 * lookup. saveUserHologramToConfig writes one user back to disk. Hologram creation timestamps are
 * collected in a list, and addCash also writes that list to Cash.yml.
 */
package ru.dalvovio.df.manager;

import com.gmail.filoghost.holograms.api.Hologram;
import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;
import com.google.common.collect.Maps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.utils.FileUtils;
import ru.dalvovio.df.utils.LocationUtils;
import ru.dalvovio.df.utils.StringUtils;

public class HologramManager {
  /**
   * The map is keyed by the exact name. getUser matches case exactly, while hasUser ignores case.
   */
  private Map<String, UserHologram> users = Maps.newHashMap();
  private List<Long> cashList = new ArrayList<Long>();
  
  private File workDir, cashFile;
  private FileConfiguration cashConfig;
  private DestroyFunction plugin;
  /**
   * These defaults are replaced in the constructor by the values in Hologramm.yml.
   */
  private long cooldown = 4L;
  private int maxHolograms = 2;
  private int maxLines = 8;
  private int maxLineSize = 60;
  
  private boolean onlyRegion = true;
  /**
   * This flag is not read from any file. It starts true on each construction and changes only
   * through enableHolograms and disableHolograms.
   */
  private boolean enabledHolograms = true;

  public HologramManager(DestroyFunction plugin) {
    this.plugin = plugin;
    this.workDir = FileUtils.getFile(new File(this.plugin.getDataFolder() + File.separator + "holograms"), null, true);
    File file = FileUtils.getFile(plugin.getDataFolder(), "Hologramm.yml", true);
    this.cashFile = FileUtils.getFile(plugin.getDataFolder(), "Cash.yml", true);
    this.cashConfig = YamlConfiguration.loadConfiguration(this.cashFile);
    FileConfiguration config = YamlConfiguration.loadConfiguration(file);
    
    // Only MAX_HOLOGRAMS is checked. If it is present, no other key is filled in, and any missing
    // key falls back to what getInt or getBoolean return by default.
    if (!config.contains("HOLOGRAM.MAX_HOLOGRAMS")) {
      config.set("HOLOGRAM.MAX_HOLOGRAMS", Integer.valueOf(2));
      config.set("HOLOGRAM.MAX_LINES", Integer.valueOf(8));
      config.set("HOLOGRAM.MAX_LINE_SIZE", Integer.valueOf(60));
      config.set("HOLOGRAM.ONLY_REGION", Boolean.valueOf(true));
      config.set("HOLOGRAM.COOLDOWN", Integer.valueOf(4));
      FileUtils.saveCustomConfig(config, file);
    }
    
    this.maxHolograms = config.getInt("HOLOGRAM.MAX_HOLOGRAMS");
    this.cooldown = config.getInt("HOLOGRAM.COOLDOWN");
    this.maxLines = config.getInt("HOLOGRAM.MAX_LINES");
    this.maxLineSize = config.getInt("HOLOGRAM.MAX_LINE_SIZE");
    this.onlyRegion = config.getBoolean("HOLOGRAM.ONLY_REGION");
    
    loadUsers();
  }

  /**
   * Removes each hologram from display, but does not clear the users map or any user's entries.
   */
  public void deleteAllHolograms()
  {
    for (UserHologram user : this.users.values()) {
      if (user.hasHolograms())
        for (Hologram holo : user.getHolograms().values())
          holo.delete();
    }
  }
  
  public void loadUsers()
  {
	  if(getWorkDir().listFiles().length == 0) return;
	  FileConfiguration config = null;
	  UserHologram user = null; Location holoLocation = null; Hologram hologram = null;
	  // This one list is reused for every section and is cleared before each use.
	  List<String> lines = new ArrayList<String>();
	  
	  String playerName = "";
    
	    for (File file : getWorkDir().listFiles()) {
	    	if(file.getName().endsWith(".yml")){
	    		config = YamlConfiguration.loadConfiguration(file);
	    		 
	    		// Empty or unversioned files are discarded
	    		if((file.length() == 0L) || !config.contains("version")){
	    			file.delete();
	                file.deleteOnExit();
	              continue;
	            }
	         
	    		// The player name is the file name without ".yml", so "Steve.yml" loads into user
	    		// "Steve".
	    		playerName = file.getName().replace(".yml", "");
	    		user = getUser(playerName);
	            
	    		// Each key under HOLOGRAMS is one hologram id, with a location string and a list
	    		// of lines.
	    		for (String section : config.getConfigurationSection("HOLOGRAMS").getKeys(false)) {
	    			holoLocation = LocationUtils.toLocation(config.getString(new StringBuilder("HOLOGRAMS.").append(section).append(".location").toString()));
	    			  
	    			 lines.clear();
	    			 lines.addAll(config.getStringList(new StringBuilder("HOLOGRAMS.").append(section).append(".lines").toString()));
	    			 
	    			 // The displayed hologram gets colour-converted lines, while addLines below
	    			 // stores the raw text that is later saved.
	    			 hologram = HolographicDisplaysAPI.createHologram(this.plugin, holoLocation, StringUtils.listToArray(StringUtils.replaceColor(lines)));
	    			 
	    			 // Timestamps added here go only to the list in memory, because Cash.yml is
	    			 // written only by addCash.
	    			 cashList.add(hologram.getCreationTimestamp());
	    			 
	    			 user.addHologram(section, hologram);
	    			 user.addLines(section, false, StringUtils.listToArray(lines));
	            }
	          }
	        
	    }
	}

  public UserHologram getUser(Player player){
    return getUser(player.getName());
  }
  
  public void addCash(Hologram hologram){
	  addCash(hologram.getCreationTimestamp());
  }
  
  /**
   * Each call writes the whole list under the "cash" key and saves the file.
   */
  public void addCash(long timeStamp){
	  this.cashList.add(timeStamp);
	  
	  this.cashConfig.set("cash", this.cashList);
	  FileUtils.saveCustomConfig(this.cashConfig, this.cashFile);
  }

  public void saveUserHologramToConfig(Player player){
    saveUserHologramToConfig(player.getName());
  }
  
  public void saveUserHologramToConfig(String playerName){
	  
    UserHologram user = getUser(playerName);
       
      // An existing file is deleted and fetched again, so holograms the user no longer has do not
      // carry over from an older save.
      File userFile = FileUtils.getFile(getWorkDir(), playerName + ".yml", false);
      
      if(userFile.exists()){
      	userFile.delete();
      	userFile = FileUtils.getFile(getWorkDir(), playerName + ".yml", true);
      }
      
      FileConfiguration cfg = YamlConfiguration.loadConfiguration(userFile);
      		 
      // loadUsers deletes any file without this key, so it must be written before saving.
      if(!cfg.contains("version"))
      	cfg.set("version", "test_buid_0.1a");
         
     for(Map.Entry<String, Hologram> holo : user.getHolograms().entrySet()){
         // The location is stored as a string, which loadUsers reads back through
         // LocationUtils.toLocation.
         cfg.set(new StringBuilder("HOLOGRAMS.").append(holo.getKey()).append(".location").toString(), LocationUtils.locationToString(holo.getValue().getLocation(), false));
         cfg.set(new StringBuilder("HOLOGRAMS.").append(holo.getKey()).append(".lines").toString(), user.getLines(holo.getKey()));
     }
     
     // A user without holograms keeps no file
     if(!cfg.contains("HOLOGRAMS")){
    	 userFile.delete();
    	 return;
     }
     FileUtils.saveCustomConfig(cfg, userFile);
  }

  /**
   * Looking up a new name adds an empty user that stays in the map, even if it never gets a
   * hologram.
   */
  public UserHologram getUser(String playerName) {
    if (this.users.containsKey(playerName)) {
      return this.users.get(playerName);
    }
    UserHologram user = new UserHologram(playerName);
    this.users.put(playerName, user);
    return user;
  }

  public boolean hasUser(Player player){
    return hasUser(player.getName());
  }

  /**
   * Scans every name ignoring case, so "steve" is found here when "Steve" exists, while
   * getUser("steve") would create a separate user.
   */
  public boolean hasUser(String playerName){
    for (String p : this.users.keySet()) {
      if (p.equalsIgnoreCase(playerName)) {
        return true;
      }
    }
    return false;
  }

  public int getMaxHolograms(){
    return this.maxHolograms;
  }

  public boolean isOnlyRegion(){
    return this.onlyRegion;
  }

  public File getWorkDir(){
    return this.workDir;
  }

  public Map<String, UserHologram> getUsers(){
    return this.users;
  }

  public long getCooldown(){
    return this.cooldown;
  }
  
  public int getMaxLines(){
	  return this.maxLines;
  }
  
  public int getMaxLineSize(){
	  return this.maxLineSize;
  }
  
  public boolean isEnabledHolograms(){
	  return this.enabledHolograms;
  }
  
  public void enableHolograms(){
	  this.enabledHolograms = true;
  }

  public void disableHolograms(){
	  this.enabledHolograms = false;
  }
  
}
