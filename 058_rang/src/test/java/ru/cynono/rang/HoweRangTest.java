package ru.cynono.rang;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.DriverManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class HoweRangTest {
    private Console console;

    @BeforeEach
    void start() throws Exception {
        try (var connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore?useSSL=false", "dscore", "dscore")) {
            connection.createStatement().executeUpdate("DELETE FROM player WHERE name IN ('Rangfirst', 'Rangsecond')");
        } catch (java.sql.SQLSyntaxErrorException noTableYet) {
            // made by the plug-in on its first use
        }
        console = Console.test("058_rang");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void theKillerRisesOneRankWhenHisKillsReachTheNext() {
        console.run("join Rangfirst", "join Rangsecond", "kill Rangsecond Rangfirst", "respawn Rangsecond");
        assertFalse(console.run("/papi parse Rangfirst %howerang_rank%").contains("fighter"));
        String out = console.run("kill Rangsecond Rangfirst");
        assertTrue(out.contains("[Rangfirst] §aВаш ранг повышен: §aБоец"), out);
        assertTrue(console.run("/papi parse Rangfirst %howerang_display%").contains("§aБоец"));
    }

    @Test
    void deathsWithoutAPlayerKillerChangeNothing() {
        String out = console.run("join Rangfirst", "kill Rangfirst");
        assertFalse(out.contains("SEVERE") || out.contains("повышен"), out);
    }
}
