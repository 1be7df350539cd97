package ru.torverex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class TorveRexTest {
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    /** Starts with Admin (op) and Steve online, the 25-tick setup done and the case chest at 10 64 10. */
    private String start(Map<String, String> files) {
        console = Console.test(files, "085_torverex");
        return console.run("join Admin", "join Steve", "tick 30", "op Admin", "teleport Admin 10 64 10", "Admin: /case set",
                "set world 10 64 10 ENDER_CHEST");
    }

    /** Ticks at the server's pace while the opening thread runs, until the text shows up (at most 40 s). */
    private String tickUntil(String text) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 800 && !out.toString().contains(text); i++) {
            out.append(console.run("tick"));
            Thread.sleep(50);
        }
        return out.toString();
    }

    @Test
    void caseCommands() {
        String out = start(Map.of());
        assertTrue(out.contains("[Admin] §aThe case chest is set here."), out);
        assertTrue(console.run("/hd").contains("TorveRex @ world 10.5 66.1 10.5 (placeholders): §fYour keys: §e{case-count}"));
        assertTrue(console.run("/case give gold Steve 3").contains("[INFO] §aSteve got 3 key(s)."));
        assertTrue(console.run("/case give gold Alex -2").contains("[INFO] §aAlex got 2 key(s)."));
        assertTrue(console.run("/case give nope Steve 3").contains("[INFO] §cNo such case."));
        assertTrue(console.run("/case give gold Steve").contains("[INFO] §cUsage: /case give <case> <player> <count>"));
        assertTrue(console.run("/case give gold Steve x").contains("[INFO] §cThe count must be a number."));
        assertTrue(console.run("/case info gold Steve").contains("[INFO] §eSteve has 3 key(s)."));
        assertTrue(console.run("/case info gold Alex").contains("[INFO] §eAlex has 2 key(s)."));
        assertTrue(console.run("/case info gold").contains("[INFO] §cUsage: /case info <case> <player>"));
        assertTrue(console.run("/case").contains("[INFO] §e/case set"));
        assertTrue(console.run("/case set").contains("[INFO] /case set | give"));
        assertFalse(console.run("Steve: /case give gold Steve 5").contains("got"));
        console.run("Admin: /case test");
        assertTrue(console.run("show Admin").contains("BARRIER"));
    }

    @Test
    void menuOpeningAndPush() throws InterruptedException {
        start(Map.of("TorveRex/settings.yml", settings()));
        console.run("/case give gold Steve 1", "teleport Admin 10 64 12");
        assertTrue(console.run("interact Steve right 10 64 10").contains("[Steve] [inventory] §8Cases: 11=CHEST x1 \"§6Gold case\" lore [§7Your keys: §e1]"));
        String out = console.run("click Steve 11");
        assertTrue(out.contains("[Steve] §aOpening the case..."), out);
        assertTrue(out.contains("[Admin] §eSteve is opening a case."), out);
        assertTrue(console.run("show Admin").contains("velocity"));
        assertTrue(console.run("/case info gold Steve").contains("Steve has 0 key(s)"));
        assertFalse(console.run("interact Admin right 10 64 10").contains("[inventory]"));
        assertFalse(console.run("tick 20", "/hd").contains("Cases"));
        out = tickUntil("You won");
        assertTrue(out.contains("[Steve] [block action] ENDER_CHEST at 10 64 10: 1 1"), out);
        assertTrue(out.contains("[Steve] §aYou won Diamond sword§a!"), out);
        assertTrue(out.contains("[Admin] §eSteve won Diamond sword"), out);
        assertTrue(tickUntil("1 0").contains("[Steve] [block action] ENDER_CHEST at 10 64 10: 1 0"));
        assertTrue(console.run("show Steve").contains("DIAMOND_SWORD x1 \"§bSword\""));
        Thread.sleep(1000);
        console.run("teleport Admin 10 64 10", "Admin: /case set", "tick 40", "interact Steve right 10 64 10");
        assertTrue(console.run("click Steve 11").contains("[Steve] §cYou have no keys for this case."));
        assertTrue(console.run("/hd").contains("§6§lCases"));
        assertFalse(console.run("/hd").contains("§7Click to open |"));
    }

    @Test
    void groupCaseComparesGroupWeights() throws InterruptedException {
        start(Map.of("TorveRex/settings.yml", settings().replace("group-case: false", "group-case: true").replace("items: true", "items: false"),
                "PermissionsEx/permissions.yml", "groups: {default: {default: true}, vip: {}}\nusers: {steve: {groups: [vip]}}\n"));
        console.run("/case give gold Steve 1", "interact Steve right 10 64 10", "click Steve 11");
        String out = tickUntil("[Steve] §");
        assertTrue(out.contains("[Steve] §cYou already have this group or a higher one."), out);
        tickUntil("1 0");
    }

    @Test
    void keyCacheFollowsJoinAndQuit() {
        start(Map.of());
        console.run("quit Steve", "/case give gold Steve 2", "join Steve");
        assertTrue(console.run("/case info gold Steve").contains("Steve has 2 key(s)"));
    }

    @Test
    void topPlaceholdersAndPacketNames() {
        start(Map.of());
        console.run("/case give gold Steve 1", "/case give gold Alex 1", "/case give gold Alex 4");
        String out = console.run("/papi parse Steve %ucase_top_1_name% %ucase_top_1_count% %ucase_top_2_name% %ucase_top_3_name% %ucase_top_3_count%");
        assertTrue(out.contains("[INFO] Alex 2 Steve --- --- --- 0"), out);
        assertTrue(console.run("packet Steve SPAWN_ENTITY_LIVING Keys: {case-count}").contains("[Steve] [packet] SPAWN_ENTITY_LIVING name: Keys: 1"));
        assertTrue(console.run("packet Steve ENTITY_METADATA Keys: {case-count}").contains("[Steve] [packet] ENTITY_METADATA name: Keys: 1"));
        assertTrue(console.run("packet Admin ENTITY_METADATA Keys: {case-count}").contains("[Admin] [packet] ENTITY_METADATA name: Keys: 0"));
    }

    @Test
    void mysqlStorage() {
        String name = "T" + System.nanoTime() % 100000000;
        start(Map.of("TorveRex/config.yml", "MYSQL: {ENABLE: true, HOSTNAME: 'localhost:3306', USERNAME: dscore, PASSWORD: dscore, DATABASE: dscore}\n"
                + "common-messages: {GIVE_CASE: 'gave {count}', INFO_CASE: '{player} has {count}'}\n"));
        console.run("/case give gold " + name + " 2", "/case give gold " + name + " 1");
        assertTrue(console.run("/case info gold " + name).contains(name + " has 3"));
    }

    @Test
    void vkBotCommand() throws InterruptedException {
        start(Map.of("TorveRex/vkbot.yml", "enable: true\ntoken: t\nid: 1\napi: 'http://127.0.0.1:8095/method/'\ncommands:\n"
                + "  key: {cooldown: 1h, message-cooldown: 'wait {time}', player-arg-enable: true, message-usage-command: 'usage',"
                + " mc-enable: true, commands-mc: ['case give gold {player} 1'], message-successful: 'sent'}\n"));
        Thread.sleep(500);
        String out = console.run("vk 7 key", "vk 7 key Bad-Name", "vk 7 key Steve", "vk 7 key Steve");
        for (int i = 0; i < 100 && !out.contains("wait"); i++) {
            Thread.sleep(50);
            out += console.run();
        }
        assertTrue(out.replaceAll("\\[INFO].*\n", "").contains("[vk] to 7: usage\n[vk] to 7: usage\n[vk] to 7: sent\n[vk] to 7: wait 1h"), out);
        assertTrue(console.run("tick", "/case info gold Steve").contains("Steve has 1 key(s)"));
    }

    /** The default settings, with one prize (the sword) and items given or not. */
    private static String settings() {
        return "Box: 'world;0.5;64.0;0.5;0.0;0.0'\nCOUNT_COMMOM_KEYS: '&fYour keys: &e{case-count}'\nTITLE_CHEST: '&6&lCases'\n"
                + "CHEST_CLICKOPEN: '&7Click to open'\ntitle-inventory: '&8Cases'\nsize-inventory: 3\n"
                + "BACK_ITEM: {SKULL-TEXTURE: 'eyJ0ZXh0dXJlcyI6e319', NAME: '&cBack', LORE: [], POS: 26}\n"
                + "cases:\n  gold:\n    typeCircle: 1\n    group-case: false\n    NAME: '&6Gold case'\n    LORE: ['&7Your keys: &e{case-count}']\n"
                + "    ID: '54:0'\n    POS: 11\n    items: true\n    groups: {vip: 2, sword: 1}\n"
                + "    prize:\n      sword:\n        name: 'Diamond sword'\n        icon: DIAMOND_SWORD\n        rarity: 30\n"
                + "        command: ['say {player} won a sword']\n"
                + "        items: {sword: {ID: '276:0', COUNT: 1, NAME: '&bSword', LORE: [], ENCHANTMENTS: ['DAMAGE_ALL;3']}}\n";
    }
}
