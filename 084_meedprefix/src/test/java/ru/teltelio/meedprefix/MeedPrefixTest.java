package ru.teltelio.meedprefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class MeedPrefixTest {
    private final Console console = Console.test("084_meedprefix");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void buyingAPrefixTakesTheMoneyThenAClickPutsItOn() {
        console.run("join Steve");
        String out = console.run("Steve: /meedprefix");
        assertTrue(out.contains("[Steve] [inventory] §8Префиксы: 10=BARRIER x1 \"§6Король\" lore [§cНе куплен - §eНажмите, чтобы купить, §7Цена: 100] 40=BARRIER"), out);
        assertFalse(out.contains("/meedprefix [setprice"), out);
        assertTrue(console.run("click Steve 10").contains("[Steve] §cНе хватает денег: нужно 100."));
        out = console.run("money Steve 150", "click Steve 10", "money Steve");
        assertTrue(out.contains("[Steve] §aВы купили префикс §6[Король] за 100.") && out.contains("[money] Steve: 50.0"), out);
        out = console.run("Steve: /meedprefix", "click Steve 10", "click Steve 40");
        assertTrue(out.contains("[Steve] [inventory] §8Префиксы: 10=GOLD_INGOT x1"), out);
        assertTrue(out.contains("[broadcast] [Server] Steve set prefix §6[Король]") && out.contains("[Steve] §aПрефикс снят."), out);
    }

    @Test
    void setPriceNeedsThePermissionAKnownItemAndANumber() {
        assertTrue(console.run("/meedtitle setprice hero 70").contains("[INFO] §aЦена титула §b[Герой] теперь 70."));
        assertTrue(console.run("/meedprefix setprice nope 5").contains("[INFO] §cПрефикс nope не найден."));
        assertTrue(console.run("/meedprefix setprice king x").contains("[INFO] §cx - не число."));
        assertTrue(console.run("join Steve", "Steve: /meedprefix setprice king 5").contains("[Steve] §cНедостаточно прав."));
    }

    @Test
    void setPriceIsSavedToGuiYml() {
        console.run("/meedprefix setprice king 500", "/meedtitle setprice hero 70");
        YamlConfiguration gui = YamlConfiguration.loadConfiguration(new File("target/standin-run/plugins/MeedPrefix/gui.yml"));
        assertEquals(500, gui.getInt("prefix.items.king.price"));
        assertEquals(70, gui.getInt("title.items.hero.price"));
    }

    @Test
    void theNamespacedCommandWorksLikeTheBareOne() {
        assertTrue(console.run("/meedprefix:meedprefix setprice king 5").contains("[INFO] §aЦена префикса §6[Король] теперь 5."));
    }
}
