/*
 * Builds the 54-slot preview window for one case: a header skull, up to fourteen prize icons in
 * two middle rows, and a bottom area with the last five wins from lastwin. The window is made once
 * in the constructor and refilled in place by update, so a change to lastwin shows only after
 * update runs again.
 */
package ru.torverex;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import ru.torverex.LuckyAPI.Config;

public class LuckyChestMenu implements Listener {

	/**
	 * Recent wins keyed by number. update treats the key equal to the map size as the newest, so
	 * it expects keys to run from 1 to the size without gaps.
	 */
	public ConcurrentHashMap<Integer, LuckyWinnerPlayer> lastwin;
	private Inventory inventory;
	private final String nameChest;

	public LuckyChestMenu(String name) {
		this.nameChest = name;
		inventory = Bukkit.createInventory((InventoryHolder) null, 54, Main.get().getMSG("cases." + name +".TITLE"));
		lastwin = new ConcurrentHashMap<Integer, LuckyWinnerPlayer>();
		update();
	}

	@SuppressWarnings("deprecation")
	public void update() {
		ItemStack item;
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setDisplayName(Main.get().getMSG("cases." + nameChest +".ITEM_CHANCE_WIN"));
		skullMeta.setOwner("MHF_ArrowDown");
		skull.setItemMeta(skullMeta);
		inventory.setItem(4, skull);

		ItemStack itemEmpty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
		ItemMeta metaEmpty = itemEmpty.getItemMeta();
		metaEmpty.setDisplayName(Main.get().getMSG("cases." + nameChest +".EMPTY_SLOT"));
		itemEmpty.setItemMeta(metaEmpty);

		// Jumping from 17 to 19 leaves slots 17 and 18 untouched, so the panes fill slots 10–16
		// and 19–25, seven per row.
		for (int i = 10; i <= 25; i++) {
			if (i == 17) {
				i = 19;
			}
			inventory.setItem(i, itemEmpty);
		}

		int slot = 10;

		// Icons overwrite the red panes in config key order; a slot with no prize keeps its pane.
		for (String key : Config.getConfigSettings().getConfigurationSection("cases." + nameChest + ".prize").getKeys(false)) {
			String name = Config.getConfigSettings().getString("cases." + nameChest + ".prize." + key + ".name");
			String icon = Config.getConfigSettings().getString("cases." + nameChest + ".prize." + key + ".icon");

			@SuppressWarnings("deprecation")
			ItemStack itemStack;
			// "id:data" uses the numeric id, otherwise the icon is a material name
			if (icon.split(":").length > 1) {
				itemStack = new ItemStack(Material.getMaterial(Integer.valueOf(icon.split(":")[0])), 1,Short.parseShort(icon.split(":")[1]));
			} else {
				itemStack = new ItemStack(Material.getMaterial(icon.split(":")[0]));
			}
			if (slot == 17) {
				slot = 19;
			}

			// A fifteenth prize would reach slot 26, so at most fourteen prizes are shown.
			if (slot == 26) {
				break;
			}

			ItemMeta metaicon = itemStack.getItemMeta();

			metaicon.setDisplayName(name);

			itemStack.setItemMeta(metaicon);

			inventory.setItem(slot, itemStack);
			slot++;
		}

		// The same pane object is switched to data value 15 with a blank name for the border slots
		// 38–42 and 45–53; slot 40 then receives the second skull.
		itemEmpty.setDurability((short) 15);
		metaEmpty.setDisplayName(" ");
		itemEmpty.setItemMeta(metaEmpty);

		for (int i = 38; i <= 42; i++) {
			inventory.setItem(i, itemEmpty);
		}

		for (int i = 45; i <= 53; i++) {
			inventory.setItem(i, itemEmpty);
		}

		skullMeta.setDisplayName(Main.get().getMSG("cases." + nameChest +".FIVE_LAST_WIN"));
		skull.setItemMeta(skullMeta);

		inventory.setItem(40, skull);
		int k = 0;
		// Slots 47–51 read keys size, size-1 and so on down to size-4, newest first. With three
		// wins keyed 1–3, slots 47–49 get keys 3, 2 and 1, while slots 50 and 51 find no entry and
		// get placeholders numbered 4 and 5.
		for (int i = 47; i <= 51; i++) {
			if (lastwin.get((lastwin.size() - k)) != null) {
				item = lastwin.get((lastwin.size() - k)).getItem();

				inventory.setItem(i, item);
			} else {
				itemEmpty.setDurability((short) 14);
				metaEmpty.setDisplayName(Main.get().getMSG("cases." + nameChest +".NOT_WIN_ITEM").replace("{number}", String.valueOf(i-46)));
				itemEmpty.setItemMeta(metaEmpty);
				inventory.setItem(i, itemEmpty);
			}
			k++;
		}

	}

	public Inventory getInventory() {
		return inventory;
	}

}
