package me.norrarel.destroyblocker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class DestroyBlockerTest {
    private static final String BLOCKED = "[Steve] §cЭтот предмет запрещён!";
    private Console console = Console.test("020_destroyblocker");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void rightClickWithBlockedItemDestroysIt() {
        String out = console.run("join Steve", "hold Steve TNT", "interact Steve right", "show Steve");
        assertTrue(out.contains(BLOCKED), out);
        assertTrue(out.contains("[show] hand: AIR"), out);
    }

    @Test
    void opsAreCheckedAgainstTheirOwnList() {
        String out = console.run("join Steve", "op Steve", "hold Steve TNT", "interact Steve right", "show Steve");
        assertFalse(out.contains(BLOCKED), out);
    }

    @Test
    void placingAListedBlockStartsACooldown() {
        console.run("join Steve", "hold Steve COBBLESTONE 5", "interact Steve right 0 64 0");
        assertFalse(console.run("interact Steve right 0 64 1").contains("Подождите"));
        console.run("tick 10");
        String out = console.run("interact Steve right 0 64 2");
        assertTrue(out.matches("(?s).*\\[Steve\\] §cПодождите ещё [45] сек\\..*"), out);
    }

    @Test
    void clickingABlockedItemDeletesIt() {
        String out = console.run("join Steve", "give Steve TNT", "click Steve 36", "show Steve");
        assertTrue(out.contains(BLOCKED) && out.contains("[show] inventory: Inventory:\n"), out);
    }

    @Test
    void clickingKeepsTheAllowedStackOnTheOtherSide() {
        String out = console.run("join Steve", "give Steve DIRT 5", "give Steve TNT", "click Steve 36", "click Steve 37", "show Steve");
        assertTrue(out.contains(BLOCKED) && out.contains("[show] cursor: DIRT x5"), out);
        out = console.run("click Steve 36", "give Steve TNT", "op Steve", "click Steve 37", "deop Steve", "click Steve 36", "show Steve");
        assertTrue(out.contains(BLOCKED) && out.contains("[show] inventory: Inventory: 0=DIRT x5\n"), out);
    }

    @Test
    void droppingABlockedItemIsRefused() {
        String out = console.run("join Steve", "hold Steve TNT", "drop Steve", "hold Steve DIRT", "drop Steve");
        assertTrue(out.contains(BLOCKED) && out.contains("[console] drop of TNT cancelled") && out.contains("[console] Steve dropped DIRT x1"), out);
    }

    @Test
    void blockedItemsAreSweptOnGameModeChangeAndNotDroppedOnDeath() {
        String out = console.run("join Steve", "give Steve TNT", "gamemode Steve CREATIVE", "show Steve");
        assertTrue(out.contains(BLOCKED) && out.contains("[show] inventory: Inventory:\n"), out);
        out = console.run("give Steve TNT", "give Steve DIRT", "kill Steve");
        assertTrue(out.contains(BLOCKED), out);
    }

    @Test
    void malformedListEntryIsLoggedAndSkipped() {
        console.stop();
        console = Console.test(Map.of("DestroyBlocker/config.yml", "list:\n  player: ['abc', '46']\n"
                + "messages:\n  cooldown: c\n  blocked: b\n"), "020_destroyblocker");
        String out = console.run("join Steve", "hold Steve TNT", "interact Steve right");
        assertTrue(out.contains("[WARNING] [DestroyBlocker] Неверный формат списка «list.player»!"), out);
        assertTrue(out.contains("[Steve] b"), out);
    }
}
