package zalnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class ZalnoVelTest {
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void rotatesTheBoardsWithPlaceholdersAndTheTopKillers() {
        console = Console.test("093_zalnovel");
        String out = console.run("join Steve", "money Steve 250", "tick 221", "show Steve");
        assertTrue(out.contains("[show] scoreboard: §6§lGameBoard: [§fName: §aSteve=9] [§fPrefix: =8] [§fMoney: §e250=7] [§fOnline: §a1=6]"), out);
        out = console.run("tick 600", "show Steve");
        assertTrue(out.contains("[show] scoreboard: §eТоп киллеров месяца!: [§6Steve: §f0=9]"), out);
    }

    @Test
    void asksTheProxyForTheOnlineCountAndAddsTheOverflowBelowTheMinimum() {
        console = Console.test(Map.of("GameBoard/config.yml", "Update: 10\nOnline:\n  minOnline: 5\n  overflow: 100\n"
                + "Boards:\n  main:\n    display: Server\n    rows: ['%online% %bungee_online%']\n"), "093_zalnovel");
        assertTrue(console.run("join Steve", "tick 200").contains("[Steve] [plugin message BungeeCord] PlayerCount | ALL"));
        String out = console.run("pluginmsg Steve BungeeCord PlayerCount ALL 57", "tick 200", "show Steve");
        assertTrue(out.contains("[show] scoreboard: Server: [101 57=9]"), out);
    }

    @Test
    void withNoBoardsInTheConfigTheTopKillersStillShow() {
        console = Console.test(Map.of("GameBoard/config.yml", "UseStats: true\nUpdate: 1\nBoards: {}\n"), "093_zalnovel");
        String out = console.run("join Steve", "tick 41", "show Steve");
        assertTrue(out.contains("[show] scoreboard: §eТоп киллеров месяца!: [§6Steve: §f0=9]"), out);
    }

    @Test
    void gbTogglesTheSidebarAndSavesIt() throws Exception {
        console = Console.test("093_zalnovel");
        assertTrue(console.run("join Steve", "Steve: /gb").contains("[Steve] §cBoard OFF"));
        String out = console.run("tick 40", "show Steve");
        assertFalse(out.contains("[show] scoreboard"), out);
        assertEquals(1, column("steve", "Board"));
        out = console.run("Steve: /gb", "tick 1", "show Steve");
        assertTrue(out.contains("[Steve] §6Board ON") && out.contains("[show] scoreboard: §c§lStats:"), out);
    }

    @Test
    void reloadNeedsThePermissionAndKnowsOnlyReload() {
        console = Console.test("093_zalnovel");
        assertTrue(console.run("join Alex", "Alex: /gameboard reload").contains("[Alex] §cНет прав!"));
        assertTrue(console.run("/gameboard reload").contains("[INFO] §eКонфигурация успешно перезагружена"));
        assertTrue(console.run("/gameboard foo").contains("[INFO] §cНеизвестная команда!"));
    }

    @Test
    void countsKillsAndDeathsAndStoresThemOnQuit() throws Exception {
        console = Console.test("093_zalnovel");
        String out = console.run("join Steve", "join Alex", "kill Steve Alex", "tick 21", "show Alex", "show Steve");
        assertTrue(out.contains("[§fKills: §c1=9] [§fDeaths: §c0=8]") && out.contains("[§fKills: §c0=9] [§fDeaths: §c1=8]"), out);
        console.run("quit Alex", "tick 1");
        assertEquals(1, column("alex", "Kill"));
    }

    private static int column(String name, String column) throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:target/standin-run/plugins/GameBoard/stats.db");
             ResultSet row = db.createStatement().executeQuery("SELECT `" + column + "` FROM `Stats` WHERE `Name`='" + name + "'")) {
            return row.next() ? row.getInt(1) : -1;
        }
    }
}
