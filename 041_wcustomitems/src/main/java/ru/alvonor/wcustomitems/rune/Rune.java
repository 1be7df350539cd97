/*
 * Represents a rune item whose activation applies each of its potion effects to a player, with
 * level and duration rolled at random from that effect's configured ranges. RuneManager creates
 * the rune and then fills the list returned by getEffects, which activate reads.
 */
package ru.alvonor.wcustomitems.rune;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

import ru.alvonor.wcustomitems.CustomItem;
import ru.alvonor.wcustomitems.CustomItemType;

public class Rune extends CustomItem {
    private List<RuneEffect> effects = new ArrayList<>();
    private Random random = new Random();

    public Rune(String name, UUID id, ItemStack item, int cooldown) {
        super(name, id, item, cooldown, CustomItemType.RUNE);
    }

    public void setEffects(List<RuneEffect> effect) {
        this.effects = effect;
    }

    @Override
    public void activate(Player player) {
        getEffects().forEach(runeEffect -> {
            // Uniform inclusive pick: levelMin 2 and levelMax 4 give nextInt(3), so 2, 3 or 4. If
            // the max is below the min, the bound is not positive and nextInt throws.
            int level = runeEffect.getLevelMin() + random.nextInt(runeEffect.getLevelMax() + 1 - runeEffect.getLevelMin());
            // Same inclusive pick for minutes. The effect below uses level - 1 because potion
            // amplifiers start at 0, and 3 minutes becomes 3 * 20 * 60 = 3600 ticks.
            int time = runeEffect.getTimeMin() + random.nextInt(runeEffect.getTimeMax() + 1 - runeEffect.getTimeMin());

            // time is in minutes, converted to ticks
            PotionEffect effect = new PotionEffect(runeEffect.getType(), time * 20 * 60, level - 1);
            player.addPotionEffect(effect);
        });
    }

    public List<RuneEffect> getEffects() {
        return effects;
    }
}
