package fr.galdedex.zauctionhouse.save;

import fr.galdedex.zauctionhouse.category.Category;
import fr.galdedex.zauctionhouse.zcore.Persist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;

/**
 * Settings, saved in config.json. Times are in seconds.
 */
public class Config {

	public static transient Config i = new Config();

	public static int inventorySize = 54;
	public static boolean creativeSell = false;
	public static long maxPrice = 1000000000;
	public static long minPrice = 10;
	public static List<Integer> bannedItems = new ArrayList<>(Arrays.asList(7));
	public static List<String> bannedName = new ArrayList<>(Arrays.asList("§cBanned"));
	public static List<String> bannedLore = new ArrayList<>(Arrays.asList("§cNot for sale"));
	public static Map<String, Integer> maxItems = new HashMap<>();
	public static long DONOTOUCHME = 1;
	public static long sellTime = 172800;
	public static long expireTime = 604800;
	public static boolean enableEventSell = true;
	public static boolean enableEventBuy = true;
	public static boolean enableEventRetrieve = true;
	public static boolean sellAnnonce = true;
	public static boolean useCooldown = false;
	public static int cooldownCommandSell = 5;
	public static boolean claimMoney = false;
	public static boolean openInventoryAfterPurchase = true;
	public static boolean openInventoryAfterRemove = true;
	public static boolean giveItemWhenItIsBought = true;
	public static long taxe = 0;
	public static long taxePlayerPoint = 0;
	public static boolean useChatNotification = true;
	public static boolean useActionBarNotification = false;
	public static Title title = new Title();
	public static boolean useCategory = true;
	public static List<Category> categories = new ArrayList<>(Arrays.asList(
			new Category("§6Weapons", Material.DIAMOND_SWORD, Arrays.asList(Material.WOOD_SWORD, Material.STONE_SWORD,
					Material.IRON_SWORD, Material.GOLD_SWORD, Material.DIAMOND_SWORD, Material.BOW)),
			new Category("§bMinerals", Material.DIAMOND, Arrays.asList(Material.COAL, Material.IRON_INGOT,
					Material.GOLD_INGOT, Material.DIAMOND))));
	public static boolean showOwnItem = true;
	public static boolean useNoMoneyItem = false;
	public static boolean removeAllButton = true;
	public static String permissionAdminRemove = "zauctionhouse.admin.remove";
	public static String langUtilAPI = "en_US";
	public static Material materialItem = Material.DIAMOND;
	public static Material materialItem2 = Material.GOLD_NUGGET;
	public static Material materialItem3 = Material.GOLD_INGOT;
	public static boolean useLog = true;
	public static boolean useLogInFile = true;

	static {
		maxItems.put("zauctionhouse.use", 10);
		maxItems.put("zauctionhouse.vip", 30);
	}

	/**
	 * Whether titles are sent, in all and per message
	 */
	public static class Title {
		public boolean use = false;
		public boolean useCreativeError = true, useMaxPrice = true, useMinPrice = true, useNoMoney = true,
				useNoMore = true, useBlacklistItem = true, useNoHoldingItem = true, useAddItem = true,
				useBuyerPurchased = true, useActionBuyerPurchased = true, useItemPurchased = true,
				useRemoveItem = true, useInventoryFull = true, useErrorBuy = true, useCooldown = true;
	}

	public void save(Persist persist) {
		persist.save(this);
	}

	public void load(Persist persist) {
		persist.load(this);
	}

}
