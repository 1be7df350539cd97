package me.norrarel.detroymyprefix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** The /prefix jobs, name tags and the chat placeholder on PluginCore (local MariaDB, .ci/mariadb.sh). */
class DestroyMyPrefixTest {
    private Console console;

    @BeforeEach
    void clean() throws SQLException {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore");
             PreparedStatement pst = con.prepareStatement(
                     "DELETE m FROM myprefix m JOIN dscore_players p ON p.id = m.player_id WHERE p.nickname IN ('Steve', 'Alex')")) {
            pst.executeUpdate();
        } catch (SQLSyntaxErrorException tableNotMadeYet) {
        }
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    /** Steve may use /prefix and skips the cooldown. */
    private String steve(String... lines) {
        console = Console.test(Map.of("PermissionsEx/permissions.yml",
                "groups:\n  default:\n    default: true\n    options:\n      prefix: '&7[Игрок]'\n"
                        + "users:\n  alex:\n    options:\n      prefix: '&cAdmin'\n"), "027_detroymyprefix");
        console.run("join Steve", "perm Steve selfprefix.prefix", "perm Steve myprefix.cooldowncmdbypass", "tick 2");
        return console.run(lines);
    }

    @Test
    void setShowsThePrefixOnTheTagAndKeepsItAfterARestart() {
        String out = steve("Steve: /prefix set &6King", "show Steve");
        assertTrue(out.contains("[Steve] §2Префикс успешно изменён"), out);
        assertTrue(out.contains("[show] name tag: §6KingSteve"), out);
        console.stop();
        console = Console.test("027_detroymyprefix");
        assertTrue(console.run("join Steve", "tick 2", "show Steve").contains("[show] name tag: §6KingSteve"));
    }

    @Test
    void setCleansTheTextAndRefusesEmptyLongAndSwitchedOff() {
        String out = steve("Steve: /prefix set", "Steve: /prefix set &6_a--b&n&&k&", "show Steve",
                "Steve: /prefix set " + "x".repeat(17), "Steve: /prefix off", "Steve: /prefix set x");
        assertTrue(out.contains("[Steve] Префикс пуст."), out);
        assertTrue(out.contains("[show] name tag: §6 a bSteve"), out);
        assertTrue(out.contains("[Steve] §4Длина префикса больше допустимой! (§c16 §4символов)"), out);
        assertTrue(out.contains("[Steve] §4У вас выключен префикс. Сначала включите его командой §d/prefix on"), out);
    }

    @Test
    void offGreysTheTagAndOnBringsThePrefixBack() {
        String out = steve("Steve: /prefix set &6King", "Steve: /prefix off", "Steve: /prefix off", "show Steve",
                "Steve: /prefix on", "Steve: /prefix on", "show Steve");
        assertTrue(out.contains("[Steve] §2Префикс успешно убран.\n[Steve] §cВы не включали себе префикс!"), out);
        assertTrue(out.contains("[show] name tag: §7Steve"), out);
        assertTrue(out.contains("[Steve] §2Префикс успешно включён.\n[Steve] §cВы не выключали себе префикс!"), out);
        assertTrue(out.endsWith("[show] name tag: §6KingSteve\n"), out);
    }

    @Test
    void resetEmptiesAndSwitchesOnThePrefix() {
        String out = steve("Steve: /prefix set &6King", "Steve: /prefix off", "Steve: /prefix reset", "tick", "show Steve");
        assertTrue(out.contains("[Steve] §2Префикс успешно восстановлен"), out);
        assertTrue(out.contains("[show] name tag: Steve"), out);
    }

    @Test
    void cooldownHelpConsoleAndAdminReload() {
        String out = steve("perm Steve myprefix.cooldowncmdbypass false", "Steve: /prefix off", "Steve: /prefix on",
                "Steve: /prefix off", "Steve: /prefix", "/prefix off", "Steve: /prefix admin reload", "op Steve",
                "Steve: /prefix admin reload");
        assertTrue(out.contains("[Steve] §2Префикс успешно убран.\n[Steve] §2Префикс успешно включён.\n"
                + "[Steve] §cSteve, подождите немного перед следующей командой."), out);
        assertTrue(out.contains("[Steve] §6/prefix reset §8- §fСбросить настройки"), out);
        assertTrue(out.contains("[INFO] Только из игры."), out);
        assertTrue(out.contains("[Steve] §cSteve, у вас нет прав на эту команду."), out);
        assertTrue(out.contains("[Steve] §aПлагин DestroyMyPrefix перезагружен."), out);
    }

    @Test
    void chatPlaceholderTakesOwnGroupOrUserPrefix() {
        steve("join Alex");
        console.run("chatformat -prefix- <%1$s> %2$s");
        String out = console.run("Steve: /prefix set &6King", "Steve: hi", "Steve: /prefix off", "Steve: off",
                "Alex: hey", "Steve: /prefix reset", "Steve: empty");
        assertTrue(out.contains("[Alex] §6King <Steve> hi"), out);
        assertTrue(out.contains("[Alex] §7[Игрок] <Steve> off"), out);
        assertTrue(out.contains("[Steve] §cAdmin <Alex> hey"), out);
        assertTrue(out.contains("[Alex] §7[Игрок] <Steve> empty"), out);
    }
}
