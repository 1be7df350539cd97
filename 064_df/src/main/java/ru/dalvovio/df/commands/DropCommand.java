/*
 * Implements a /drop command that removes dropped item entities within a configured radius of the
 * player. The constructor reads the radius, the cooldown and a region blacklist from
 * DropCommand.yml, writing defaults first when DROP.RADIUS is missing. onCommand then checks
 * permission, arguments, the per-player drop cooldown and the blacklist before scanning the
 * player's world. It starts the cooldown after the scan.
 */
package ru.dalvovio.df.commands;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

import ru.dalvovio.df.Cooldown;
import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.common.WGWECommon;
import ru.dalvovio.df.utils.FileUtils;
import ru.dalvovio.df.utils.Sender;

public class DropCommand implements CommandExecutor {
	private DestroyFunction plugin;
	private WGWECommon wgweCommon;
	/**
	 * Radius in blocks for the scan; the constructor replaces it with DROP.RADIUS.
	 */
	private int radius = 10;
	private long cooldown = 300;
	/**
	 * Region names where the command is refused, filled from DROP.BLACK_LIST_REGIONS.
	 */
	private List<String> regions = new ArrayList<String>();
	
	public DropCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.wgweCommon = plugin.getWgweCommon();
		
		File file = FileUtils.getFile(plugin.getDataFolder(), "DropCommand.yml", true);
		
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		
		if (!config.contains("DROP.RADIUS")) {
			config.set("DROP.RADIUS", 10);
			config.set("DROP.COOLDOWN", 300);
			config.set("DROP.BLACK_LIST_REGIONS", Arrays.asList("spawn","pvp"));
			FileUtils.saveCustomConfig(config, file);
		}
		
		radius = config.getInt("DROP.RADIUS");
		cooldown = config.getInt("DROP.COOLDOWN");
		regions.addAll(config.getStringList("DROP.BLACK_LIST_REGIONS"));
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		
		if (player == null) {
			return false;
		}
		
		// Returning true here stops Bukkit from also sending the plugin.yml usage text, which a
		// false return triggers.
		if (!player.hasPermission("drop.use")) {
			Sender.playerMessage(player, "&4У вас нет прав.");
			return true;
		}
		
		if (args.length > 0) {
			Sender.playerMessage(player, "&eИспользование: &c/drop");
			return false;
		}
		
		Cooldown cooldown = Cooldown.getUserCooldown(player);
		
		if (cooldown == null) {
			cooldown = new Cooldown(player.getName());
		}
		
		if (cooldown.hasCooldown("drop")) {
			Sender.playerMessage(player, cooldown.getErrorMessage("drop"));
			return false;
		}
		
		if (wgweCommon.hasRegion(player, regions)) {
			Sender.playerMessage(player, "&4В этом регионе нельзя использовать эту команду.");
			return false;
		}
		
		long delta;
		int count = 0;
		Entity entity = null;
		
		Iterator<Entity> entities = player.getWorld().getEntities().iterator();
		
		while (entities.hasNext()) {
			entity = entities.next();
			
			if (entity.getType() == EntityType.DROPPED_ITEM) {
				// Squared distances avoid a square root. With radius 10 the bound is 100, so an
				// item 9.9 blocks away (98.01, truncated to 98) is removed, and one at exactly 10
				// blocks (100) is kept.
				delta = (long)entity.getLocation().distanceSquared(player.getLocation());
				if (delta < (radius*radius)) {
					count++;
					entity.remove();
				}
			}
		}
		
		// The this. prefix is needed because the local Cooldown named cooldown shadows the long
		// field read from the config.
		cooldown.addCooldown(this.cooldown, "drop");
		
		Sender.playerMessage(player, "&eВы удалили &f"+count+" &eпредметов во круг себя.");
		return true;
	}

}
