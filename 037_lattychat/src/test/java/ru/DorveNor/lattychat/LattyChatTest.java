package ru.DorveNor.lattychat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class LattyChatTest {
    private final Console console = Console.test(Map.of("PermissionsEx/permissions.yml",
            "groups:\n  default:\n    default: true\n  vip:\n    options: {prefix: '&e[VIP] '}\nusers:\n  alex:\n    groups: [vip]\n"), "037_lattychat");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void localChatReachesOnlyNearbyPlayersAndGlobalReachesAll() {
        console.run("join Steve", "join Alex", "move Alex 10 64 0", "join Bob", "move Bob 500 64 0");
        String out = console.run("Steve: hi");
        assertTrue(out.contains("[Steve] §7[L] Steve§7: §fhi") && out.contains("[Alex] §7[L] Steve§7: §fhi"), out);
        assertFalse(out.contains("[Bob]"), out);
        out = console.run("tick 80", "Alex: !all");
        assertTrue(out.contains("[Bob] §6[G] §e[VIP] Alex§7: §fall"), out);
    }

    @Test
    void oneMessageEveryThreeSecondsAndNoColoursWithoutPermission() {
        console.run("join Steve");
        assertTrue(console.run("Steve: &cred").contains("[Steve] §7[L] Steve§7: §fred"));
        assertTrue(console.run("Steve: again").contains("[Steve] §cПисать в чат можно раз в 3 секунды!"));
        assertTrue(console.run("tick 80", "perm Steve chat.color", "Steve: &cred").contains("§f§cred"));
    }
}
