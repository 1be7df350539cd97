package ru.ZalneZa.DarthAPI.inventory;

/**
 * Chest windows, by rows of nine slots.
 */
public enum InventoryType {
	GENERIC_9X1(9),
	GENERIC_9X2(18),
	GENERIC_9X3(27),
	GENERIC_9X4(36),
	GENERIC_9X5(45),
	GENERIC_9X6(54);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}
}
