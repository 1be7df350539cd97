package fr.galdedex.zauctionhouse.storage;

/**
 * Gives the storage the listings are kept in
 */
public class StorageManager {

	private final Storage storage = new Storage();

	public Storage getStorage() {
		return storage;
	}

}
