package ru.ZalneZa.DarthReports;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.bungee.Console;

class DarthReportsTest {
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    private Console start(int cooldown) throws IOException {
        String config = Files.readString(Path.of("src/main/resources/config.yml")).replace("report-cooldown: 60", "report-cooldown: " + cooldown);
        console = Console.test(Map.of("DarthReports/config.yml", config), "039_ZalneZa");
        console.run("join Steve lobby", "join Alex survival", "join Mod lobby", "perm Mod uniquereports.moder");
        return console;
    }

    @Test
    void reportNotifiesModeratorsAndRefusesMistakes() throws IOException {
        String out = start(60).run("Steve: /report Alex fly hack");
        assertTrue(out.contains("[Steve] §aЖалоба отправлена!"), out);
        assertTrue(out.contains("[Mod] §7[Жалобы] §fНа игрока §eAlex §fпоступила жалоба, всего жалоб: §e1"), out);
        assertFalse(out.contains("[Alex]"), out);
        out = console.run("Steve: /report Alex", "Steve: /report steve x", "Steve: /report Bob x",
                "Steve: /report Alex " + "a".repeat(16) + " " + "b".repeat(16), "Steve: /report Alex again", "/report Alex x");
        assertTrue(out.replace("§e59 §cсек.", "§e60 §cсек.").contains("[Steve] §cИспользуйте: /report <игрок> <причина>\n[Steve] §cНельзя пожаловаться на самого себя!\n"
                + "[Steve] §cИгрок не в сети!\n[Steve] §cПричина не может быть длиннее 32 символов!\n[Steve] §cПодождите ещё §e60 §cсек.\n"
                + "[INFO] §cКоманда доступна только в игре!"), out);
    }

    @Test
    void aReporterInThreeReportsIsRefused() throws IOException {
        String out = start(0).run("join Bob lobby", "join Carl lobby", "Steve: /report Alex a", "Mod: /report Alex b", "Steve: /report Bob c",
                "Steve: /report Carl d", "Steve: /report Mod e");
        assertTrue(out.contains("всего жалоб: §e2\n"), out);
        assertTrue(out.contains("[Steve] §cВаши жалобы уже есть в трёх отчётах, дождитесь их рассмотрения!"), out);
        assertFalse(out.contains("§eMod §fпоступила"), out);
    }

    @Test
    void moderatorMenuTeleportsAndRemovesReports() throws IOException {
        start(60).run("Steve: /report Alex fly hack");
        assertTrue(console.run("Alex: /rs").contains("[Alex] §cУ вас недостаточно прав §7(uniquereports.moder)"));
        String out = console.run("Mod: /rs");
        assertTrue(out.contains("[Mod] [packet] open window GENERIC_9X4 \"§fСписок жалоб\": 0=PLAYER_HEAD x1 \"Alex\" skull Alex [§7⤳ §fСервер: §esurvival, "
                + "§7↝ §fКоличество жалоб: §e1,  §7➝ §eSteve§f: §ffly hack"), out);
        assertTrue(console.run("click Mod 0").contains("open window GENERIC_9X3 \"§fВыбор действия Alex\": 4=RED_BED"));
        out = console.run("click Mod 11", "show Mod");
        assertTrue(out.contains("[Mod] §aВы перемещены на сервер игрока.\n[Mod] [server] survival") && out.contains("[show] Mod on survival"), out);
        assertTrue(console.run("click Mod 4").contains("Список жалоб\": 0=PLAYER_HEAD"));
        out = console.run("click Mod 0", "click Mod 15");
        assertTrue(out.contains("[Mod] §aЖалоба удалена.\n[Mod] [packet] close window\n[Mod] [packet] open window GENERIC_9X4 \"§fСписок жалоб\":\n"), out);
    }

    @Test
    void closingTheActionMenuLetsTheListWorkAgain() throws IOException {
        start(60).run("Steve: /report Alex fly hack", "Mod: /rs", "click Mod 0", "close Mod", "Mod: /rs");
        assertTrue(console.run("click Mod 0").contains("Выбор действия Alex"));
    }

    @Test
    void theListTurnsPages() throws IOException {
        start(0);
        for (int i = 0; i < 28; i++) {
            console.run("join P" + i + " lobby", "P" + i + ": /report Alex x".replace("Alex", i == 0 ? "Alex" : "P" + (i - 1)));
        }
        String out = console.run("Mod: /rs");
        assertTrue(out.contains("35=ARROW x1 \"§fВперёд §7→\"") && !out.contains(" 27="), out);
        out = console.run("click Mod 35");
        assertTrue(out.contains("\": 0=PLAYER_HEAD") && out.contains(" 27=ARROW x1 \"§7← §fНазад\"") && !out.contains(" 1="), out);
    }
}
