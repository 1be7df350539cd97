package ru.dramefen.TelberixDonate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class TelberixDonateTest {
    private Console console = Console.test("067_TelberixDonate");

    @AfterEach
    void stop() {
        console.stop();
    }

    private static String log() throws Exception {
        return Files.readString(Path.of("target/standin-run/plugins/TelberixDonate/akyloffdata.yml"));
    }

    @Test
    void grantRunsTheCommandsAnnouncesAndLogs() throws Exception {
        String out = console.run("join Steve", "/akyloffdonate Steve vip");
        assertTrue(out.contains("[broadcast] [Server] Steve получил VIP"), out);
        assertTrue(out.contains("[Steve] §aSteve купил §6VIP") && out.contains("[INFO] §aSteve купил §6VIP"), out);
        assertTrue(log().contains("Игрок Steve получил донат [&6VIP, vip] message:displayed"), log());
    }

    @Test
    void anUnreadableLogIsNotOverwritten() throws Exception {
        console.stop();
        console = Console.test(Map.of("TelberixDonate/akyloffdata.yml", "old: [\n"), "067_TelberixDonate");
        console.run("/akyloffdonate Steve vip");
        assertEquals("old: [\n", log());
    }

    @Test
    void mistakesAndPlayers() throws Exception {
        assertTrue(console.run("/akyloffdonate Steve").contains("[INFO] §cИспользование: /akyloffdonate <игрок> <группа>"));
        assertTrue(console.run("/akyloffdonate Steve gold").contains("[INFO] §cТакой группы нет."));
        assertTrue(log().contains("ОШИБКА ВЫДАЧИ донатgold"), log());
        assertEquals("", console.run("join Steve", "Steve: /akyloffdonate Steve vip").replaceAll("(?m)^.*joined the game\n", ""));
    }
}
