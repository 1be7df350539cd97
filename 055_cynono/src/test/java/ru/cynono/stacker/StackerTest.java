package ru.cynono.stacker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class StackerTest {
    private final Console console = Console.test("055_cynono");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void fourPotionsInTheMenuAreBoughtAsOneStack() {
        String out = console.run("join Steve", "money Steve 1000", "give Steve POTION 4", "Steve: /truststack");
        assertTrue(out.contains("[Steve] [inventory] §8Стакер зелий: 4=STAINED_GLASS_PANE:4 x1"), out);
        out = console.run("click Steve 54 shift", "click Steve 55 shift", "click Steve 56 shift", "click Steve 57 shift",
                "click Steve 4", "tick 1", "show Steve");
        assertTrue(out.contains("4=STAINED_GLASS_PANE:4") && out.contains("13=POTION x1 14=STAINED_GLASS_PANE:5 x1 \"§aЗаберите результат\" 15=POTION x4"), out);
        out = console.run("click Steve 15", "money Steve", "show Steve");
        assertTrue(out.contains("[Steve] §aЗелья сложены в стак!") && out.contains("[money] Steve: 900.0") && out.contains("cursor: POTION x4"), out);
        assertFalse(out.contains("10=POTION") || out.contains("15=POTION"), out);
    }

    @Test
    void aResultLeftFromBeforeAnInputWasTakenOutIsNeitherSoldNorGivenBack() {
        console.run("join Steve", "money Steve 1000", "give Steve POTION 4", "Steve: /truststack", "click Steve 54 shift",
                "click Steve 55 shift", "click Steve 56 shift", "click Steve 57 shift", "tick 1");
        String out = console.run("click Steve 13", "click Steve 58", "click Steve 15", "click Steve 12", "click Steve 59",
                "click Steve 11", "click Steve 60", "click Steve 10", "click Steve 61", "close Steve", "money Steve", "show Steve");
        assertTrue(out.contains("[money] Steve: 1000.0") && out.contains("inventory: Inventory: 4=POTION x1 5=POTION x1 6=POTION x1 7=POTION x1\n"), out);
    }

    @Test
    void noResultWithoutMoneyOrForUnlikePotions() {
        String out = console.run("join Steve", "give Steve POTION 4", "Steve: /truststack", "click Steve 54 shift",
                "click Steve 55 shift", "click Steve 56 shift", "click Steve 57 shift", "tick 1", "click Steve 15", "show Steve", "money Steve");
        assertTrue(out.contains("24=BARRIER x1 \"§cНедостаточно денег\"") && out.contains("[money] Steve: 0.0"), out);
        assertFalse(out.contains("15=POTION") || out.contains("сложены"), out);
        out = console.run("close Steve", "money Steve 1000", "give Steve SPLASH_POTION 1", "Steve: /truststack", "click Steve 54 shift",
                "click Steve 55 shift", "click Steve 56 shift", "click Steve 58 shift", "tick 1", "show Steve");
        assertTrue(out.contains("13=SPLASH_POTION x1"), out);
        assertFalse(out.contains("15=POTION"), out);
    }

    @Test
    void dragsOnlyIntoInputsAndClosingReturnsInputsButNotThePreview() {
        String out = console.run("join Steve", "money Steve 1000", "give Steve POTION 4", "Steve: /truststack", "click Steve 54",
                "drag Steve 0", "drag Steve 10", "click Steve 55 shift", "click Steve 56 shift", "click Steve 57 shift", "tick 1", "show Steve");
        assertTrue(out.contains("[console] drag stopped\n[console] drag done") && out.contains("15=POTION x4"), out);
        out = console.run("close Steve", "show Steve");
        assertTrue(out.contains("inventory: Inventory: 0=POTION x1 1=POTION x1 2=POTION x1 3=POTION x1\n"), out);
    }
}
