package ru.dalvovio.dft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class DftTest {
    private final Console console = Console.test("065_dft");

    @AfterEach
    void stop() {
        console.stop();
    }

    private static int count(String out, String part) {
        return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void colorFillsTheChatFormatAndRefusesOtherCodes() {
        console.run("chatformat <%1$s> {color}%2$s");
        console.run("join Steve", "perm Steve color.chat");
        assertTrue(console.run("Steve: /color &a", "Steve: hi").contains("[INFO] <Steve> §ahi"));
        String out = console.run("Steve: /color &z");
        assertTrue(out.contains("Вы используете недопустимые символы!"), out);
        assertTrue(console.run("Steve: /color reset", "Steve: hi").contains("[INFO] <Steve> hi"));
    }

    @Test
    void bellRingsOnceForAMentionByAnotherAndIsStored() throws Exception {
        console.run("join Steve", "join Alex", "perm Alex dop.sound", "Alex: /bell on");
        assertEquals(1, count(console.run("Steve: hi alex, Alex alex"), "[Alex] [sound] ENTITY_BAT_DEATH"));
        assertFalse(console.run("Alex: alex here").contains("[sound]"));
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/DFT/data/Alex.yml")).contains("bell: true"));
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/DFT/config.yml")).contains("MAX_RADIUS: 100"));
    }

    @Test
    void itemtakeOffCancelsPickupAndTheConsoleIsRefused() {
        console.run("join Steve", "perm Steve dop.itemtake", "Steve: /itemtake off", "spawn DROPPED_ITEM 0.5 64 0.5");
        assertTrue(console.run("pickup Steve").contains("pickup of STONE cancelled"));
        assertFalse(console.run("/itemtake off", "/heart give", "/freeze Steve", "/potions-give").contains("Exception"));
    }

    @Test
    void autorepairRepairsAtOnceThenEvery800TicksButNotInCreative() {
        console.run("join Steve", "perm Steve autorepair.use", "hold Steve DIAMOND_SWORD:100", "Steve: /autorepair on");
        assertTrue(console.run("show Steve").contains("hand: DIAMOND_SWORD x1"));
        console.run("hold Steve DIAMOND_SWORD:50", "tick 799");
        assertTrue(console.run("show Steve").contains("DIAMOND_SWORD:50"));
        console.run("tick 1");
        assertTrue(console.run("show Steve").contains("hand: DIAMOND_SWORD x1"));
        console.run("hold Steve DIAMOND_SWORD:50", "gamemode Steve CREATIVE", "tick 800");
        assertTrue(console.run("show Steve").contains("DIAMOND_SWORD:50"));
    }

    @Test
    void potionsAreGivenOnceWhileStrengthLasts() {
        console.run("join Steve", "perm Steve potions.give");
        assertTrue(console.run("Steve: /potions-give", "show Steve").contains("SPEED"));
        assertTrue(console.run("Steve: /potions-give").contains("Повторно выдать можно через:"));
    }

    @Test
    void superBroadcastUsesTheFormat() {
        console.run("join Steve", "perm Steve superbroardcast.use");
        assertTrue(console.run("Steve: /sb hello").contains("[broadcast] §4§l[Steve] §6hello"));
        assertFalse(console.run("Steve: /sb").contains("[broadcast]"));
    }

    @Test
    void enderblockHitsBlockPearlsUnlessBypassed() {
        console.run("join Steve", "join Alex", "join Bob", "perm Steve enderblock.use", "Steve: /enderblock on",
                "perm Bob enderblock.bypass", "damage Alex 1 Steve", "damage Bob 1 Steve", "hold Alex ENDER_PEARL", "hold Bob ENDER_PEARL");
        assertTrue(console.run("interact Alex right").contains("[Alex] §8§l[§c§l!§8§l] §7Вас ударил игрок с блокировкой"));
        assertFalse(console.run("interact Bob right").contains("[Bob]"));
    }

    @Test
    void rgnearListsRegionsNearestFirstWithinTheRadius() {
        console.run("join Steve", "perm Steve rgcheck.use", "/rg define far world 15 64 0 16 64 0", "/rg define shop world 10 60 10 12 62 12",
                "/rg define home world -1 60 -1 1 70 1");
        String out = console.run("Steve: /rgnear 16");
        assertTrue(out.contains("§e1§8) §ahome §b(-1,60,-1) §7—> §b(1,70,1) §c| §8[§fв регионе§8]"), out);
        assertTrue(out.indexOf("§ashop") > 0 && out.indexOf("§afar") > out.indexOf("§ashop") && out.contains("§e3§8) §afar"), out);
        assertTrue(console.run("Steve: /rgnear abc").contains("Радиус должен быть числом!"));
        assertTrue(console.run("Steve: /rgnear 101").contains("Максимальный радиус"));
    }

    @Test
    void heartGivesAbsorptionOncePerCooldown() {
        console.run("join Steve", "perm Steve heart.give");
        assertTrue(console.run("Steve: /heart give").contains("§4+2❤"));
        assertTrue(console.run("show Steve").contains("absorption: 4.0"));
        assertTrue(console.run("Steve: /heart give").contains("Повторно выдать можно через"));
    }

    @Test
    void goldenAppleIsLeftToTheServerOffVersion1_8() {
        console.run("join Steve", "hold Steve GOLDEN_APPLE 2", "consume Steve");
        assertTrue(console.run("show Steve").contains("hand: GOLDEN_APPLE x1"));
    }
}
