package meed.studio.VCase;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class VCaseTest {
    private static final String CONFIG = "prefix: ''\ncooldown: 0\nblocked-perms: [%s]\n"
            + "placeholders: {perm-blocked: blocked, ready: ready, not-used: unused, time: '%%min%%:%%sec%%'}\n"
            + "messages: {cooldown: 'wait %%time%%', perm-blocked: 'no case'}\n"
            + "actions: ['[MESSAGE] case for {player}', '[TITLEMSG] A;B', '[CONSOLECOMMAND] getcase']\n";
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void getcaseRunsTheActionsThenWaitsAndMarksReady() {
        console = Console.test(Map.of("VCase/config.yml", String.format(CONFIG, "").replace("cooldown: 0", "cooldown: 2")), "032_VCase");
        console.run("join Steve");
        assertTrue(console.run("Steve: /getcase").contains("[Steve] wait 1"));
        assertTrue(console.run("Steve: /papi parse me %freecase_time%").contains("[Steve] 00:01"));
        assertTrue(console.run("Steve: /papi parse me %freecase_x%").contains("Неизвестный плэйсхолдер"));
    }

    @Test
    void readyCaseIsGivenAndDataMarked() {
        console = Console.test(Map.of("VCase/config.yml", String.format(CONFIG, "")), "032_VCase");
        String out = console.run("join Steve", "Steve: /getcase");
        assertTrue(out.contains("[Steve] case for Steve"), out);
        assertTrue(out.contains("[Steve] [title] A | B"), out);
        assertTrue(console.run("tick", "Steve: /papi parse me %freecase_time_sec%").contains("Готов к выдаче"));
        console.run("quit Steve", "join Steve");
        assertTrue(console.run("Steve: /papi parse me %freecase_time%").contains("[Steve] ready"));
    }

    @Test
    void blockedGroupIsRefused() {
        console = Console.test(Map.of("VCase/config.yml", String.format(CONFIG, "default")), "032_VCase");
        console.run("join Steve");
        assertTrue(console.run("Steve: /getcase").contains("[Steve] no case"));
        assertTrue(console.run("Steve: /papi parse me %freecase_time%").contains("[Steve] blocked"));
    }
}
