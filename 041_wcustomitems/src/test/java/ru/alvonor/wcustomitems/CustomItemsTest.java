package ru.alvonor.wcustomitems;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class CustomItemsTest {
    private static final String PREFIX = "§8[§6wCustomItems§8] §7";
    private final Console console = Console.test("041_wcustomitems");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void theArtifactStrikesTheMobsAroundThenRechargesAndTheRuneGivesItsEffect() {
        String out = console.run("join Steve", "/wcustomitem give Steve thunder", "/wcustomitem give Steve speed");
        assertTrue(out.contains("[Steve] " + PREFIX + "§aВы получили предмет (ARTIFACT).") && out.contains("(RUNE)"), out);
        String zombie = console.run("spawn ZOMBIE 2 64 2").replaceAll("(?s).*id (\\d+).*", "$1");
        out = console.run("interact Steve right", "tick", "show " + zombie);
        assertTrue(out.contains("[Steve] " + PREFIX + "§aВы использовали артефакт!") && out.contains("health 16.0"), out);
        assertTrue(console.run("interact Steve right").contains("§cАртефакт перезаряжается: "));
        out = console.run("click Steve 37", "click Steve 36", "interact Steve right", "show Steve");
        assertTrue(out.contains("§aВы использовали руну!") && out.contains("effects: [SPEED"), out);
    }

    @Test
    void mistakesAndDisabledWorlds() {
        assertTrue(console.run("/wcustomitem give Bob thunder").contains("§cИгрок не найден."));
        assertTrue(console.run("join Steve", "/wcustomitem give Steve nothing").contains("§cПредмет не найден."));
        assertTrue(console.run("Steve: /wcustomitem give Steve thunder").contains("§cНедостаточно прав."));
        console.run("/wcustomitem give Steve thunder", "teleport Steve 0 64 0 world_nether");
        assertTrue(console.run("interact Steve right").contains("§cАртефакты здесь не работают."));
        assertTrue(console.run("/wcustomitem reload").contains("§aКонфиг перезагружен."));
    }

    @Test
    void giveToAFullInventoryDropsTheItem() {
        assertTrue(console.run("join Steve", "give Steve STONE 2304", "/wcustomitem give Steve thunder", "entities").contains("DROPPED_ITEM"));
    }
}
