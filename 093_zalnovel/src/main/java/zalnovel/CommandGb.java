/*
 * Toggles the sidebar for the player who runs /gb. Being in ZalnoVel.off_board means hidden, and
 * the current rotating board is shown or cleared at once. When stats are on, the new state is also
 * saved in the background.
 */
package zalnovel;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CommandGb implements CommandExecutor {
	private final ZalnoVel plugin;
	
	public CommandGb(final ZalnoVel plugin) {
		this.plugin = plugin;
	}
	
	
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
		if(sender instanceof Player) {
			final Player player = (Player) sender;
			final String player_name = player.getName().toLowerCase();
			// Names are kept lower-cased in off_board, matching the keys Sql and ZalnoVel use.
			if(ZalnoVel.off_board.contains(player_name)) {
				ZalnoVel.off_board.remove(player_name);
				((Board) ZalnoVel.main.boards.get(ZalnoVel.current)).set(player);
				player.sendMessage("§6Board ON");
			}
			else {
				ZalnoVel.off_board.add(player_name);
				((Board) ZalnoVel.main.boards.get(ZalnoVel.current)).removeSidebar(player);
				player.sendMessage("§cBoard OFF");
			}
			
			// Sql.save writes the Board column from off_board, so the toggle is still there after
			// a rejoin; the save runs off the server thread.
			if(ZalnoVel.config.getBoolean("UseStats")) { 
				new BukkitRunnable() {
					public void run() {
						ZalnoVel.main.sql.save(player.getName());
					}
				}.runTaskLaterAsynchronously(ZalnoVel.main, 0L);
			}
		}
		// A sender who is not a player falls through here and nothing changes.
		return true;
	}
}
