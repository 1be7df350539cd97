/*
 * Runs a duel from an accepted Invite through to its end. start refuses if either fighter's
 * storage inventory holds any item. Otherwise it builds the arenas from config, picks one at
 * random, teleports both players, records the same Invite under both names in Main.current, gives
 * both the kit and fires FightStartedEvent. The quit and death listeners end fights by reading and
 * clearing Main.current. On a death they move the stake between Vault balances and fire
 * FightStoppedEvent so the scoreboards are torn down.
 */
package me.cyrelia.duels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;

import me.cyrelia.duels.events.FightStartedEvent;
import me.cyrelia.duels.events.FightStoppedEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Fight implements Listener {

	public static void start(Invite inv) {

		Main plugin = Main.getInstance();

		// As Cmd builds it, getTi is the invited player and getOtkogo is the inviter. Both are
		// looked up by name, so both must be online.
		Player p = Bukkit.getPlayer(inv.getTi());
		Player two = Bukkit.getPlayer(inv.getOtkogo());

		// The fight does not start while either side has items, which keeps the kit from being
		// added on top of existing gear. The player who has the items gets the inventory message
		// and the other gets inventory_other.
		if (notNull(p)) {
			p.sendMessage(
					ChatColor.translateAlternateColorCodes('&', plugin.cfg.getString("Messages.inventory")));
			two.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.cfg.getString("Messages.inventory_other")));
			return;
		} // not null

		if (notNull(two)) {
			two.sendMessage(
					ChatColor.translateAlternateColorCodes('&', plugin.cfg.getString("Messages.inventory")));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.cfg.getString("Messages.inventory_other")));
			return;
		} // not null

		Arena random = null;

		List<Arena> arenas = new ArrayList<>();

		// Every arena key must have both plr1 and plr2 set in the "world, x, y, z" form written by
		// Cmd, or the split and parse below throw for the whole call.
		for (String sec : plugin.cfg.getConfigurationSection("Arenas").getKeys(false)) {

			String[] args1 = plugin.cfg.getString("Arenas." + sec + ".plr1").split(", ");
			String[] args2 = plugin.cfg.getString("Arenas." + sec + ".plr2").split(", ");

			arenas.add(new Arena(sec,
					new Loc(args1[0], Double.parseDouble(args1[1]), Double.parseDouble(args1[2]),
							Double.parseDouble(args1[3])),
					new Loc(args2[0], Double.parseDouble(args2[1]), Double.parseDouble(args2[2]),
							Double.parseDouble(args2[3]))));

		} // sec

		int min = 0;
		int max = arenas.size() - 1;
		// With max - min + 1 equal to the list size, this gives an index from 0 to size - 1. For
		// example, with 3 arenas and Math.random() = 0.7, 0.7 × 3 = 2.1 truncates to 2. With no
		// arenas at all, get(0) throws.
		int rand = min + (int) (Math.random() * (max - min + 1));

		random = arenas.get(rand);

		p.teleport(new Location(Bukkit.getWorld(random.getPlr1().getWorld()), random.getPlr1().getX(),
				random.getPlr1().getY(), random.getPlr1().getZ()));

		two.teleport(new Location(Bukkit.getWorld(random.getPlr2().getWorld()), random.getPlr2().getX(),
				random.getPlr2().getY(), random.getPlr2().getZ()));

		// Both names map to the same Invite object, and onDeath relies on that identity to tell
		// that two players are fighting each other.
		Main.current.put(p.getName(), inv);
		Main.current.put(two.getName(), inv);

		p.sendMessage(text(plugin.cfg.getString("Messages.success")));
		two.sendMessage(text(plugin.cfg.getString("Messages.success")));

		getKit(p, inv.getKit());
		getKit(two, inv.getKit());

		// Main.onStart listens for this event and attaches the fight scoreboards, so it must fire
		// after Main.current is filled.
		FightStartedEvent fse = new FightStartedEvent(inv.getTi(), inv.getOtkogo(), inv.getAmount());
		Bukkit.getPluginManager().callEvent(fse);

	} // start

	// true if the player's inventory holds any item

	private static boolean notNull(Player p) {

		// Only storage contents are checked, so worn armour does not block a fight.
		List<ItemStack> contents = Arrays.asList(p.getInventory().getStorageContents());

		for (ItemStack item : contents) {
			if (item != null) {
				return true;
			}
		}
		return false;
	} // notNull

	// get kit

	private static void getKit(Player p, String kit) {

		Main plugin = Main.getInstance();

		ItemStack item = null;

		for (String sec : plugin.cfg.getConfigurationSection("Kits").getKeys(false)) {

			if (!kit.equals(sec)) {
				continue;
			}

			for (String it : plugin.cfg.getConfigurationSection("Kits." + sec + ".items").getKeys(false)) {

				// Material.getMaterial takes the material's enum name exactly as written in the
				// kit config.
				item = new ItemStack(
						Material.getMaterial(plugin.cfg.getString("Kits." + sec + ".items." + it + ".material")));
				ItemMeta meta = item.getItemMeta();

				// When enchants, or flags below, is set to a plain string rather than a list, that
				// section is skipped. This lets a kit mark it as empty.
				if (!(plugin.cfg.get("Kits." + sec + ".items." + it + ".enchants") instanceof String)) {
					for (String ench : plugin.cfg
							.getStringList("Kits." + sec + ".items." + it + ".enchants")) {

						String[] args = ench.split(":");

						// Each entry is "NAME:level", for example "DAMAGE_ALL:2". The true
						// argument allows levels above the normal maximum.
						meta.addEnchant(Enchantment.getByName(args[0]), Integer.parseInt(args[1]), true);

					}
				} // ench

				if (!(plugin.cfg.get("Kits." + sec + ".items." + it + ".flags") instanceof String)) {
					for (String flag : plugin.cfg.getStringList("Kits." + sec + ".items." + it + ".flags")) {

						meta.addItemFlags(ItemFlag.valueOf(flag));

					}
				} // flags

				item.setItemMeta(meta);
				p.getInventory().addItem(item);

			} // it sec

			for (String pt : plugin.cfg.getConfigurationSection("Kits." + sec + ".potions").getKeys(false)) {

				item = new ItemStack(
						Material.getMaterial(plugin.cfg.getString("Kits." + sec + ".potions." + pt + ".material")));

				PotionMeta meta = (PotionMeta) item.getItemMeta();

				for (String eff : plugin.cfg.getStringList("Kits." + sec + ".potions." + pt + ".effects")) {

					String[] args = eff.split(":");

					// Each effect is "TYPE:amplifier:duration" and PotionEffect takes the duration
					// first. For example, "SPEED:1:600" gives amplifier 1 for 600 ticks.
					meta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(args[0]),
							Integer.parseInt(args[2]), Integer.parseInt(args[1])), true);

				} // effects

				meta.setDisplayName(text(plugin.cfg.getString("Kits." + sec + ".potions." + pt + ".name")));

				if (!(plugin.cfg.get("Kits." + sec + ".potions." + pt + ".lore") instanceof String)) {

					List<String> lore = plugin.cfg.getStringList("Kits." + sec + ".potions." + pt + ".lore");

					for (String lores : lore) {
						// Colour codes are translated in place in the list returned from config,
						// and the same list is then set as the lore.
						lore.set(lore.indexOf(lores), text(lores));
					}

					meta.setLore(lore);
				} // lore

				item.setItemMeta(meta);
				p.getInventory().addItem(item);

			} // pt sec

		} // sec

	}

	// quit

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		Player p = e.getPlayer();

		try {
			// Removes the quitting player's own entry first, so the next loop finds the fight
			// through the opponent's entry.
			for (String plr : Main.current.keySet()) {
				if (plr.equals(p.getName())) {
					Main.current.remove(p.getName());
					break;
				}
			} // current

			// Once a fight is found, both entries are removed and both players are killed. The
			// scoreboard tasks are then cancelled directly, since no FightStoppedEvent is fired on
			// this path. The break leaves the loop right after changing the map.
			for (Invite inv : Main.current.values()) {
				if (inv.getOtkogo().equals(p.getName()) || inv.getTi().equals(p.getName())) {
					Main.current.remove(inv.getTi());
					Main.current.remove(inv.getOtkogo());

					Bukkit.getPlayer(inv.getTi()).setHealth(0.0);
					Bukkit.getPlayer(inv.getOtkogo()).setHealth(0.0);
					FightScoreboard.tasks.remove(inv.getTi()).cancel();
					FightScoreboard.tasks.remove(inv.getOtkogo()).cancel();
					break;
				}
			}
		} catch (ConcurrentModificationException ex) {
			return;
		}

	} // quit

	// death

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {

		Main plugin = Main.getInstance();

		Player p = e.getEntity();

		if (p.getKiller() == null)
			return;
		if (!(p.getKiller() instanceof Player))
			return;

		else {

			Player killer = p.getKiller();

			// The == check tests identity, so the payout only happens when killer and victim were
			// put in Main.current by the same start call.
			if (Main.current.containsKey(killer.getName())
					&& Main.current.get(killer.getName()) == Main.current.get(p.getName())) {

				// The stake is read before the entries are removed just below, because after that
				// the lookups would return null.
				Main.economy.depositPlayer(killer, Main.current.get(killer.getName()).getAmount());
				Main.economy.withdrawPlayer(p, Main.current.get(killer.getName()).getAmount());

				killer.sendMessage(text(plugin.cfg.getString("Messages.win").replace("#amount#",
						String.valueOf(Main.current.get(killer.getName()).getAmount()))));

				p.sendMessage(text(plugin.cfg.getString("Messages.no_win")));

				List<String> players = new ArrayList<>();
				players.add(killer.getName());
				players.add(p.getName());

				FightStoppedEvent fse = new FightStoppedEvent(players);
				Bukkit.getPluginManager().callEvent(fse);

				// The entries are cleared before the killer is killed, so the killer's own death
				// finds no fight and no second payout happens.
				Main.current.remove(killer.getName());
				Main.current.remove(p.getName());

				killer.setHealth(0.0);

			} // in current

		} // has killer

	} // death

	// text translate

	private static String text(String str) {

		return ChatColor.translateAlternateColorCodes('&', str);

	}

} // end
