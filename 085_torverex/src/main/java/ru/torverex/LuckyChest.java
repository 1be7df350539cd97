/*
 * Runs one case opening at the shared chest. It builds a weighted prize list from the case's
 * config section, picks seven prizes up front, and spins their holograms around a circle of points
 * near the block on a background thread. The last of the seven picks is the prize; the others are
 * taken off one by one on the fourth lap until it alone remains. Config.chest's work flag is
 * raised for the whole run and lowered at the end, also after an exception the catch block
 * handles, in which case the last pick is awarded at once.
 */
package ru.torverex;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_12_R1.BlockPosition;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.util.CraftMagicNumbers;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

import ru.torverex.LuckyAPI.Config;
import ru.torverex.LuckyAPI.Utils;

public class LuckyChest {

	/**
	 * When true, a prize is granted only if isHigh finds that the opener's group ranks below the
	 * prize's group.
	 */
	private final boolean isHigher;
	private final String nameItem;
	private final List<String> lore;
	private final String id;
	private final Integer pos;
	private final boolean itemsEnable;
	private int type;
	/**
	 * Case key used for every config path and message path in this class.
	 */
	private String nameChest;

	/**
	 * Prizes in config key order; getRandomGroup walks them in this order when building its
	 * ranges.
	 */
	private ArrayList<LuckyItem> items;
	private String name;
	private Block block;
	private Location location;
	/**
	 * Points the holograms travel along; rebuilt by setLocation.
	 */
	private List<Location> locations;
	private Player player;
	/**
	 * Animation state written by the worker thread in start: circle counts laps, step is the
	 * spacing in points between holograms, holoRemoved counts holograms taken off, and time is the
	 * sleep per point in milliseconds.
	 */
	private int circle;
	private int step;
	private int holoRemoved;
	private int time;
	/**
	 * Holograms still circling, oldest first, so index 0 is always the next one removed.
	 */
	private ArrayList<Hologram> list;
	private Iterator<LuckyItem> iterator;

	/**
	 * Takes the chest block and location from Config.chest and builds a circle of radius 1.5 half
	 * a block below that location. Each key under cases.<name>.prize then becomes a LuckyItem with
	 * its name, icon, rarity and command list.
	 */
	public LuckyChest(String name, int type, boolean isHigher, String nameItem, List<String> lore,
			String id, Integer pos, boolean itemsEnable) {
		this.name = name;
		this.nameChest = name;
		this.isHigher = isHigher;
		this.type = type;
		this.itemsEnable = itemsEnable;
		this.nameItem = nameItem;
		this.lore = lore;
		this.pos = pos;
		this.id = id;
		this.location = Config.chest.getLocation();
		this.block = Config.chest.getBlock();
		this.locations = Utils.getCircle(getLocation().subtract(0,0.5,0), 1.5, 360, type);
		items = new ArrayList<>();
	
		for (String key : Config.getConfigSettings().getConfigurationSection("cases." + name + ".prize").getKeys(false)) {
			
			String prizeName = Config.getConfigSettings().getString("cases." + name + ".prize." + key + ".name");
			String icon = Config.getConfigSettings().getString("cases." + name + ".prize." + key + ".icon");
			// A missing rarity reads as 0, which gives that prize an empty range and so no chance
			// in getRandomGroup.
			int rarity = Config.getConfigSettings().getInt("cases." + name + ".prize." + key + ".rarity");
			List<String> command = Config.getConfigSettings().getStringList("cases." + name + ".prize." + key + ".command");
			
			@SuppressWarnings("deprecation")
			ItemStack itemStack;
			
			// "id:data" uses the numeric id, otherwise the icon is a material name
			if (icon.split(":").length > 1) {
				itemStack = new ItemStack(Material.getMaterial(Integer.valueOf(icon.split(":")[0])), 1, Short.parseShort(icon.split(":")[1]));
			} else {
				itemStack = new ItemStack(Material.getMaterial(icon.split(":")[0]));
			}

			// The optional ENCHANTMENT flag, false by default, adds DAMAGE_ALL level 5 to the
			// icon.
			if(Config.getConfigSettings().getBoolean("cases." + name + ".prize."+key+".ENCHANTMENT",false)) {
				ItemMeta meta = itemStack.getItemMeta();
				meta.addEnchant(Enchantment.DAMAGE_ALL, 5, false);
				itemStack.setItemMeta(meta);
			}
		
			items.add(new LuckyItem(key, prizeName, itemStack, rarity, command));

		}
	
	}

