package me.norrarel.destroycore.libs;

/**
 * Text helpers shared by the messages and the commands: Russian plural forms, repeated symbols,
 * visible length (colour codes not counted), centring in a base line, joining with colours.
 */
public class StringUtil {

	/**
	 * Russian rule on |n|: 1, 21, 101 take one; 2-4, 22-24 take few; 0, 5-20, 25-30, 111-114 take many.
	 */
	public static String formatPlural(int number, String one, String few, String many) {
		int n = Math.abs(number) % 100;
		int last = n % 10;
		if (last == 1 && n != 11) return one;
		if (last >= 2 && last <= 4 && (n < 12 || n > 14)) return few;
		return many;
	}

	public static String getSpace(String symbol, int count) {
		StringBuilder space = new StringBuilder();
		for (int i = 0; i < count; i++) space.append(symbol);
		return space.toString();
	}

	/**
	 * Length as seen in chat: each '§' and the code character after it are not counted.
	 */
	public static int getLength(String text) {
		int len = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '§') i++;
			else len++;
		}
		return len;
	}

	/**
	 * Puts text in the middle of the base line (colour codes, then a repeated symbol), keeping the
	 * visible width of the base line; the base line's colour comes back after the text.
	 */
	public static String getCenterText(String base_line, String text) {
		int color_end = 0;
		while (color_end + 1 < base_line.length() && base_line.charAt(color_end) == '§') color_end += 2;
		String color = base_line.substring(0, color_end);
		String symbols = base_line.substring(color_end);
		int free = symbols.length() - getLength(text);
		if (free <= 0) return text;
		int left = free / 2;
		return color + symbols.substring(0, left) + text + color + symbols.substring(symbols.length() - (free - left));
	}

	public static String implode(String[] items, String color, String separator) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) result.append(separator);
			result.append(color).append(items[i]);
		}
		return result.toString();
	}
}
