/*
 * Re-applies armor-linked potion effects one tick after a player's inventory changes. First it
 * removes effects whose remaining duration lies strictly between 100000 and 999999 ticks. Then,
 * for each worn armor piece, it checks the hidden string in every lore line against each
 * configured items.<key> value. On a match it adds that key's effect for 999999 ticks, at the
 * configured level minus one as the amplifier.
 */
package ru.cynono.effect;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.cynono.config.Config;
import ru.cynono.effect.utils.HiddenStringUtils;

public class Effects {
	public static void update(Player player) {
		// The one-tick delay lets the triggering event finish first, so the armor slots read here
		// already reflect the change.
		Bukkit.getScheduler().scheduleSyncDelayedTask(JavaPlugin.getProvidingPlugin(TrustEffect.class), () -> {
			ArrayList<ItemStack> items = new ArrayList<>();
			items.add(player.getInventory().getHelmet());
			items.add(player.getInventory().getChestplate());
			items.add(player.getInventory().getLeggings());
			items.add(player.getInventory().getBoots());

			for (PotionEffect pe : player.getActivePotionEffects()) {
				// Effects inside this window are removed, including the 999999-tick effects added
				// below once they have ticked down. Effects of exactly 999999, or of 100000 ticks
				// or fewer, stay.
				if (pe.getDuration() > 100000 && pe.getDuration() < 999999) {
					player.removePotionEffect(pe.getType());
				}
			}

			for (ItemStack item : items) {
				if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
					List<String> lore = item.getItemMeta().getLore();

					for (String key : Config.MAIN.get().getSection("items")) {
						// Keys whose effect string is empty are skipped and grant nothing.
						if (Config.MAIN.get().getString("items." + key + ".effect").length() == 0) continue;
						for (String named : lore) {
							String uid = HiddenStringUtils.extractHiddenString(named);

							if (Config.MAIN.get().getString("items." + key).equals(uid)) {
								PotionEffectType effect = null;
								try {
									// The effect string has the form NAME:LEVEL. For "SPEED:2" the
									// type is looked up by SPEED, and the amplifier below becomes
									// 2 - 1 = 1.
									effect = PotionEffectType.getByName(Config.MAIN.get().getString("items." + key + ".effect").split(":")[0]);
								} catch (Exception e) {
									e.printStackTrace();
									// After an exception, break leaves only the lore loop, so the
									// next configured key is still checked.
									break;
								}

								player.addPotionEffect(new PotionEffect(effect, 999999, Integer.parseInt(Config.MAIN.get().getString("items." + key + ".effect").split(":")[1]) - 1));
							}
						}
					}
				}
			}
		}, 1);
	}
}
