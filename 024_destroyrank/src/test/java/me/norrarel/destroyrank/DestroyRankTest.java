package me.norrarel.destroyrank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** DestroyRank on PluginCore and the local MariaDB of PluginCore's default config (.ci/mariadb.sh). */
class DestroyRankTest {
    private Console console;

    private static void sql(String statement) throws SQLException {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore");
             PreparedStatement pst = con.prepareStatement(statement)) {
            pst.executeUpdate();
        }
    }

    private void start(Map<String, String> files) {
        console = Console.test(files, "024_destroyrank");
        console.run("join Steve", "join Alex", "perm Steve destroyrank.use", "perm Alex destroyrank.use",
                "perm Steve destroyrank.cooldowncmdbypass", "quit Steve", "quit Alex", "join Steve", "join Alex");
    }

    private String repeat(int times, String... lines) {
        String[] all = new String[times * lines.length];
        for (int i = 0; i < all.length; i++) all[i] = lines[i % lines.length];
        return console.run(all);
    }

    @BeforeEach
    void clean() throws SQLException {
        try {
            sql("DELETE r FROM ranks r JOIN dscore_players p ON p.id = r.player_id WHERE p.nickname IN ('Steve', 'Alex')");
            sql("DELETE FROM dscore_players WHERE nickname IN ('Steve', 'Alex')");
        } catch (SQLSyntaxErrorException tablesNotMadeYet) {
        }
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void loginMakesTheRecordAndKillsAreCountedAndStored() {
        start(Map.of());
        assertTrue(console.run("/rank info Steve").contains("[INFO] §7Убийства: §f0 убийств"));
        console.run("kill Alex Steve", "respawn Alex", "perm Steve destroyrank.use false", "kill Alex Steve");
        console.stop();
        console = Console.test("024_destroyrank");
        assertTrue(console.run("/rank info Steve").contains("[INFO] §7Убийства: §f1 убийство"));
    }

    @Test
    void killsCountOnlyInAListedRegion() {
        start(Map.of("DestroyRank/config.yml", "regions:\n  enabled: true\n  list: [arena]\nranks:\n  default:\n    kills: 0\n"));
        console.run("kill Alex Steve", "respawn Alex", "/rg define arena world -10 0 -10 10 100 10", "kill Alex Steve");
        assertTrue(console.run("/rank info Steve").contains("[INFO] §7Убийства: §f1 убийство"));
    }

    @Test
    void rankUpHealsAndTheBoosterCounts() {
        start(Map.of());
        String out = console.run("/rank admin set Steve 9", "damage Steve 5", "kill Alex Steve", "show Steve");
        assertTrue(out.contains("[Steve] §aSteve, поздравляем! Ваш новый ранг: §aБоец"), out);
        assertTrue(out.contains("health 20.0/20.0"), out);
        out = console.run("/rank admin booster Steve 3", "respawn Alex", "kill Alex Steve");
        assertTrue(out.contains("[Steve] §6Бустер x3: 3 убийства за победу. До следующего ранга 37 побед."), out);
    }

    @Test
    void moneySkillPaysSomeKills() {
        start(Map.of());
        String out = console.run("/rank admin set Steve 10") + repeat(200, "respawn Alex", "kill Alex Steve") + console.run("money Steve");
        assertTrue(out.contains("[Steve] §aSteve, умение «Деньги»: +10.0"), out);
        assertFalse(out.contains("[money] Steve: 0.0"), out);
    }

    @Test
    void fightSkillsSkipAVictimHitRecentlyOnlyOnACooldownRank() {
        start(Map.of());
        console.run("damage Alex 0.01 Steve", "/rank admin set Steve veteran");
        assertFalse(repeat(200, "damage Alex 0.01 Steve").contains("критический удар"));
        console.run("/rank admin set Steve legend");
        String out = repeat(200, "damage Alex 0.01 Steve");
        assertTrue(out.contains("[Steve] §6Steve, критический удар x5!") && out.contains("[Steve] §cSteve, мегакрит x8!"), out);
    }

    @Test
    void regenSkillHealsUpToTheMaximum() {
        start(Map.of("DestroyRank/config.yml", "ranks:\n  default:\n    kills: 0\n    skills: [regenX2]\n    cooldown: false\n"));
        String out = console.run("damage Steve 3.5") + repeat(200, "damage Alex 0.01 Steve") + console.run("show Steve");
        assertTrue(out.contains("health 20.0/20.0"), out);
    }

    @Test
    void featherMegajumpRecharges() {
        start(Map.of());
        String out = console.run("/rank admin set Steve veteran", "hold Steve FEATHER", "interact Steve right", "interact Steve right");
        assertTrue(out.contains("[Steve] §bSteve, мегапрыжок!\n") && out.contains("[Steve] §cМегапрыжок ещё перезаряжается."), out);
        assertTrue(console.run("tick 205").contains("[Steve] §aМегапрыжок снова готов."));
    }

    @Test
    void chatRankPrefixCanBeSwitchedOff() {
        start(Map.of());
        console.run("chatformat -rank- <%1$s> %2$s");
        String out = console.run("perm Steve destroyrank.prefix", "Steve: hi", "Steve: /rank off", "Steve: /rank off", "Steve: hi");
        assertTrue(out.contains("[Alex] §7Новичок <Steve> hi"), out);
        assertTrue(out.contains("[Steve] §aSteve, ранг в чате выключен.\n[Steve] §cSteve, ранг в чате уже выключен."), out);
        assertTrue(out.contains("[Alex]  <Steve> hi"), out);
    }

    @Test
    void playerInfoNeedsItsPermissions() {
        start(Map.of());
        String out = console.run("Alex: /rank", "perm Steve destroyrank.info", "Steve: /rank", "Steve: /rank info Nobody",
                "perm Steve destroyrank.info.other", "Steve: /rank info Nobody");
        assertTrue(out.contains("[Alex] §cAlex, у вас нет прав."), out);
        assertTrue(out.contains("[Steve] §7До следующего ранга: §f10 побед"), out);
        assertTrue(out.contains("[Steve] §cSteve, у вас нет прав.\n[Steve] §cSteve, игрок Nobody не найден."), out);
    }

    @Test
    void listMarksTheOwnRankAndTopSortsByKills() {
        start(Map.of());
        String out = console.run("/rank admin add Steve 5", "perm Steve destroyrank.list", "Steve: /rank list", "/rank top");
        assertTrue(out.contains("[Steve] §7Новичок §7- от 0 побед §a(ваш)"), out);
        assertTrue(out.indexOf("§fSteve ") < out.indexOf("§fAlex "), out);
        out = console.run("/rank top -");
        assertTrue(out.indexOf("§fAlex ") < out.indexOf("§fSteve "), out);
        assertTrue(console.run("/rank top + 0").contains("[INFO] Неверный номер страницы."));
    }

    @Test
    void giveAddsKillsOncePerInterval() {
        start(Map.of());
        String out = console.run("perm Steve destroyrank.give", "Steve: /rank give", "Steve: /rank give Alex");
        assertTrue(out.contains("[Steve] §aSteve, вы получили ") && out.contains("[Steve] §7Ваш ранг: "), out);
        assertTrue(out.contains("[Steve] §cSteve, дарить снова можно через "), out);
    }

    @Test
    void adminSetsKillsRanksAndBooster() throws Exception {
        start(Map.of());
        String out = console.run("/rank admin set Steve 50", "/rank admin set Alex fighter", "/rank admin add Alex -20", "/rank admin booster Steve 3");
        assertTrue(out.contains("[INFO] Игрок Steve: 50 убийств.\n[INFO] Новый ранг: §6Ветеран\n"), out);
        assertTrue(out.contains("[Steve] §aВаш новый ранг: §6Ветеран"), out);
        assertTrue(out.contains("[INFO] Игроку Alex установлен ранг §aБоец.\n[INFO] Теперь у него 10 убийств."), out);
        assertTrue(out.contains("[INFO] Ранг: §7Новичок, всего 0 убийств."), out);
        assertTrue(out.contains("[INFO] §6Бустер установлен (3)."), out);
        Plugin rank = Bukkit.getPluginManager().getPlugin("DestroyRank");
        String[] skills = (String[]) rank.getClass().getMethod("getRankSkills", String.class).invoke(rank, "STEVE");
        assertEquals("[money, critX3, knockback, regenX2, megajump]", Arrays.toString(skills));
    }

    @Test
    void adminMistakesChangeNothing() {
        start(Map.of());
        String out = console.run("/rank admin set", "/rank admin set Steve nosuch", "/rank admin set Steve -5",
                "/rank admin add Nobody 5", "/rank admin booster Steve 0", "/rank info Steve");
        assertTrue(out.contains("[INFO] Укажите ник игрока.\n[INFO] §c/rank admin set <игрок> <убийства|id ранга>"), out);
        assertTrue(out.contains("[INFO] Ранга nosuch нет.") && out.contains("[INFO] Неверное число убийств."), out);
        assertTrue(out.contains("[INFO] Игрок не найден.") && out.contains("[INFO] Бустер не может быть отрицательным."), out);
        assertTrue(out.contains("§f0 убийств") && !out.contains("Бустер: "), out);
    }

    @Test
    void helpReloadVersionAndUnknown() {
        start(Map.of());
        String out = console.run("Steve: /rank help", "perm Steve destroyrank.help", "perm Steve destroyrank.top", "Steve: /rank help",
                "/rank version", "/rank reload", "/rank foo", "/rank info Steve");
        assertTrue(out.contains("[Steve] §cSteve, у вас нет прав.\n[Steve] §c/rank top [+|-] [страница] §7- топ игроков\n"), out);
        assertTrue(out.contains("[INFO] §aDestroyRank версия 1.0") && out.contains("[INFO] §aDestroyRank перезагружен."), out);
        assertTrue(out.contains("[INFO] §cКоманды: §f/rank help|reload|version|info [игрок]|list|top|admin"), out);
        assertTrue(out.contains("[INFO] §7Убийства: §f0 убийств"), out);
    }

    @Test
    void timerRereadsTheTable() throws SQLException {
        start(Map.of());
        sql("UPDATE ranks r JOIN dscore_players p ON p.id = r.player_id SET r.kills = 7 WHERE p.nickname = 'Steve'");
        assertTrue(console.run("/rank info Steve").contains("§f0 убийств"));
        assertTrue(console.run("tick 1200", "/rank info Steve").contains("§f7 убийств"));
    }
}
