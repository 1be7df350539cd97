package fr.galdedex.zauctionhouse.zcore.utils.inventory;

public enum InventoryName {

	DEFAULT(1), BUY_CONFIRM(2), REMOVE_CONFIRM(3), ADMIN_REMOVE_CONFIRM(4), CATEGORY_LIST(5), EXPIRED(6), BUYING(7), ITEMS(8), SEARCH(9), CONFIG(10);

	private final int id;

	private InventoryName(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
