package ru.ZalneZa.DarthAPI.inventory;

import java.util.Map;
import java.util.TreeMap;

import net.md_5.bungee.api.chat.BaseComponent;

import ru.ZalneZa.DarthAPI.items.ItemStack;

/**
 * A window made on the proxy: its type, title and the items by slot.
 */
public class Inventory {
	private final InventoryType type;
	private final BaseComponent title;
	private final Map<Integer, ItemStack> items = new TreeMap<>();

	public Inventory(InventoryType type, BaseComponent title) {
		this.type = type;
		this.title = title;
	}

	public void setItem(int slot, ItemStack item) {
		items.put(slot, item);
	}

	public ItemStack getItem(int slot) {
		return items.get(slot);
	}

	public BaseComponent[] getTitle() {
		return new BaseComponent[] { title };
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder(type + " \"" + title.toLegacyText() + "\":");
		items.forEach((slot, item) -> out.append(' ').append(slot).append('=').append(item));
		return out.toString();
	}
}
