package com.evtenex.happyvillagereffect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class DestroyEffectTest {
    private static final String PART = "004_happyvillagereffect";
    private static final Path CONFIG = Path.of("target/standin-run/plugins/HappyVillagerEffect/config.yml");
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void savedSpotsShowHappyVillagerUntilDeleted() {
        console = Console.test(PART);
        assertTrue(console.run("join Steve", "move Steve 10 64 10", "Steve: /effset").contains("[Steve] /effset"));
        String out = console.run("perm Steve happyvillagereffect.effset", "Steve: /effset", "join Alex", "tick 70");
        assertTrue(out.contains("[Steve] Particle set!"), out);
        assertEquals(1, count(out, "[Alex] [effect] HAPPY_VILLAGER at world 10.0 64.0 10.0"), out);
        assertTrue(console.run("Steve: /effdel").contains("[Steve] /effdel"));
        assertTrue(console.run("perm Steve happyvillagereffect.effdel", "Steve: /effdel").contains("[Steve] Particle deleted!"));
        assertFalse(console.run("tick 70").contains("HAPPY_VILLAGER"));
    }

    @Test
    void aPlayerWhoLeftIsShownNoMoreAndOnceAgainAfterRejoining() {
        console = Console.test(PART);
        console.run("join Steve", "perm Steve happyvillagereffect.effset", "move Steve 10 64 10", "Steve: /effset", "join Alex", "tick 70");
        assertFalse(console.run("quit Alex", "tick 70").contains("[Alex] [effect] HAPPY_VILLAGER"));
        String out = console.run("join Alex", "tick 70");
        assertEquals(1, count(out, "[Alex] [effect] HAPPY_VILLAGER at world 10.0 64.0 10.0"), out);
    }

    @Test
    void fireworkSpotLaunchesEveryIntervalAndAgainAfterRestart() throws Exception {
        console = Console.test(PART);
        assertTrue(console.run("join Steve", "move Steve 3 64 4", "Steve: /fw").contains("[Steve] /fw set <seconds>"));
        assertTrue(console.run("Steve: /fw set 2").contains("[Steve] Firework location set!"));
        assertEquals(2, count(console.run("tick 41", "entities"), "FIREWORK id"));
        String saved = Files.readString(CONFIG);
        assertTrue(saved.contains("FireworkLocation{world=CraftWorld{name=world},x=3.0,y=64.0,z=4.0,interval=2}"), saved);
        console.stop();
        console = Console.test(Map.of("HappyVillagerEffect/config.yml", saved), PART);
        String out = console.run("tick 41", "entities");
        assertEquals(2, count(out, "[show] FIREWORK id"), out);
        assertTrue(out.contains("at world 3.0 64.0 4.0"), out);
    }

    @Test
    void portalKeepsTheAirBlocksOfTheSelection() {
        console = Console.test(PART);
        assertTrue(console.run("join Steve", "op Steve", "Steve: /effsetportal").contains("[Steve] You do not have any selection yet!"));
        console.run("move Steve 0 64 0", "Steve: //pos1", "move Steve 1 65 0", "Steve: //pos2", "set world 0 64 0 STONE", "Steve: /effsetportal");
        String out = console.run("tick 10");
        assertEquals(3, count(out, "[Steve] [particle] SPELL_MOB x2"), out);
        assertFalse(out.contains("at world 0.0 64.0 0.0"), out);
    }

    @Test
    void regionMakesInvisibleAndInvisiblePlayersLeaveNoSwirl() {
        console = Console.test(Map.of("HappyVillagerEffect/config.yml", "invisible:\n  enabled: true\n  invisibleDuration: 100\n"
                + "  regionName: Spawn\nwalkParticles: true\n"), PART);
        console.run("/rg define spawn world 0 60 0 20 80 20", "join Steve", "join Alex", "move Steve 30 64 30");
        String out = console.run("move Steve 31 64 30", "tick 1", "show Steve");
        assertTrue(out.contains("[Alex] [effect] POTION_SWIRL x3 at world 30.0 64.0 30.0") && !out.contains("INVISIBILITY"), out);
        assertTrue(console.run("move Steve 5 64 5", "tick 1", "show Steve").contains("[show] effects: [INVISIBILITY:100t-x1]"));
        assertFalse(console.run("move Steve 6 64 5").contains("POTION_SWIRL"));
    }
}
