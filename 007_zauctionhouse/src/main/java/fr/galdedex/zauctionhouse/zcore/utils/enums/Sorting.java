package fr.galdedex.zauctionhouse.zcore.utils.enums;

public enum Sorting {

	ASCENDING_PRICE, DECRASING_PRICE, ASCENDING_DATE, DECRASING_DATE;

	/**
	 * The next mode, after the last comes the first
	 */
	public Sorting next() {
		return values()[(ordinal() + 1) % values().length];
	}

}
