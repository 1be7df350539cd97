package ru.cynono.salary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class SalaryTest {
    private static final String PEX = "groups:\n  default:\n    default: true\n  vip: {}\nusers:\n";
    private final Console console = Console.test(Map.of("PermissionsEx/permissions.yml", PEX,
            "salary/config.yml", "played_seconds: 3\nkill-quest:\n  kills: 5\n"), "061_salary");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void commandsChangeTheSalaryPaidEveryPlayedSeconds() {
        String out = console.run("join Steve", "/tsalary add Steve 50", "tick 60", "money Steve");
        assertTrue(out.contains("[INFO] §aЗарплата игрока Steve увеличена на 50") && out.contains("[Steve] [title] §aЗарплата | §fВы получили §e150")
                && out.contains("[Steve] §aВы получили зарплату: §e150") && out.contains("[money] Steve: 150.0"), out);
        out = console.run("/tsalary take Steve 30", "quit Steve", "join Steve", "tick 40", "money Steve", "tick 20", "money Steve");
        assertTrue(out.contains("[money] Steve: 150.0\n") && out.contains("[money] Steve: 270.0"), out);
        out = console.run("/tsalary remove Steve", "tick 60", "money Steve");
        assertFalse(out.contains("[title]"), out);
        assertTrue(out.contains("§aЗарплата игрока Steve обнулена") && out.contains("[money] Steve: 270.0"), out);
    }

    @Test
    void refusals() {
        console.run("join Steve");
        assertTrue(console.run("/tsalary add Bob 5").contains("[INFO] §cИгрок не в сети."));
        assertTrue(console.run("Steve: /tsalary add Steve 5").contains("[Steve] §cНедостаточно прав."));
        assertTrue(console.run("/tsalary add Steve x").contains("[INFO] §e/tsalary add <игрок> <сумма> §f- прибавить к зарплате\n"));
        String out = console.run("/tsalary pay Steve 5");
        assertEquals(3, out.split("\n").length, out);
    }

    @Test
    void groupChangeRebasesTheSalary() throws Exception {
        console.run("join Steve", "tick 2", "/tsalary add Steve 10");
        Files.writeString(Path.of("target/standin-run/plugins/PermissionsEx/permissions.yml"), PEX + "  steve:\n    groups: [vip]\n");
        String out = console.run("/pex reload", "tick 2", "tick 60");
        assertTrue(out.contains("[Steve] §aВы получили зарплату: §e210"), out);
    }

    @Test
    void groupChangeBeforeAnySalaryChangeGivesTheNewDefault() throws Exception {
        console.run("join Steve", "tick 2");
        Files.writeString(Path.of("target/standin-run/plugins/PermissionsEx/permissions.yml"), PEX + "  steve:\n    groups: [vip]\n");
        String out = console.run("/pex reload", "tick 2", "tick 60");
        assertTrue(out.contains("[Steve] §aВы получили зарплату: §e200"), out);
    }

    @Test
    void aQuestPassedBetweenChecksStillCompletes() {
        String out = console.run("join Steve", "join Alex", "stat Steve PLAYER_KILLS 7", "kill Alex Steve");
        assertTrue(out.contains("[Steve] §aЗадание «Убийства» выполнено!"), out);
    }

    @Test
    void questsAddTheirRewardOnceAndAreStored() throws Exception {
        String out = console.run("join Steve", "join Alex", "stat Steve PLAYER_KILLS 5", "kill Alex Steve",
                "stat Steve WALK_ONE_CM 999990", "move Steve 1 70 1");
        assertTrue(out.contains("[Steve] §aЗадание «Убийства» выполнено!") && out.contains("[Steve] §aЗадание «Путь» выполнено!"), out);
        out = console.run("respawn Alex", "stat Steve PLAYER_KILLS 5", "kill Alex Steve", "move Steve 2 70 1");
        assertFalse(out.contains("Задание"), out);
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:target/standin-run/plugins/salary/database.db");
                ResultSet rs = c.createStatement().executeQuery("SELECT (SELECT salary FROM Salary WHERE player='Steve'), (SELECT count(*) FROM Quests)")) {
            assertEquals(200, rs.getInt(1));
            assertEquals(2, rs.getInt(2));
        }
    }
}
