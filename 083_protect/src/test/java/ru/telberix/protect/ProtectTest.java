package ru.telberix.protect;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import standin.Console;

class ProtectTest {
    private static final String ASK = "[Admin] §cAdmin, enter the admin password: /password <pass>";

    /** Admin holds protect.staff from its first visit on, so the second join is checked. */
    private static String staffJoins(Console console) {
        return console.run("join Admin", "perm Admin protect.staff", "quit Admin", "join Admin", "tick");
    }

    @Test
    void staffIsRestrictedUntilTheRightPassword() throws Exception {
        Console console = Console.test("083_protect");
        assertFalse(console.run("join Steve", "tick", "Steve: /password x").contains("enter the admin password"));
        assertTrue(staffJoins(console).contains(ASK));
        assertTrue(console.run("tick 100").contains(ASK));
        String out = console.run("Admin: /say hi", "Admin: hello", "move Admin 5 64 5", "show Admin", "Admin: /password");
        assertFalse(out.contains("hi") || out.contains("hello"), out);
        assertTrue(out.contains("Admin at world 0.5 64.0 0.5") && out.contains("[Admin] §cUsage: /password <pass>"), out);
        out = console.run("Admin: /password SECRET", "Admin: /password secret", "Admin: hello", "tick 100");
        assertTrue(out.contains("[Admin] §aPassword accepted.") && out.contains("[Admin] §cYou do not need to enter the password."), out);
        assertTrue(out.contains("<Admin> hello") && !out.contains(ASK), out);
        console.stop();
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/uProtect/data.yml")).contains("ip: /127.0.0.1"));
    }

    @Test
    void wrongPasswordsCountDownThenPunishAndTellTheAdmins() {
        Console console = Console.test("083_protect");
        console.run("join Boss", "op Boss");
        staffJoins(console);
        String out = console.run("Admin: /password a", "Admin: /password b", "Admin: /password c");
        assertTrue(out.contains("3 tries left") && out.contains("2 tries left") && out.contains("1 tries left"), out);
        out = console.run("Admin: /password d");
        assertTrue(out.contains("[Boss] §cAdmin entered a wrong admin password too many times."), out);
        assertTrue(out.contains("[broadcast] [Server] Admin entered a wrong password too many times"), out);
        assertTrue(console.run("Admin: /password secret").contains("[Boss] §aAdmin entered the admin password."));
        console.stop();
    }

    @Test
    void theCheckTimesOutIntoTheConsoleCommandsUntilQuit() {
        Console console = Console.test("083_protect");
        staffJoins(console);
        String line = "[broadcast] [Server] Admin did not enter the password in time";
        assertFalse(console.run("tick 1100").contains(line));
        assertTrue(console.run("tick 100").contains(line));
        assertTrue(console.run("tick 40").contains(line));
        assertFalse(console.run("quit Admin", "tick 80").contains(line));
        console.stop();
    }

    @Test
    void aStoredNameSkipsTheCheckOnlyFromTheSameIp() {
        String data = "players:\n- ==: ru.telberix.protect.pass.PassPlayer\n  name: Admin\n  ip: /127.0.0.1\n";
        Console console = Console.test(Map.of("uProtect/data.yml", data), "083_protect");
        assertFalse(staffJoins(console).contains(ASK));
        console.stop();
        console = Console.test(Map.of("uProtect/data.yml", data), "083_protect");
        String out = console.run("join Admin 10.0.0.9", "perm Admin protect.staff", "quit Admin", "join Admin", "tick");
        assertTrue(out.contains(ASK), out);
        console.stop();
    }
}
