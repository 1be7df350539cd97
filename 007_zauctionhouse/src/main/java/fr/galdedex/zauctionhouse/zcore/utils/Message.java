/*
 * Holds the title and subtitle text shown for auction events, plus a flag for whether each one is
 * enabled. Each constant keeps its own mutable fields, and they are shared program-wide because
 * enum constants are single instances. Until update runs, every title and subtitle is null and
 * every flag is false. update fills them from the loaded language and configuration data, so it
 * must run after those are loaded, and again after any reload, for changes to show up here.
 */
package fr.galdedex.zauctionhouse.zcore.utils;

import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.messages.Lang;

public enum Message {

	/**
	 * Each name matches an entry in Lang.title and a use-prefixed flag in Config.title. A new
	 * constant needs its own block in update, or its fields stay null and false.
	 */
	creativeError, maxPrice, minPrice, noMoney, noMore, blacklistItem, noHoldingItem, addItem, buyerPurchased, actionBuyerPurchased, itemPurchased, removeItem, inventoryFull, errorBuy, cooldown;

	
	private String title, subtitle;
	/**
	 * Copied from Config.title; it is false until update sets it.
	 */
	private boolean use;
	
	
	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public boolean isUse() {
		return use;
	}

	public void setUse(boolean use) {
		this.use = use;
	}

	/**
	 * Fills all fifteen constants. It reads text through Lang's getTitle and getSubTitle, and
	 * reads each flag straight from a public field.
	 */
	public static void update(){
		
		
		// For example, creativeError takes its two strings from Lang.title.creativeError and its
		// flag from Config.title.useCreativeError. Every following block repeats this pattern for
		// its own name.
		creativeError.setTitle(Lang.title.creativeError.getTitle());
		creativeError.setSubtitle(Lang.title.creativeError.getSubTitle());
		creativeError.setUse(Config.title.useCreativeError);
		
		maxPrice.setTitle(Lang.title.maxPrice.getTitle());
		maxPrice.setSubtitle(Lang.title.maxPrice.getSubTitle());
		maxPrice.setUse(Config.title.useMaxPrice);
		
		
		minPrice.setTitle(Lang.title.minPrice.getTitle());
		minPrice.setSubtitle(Lang.title.minPrice.getSubTitle());
		minPrice.setUse(Config.title.useMinPrice);
		
		
		noMoney.setTitle(Lang.title.noMoney.getTitle());
		noMoney.setSubtitle(Lang.title.noMoney.getSubTitle());
		noMoney.setUse(Config.title.useNoMoney);
		
		noMore.setTitle(Lang.title.noMore.getTitle());
		noMore.setSubtitle(Lang.title.noMore.getSubTitle());
		noMore.setUse(Config.title.useNoMore);
		
		blacklistItem.setTitle(Lang.title.blacklistItem.getTitle());
		blacklistItem.setSubtitle(Lang.title.blacklistItem.getSubTitle());
		blacklistItem.setUse(Config.title.useBlacklistItem);
		
		noHoldingItem.setTitle(Lang.title.noHoldingItem.getTitle());
		noHoldingItem.setSubtitle(Lang.title.noHoldingItem.getSubTitle());
		noHoldingItem.setUse(Config.title.useNoHoldingItem);
		
		addItem.setTitle(Lang.title.addItem.getTitle());
		addItem.setSubtitle(Lang.title.addItem.getSubTitle());
		addItem.setUse(Config.title.useAddItem);
		
		buyerPurchased.setTitle(Lang.title.buyerPurchased.getTitle());
		buyerPurchased.setSubtitle(Lang.title.buyerPurchased.getSubTitle());
		buyerPurchased.setUse(Config.title.useBuyerPurchased);
		
		actionBuyerPurchased.setTitle(Lang.title.actionBuyerPurchased.getTitle());
		actionBuyerPurchased.setSubtitle(Lang.title.actionBuyerPurchased.getSubTitle());
		actionBuyerPurchased.setUse(Config.title.useActionBuyerPurchased);
		
		itemPurchased.setTitle(Lang.title.itemPurchased.getTitle());
		itemPurchased.setSubtitle(Lang.title.itemPurchased.getSubTitle());
		itemPurchased.setUse(Config.title.useItemPurchased);
		
		removeItem.setTitle(Lang.title.removeItem.getTitle());
		removeItem.setSubtitle(Lang.title.removeItem.getSubTitle());
		removeItem.setUse(Config.title.useRemoveItem);
		
		inventoryFull.setTitle(Lang.title.inventoryFull.getTitle());
		inventoryFull.setSubtitle(Lang.title.inventoryFull.getSubTitle());
		inventoryFull.setUse(Config.title.useInventoryFull);
		
		errorBuy.setTitle(Lang.title.errorBuy.getTitle());
		errorBuy.setSubtitle(Lang.title.errorBuy.getSubTitle());
		errorBuy.setUse(Config.title.useErrorBuy);
		
		cooldown.setTitle(Lang.title.cooldown.getTitle());
		cooldown.setSubtitle(Lang.title.cooldown.getSubTitle());
		cooldown.setUse(Config.title.useCooldown);
		
	}
	
}
