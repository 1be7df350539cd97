/*
 * Grants a player extra absorption hearts on a cooldown and removes them when they expire. The
 * command records the amount and the time in the player's PlayerData. A timer that runs every 100
 * ticks, about every 5 seconds, clears the hearts once HEARTS.GIVE_TIME has passed.
 * setAbsorptionHearts writes the value to the server entity through reflection.
 */
package ru.dalvovio.dft.commands;

import java.lang.reflect.Method;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.PlayerData;
import ru.dalvovio.dft.utils.DateUtil;
import ru.dalvovio.dft.utils.NMSUtils;

public class HeartCommand implements CommandExecutor {
	
	public HeartCommand() {
        new BukkitRunnable() {
            @SuppressWarnings("deprecation")
			@Override
            public void run() {
            	for (Map.Entry<String, PlayerData> playerData : DFT.getInstance().getPlayersData().entrySet()) {
            		// GIVE_TIME is in seconds, multiplied as an int; the hearts stay until
            		// timestamp plus GIVE_TIME*1000 ms has passed, and the reset happens once
            		// while given hearts remain.
            		if (playerData.getValue().getHearts() > 0 && playerData.getValue().getHeartsTimestamp() + DFT.getInstance().getConfig().getInt("HEARTS.GIVE_TIME") * 1000 < System.currentTimeMillis()) {
            			Player hearts = Bukkit.getPlayerExact(playerData.getKey());
            			// Offline players are skipped and keep their stored count, so their hearts
            			// are cleared on a later pass after they return.
            			if (hearts == null) continue;
            			playerData.getValue().setHearts(0);
            			setAbsorptionHearts(hearts, 0);
            		}
        		}
            }
        }.runTaskTimer(DFT.getInstance(), 100L, 100L);
    }
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player player = (Player)sender;
		
		if (!player.hasPermission("heart.give")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		
		// The data is looked up before the argument check, so a PlayerData is fetched even when
		// only the usage text is shown.
		PlayerData data = DFT.getInstance().getPlayerData(player.getName());
		
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eВыдать доп. жизни: &c/heart give"));	
			return false;
		}
		
		if (args[0].equalsIgnoreCase("give")) {
			
			// For example, with COOLDOWN 300, a new grant is allowed once heartsTimestamp + 300000
			// ms is at or before the current time.
			if (data.getHeartsTimestamp() + DFT.getInstance().getConfig().getInt("HEARTS.COOLDOWN") * 1000 <= System.currentTimeMillis()) {
				// Absorption is counted in health points, with two points per heart, so
				// HEARTS.AMOUNT 3 sets 6.
				data.setHearts(DFT.getInstance().getConfig().getInt("HEARTS.AMOUNT") * 2);
				data.setHeartsTimestamp(System.currentTimeMillis());
				
				setAbsorptionHearts(player, data.getHearts());
				
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("HEARTS.MESSAGE")));
				return true;
			} else {
				
				// The wait shown is the cooldown end minus now, in milliseconds.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eПовторно выдать можно через:&f" + DateUtil.getTime(data.getHeartsTimestamp() + DFT.getInstance().getConfig().getInt("HEARTS.COOLDOWN") * 1000 - System.currentTimeMillis())));
				
				return false;
			}
			
		}
		// Any subcommand other than give ends here silently and returns true.
		return true;
	}
	
	/**
	 * Gets the server-side player through CraftPlayer.getHandle and calls every public method
	 * named setAbsorptionHearts on it. Any exception is caught and ignored, so the value does not
	 * change and no error is reported.
	 */
	public static void setAbsorptionHearts(Player player, int hearts) {
		try {
            Class<?> craftPlayerClass = NMSUtils.getCraftBukkitClass("entity.CraftPlayer");
            Object craftPlayer = craftPlayerClass.cast(player);
            Object entityPlayer = craftPlayer.getClass().getMethod("getHandle").invoke(craftPlayer);
            for (Method method : entityPlayer.getClass().getMethods()) {
                if (method.getName().equals("setAbsorptionHearts")) {
                    method.invoke(entityPlayer, hearts);
                }
            }
        } catch (Exception e) {}
    }
	
}
