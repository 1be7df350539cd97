// Stand-in for the LangUtils plug-in's API (the real plug-in can't be had): English names made from the enchantment's name.
package com.meowj.langutils.lang;

import org.bukkit.enchantments.Enchantment;

public class LanguageHelper {
    /** DAMAGE_ALL at level 5 gives "Damage all 5", whatever the locale. */
    public static String getEnchantmentDisplayName(Enchantment enchantment, int level, String locale) {
        String name = enchantment.getName().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1) + " " + level;
    }
}
