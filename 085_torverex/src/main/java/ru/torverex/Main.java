/*
 * Plugin entry point. onEnable waits 25 ticks before any setup, then loads config.yml,
 * settings.yml, playerdata.yml and vkbot.yml, the key store and a LuckyPlayer per online player
 * and case, registers the chest listener, the case command, the placeholder expansion and a packet
 * listener, and starts a long-poll thread when the bot is enabled. The static main and keys fields
 * are set only inside that delayed task, so Main.get() and Main.keys stay null until it runs.
 * onDisable removes the player registrations and stops the thread.
 */
package ru.torverex;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;
import com.gmail.filoghost.holographicdisplays.bridge.protocollib.current.packet.WrapperPlayServerEntityMetadata;
import com.gmail.filoghost.holographicdisplays.bridge.protocollib.current.packet.WrapperPlayServerSpawnEntityLiving;

import java.util.List;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import ru.torverex.LuckyAPI.Config;
import ru.torverex.LuckyAPI.Keys;
import ru.torverex.LuckyAPI.listener.ChestListener;
import ru.torverex.configuration.ConfigurationGeneration;
import ru.torverex.inventory.bInventory;
import ru.torverex.vk.LongPoll;

public class Main extends JavaPlugin {
	
	private static Main main;
	public static Keys keys;

	private FileConfiguration config;
	private ConfigurationGeneration settings;
	private ConfigurationGeneration data;
	private Permission permission;

	public ConfigurationGeneration bot;
	private LongPoll thread;
	private bInventory binv;

	private ProtocolManager protocolManager;

	@Override
	public void onEnable() {
		new BukkitRunnable() {

			@Override
			public void run() {
				main = Main.this;
				saveDefaultConfig();
				config = getConfig();
				settings = new ConfigurationGeneration(Main.this, "settings.yml");
				data = new ConfigurationGeneration(Main.this, "playerdata.yml");
				bot = new ConfigurationGeneration(Main.this, "vkbot.yml");
				binv = new bInventory();
				keys = new Keys();

				// Players already online when the plugin enables get their key counts cached here,
				// once per case.
				for (String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
					for (Player ply : Bukkit.getOnlinePlayers()) {
						new LuckyPlayer(ply, s);
					}
				}

				Config.load();
				Bukkit.getPluginManager().registerEvents(new ChestListener(), Main.this);
				Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[TorveRex] Plugin is enabled! Product by vk.example/pluginmaker");
				Main.this.getCommand("case").setExecutor(new CaseCommand());

				permission = hookPermissions();

				new OurCoolPlaceholders().register();

				loadProtocol();

				// The long-poll thread only starts when vkbot.yml has enable set to true, a
				// missing flag counting as false; token and id come from the same file.
				if (bot.yaml().getBoolean("enable", false)){
					thread = new LongPoll(bot.yaml().getString("token"), bot.yaml().getInt("id"));
					thread.start();
				}

			}
		}.runTaskLater(this, 25L);

		Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
	}

	/**
	 * Registers a server-side packet listener that rewrites entity custom names per viewer. The
	 * count it inserts is the sum of the receiving player's keys over all cases, e.g. 2 keys in
	 * one case and 3 in another turn {case-count} into 5.
	 */
	public void loadProtocol(){
		this.protocolManager = ProtocolLibrary.getProtocolManager();

		@SuppressWarnings("deprecation")
		PacketAdapter.AdapterParameteters params = PacketAdapter.params()
				.plugin(this)
				.types(PacketType.Play.Server.SPAWN_ENTITY_LIVING,
                       PacketType.Play.Server.SPAWN_ENTITY,
					   PacketType.Play.Server.ENTITY_METADATA)
				.serverSide()
				.listenerPriority(ListenerPriority.NORMAL);

		// Replaces {case-count} in entity custom names with the viewer's total key count
		protocolManager.addPacketListener(new PacketAdapter(params){
			@Override
			public void onPacketSending(PacketEvent event) {
				PacketContainer packet = event.getPacket();
				if (packet.getType() == PacketType.Play.Server.SPAWN_ENTITY_LIVING) {
					WrapperPlayServerSpawnEntityLiving spawnEntityPacket = new WrapperPlayServerSpawnEntityLiving(packet);

					// Metadata index 2 is read as the custom name; a missing entry or a non-String
					// value leaves the packet untouched.
					WrappedWatchableObject customNameWatchableObject = spawnEntityPacket.getMetadata().getWatchableObject(2);

					if (customNameWatchableObject == null || !(customNameWatchableObject.getValue() instanceof String)){
						return;
					}

					String customName = (String) customNameWatchableObject.getValue();

					int common = 0;

					for (String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
						common += Main.keys.getKeys(event.getPlayer().getName(), s);
					}

					if (customName.contains("{case-count}")) {
						// The change goes into a deep clone set on this event only, so each
						// receiving player sees their own count while the shared packet keeps the
						// placeholder.
						PacketContainer clone = packet.deepClone();
						new WrapperPlayServerSpawnEntityLiving(clone).getMetadata().getWatchableObject(2).setValue(customName.replace("{case-count}", String.valueOf(common)));
						event.setPacket(clone);

					}
				}else if (packet.getType() == PacketType.Play.Server.ENTITY_METADATA){
					WrapperPlayServerEntityMetadata entityMetadataPacket = new WrapperPlayServerEntityMetadata(packet);


					List<WrappedWatchableObject> dataWatcherValues = entityMetadataPacket.getEntityMetadata();
					for (int i = 0; i < dataWatcherValues.size(); i++) {
						WrappedWatchableObject watchableObject = dataWatcherValues.get(i);

						if (watchableObject.getIndex() == 2) {
							Object customNameObject = watchableObject.getValue();
							if (!(customNameObject instanceof String)) {
								// A non-String value at index 2 ends the whole handler, so the
								// rest of the list is not scanned.
								return;
							}
							String customName = (String) customNameObject;

							int common = 0;

							for (String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
								common += Main.keys.getKeys(event.getPlayer().getName(), s);
							}

							if (customName.contains("{case-count}")) {

								customName = customName.replace("{case-count}", String.valueOf(common));
								// The new watchable object reuses the old watcher object, so the
								// value keeps its index and serializer while carrying the replaced
								// text.
								WrappedWatchableObject newWatchableObject = new WrappedWatchableObject(
										watchableObject.getWatcherObject(),
										customName);

								dataWatcherValues.set(i, newWatchableObject);
								// The edited list is written into a shallow clone, which replaces
								// the packet for this viewer only.
								PacketContainer clone = packet.shallowClone();
								clone.getWatchableCollectionModifier().write(0, dataWatcherValues);
								event.setPacket(clone);
								break;
							}
						}
					}
				}
			}
		});
	}
	
