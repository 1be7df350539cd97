package ru.zenvevex.ultramessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class UltraMessageTest {
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void broadcastsTheGroupsInTurnEveryPeriod() {
        console = Console.test(Map.of("UltraMessage/config.yml", "Time: 5\nMessages:\n  a: ['&aHello']\n  b: ['&bBye']\nPlugins: []\n"), "088_ultramessage");
        String out = console.run("tick 1", "tick 100");
        assertEquals(1, count(out, "[broadcast] §aHello"), out);
        assertEquals(1, count(out, "[broadcast] §bBye"), out);
    }

    @Test
    void playersSeeTheConfiguredPluginList() {
        console = Console.test("088_ultramessage");
        assertTrue(console.run("join Steve", "Steve: /pl").contains("[Steve] §fPlugins (2): §aEssentials§f, §aWorldEdit"));
        String out = console.run("perm Steve umsg.admin", "Steve: /pl");
        assertTrue(out.contains("[Steve] Plugins (1): §aUltraMessage"), out);
    }

    @Test
    void reloadRestartsTheTimerAndNeedsThePermission() {
        console = Console.test("088_ultramessage");
        console.run("tick 1");
        assertTrue(console.run("join Steve", "Steve: /umsg reload").contains("[Steve] §cНедостаточно прав."));
        String out = console.run("/umsg reload", "tick 1");
        assertTrue(out.contains("[INFO] §aКонфиг перезагружен.") && count(out, "[broadcast]") == 1, out);
        assertEquals(0, count(console.run("tick 1000"), "[broadcast]"));
    }
}
