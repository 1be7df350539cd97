package ru.dalvovio.dft;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class FreezeTest {
    private final Console console = Console.test("065_dft");

    @BeforeEach
    void start() {
        console.run("join Steve", "join Alex", "perm Steve freeze.use", "teleport Alex 30 64 30");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void freezeHoldsThePrisonerAndUnfreezeSendsHimBack() {
        assertTrue(console.run("Steve: /freeze Alex").contains("Встаньте на твёрдую поверхность"));
        String out = console.run("set world 0 63 0 STONE", "Steve: /freeze Alex");
        assertTrue(out.contains("[broadcast] §eSteve §bарестовал игрока§8§l: §eAlex"), out);
        out = console.run("move Alex 20 64 20", "damage Alex 5", "Alex: /spawn", "show Alex");
        assertTrue(out.contains("Alex at world 0.5 64.0 0.5 health 20.0"), out);
        assertTrue(out.contains("[Alex] §cВы арестованы, эта команда запрещена"), out);
        out = console.run("teleport Alex 2 64 2", "teleport Alex 20 64 20", "show Alex");
        assertTrue(out.contains("Alex at world 2.0 64.0 2.0"), out);
        assertFalse(console.run("Alex: /tell Steve hi").contains("запрещена"));
        out = console.run("Steve: /unfreeze", "show Alex");
        assertTrue(out.contains("[Alex] [title] §e§lВас освободил §bSteve!") && out.contains("Alex at world 30.0 64.0 30.0"), out);
    }

    @Test
    void anotherAdminReleasesAnOfflinePrisoner() {
        console.run("join Bob", "op Bob", "set world 0 63 0 STONE", "Steve: /freeze Alex", "quit Alex");
        assertTrue(console.run("Bob: /unfreeze Alex").contains("[Bob] §eВы освободили игрока: §fAlex"));
        assertFalse(console.run("join Alex", "Alex: /spawn").contains("запрещена"));
    }

    @Test
    void freezeRefusesSelfAbsentAndSecondPrisoners() {
        assertTrue(console.run("Steve: /freeze Steve").contains("Вы не можете арестовать себя!"));
        assertTrue(console.run("Steve: /freeze Nobody").contains("§fNobody §eнет на сервере!"));
        console.run("join Bob", "set world 0 63 0 STONE", "Steve: /freeze Alex");
        assertTrue(console.run("Steve: /freeze Bob").contains("Вы уже арестовали игрока"));
    }

    @Test
    void adminQuitReleasesThePrisoner() {
        console.run("set world 0 63 0 STONE", "Steve: /freeze Alex");
        String out = console.run("quit Steve", "show Alex");
        assertTrue(out.contains("[Alex] §eВы были автоматически освобождены т.к §cSteve") && out.contains("Alex at world 30.0 64.0 30.0"), out);
    }
}
