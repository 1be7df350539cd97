package me.norrarel.destroyspleef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Needs PluginCore's local MariaDB (.ci/mariadb.sh). */
class DestroySpleefTest {
    private static final String PREFIX = "[Steve] §8[§bSpleef§8] ";
    private Console console = Console.test("018_norrarel");

    @AfterEach
    void stop() {
        console.stop();
    }

    private static Material block(int x, int y, int z) {
        return Bukkit.getWorld("world").getBlockAt(x, y, z).getType();
    }

    @Test
    void setMakesTheSelectionAnArenaRegionThatTheTimerRefills() throws Exception {
        assertTrue(console.run("/destroyspleef set").contains("[INFO] Команда только для игроков."));
        String out = console.run("join Steve", "Steve: /destroyspleef set", "op Steve", "Steve: /destroyspleef set");
        assertTrue(out.contains(PREFIX + "§cSteve, у вас нет прав!"), out);
        assertTrue(out.contains(PREFIX + "§cSteve, выделите арену WorldEdit."), out);
        console.run("move Steve 0 64 0", "Steve: //pos1", "move Steve 4 65 4", "Steve: //pos2", "Steve: /destroyspleef set", "tick 599");
        assertEquals(Material.AIR, block(2, 64, 2));
        console.run("tick 1");
        assertEquals(Material.SNOW_BLOCK, block(2, 64, 2));
        assertEquals(Material.SNOW_BLOCK, block(4, 65, 4));
        assertEquals(Material.AIR, block(5, 64, 4));
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/DestroySpleef/spleef.yml")).contains("max:\n  x: 4\n  y: 65"));
        Object wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
        Object manager = wg.getClass().getMethod("getRegionManager", World.class).invoke(wg, Bukkit.getWorld("world"));
        Object region = manager.getClass().getMethod("getRegion", String.class).invoke(manager, "spleef");
        assertEquals(11, region.getClass().getMethod("getPriority").invoke(region));
        assertEquals("[DENY, ALLOW]", ((Map<?, ?>) region.getClass().getMethod("getFlags").invoke(region)).values().toString());
    }

    @Test
    void savedArenaIsRefilledFromStartAndReloadReadsTheEditedTimer() throws Exception {
        console.stop();
        console = Console.test(Map.of("DestroySpleef/spleef.yml", "world: world\nmax: {x: 1, y: 70, z: 1}\nmin: {x: 0, y: 70, z: 0}\n",
                "DestroySpleef/config.yml", "regen_timer: 5\nschematic_name: spleef\n"), "018_norrarel");
        Thread.sleep(300); // start and reload schedule the timer from a thread of their own
        console.run("tick 100");
        assertEquals(Material.SNOW_BLOCK, block(1, 70, 0));
        Files.writeString(Path.of("target/standin-run/plugins/DestroySpleef/config.yml"), "regen_timer: 10\nschematic_name: spleef\n");
        assertTrue(console.run("set world 1 70 0 AIR", "/destroyspleef reload").contains("[INFO] Плагин DestroySpleef перезагружен."));
        Thread.sleep(300);
        console.run("tick 100");
        assertEquals(Material.AIR, block(1, 70, 0));
        console.run("tick 100");
        assertEquals(Material.SNOW_BLOCK, block(1, 70, 0));
    }

    @Test
    void helpShowsOnlyHeldCommandsAndVersionPrintsIt() {
        assertTrue(console.run("join Steve", "Steve: /spleef").contains(PREFIX + "§cSteve, вам не доступна ни одна команда."));
        String out = console.run("perm Steve destroyspleef.version", "Steve: /spleef", "Steve: /destroyspleef version");
        assertTrue(out.contains("[Steve]         §7Команды: §fspleef§7, §fdestroyspleef"), out);
        assertTrue(out.contains("§f/spleef version §7- версия плагина") && !out.contains(" set ") && !out.contains(" reload "), out);
        assertTrue(out.contains(PREFIX + "§fDestroySpleef §7версия §f1.0"), out);
        assertTrue(console.run("/destroyspleef version").contains("[INFO] DestroySpleef версия 1.0"));
    }
}
