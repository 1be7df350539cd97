package org.tormedex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class TormedexTest {
    private Console console;

    @BeforeEach
    void start() {
        console = Console.test("034_tormedex");
        console.run("join Steve");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void thirdHopperInOneChunkIsRefused() {
        String out = console.run("place Steve 1 64 1 HOPPER", "place Steve 2 64 1 HOPPER", "place Steve 17 64 1 HOPPER");
        assertFalse(out.contains("No more than"), out);
        out = console.run("place Steve 3 64 1 HOPPER");
        assertTrue(out.contains("[Steve] §cNo more than 2 of this block in one chunk!"), out);
    }

    @Test
    void pistonFromTheConfiguredHeightUpIsRefused() {
        assertFalse(console.run("place Steve 0 199 0 PISTON_BASE").contains("cannot be placed"));
        assertTrue(console.run("place Steve 0 200 0 PISTON_BASE").contains("[Steve] §cThis block cannot be placed at Y 200 or higher!"));
    }

    @Test
    void tabCompletionNeedsThePermission() {
        assertTrue(console.run("tab Steve /pl").contains("[Steve] [tab] cancelled"));
        assertFalse(console.run("perm Steve tormedex.tabcomplete", "tab Steve /pl").contains("cancelled"));
    }

    @Test
    void overlongTabCompletePacketIsDropped() {
        String out = console.run("perm Steve tormedex.tabcomplete", "tab Steve /" + "a".repeat(50));
        assertTrue(out.contains("[Steve] §cTabComplete TOOOOOOOO Long!") && out.contains("[Steve] [tab] packet cancelled"), out);
        assertFalse(console.run("tab Steve /" + "a".repeat(49)).contains("Long!"));
    }
}
