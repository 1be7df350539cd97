package ru.talvevio.nkvoid;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class NkVoidTest {
    private final Console console = Console.test("081_nkvoid");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void voidDamageInAListedWorldRunsTheCommandsAndSavesThePlayer() {
        String out = console.run("join Steve", "damage Steve 4 VOID", "show Steve");
        assertTrue(out.contains("[INFO] Saved the game"), out);
        assertTrue(out.contains("[Steve] §8[§5nkVoid§8] §aВы спасены из пустоты!\n[Steve] [title] Пустота | "), out);
        assertTrue(out.contains("health 20.0/20.0"), out);
    }

    @Test
    void otherCausesAndUnlistedWorldsAreLeftAlone() {
        assertTrue(console.run("join Steve", "damage Steve 4 FALL", "show Steve").contains("health 16.0/20.0"));
        String out = console.run("teleport Steve 0 64 0 world_nether", "damage Steve 4 VOID", "show Steve");
        assertFalse(out.contains("спасены"), out);
        assertTrue(out.contains("health 12.0/20.0"), out);
    }
}
