package ru.DorveNor.lattypvp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class LattyPvPTest {
    private final Console console = Console.test("038_lattypvp");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void opsKeepPointsAndPlayersAreSentToOne() {
        console.run("join Steve", "op Steve", "teleport Steve 10 64 10");
        assertTrue(console.run("Steve: /pvp add").contains("[Steve] §eЛокация #0 добавлена."));
        assertTrue(console.run("Steve: /pvp list").contains("[Steve] §e - #0 world:10.0:64.0:10.0:0.0:0.0"));
        String out = console.run("join Alex", "gamemode Alex CREATIVE", "/god Alex", "Alex: /pvp", "damage Alex 4", "show Alex");
        assertTrue(out.contains("[Alex] [title] §cPvP | §7Удачи в бою!"), out);
        assertTrue(out.contains("Alex at world 10.0 64.0 10.0 health 16.0/20.0 food 20 mode SURVIVAL"), out);
    }

    @Test
    void mistakes() {
        console.run("join Steve");
        assertTrue(console.run("Steve: /pvp").contains("[Steve] §cТочки локации не найдены. Напишите администратору."));
        console.run("op Steve");
        assertTrue(console.run("Steve: /pvp list").contains("[Steve] §cСписок локации пуст =("));
        assertTrue(console.run("Steve: /pvp remove 5").contains("[Steve] §cЛокации #5 не существует."));
        assertTrue(console.run("Steve: /pvp remove").contains("[Steve] §e/pvp remove (id) - Удалить локацию"));
    }

    @Test
    void aLongerCommandNameIsLeftAlone() {
        console.run("join Steve", "op Steve", "teleport Steve 10 64 10", "Steve: /pvp add", "teleport Steve 0 64 0", "gamemode Steve CREATIVE");
        String out = console.run("Steve: /pvpstats", "show Steve");
        assertTrue(out.contains("Steve at world 0.0 64.0 0.0") && out.contains("mode CREATIVE"), out);
    }
}
