/*
 * Lets a player with freeze permission arrest one online player at a time, and releases arrests
 * through a repeating timer. onCommand checks the request, moves the target to a safe spot next to
 * the admin and records an ArestPlayer in the shared map from DFT. That map is keyed by the
 * arrested player's name, and both onCommand and the timer read and change it. The timer runs once
 * a second. It ends arrests that are older than FREEZE.MAX_FREEZE_COOLDOWN seconds. It also moves
 * a rejoined target back to their admin once the REJOIN_FREEZE_COOLDOWN delay has passed.
 */
package ru.dalvovio.dft.commands;

import java.util.Iterator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ru.dalvovio.dft.ArestPlayer;
import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.utils.LocationUtils;
import ru.dalvovio.dft.utils.TitleUtils;

/**
 * Creating an instance starts the release timer, so the command needs only one instance; each
 * extra one would add another timer.
 */
public class FreezeCommand implements CommandExecutor {

    public FreezeCommand() {
        // Runs every 20 ticks, about once a second, starting 20 ticks after the command is
        // created.
        new BukkitRunnable() {
            @Override
            public void run() {
                ArestPlayer arested = null;
                // An explicit Iterator is used so that it.remove() can delete an expired arrest
                // while the loop walks the live map values.
                for (Iterator<ArestPlayer> it = DFT.getInstance().getArestedPlayers().values().iterator(); it.hasNext();) {
                    arested = it.next();
                    Player arestPlayer = Bukkit.getPlayerExact(arested.getArested());

                    // The 1000L makes the product a long in milliseconds. For example, with
                    // MAX_FREEZE_COOLDOWN 600 and an arrest at time t, the entry is removed on the
                    // first tick after t + 600000 ms.
                    if (arested.getTimestamp() + DFT.getInstance().getConfig().getInt("FREEZE.MAX_FREEZE_COOLDOWN") * 1000L < System.currentTimeMillis()) {
                        // The entry is removed whether or not the arrested player is online; the
                        // player-side cleanup below runs only if they are present.
                        it.remove();
                        if (arestPlayer != null) {
                            arestPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("FREEZE.TIMEOUT_MESSAGE")));
                            // Sends the player back to the location stored in the ArestPlayer,
                            // either their spot at arrest time or, after a rejoin, their spot at
                            // that rejoin.
                            arestPlayer.teleport(arested.getLastLocation());
                            TitleUtils.removeTitle(arestPlayer);
                            // Sets walk speed back to 0.2, the Bukkit default walking speed.
                            arestPlayer.setWalkSpeed(0.2F);
                            arestPlayer.teleport(arested.getLastLocation());
                        }
                        // The admin is told about the timeout only if they are online; no message
                        // is stored for them.
                        Player admin = Bukkit.getPlayer(arested.getAdmin());
                        if (admin != null) {
                        	TitleUtils.removeTitle(admin);
                        	TitleUtils.sendTitle(admin, "&cВаш арестованный был освобождён", "&f&nпо истечнию времени!", 1, 80, 1);
                        	
                        	admin.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cВаш арестованный был освобождён по истечнию времени!"));
                        }
                        // Skips the rejoin check, because this entry is already gone.
                        continue;
                    }
                    // A rejoin timestamp above zero marks a rejoin that still needs handling, and
                    // -1 marks it as done. For example, with REJOIN_FREEZE_COOLDOWN 5 and a rejoin
                    // at time r, the teleport is tried on the first tick after r + 5000 ms.
                    if (arested.getRejoinTimestamp() > 0 && arested.getRejoinTimestamp() + DFT.getInstance().getConfig().getInt("FREEZE.REJOIN_FREEZE_COOLDOWN") * 1000L < System.currentTimeMillis()) {
                    	if (arestPlayer != null) {
                    		// Stores the rejoined player's current position, so a later timeout
                    		// release sends them back here.
                    		arested.setLastLocation((arestPlayer).getLocation());
                    		
                    		Player player = Bukkit.getPlayer(arested.getAdmin());
                    		if (player != null) {
                    			Location teleport = LocationUtils.getSafeDestination(player.getLocation());
                    			
                    			if (teleport == null) {
                    				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eВаш арестованный игрок зашёл на сервер. Встаньте на твёрдую поверхность и пропишите: &b/freeze tp &eили освободите его &b/unfreeze"));
                    				// The rejoin timestamp stays set, so this branch runs again on
                    				// the next tick and the admin gets this message every second
                    				// until a safe spot is found.
                    				continue;
                    			}
                    			
                    			arestPlayer.teleport(teleport);
                    			
                    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&dВаш арестованный игрок зашёл на сервер и был телепортирован к вам&8]"));
                    			// Clears the pending rejoin, so the player is not pulled back
                    			// again on later ticks.
                    			arested.setRejoinTimestamp(-1L);
                    			
                    			// Shows the same pair of titles that onCommand sends at arrest
                    			// time.
                    			TitleUtils.sendTitle(arestPlayer, DFT.getInstance().getConfig().getString("FREEZE.ARESTED_BAR.UP").replace("{admin}", player.getName()), DFT.getInstance().getConfig().getString("FREEZE.ARESTED_BAR.DOWN").replace("{admin}", player.getName()), 1, 20000, 1);
                                TitleUtils.sendTitle(player, DFT.getInstance().getConfig().getString("FREEZE.PLAYER_BAR.UP").replace("{arested}", arestPlayer.getName()), DFT.getInstance().getConfig().getString("FREEZE.PLAYER_BAR.DOWN").replace("{arested}", arestPlayer.getName()), 1, 20000, 1);
                    		}
                    	}
                    }
                }
            }
        }.runTaskTimer(DFT.getInstance(), 20L, 20L);
    }
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console senders are refused, because the target is moved to the sender's location.
		if (!(sender instanceof Player)) return false;
		Player player = (Player)sender;
		
		if (!player.hasPermission("freeze.use")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eАрестовать/освободить игрока:"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &b/freeze ник"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &b/unfreeze ник"));
			
			// With no arguments, prints usage and, if this admin holds an arrest, also names the
			// arrested player.
			ArestPlayer check = DFT.getInstance().getArestPlayerByAdmin(player);
			if (check != null) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e---------------------"));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cВы арестовали: &f" + check.getArested()));
			}
			
			return false;
		}
		
		Player arestPlayer = Bukkit.getPlayer(args[0]);
		if (arestPlayer == null) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eИгрока с ником &f" + args[0] + " &eнет на сервере!"));
			return false;
		}
		// The name comparison ignores case, so a player cannot arrest themselves.
		if (arestPlayer.getName().equalsIgnoreCase(player.getName())) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eВы не можете арестовать себя!"));
			return false;
		}
		// Checks against the map key, which is the exact name stored at arrest time.
		if (DFT.getInstance().getArestedPlayers().containsKey(arestPlayer.getName())) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eЭтот игрок уже арестован"));
			return false;
		}
		
		// Each admin may hold at most one arrest.
		ArestPlayer arest = DFT.getInstance().getArestPlayerByAdmin(player);
		if (arest != null) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eВы уже арестовали игрока &f" + arest.getArested() + "\n&eОсвободите его чтобы арестовать другого &8(&b/unfreeze " + arest.getArested() + "&8)"));
			return false;
		}
		
		if (arestPlayer.hasPermission("freeze.exempt")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eУ этого игрока иммунитет к аресту"));
			return false;
		}
		
		// A null result means there is no solid ground at the admin's position, so no arrest is
		// made.
		Location teleport = LocationUtils.getSafeDestination(player.getLocation());
		if (teleport == null) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eВстаньте на твёрдую поверхность, чтобы арестовать игрока"));
			return false;
		}
		
		// The target's original location is captured before the teleport, so a release can send
		// them back there.
		arest = new ArestPlayer(player.getName(), arestPlayer.getName(), arestPlayer.getLocation());
		arestPlayer.teleport(teleport);
		
		TitleUtils.sendTitle(arestPlayer, DFT.getInstance().getConfig().getString("FREEZE.ARESTED_BAR.UP").replace("{admin}", player.getName()), DFT.getInstance().getConfig().getString("FREEZE.ARESTED_BAR.DOWN").replace("{admin}", player.getName()), 1, 20000, 1);
		TitleUtils.sendTitle(player, DFT.getInstance().getConfig().getString("FREEZE.PLAYER_BAR.UP").replace("{arested}", arestPlayer.getName()), DFT.getInstance().getConfig().getString("FREEZE.PLAYER_BAR.DOWN").replace("{arested}", arestPlayer.getName()), 1, 20000, 1);
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("FREEZE.ALL_MESSAGE").replace("{admin}", player.getName()).replace("{arested}", arestPlayer.getName())));
		
		// The arrest is registered only after every check has passed and the teleport has run, so
		// a refused command leaves the map unchanged.
		DFT.getInstance().getArestedPlayers().put(arest.getArested(), arest);
		return true;
	}

}
