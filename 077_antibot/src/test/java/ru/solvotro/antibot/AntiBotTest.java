package ru.solvotro.antibot;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.PotionMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class AntiBotTest {
    private final Console console = Console.test("077_antibot");

    @AfterEach
    void stop() {
        console.stop();
    }

    /** The slot of the blue potion in the menu the player has open, or of a filler. */
    private static int slot(String player, boolean blue) {
        Inventory menu = Bukkit.getPlayerExact(player).getOpenInventory().getTopInventory();
        for (int i = 0; i < menu.getSize(); i++) {
            boolean isBlue = menu.getItem(i) != null && menu.getItem(i).getItemMeta() instanceof PotionMeta
                    && Color.BLUE.equals(((PotionMeta) menu.getItem(i).getItemMeta()).getColor());
            if (isBlue == blue) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void threeBluePotionsPassTheCheck() {
        String out = console.run("join Bob", "tick 1");
        assertTrue(out.contains("[Bob] §eНажмите на синее зелье") && out.contains("[Bob] [inventory] §8Проверка §7[1/3]:"), out);
        assertTrue(console.run("click Bob " + slot("Bob", true) + " shift").isEmpty());
        assertTrue(console.run("click Bob " + slot("Bob", true)).contains("[inventory] §8Проверка §7[2/3]"));
        console.run("click Bob " + slot("Bob", true));
        assertTrue(console.run("click Bob " + slot("Bob", true)).contains("[Bob] §aПроверка пройдена!"));
    }

    @Test
    void aWrongPotionKicksAndClosingReopens() {
        console.run("join Bob", "tick 1");
        assertTrue(console.run("close Bob", "tick 1").contains("[Bob] [inventory] §8Проверка §7[1/3]"));
        assertTrue(console.run("click Bob " + slot("Bob", false)).contains("[Bob] [kicked] §cПроверка не пройдена."));
        assertFalse(console.run("join Bob", "tick 1").isEmpty());
    }

    @Test
    void aPlaceholderEndingInTheIdStillPasses() {
        Bukkit.getPluginManager().getPlugin("antibot").getConfig().set("gui.placeholder", " &7$id$");
        console.run("join Bob", "tick 1");
        assertTrue(console.run("click Bob " + slot("Bob", true)).contains("[Bob] [inventory] §8Проверка §72:"));
    }
}
