/*
 * Lists the currencies a sale can use, finds one from a config string, and gives the symbol or
 * label shown for each.
 */
package fr.galdedex.zauctionhouse.auction;

import fr.galdedex.zauctionhouse.event.events.EconomyCurrencyEvent;
import fr.galdedex.zauctionhouse.save.messages.Lang;

import org.bukkit.Bukkit;

public enum Economy {

	VAULT, PLAYERPOINT, TOKENMANAGER, MYSQLTOKEN, CUSTOM, ITEM, ITEM_2, ITEM_3;

	/**
	 * The match ignores case, so "vault" gives VAULT; any unknown name returns the caller's
	 * fallback.
	 */
	public static Economy getOrDefault(String eco, Economy econome) {
		for (Economy eco2 : values()) {
			if (eco.equalsIgnoreCase(eco2.name())) {
				return eco2;
			}
		}
		return econome;
	}

	public String toCurrency() {
		switch (this) {
		case VAULT:
			return Lang.currencyVault;
		case PLAYERPOINT:
			return Lang.currencyPlayerPoint;
		case TOKENMANAGER:
			return Lang.currencyTokenManager;
		case MYSQLTOKEN:
			return Lang.currencyMySQLToken;
		case CUSTOM:
			// For CUSTOM, an event is fired and the label is whatever a listener sets on it.
			EconomyCurrencyEvent event = new EconomyCurrencyEvent();
			Bukkit.getPluginManager().callEvent(event);
			return event.getCurrency();
		case ITEM:
			return Lang.currencyItem1;
		case ITEM_2:
			return Lang.currencyItem2;
		case ITEM_3:
			return Lang.currencyItem3;
		// This fallback is used only by a constant that has no case above.
		default:
			return "$";
		}

	}

}
