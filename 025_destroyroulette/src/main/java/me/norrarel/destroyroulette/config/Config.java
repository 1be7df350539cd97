/*
 * Loads settings into public fields on construction. It reloads the file, copies the database
 * settings from DsCore's config, and parses every other value from a string with a hard-coded
 * default. Item references use an "id:data" string, parsed the same way in several places, and
 * unparseable parts fall back to zero. The constructor also writes shared state on the plugin: the
 * start and spectator item id and data, and the prize_items list, which it clears and refills.
 * Other numbers are parsed without a catch, so a bad value makes the constructor throw
 * NumberFormatException.
 */
package me.norrarel.destroyroulette.config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.norrarel.destroycore.libs.Settings;
import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.roulette.PrizeItem;
import me.norrarel.dscore.DsCore;

import org.bukkit.configuration.file.FileConfiguration;

public class Config extends Settings {

    public String databaseDatabase;
    public String databaseHost;
    public String databasePort;
    public String databaseUser;
    public String databasePassword;
    public String dscoreTable;
    public String databaseTable;
    public long cooldownCommand;
    public int killsCount;
    public int killsCooldown;
    public boolean offEnabled;
    public String offGroupName;
    public boolean regionsAllowedEnabled;
    public Set<String> regionsAllowed = new HashSet<>();
    public int startDelay;
    public int rouletteDefaultItemId;
    public short rouletteDefaultItemData;
    public String rouletteDefaultItemName;
    public String rouletteMenuTitle;
    public int rouletteMenuItemsCount;
    public int[] rouletteMenuItemsId;
    public short[] rouletteMenuItemsData;
    public String[] rouletteMenuItemsName;
    public List<List<String>> rouletteMenuItemsLore;
    public String rouletteGameAreaTitle;
    public int[] rouletteGameAreaItemsId;
    public short[] rouletteGameAreaItemsData;
    public String[] rouletteGameAreaItemsName;
    public String rouletteSpectatorTitle;
    public int rouletteSpectatorItemsCount;
    public String rouletteSpectatorItemName;
    public String rouletteSpectatorExitName;
    public int rouletteSpectatorExitId;
    public short rouletteSpectatorExitData;
    public boolean winnerBroadcast;
    public boolean winnerFireworks;
    public boolean freeTicketsEnabled;
    public String freeTicketsSignLine1;
    public String freeTicketsSignLine2;
    public String freeTicketsSignLine3;
    public String freeTicketsSignLine4;
    public long freeTicketsTimeout;
    public int freeTicketsCountMin;
    public int freeTicketsCountMax;
    public boolean freeTicketsAfterClearEnabled;
    public String freeTicketsAfterClearSignLine1;
    public String freeTicketsAfterClearSignLine2;
    public String freeTicketsAfterClearSignLine3;
    public String freeTicketsAfterClearSignLine4;
    public boolean freeTicketsHackEnabled;
    public boolean rouletteEnchantPrizeEnabled;

