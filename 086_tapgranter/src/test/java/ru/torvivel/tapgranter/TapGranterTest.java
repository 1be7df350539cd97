package ru.torvivel.tapgranter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class TapGranterTest {
    private static final String GROUPS = "groups:\n  default:\n    default: true\n  admin: {}\n  vip: {}\n"
            + "users:\n  admin:\n    groups: [admin]\n  alex:\n    groups: [vip]\n";
    private final Console console = Console.test(Map.of("PermissionsEx/permissions.yml", GROUPS), "086_tapgranter");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void grantRunsTheCommandsUpToTheAllowanceAndKeepsTheCount() throws Exception {
        console.run("join Admin", "join Steve");
        assertTrue(console.run("Admin: /grant Steve vip").contains("[broadcast] [Server] Admin gave vip to Steve"));
        console.run("Admin: /grant Steve vip");
        assertTrue(console.run("Admin: /grant Steve vip").contains("[Admin] §cВы исчерпали лимит выдачи этой группы."));
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/TapGranter/history.yml")).contains("admin:\n  vip: 2"));
    }

    @Test
    void grantRefusals() {
        console.run("join Admin", "join Steve", "join Alex");
        assertTrue(console.run("Admin: /grant Steve").contains("[Admin] §e/grant <игрок> <группа>"));
        assertTrue(console.run("Admin: /grant Nobody vip").contains("[Admin] §cИгрок не найден."));
        assertTrue(console.run("Admin: /grant Alex vip").contains("[Admin] §cУ игрока группа не ниже этой."));
        assertTrue(console.run("Steve: /grant Admin vip").contains("[Steve] §cВы не можете выдавать эту группу."));
        assertTrue(console.run("/grant Steve vip").contains("[INFO] §cВы не можете выдавать эту группу."));
    }

    @Test
    void aBrokenHistoryIsNotOverwritten() throws Exception {
        Path history = Path.of("target/standin-run/plugins/TapGranter/history.yml");
        Files.writeString(history, "admin:\n  vip: [2\n");
        console.run("/granter reload", "join Admin", "join Steve", "Admin: /grant Steve vip");
        assertTrue(Files.readString(history).equals("admin:\n  vip: [2\n"));
    }

    @Test
    void reloadAnswers() {
        assertTrue(console.run("/granter reload").contains("[INFO] §aReloaded"));
    }
}
