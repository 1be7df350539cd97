package me.norrarel.stats;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** Stats on PluginCore, DestroyClans and the local MariaDB of their default configs (.ci/mariadb.sh). */
class StatsTest {
    private Console console;

    private static void sql(String statement) throws SQLException {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore");
             PreparedStatement pst = con.prepareStatement(statement)) {
            pst.executeUpdate();
        }
    }

    @BeforeEach
    void start() throws SQLException {
        try {
            sql("DELETE s FROM stats_users s JOIN dscore_players p ON p.id = s.player_id WHERE p.nickname IN ('Steve', 'Alex')");
        } catch (SQLSyntaxErrorException tableNotMadeYet) {
        }
        console = Console.test("030_stats");
        console.run("join Steve", "join Alex");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void likeAfterAnHourOncePerTargetAndKept() {
        assertTrue(console.run("Steve: /like Alex").contains("[Steve] §cДля того, чтобы ставить лайки, нужно провести на сервере не менее 1 часа."));
        String out = console.run("played Steve 61", "Steve: /like Alex", "Steve: /like alex", "Steve: /like", "Steve: /like Steve");
        assertTrue(out.contains("[Steve] §6Вы поставили лайк игроку §5Alex"));
        assertTrue(out.contains("[Alex] §b+1 LIKE §7от §eSteve"));
        assertTrue(out.contains("[Steve] §4Вы уже лайкали этого игрока!"));
        assertTrue(out.contains("[Steve] §4Необходимо указать ник игрока!"));
        assertTrue(out.contains("[Steve] §4Нельзя поставить лайк самому себе!"));
        console.stop();
        console = Console.test("030_stats");
        out = console.run("join Steve", "Steve: /stat Alex");
        assertTrue(out.contains("[Steve] §7Статус: §cОффлайн (заходил "));
        assertTrue(out.contains("[Steve] §7Лайки: §b1"));
    }

    @Test
    void likegiveOncePerInterval() {
        console.run("op Steve");
        assertTrue(console.run("Steve: /likegive Alex").matches("(?s).*\\[Alex\\] §6Вы получили ([5-9]|1[0-5]) лайков\\..*"));
        assertTrue(console.run("Steve: /likegive").contains("[Steve] §4Вы уже выдали лайки. Теперь надо подождать §c"));
        assertTrue(console.run("Alex: /likegive").contains("[Alex] §4У Вас нет разрешения для рандомной выдачи лайков!"));
    }

    @Test
    void likesetStatCardReloadAndPeriodicLoad() throws SQLException {
        String out = console.run("/likeset Alex 10", "/likeset Alex x", "/likeset Alex", "Steve: /stat Alex", "Steve: /stat Nobody",
                "Steve: /mystat", "perm Steve stats.stat.own false", "Steve: /mystat");
        assertTrue(out.contains("[INFO] §4Количество лайков должно быть целым положительным числом!"));
        assertTrue(out.contains("[INFO] §cИспользование: §d/likeset <игрок> <кол-во лайков>!"));
        assertTrue(out.contains("[Steve] §6=== §eAlex §6===\n[Steve] §7Статус: §aОнлайн\n[Steve] §7Лайки: §b10\n[Steve] §7Рейтинг: §e0 §7(§fНовичок§7)"));
        assertTrue(out.contains("[Steve] §4Игрок §cNobody §4не найден!"));
        assertTrue(out.contains("[Steve] §6=== §eSteve §6==="));
        assertTrue(out.contains("[Steve] §4У Вас нет разрешения для получения своей статистики!"));
        assertTrue(console.run("/statreload").contains("[INFO] §6Плагин перезагружен."));

        sql("UPDATE stats_users s JOIN dscore_players p ON p.id = s.player_id SET s.likecount = 42 WHERE p.nickname = 'Alex'");
        assertTrue(console.run("tick 1200", "Steve: /stat Alex").contains("[Steve] §7Лайки: §b42"));
    }

    @Test
    void protectedRegionResetsAndRefuses() {
        String out = console.run("/rg define arena world 0 0 0 100 100 100", "teleport Steve 500 64 500", "gamemode Steve CREATIVE",
                "teleport Steve 10 64 10", "gamemode Steve CREATIVE", "Steve: /spawn", "hold Steve POTION:8206", "consume Steve",
                "show Steve");
        assertTrue(out.contains("[Steve] §cВ этом регионе отключены креатив, полёт и скорость!"));
        assertTrue(out.contains("[Steve] §4Эта команда запрещена в этом регионе!"));
        assertTrue(out.contains("mode SURVIVAL"));
        assertTrue(out.contains("hand: POTION"));
        assertTrue(console.run("hold Steve POTION:8194", "consume Steve", "show Steve").contains("hand: AIR"));
        out = console.run("hold Steve POTION:8206", "interact Steve right 10 63 10", "hold Steve SPLASH_POTION:16398", "splash Steve 11 64 11");
        assertTrue(out.contains("[console] interaction cancelled") && out.contains("[console] splash cancelled"), out);
        out = console.run("teleport Alex 500 64 500", "hold Steve SPLASH_POTION:16398", "splash Steve 500 64 500", "show Alex");
        assertTrue(out.contains("[show] effects: [INVISIBILITY"), out);
        out = console.run("teleport Steve 500 64 500", "gamemode Steve CREATIVE", "move Steve 10 64 10", "tick 2", "show Steve");
        assertTrue(out.contains("[Steve] §cВ этом регионе отключены креатив, полёт и скорость!"));
        assertTrue(out.contains("mode SURVIVAL"));
    }

    @Test
    void antiRelogFreezesCommandsAndPunishesQuitting() {
        String out = console.run("damage Alex 1 Steve", "Alex: /spawn", "Alex: /ar");
        assertTrue(out.contains("[Alex] §cYou have been tagged and are now in combat. Logging off will result in penalty."));
        assertTrue(out.contains("[Steve] §cYou have been tagged and are now in combat. Logging off will result in penalty."));
        assertTrue(out.contains("[Alex] §cThere no running away from a battle!"));
        assertTrue(out.matches("(?s).*\\[Alex\\] §cYou are in combat for [67] more seconds\\..*"), out);
        out = console.run("tick 140", "Alex: /spawn");
        assertTrue(out.contains("[Alex] §aYou are not in combat anymore."));
        assertFalse(out.contains("battle"));
        out = console.run("give Alex DIAMOND 3", "damage Alex 1 Steve", "quit Alex", "join Alex", "show Alex");
        assertTrue(out.contains("[INFO] [Stats] [AntiRelog] Alex logged out in combat."));
        assertTrue(out.contains("[Alex] §cYou logged out in combat and lost your belongings."));
        assertFalse(out.contains("DIAMOND x3"));
    }
}