    /**
     * The suppression covers the unchecked cast of each menu item's lore list.
     */
    @SuppressWarnings("unchecked")
    public Config(DestroyRoulette plugin) throws NumberFormatException {
        // Passes the three section paths that hold indexed or keyed entries to the Settings
        // superclass.
        super(plugin, new String[]{"roulette.menu.items", "roulette.game_area.items", "prize_items"});
        // Reloading before getConfig makes the values reflect the file as it is now on disk.
        plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();

        // Connection settings come from DsCore's static config, not this plugin's file, so
        // DsCore's config must already be loaded.
        databaseDatabase = DsCore.dscore_config.dataSourceDatabase;
        databaseHost = DsCore.dscore_config.dataSourceHost;
        databasePort = DsCore.dscore_config.dataSourcePort;
        databaseUser = DsCore.dscore_config.dataSourceUsername;
        databasePassword = DsCore.dscore_config.dataSourcePassword;
        dscoreTable = DsCore.dscore_config.dataSourceTable;
        databaseTable = config.getString("data_source.table", "roulette_players");

        // Values are read as strings and then parsed; a non-numeric value throws out of the
        // constructor. This value is kept as written, unlike the kill and free-ticket timeouts.
        cooldownCommand = Long.parseLong(config.getString("cooldown_command", "2500"));

        killsCount = Integer.parseInt(config.getString("kills.count", "10"));
        // Converts minutes to milliseconds: the default 10 gives 10 * 1000 * 60 = 600000. The
        // product is computed in int, so more than 35791 minutes overflows.
        killsCooldown = Integer.parseInt(config.getString("kills.cooldown", "10")) * 1000 * 60;

        offEnabled = Boolean.parseBoolean(config.getString("roulette_off.enabled", "true"));
        offGroupName = config.getString("roulette_off.group_name", "max");

        regionsAllowedEnabled = Boolean.parseBoolean(config.getString("regions_allowed.enabled", "true"));
        regionsAllowed.clear();
        for (String region_name : config.getStringList("regions_allowed.list")) {
            // Names are stored lowercased, because isRegionAllowed lowercases region ids before
            // looking them up.
            regionsAllowed.add(region_name.toLowerCase());
        }

        startDelay = Integer.parseInt(config.getString("roulette.start_delay", "10"));

        // "35:14" gives id 35 and data 14, and "1" gives id 1 and data 0. If the id fails to
        // parse, both stay 0; if only the data fails, the id keeps its parsed value.
        String[] id_data = config.getString("roulette.default_item.item", "1").split(":");
        int id = 0;
        short data = 0;
        try {
            id = Integer.parseInt(id_data[0]);
            if (id_data.length > 1) {
                data = Short.parseShort(id_data[1]);
            }
        } catch (NumberFormatException e) {
        }
        rouletteDefaultItemId = id;
        rouletteDefaultItemData = data;

        // Each & becomes §, the prefix Minecraft uses for text formatting codes.
        rouletteDefaultItemName = config.getString("roulette.default_item.name", " ").replace("&", "§");

        // The menu title gets a trailing §1, the game area §2 and the spectator view §3, so the
        // three titles differ even when the configured text is the same, as the two defaults are.
        rouletteMenuTitle = config.getString("roulette.menu.title", "             &4&l» Roulette «").replace("&", "§") + "§1";

        // The count sizes the three arrays and the lore list, and only indices 0 to count-1 are
        // read; a negative count makes the array creation throw.
        rouletteMenuItemsCount = Integer.parseInt(config.getString("roulette.menu.items.count", "9"));
        rouletteMenuItemsId = new int[rouletteMenuItemsCount];
        rouletteMenuItemsData = new short[rouletteMenuItemsCount];
        rouletteMenuItemsName = new String[rouletteMenuItemsCount];
        rouletteMenuItemsLore = new ArrayList<>();
        for (int i = 0; i < rouletteMenuItemsCount; i++) {
            id_data = config.getString("roulette.menu.items." + i + ".item", "0").split(":");
            id = 0;
            data = 0;
            try {
                id = Integer.parseInt(id_data[0]);
                if (id_data.length > 1) {
                    data = Short.parseShort(id_data[1]);
                }
            } catch (NumberFormatException e) {
            }
            rouletteMenuItemsId[i] = id;
            rouletteMenuItemsData[i] = data;
            rouletteMenuItemsName[i] = config.getString("roulette.menu.items." + i + ".name", " ").replace("&", "§");
            // Lore is kept as given, without the & replacement that names get.
            List<String> lore = (List<String>) config.getList("roulette.menu.items." + i + ".lore", new ArrayList<>());
            rouletteMenuItemsLore.add(lore);
            // Each item flagged start, and likewise spectator below, overwrites the plugin's
            // fields, so the last flagged index wins. If no item is flagged, the plugin fields
            // keep their earlier values.
            if (Boolean.parseBoolean(config.getString("roulette.menu.items." + i + ".start", "false"))) {
                plugin.start_item_id = id;
                plugin.start_item_data = data;
            }
            if (Boolean.parseBoolean(config.getString("roulette.menu.items." + i + ".spectator", "false"))) {
                plugin.spectator_item_id = id;
                plugin.spectator_item_data = data;
            }
        }

        rouletteGameAreaTitle = config.getString("roulette.game_area.title", "             &4&l» Roulette «").replace("&", "§") + "§2";

        // The game area always has exactly 27 entries, indices 0 to 26, whatever the config holds.
        rouletteGameAreaItemsId = new int[27];
        rouletteGameAreaItemsData = new short[27];
        rouletteGameAreaItemsName = new String[27];
        for (int i = 0; i < 27; i++) {
            id_data = config.getString("roulette.game_area.items." + i + ".item", "0").split(":");
            id = 0;
            data = 0;
            try {
                id = Integer.parseInt(id_data[0]);
                if (id_data.length > 1) {
                    data = Short.parseShort(id_data[1]);
                }
            } catch (NumberFormatException e) {
            }
            rouletteGameAreaItemsId[i] = id;
            rouletteGameAreaItemsData[i] = data;
            rouletteGameAreaItemsName[i] = config.getString("roulette.game_area.items." + i + ".name", " ").replace("&", "§");
        }

        rouletteSpectatorTitle = config.getString("roulette.spectator.title", "&4&l         » Наблюдение «").replace("&", "§") + "§3";
        rouletteSpectatorItemsCount = Integer.parseInt(config.getString("roulette.spectator.items.count", "18"));
        // {PLAYER} is left in the name to be filled in later.
        rouletteSpectatorItemName = config.getString("roulette.spectator.items.name", "&5{PLAYER}").replace("&", "§");
        rouletteSpectatorExitName = config.getString("roulette.spectator.items.exit_slot.name", "&cВыход").replace("&", "§");
        id_data = config.getString("roulette.spectator.items.exit_slot.item", "0").split(":");
        id = 0;
        data = 0;
        try {
            id = Integer.parseInt(id_data[0]);
            if (id_data.length > 1) {
                data = Short.parseShort(id_data[1]);
            }
        } catch (NumberFormatException e) {
        }
        rouletteSpectatorExitId = id;
        rouletteSpectatorExitData = data;

        winnerBroadcast = Boolean.parseBoolean(config.getString("winner.broadcast", "true"));
        winnerFireworks = Boolean.parseBoolean(config.getString("winner.fireworks", "true"));

        freeTicketsEnabled = Boolean.parseBoolean(config.getString("free_tickets.enabled", "true"));
        freeTicketsSignLine1 = config.getString("free_tickets.sign.line_1", "");
        freeTicketsSignLine2 = config.getString("free_tickets.sign.line_2", "");
        freeTicketsSignLine3 = config.getString("free_tickets.sign.line_3", "");
        freeTicketsSignLine4 = config.getString("free_tickets.sign.line_4", "");
        // Same minutes-to-milliseconds conversion as the kill cooldown: the default gives 600000.
        // The int product is widened to long only after the multiplication, so the 35791-minute
        // overflow limit still holds.
        freeTicketsTimeout = Integer.parseInt(config.getString("free_tickets.timeout", "10")) * 60 * 1000;
        freeTicketsCountMin = Integer.parseInt(config.getString("free_tickets.count.min", "5"));
        freeTicketsCountMax = Integer.parseInt(config.getString("free_tickets.count.max", "15"));
        // The after-clear fields are read from keys under free_tickets.after_rewrite.
        freeTicketsAfterClearEnabled = Boolean.parseBoolean(config.getString("free_tickets.after_rewrite.enabled", "true"));
        freeTicketsAfterClearSignLine1 = config.getString("free_tickets.after_rewrite.sign.line_1", "");
        freeTicketsAfterClearSignLine2 = config.getString("free_tickets.after_rewrite.sign.line_2", "");
        freeTicketsAfterClearSignLine3 = config.getString("free_tickets.after_rewrite.sign.line_3", "");
        freeTicketsAfterClearSignLine4 = config.getString("free_tickets.after_rewrite.sign.line_4", "");
        freeTicketsHackEnabled = Boolean.parseBoolean(config.getString("free_tickets.hack_enabled", "false"));

        rouletteEnchantPrizeEnabled = Boolean.parseBoolean(config.getString("roulette.enchant_prize_enabled", "false"));

        // The shared list is cleared first so a reload replaces prizes instead of adding to them.
        // A missing prize_items section makes getConfigurationSection return null, and the loop
        // then throws.
        plugin.prize_items.clear();
        for (String key : config.getConfigurationSection("prize_items").getKeys(false)) {
            String item_id = "prize_items." + key;

            id_data = config.getString(item_id + ".item", "0").split(":");
            id = 0;
            data = 0;
            try {
                id = Integer.parseInt(id_data[0]);
                if (id_data.length > 1) {
                    data = Short.parseShort(id_data[1]);
                }
            } catch (NumberFormatException e) {
            }
            // The chance is parsed without a catch, so a non-numeric value throws out of the
            // constructor.
            int chance = Integer.parseInt(config.getString(item_id + ".chance", "0"));
            // The chance is capped at 100: 150 becomes 100 and 60 stays 60; negative values pass
            // through unchanged.
            plugin.prize_items.add(new PrizeItem(
                    id,
                    data,
                    config.getString(item_id + ".name", "Без названия").replace("&", "§"),
                    chance < 101 ? chance : 100,
                    config.getString(item_id + ".command", "")));
        }

    }

}
