package ru.alvonor.wcustomitems;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class CustomItemsTest {
    private static final String PREFIX = "§8[§6wCustomItems§8] §7";
    private Console console = Console.test("041_wcustomitems");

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
    void eachArtifactKeepsItsOwnAbilitySettings() throws IOException {
        console.stop();
        console = Console.test(Map.of("wcustomitems/config.yml", Files.readString(Path.of("src/main/resources/config.yml")).replace("runes:\n",
                "  storm:\n    item: {type: DIAMOND, title: Storm}\n    abilities:\n      lightning: {radius: 5, damage: 1}\n"
                + "      gravitywell: {radius: 5, damage: 2, height: 1}\n"
                + "  well:\n    item: {type: FEATHER, title: Well}\n    abilities:\n      gravitywell: {radius: 5, damage: 10, height: 5}\nrunes:\n")),
                "041_wcustomitems");
        console.run("join Steve", "/wcustomitem give Steve thunder");
        String zombie = console.run("spawn ZOMBIE 2 64 2").replaceAll("(?s).*id (\\d+).*", "$1");
        String out = console.run("interact Steve right", "tick", "show " + zombie);
        assertTrue(out.contains("health 16.0"), out);
        console.run("teleport Steve 30 64 30", "join Alex", "/wcustomitem give Alex storm");
        out = console.run("interact Alex right", "tick", "damage " + zombie + " 3 FALL", "show " + zombie);
        assertTrue(out.contains("health 13.0"), out);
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
