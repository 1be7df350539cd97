/*
 * Keeps player stats in step with the database. A join loads the player's row and a quit saves it,
 * both off the server thread. A death calls death() on the victim's Gamer and kill() on the
 * killer's. The listener is registered only when UseStats is on.
 */
package zalnovel;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerListener implements Listener {
	private final ZalnoVel main;
	
	public PlayerListener(final ZalnoVel main) {
		this.main = main;
	}
	
	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		final String name = e.getPlayer().getName();
		new BukkitRunnable() {
			public void run() {
				PlayerListener.this.main.sql.load(name);
			}
		}.runTaskLaterAsynchronously(this.main, 0L);
	}
	@EventHandler
	public void onQuit(final PlayerQuitEvent e) {
		final String name = e.getPlayer().getName();
		new BukkitRunnable() {
			public void run() {
				PlayerListener.this.main.sql.save(name);
			}
		}.runTaskLaterAsynchronously(this.main, 0L);
	}
	
	/**
	 * The killer is read here on the server thread, and only the Gamer calls run in the background
	 * task.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onDeath(final PlayerDeathEvent e) {
		final Player player = e.getEntity();
		final Player killer = e.getEntity().getKiller();
		new BukkitRunnable() {
			public void run() {
				Gamer gamer = ZalnoVel.getGamer(player);
				// The killer is credited only when the victim also has a loaded Gamer.
				if(gamer != null) {
					gamer.death();
					if(killer != null) {
						gamer = ZalnoVel.getGamer(killer);
						if(gamer != null)
							gamer.kill();
					}
				}
			}
		}.runTaskLaterAsynchronously(this.main, 0L);
	}
}
