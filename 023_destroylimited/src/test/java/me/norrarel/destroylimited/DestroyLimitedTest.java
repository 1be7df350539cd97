package me.norrarel.destroylimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Needs PluginCore's local MariaDB (.ci/mariadb.sh). */
class DestroyLimitedTest {
    private static final String MOD = "[Mod] §8[§cDestroyLimited§8] ";
    private Console console = Console.test("023_destroylimited");

    @AfterEach
    void stop() {
        console.stop();
    }

    private String moderatorAndBob() {
        return console.run("join Mod", "perm Mod ultrabanslite.moder", "join Bob", "join Op", "op Op");
    }

    @Test
    void banKicksRefusesLoginUntilItRunsOut() {
        moderatorAndBob();
        String out = console.run("Mod: /xban", "Mod: /xban Nobody", "Mod: /xban Mod", "Mod: /xban Bob griefing", "join Bob");
        assertTrue(out.contains(MOD + "§cИспользуйте: /xban <игрок> [причина]"), out);
        assertTrue(out.contains(MOD + "§cИгрок Nobody не в сети."), out);
        assertTrue(out.contains(MOD + "§cНельзя забанить самого себя."), out);
        assertTrue(out.contains("[Bob] [kicked] §cВы забанены модератором Mod на 35 мин. Причина: griefing"), out);
        assertTrue(out.contains("[Op] §8[§cDestroyLimited§8] §7Mod забанил Bob. Причина: griefing"), out);
        assertTrue(out.contains("[Bob] [disconnected] §cВы забанены"), out);
        assertTrue(console.run("tick 42000", "join Bob").contains("[broadcast] §eBob joined the game"));
    }

    @Test
    void tempbanIsCappedAndEnds() {
        moderatorAndBob();
        String out = console.run("Mod: /xtempban Bob", "Mod: /xtempban Bob 2h", "join Bob");
        assertTrue(out.contains(MOD + "§cИспользуйте: /xtempban <игрок> <время> [причина]"), out);
        assertTrue(out.contains("[Bob] [kicked] §cВы временно забанены модератором Mod на 40 мин."), out);
        assertTrue(out.contains("[Bob] [disconnected] §cВы временно"), out);
        assertTrue(console.run("tick 48000", "join Bob").contains("[broadcast] §eBob joined the game"));
    }

    @Test
    void muteBlocksChatAndWhispersOnceUntilItEnds() {
        moderatorAndBob();
        String out = console.run("Mod: /xmute Bob 1m spam", "Mod: /xmute Bob 1m", "Bob: hello", "Bob: /msg Mod hello", "Bob: /xunban Mod");
        assertTrue(out.contains("[Bob] §cМодератор Mod запретил вам чат на 1 мин. Причина: spam"), out);
        assertTrue(out.contains(MOD + "§cИгрок уже замучен."), out);
        assertEquals(2, out.split("Вам запрещён чат ещё [01] мин. Причина: spam", -1).length - 1, out);
        assertFalse(out.contains("hello") || out.contains("не забанен"), out);
        assertTrue(console.run("tick 1200", "Bob: hello").contains("[Op] <Bob> hello"));
    }

    @Test
    void consoleUnbansAndModeratorUnmutes() {
        moderatorAndBob();
        console.run("Mod: /xmute Bob 5m", "Mod: /xtempban Bob 5m");
        String out = console.run("/xunban", "/xunban Alice", "/xunban bob", "join Bob", "Mod: /xunmute Bob", "Mod: /xunmute Bob", "Bob: free");
        assertTrue(out.contains("[INFO] Используйте: /xunban <игрок>"), out);
        assertTrue(out.contains("[INFO] Игрок не забанен."), out);
        assertTrue(out.contains("[Op] §8[§cDestroyLimited§8] §7Сервер разбанил bob."), out);
        assertTrue(out.contains("[Bob] §aМодератор Mod снял с вас мут."), out);
        assertTrue(out.contains(MOD + "§cИгрок не замучен.") && out.contains("<Bob> free"), out);
    }

    @Test
    void onlyNonOpModeratorsActAndExemptPlayersStay() {
        moderatorAndBob();
        String out = console.run("Bob: /xban Mod", "Op: /xban Bob", "Mod: /xban Op", "perm Bob essentials.mute.exempt", "Mod: /xmute Bob 1m");
        assertFalse(out.contains("[Mod] [kicked]") || out.contains("[Bob] [kicked]"), out);
        assertTrue(out.contains(MOD + "§cЭтого игрока нельзя забанить."), out);
        assertTrue(out.contains(MOD + "§cЭтого игрока нельзя замутить."), out);
    }

    @Test
    void quotaStopsTheModerator() {
        console.stop();
        console = Console.test(Map.of("DestroyLimited/config.yml", "settings:\n  ban:\n    using: '1'\n"), "023_destroylimited");
        moderatorAndBob();
        String out = console.run("Mod: /xban Bob", "join Alice", "Mod: /xban Alice");
        assertTrue(out.contains(MOD + "§cВы исчерпали лимит банов.") && !out.contains("[Alice] [kicked]"), out);
    }

    @Test
    void mainCommandHelpVersionReloadAndBadConfig() {
        String out = console.run("/destroylimited", "/destroylimited version", "/destroylimited reload", "join Mod", "Mod: /destroylimited");
        assertTrue(out.contains("[INFO] destroylimited reload - перезагрузить плагин"), out);
        assertTrue(out.contains("[INFO] DestroyLimited версия 1.0"), out);
        assertTrue(out.contains("[INFO] Плагин DestroyLimited перезагружен."), out);
        assertTrue(out.contains(MOD + "§cMod, вам не доступна ни одна команда."), out);
        console.stop();
        console = Console.test(Map.of("DestroyLimited/config.yml", "settings:\n  mute:\n    time: long\n"), "023_destroylimited");
        out = console.run("/destroylimited version");
        assertTrue(out.contains("plugin is disabled") && !out.contains("версия"), out);
    }
}
