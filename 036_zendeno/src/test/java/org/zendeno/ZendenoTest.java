package org.zendeno;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class ZendenoTest {
    private static final String USED = "[Steve] §aYou used the §bLeaver§a!";
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void giveHandsLeaversToAnOnlinePlayerOnlyForAdmins() {
        console = Console.test("036_zendeno");
        String out = console.run("join Steve", "/zendeno give Steve 2", "/zendeno give Alex", "Steve: /zendeno give Steve", "show Steve");
        assertTrue(out.contains("[INFO] §aGave 2 §bLeaver §ato Steve."));
        assertTrue(out.contains("[INFO] §cPlayer Alex is not online."));
        assertTrue(out.contains("[Steve] §cYou may not do that."));
        assertTrue(out.contains("[show] inventory: Inventory: 0=FEATHER x2 \"§bLeaver\""));
        assertTrue(console.run("/zendeno reload").contains("[INFO] §aConfig reloaded."));
    }

    @Test
    void sneakingUseTeleportsUpThenCoolsDown() {
        console = Console.test("036_zendeno");
        console.run("join Steve", "/zendeno give Steve 1");
        assertFalse(console.run("interact Steve right").contains(USED));
        String out = console.run("sneak Steve on", "interact Steve right", "tick", "interact Steve right", "show Steve");
        assertTrue(out.contains(USED));
        assertTrue(out.contains("[Steve] §cThe §bLeaver §cis recharging: 3 s left."));
        assertTrue(out.contains("[show] Steve at world 0.5 74.0 0.5"));
        assertTrue(console.run("tick 60").contains("[Steve] §aThe §bLeaver §ais ready again."));
        assertTrue(console.run("interact Steve right").contains(USED));
    }

    @Test
    void onlyTheFirstFallAfterUseIsCancelled() {
        console = Console.test("036_zendeno");
        assertTrue(console.run("join Steve", "/zendeno give Steve 1", "sneak Steve on", "interact Steve right", "damage Steve 6 FALL", "show Steve")
                .contains("health 20.0/20.0"));
        assertTrue(console.run("damage Steve 6 FALL", "show Steve").contains("health 14.0/20.0"));
    }

    @Test
    void withoutShiftEachUseConsumesOneItemAndNoCooldownRuns() {
        console = Console.test(Map.of("zendeno/config.yml", "setting:\n  shift: false\n  remove: true\n  cooldown: 0\n"), "036_zendeno");
        String out = console.run("join Steve", "/zendeno give Steve 2", "interact Steve right", "interact Steve right", "tick 40", "show Steve");
        assertTrue(out.indexOf(USED) >= 0 && out.indexOf(USED) != out.lastIndexOf(USED));
        assertFalse(out.contains("ready again"));
        assertTrue(out.contains("[show] hand: AIR"));
    }

    @Test
    void giveToAFullInventoryDropsWhatDoesNotFit() {
        console = Console.test("036_zendeno");
        assertTrue(console.run("join Steve", "give Steve STONE 2304", "/zendeno give Steve 3", "entities").contains("DROPPED_ITEM"));
    }

    @Test
    void twoUsesBeforeLandingCancelOnlyOneFall() {
        console = Console.test(Map.of("zendeno/config.yml", "setting:\n  shift: false\n  cooldown: 0\n"), "036_zendeno");
        String out = console.run("join Steve", "/zendeno give Steve 1", "interact Steve right", "interact Steve right",
                "damage Steve 6 FALL", "damage Steve 6 FALL", "show Steve");
        assertTrue(out.contains("health 14.0/20.0"), out);
    }
}
