package ru.alvonor.wrestrict;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The pickup and place restrictions for vanished and god-mode players, through the console. */
class RestrictTest {
    private static final String DROP = "set world 1 64 1 STONE|break Steve 1 64 1|move Steve 1 64 1";

    @Test
    void vanishedPlayerCannotPickUpAndIsToldOncePerCooldownUnlessAdmin() {
        Console console = Console.test("046_wrestrict");
        String out = console.run(("join Steve|/vanish Steve|" + DROP + "|pickup Steve").split("\\|"));
        assertTrue(out.contains("[Steve] §8[§cwRestrict§8] §7§cВ ванише нельзя подбирать предметы.") && out.contains("pickup of STONE cancelled"), out);
        out = console.run("pickup Steve");
        assertTrue(out.contains("pickup of STONE cancelled") && !out.contains("[Steve]"), out);
        assertTrue(console.run("perm Steve wrestrict.admin", "pickup Steve").contains("Steve picked up STONE x1"));
        console.stop();
    }

    @Test
    void godModePlayerCannotPlaceAndVanishWinsOverGod() {
        Console console = Console.test("046_wrestrict");
        String out = console.run("join Steve", "/god Steve", "place Steve 2 64 2 STONE", "place Steve 2 64 2 STONE");
        assertEquals(2, out.split("В режиме бога нельзя ставить блоки", -1).length - 1, out);
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(2, 64, 2).getType());
        out = console.run("/vanish Steve", "place Steve 2 64 2 STONE");
        assertTrue(out.contains("В ванише нельзя ставить блоки") && !out.contains("режиме бога"), out);
        console.stop();
    }

    @Test
    void flagOffLeavesTheRuleToTheNextReason() {
        Console console = Console.test(Map.of("wrestrict/config.yml", "vanish:\n  pickup-items: false\n  block-place: false\n"
                + "god:\n  pickup-items: true\n  block-place: false\nmessages:\n  prefix: ''\n  god-pickup-items: god\n"), "046_wrestrict");
        String out = console.run(("join Steve|/vanish Steve|" + DROP + "|place Steve 2 64 2 STONE|pickup Steve").split("\\|"));
        assertTrue(out.contains("Steve picked up STONE x1") && !out.contains("[Steve] god"), out);
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(2, 64, 2).getType());
        out = console.run(("/god Steve|" + DROP + "|pickup Steve").split("\\|"));
        assertTrue(out.contains("[Steve] god") && out.contains("pickup of STONE cancelled"), out);
        assertFalse(out.contains("picked up"), out);
        console.stop();
    }
}
