package ru.teltelio.meedprefix.utils;

public class IntUtil {
	/**
	 * False for null and for anything that is not a whole number.
	 */
	public static boolean isInt(String s) {
		if(s == null) {
			return false;
		}
		try {
			Integer.parseInt(s);
			return true;
		}catch(NumberFormatException e) {
			return false;
		}
	}
}
