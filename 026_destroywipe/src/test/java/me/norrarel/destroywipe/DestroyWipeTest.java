package me.norrarel.destroywipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** /dswipe from the console on PluginCore, DestroyRank, DestroyBank and AuthMe (local MariaDB, .ci/mariadb.sh); tables wipe_*. */
class DestroyWipeTest {
    private Console console;

    @BeforeEach
    void start() throws Exception {
        for (String statement : Files.readString(Path.of("src/test/resources/wipe.sql")).split(";\n")) {
            sql(statement);
        }
        console = Console.test(Map.of(
                "PluginCore/config.yml", "data_source:\n  table: wipe_players\n",
                "DestroyRank/config.yml", "data_source:\n  table: wipe_ranks\n",
                "DestroyBank/config.yml", "data_source:\n  table: wipe_bank\n",
                "DestroyWipe/config.yml", "plugins:\n  DestroyClans:\n    enabled: false\n  Stats:\n    enabled: false\n"
                        + "data_source:\n  authme_table: wipe_authme\n  permissionsex:\n    tables:\n"
                        + "      permissions: wipe_permissions\n      inheritance: wipe_inheritance\n      entity: wipe_entity\n"
                        + "banlist_table: wipe_banlist\n"), "026_destroywipe");
        console.run("join Alice", "join Bob", "quit Alice", "quit Bob");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    private static List<String> sql(String statement) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore");
                Statement st = con.createStatement()) {
            if (st.execute(statement)) {
                ResultSet rs = st.getResultSet();
                while (rs.next()) {
                    rows.add(rs.getString(1) + (rs.getMetaData().getColumnCount() > 1 ? " " + rs.getString(2) : ""));
                }
            }
        }
        return rows;
    }

    /** Alice's and Bob's ids in PluginCore's table. */
    private static String ids() throws Exception {
        return String.join(",", sql("SELECT id FROM wipe_players ORDER BY id"));
    }

    @Test
    void confirmNeedsTheSameArmedTarget() {
        String out = console.run("/dswipe rank confirm", "/dswipe rank", "/dsw bank", "/dswipe bank confirm");
        assertTrue(out.contains("[INFO] [DestroyWipe] Сначала введите команду вайпа без confirm."), out);
        assertTrue(out.contains("[INFO] [DestroyWipe] Сохранятся только игроки групп, отличных от «user».\n"
                + "[INFO] [DestroyWipe] Для подтверждения введите: /dswipe rank confirm"), out);
        assertTrue(out.contains("[INFO] [DestroyWipe] Вайп уже ожидает подтверждения: /dsw rank confirm"), out);
        assertTrue(out.contains("[INFO] [DestroyWipe] Аргумент не совпадает с ожидающим подтверждения вайпом: /dswipe bank confirm"), out);
    }

    @Test
    void rankWipeKeepsDonatorsWithKillsReset() throws Exception {
        String[] id = ids().split(",");
        sql("REPLACE INTO wipe_ranks (player_id, kills, rank_id, booster) VALUES (" + id[0] + ", 50, 'gold', 1), (" + id[1] + ", 70, 'gold', 1)");
        String out = console.run("/dswipe rank", "/dswipe rank confirm");
        assertTrue(out.contains("[INFO] [DestroyWipe] Удалено из DestroyRank: 1 игрок"), out);
        assertEquals(List.of(id[0] + " 0"), sql("SELECT player_id, kills FROM wipe_ranks"));
        assertEquals(List.of("default"), sql("SELECT rank_id FROM wipe_ranks"));
    }

    @Test
    void bankWipeKeepsDonators() throws Exception {
        String[] id = ids().split(",");
        sql("INSERT INTO wipe_bank (player_id, balance) VALUES (" + id[0] + ", 10), (" + id[1] + ", 20)");
        String out = console.run("/dswipe bank", "/dswipe bank confirm");
        assertTrue(out.contains("[INFO] [DestroyWipe] Удалены счета: 1 игрок"), out);
        assertEquals(List.of(id[0]), sql("SELECT player_id FROM wipe_bank"));
    }

    @Test
    void authmeWipeKeepsDonators() throws Exception {
        sql("INSERT INTO wipe_authme (username) VALUES ('Alice'), ('Bob')");
        String out = console.run("/dswipe authme", "/dswipe authme confirm");
        assertTrue(out.contains("[INFO] [DestroyWipe] Удалено аккаунтов AuthMe: 1 игрок"), out);
        assertEquals(List.of("Alice"), sql("SELECT username FROM wipe_authme"));
    }

    @Test
    void coreWipeKeepsDonatorsAndPlayersWithData() throws Exception {
        console.run("join Carol");
        String carol = sql("SELECT id FROM wipe_players WHERE nickname = 'Carol'").get(0);
        sql("INSERT INTO wipe_bank (player_id, balance) VALUES (" + carol + ", 5)");
        String out = console.run("/dswipe core", "/dswipe core confirm");
        assertTrue(out.contains("[INFO] [DestroyWipe] Удалено из PluginCore: 1 игрок"), out);
        assertEquals(List.of("Alice", "Carol"), sql("SELECT nickname FROM wipe_players ORDER BY nickname"));
    }

    @Test
    void permanentBansLoseTheirPermissionsRows() throws Exception {
        sql("INSERT INTO wipe_banlist (name, temptime) VALUES ('Bob', 0), ('Alice', 99)");
        sql("INSERT INTO wipe_entity (name, type) VALUES ('Bob', 1), ('Alice', 1)");
        String out = console.run("/dswipe bans", "/dswipe bans confirm");
        assertTrue(out.contains("[INFO] [DestroyWipe] Навсегда забаненных игроков: 1"), out);
        assertTrue(out.contains("Permissions reloaded"), out);
        assertEquals(List.of("Alice vip"), sql("SELECT child, parent FROM wipe_inheritance"));
        assertEquals(List.of("Alice"), sql("SELECT name FROM wipe_entity"));
    }

    @Test
    void allRunsEveryWipeAndSkipsTheDisabledOnes() {
        String out = console.run("/dswipe all", "/dswipe all confirm");
        assertTrue(out.contains("[WARNING] [DestroyWipe] Вайп плагина DestroyClans отключён."), out);
        assertTrue(out.contains("[WARNING] [DestroyWipe] Вайп плагина Stats отключён."), out);
        for (String name : new String[] {"DestroyRank", "DestroyBank", "AuthMe", "PluginCore"}) {
            assertTrue(out.contains("[INFO] [DestroyWipe] Вайп плагина " + name + " начат."), out);
        }
        assertTrue(out.contains("[INFO] [DestroyWipe] Проверка банов начата."), out);
    }

    @Test
    void helpVersionReloadAndUnknown() {
        String out = console.run("/dswipe", "/dswipe version", "/dswipe reload", "/dswipe what");
        assertTrue(out.contains("[INFO] [DestroyWipe] --- DestroyWipe ---"), out);
        assertTrue(out.contains("[INFO] [DestroyWipe] DestroyWipe версии 1.0"), out);
        assertTrue(out.contains("[INFO] [DestroyWipe] Плагин DestroyWipe перезагружен."), out);
        assertTrue(out.contains("[INFO] [DestroyWipe] Доступные аргументы: all | DestroyClans"), out);
    }
}
