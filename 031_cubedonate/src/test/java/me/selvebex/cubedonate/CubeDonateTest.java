package me.selvebex.cubedonate;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class CubeDonateTest {
    private final Console console = Console.test(Map.of("PermissionsEx/permissions.yml",
            "groups:\n  default:\n    default: true\n  vip: {}\n  premium: {}\nusers:\n  alex:\n    groups: [premium]\n  bob:\n    groups: [builder]\n"), "031_cubedonate");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void grantRunsTheCommandAnnouncesThroughTheProxyAndLogs() throws Exception {
        String out = console.run("join Steve", "/cubedonate Steve vip");
        assertTrue(out.contains("[broadcast] [Server] Steve bought vip"), out);
        assertTrue(out.contains("[Steve] [plugin message BungeeCord] Message | ALL | §aSteve купил §6VIP"), out);
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/CubeDonate/cubedonate.log")).contains("Игрок Steve получил донат"));
    }

    @Test
    void aGroupMissingFromTheConfigDoesNotStopTheGrant() {
        String out = console.run("join Bob", "/cubedonate Bob vip");
        assertTrue(out.contains("[broadcast] [Server] Bob bought vip"), out);
    }

    @Test
    void refusalsAreSaidAndLogged() throws Exception {
        console.run("join Steve", "join Alex");
        assertTrue(console.run("/cubedonate Steve nogroup").contains("не могу найти группу!"));
        assertTrue(console.run("/cubedonate Alex vip").contains("Нельзя выдать игроку привилегию с приоритетом ниже"));
        assertTrue(console.run("Steve: /cubedonate Steve vip").contains("[Steve] §cУ вас нет прав"));
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/CubeDonate/cubedonate.log")).contains("ОШИБКА ВЫДАЧИ группа nogroup"));
    }

    @Test
    void reload() {
        String out = console.run("/cubedonate reload");
        assertTrue(out.contains("перезагружаю конфиг...") && out.contains("конфиг перезагружен"), out);
    }
}
