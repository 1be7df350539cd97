package com.mitetro.BlockBlocker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class BlockBlockerTest {
    private static final String REFUSED = "[Steve] §c§b☹ §fДанный предмет на сервере §aзапрещён.";
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void listedItemIsRefusedOnBlockClicksAndOpsUseTheirList() {
        console = Console.test(Map.of("BlockBlocker/player.txt", "46\n"), "005_BlockBlocker");
        assertTrue(console.run("join Steve", "hold Steve TNT", "interact Steve right 10 64 10").contains(REFUSED));
        assertFalse(console.run("interact Steve right").contains(REFUSED));
        assertFalse(console.run("op Steve", "interact Steve right 10 64 10").contains(REFUSED));
    }

    @Test
    void worldListWinsAndEveryRunOfDigitsIsAnId() {
        console = Console.test(Map.of("BlockBlocker/player.txt", "46\n", "BlockBlocker/world/player.txt", "1, 4 stone 3\n"), "005_BlockBlocker");
        assertTrue(console.run("join Steve", "hold Steve STONE", "interact Steve right 0 64 0").contains(REFUSED));
        assertTrue(console.run("hold Steve DIRT", "interact Steve right 0 64 0").contains(REFUSED));
        assertFalse(console.run("hold Steve TNT", "interact Steve right 0 64 0").contains(REFUSED));
    }

    @Test
    void emptyListsAreCreatedAndBlockNothing() {
        console = Console.test("005_BlockBlocker");
        assertFalse(console.run("join Steve", "hold Steve TNT", "interact Steve right 0 64 0").contains(REFUSED));
        assertTrue(new java.io.File("target/standin-run/plugins/BlockBlocker/op.txt").isFile());
    }
}
