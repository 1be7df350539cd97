package ru.brirotro;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class ArrowsTest {
    private Console console = Console.test("052_brirotro");

    @AfterEach
    void stop() {
        console.stop();
    }

    /** Steve holds a bow and is given these arrows; Alex stands 8 blocks away. */
    private void arm(String... arrows) {
        console.run("join Steve", "join Alex", "move Alex 8 64 0.5", "hold Steve BOW");
        for (String arrow : arrows) {
            console.run("/arrows give Steve " + arrow);
        }
    }

    @Test
    void aChangeArrowSwapsTheShooterAndThePlayerItHits() {
        arm("change");
        String out = console.run("shoot Steve Alex", "tick 5", "show Steve", "show Alex");
        assertTrue(out.contains("[show] Steve at world 8.0 64.0 0.5") && out.contains("[show] Alex at world 0.5 64.0 0.5"), out);
    }

    @Test
    void clearMixAndTntArrowsActOnThePlayerTheyHit() {
        arm("clear", "mixitems", "tnt");
        console.run("effect Alex SPEED 1", "hold Alex DIAMOND", "shoot Steve Alex", "tick 5");
        String out = console.run("show Alex");
        assertFalse(out.contains("effects"), out);
        out = console.run("shoot Steve Alex", "tick 5", "show Alex");
        assertTrue(out.contains("hand: AIR off-hand: DIAMOND x1"), out);
        out = console.run("shoot Steve Alex", "tick 5");
        assertTrue(out.contains("[world] explosion of power 2.0 at world 8 64 0"), out);
    }

    @Test
    void aBlackHolePullsNearbyPlayersTowardTheBlockItHit() {
        arm("blackhole");
        String out = console.run("set world 5 64 0 STONE", "shoot Steve 5 64.5 0.5", "tick 10", "show Alex");
        assertTrue(out.contains("velocity -0.824"), out);
    }

    @Test
    void onlyCustomArrowsAreRemovedWhenTheyHitABlock() {
        arm("blackhole");
        console.run("set world 5 64 0 STONE", "shoot Steve 5 64.5 0.5", "tick 10", "give Steve ARROW");
        String plain = console.run("shoot Steve 5 64.5 0.5").replaceAll("(?s).*shot ARROW id (\\d+).*", "$1");
        String out = console.run("tick 10", "entities");
        assertTrue(out.contains("[show] ARROW id " + plain + " at") && out.split("\\[show\\] ARROW").length == 2, out);
    }

    @Test
    void anAimArrowSteersToTheLivingThingClosestToItsFlight() {
        console.run("join Steve", "hold Steve BOW", "/arrows give Steve aim", "spawn ZOMBIE 6 64 4");
        String out = console.run("shoot Steve 6 64.5 -4", "tick 10", "entities");
        assertTrue(out.contains("ZOMBIE id") && out.contains("health 14.0"), out);
    }

    @Test
    void plainArrowsAndDisabledWorldsGetNoEffect() {
        console.stop();
        console = Console.test(Map.of("RageArrows/config.yml", "disable-worlds: [world]\nRageArrows:\n  change:\n    type: ARROW\n    meta: change\n"
                + "messages:\n  prefix: ''\n  world-disabled: '&cOff here.'\n  give: {given: 'gave'}\n"), "052_brirotro");
        arm("change");
        String out = console.run("shoot Steve Alex", "tick 5", "give Steve ARROW", "shoot Steve Alex", "tick 5", "show Steve", "show Alex");
        assertTrue(out.contains("[Steve] §cOff here.") && out.contains("[show] Steve at world 0.5") && out.contains("health 8.0"), out);
    }

    @Test
    void arrowsGivenBeforeAReloadStillWork() {
        arm("change");
        String out = console.run("/arrows reload", "shoot Steve Alex", "tick 5", "show Steve");
        assertTrue(out.contains("Config reloaded.") && out.contains("[show] Steve at world 8.0"), out);
    }

    @Test
    void theCommandChecksPermissionSubCommandPlayerArrowAndAmount() {
        console.run("join Steve");
        String out = console.run("Steve: /arrows give Steve tnt", "/arrows fly", "/arrows give Bob tnt", "/arrows give Steve wood", "/arrows give Steve tnt 0");
        assertTrue(out.contains("[Steve] §8[§cRageArrows§8] §cYou do not have permission.") && out.contains("§cUnknown sub-command.")
                && out.contains("§cPlayer not found.") && out.contains("§cNo such arrow.") && out.contains("[INFO] §e/arrows give <player> <arrow> [amount]"), out);
    }
}
