package me.norrarel.dsstoplag;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** /dslag, the check timer (entity and TPS limits, activity hold) and the piston lag-machine finder. */
class DsStoplagTest {
    private Console console;

    /** Starts with the shipped config.yml, each "key: old" in the changes replaced by the next string. */
    private String start(String[] changes, String... lines) throws IOException {
        String config = Files.readString(Path.of("src/main/resources/config.yml"));
        for (int i = 0; i < changes.length; i += 2) {
            config = config.replace(changes[i], changes[i + 1]);
        }
        console = Console.test(Map.of("DsStoplag/config.yml", config), "029_dsstoplag");
        console.run("join Admin", "op Admin");
        return console.run(lines);
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void dslagTogglesDetectionForOpsOnly() throws IOException {
        String out = start(new String[0], "Admin: /dslag", "Admin: /dslag", "join Bob");
        assertTrue(out.contains("[Admin] §aПоиск лаг-машин включён.\n[Admin] §cПоиск лаг-машин выключен."), out);
        assertTrue(console.run("Bob: /dslag").isEmpty());
        assertTrue(console.run("Admin: /dslag reload").contains("[Admin] §6Плагин «§eDsStoplag§6» перезагружен."), out);
    }

    @Test
    void entityLimitRemovesIntensiveEntitiesAndHoldsSpawning() throws IOException {
        String spawned = start(new String[] {"entity: 1000", "entity: 3"}, "spawn WOLF 0 64 0", "spawn PRIMED_TNT 0 64 0", "spawn ZOMBIE 0 64 0");
        String[] ids = spawned.replaceAll("\\[console] spawned \\w+ id ", "").split("\n");
        String out = console.run("tick 20", "show " + ids[0], "show " + ids[1], "spawn ZOMBIE 0 64 0", "tick 40", "spawn ZOMBIE 0 64 0", "tick 20");
        assertTrue(out.contains("[Admin] §cВ мире world 4 сущностей: лишние удалены."), out);
        assertTrue(out.contains("[INFO] [DsStoplag] В мире world 4 сущностей: лишние удалены."), out);
        assertTrue(out.contains("[show] WOLF id " + ids[0]), out);
        assertTrue(out.contains("No player or entity " + ids[1]), out);
        assertTrue(out.contains("[console] spawn of ZOMBIE cancelled\n[console] spawned ZOMBIE"), out);
        assertTrue(out.split("сущностей").length == 3, "the repeat is on cooldown: " + out);
    }

    @Test
    void tpsLimitLogsToConsoleWhenPlayerNoticesAreOff() throws IOException {
        String id = start(new String[] {"tps: 5", "tps: 21"}, "spawn ZOMBIE 0 64 0").replaceAll("\\D", "");
        String out = console.run("Admin: /dslag msgoff", "tick 20", "show " + id);
        assertTrue(out.contains("[Admin] §4Message off"), out);
        assertTrue(out.contains("[INFO] [DsStoplag] TPS упал до 20.0: лишние сущности удалены."), out);
        assertFalse(out.contains("[Admin] §cTPS"), out);
        assertTrue(out.contains("No player or entity " + id), out);
    }

    @Test
    void fastPistonsInOneChunkAreStoppedWhileDetectionIsOn() throws IOException {
        String[] config = {"count_repeat: 10", "count_repeat: 2", "chunk_pistons: 3", "chunk_pistons: 2"};
        String off = start(config, "piston 0 64 0 extend", "piston 0 64 0 retract", "piston 0 64 0 extend", "piston 0 64 0 retract");
        assertFalse(off.contains("stopped"), off);
        String on = console.run("Admin: /dslag on", "piston 0 64 0 extend", "piston 0 64 0 retract", "piston 0 64 0 extend",
                "piston 1 64 0 extend", "piston 1 64 0 retract", "piston 1 64 0 extend", "piston 0 64 0 retract");
        assertTrue(on.contains("[console] piston moved\n[Admin] §4Лаг-машина в мире world (1, 64, 0): поршни остановлены."
                + "\n[INFO] [DsStoplag] §4Лаг-машина в мире world (1, 64, 0): поршни остановлены.\n[console] piston stopped\n[console] piston stopped"), on);
    }
}
