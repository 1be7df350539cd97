package org.torsanex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class TorsaNexTest {
    private static final String PREFIX = "§8[§bTorsaNex§8] ";
    private final Console console = Console.test("035_torsanex");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void giveBuildsTheSetAndMistakesAreAnswered() {
        String out = console.run("join Steve", "/torsanex give Steve full", "show Steve");
        assertTrue(out.contains("[INFO] " + PREFIX + "§aБроня выдана игроку Steve."), out);
        assertTrue(out.contains("DIAMOND_HELMET x1 \"§bТорсаНекс §7(шлем)\" lore [§7Спасает от смерти раз в минуту, §7Защита IV]"), out);
        assertTrue(console.run("/torsanex give").contains("§cУкажите игрока."));
        assertTrue(console.run("/torsanex give Steve").contains("§cУкажите тип брони."));
        assertTrue(console.run("/torsanex give Bob full").contains("§cИгрок не в сети."));
        assertTrue(console.run("/torsanex give Steve hat").contains("§cНеизвестный тип брони."));
        assertTrue(console.run("/torsanex foo").contains("§cНеизвестная команда."));
        assertTrue(console.run("Steve: /torsanex").contains("[Steve] " + PREFIX + "§fTorsaNex 1.0"));
        assertTrue(console.run("/torsanex reload").contains("§aКонфиг перезагружен."));
    }

    @Test
    void theFullSetSavesFromDeathOnceUntilItRecovers() {
        console.run("join Steve", "/torsanex give Steve full", "wear Steve");
        String out = console.run("damage Steve 50", "show Steve");
        assertTrue(out.contains("[Steve] [packet] PacketPlayOutEntityStatus Steve 35") && out.contains("health 2.5/20.0"), out);
        assertTrue(console.run("tick 20").contains("[Steve] [actionbar] §eЗащита восстановится через §c"));
        out = console.run("damage Steve 50");
        assertTrue(out.contains("[Steve] [died]"), out);
        assertFalse(out.contains("DIAMOND_HELMET"), out);
    }
}
