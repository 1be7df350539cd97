package me.norrarel.destroyauw;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The /alluwant jobs on PluginCore (local MariaDB, .ci/mariadb.sh). */
class DestroyAUWTest {
    private final Console console = Console.test("019_destroyauw");

    @AfterEach
    void stop() {
        console.stop();
    }

    /** Steve may edit items and skips the cooldown, holding a sword. */
    private String steve(String... lines) {
        console.run("join Steve", "perm Steve destroyauw.use", "perm Steve destroyrank.cooldowncmdbypass", "hold Steve DIAMOND_SWORD");
        return console.run(lines);
    }

    @Test
    void addnameRenamesTheHeldItem() {
        String out = steve("Steve: /alluwant addname &cBig Sword", "tick", "show Steve");
        assertTrue(out.contains("[Steve] §aSteve, название предмета изменено."), out);
        assertTrue(out.contains("[show] hand: DIAMOND_SWORD x1 \"§cBig Sword\""), out);
    }

    @Test
    void addnameRejectsEmptyTooLongAndEmptyHand() {
        String out = steve("Steve: /alluwant addname", "Steve: /alluwant addname " + "x".repeat(41),
                "hold Steve AIR", "Steve: /alluwant addname x");
        assertTrue(out.contains("[Steve] §cSteve, укажите название."), out);
        assertTrue(out.contains("[Steve] §cSteve, название длиннее 40 символов."), out);
        assertTrue(out.contains("[Steve] §cSteve, возьмите предмет в руку."), out);
    }

    @Test
    void addloreSetsALineAndAppendsPastTheEnd() {
        String out = steve("Steve: /alluwant addlore 0 &aOld", "tick", "Steve: /alluwant addlore 0 &aHello",
                "Steve: /alluwant addlore 7 &bWorld", "tick", "show Steve");
        assertTrue(out.contains("[Steve] §aSteve, описание предмета изменено."), out);
        assertTrue(out.contains("[show] hand: DIAMOND_SWORD x1 lore [§aHello, §bWorld]"), out);
    }

    @Test
    void addloreLineNumberMistakes() {
        String out = steve("Steve: /alluwant addlore", "Steve: /alluwant addlore x a", "Steve: /alluwant addlore 21 a");
        assertTrue(out.contains("[Steve] §cSteve, укажите номер строки (0-20)."), out);
        assertTrue(out.split("номер строки должен быть от 0 до 20").length == 3, out);
    }

    @Test
    void delnameClearsTheName() {
        String out = steve("Steve: /alluwant addname &cBig", "tick", "Steve: /alluwant delname", "show Steve");
        assertTrue(out.contains("[Steve] §aSteve, название предмета убрано."), out);
        assertTrue(out.contains("[show] hand: DIAMOND_SWORD x1\n"), out);
    }

    @Test
    void delloreDropsTheLineAndCompacts() {
        String out = steve("Steve: /alluwant addlore 0 a", "Steve: /alluwant addlore 1 b", "Steve: /alluwant addlore 2 c", "tick",
                "Steve: /alluwant dellore 1", "Steve: /alluwant dellore", "show Steve");
        assertTrue(out.contains("[Steve] §aSteve, строка описания удалена."), out);
        assertTrue(out.contains("[Steve] §cSteve, укажите номер строки (0-20)."), out);
        assertTrue(out.contains("[show] hand: DIAMOND_SWORD x1 lore [a, c]"), out);
    }

    @Test
    void delloreKeepsTheLinesPastTheTwentieth() {
        String[] lines = new String[23];
        for (int i = 0; i <= 20; i++) {
            lines[i] = "Steve: /alluwant addlore " + i + " L" + i;
        }
        lines[21] = "tick";
        lines[22] = "Steve: /alluwant dellore 0";
        steve(lines);
        String out = console.run("show Steve");
        assertTrue(out.contains("lore [L1, L2, L3, L4, L5, L6, L7, L8, L9, L10, L11, L12, L13, L14, L15, L16, L17, L18, L19, L20]"), out);
    }

    @Test
    void stackFillsTheHeldStack() {
        String out = steve("hold Steve STONE 3", "Steve: /alluwant stack", "show Steve");
        assertTrue(out.contains("[Steve] §aSteve, теперь в руке 64 предмета."), out);
        assertTrue(out.contains("[show] hand: STONE x64"), out);
    }

    @Test
    void cooldownBlocksRepeatsAndStackHasItsOwnKey() {
        String out = console.run("join Steve", "perm Steve destroyauw.use", "hold Steve STONE",
                "Steve: /alluwant addname a", "Steve: /alluwant stack", "Steve: /alluwant addname b", "Steve: /alluwant delname", "show Steve");
        assertTrue(out.contains("[Steve] §cSteve, подождите немного перед следующей командой."), out);
        assertTrue(out.contains("[Steve] §aSteve, теперь в руке 64 предмета."), out);
        assertTrue(out.contains("[Steve] §aSteve, название предмета убрано."), out);
        assertTrue(out.contains("[show] hand: STONE x64"), out);
    }

    @Test
    void helpAndCommandListFollowPermissions() {
        String out = console.run("/alluwant help", "join Alex", "Alex: /alluwant");
        assertTrue(out.contains("[INFO] §e/alluwant version §f- версия плагина"), out);
        assertFalse(out.contains("addname <"), out);
        assertTrue(out.contains("[Alex] §cAlex, у вас нет прав на эту команду."), out);
        out = steve("Steve: /alluwant help", "Steve: /alluwant nothing");
        assertTrue(out.contains("[Steve] §e/alluwant stack §f- сложить предмет до 64"), out);
        assertTrue(out.contains("[Steve] §eИспользуйте: §f/alluwant <help|addname|addlore|delname|dellore|stack>"), out);
    }

    @Test
    void versionAndReloadAreForOpsAndTheConsole() {
        String out = steve("Steve: /alluwant version", "/alluwant version", "op Steve", "Steve: /alluwant reload");
        assertTrue(out.contains("[Steve] §cSteve, у вас нет прав на эту команду."), out);
        assertTrue(out.contains("[INFO] §eDestroyAUW §fверсии §e1.0"), out);
        assertTrue(out.contains("[Steve] §aПлагин DestroyAUW перезагружен."), out);
    }
}
