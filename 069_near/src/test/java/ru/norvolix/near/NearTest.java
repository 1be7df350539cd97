package ru.norvolix.near;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class NearTest {
    private final Console console = Console.test("069_near");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void listsPlayersWithinTheGroupRadiusWithDistanceAndDirection() {
        console.run("join Steve", "perm Steve aresnear.allowuse", "join Alex", "move Alex 0.5 64 10.5", "join Bob", "move Bob 0.5 64 80.5");
        String out = console.run("Steve: /near");
        assertTrue(out.contains("[Steve] §8[§6Near§8] §fРядом: §eAlex §7(10 бл. ↑)"), out);
        assertTrue(!out.contains("Bob"), out);
    }

    @Test
    void refusalsAndNobodyNear() {
        console.run("join Steve", "join Alex", "move Alex 0.5 64 80.5");
        assertTrue(console.run("Steve: /near").contains("[Steve] §8[§6Near§8] §cНедостаточно прав."));
        assertTrue(console.run("perm Steve aresnear.allowuse", "Steve: /near").contains("[Steve] §8[§6Near§8] §7Рядом никого нет."));
        assertTrue(console.run("/near").contains("[INFO] /near"));
    }
}
