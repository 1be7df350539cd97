package ru.dalvovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class LuckyPortalTest {
    private static final String RAN = "[broadcast] [Steve] portal";
    private Console console = Console.test(Map.of("LuckyPortal/config.yml", "region: IS\ncommand: say portal\n"), "062_dalvovio");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void theCommandRunsOnceInTheRegionAndAgainAfterLeavingOrRejoining() {
        console.run("/rg define is world 20 60 20 30 70 30", "join Steve", "move Steve 25 64 25");
        assertTrue(console.run("move Steve 26 64 26").contains(RAN));
        assertFalse(console.run("move Steve 27 64 27").contains(RAN));
        console.run("move Steve 50 64 50", "move Steve 51 64 51", "move Steve 25 64 25");
        assertTrue(console.run("move Steve 26 64 26").contains(RAN));
        console.run("quit Steve", "join Steve");
        assertTrue(console.run("move Steve 27 64 27").contains(RAN));
    }

    @Test
    void firstRunWritesTheDefaults() throws Exception {
        console.stop();
        console = Console.test("062_dalvovio");
        assertEquals("region: is\ncommand: is\n", Files.readString(Path.of("target/standin-run/plugins/LuckyPortal/config.yml")));
    }
}
