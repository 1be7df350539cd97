package ru.solrovo.customitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class CustomItemsTest {
    private final Console console = Console.test("076_customitems");

    @AfterEach
    void stop() {
        console.stop();
    }

    private static Material block(int x, int y, int z) {
        return Bukkit.getWorld("world").getBlockAt(x, y, z).getType();
    }

    @Test
    void theSmelterSmeltsOutsideRegionsAndStillWorksAfterAReload() {
        String out = console.run("join Steve", "/customitems give Steve smelter", "set world 5 64 5 IRON_ORE", "break Steve 5 64 5", "entities", "show Steve");
        assertTrue(out.contains("[INFO] §aGave 1 x §6Smelter to Steve.") && out.contains("1=IRON_INGOT x1") && !out.contains("DROPPED_ITEM"), out);
        out = console.run("/customitems reload", "set world 5 64 5 SAND", "break Steve 5 64 5", "show Steve");
        assertTrue(out.contains("§aConfig reloaded.") && out.contains("2=GLASS x1"), out);
        out = console.run("/rg define spawn world 10 0 10 20 100 20", "set world 12 64 12 IRON_ORE", "break Steve 12 64 12", "entities");
        assertTrue(out.contains("DROPPED_ITEM"), out);
    }

    @Test
    void theDrillBreaksAroundAndTheBreakerPutsTheBlockBack() {
        console.run("join Steve", "/customitems give Steve drill", "set world 5 64 5 STONE", "set world 6 65 6 DIRT", "set world 4 64 4 BEDROCK", "set world 7 64 5 DIRT");
        console.run("break Steve 5 64 5");
        assertEquals(Material.AIR, block(6, 65, 6));
        assertEquals(Material.BEDROCK, block(4, 64, 4));
        assertEquals(Material.DIRT, block(7, 64, 5));
        console.run("hold Steve AIR", "/customitems give Steve breaker", "set world 3 64 3 STONE", "set world 3 64 4 CHEST");
        assertTrue(console.run("break Steve 3 64 4").contains("[Steve] §cThis block cannot be broken."));
        assertFalse(console.run("break Steve 3 64 3", "entities").contains("world 3.0 64.0 3.0"));
        assertEquals(Material.AIR, block(3, 64, 3));
        console.run("tick 100");
        assertEquals(Material.STONE, block(3, 64, 3));
        console.run("set world 3 64 3 STONE:1", "break Steve 3 64 3", "tick 100");
        assertEquals(1, Bukkit.getWorld("world").getBlockAt(3, 64, 3).getData());
        console.run("break Steve 3 64 3", "set world 3 64 3 DIRT", "tick 100");
        assertEquals(Material.DIRT, block(3, 64, 3));
    }

    @Test
    void thePocketEnderChestOpensAndIsUsedUpButCannotBePlaced() {
        String out = console.run("join Steve", "/customitems give Steve enderchest 2", "place Steve 1 64 1 EYE_OF_ENDER", "interact Steve right", "show Steve");
        assertTrue(out.contains("[Steve] [inventory] Ender Chest:") && out.contains("hand: EYE_OF_ENDER x1"), out);
        assertEquals(Material.AIR, block(1, 64, 1));
    }

    @Test
    void aRuneInTheOffHandGivesItsEffectUntilRemovedOrTheOwnerQuits() {
        String out = console.run("join Steve", "/customitems give Steve speed", "click Steve 36", "click Steve 45", "tick 20", "show Steve");
        assertTrue(out.contains("effects: [SPEED:2147483647t-x1]"), out);
        assertFalse(console.run("click Steve 45", "click Steve 37", "tick 20", "show Steve").contains("effects"));
        console.run("click Steve 37", "click Steve 45", "tick 20");
        assertFalse(console.run("quit Steve", "join Steve", "show Steve").contains("effects"));
    }

    @Test
    void theCommandChecksPermissionsAndArguments() {
        console.run("join Steve");
        assertTrue(console.run("Steve: /customitems give Steve drill").contains("[Steve] §cYou do not have permission."));
        String out = console.run("op Steve", "Steve: /customitems", "tab Steve /customitems give Steve s");
        assertTrue(out.contains("[Steve] §e/customitems reload §7- reload the config") && out.contains("[Steve] [tab] smelter, speed"), out);
        assertTrue(console.run("Steve: /customitems give Bob drill").contains("§cPlayer not found."));
        assertTrue(console.run("Steve: /customitems give Steve nothing").contains("§cNo such item."));
        assertTrue(console.run("Steve: /customitems give Steve drill x").contains("§e/customitems give <player> <item> [amount]"));
        assertTrue(console.run("Steve: /customitems foo").contains("§cUnknown sub-command."));
    }
}
