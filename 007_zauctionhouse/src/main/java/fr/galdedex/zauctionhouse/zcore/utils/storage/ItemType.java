package fr.galdedex.zauctionhouse.zcore.utils.storage;

public enum ItemType {

	STORAGE, EXPIRE, BUY;

}
