/*
 * Plugin entry point, holding the shared state the other files read: the board map, Gamer records
 * keyed by lower-cased name, the off_board set and the player count reported by the proxy. load
 * builds boards from the Boards config section and starts two timers. One rotates the boards and
 * shows the current one to players in the configured worlds, and the other asks the proxy for its
 * total player count. Stats are kept only when UseStats is on, through Sql and PlayerListener.
 */
package zalnovel;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.scheduler.BukkitRunnable;

public class ZalnoVel extends JavaPlugin implements PluginMessageListener {
	
	public static ZalnoVel main;
	
	public static Economy economy;
	public Sql sql;
	public HashMap boards;
	
	public static FileConfiguration config;
	
	private Iterator board;
	public static HashMap gamers;
	public static String current;
	
	/**
	 * Worlds where the rotating board is shown; replaced by the worlds config list when it is
	 * present.
	 */
	private List worlds = Arrays.asList(new String[] { "world", "world_nether" });
	
	
	/**
	 * Total player count last reported by the proxy, set by onPluginMessageReceived.
	 */
	public static int online = 0;
	
	public static Set<String> off_board = new HashSet<String>();
	
	public void onEnable() {
		main = this;
		saveDefaultConfig();
		setupEconomy();
		setupBungee();
		
		boards = new HashMap();
		gamers = new HashMap();
		config = getConfig();
		
		// Only this line creates sql, so with UseStats off, sql stays null and gamers stays empty.
		// onDisable's save loop then has nothing to do.
		if(config.getBoolean("UseStats")) {
			sql = new Sql(this);
			getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		}
		this.getCommand("gb").setExecutor(new CommandGb(this));
		worlds = config.getList("worlds", worlds);
		// Stats load before load, so the first updateTopKills already sees every stored player.
		loadStats();
		load();
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
	
	public void onDisable() {
		for(Iterator i = gamers.values().iterator(); i.hasNext();) {
			final Gamer gamer = (Gamer) i.next();
			sql.save(gamer.getName());
		}
	}
	
	private void loadStats() {
		if(getConfig().getBoolean("UseStats")) {
			sql.loadAllAccounts();
		}
	}
	
	
	public static Gamer getGamer(final String name) {
		return (Gamer) gamers.get(name.toLowerCase());
	}
	
	public static Gamer getGamer(final Player player) {
		return (Gamer) gamers.get(player.getName().toLowerCase());
	}
	
	void load() {
		this.reloadConfig();
		config = getConfig();
		boards = new HashMap();
		// Expects a Boards section, and each key becomes a board from its display and rows
		// entries. A board whose entries throw is skipped.
		final Iterator iterator = config.getConfigurationSection("Boards").getKeys(false).iterator();
		while(iterator.hasNext()) {
			final String name = (String) iterator.next();
			try {
				final List messages = config.getStringList("Boards." + name + ".rows");
				this.boards.put(name, new Board(config.getString("Boards." + name + ".display"), messages));
			} catch(Exception ex) {
			}
		}
		// Cancels every task of this plugin, including the timers from an earlier load, so a
		// reload does not start a second rotation or poll.
		Bukkit.getScheduler().cancelTasks(this);
		updateTopKills();
		// The rotation walks the board names as they are now; a board added later joins when it wraps around.
		this.board = new ArrayList(this.boards.keySet()).iterator();
		// Until the first rotation, /gb uses the board the rotation starts with.
		if(this.board.hasNext())
			current = (String) new ArrayList(this.boards.keySet()).get(0);
		
		// The first switch comes after 20 ticks, then one every Update seconds (Update times 20
		// ticks).
		new BukkitRunnable() {
			public void run() {
				// When a pass ends, the rotation restarts from a fresh copy of the names, which
				// picks up boards added since, such as killstop.
				if(!ZalnoVel.this.board.hasNext())
					ZalnoVel.this.board = new ArrayList(ZalnoVel.this.boards.keySet()).iterator();
				if(!ZalnoVel.this.board.hasNext()) {
					updateTopKills();
					return;
				}
				ZalnoVel.current = (String) ZalnoVel.this.board.next();
				for(final Player player : getServer().getOnlinePlayers()) {
					if(!off_board.contains(player.getName().toLowerCase())) {
						
						// Players outside the listed worlds keep whatever sidebar they already
						// had.
						if(ZalnoVel.this.worlds.contains(player.getWorld().getName()))
							((Board) ZalnoVel.this.boards.get(ZalnoVel.current)).set(player);
					} else {
						((Board) ZalnoVel.this.boards.get(ZalnoVel.current)).removeSidebar(player);
					}
				}
				updateTopKills();
			}
		}.runTaskTimer(this, 20L, config.getInt("Update") * 20L);
		
		new BukkitRunnable() {
			@Override
			public void run() {
				// A plugin message needs a player to carry it, so the request is skipped while
				// nobody is online.
				if(getServer().getOnlinePlayers().isEmpty())
					return;
				final ByteArrayDataOutput out = ByteStreams.newDataOutput();
				out.writeUTF("PlayerCount");
				out.writeUTF("ALL");
				((Player)getServer().getOnlinePlayers().iterator().next()).sendPluginMessage(ZalnoVel.main, "BungeeCord", out.toByteArray());
			}
		}.runTaskTimerAsynchronously(this, 200L, 100L);
	}
	@Override
	public void onPluginMessageReceived(final String channel, final Player player, final byte[] message) {
		if(!channel.equals("BungeeCord"))
			return;
		final ByteArrayDataInput in = ByteStreams.newDataInput(message);
		final String subchannel = in.readUTF();
		// The reply holds the subchannel, then the server name, then the count.
		final String server = in.readUTF();
		if(subchannel.equals("PlayerCount") && server.equals("ALL"))
			online = in.readInt();
	}
	
	public void updateTopKills() {
		ArrayList messages = new ArrayList();
		ArrayList list = new ArrayList(gamers.values());
		Collections.sort(list, new Comparator<Gamer>() {
			public int compare(Gamer a, Gamer b) {
				return b.getKills() - a.getKills();
			}
		});
		
		Gamer gamer;
		String name = "";
		gamer = null;
		
		// Takes at most the top ten, and a 20-character name becomes its first 13 characters plus
		// two dots, 15 in all.
		for(int i = 0; i < 10 && i < list.size(); i++) {
			gamer = (Gamer) list.get(i);
			name = gamer.getName();
			
			if(name.length() >= 16)
				name = name.substring(0, 13) + "..";
			messages.add("§6" + name + ": §f" + gamer.getKills());
		}
		// With no players loaded, no killstop board is added or replaced.
		if(!messages.isEmpty())
			boards.put("killstop", new Board("§eТоп киллеров месяца!", messages));
	}
	
	
	/**
	 * Handles this plugin's commands that have no executor of their own; gb goes to CommandGb.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args ) {
		
		if(!sender.hasPermission("gameboard.reload")) {
			sender.sendMessage("§cНет прав!");
			return true;
		}
		
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			load();
			sender.sendMessage("§eКонфигурация успешно перезагружена");
			return true;
		}
		sender.sendMessage("§cНеизвестная команда!");
		return true;
	}
	
	private void setupBungee() {
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", this);
	}
	
	boolean setupEconomy() {
		// The economy comes from Vault's service registry. If none is registered it stays null,
		// and %money% is left unfilled.
		final RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if(rsp != null)
			economy = rsp.getProvider();
		return economy != null;
	}
	
}
