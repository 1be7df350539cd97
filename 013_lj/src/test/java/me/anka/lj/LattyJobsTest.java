package me.anka.lj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class LattyJobsTest {
    private final Console console = Console.test("013_lj");

    @AfterEach
    void stop() {
        console.stop();
    }

    private Material block(int x, int y, int z) {
        return Bukkit.getWorld("world").getBlockAt(x, y, z).getType();
    }

    @Test
    void adminCreatesHayPointThatIsRestored() throws Exception {
        console.run("join Steve", "teleport Steve 5 64 5");
        assertTrue(console.run("Steve: /lja hcreate").contains("[Steve] §e[!] §fНет прав!"));
        console.run("perm Steve lj.admin");
        assertTrue(console.run("Steve: /lja").contains("[Steve] §e[!] §fСоздать точку для спавна сена - /lja hcreate"));
        assertTrue(console.run("Steve: /ljadmin hcreate").contains("[Steve] §6☰ §fТочка создана!"));
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/LattyJobs/config.yml")).contains("5:64:5"));
        assertEquals(Material.AIR, block(5, 64, 5));
        console.run("tick 200");
        assertEquals(Material.HAY_BLOCK, block(5, 64, 5));
    }

    @Test
    void pickedHaySlowsUpToThreeAndSellsForThreeEach() {
        console.run("join Steve", "op Steve", "Steve: /lja hcreate", "tick");
        console.run("gamemode Steve CREATIVE");
        assertTrue(console.run("interact Steve right 0 64 0").contains("[Steve] §6☰ §fВы можете брать сено только в выживании!"));
        console.run("gamemode Steve SURVIVAL");
        String out = console.run("interact Steve right 0 64 0", "show Steve");
        assertTrue(out.contains("[Steve] §6☰ §fВы взяли сено, несите его на продажу!"), out);
        assertTrue(out.contains("[show] effects: [SLOW:"), out);
        assertEquals(Material.AIR, block(0, 64, 0));
        out = console.run("interact Steve right 0 64 0", "interact Steve right 0 64 0", "interact Steve right 0 64 0", "show Steve");
        assertTrue(out.contains("[Steve] §6☰ §fВы не можете взять больше сена!"), out);
        assertTrue(out.contains("0=WHEAT x3 \"§6☰ Сено для продажи\""), out);
        out = console.run("interact Steve right -260 71 310", "money Steve", "show Steve");
        assertTrue(out.contains("[Steve] [title]  | §a+§e⛂9"), out);
        assertTrue(out.contains("[money] Steve: 9.0"), out);
        assertFalse(out.contains("effects") || out.contains("WHEAT"), out);
        console.run("hold Steve WHEAT");
        assertTrue(console.run("Steve: /lja hsell").contains("[Steve] §6☰ §fУ вас нет в руке сена для продажи!"));
    }

    @Test
    void quitDropsTheSlowness() {
        console.run("join Steve", "op Steve", "Steve: /lja hcreate", "interact Steve right 0 64 0", "quit Steve", "join Steve");
        assertFalse(console.run("show Steve").contains("effects"));
        assertTrue(console.run("interact Steve right 0 64 0", "show Steve").contains("[show] effects: [SLOW:2147483647t-x0]"));
    }

    @Test
    void nspListsPlayersOutsideSpawn() {
        console.run("join Steve", "join Alex", "teleport Alex 100 64 100", "/rg define spawn world -10 0 -10 10 255 10");
        assertEquals("", console.run("Steve: /nsp"));
        String out = console.run("perm Steve anka.top", "Steve: /nsp");
        assertTrue(out.contains("[Steve] §c[!] §fИгроки, находящиеся не на спавне (§e1§f):"), out);
        assertTrue(out.contains("Alex"), out);
    }

    @Test
    void minersArePaidForOresOnly() {
        console.run("join Steve", "set world 1 10 1 DIAMOND_ORE", "set world 2 10 1 STONE");
        String out = console.run("break Steve 1 10 1", "break Steve 2 10 1", "money Steve");
        assertTrue(out.contains("[Steve] §e[!] §fВы добыли алмазую руду и получили §e⛂10"), out);
        assertTrue(out.contains("[money] Steve: 10.0"), out);
    }
}
