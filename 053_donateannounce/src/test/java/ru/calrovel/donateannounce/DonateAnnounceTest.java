package ru.calrovel.donateannounce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class DonateAnnounceTest {
    private final Console console = Console.test("053_donateannounce");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void helpWithoutArguments() {
        assertTrue(console.run("join Steve", "Steve: /lda").contains("[Steve] §6/lda reload §7- перезагрузить конфиг"));
    }

    @Test
    void announcesAGroupAndRunsItsCommandsAsTheConsole() {
        String out = console.run("join Steve", "/lda VIP Steve");
        assertTrue(out.contains("[broadcast] §aSteve купил VIP"), out);
        assertTrue(out.contains("[INFO] Unknown command"), out);
        assertEquals("", console.run("/lda Nope Steve"));
    }

    @Test
    void reloadSaysSoWithoutTheUsageLine() {
        String out = console.run("/lda reload");
        assertTrue(out.contains("[INFO] §aКонфиг перезагружен."), out);
        assertFalse(out.contains("/lda <group>"), out);
    }

    @Test
    void withoutPermissionTheUsageLineComes() {
        assertTrue(console.run("join Steve", "Steve: /lda VIP Steve").contains("[Steve] /lda <group> <player> | /lda reload"));
    }
}
