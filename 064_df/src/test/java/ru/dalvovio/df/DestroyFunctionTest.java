package ru.dalvovio.df;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class DestroyFunctionTest {
    private static final Path DATA = Path.of("target/standin-run/plugins/DestroyFunction");
    private Console console = Console.test(Map.of("DestroyFunction/CustomCommands.yml",
            "COMMANDS:\n  T:\n    COMMAND: test ник\n    EXECUTE: say hello ник\n    PERMISSION: '-1'\n"
                    + "    USAGE: 'Использование: /{command}'\n    SUCEFULL: Отлично\n    COOLDOWN: 5\n"), "064_df");

    @AfterEach
    void stop() {
        console.stop();
    }

    private void home() {
        console.run("/rg define home world -20 0 -20 20 255 20", "/rg addowner home Steve", "join Steve");
    }

    @Test
    void dropRemovesNearbyItemsThenWaitsOutTheCooldown() {
        console.run("join Steve", "perm Steve drop.use", "spawn DROPPED_ITEM 2 64 2", "spawn DROPPED_ITEM 40 64 40");
        assertTrue(console.run("Steve: /drop x").contains("Использование: §c/drop"));
        assertTrue(console.run("Steve: /drop").contains("Вы удалили §f1 §eпредметов"));
        assertTrue(console.run("entities").contains("DROPPED_ITEM"));
        assertTrue(console.run("Steve: /drop").contains("Команда будет доступна через"));
    }

    @Test
    void dropIsRefusedInABlacklistedRegion() {
        console.run("/rg define spawn world -5 0 -5 5 255 5", "join Steve", "perm Steve drop.use");
        assertTrue(console.run("Steve: /drop").contains("В этом регионе нельзя"));
    }

    @Test
    void rgtpGuardsOnlyOwnRegionsAndKeepsOthersOut() throws Exception {
        home();
        console.run("/rg define other world 100 0 100 120 255 120", "perm Steve rgtp.rules", "join Bob", "move Bob 30 64 30");
        assertTrue(console.run("Steve: /rgtp other on").contains("Вы не являетесь владельцем"));
        assertTrue(console.run("Steve: /rgtp home on").contains("Вы добавили регион §fhome"));
        assertTrue(Files.readString(DATA.resolve("regions_data.yml")).contains("steve:home"));
        String out = console.run("move Bob 10 64 10", "show Bob");
        assertTrue(out.contains("В данный регион нельзя войти") && out.contains("Bob at world 30.5 64.0 30.5"));
        assertTrue(console.run("teleport Bob 10 64 10").contains("телепортации отключены"));
        assertTrue(console.run("perm Bob rgtp.bypass", "move Bob 10 64 10", "show Bob").contains("Bob at world 10.0 64.0 10.0"));
        assertTrue(console.run("Steve: /rgtp home off", "move Bob 30 64 30", "perm Bob rgtp.bypass false").contains("из под защиты"));
        assertTrue(console.run("move Bob 10 64 10", "show Bob").contains("Bob at world 10.0 64.0 10.0"));
        assertTrue(console.run("Steve: /rgtp home off").contains("и так не нет защиты"));
    }

    @Test
    void saverSavesTheSelectionAndPastesItWhereThePlayerStands() {
        home();
        console.run("perm Steve destroy.schematic", "perm Steve worldedit.selection.pos", "perm Steve worldedit.clipboard.paste");
        assertTrue(console.run("Steve: /saver paste").contains("У вас нет сохранённой постройки"));
        assertTrue(console.run("Steve: /saver save").contains("//wand"));
        console.run("set world 2 65 2 STONE", "move Steve 1 64 1", "Steve: //pos1", "move Steve 3 66 3", "Steve: //pos2");
        assertTrue(console.run("Steve: /saver save").contains("Кол-во блоков: §f27"));
        assertTrue(Files.exists(DATA.resolve("schematics/steve.schematic")));
        assertTrue(console.run("move Steve 10 64 10", "Steve: /saver paste").contains("pasted at (8, 62, 8)"));
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(9, 63, 9).getType());
    }

    @Test
    void saverPastesOnlyInsideOwnRegions() {
        home();
        console.run("perm Steve destroy.schematic", "perm Steve worldedit.selection.pos", "move Steve 1 64 1", "Steve: //pos1", "move Steve 3 66 3", "Steve: //pos2", "Steve: /saver save");
        assertTrue(console.run("move Steve 21 64 21", "Steve: /saver paste").contains("Вставлять можно только в своём регионе!"));
    }

    @Test
    void saverRefusesASelectionOverAForeignRegion() {
        home();
        console.run("/rg define other world 2 65 2 2 65 2", "perm Steve destroy.schematic", "perm Steve worldedit.selection.pos",
                "move Steve 1 64 1", "Steve: //pos1", "move Steve 3 66 3", "Steve: //pos2");
        assertTrue(console.run("Steve: /saver save").contains("Всё выделение должно быть в вашем регионе."));
    }

    @Test
    void holoCreatesEditsAndRemovesLines() {
        home();
        console.run("perm Steve destroy.hologram", "op Steve");
        assertTrue(console.run("Steve: /holo create 123").contains("не должно состоять только из цифр"));
        assertTrue(console.run("Steve: /holo create test1").contains("Вы создали голограмму: §ftest1"));
        console.run("Steve: /holo add test1 &aHi");
        assertTrue(console.run("/hd").contains("world 0.5 66.0 0.5: §e/holo remove test1 1 | §aHi"));
        assertTrue(console.run("Steve: /holo remove test1 0").contains("меньше §f1"));
        assertTrue(console.run("Steve: /holo remove test1 1", "/hd").contains("0.5: §aHi\n"));
        assertTrue(console.run("Steve: /holo remove test1 1").contains("последнюю строку"));
        console.run("move Steve 5 64 5", "Steve: /holo move test1", "Steve: /holo create test2", "Steve: /holo delete test2");
        assertTrue(console.run("/hd").contains("world 5.0 64.0 5.0: §aHi"));
        assertTrue(Files.exists(DATA.resolve("holograms/Steve.yml")));
    }

    @Test
    void holoSharesOneCooldownForPlayersWhoAreNoOps() {
        home();
        console.run("perm Steve destroy.hologram", "Steve: /holo create test1");
        assertTrue(console.run("Steve: /holo list").contains("Команда будет доступна через"));
    }

    @Test
    void opsSwitchAllHologramsAndKickOnesOwn() {
        home();
        console.run("perm Steve destroy.hologram", "op Steve", "Steve: /holo create test1");
        assertTrue(console.run("Steve: /holo disable", "/hd").contains("No holograms."));
        assertTrue(console.run("Steve: /holo enable", "/hd").contains("§e/holo remove test1 1"));
        assertTrue(console.run("Steve: /holo kick Steve", "/hd").contains("No holograms."));
        console.run("Steve: /holo create test2");
        assertTrue(console.run("disable DestroyFunction", "/hd").contains("No holograms."));
    }

    @Test
    void aliasCommandRunsAsTheConsoleAndIsOfferedOnTab() {
        console.run("join Steve");
        assertTrue(console.run("Steve: /test").contains("Использование: /test ник"));
        assertTrue(console.run("Steve: /test @a").contains("Использование: /test ник"));
        String out = console.run("Steve: /test Alex");
        assertTrue(out.contains("hello Alex") && out.contains("Отлично"));
        assertTrue(console.run("Steve: /test Alex").contains("Команда будет доступна через"));
        assertTrue(console.run("tab Steve /te").contains("[Steve] [tab] /test"));
        assertFalse(console.run("tab Steve /x").contains("/test"));
    }
}
