package com.dradetor.ultrabans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradetor.ultrabans.util.DateUtil;
import com.dradetor.ultrabans.util.Formatting;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The ban jobs on the MySQL store (local MariaDB, .ci/mariadb.sh); fresh names, as the database is shared. */
class UltrabansTest {
    private final Random random = new Random();
    private final String a = "Ub" + random.nextInt(1000000);
    private final String b = "Ub" + random.nextInt(1000000);
    private Console console = Console.test(Map.of("PermissionsEx/permissions.yml",
            "groups:\n  default:\n    default: true\nusers:\n  " + b.toLowerCase() + ":\n    permissions: [essentials.ban.exempt]\n",
            "Essentials/config.yml", "max-tempban-time: 60\n"), "003_ultrabans");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void banKicksAndRefusesLoginUntilUnban() {
        String out = console.run("join " + a, "/ban " + a + " grief", "tick 2", "join " + a);
        assertTrue(out.contains("[" + a + "] [kicked] §6Вы забанены игроком §7Server§6. Причина: §7grief§6!"), out);
        assertTrue(out.contains("[" + a + "] [disconnected] §7Server§6 забанил Вас на этом сервере! Причина: §7grief§6!"), out);
        assertTrue(console.run("/ban " + a).contains("уже забанен!"));
        out = console.run("/unban " + a, "tick 2", "join " + a);
        assertTrue(out.contains(a + " разбанен игроком Server!") && out.contains("[" + a + "] §e" + a + " joined the game"), out);
    }

    @Test
    void tempbanRefusesLoginAndExpiresAfterARestart() throws InterruptedException {
        String out = console.run("join " + a, "/tempban " + a + " 1s spam", "tick 2", "join " + a);
        assertTrue(out.contains("[" + a + "] [kicked] §6Вы временно забанены игроком §7Server§6 на §71 секунда§6. Причина: §7spam§6!"), out);
        assertTrue(out.contains("[" + a + "] [disconnected] §fДо разбана осталось"), out);
        console.stop();
        Thread.sleep(1100);
        console = Console.test("003_ultrabans");
        assertTrue(console.run("join " + a).contains("[" + a + "] §e" + a + " joined the game"));
        assertTrue(console.run("/unban " + a).contains("нет в списке банов!"));
    }

    @Test
    void banipKicksEveryoneOnTheAddressUntilUnbanip() {
        String ip = "10.3." + random.nextInt(256) + "." + random.nextInt(256);
        String out = console.run("join " + a + " " + ip, "join " + b + " " + ip, "/banip " + a, "tick 2", "join " + a + "x " + ip);
        assertTrue(out.contains("[" + a + "] [kicked] §6Ваш IP-адрес забанен") && out.contains("[" + b + "] [kicked]"), out);
        assertTrue(out.contains("[disconnected] §7Ваш IP-адрес забанен игроком Server! Причина: Unsure!"), out);
        out = console.run("/unbanip " + a, "tick 2", "join " + a + " " + ip, "/unbanip " + ip);
        assertTrue(out.contains("IP-адрес " + ip + " разбанен игроком Server!") && out.contains(a + " joined the game"), out);
        assertTrue(out.contains("[INFO] §4IP-адреса нет в списке банов!"), out);
    }

    @Test
    void aReasonWithADollarSignIsStoredAndShown() {
        String ip = "10.4." + random.nextInt(256) + "." + random.nextInt(256);
        String out = console.run("join " + a, "/tempban " + a + " 1m costs $5", "tick 2", "/banip " + ip + " costs $5", "tick 2");
        assertTrue(out.contains(a + " временно забанен игроком Server на 1 минута. Причина: costs $5!"), out);
        assertTrue(out.contains("IP-адрес " + ip + " забанен игроком Server. Причина: costs $5!"), out);
        console.run("/unbanip " + ip, "tick 2");
    }

