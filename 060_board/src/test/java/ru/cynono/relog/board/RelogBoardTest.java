package ru.cynono.relog.board;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class RelogBoardTest {
    private Console console;

    @BeforeEach
    void start() {
        console = Console.test("060_board");
        console.run("join Alex", "join Bob", "stat Bob PLAYER_KILLS 3", "damage Bob 4.5", "pvp start Alex Bob 30");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void aFightGivesBothTheBoardAndCountsDownEachSecond() {
        String out = console.run("tick 20", "show Alex", "show Bob");
        assertTrue(out.contains("scoreboard: §cPvP: [Player: Alex=5] [Enemy: Bob=4] [Time: 29=3] [HP: 20=2] [Enemy HP: 15=1] [K/D: 0/0=0]")
                && out.contains("scoreboard: §cPvP: [Player: Bob=5] [Enemy: Alex=4] [Time: 29=3] [HP: 15=2] [Enemy HP: 20=1] [K/D: 3/0=0]"), out);
    }

    @Test
    void anUpdateSetsTheTimeOfEachSideThatIsThere() {
        String out = console.run("pvp update Alex Bob 25", "tick 1", "show Alex", "show Bob", "pvp update - Bob 12", "tick 10", "show Alex", "show Bob");
        assertTrue(out.contains("Alex=4] [Time: 25=3]") && out.contains("Bob=4] [Time: 25=3]")
                && out.contains("Alex=4] [Time: 11=3]") && out.contains("Bob=4] [Time: 24=3]"), out);
    }

    @Test
    void aStoppedFightGoesBackToTheMainBoard() {
        String out = console.run("pvp stop Alex", "tick 20", "show Alex", "show Bob");
        assertTrue(out.contains("scoreboard: Grief: [Alex=0]") && out.contains("Alex=4] [Time: 29=3]"), out);
    }
}
