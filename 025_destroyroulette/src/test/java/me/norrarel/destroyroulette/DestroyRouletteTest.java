package me.norrarel.destroyroulette;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Needs PluginCore's local MariaDB (.ci/mariadb.sh); players get fresh names, as the tables outlive a run. */
class DestroyRouletteTest {
    private static final String PREFIX = "§8[§6Рулетка§8] ";
    private static int count;
    private final String p = "R" + Long.toString(System.currentTimeMillis() % 100_000_000L, 36) + count++;
    private final String q = p + "b";
    private Console console = Console.test("025_destroyroulette");

    @AfterEach
    void stop() {
        console.stop();
    }

    /** Restarts with the jar's config.yml changed by the given replacements. */
    private void config(String... replacements) throws IOException {
        String text = Files.readString(Path.of("src/main/resources/config.yml"));
        for (int n = 0; n < replacements.length; n += 2) {
            text = text.replaceAll(replacements[n], replacements[n + 1]);
        }
        console.stop();
        console = Console.test(Map.of("DestroyRoulette/config.yml", text), "025_destroyroulette");
    }

    @Test
    void addGivesTicketsThatTheMenuShows() {
        String out = console.run("join " + p, "/roulette add " + p.toLowerCase() + " 2", p + ": /roulette open");
        assertTrue(out.contains("[INFO] Игроку " + p + " добавлено 2 билета."), out);
        assertTrue(out.contains("[" + p + "] " + PREFIX + "§a" + p + ", вам добавлено 2 билета."), out);
        assertTrue(out.contains("2=SKULL_ITEM:3 x1 \"§e" + p + "\" lore [§7Билеты: §f2 билета,"), out);
        assertTrue(console.run(p + ": /roulette open").contains(PREFIX + "§c" + p + ", подождите 2.5 сек."));
    }

    @Test
    void addMistakes() {
        String out = console.run("join " + p, "/roulette add", "/roulette add " + p, "/roulette add " + p + " x",
                "/roulette add " + p + " 0", "/roulette add " + q + " 1", p + ": /roulette add " + p + " 1");
        assertTrue(out.contains("[INFO] Укажите игрока: roulette add <игрок> <билеты>"), out);
        assertTrue(out.contains("[INFO] Укажите число билетов"), out);
        assertTrue(out.contains("[INFO] Число билетов должно быть целым числом."), out);
        assertTrue(out.contains("[INFO] Число билетов должно быть больше нуля."), out);
        assertTrue(out.contains("[INFO] Игрок " + q + " не найден."), out);
        assertTrue(out.contains(PREFIX + "§c" + p + ", у вас нет прав!"), out);
    }

    @Test
    void aCertainPrizeIsWonAnnouncedAndItsCommandRun() throws IOException {
        config("chance: '\\d+'", "chance: '100'");
        String out = console.run("join " + p, "join " + q, "/roulette add " + p + " 1", p + ": /roulette open", "click " + p + " 4", "tick 400",
                "perm " + p + " roulette.cdcmdbypass", p + ": /roulette open");
        assertTrue(out.contains("[" + p + "] " + PREFIX + "§a" + p + ", вы выиграли "), out);
        assertTrue(out.contains("[" + q + "] " + PREFIX + "§e" + p + " §7выиграл в рулетке "), out);
        assertTrue(out.contains("[broadcast] [Server] " + p + " выиграл "), out);
        assertTrue(out.contains("lore [§7Билеты: §f0 билетов,"), out);
    }

    @Test
    void noTicketsIsRefusedAndNoPrizeLoses() throws IOException {
        config("(?s)prize_items:.*", "prize_items: {}\n", "count: '10'", "count: '1'");
        String out = console.run("join " + p, "join " + q, p + ": /roulette open", "click " + p + " 4");
        assertTrue(out.contains(PREFIX + "§c" + p + ", у вас нет билетов. До билета осталось 1 убийство."), out);
        out = console.run("perm " + p + " roulette.cdcmdbypass", "kill " + q + " " + p, p + ": /roulette open", "click " + p + " 4", "tick 400");
        assertTrue(out.contains(PREFIX + "§a" + p + ", вы убили 1 игрока и получили билет рулетки."), out);
        assertTrue(out.contains(PREFIX + "§7" + p + ", в этот раз без выигрыша."), out);
    }