    @Test
    void anExpiredTempbanLeavesTheAddressBan() throws InterruptedException {
        String ip = "10.5." + random.nextInt(256) + "." + random.nextInt(256);
        console.run("join " + a + " " + ip, "/tempban " + a + " 1s", "tick 2", "/banip " + ip, "tick 2");
        Thread.sleep(1100);
        String out = console.run("join " + a + " " + ip);
        assertTrue(out.contains("[" + a + "] [disconnected] §7Ваш IP-адрес забанен игроком Server! Причина: Unsure!"), out);
        console.run("/unbanip " + ip, "tick 2");
    }

    @Test
    void theSqliteStoreBansAndUnbans() {
        console.stop();
        console = Console.test(Map.of("Ultrabans/config.yml", "database: sqlite\nsqlite:\n  filename: banlist.db\n"), "003_ultrabans");
        String out = console.run("join " + a, "/ban " + a, "tick 2", "join " + a, "/unban " + a, "tick 2", "join " + a);
        assertTrue(out.contains("[" + a + "] [disconnected] §7Server§6 забанил Вас на этом сервере!"), out);
        assertTrue(out.contains(a + " разбанен игроком Server!\n[" + a + "] §e" + a + " joined the game"), out);
    }

    @Test
    void ureloadReadsTheLabelsAgain() throws Exception {
        Path config = Path.of("target/standin-run/plugins/Ultrabans/config.yml");
        Files.writeString(config, Files.readString(config).replace("console: Server", "console: Admin"));
        String out = console.run("/ureload", "join " + a, "/ban " + a, "tick 2", "/unban " + a, "tick 2");
        assertTrue(out.contains("[INFO] §aКонфигурация перезагружена!") && out.contains(a + " забанен игроком Admin. Причина: Unsure!"), out);
    }

    @Test
    void selfExemptOfflineAndTooLongBansAreRefused() {
        console.run("join " + a, "join " + b, "quit " + b, "perm " + a + " essentials.ban", "perm " + a + " essentials.tempban");
        String out = console.run(a + ": /ban " + a, a + ": /ban " + b, "perm " + a + " essentials.ban.offline", a + ": /ban " + b,
                a + ": /tempban " + b + " 2m", a + ": /tempban Nobody 1m");
        assertTrue(out.contains("[" + a + "] §4Вы не можете забанить сами себя!"), out);
        assertTrue(out.contains("[" + a + "] §4Вы не можете банить игроков оффлайн!"), out);
        assertTrue(out.contains("[" + a + "] §4Вы не можете забанить этого игрока!"), out);
        assertTrue(out.contains("[" + a + "] §4Превышено максимально разрешённое время бана!"), out);
        assertTrue(out.contains("[" + a + "] §4Игрок §cNobody§4 не найден!"), out);
    }

    @Test
    void commandMistakesAreReported() {
        String out = console.run("/ban", "/tempban " + a + " xyz", "/banip notanip", "/unban " + a, "/ban Nobody");
        assertTrue(out.contains("[INFO] §4Неверный синтаксис!\n[INFO] §cИспользование: §d/ban <player> [reason]"), out);
        assertTrue(out.contains("[INFO] §4Неверный формат даты!"), out);
        assertTrue(out.contains("[INFO] §4Неверно определён IP-адрес: §7notanip§4!"), out);
        assertTrue(out.contains("[INFO] §4Игрока §7" + a + "§4 нет в списке банов!"), out);
        assertTrue(out.contains("[INFO] §4Игрок §cNobody§4 не найден!"), out);
    }

    @Test
    void lengthsAreReadAndSpelledOut() {
        long end = DateUtil.parseDateDiff("1d2h30m", true) - System.currentTimeMillis();
        assertTrue(Math.abs(end - 95400000L) < 1000, "" + end);
        assertThrows(NumberFormatException.class, () -> DateUtil.parseDateDiff("5x", true));
        assertEquals("1 час 2 минуты 5 секунд", Formatting.getTimeToString(3725, false));
        assertEquals("2 дня 11 минут", Formatting.getTimeToString(2 * 86400 + 660, false));
        assertEquals("21ч", Formatting.getTimeToString(21 * 3600, true));
        assertTrue(Formatting.validIP("10.0.0.5") && !Formatting.validIP("10.0.0.256"));
    }
}
