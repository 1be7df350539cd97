package fr.galdedex.zauctionhouse.zcore.utils.inventory;

import java.util.function.Consumer;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * An item placed in a VInventory, with what a click and a middle click on it do
 */
public class ItemButton {

	private final ItemStack item;
	private Consumer<InventoryClickEvent> click;
	private Consumer<InventoryClickEvent> middleClick;

	public ItemButton(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public ItemButton setClick(Consumer<InventoryClickEvent> click) {
		this.click = click;
		return this;
	}

	public ItemButton setMiddleClick(Consumer<InventoryClickEvent> middleClick) {
		this.middleClick = middleClick;
		return this;
	}

	/**
	 * A middle click runs the middle action first, then the click action
	 */
	public void onClick(InventoryClickEvent event) {
		if (middleClick != null && event.getClick() == ClickType.MIDDLE)
			middleClick.accept(event);
		if (click != null)
			click.accept(event);
	}

}
