package me.norrarel.destroyhealthindicator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Needs PluginCore's local MariaDB (.ci/mariadb.sh). */
class DestroyHealthIndicatorTest {
    private static final String PREFIX = "[Steve] §8[§cHealthIndicator§8] ";
    private Console console = Console.test("022_destroyhealthindicator");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void offIsStoredAndReloadedAndHidesTheIndicator() {
        String zombie = console.run("join Steve", "perm Steve destroyhealthindicator.toggle", "spawn ZOMBIE 1 64 1").replaceAll("(?s).*id (\\d+).*", "$1");
        assertTrue(console.run("damage " + zombie + " 5 Steve").contains("[Steve] [actionbar] §czombie: §f15.0§7/§f20.0 §c❤"));
        String out = console.run("Steve: /destroyhealthindicator off", "tick 5", "/destroyhealthindicator reload", "damage " + zombie + " 5 Steve");
        assertTrue(out.contains(PREFIX + "§cSteve, индикатор здоровья выключен."), out);
        assertTrue(out.contains("Загружено игроков с выключенным индикатором: 1"), out);
        assertTrue(out.contains("[INFO] Плагин DestroyHealthIndicator перезагружен."), out);
        assertFalse(out.contains("[actionbar]"), out);
        console.run("perm Steve destroyhealthindicator.cdcmdbypass");
        out = console.run("Steve: /destroyhealthindicator off", "Steve: /destroyhealthindicator on", "damage " + zombie + " 5 Steve");
        assertTrue(out.contains(PREFIX + "§7Steve, индикатор уже выключен."), out);
        assertTrue(out.contains(PREFIX + "§aSteve, индикатор здоровья включён."), out);
        assertTrue(out.contains("[Steve] [actionbar] §czombie: §f5.0§7/§f20.0 §c❤"), out);
        assertTrue(console.run("tick 5", "/destroyhealthindicator reload").contains("выключенным индикатором: 0"));
    }

    @Test
    void onDeletesOnlyTheOwnRowWhenANameHasAnUnderscore() {
        console.run("join Ann_1", "join AnnX1", "perm Ann_1 destroyhealthindicator.toggle", "perm AnnX1 destroyhealthindicator.toggle",
                "Ann_1: /hi off", "AnnX1: /hi off", "tick 5", "perm Ann_1 destroyhealthindicator.cdcmdbypass", "Ann_1: /hi on", "tick 5");
        assertTrue(console.run("/destroyhealthindicator reload").contains("выключенным индикатором: 1"));
    }

    @Test
    void toggleNeedsAPlayerThePermissionAndNoCooldown() {
        assertTrue(console.run("/destroyhealthindicator on").contains("[INFO] Команда только для игроков."));
        assertTrue(console.run("join Steve", "Steve: /destroyhealthindicator off").contains(PREFIX + "§cSteve, у вас нет прав!"));
        String out = console.run("perm Steve destroyhealthindicator.toggle", "Steve: /destroyhealthindicator off", "Steve: /destroyhealthindicator on");
        assertTrue(out.contains(PREFIX + "§cSteve, подождите 1.5 сек."), out);
    }

    @Test
    void helpListsOnlyHeldCommandsAndVersion() {
        assertTrue(console.run("join Steve", "Steve: /hi").contains(PREFIX + "§cSteve, вам не доступна ни одна команда."));
        String out = console.run("perm Steve destroyhealthindicator.version", "Steve: /hi help", "Steve: /hi version");
        assertTrue(out.contains("[Steve] §7Команды: §fhi§7, §fdestroyhealthindicator§7, §fhealthindicator"), out);
        assertTrue(out.contains("§f/hi version §7- версия плагина") && !out.contains("on|off"), out);
        assertTrue(out.contains(PREFIX + "§fDestroyHealthIndicator §7версия §f1.0"), out);
    }

    @Test
    void badCooldownInConfigStopsThePlugin() {
        console.stop();
        console = Console.test(Map.of("DestroyHealthIndicator/config.yml", "cooldown_command: soon\n"), "022_destroyhealthindicator");
        String out = console.run("/destroyhealthindicator version");
        assertTrue(out.contains("plugin is disabled") && !out.contains("версия"), out);
    }
}
