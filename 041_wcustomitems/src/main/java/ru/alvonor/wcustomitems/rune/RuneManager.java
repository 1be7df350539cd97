/*
 * Builds a Rune from a section of the main config. It reads the item, cooldown, messages and
 * permission, and each potion effect listed under the section's "effects" key. It reuses or
 * creates the rune's UUID in data.yml, so a rune keeps the same id across restarts.
 */
package ru.alvonor.wcustomitems.rune;

import java.util.Iterator;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

import ru.alvonor.wcustomitems.item.ItemBuilder;
import ru.alvonor.wcustomitems.tools.Data;
import ru.alvonor.wcustomitems.tools.Logger;
import ru.alvonor.wcustomitems.tools.Utils;

public class RuneManager {
    private Logger logger = new Logger(getClass().getSimpleName());

    public Logger getLogger() {
        return logger;
    }

    public Rune loadRune(FileConfiguration file, String path) {
        // Item, cooldown and all later values are read through Utils from the main config,
        // relative to path.
        ItemStack item = ItemBuilder.loadItemBuilder(Utils.getConfig(), path + ".item").build();
        int cooldown = Utils.getInt(path + ".cooldown");
        // The rune's name is the last dotted segment of the path, so "runes.fire" gives "fire".
        String[] data = path.split("\\.");
        String runeName = data[data.length - 1];

        getLogger().info("\u0420\u2014\u0420\u00b0\u0420\u0456\u0421\u0402\u0421\u0453\u0420\u00b7\u0420\u0454\u0420\u00b0 \u0421\u0402\u0421\u0453\u0420\u0405\u0421\u2039 " + runeName + "...");

        UUID uuid;

        // A saved id is reused. On first load a random id is generated and written to data.yml at
        // once through Data.set.
        if(Data.getData().getString("runes." + runeName) != null) {
            uuid = UUID.fromString(Data.getData().getString("runes." + runeName));
        } else {
            uuid = UUID.randomUUID();
            Data.set("runes." + runeName, uuid.toString());
        }

        // A missing or non-positive cooldown reads as 0 or less and falls back to 60.
        Rune rune = new Rune(runeName, uuid, item, cooldown <= 0 ? 60 : cooldown);

        rune.setCooldownMessage(Utils.getString(path + ".cooldown-message"));
        rune.setActivateMessage(Utils.getString(path + ".activate-message"));
        rune.setCooldownPermission(Utils.getString(path + ".cooldown-permission"));
        rune.setDiminish(Utils.getBoolean(path + ".diminish"));

        if(Utils.getSection(path + ".effects") != null) {
            // Each direct key under "effects" is used as a potion type name. Its four range values
            // default to 0 when absent, as getInt does for a missing path.
            Iterator<String> effects = Utils.getSection(path + ".effects").iterator();

            while(effects.hasNext()) {
                String effect = effects.next();
                PotionEffectType type = PotionEffectType.getByName(effect);

                int levelMin = Utils.getInt(path + ".effects." + effect + ".levelMin");
                int levelMax = Utils.getInt(path + ".effects." + effect + ".levelMax");
                int timeMin = Utils.getInt(path + ".effects." + effect + ".timeMin");
                int timeMax = Utils.getInt(path + ".effects." + effect + ".timeMax");

                RuneEffect runeEffect = new RuneEffect(type, levelMin, levelMax, timeMin, timeMax);

                rune.getEffects().add(runeEffect);
            }
        } else {
            // Without an effects section the rune is still returned, with an empty effect list, so
            // activating it applies nothing.
            getLogger().warn("\u0420\u0408 \u0421\u0402\u0421\u0453\u0420\u0405\u0421\u2039 " + runeName + " \u0420\u0405\u0420\u00b5\u0421\u201a\u0421\u0453 \u0421\u040c\u0421\u201e\u0421\u201e\u0420\u00b5\u0420\u0454\u0421\u201a\u0420\u0455\u0420\u0406, \u0420\u0457\u0420\u0455\u0420\u00b6\u0420\u00b0\u0420\u00bb\u0421\u0453\u0420\u2116\u0421\u0403\u0421\u201a\u0420\u00b0 \u0420\u0405\u0420\u00b0\u0421\u0403\u0421\u201a\u0421\u0402\u0420\u0455\u0420\u2116\u0421\u201a\u0420\u00b5 \u0420\u0454\u0420\u0455\u0420\u0405\u0421\u201e\u0420\u0451\u0420\u0456.");
        }

        return rune;
    }

}