	public bInventory getBInventory() {
		return this.binv;
	}

	/**
	 * Starts a repeating task, first run at once and then every 15 ticks, that pushes players away
	 * from the chest while it is in use. Each pass checks every online player against every case;
	 * Config.chest is the one chest location used for every case, while lc.getPlayer() is the
	 * player stored in that case's LuckyChest. Each call starts another timer.
	 */
	public static void task() {
        new BukkitRunnable() {

            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                	for (String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
						LuckyChest lc = Config.get(s);

						// Worlds are compared by name first because Location.distance throws for
						// locations in different worlds; RANGE is read from the main config.
						if (player.getWorld().getName().equals(Config.chest.getLocation().getWorld().getName()) && player.getLocation().distance(Config.chest.getBlock().getLocation()) <= get().getConfig().getDouble("RANGE")) {
							if (Config.chest.isWork()) {
								// Push away players near the chest while someone else is opening it
								if (lc.getPlayer() != null && !lc.getPlayer().getName().equals(player.getName())) {
									// x, y and z form a unit vector opposite to the player's
									// facing direction, so the push is backwards: yaw 0 and pitch
									// 0 give (0, 0, -1), and pitch 90 (looking down) gives (0, 1,
									// 0), straight up.
									double x = Math.sin(Math.toRadians(player.getLocation().getYaw())) * Math.cos(Math.toRadians(player.getLocation().getPitch()));
									double z = -Math.cos(Math.toRadians(player.getLocation().getYaw())) * Math.cos(Math.toRadians(player.getLocation().getPitch()));
									double y = Math.sin(Math.toRadians(player.getLocation().getPitch()));
									player.setVelocity(new Vector(x, y, z));
								}
							}
						}
					}
                }
            }
        }.runTaskTimer(get(), 0L, 15L);
    }

	public Permission perm(){
		return this.permission;
	}
	
	public ConfigurationGeneration getSettings() {
		return this.settings;
	}
	
	public ConfigurationGeneration getData() {
		return this.data;
	}
	
	/**
	 * Looks up Vault's permission provider and returns null when none is registered or when the
	 * provider's name is SuperPerms, so perm() can return null.
	 */
	private static Permission hookPermissions() {
	    Permission perms = null;
	    RegisteredServiceProvider<Permission> permissionProvider =
	                       Bukkit.getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
	    if (permissionProvider != null)
	        perms = permissionProvider.getProvider();
	    if (perms != null
	          && perms.getName().equals("SuperPerms"))
	           perms = null;
	    return perms;
	}

	/**
	 * Reads a path from config.yml and turns & colour codes into section-sign codes.
	 */
	public String getMSG(String var) {
		return ChatColor.translateAlternateColorCodes('&', config.getString(var));
	}
	
	@Override
	public void onDisable() {
		// isNull is checked first because removeLPlayer needs the chest's map to exist.
		for (String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (!LuckyPlayer.isNull(player, s)) {
					LuckyPlayer.removeLPlayer(player, s);
				}
			}
		}
		// Stops the thread only when the bot is enabled, the same condition under which onEnable
		// started it.
		if (bot.yaml().getBoolean("enable")){
			thread.stop();
		}
	}


	public static Main get() {
		return main;
	}

}
