package fr.galdedex.zauctionhouse.inventory;

public enum InventoryResult {

	SUCCESS, ERROR;

}
