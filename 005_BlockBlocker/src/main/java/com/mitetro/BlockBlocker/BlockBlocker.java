/*
 * Blocks players from right-clicking with items whose numeric type IDs appear in text-file lists
 * under the plugin's data folder. On enable, the listener is registered, the folder is created and
 * readConfigFiles loads every .txt file into the static blockList map, keyed by lowercase file
 * name or by "world.file". On each right click the listener picks a list through findList, first
 * the player's own name file and then op.txt or player.txt, and cancels the event if isAllowed
 * finds the held item's ID in it. onDisable clears blockList and sets it to null, so lookups rely
 * on onEnable having run first.
 */
package com.mitetro.BlockBlocker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginBase;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockBlocker extends JavaPlugin
{
	private final PlayerPlaceListener PlayerPlaceReg = new PlayerPlaceListener();
	/**
	 * Maps lowercase file keys to the item IDs read from those files; static, so every instance
	 * shares it.
	 */
	private static HashMap<String, Integer[]> blockList = new HashMap<String, Integer[]>();
	/**
	 * onEnable replaces this with the data folder path plus a separator, and readConfigFiles
	 * builds every file path from it.
	 */
	private static String DIR = "plugins/BlockBlocker/";
	/**
	 * Joins a world folder name and a file name into a key, e.g. "world_nether" and "op.txt" give
	 * "world_nether.op.txt".
	 */
	private static char sep = '.';

	public void onDisable()
	{
		blockList.clear();
		blockList = null;
		System.out.println(this + " disable");
	}

	// Enable plugin
	public void onEnable()
	{
		File data = getDataFolder();
		// Must be set before readConfigFiles runs, because that method reads DIR.
		DIR = data.getPath()+File.separator;
				
		System.out.println(this + " enable");
		getServer().getPluginManager().registerEvents(PlayerPlaceReg, this);
		File file = new File(DIR); // new folder
		file.mkdirs();
		// Recreated here because onDisable sets the map to null.
		blockList = new HashMap<String, Integer[]>();
		readConfigFiles();
				
		{
			final String name = ((PluginBase)JavaPlugin.getProvidingPlugin(getClass())).getName();
			((CommandSender)Bukkit.getConsoleSender()).sendMessage("§r" + "[" + name +"] " +  "§rResource leaked on " + "§fHightLeak Forum "+"§r" + "| Thanks for using us!");  
		}
		{
			final String name = ((PluginBase)JavaPlugin.getProvidingPlugin(getClass())).getName();
			((CommandSender)Bukkit.getConsoleSender()).sendMessage("§r" + "[" + name +"] " +  "§rResource leaked on " + "§fHightLeak Forum "+"§r" + "| Thanks for using us!");  
		}		
	
	}

	public void readConfigFiles()
	{
		File op = new File(DIR + "op.txt");
		File normal = new File(DIR + "player.txt");
		File dir = new File(DIR);
		// A missing op.txt or player.txt is created empty, and an empty file loads as an empty
		// list that allows every item.
		if (!op.exists())
			try
			{
				op.createNewFile();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		if (!normal.exists())
			try
			{
				normal.createNewFile();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		// Clearing first means a reload drops the keys of files that were deleted.
		blockList.clear();
		// Top-level files are keyed by file name, files in world folders by "world.file"
		for (File file : dir.listFiles())
		{
			if (file.isFile() && file.getName().endsWith(".txt") && file.isFile() && file.getName().endsWith(".txt"))
			{
				blockList.put(file.getName().toLowerCase(), FileToArray(file));
			}
			// Only one level of subfolders is read; deeper folders are ignored.
			if (file.isDirectory())
				for (File subFile : file.listFiles())
				{
					if (subFile.isFile() && subFile.getName().endsWith(".txt"))
					{
						String key = file.getName() + sep + subFile.getName();
						blockList.put(key.toLowerCase(), FileToArray(subFile));
					}
				}
		}
	}

	/**
	 * Collects every run of digits on every line, so "1, 46 tnt" yields 1 and 46 and the text is
	 * ignored. A run too long for an int throws inside the loop, which ends the read with only the
	 * numbers gathered before it.
	 */
	public Integer[] FileToArray(File file)
	{
		ArrayList<Integer> list = new ArrayList<Integer>();
		Scanner scan = null;
		try
		{
			scan = new Scanner(file);
			while (scan.hasNextLine())
			{
				// This pattern also matches empty strings, which is why the length check below is
				// needed.
				Pattern p = Pattern.compile("([0-9]*)");
				Matcher m = p.matcher(scan.nextLine());
				while (m.find())
				{
					String g = m.group();
					if (g.length() > 0)
						list.add(Integer.parseInt(g));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (scan != null)
				scan.close();
		}
		Integer[] iList = new Integer[list.size()];
		return list.toArray(iList);
	}

	/**
	 * Returns false on the first matching ID; an empty list allows every item.
	 */
	public boolean isAllowed(Integer[] list, ItemStack item)
	{
		for (int blocked : list)
		{
			if (item.getTypeId() == blocked)
				return false;
		}
		return true;
	}
	
	// Prefers the world-specific list over the global one
	public Integer[] findList(Player player, String fileName)
	{
		fileName = fileName.toLowerCase();
		String wName = player.getWorld().getName();
		String key = wName + sep + fileName;
		key = key.toLowerCase();
		if (blockList.containsKey(key))
			return blockList.get(key);
		if (blockList.containsKey(fileName))
			return blockList.get(fileName);
		return null;
	}	

	public class PlayerPlaceListener implements Listener
	{
		@EventHandler(priority = EventPriority.NORMAL)
		public void onPlayerInteract(PlayerInteractEvent event)
		{
			Action action = event.getAction();
			// Only right clicks are filtered, so left clicks always pass.
			if ((action == Action.RIGHT_CLICK_AIR) || (action == Action.RIGHT_CLICK_BLOCK))
			{
				Integer[] blockFilter = null;
				Player player = event.getPlayer();
				ItemStack item = player.getItemInHand();
				
				// A per-player file replaces the op or player list entirely instead of adding to
				// it.
				blockFilter = findList(player, player.getName() + ".txt");
				if (blockFilter == null)
				{
					if (player.isOp())
						blockFilter = findList(player, "op.txt");
					else
						blockFilter = findList(player, "player.txt");
				}
				
				if ((blockFilter != null) && (!isAllowed(blockFilter, item)))
				{
					event.setCancelled(true);
					// Clicks in the air are cancelled without a message; only clicks on a block
					// send the chat text.
					if (action == Action.RIGHT_CLICK_BLOCK)					
						player.sendMessage(ChatColor.RED + "§b☹ §fДанный предмет на сервере §aзапрещён.");
				}
			}
		}
				
	}
}
