package ru.alvonor.wscoreboards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.Test;
import standin.Console;

class ScoreboardsTest {
    private static final String BOARD = "title: Board\ninterval: 10\nlines:\n- '%player% %online%'\n";

    @Test
    void framesTakeTurnsAndAToggledBoardStaysOffAfterARestart() throws Exception {
        Console console = Console.test("048_wscoreboards");
        String out = console.run("join Steve", "tick 1", "show Steve", "tick 40", "show Steve", "Steve: /wsb toggle", "tick 10", "show Steve");
        assertTrue(out.contains("scoreboard: §6§lServer: [§fWelcome, §eSteve=2] [§fOnline: §e1=1]")
                && out.contains("scoreboard: §e§lServer: [§fPlayer: §eSteve=2]") && out.contains("[Steve] §cScoreboard off."), out);
        assertFalse(out.substring(out.indexOf("Scoreboard off.")).contains("scoreboard:"), out);
        String toggles = Files.readString(Path.of("target/standin-run/plugins/WScoreboards/toggles.yml"));
        console.stop();
        console = Console.test(Map.of("WScoreboards/toggles.yml", toggles), "048_wscoreboards");
        out = console.run("join Steve", "tick 5", "show Steve");
        assertFalse(out.contains("scoreboard:"), out);
        out = console.run("Steve: /wsb toggle", "tick 1", "show Steve");
        assertTrue(out.contains("[Steve] §aScoreboard on.") && out.contains("scoreboard: §6§lServer"), out);
        console.stop();
    }

    @Test
    void withoutFramesTheBoardIsRedrawnEveryIntervalUnlessPaused() {
        Console console = Console.test(Map.of("WScoreboards/config.yml", BOARD), "048_wscoreboards");
        String out = console.run("join Steve", "show Steve", "tick 1", "join Alex", "tick 9", "show Steve", "tick 1", "show Steve");
        assertTrue(out.contains("scoreboard: Board: [Steve 1=1]\n[show] Steve") && out.endsWith("scoreboard: Board: [Steve 2=1]\n"), out);
        out = console.run("Steve: /wsb pause", "op Steve", "Steve: /wsb pause", "quit Alex", "tick 20", "show Steve");
        assertTrue(out.contains("[Steve] /wsb toggle | pause") && out.contains("Scoreboards paused.") && out.endsWith("[Steve 2=1]\n")
                && !out.contains("exception"), out);
        out = console.run("Steve: /wsb pause", "tick 10", "show Steve");
        assertTrue(out.endsWith("[Steve 1=1]\n"), out);
        console.stop();
    }
}
