package fr.galdedex.zauctionhouse.save;

import fr.galdedex.zauctionhouse.zcore.Persist;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Discord notifier settings, saved in discordconfig.json. The bot starts only when enable is true.
 */
public class DiscordConfig {

	public static transient DiscordConfig i = new DiscordConfig();

	public static boolean enable = false;
	public static String botTocken = "token";
	public static String game = "zAuctionHouse";
	public static String channelID = "0";
	public static boolean removeMessage = true;
	public static boolean editMessage = false;
	public static EmbedColor embedColor = new EmbedColor(46, 204, 113);
	public static EmbedColor embedColorEdit = new EmbedColor(231, 76, 60);
	public static String header = "New item on sale";
	public static String headerEdit = "Item no longer on sale";
	public static String footer = "zAuctionHouse";
	public static boolean useTimestamp = true;
	public static List<Embed> embeds = new ArrayList<>(Arrays.asList(new Embed("Seller", "%player%", true, true),
			new Embed("Item", "x%amount% %item%", true, true), new Embed("Price", "%price%", true, true),
			new Embed("Enchantments", "%enchant%", false, false)));
	public static Map<String, String> enchantments = new HashMap<>();
	public static Map<Long, Long> DONOTOUCHMEIAMDISCORD = new HashMap<>();

	public static class EmbedColor {
		private int red, green, blue;

		public EmbedColor(int red, int green, int blue) {
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public Color color() {
			return new Color(red, green, blue);
		}
	}

	/**
	 * One field of the embed
	 */
	public static class Embed {
		private String tile, message;
		private boolean inLine, displayWhenEnchantIsNull;

		public Embed(String tile, String message, boolean inLine, boolean displayWhenEnchantIsNull) {
			this.tile = tile;
			this.message = message;
			this.inLine = inLine;
			this.displayWhenEnchantIsNull = displayWhenEnchantIsNull;
		}

		public String getTile() {
			return tile;
		}

		public String getMessage() {
			return message;
		}

		public boolean isInLine() {
			return inLine;
		}

		public boolean displayWhenEnchantIsNull() {
			return displayWhenEnchantIsNull;
		}
	}

	public void save(Persist persist) {
		persist.save(this);
	}

	public void load(Persist persist) {
		persist.load(this);
	}

}
