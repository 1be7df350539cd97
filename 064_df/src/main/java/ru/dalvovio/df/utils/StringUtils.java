/*
 * Text helpers for chat colour codes, command argument slicing, name validation and copying a list
 * into an array.
 */
package ru.dalvovio.df.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

public class StringUtils {

	public static String replaceColor(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static List<String> stripColor(List<String> list) {
		ArrayList<String> strippedList = new ArrayList<>();
		for (String elem : list) {
				strippedList.add(ChatColor.stripColor(elem));
		}
		return strippedList;
	}
	
	public static ArrayList<String> replaceColor(List<String> text) {
		ArrayList<String> raw = new ArrayList<String>();
		for (String str : text) {
			raw.add(StringUtils.replaceColor(str));
		}
		return raw;
	}

	/**
	 * Drops the first element, so {"give","a","b"} becomes {"a","b"} and a one-element array gives
	 * an empty one.
	 */
	public static String[] getArgs(String[] array) {
		String[] cr = null;
		if (array.length == 1) {
			return new String[0];
		}
		for (int i = 1; i < array.length; ++i) {
			if (cr == null) {
				cr = new String[array.length - 1];
			}
			cr[i - 1] = array[i];
		}
		return cr;
	}

	public static boolean isValidName(String name) {
		// Space-separated forbidden characters, plus the platform path separator and a double
		// quote. Because the string is split on spaces, a space itself is not rejected.
		String bads = "[ ] | . ( ) ; : ' * ? ^ % $ # @ ! < > + = - _ , ~ ` " + File.separator + " " + '"';
		for (String bad : bads.split(" ")) {
			if (!name.contains(bad)) continue;
			return false;
		}
		return true;
	}

	public static String[] listToArray(List<String> list) {
		String[] array = new String[list.size()];
		for (int i = 0; i < list.size(); ++i) {
			array[i] = list.get(i);
		}
		return array;
	}
	
}
