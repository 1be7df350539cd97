package ru.alvonor.wtrapleave;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The trap leave item: handed out by command, used by a click, covering the next fall; through the console. */
class TrapLeaveTest {
    private static final String PREFIX = "§8[§bwTrapLeave§8] §7";

    @Test
    void commandGivesTheItemOrDropsItWhenTheInventoryIsFull() {
        Console console = Console.test("050_wtrapleave");
        String out = console.run("join Steve", "/trapleave Steve", "/trapleave Nobody 1", "/trapleave Steve x", "/trapleave Steve 3", "show Steve");
        assertTrue(out.contains(PREFIX + "Используйте: §c/trapleave <игрок> <кол-во>") && out.contains(PREFIX + "§cИгрок не найден.")
                && out.contains(PREFIX + "Пожалуйста введите число предметов цифрами."), out);
        assertTrue(out.contains(PREFIX + "Предмет успешно выдан.") && out.contains("hand: FEATHER x3 \"§bТрапливка\""), out);
        out = console.run("give Steve STONE 2200", "/trapleave Steve 2", "pickup Steve");
        assertTrue(out.contains("Steve picked up FEATHER x2"), out);
        console.stop();
    }

    @Test
    void whatDoesNotFitTheLastFreeSlotIsDropped() {
        Console console = Console.test("050_wtrapleave");
        String out = console.run("join Steve", "give Steve STONE 2200", "/trapleave Steve 100", "pickup Steve");
        assertTrue(out.contains("Steve picked up FEATHER x36"), out);
        console.stop();
    }

    @Test
    void clickLiftsThePlayerTakesOneAndIgnoresPlainItems() {
        Console console = Console.test("050_wtrapleave");
        String out = console.run("join Steve", "/trapleave Steve 1", "interact Steve right", "show Steve");
        assertTrue(out.contains("[Steve] " + PREFIX + "Вы выбрались из ловушки.") && out.contains("Steve at world 0.5 84.0 0.5")
                && out.contains("hand: AIR"), out);
        out = console.run("hold Steve FEATHER", "interact Steve left", "show Steve");
        assertTrue(out.contains("Steve at world 0.5 84.0 0.5") && !out.contains("выбрались"), out);
        console.stop();
    }

    @Test
    void onlyTheFirstFallAfterUseIsCancelled() {
        Console console = Console.test("050_wtrapleave");
        String out = console.run("join Steve", "damage Steve 2 FALL", "/trapleave Steve 1", "interact Steve right",
                "damage Steve 8 FALL", "show Steve", "damage Steve 8 FALL", "show Steve");
        assertTrue(out.contains("health 18.0/20.0") && out.contains("health 10.0/20.0"), out);
        console.stop();
    }

    @Test
    void configKeepsTheItemAndLetsFallDamageThrough() {
        Console console = Console.test(Map.of("wtrapleave/config.yml", "item:\n  type: FEATHER\nblocks: 5\nremove-item: false\n"
                + "damage: true\nmessages:\n  prefix: ''\n  leaved: up\n"), "050_wtrapleave");
        String out = console.run("join Steve", "/trapleave Steve 1", "interact Steve right", "damage Steve 8 FALL", "show Steve");
        assertTrue(out.contains("[Steve] up") && out.contains("at world 0.5 69.0 0.5 health 12.0/20.0") && out.contains("hand: FEATHER x1"), out);
        console.stop();
    }
}
