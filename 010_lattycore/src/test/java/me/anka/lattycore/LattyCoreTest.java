package me.anka.lattycore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class LattyCoreTest {
    private final Console console = Console.test("010_lattycore");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void nanoArmorMenuGivesPerksOnlyWithThePermission() {
        console.run("join Steve");
        String out = console.run("Steve: /guard", "click Steve 11", "show Steve");
        assertTrue(out.contains("[Steve] §c▸ §dНано-броня §fдоступна от привилегии §e☾Создатель☽"), out);
        assertFalse(out.contains("effects"), out);
        out = console.run("perm Steve ld.nano", "Steve: /guard", "click Steve 11", "show Steve");
        assertTrue(out.contains("[Steve] [inventory] §8§lНано-броня: 4=REDSTONE_BLOCK"), out);
        assertTrue(out.contains("[Steve] §c▸ §fВы активировали §8〔§dСкорость§8〕"), out);
        assertTrue(out.contains("[show] effects: [SPEED:3600t-x1]"), out);
        out = console.run("Steve: /guard", "click Steve 16", "show Steve");
        assertTrue(out.contains("[Steve] §c▸ §fВы отключили §dнано-броню"), out);
        assertFalse(out.contains("effects"), out);
    }

    @Test
    void moderatorsTakeAndDeleteRegionsButNotBlockedOnes() {
        console.run("join Steve", "/rg define home world 0 0 0 10 255 10");
        assertTrue(console.run("Steve: /mod addrg home").contains("[Steve]  §e[!] §fВы не являетесь модератором!"));
        console.run("perm Steve lc.moderator");
        assertTrue(console.run("Steve: /mod addrg home").contains("[Steve] §e[!] §fВы успешно добавлены в регион!"));
        assertTrue(console.run("Steve: /moderator addrg HOME").contains("[Steve] §e[!] §fВы уже состоите в регионе!"));
        assertTrue(console.run("Steve: /mod removerg Spawn").contains("[Steve] §e[!] §fЭтот регион нельзя удалить!"));
        assertTrue(console.run("Steve: /mod removerg").contains("[Steve] §e[!] §fУкажите название региона!"));
        assertTrue(console.run("Steve: /mod removerg home").contains("[Steve] §e[!] §fРегион успешно удалён!"));
        assertTrue(console.run("Steve: /mod addrg home").contains("[Steve] §e[!] §fРегион не найден!"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void freeCaseWaitsHalfAnHourFromJoin() throws ReflectiveOperationException {
        console.run("join Steve");
        assertTrue(console.run("Steve: /freecase").matches("(?s).*§a§n(1799|1800) секунд§f.*"));
        ClassLoader loader = Bukkit.getPluginManager().getPlugin("LattyCore").getClass().getClassLoader();
        ((Map<String, Long>) loader.loadClass("me.anka.lattycore.cmds.FreeCaseCommand").getField("cooldown").get(null))
                .put("Steve", System.currentTimeMillis() - 1_800_000L);
        String out = console.run("Steve: /freecase");
        assertTrue(out.contains("[Steve] §c§l[!] §fБесплатный кейс выдан, открыть его §a/warp freecase"), out);
        assertTrue(console.run("Steve: /freecase").matches("(?s).*§a§n(1799|1800) секунд§f.*"));
        out = console.run("tick 36000");
        assertTrue(out.contains("[Steve] [title] §eБЕСПЛАТНЫЙ КЕЙС ПОЛУЧЕН | §fПиши§8: §a/freecase"), out);
    }

    @Test
    void deadPlayersRespawnAndBlockedItemsAreNotCrafted() {
        console.run("join Steve", "kill Steve", "tick 4");
        assertTrue(console.run("show Steve").contains("(dead)"));
        assertFalse(console.run("tick 1", "show Steve").contains("(dead)"));
        String out = console.run("craft Steve TNT", "craft Steve STONE", "show Steve");
        assertTrue(out.contains("[Steve] §c§l[!] Данный предмет нельзя создать"), out);
        assertTrue(out.contains("[show] inventory: Inventory: 0=STONE x1"), out);
    }

    @Test
    void gamemodeAndDrop() {
        console.run("join Steve", "hold Steve DIAMOND 3");
        assertTrue(console.run("Steve: /gamemode 1").contains("[Steve] §e[!] §fУ вас нет прав!"));
        console.run("op Steve");
        assertTrue(console.run("Steve: /gamemode 5").contains("[Steve] §e[!] §fИспользование: /gamemode 0-3"));
        String out = console.run("Steve: /gamemode 1", "Steve: /drop", "show Steve");
        assertTrue(out.contains("mode CREATIVE"), out);
        assertTrue(out.contains("[show] hand: AIR"), out);
        assertTrue(console.run("Steve: /drop").contains("[Steve] §e[!] §fВозьмите предмет в руку!"));
    }
}