    @Test
    void killsTurnIntoATicketOutsideTheSameVictimCooldown() {
        String out = console.run("join " + p, "join " + q, "kill " + q + " " + p, "respawn " + q, "kill " + q + " " + p, p + ": /roulette open");
        assertTrue(out.contains("§7Убийства: §f1 убийство из 10 убийств"), out);
        console.run("perm " + p + " roulette.cdkillbypass", "perm " + p + " roulette.cdcmdbypass");
        for (int n = 0; n < 8; n++) {
            assertFalse(console.run("respawn " + q, "kill " + q + " " + p).contains("билет рулетки"));
        }
        out = console.run("respawn " + q, "kill " + q + " " + p, p + ": /roulette open");
        assertTrue(out.contains(PREFIX + "§a" + p + ", вы убили 10 игроков и получили билет рулетки."), out);
        assertTrue(out.contains("§7Билеты: §f1 билет, §7Убийства: §f0 убийств"), out);
    }

    @Test
    void killsCountOnlyInAllowedRegionsAndNotForTheOffGroup() throws IOException {
        config("enabled: 'false'\n  list:", "enabled: 'true'\n  list:");
        String out = console.run("join " + p, "join " + q, "perm " + p + " roulette.cdkillbypass", "kill " + q + " " + p,
                "/rg define pvp world -100 0 -100 100 255 100", "respawn " + q, "kill " + q + " " + p, p + ": /roulette open");
        assertTrue(out.contains("§7Убийства: §f1 убийство"), out);
        console.stop();
        console = Console.test(Map.of("PermissionsEx/permissions.yml", "users:\n  " + p.toLowerCase() + ":\n    groups: [max]\n"), "025_destroyroulette");
        out = console.run("join " + p, "join " + q, "kill " + q + " " + p, p + ": /roulette open");
        assertTrue(out.contains(PREFIX + "§c" + p + ", рулетка недоступна вашей группе."), out);
        assertFalse(out.contains("[inventory]"), out);
    }

    @Test
    void spectatorWatchesARunningGameAndReturnsToTheList() {
        String out = console.run("join " + p, "join " + q, "/roulette add " + p + " 1", p + ": /roulette open", "click " + p + " 4",
                q + ": /roulette open", "click " + q + " 6", "tick 2", "show " + q, "click " + q + " 0", "close " + q, "tick 2", "click " + q + " 17");
        assertTrue(out.contains("0=SKULL_ITEM:3 x1 \"§5" + p + "\""), out);
        assertTrue(out.contains("[" + q + "] [inventory]              §4§l» Roulette «§2:"), out);
        assertTrue(out.split("\\[" + q + "\\] \\[inventory\\] §4§l         » Наблюдение «§3").length == 3, out);
        assertTrue(out.contains("[" + q + "] [inventory]              §4§l» Roulette «§1:"), out);
    }

    @Test
    void aFreeTicketSignGivesTicketsLaterOnce() {
        String out = console.run("join " + p, "set world 10 64 10 LEVER:1", "set world 9 64 11 WALL_SIGN:3",
                "sign world 9 64 11 [Рулетка]|Бесплатные|билеты|" + p, "interact " + p + " right 10 64 10", "show " + p);
        assertTrue(out.contains(PREFIX + "§a" + p + ", билеты будут начислены через 10 минут."), out);
        out = console.run("sign world 9 64 11 [Рулетка]|Бесплатные|билеты|" + p, "interact " + p + " right 10 64 10", "tick 12000");
        assertTrue(out.contains(PREFIX + "§c" + p + ", билеты ещё не начислены, осталось "), out);
        assertTrue(out.contains(PREFIX + "§a" + p + ", вы получили "), out);
    }

    @Test
    void reloadVersionAndHelp() {
        String out = console.run("/roulette version", "/roulette reload", "/roulette");
        assertTrue(out.contains("[INFO] DestroyRoulette версия 1.0"), out);
        assertTrue(out.contains("[INFO] Плагин DestroyRoulette перезагружен."), out);
        assertTrue(out.contains("roulette add <игрок> <билеты> - добавить билеты"), out);
        out = console.run("join " + p, p + ": /roulette version", p + ": /roulette help");
        assertTrue(out.contains(PREFIX + "§c" + p + ", у вас нет прав!"), out);
        assertTrue(out.contains("/roulette open §7- открыть рулетку") && !out.contains("reload §7-"), out);
    }
}
