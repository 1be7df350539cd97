package me.cyrelia.airdrop;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class AirDropTest
{
    private final Console console = Console.test("016_airdrop");

    @AfterEach
    void stop()
    {
        console.stop();
    }

    /** Lets the first drop spawn (Delay 600 s), puts ground under it and lets it land; returns "x 64 z". */
    private String land()
    {
        String out = console.run("join Steve", "tick 12000");
        Matcher m = Pattern.compile("\\[Steve\\] §6An airdrop falls at §e(\\d+) 100\\.0 (\\d+)").matcher(out);
        assertTrue(m.find(), out);
        assertTrue(console.run("entities").contains("ARMOR_STAND"), out);
        console.run("set world " + m.group(1) + " 63 " + m.group(2) + " STONE", "tick 100");
        return m.group(1) + " 64 " + m.group(2);
    }

    @Test
    void dropFallsAndLandsAsABlockWithAHologram()
    {
        String at = land();
        String out = console.run("/hd", "entities");
        String[] xyz = at.split(" ");
        assertTrue(out.contains("AirDrop @ world " + xyz[0] + ".5 65.5 " + xyz[2] + ".5: §6§lAirDrop"), out);
        assertFalse(out.contains("ARMOR_STAND"), out);
    }

    @Test
    void rightClickOnTheLandedBlockOpensTheLootOnce()
    {
        String at = land();
        String out = console.run("interact Steve right " + at, "/hd");
        assertTrue(out.contains("[Steve] [inventory] §6AirDrop: 0=DIAMOND x5"), out);
        assertTrue(out.contains("No holograms."), out);
        assertFalse(console.run("interact Steve right " + at).contains("[inventory]"));
    }
}
