package net.norlarel.nextbets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class NextBetsTest {
    private Console console;

    @BeforeEach
    void start() {
        console = Console.test("033_nextbets");
        console.run("join Steve", "op Steve", "money Steve 200");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void betMenuNeedsThePermission() {
        String out = console.run("join Alex", "Alex: /bet");
        assertTrue(out.contains("[Alex] §6§lExampleCraft§r » §cУ вас нет прав."), out);
        assertFalse(out.contains("[Alex] [inventory]"), out);
        out = console.run("Steve: /bet");
        assertTrue(out.contains("§aМеню ставок открыто."), out);
        assertTrue(out.contains("21=GOLD_NUGGET x1 \"§6Поставить 100\""), out);
        assertTrue(out.contains("23=BARRIER x1 \"§cНедостаточно денег!\""), out);
    }

    @Test
    void aBetIsTakenAndTheCheckPaysAllBetsToTheWinner() {
        String out = console.run("Steve: /bet", "click Steve 21", "money Steve");
        assertTrue(out.contains("Вы поставили ставку размером в 100!"), out);
        assertTrue(out.contains("[money] Steve: 100.0"), out);
        out = console.run("tick 12000", "money Steve");
        assertTrue(out.contains("[broadcast] §6§lExampleCraft§r » §aВыигрыш: §6100"), out);
        assertTrue(out.contains("[money] Steve: 200.0"), out);
        out = console.run("tick 12000");
        assertTrue(out.contains("§cНикто не поставил."), out);
    }

    @Test
    void disablingRefundsOpenBets() {
        String out = console.run("Steve: /bet", "click Steve 20", "disable NextBets", "money Steve");
        assertTrue(out.contains("[money] Steve: 200.0"), out);
    }

    @Test
    void aBetThatCannotBePaidIsNotTaken() {
        String out = console.run("Steve: /bet", "money Steve 5", "click Steve 20", "money Steve", "tick 12000");
        assertFalse(out.contains("Вы поставили ставку"), out);
        assertTrue(out.contains("[money] Steve: 5.0") && out.contains("§cНикто не поставил."), out);
    }

    @Test
    void halvingABetLosesNoCoin() {
        console.run("Steve: /bet", "click Steve 20", "Steve: /bet", "tick", "click Steve 23", "tick", "click Steve 23", "tick");
        String out = console.run("money Steve", "click Steve 21", "money Steve");
        assertTrue(out.contains("[money] Steve: 197.0") && out.contains("[money] Steve: 200.0"), out);
    }
}
