package fr.galdedex.zauctionhouse.save.messages;

import fr.galdedex.zauctionhouse.auction.ClaimMoney;
import fr.galdedex.zauctionhouse.auction.Economy;
import fr.galdedex.zauctionhouse.zcore.Persist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Messages, inventory titles and buttons, saved in lang.json
 */
public class Lang {

	private static transient Lang instance = new Lang();

	public static String prefix = "§8[§6zAuctionHouse§8]§7";
	public static String creativeError = "§cYou cannot sell in creative mode.";
	public static String maxPrice = "§cThe price cannot be above §6%max%§c.";
	public static String minPrice = "§cThe price cannot be below §6%min%§c.";
	public static String blacklistItem = "§cThis item cannot be sold.";
	public static String noHoldingItem = "§cYou must hold an item in your hand.";
	public static String cooldown = "§cYou must wait §6%time%§c before selling again.";
	public static String noMore = "§cYou cannot sell more than §6%item%§c items.";
	public static String sellAnnonce = "§6%player% §7sells §6%item% §7for §6%price%%currency%§7.";
	public static String addItem = "§7You put §6%item% §7up for sale.";
	public static String itemPurchased = "§7You bought §6%item% §7from §6%player% §7for §6%price%§7.";
	public static String buyerPurchased = "§6%player% §7bought your §6%item% §7for §6%price%§7.";
	public static String removeItem = "§7You withdrew §6%item% §7from the auction house.";
	public static String inventoryFull = "§cYour inventory is full.";
	public static String noMoney = "§cYou do not have enough money.";
	public static String errorBuy = "§cSomeone is already buying this item.";
	public static String noMoneyClaim = "§cYou have no money to claim.";
	public static String removeAllError = "§c%player% has no item on sale.";
	public static String removeAllSuccess = "§7All items of §6%player% §7are now expired.";
	public static String syntaxe = "§7/ah [sell <price> [amount] [economy]|search <text>|removeall <player>|reload|config]";
	public static String noPermission = "§cYou do not have permission.";
	public static String buy = "§aBuy";
	public static String back = "§cBack";
	public static String remove = "§aRemove";
	public static String guiAuction = "§8Auction house §7%p%/%mp%";
	public static String guiAuctionSearch = "§8Search §7%p%/%mp%";
	public static String guiBuy = "§8Confirm purchase";
	public static String guiBuying = "§8Bought items §7%p%/%mp%";
	public static String guiExpire = "§8Expired items §7%p%/%mp%";
	public static String guiItems = "§8Your items §7%p%/%mp%";
	public static String guiRemove = "§8Confirm withdrawal";
	public static String guiRemoveAdmin = "§8Confirm removal (admin)";
	public static String guiCategory = "§8Categories";
	public static String guiConfig = "§8Configuration";
	public static List<String> itemLore = new ArrayList<>(Arrays.asList("§7Seller: §6%seller%", "§7Price: §6%price%", "§7Expires in: §6%time%"));
	public static List<String> itemLoreBuyOrExpire = new ArrayList<>(Arrays.asList("§7Seller: §6%seller%", "§7Deleted in: §6%time%"));
	public static String currencyVault = "$";
	public static String currencyPlayerPoint = " points";
	public static String currencyTokenManager = " tokens";
	public static String currencyMySQLToken = " tokens";
	public static String currencyItem1 = " diamonds";
	public static String currencyItem2 = " gold nuggets";
	public static String currencyItem3 = " gold ingots";
	public static Button buttonNext = new Button("§aNext page", Material.ARROW, 50);
	public static Button buttonPrevious = new Button("§aPrevious page", Material.ARROW, 48);
	public static Button buttonCategory = new Button("§6Categories", Material.HOPPER, 45);
	public static Button buttonInformation = new Button("§6Information", Material.FEATHER, 49, "§7Items on sale: §6%item%", "§7Sorting: §6%sorting%", "§8Click to change the sorting");
	public static Button buttonExpire = new Button("§6Expired items", Material.CHEST, 53, "§7You have §6%item% §7expired items");
	public static Button buttonBuying = new Button("§6Bought items", Material.ENDER_CHEST, 52, "§7You have §6%item% §7bought items");
	public static Button buttonShowItems = new Button("§6Your items", Material.DIAMOND, 46, "§7You have §6%item% §7items on sale");
	public static Button buttonClaimMoney = new Button("§6Claim money", Material.GOLD_INGOT, 47, "§7To claim: §6%money%");
	public static Button buttonNoMoney = new Button("§cNot enough money", Material.BARRIER, 0);
	public static Button buttonBack = new Button("§cBack", Material.ARROW, 49);
	public static Button buttonRemoveAll = new Button("§6Take everything", Material.HOPPER, 53);
	public static Titles title = new Titles();

