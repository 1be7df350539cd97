package me.anka.servertab;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class ServerTabTest {
    private static final String CONFIG = "tab:\n  header: '&6{online}'\n  footer: '{balance}'\n  delay: 5\n  multiple:\n    '1': 2.5\n"
            + "statuses:\n  vip: {priority: b, prefix: '&6VIP '}\n  default: {priority: c, prefix: '&7'}\n"
            + "  administrators16: {priority: a, prefix: '&cAdmin '}\n";
    private final Console console = Console.test(Map.of(
            "PermissionsEx/permissions.yml", "groups:\n  default:\n    default: true\n  vip: {}\n  administrators16: {}\n"
                    + "users:\n  steve:\n    groups: [vip]\n  bob:\n    groups: [vip, administrators16]\n"
                    + "  carl:\n    groups: [vip]\n  dave:\n    groups: [vip]\n",
            "LattyClans/clans.yml", "players:\n  Alex: Wolves\n  Carl: NightWolvesClan\n  Dave: NightWolvesClan\n",
            "LattyTab/config.yml", CONFIG), "014_servertab");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void joinPutsPlayersInTheirRankTeamWithClanSuffix() {
        String out = console.run("join Steve", "join Alex", "show Steve", "show Alex");
        assertTrue(out.contains("name tag: §6VIP Steve") && out.contains("name tag: §7Alex §7Wolves"), out);
    }

    @Test
    void playersOfOneRankInALongNamedClanKeepTheirOwnTeams() {
        String out = console.run("join Carl", "join Dave", "show Carl", "show Dave");
        assertTrue(out.contains("name tag: §6VIP Carl §7NightWolvesC") && out.contains("name tag: §6VIP Dave §7NightWolvesC"), out);
        out = console.run("perm Carl server.prefixtab", "perm Dave server.prefixtab", "Carl: /prefixtab &aDuke",
                "Dave: /prefixtab &cKing", "show Carl", "show Dave");
        assertTrue(out.contains("name tag: §aDuke Carl §7NightWolvesC") && out.contains("name tag: §cKing Dave §7NightWolvesC"), out);
    }

    @Test
    void playerInTwoGroupsGetsTheRankThatSortsFirstEvenWithALongStatusName() {
        String out = console.run("join Bob", "show Bob");
        assertTrue(out.contains("name tag: §cAdmin Bob"), out);
    }

    @Test
    void balanceReplacesPlaceholderInChat() {
        String out = console.run("join Steve", "money Steve 12.9", "Steve: I have !balance!");
        assertTrue(out.contains("[Steve] <Steve> I have §e⛂12"), out);
    }

    @Test
    void prefixTabNeedsPermissionTextAndFewerThanSixteenChars() {
        console.run("join Steve");
        assertTrue(console.run("Steve: /prefixtab &cKing").contains("доступна от"));
        console.run("perm Steve server.prefixtab");
        assertTrue(console.run("Steve: /prefixtab").contains("Использование"));
        assertTrue(console.run("Steve: /prefixtab 0123456789abcdef").contains("Максимальная длинна"));
        String out = console.run("Steve: /prefixtab &cKing", "show Steve");
        assertTrue(out.contains("Префикс в табе §cKing §fустановлен!") && out.contains("name tag: §cKing Steve"), out);
    }

    @Test
    void tabShowsOnlineScaledAboveThresholdAndBalance() {
        String out = console.run("join Steve", "money Steve 7", "tick 100");
        assertTrue(out.contains("[Steve] [tab] §61 | 7"), out);
        out = console.run("join Alex", "tick 100");
        assertTrue(out.contains("[Steve] [tab] §65 | 7") && out.contains("[Alex] [tab] §65 | 0"), out);
    }

    @Test
    void tabReloadReadsConfigAgainAndRebuildsTeams() throws Exception {
        console.run("join Steve");
        Files.writeString(Path.of("target/standin-run/plugins/LattyTab/config.yml"), CONFIG.replace("&6VIP", "&bVIP"));
        String out = console.run("/tabreload", "show Steve");
        assertTrue(out.contains("Конфиг LattyTab перезагружен!") && out.contains("name tag: §bVIP Steve"), out);
    }
}
