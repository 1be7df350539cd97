package me.norrarel.dscore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.TimeUtils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** PluginCore's jobs on the local MariaDB of its default config (.ci/mariadb.sh prepares it). */
class DsCoreTest {
    private Console console;
    private Plugin core;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public class Recorder implements Listener {
        @EventHandler
        public void on(Event event) {
            events.add(event.getEventName());
        }
    }

    private static Connection db() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore");
    }

    private static void sql(String statement, Object... values) throws SQLException {
        try (Connection con = db(); PreparedStatement pst = con.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) pst.setObject(i + 1, values[i]);
            pst.executeUpdate();
        }
    }

    private static List<Long> row(String nickname) throws SQLException {
        List<Long> rows = new ArrayList<>();
        try (Connection con = db(); PreparedStatement pst = con.prepareStatement("SELECT last_login, last_logout FROM dscore_players WHERE nickname = ?")) {
            pst.setString(1, nickname);
            try (ResultSet rs = pst.executeQuery()) {
                while (rs.next()) {
                    rows.add(rs.getLong(1));
                    rows.add(rs.getLong(2));
                }
            }
        }
        return rows;
    }

    @BeforeEach
    void start() throws SQLException {
        try {
            sql("DELETE FROM dscore_players WHERE nickname IN ('Steve', 'Alex')");
        } catch (SQLSyntaxErrorException tableNotMadeYet) {
        }
        console = Console.test("dscore");
        core = Bukkit.getPluginManager().getPlugin("PluginCore");
        Bukkit.getPluginManager().registerEvents(new Recorder(), core);
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void joinMakesTheRowThenFiresTheLoginEvent() throws SQLException {
        console.run("join Steve");
        List<Long> row = row("Steve");
        assertEquals(2, row.size());
        assertTrue(row.get(0) > 0);
        assertEquals(1, Collections.frequency(events, "DsCorePlayerLoginEvent"), events.toString());
    }

    @Test
    void quitStoresLastLogoutAndRejoinKeepsOneRow() throws SQLException {
        console.run("join Steve", "quit Steve", "join Steve");
        List<Long> row = row("Steve");
        assertEquals(2, row.size());
        assertTrue(row.get(1) > 0 && row.get(0) >= row.get(1), row.toString());
    }

    @Test
    void deathEventOnlyForAKillByAPlayer() {
        console.run("join Steve", "join Alex", "kill Steve Alex", "respawn Steve", "kill Steve");
        assertEquals(1, Collections.frequency(events, "DsCorePlayerDeathEvent"), events.toString());
        assertEquals(2, Collections.frequency(events, "PlayerDeathEvent"));
    }

    @Test
    void timerRereadsTheTableForGetRating() throws Exception {
        sql("DELETE FROM dscore_players WHERE nickname = ?", "Alex");
        sql("INSERT INTO dscore_players (nickname, rating) VALUES (?, ?)", "Alex", 7);
        assertEquals(0, core.getClass().getMethod("getRating", String.class).invoke(core, "alex"));
        console.run("tick 6000");
        assertEquals(7, core.getClass().getMethod("getRating", String.class).invoke(core, "alex"));
    }

    @Test
    void missingMessageKeyGivesTheKeyBack() {
        assertEquals("commands.no_such", new Messages(core, "messages.yml").getMessage("commands.no_such"));
    }

    @Test
    void cooldownRunsOutAndIsBypassed() {
        console.run("join Steve");
        Player steve = Bukkit.getPlayerExact("Steve");
        CooldownCommand cooldown = new CooldownCommand(core, 60000, "test.bypass");
        assertFalse(cooldown.hasCooldown(steve, "top"));
        cooldown.addCooldown(steve, "top");
        assertTrue(cooldown.hasCooldown(steve, "top"));
        assertFalse(cooldown.hasCooldown(steve, "info"));
        console.run("perm Steve test.bypass");
        assertFalse(cooldown.hasCooldown(steve, "top"));
        assertFalse(new CooldownCommand(core, 0, "test.bypass").hasCooldown(steve, "top"));
    }

    @Test
    void russianPluralsAndTimes() {
        String[] expected = {"many", "one", "few", "many", "many", "one", "few", "many", "one"};
        int[] numbers = {0, 1, 2, 5, 11, 21, 104, 112, -1};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(expected[i], StringUtils.formatPlural(numbers[i], "one", "few", "many"), "n=" + numbers[i]);
        }
        assertEquals("1 минуту 1 секунду", TimeUtils.getTimeToString(61, 2, true));
        assertEquals("1 неделя 1 день", TimeUtils.getTimeToString(8 * 86400 + 5, 2, false));
        assertEquals("2 часа", TimeUtils.getTimeToString(7201, 1, false));
        assertEquals("0 секунд", TimeUtils.getTimeToString(0, 2, false));
    }

    @Test
    void centredTextKeepsTheBaseLineWidth() {
        String centred = StringUtils.getCenterText("§7" + StringUtils.getSpace("-", 20), " §fТоп §7");
        assertEquals("§7------- §fТоп §7§7--------", centred);
        assertEquals(20, StringUtils.getLength(centred));
    }
}
