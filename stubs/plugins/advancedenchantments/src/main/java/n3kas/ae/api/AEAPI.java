// Stand-in for the AdvancedEnchantments plug-in's API (the real plug-in can't be had): custom enchantments are lore lines "Name level".
package n3kas.ae.api;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class AEAPI {
    public static Map<String, Integer> getEnchantmentsOnItem(ItemStack item) {
        Map<String, Integer> enchantments = new LinkedHashMap<>();
        if (item.hasItemMeta() && item.getItemMeta().hasLore()) {
            for (String line : item.getItemMeta().getLore()) {
                String plain = ChatColor.stripColor(line).trim();
                int space = plain.lastIndexOf(' ');
                if (space > 0 && plain.substring(space + 1).matches("\\d+")) {
                    enchantments.put(plain.substring(0, space), Integer.parseInt(plain.substring(space + 1)));
                }
            }
        }
        return enchantments;
    }
}