	/**
	 * Spawns a ball firework at the top centre of the block (offset 0.5, 1.8, 0.5). Its three
	 * colours are each drawn at random from eight, so they may repeat.
	 */
	public void firework(Location location) {
		Random r = new Random();
		Firework fw = location.getWorld().spawn(location.clone().add(0.5, 1.8, 0.5), Firework.class);
		FireworkMeta fwm = fw.getFireworkMeta();
		Color[] array = { Color.RED, Color.AQUA, Color.GREEN, Color.ORANGE, Color.LIME, Color.BLUE, Color.MAROON,Color.WHITE };
		fwm.addEffect(FireworkEffect.builder().flicker(false).with(org.bukkit.FireworkEffect.Type.BALL).trail(false)
				.withColor(array[r.nextInt(array.length)], array[r.nextInt(array.length)],
						array[r.nextInt(array.length)])
				.build());
		fw.setFireworkMeta(fwm);
		CraftFirework(fw);
	}

	/**
	 * Reaches the server-internal firework entity by reflection and sets expectedLifespan to 1, so
	 * it bursts almost as soon as it spawns; any reflection error is only printed.
	 */
	public void CraftFirework(Firework firework) {
		try {

			String craftServerPackage = Bukkit.getServer().getClass().getName();
			// The server class name has the form org.bukkit.craftbukkit.<version>.CraftServer, so
			// the fourth dot-separated part is the version package.
			String craftServerVersion = craftServerPackage.split("\\.")[3];

			String craftFireworkPackage = "org.bukkit.craftbukkit." + craftServerVersion + ".entity.CraftFirework";

			Class<?> craftFireworkClass = Class.forName(craftFireworkPackage);

			Object craftFirework = craftFireworkClass.getMethod("getHandle", new Class[0]).invoke(firework);
			Field expectedLifespanField = craftFirework.getClass().getField("expectedLifespan");
			expectedLifespanField.setInt(craftFirework, 1);
		} catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException
				| ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the constructor, this centres the location in the block by adding 0.5 on each axis
	 * before rebuilding the circle; call it after the chest moves so the next opening uses the new
	 * spot.
	 */
	public void setLocation() {
		this.location = Config.chest.getBlock().getLocation().clone().add(0.5, 0.5,0.5);
		this.block = Config.chest.getBlock();
		this.locations = Utils.getCircle(getLocation().subtract(0, 0.5, 0), 1.5, 360, type);
	}

	public Location getLocation() {
		// Returns a copy, so callers that subtract from the result, as the circle setup does,
		// can't move the stored location.
		return location.clone();
	}

	public Player getPlayer() {
		return player;
	}

	private String getName() {
		return name;
	}

	/**
	 * Weighted draw: the rarities are summed into max, and a number in [0, max) picks the prize
	 * whose range holds it. With rarities 50, 30 and 20, max is 100; a draw of 65 misses 0–49 and
	 * lands in 50–79, the second prize. The rarities must sum to more than zero, since
	 * Random.nextInt throws for a bound of zero.
	 */
	public LuckyItem getRandomGroup() {
		List<String> award = Lists.newArrayList();
		Random rand = new Random();
		int max = 0;
		int min = 0;
		int random;
		for (LuckyItem artifact : items) {
			max += artifact.getRarity();
		}
		random = rand.nextInt(max);
		for (LuckyItem block : items) {
			if (min <= random && random < min + block.getRarity()) {
				return block;
			}
			min += block.getRarity();
		}
		return null;
	}

	/**
	 * The seven results are fixed before any animation. The chest is marked busy, and the whole
	 * spin runs on a new thread so that its sleeps don't hold up the caller.
	 */
	public void start(Player opener) {
		ArrayList<LuckyItem> winItems = Lists.newArrayList();
		for (int i = 1; i <= 7; i++) {
			winItems.add(getRandomGroup());
		}
		this.player = opener;
		Config.chest.setWork(true);

		new Thread(() -> {
			Player p = opener;
			try {

				Utils.runTask(() -> Config.chest.hologram.clearLines());
				Config.chest.setLinesEmpty(true);
				list = Lists.newArrayList();

				Thread.sleep(200);
				// The lid opens 200 ms in, and the spin starts 800 ms after that.
				Utils.runTask(() -> playChestAnimation(block, 1)); // start animation chest
				Thread.sleep(800);

				circle = 0;
				iterator = winItems.iterator();
				// At least seven circle points are needed: with fewer, step is 0, i % step throws,
				// and the run ends in the catch block's instant payout.
				step = locations.size() / winItems.size();
				holoRemoved = 0;
				time = 7;

				// Index size-1 is never shown: on reaching it, i resets to 0 and the lap count
				// rises. The loop therefore ends only through the break below or an exception.
				for (int i = 0; i < locations.size(); i++) {
					if (i == locations.size() - 1) {
						i = 0;
						circle++;
					}

					// Every step points there is a mark. On lap 0 a new hologram appears at it,
					// from lap 2 each mark adds 1 ms to the sleep, and on lap 3 one hologram is
					// taken off at each mark.
					if (i % step == 0) {
						if (circle == 0) {
							if (iterator.hasNext()) {
								LuckyItem luckyItem = iterator.next();
								// callSyncMethod runs the creation on the main server thread and
								// get() waits for it, so the hologram is already in the list when
								// positions are updated below.
								list.add(Bukkit.getScheduler().callSyncMethod(Main.get(), () -> {
									Hologram holo = HologramsAPI.createHologram(Main.get(), location.clone().add(0, 2.5, 0));
									holo.appendTextLine(luckyItem.getName());
									holo.appendItemLine(luckyItem.getIcon());
									return holo;
								}).get());
								Utils.runTask(() -> {
									block.getWorld().playSound(block.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
								});
									
							}
						} else {
							if (circle > 1) {
								time++;
							}
						}

						// The click sounds at every mark on lap 1. From lap 2 it is skipped at the
						// lap start and stops once only one hologram is left.
						if ((circle == 1) || (circle > 1 && list.size() > 1 && i != 0)) {
							Utils.runTask(() -> {
								block.getWorld().playSound(block.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
							});
							
						}

						if (circle == 3) {
							// The list is empty only after the last hologram was removed at an
							// earlier mark, so this break is the normal end of the spin.
							if (list.size() == 0) {
								break;
							}

							// The one hologram left is the last one created, which matches the
							// last pick, so the reward fires here before that hologram is removed
							// too.
							if (list.size() == 1) {
								Thread.sleep(250);
								LuckyItem winItem = winItems.get(winItems.size() - 1);

								Utils.runTask(() -> {
									firework(block.getLocation());
								});
								
								Utils.runTask(() -> {
									// Only the opener receives the prize command and the WIN_KIT
									// message; every other online player gets the broadcast naming
									// the opener.
									Iterator<? extends Player> players = Bukkit.getOnlinePlayers().iterator();
								
									while (players.hasNext()) {
									Player all = players.next();
										if ( all.equals(p) ) {
											if(!p.isOnline()) {
											if (isHigher) {
												if(!isHigh(p, winItem.getPrize())) {
												Utils.runTask(() -> {	
													winItem.dispatchCommand(p, itemsEnable, nameChest);
												});
												}
											}else {
												Utils.runTask(() -> {	
													winItem.dispatchCommand(p, itemsEnable, nameChest);
												});
											}
											continue;
												
											}
											// With isHigher set, isHigh returning true means the
											// opener already ranks at or above the prize group, so
											// the command is skipped and HIGHER_IS_NOT_GROUP is
											// sent instead.
											if (isHigher) {
												if(!isHigh(p, winItem.getPrize())) {
												Utils.runTask(() -> {
											winItem.dispatchCommand(p, itemsEnable, nameChest);
												});
												p.sendMessage(Main.get().getMSG("cases." + nameChest + ".WIN_KIT").replace("{kitName}", winItem.getName()));

												}else {
											p.sendMessage(Main.get().getMSG("common-messages.HIGHER_IS_NOT_GROUP"));
										}
									}else {
										Utils.runTask(() -> {
											winItem.dispatchCommand(p, itemsEnable, nameChest);
										});
										p.sendMessage(Main.get().getMSG("cases." + nameChest + ".WIN_KIT").replace("{kitName}", winItem.getName()));
									}
										
												
										
										} else {
											all.sendMessage(Main.get().getMSG("cases." + nameChest + ".BROADCAST_WIN_KIT_PLAYER").replace("{playerName}", p.getDisplayName()).replace("{kitName}", winItem.getName()));
										}
									}
								    block.getWorld().playSound(block.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
								});
								Thread.sleep(1500);

							}
							// Removal lifts the oldest hologram to 1.2 blocks above the chest
							// location, then deletes it through Utils.runTaskLater with a delay of
							// 5.
							Hologram toRemove = list.get(0);
							Utils.runTask(() -> toRemove.teleport(getLocation().subtract(0, -1.2, 0).clone()));

							Utils.runTaskLater(5, new BukkitRunnable() {

								@Override
								public void run() {
									toRemove.delete();
								}

							});

							list.remove(0);
							// Counting removals shifts the slot formula below, so the remaining
							// holograms keep their spots after the list shrinks.
							holoRemoved++;
							Config.chest.setLinesEmpty(false);
						}
					}

					// time starts at 7 ms per point and grows by one at each mark from lap 2 on,
					// so the later laps slow down.
					Thread.sleep(time);


					for (int x = 0; x < list.size(); x++) {
						// Hologram x trails the point i by (holoRemoved + x) * step points. With
						// 70 points, step is 10; at i = 5 with none removed, x = 0 sits at 5 and x
						// = 1 at (70 + 5 - 10) % 70 = 65. Since holoRemoved + x is at most 6, the
						// amount subtracted stays below the point count, and adding the count
						// keeps the index non-negative.
						int rand = (locations.size() + (i - (holoRemoved + x) * step)) % locations.size();

						if (list.get(x) == null || locations == null || locations.get(rand) == null) {
							continue;
						}

						Hologram hologram = list.get(x);
						Location target = locations.get(rand).clone();
						Utils.runTask(() -> hologram.teleport(target));
					}
				}

				Utils.runTask(() -> playChestAnimation(block, 0)); // animation close chest
				Thread.sleep(600);
				this.player = null;
			} catch (Exception e) {

				// Any exception, including an interrupted sleep, ends the run at once: holograms
				// are deleted, the last pick is awarded by the same rules as the normal path, and
				// the lid is closed.
				Config.chest.setWork(false);
				Config.chest.hologram.clearLines();
			
					if (list != null && list.size() > 0) {
						Iterator<Hologram> iHolo = list.iterator();
						while (iHolo.hasNext()) {
							Hologram holo = iHolo.next();
							holo.delete();
						}
					}
					LuckyItem winItem = winItems.get(winItems.size() - 1);
					Iterator<? extends Player> players = Bukkit.getOnlinePlayers().iterator();

					while (players.hasNext()) {
					Player all = players.next();
					if(all.equals(p)) {
					if(!p.isOnline()){

						if (isHigher) {
							if(!isHigh(p, winItem.getPrize())) {
								Utils.runTask(() -> winItem.dispatchCommand(p, itemsEnable, nameChest));
							}
						}else {
							winItem.dispatchCommand(p, itemsEnable, nameChest);
						}
					
						
					}else {
						if (isHigher) {
							if(!isHigh(p, winItem.getPrize())) {
							Utils.runTask(() -> {
								winItem.dispatchCommand(p, itemsEnable, nameChest);
							});
							p.sendMessage(Main.get().getMSG("cases." + nameChest + ".WIN_KIT").replace("{kitName}", winItem.getName()));
							}else {
								p.sendMessage(Main.get().getMSG("common-messages.HIGHER_IS_NOT_GROUP"));
							}
						}else {
							Utils.runTask(() -> {
								winItem.dispatchCommand(p, itemsEnable, nameChest);
							});
							p.sendMessage(Main.get().getMSG("cases." + nameChest + ".WIN_KIT").replace("{kitName}", winItem.getName()));
						}
					}
					
				}else {
					all.sendMessage(Main.get().getMSG("cases." + nameChest + ".BROADCAST_WIN_KIT_PLAYER").replace("{playerName}", p.getDisplayName()).replace("{kitName}", winItem.getName()));
				}}

				playChestAnimation(block, 0); // animation close chest
				this.player = null;
				e.printStackTrace();
			}
			// Reached after both the normal end and a handled exception, so the chest is free
			// again for set and for the next opening.
			Config.chest.setWork(false);
		}).start();
	}

	public Integer getPos() {
		return pos;
	}

	public String getNameItem() {
		return nameItem;
	}

	public List<String> getLore() {
		return lore;
	}

	public String getId() {
		return id;
	}

	public Hologram getHologram() {
		return Config.chest.hologram;
	}

	/**
	 * Sends block action 1, with state as its parameter, to the chest's position through the
	 * server-internal world; start passes 1 to open the lid and 0 to close it.
	 */
	@SuppressWarnings("deprecation")
	private void playChestAnimation(Block chest, int state) {
		Location loc = chest.getLocation();
		((CraftWorld) loc.getWorld()).getHandle().playBlockAction(
				new BlockPosition(chest.getX(), chest.getY(), chest.getZ()), CraftMagicNumbers.getBlock(chest), 1,
				state);
	}

	/**
	 * Compares rank numbers from cases.<case>.groups: the opener's primary group from the
	 * permission lookup against the prize group, each counting as 0 when absent. It returns true
	 * when the opener's rank is equal or higher; for example, ranks 2 and 3 give false, so the
	 * prize is granted.
	 */
	public boolean isHigh(Player sender, String group) {
		
		String groupPlayer = Main.get().perm().getPrimaryGroup(sender);
		Integer intGroupPlayer = Config.getConfigSettings().getInt("cases." + nameChest + ".groups." + groupPlayer,0);
		Integer intGroup = Config.getConfigSettings().getInt("cases." + nameChest + ".groups." + group,0);
		if (intGroupPlayer < intGroup) {
			return false;
		}

		return true;
	}

}
