package ru.ZalneZa.DarthAPI.items;

import java.util.ArrayList;
import java.util.List;

/**
 * An item shown in a window opened from the proxy.
 */
public class ItemStack {
	private final ItemType type;
	private final int amount;
	private String displayName;
	private List<String> lore = new ArrayList<>();
	private String skullOwner;

	public ItemStack(ItemType type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemType getType() {
		return type;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	public void setSkullOwner(String skullOwner) {
		this.skullOwner = skullOwner;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (displayName == null ? "" : " \"" + displayName + "\"")
				+ (skullOwner == null ? "" : " skull " + skullOwner) + (lore.isEmpty() ? "" : " " + lore);
	}
}
