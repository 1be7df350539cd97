package ru.cynono.regions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class RegionsTest {
    private static final String NO_WARP = "[Steve] §cЗдесь нельзя ставить точки дома и варпы.";
    private final Console console = Console.test("059_regions");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void homeAndWarpCommandsAreRefusedInListedWorldsUnlessBypassed() {
        console.run("join Steve", "teleport Steve 0 64 0 world_nether");
        assertTrue(console.run("Steve: /sethome a").contains(NO_WARP));
        assertTrue(console.run("Steve: /essentials:setwarp x").contains(NO_WARP));
        String out = console.run("perm Steve regions.home.bypass", "Steve: /sethome a");
        assertFalse(out.contains(NO_WARP), out);
        assertTrue(out.contains("Unknown command"), out);
    }

    @Test
    void regionCommandsAreRefusedOnlyWhereAMessageIsSet() {
        console.run("join Steve", "teleport Steve 0 64 0 world_nether");
        assertTrue(console.run("Steve: /rg claim a").contains("[Steve] §cЗдесь нельзя создавать регионы."));
        assertFalse(console.run("teleport Steve 0 64 0 world_the_end", "Steve: /rg claim a").contains("регионы"));
        assertFalse(console.run("teleport Steve 0 64 0 world", "Steve: /sethome a").contains(NO_WARP));
    }
}
