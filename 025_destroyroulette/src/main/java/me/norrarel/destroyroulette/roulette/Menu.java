/*
 * Builds and opens a per-player chest menu from configuration. Each configured slot gets one item,
 * and its name and lore lines pass through replaceVariables, which fills placeholders from the
 * viewer's entry in the plugin's player map. The item and lore settings are indexed by slot, so
 * each must hold at least rouletteMenuItemsCount entries.
 */
package me.norrarel.destroyroulette.roulette;

import java.util.ArrayList;
import java.util.List;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.StringUtil;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Menu {

    /**
     * The inventory size comes from rouletteMenuItemsCount, so that value must be a size Bukkit
     * accepts for a chest inventory, a multiple of 9. Slots are filled from index 0 upward in
     * config order.
     */
    public static void openMenu(Player player) {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        Config config = plugin.config;
        String player_name = player.getName();
        Inventory menu = Bukkit.createInventory(null, config.rouletteMenuItemsCount, config.rouletteMenuTitle);
        ItemStack item;
        for (int i = 0; i < config.rouletteMenuItemsCount; i++) {
            // An id of 397 takes this branch. It becomes SKULL_ITEM with data 3, owned by the
            // viewing player, and its configured data value is ignored.
            if (config.rouletteMenuItemsId[i] == 397) {
                item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                meta.setDisplayName(replaceVariables(config.rouletteMenuItemsName[i], player_name));
                meta.setLore(getLore(config.rouletteMenuItemsLore.get(i), player_name));
                meta.setOwner(player_name);
                item.setItemMeta(meta);
            } else {
                item = new ItemStack(config.rouletteMenuItemsId[i], 1, config.rouletteMenuItemsData[i]);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(replaceVariables(config.rouletteMenuItemsName[i], player_name));
                meta.setLore(getLore(config.rouletteMenuItemsLore.get(i), player_name));
                item.setItemMeta(meta);
            }
            menu.setItem(i, item);
        }
        player.openInventory(menu);
    }

    private static String replaceVariables(String in, String player_name) {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        Messages messages = plugin.messages;
        // Players are keyed by lowercased name. With no entry, every count stays 0 and the
        // remaining kills equal the configured total.
        RoulettePlayer roulette_player = plugin.players.get(player_name.toLowerCase());
        int tickets_count = 0;
        int kills_total = plugin.config.killsCount;
        int kills_count = 0;
        int kills_remain = kills_total;
        if (roulette_player == null) {
            // Without a record, {PLAYER} shows this fixed default instead of the real name.
            player_name = "игрок";
        } else {
            tickets_count = roulette_player.getTickets();
            kills_count = roulette_player.getKills();
            // Example: killsCount 10 and 3 recorded kills give {KILLS_REMAIN} 7.
            kills_remain = kills_total - kills_count;
        }
        // Placeholders are replaced one after another, and text without any placeholder passes
        // through unchanged. Each plural word is what StringUtil.formatPlural returns for its
        // count and three message variants ending value_1, value_2 and value_5, with one set of
        // keys per placeholder.
        return in.replace("{PLAYER}", player_name)
                .replace("{TICKETS_COUNT}", String.valueOf(tickets_count))
                .replace("{TICKETS_PLURAL}", StringUtil.formatPlural(tickets_count, messages.getMessage("plurals.tickets.value_1"), messages.getMessage("plurals.tickets.value_2"), messages.getMessage("plurals.tickets.value_5")))
                .replace("{KILLS_TOTAL}", String.valueOf(kills_total))
                .replace("{KILLS_TOTAL_PLURAL}", StringUtil.formatPlural(kills_total, messages.getMessage("plurals.kills_total_plural.value_1"), messages.getMessage("plurals.kills_total_plural.value_2"), messages.getMessage("plurals.kills_total_plural.value_5")))
                .replace("{KILLS_COUNT}", String.valueOf(kills_count))
                .replace("{KILLS_COUNT_PLURAL}", StringUtil.formatPlural(kills_count, messages.getMessage("plurals.kills_count_plural.value_1"), messages.getMessage("plurals.kills_count_plural.value_2"), messages.getMessage("plurals.kills_count_plural.value_5")))
                .replace("{KILLS_REMAIN}", String.valueOf(kills_remain))
                .replace("{KILLS_REMAIN_PLURAL}", StringUtil.formatPlural(kills_remain, messages.getMessage("plurals.kills_remain_plural.value_1"), messages.getMessage("plurals.kills_remain_plural.value_2"), messages.getMessage("plurals.kills_remain_plural.value_5")));
    }

    private static List<String> getLore(List<String> lore, String player_name) {
        // Work on a copy so the configured lore keeps its placeholders
        List<String> result = new ArrayList<>(lore);
        for (int n = 0; n < result.size(); n++) {
            // Lore lines also have & turned into § before substitution, which display names do not
            // get here.
            result.set(n, replaceVariables(result.get(n).replace("&", "§"), player_name));
        }
        return result;
    }
}