	public static Lang getInstance() {
		return instance;
	}

	public void save(Persist persist) {
		persist.save(this);
	}

	public void load(Persist persist) {
		persist.load(this);
	}

	/**
	 * An inventory button: name, material, slot and lore, with placeholders filled by the caller
	 */
	public static class Button {

		private String name;
		private Material material;
		private int slot;
		private List<String> lore;

		public Button(String name, Material material, int slot, String... lore) {
			this.name = name;
			this.material = material;
			this.slot = slot;
			this.lore = Arrays.asList(lore);
		}

		public int getSlot() {
			return slot;
		}

		public ItemStack getInitButton() {
			return getInitButton(new String[0]);
		}

		public ItemStack getInitButton(String value, String placeholder) {
			return getInitButton(new String[] { value, placeholder });
		}

		public ItemStack getInitButton(String value, String placeholder, String value2, String placeholder2) {
			return getInitButton(new String[] { value, placeholder, value2, placeholder2 });
		}

		/**
		 * The lore lists the money to claim in each economy, nothing when there is none
		 */
		public ItemStack initButton(ClaimMoney claimMoney) {
			StringBuilder money = new StringBuilder();
			if (claimMoney != null)
				for (Economy economy : Economy.values())
					if (claimMoney.getMoney(economy) != 0)
						money.append(money.length() == 0 ? "" : ", ").append(claimMoney.getMoney(economy)).append(economy.toCurrency());
			return getInitButton(money.length() == 0 ? "0" : money.toString(), "%money%");
		}

		/**
		 * values holds pairs of value then placeholder
		 */
		private ItemStack getInitButton(String[] values) {
			ItemStack item = new ItemStack(material);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(replace(name, values));
			List<String> lines = new ArrayList<>();
			lore.forEach(line -> lines.add(replace(line, values)));
			meta.setLore(lines);
			item.setItemMeta(meta);
			return item;
		}

		private String replace(String text, String[] values) {
			for (int index = 0; index + 1 < values.length; index += 2)
				text = text.replace(values[index + 1], values[index]);
			return text;
		}
	}

	/**
	 * Title and subtitle of one message, %message% in the subtitle is the message
	 */
	public static class TitleMessage {

		private String title, subTitle;

		public TitleMessage(String title, String subTitle) {
			this.title = title;
			this.subTitle = subTitle;
		}

		public String getTitle() {
			return title;
		}

		public String getSubTitle() {
			return subTitle;
		}
	}

	public static class Titles {
		public TitleMessage creativeError = new TitleMessage("§cCreative", "%message%");
		public TitleMessage maxPrice = new TitleMessage("§cPrice too high", "%message%");
		public TitleMessage minPrice = new TitleMessage("§cPrice too low", "%message%");
		public TitleMessage noMoney = new TitleMessage("§cNo money", "%message%");
		public TitleMessage noMore = new TitleMessage("§cLimit reached", "%message%");
		public TitleMessage blacklistItem = new TitleMessage("§cForbidden item", "%message%");
		public TitleMessage noHoldingItem = new TitleMessage("§cNo item", "%message%");
		public TitleMessage addItem = new TitleMessage("§aItem on sale", "%message%");
		public TitleMessage buyerPurchased = new TitleMessage("§aItem sold", "%message%");
		public TitleMessage actionBuyerPurchased = new TitleMessage("§aItem sold", "%message%");
		public TitleMessage itemPurchased = new TitleMessage("§aItem bought", "%message%");
		public TitleMessage removeItem = new TitleMessage("§aItem withdrawn", "%message%");
		public TitleMessage inventoryFull = new TitleMessage("§cInventory full", "%message%");
		public TitleMessage errorBuy = new TitleMessage("§cAlready bought", "%message%");
		public TitleMessage cooldown = new TitleMessage("§cCooldown", "%message%");
	}

}
