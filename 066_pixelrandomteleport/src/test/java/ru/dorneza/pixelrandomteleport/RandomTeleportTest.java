package ru.dorneza.pixelrandomteleport;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class RandomTeleportTest {
    private static final String CONFIG = "x-min: 100\nx-max: 200\nz-min: 100\nz-max: 200\nspawn-world: spawn\nto-teleport-world: world\n"
            + "disable-worlds: [world_nether]\ndodge-block: []\nmessage-teleport:\n  title: %s\n  chat: true\n"
            + "  title-message: T\n  subTitle-message: '(x) (y) (z)'\n  message: ['to (x) (y) (z)']\n"
            + "error-damage:\n  title: cancelled\n  subtitle: hurt\n";
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void teleportsToARandomSpotOutsideRegions() {
        console = Console.test(Map.of("PixelRandomTeleport/config.yml", String.format(CONFIG, false)), "066_pixelrandomteleport");
        String out = console.run("/rg define taken world 100 0 100 149 255 200", "join Steve", "Steve: /rtp", "show Steve");
        Matcher to = Pattern.compile("\\[Steve\\] to (\\d+) 0 (\\d+)").matcher(out);
        assertTrue(to.find(), out);
        int x = Integer.parseInt(to.group(1));
        assertTrue(x >= 150 && x < 200 && out.contains("at world " + x + ".5 0.0 " + to.group(2) + ".5"), out);
        assertTrue(console.run("teleport Steve 0 64 0 world_nether", "Steve: /rtp").contains("[Steve] Здесь запрещена рандомная телепортация."));
    }

    @Test
    void anAreaFullyCoveredByRegionsIsRefusedInsteadOfSearchedForever() {
        console = Console.test(Map.of("PixelRandomTeleport/config.yml", String.format(CONFIG, false)), "066_pixelrandomteleport");
        String out = assertTimeoutPreemptively(Duration.ofSeconds(20),
                () -> console.run("/rg define taken world 100 0 100 199 255 199", "join Steve", "Steve: /rtp", "show Steve"));
        assertTrue(out.contains("[Steve] Не удалось найти место для телепортации.") && out.contains("Steve at world 0.5 64.0 0.5"), out);
    }

    @Test
    void countdownTeleportsAfter75TicksUnlessHurt() {
        console = Console.test(Map.of("PixelRandomTeleport/config.yml", String.format(CONFIG, true)), "066_pixelrandomteleport");
        console.run("join Steve", "Steve: /rtp");
        String out = console.run("tick 74");
        assertTrue(out.contains("[Steve] [title] T | ") && !out.contains("[Steve] to "), out);
        assertTrue(console.run("tick 1").contains("[Steve] to "));
        console.run("Steve: /rtp", "tick 5", "damage Steve 1");
        out = console.run("tick 75");
        assertTrue(out.contains("[Steve] [title] cancelled | hurt") && !out.contains("[Steve] to "), out);
    }
}
