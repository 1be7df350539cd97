package ua.evsario.vkauth;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.bungee.Console;

class VKAuthTest {
    private Console console;

    private static Connection db() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore?useSSL=false&allowPublicKeyRetrieval=true", "dscore", "dscore");
    }

    @BeforeEach
    void cleanTables() throws SQLException {
        try (Connection c = db(); Statement s = c.createStatement()) {
            s.executeUpdate("DROP TABLE IF EXISTS `VKAuthAccounts`, `VKAuthBan`");
        }
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void statusForAnyoneSubcommandsForAdminsOnly() {
        console = Console.test("091_evsario");
        String out = console.run("/vkauth", "join Steve", "Steve: /vkauth");
        assertTrue(out.contains("[INFO]  §7| §fИгроков онлайн - §a0") && out.contains("[Steve]  §7| §fИгроков онлайн - §a1"), out);
        assertTrue(out.contains("[Steve]  §7| §fИгроков на регистрации - §a1") && out.contains("(VKAuth)"), out);
        assertTrue(console.run("Steve: /vkauth help").contains("[Steve] §c(VKAuth) §fУ вас недостаточно прав."));
        assertTrue(console.run("join Admin", "Admin: /vkauth nothing").contains("[Admin] §7| §a/vkauth unban"));
    }

    @Test
    void registerAndChangedPasswordAreKeptAcrossARestart() {
        console = Console.test("091_evsario");
        String out = console.run("/vkauth register Steve pass1", "/vkauth register Steve pass2", "/vkauth register Steve",
                "/vkauth changepassword Steve pass3", "/vkauth info Nobody");
        assertTrue(out.contains("успешно зарегистрирован под паролем §apass1") && out.contains("§aSteve §fуже зарегистрирован."), out);
        assertTrue(out.contains("[INFO]  §7| §a/vkauth register") && out.contains("§aNobody §fне зарегистрирован."), out);
        console.run("join Steve", "quit Steve");
        console.stop();
        console = Console.test("091_evsario");
        out = console.run("/vkauth info Steve");
        assertTrue(out.contains("§fПароль: §apass3") && out.contains("IP прошлой сесии: §a127.0.0.1"), out);
    }

    @Test
    void preloginSendsAnOnlinePlayerToSurvivalOnce() {
        console = Console.test("091_evsario");
        assertTrue(console.run("/vkauth register Steve pass1", "/vkauth prelogin Steve").contains("§aSteve §fне в сети."));
        String out = console.run("join Steve", "/vkauth prelogin Steve", "show Steve");
        assertTrue(out.contains("[Steve] [server] survival") && out.contains("[Steve] §c(VKAuth) §fВы были авторизованы администратором §aCONSOLE"), out);
        assertTrue(out.contains("[Steve] [tab] reset") && out.contains("Steve on survival"), out);
        assertTrue(console.run("/vkauth prelogin Steve").contains("§aSteve §fуже авторизирован."));
    }

    @Test
    void storedBanRefusesTheIpUntilUnbanned() throws SQLException {
        try (Connection c = db(); Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE `VKAuthBan` (`ip` VARCHAR(64) NOT NULL PRIMARY KEY, `left` VARCHAR(20) NOT NULL)");
            s.executeUpdate("INSERT INTO `VKAuthBan` VALUES ('10.1.2.3', '600')");
        }
        console = Console.test("091_evsario");
        String out = console.run("join Bob lobby 10.1.2.3", "/vkauth unban 10.9.9.9", "/vkauth unban 10.1.2.3");
        assertTrue(out.contains("[Bob] [disconnected] §c(VKAuth) §fВаш IP заблокирован. Осталось: §c"), out);
        assertTrue(out.contains("§a10.9.9.9 §fне забанен.") && out.contains("§a10.1.2.3 §fразбанен"), out);
        assertTrue(console.run("join Bob lobby 10.1.2.3").contains("[Bob] [server] lobby"));
        try (Connection c = db(); Statement s = c.createStatement()) {
            assertFalse(s.executeQuery("SELECT * FROM `VKAuthBan`").next());
        }
    }

    @Test
    void storedIpBanRefusesAnAddressWithAHostName() throws SQLException {
        try (Connection c = db(); Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE `VKAuthBan` (`ip` VARCHAR(64) NOT NULL PRIMARY KEY, `left` VARCHAR(20) NOT NULL)");
            s.executeUpdate("INSERT INTO `VKAuthBan` VALUES ('127.0.0.1', '600')");
        }
        console = Console.test("091_evsario");
        assertTrue(console.run("join Bob lobby localhost").contains("[Bob] [disconnected]"));
    }

    @Test
    void botAnswersVersionAndCreator() throws InterruptedException {
        console = Console.test("091_evsario");
        StringBuilder out = new StringBuilder(console.run("vk 111 Версия", "vk 112 создатель", "vk 113 привет"));
        for (int i = 0; i < 100 && !(out.indexOf("[vk] to 111") >= 0 && out.indexOf("[vk] to 112") >= 0); i++) {
            Thread.sleep(100);
            out.append(console.run("tick"));
        }
        assertTrue(out.toString().contains("[vk] to 111: > Версия бота 1.5"), out.toString());
        assertTrue(out.toString().contains("[vk] to 112: > Создатель бота -> BotAuthor | botauthor.example"), out.toString());
        assertFalse(out.toString().contains("[vk] to 113"), out.toString());
    }
}
