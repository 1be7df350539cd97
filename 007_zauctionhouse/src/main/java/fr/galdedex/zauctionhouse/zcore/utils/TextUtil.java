package fr.galdedex.zauctionhouse.zcore.utils;

public class TextUtil {

	public static String m(String format, Object... args) {
		return String.format(format, args);
	}

	/**
	 * ASCENDING_PRICE becomes Ascending price
	 */
	public static String name(String name) {
		name = name.replace("_", " ").toLowerCase();
		return name.isEmpty() ? name : name.substring(0, 1).toUpperCase() + name.substring(1);
	}

}
