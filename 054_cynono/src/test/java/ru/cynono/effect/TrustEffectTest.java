package ru.cynono.effect;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class TrustEffectTest {
    private final Console console = Console.test("054_cynono");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void commandOpensTheMainMenuForPlayersOnly() {
        assertFalse(console.run("join Steve", "/trusteffect").contains("[console]"));
        String out = console.run("Steve: /trusteffect");
        assertTrue(out.contains("[Steve] [inventory] §8Эффекты брони: 11=GOLD_INGOT x1 \"§eЗа монеты\""), out);
    }

    @Test
    void mainMenuRunsItsActionLines() {
        String out = console.run("join Steve", "Steve: /trusteffect", "click Steve 15");
        assertTrue(out.contains("[Steve] [inventory] §8Выбор брони§8 | РУБЛИ: 22=STAINED_GLASS_PANE:14"), out);
        out = console.run("click Steve 22", "click Steve 22", "show Steve");
        assertTrue(out.contains("[Steve] [inventory] §8Эффекты брони:") && !out.contains("[show] open"), out);
    }

    @Test
    void selectMenuOpensTheBuyMenuOnlyForAWornPiece() {
        String out = console.run("join Steve", "give Steve DIAMOND_HELMET", "wear Steve", "Steve: /trusteffect", "click Steve 11");
        assertTrue(out.contains("| МОНЕТЫ: 10=DIAMOND_HELMET x1 \"§eШлем\""), out);
        assertFalse(console.run("click Steve 12").contains("[inventory]"));
        out = console.run("click Steve 10");
        assertTrue(out.contains("[Steve] [inventory] §8Покупка эффекта§8 | ШЛЕМ_МОНЕТЫ: 11=FEATHER x1"), out);
    }

    @Test
    void buyChargesOnceAndRefusesTooPoorAlreadyAndAnotherEffect() {
        console.run("join Steve", "give Steve DIAMOND_HELMET", "wear Steve", "Steve: /trusteffect", "click Steve 11", "click Steve 10");
        String out = console.run("click Steve 11", "show Steve");
        assertTrue(out.contains("[Steve] §cНедостаточно средств") && out.contains("39=DIAMOND_HELMET x1\n"), out);
        out = console.run("money Steve 1000", "click Steve 11", "money Steve", "click Steve 11", "click Steve 15", "money Steve");
        assertTrue(out.contains("[Steve] §aВы купили эффект §bСкорость II §aна ШЛЕМ\n[money] Steve: 500.0"), out);
        assertTrue(out.contains("[Steve] §cЭтот эффект уже есть на броне\n[Steve] §cНа броне уже есть другой эффект\n[money] Steve: 500.0"), out);
        out = console.run("close Steve", "Steve: /trusteffect", "click Steve 15", "click Steve 10", "click Steve 11");
        assertTrue(out.contains("ШЛЕМ_РУБЛИ: 11=FEATHER x1 \"§bСкорость II\" lore [§7500 монет или 10 рублей, §7Статус: §aкуплен]"), out);
    }

    @Test
    void buyInRublesTakesPoints() {
        console.run("join Steve", "give Steve DIAMOND_BOOTS", "wear Steve", "/points give Steve 25", "Steve: /trusteffect", "click Steve 15", "click Steve 16");
        String out = console.run("click Steve 15", "/points look Steve", "money Steve");
        assertTrue(out.contains("§cСила I §aна БОТИНКИ") && out.contains("Steve has 5 points") && out.contains("[money] Steve: 0.0"), out);
    }

    @Test
    void wornEffectIsRefreshedAfterAnInventoryChange() {
        console.run("join Steve", "money Steve 1000", "give Steve DIAMOND_HELMET", "wear Steve", "Steve: /trusteffect", "click Steve 11",
                "click Steve 10", "click Steve 11", "close Steve");
        assertTrue(console.run("tick 1", "show Steve").contains("[show] effects: [SPEED:999999t-x1]"));
        String out = console.run("click Steve 5", "tick 1", "show Steve");
        assertTrue(out.contains("cursor: DIAMOND_HELMET") && !out.contains("effects"), out);
    }
}
