package ru.talvevio.nkdeath;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class NkDeathTest {
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void deathSendsTheMessagesAndRespawnsNextTick() {
        console = Console.test("079_nkdeath");
        String out = console.run("join Steve", "join Alex", "kill Steve Alex");
        assertTrue(out.contains("[Steve] §cВы погибли!\n[Steve] §7Вас убил §eAlex"), out);
        assertTrue(console.run("show Steve").contains("(dead)"));
        assertFalse(console.run("tick 1", "show Steve").contains("(dead)"));
    }

    @Test
    void noKillerNoKillerLineAndMarkedPartsGoToTitleAndActionBar() {
        console = Console.test(Map.of("nkDeath/config.yml", "messages:\n  message: 'title:&cDead;actionbar:oops;You died'\n  killer: k <player>\n"), "079_nkdeath");
        String out = console.run("join Steve", "kill Steve");
        assertTrue(out.contains("[Steve] [title] §cDead | \n[Steve] [actionbar] oops\n[Steve] You died"), out);
        assertFalse(out.contains("[Steve] k "), out);
    }
}
