package ru.dalvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class LuckySaveTest {
    private final Console console = Console.test("063_dalvovio");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void savesWithNoticesEvery6000Ticks() {
        console.run("join Steve");
        assertFalse(console.run("tick 5999").contains("Сохранение"));
        String out = console.run("tick 1");
        int start = out.indexOf("[Steve] Сохранение мира...");
        int saved = out.indexOf("Saved the game");
        int done = out.indexOf("[Steve] Мир успешно сохранён");
        assertTrue(start >= 0 && saved > start && done > saved, out);
        assertEquals(2, console.run("tick 6000").split("\\[broadcast\\]").length - 1);
    }

    @Test
    void disablingCancelsTheTask() {
        console.run("join Steve", "disable LuckySave");
        assertFalse(console.run("tick 12000").contains("Сохранение"));
    }
}
