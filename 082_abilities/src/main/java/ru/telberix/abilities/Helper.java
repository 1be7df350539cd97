package ru.telberix.abilities;

import java.util.List;

import ru.telberix.abilities.brain.Ability;

import org.bukkit.ChatColor;

public class Helper {

    /**
     * Translates '&' colour codes into the section sign form.
     */
    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * The id of the ability's row in the RedAbilities table: seeded in the order of
     * getAbilitiesList(), so it is the list index of the ability's type plus one.
     */
    public static int getIdOfAbility(Ability ability) {
        List<Ability> list = Main.getINSTANCE().getAbilitiesList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClass() == ability.getClass()) {
                return i + 1;
            }
        }
        return 0;
    }
}
