package me.anka.ld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class LattyDonateTest {
    private final Console console = Console.test("012_ld");

    @AfterEach
    void stop() {
        console.stop();
    }

    private static Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    @Test
    void xpFireMoreAndMoneyWithTheirRefusalsAndCooldowns() {
        console.run("join Steve", "join Alex");
        assertTrue(console.run("Steve: /xp").contains("[Steve] §e[!] §fУ Вас нет прав на выдачу опыта!"));
        assertTrue(console.run("Steve: /givemoney 5").contains("[Steve] §e[!] §fУ Вас нет прав на выдачу монет!"));
        console.run("perm Steve ld.xp", "perm Steve ld.fire", "perm Steve ld.more", "perm Steve ld.money");
        assertTrue(console.run("Steve: /xp").contains("[Steve] §e[!] §fОпыт выдан!"));
        assertTrue(console.run("Steve: /xp").matches("(?s).*\\[Steve\\] §e\\[!\\] §fВы не можете выдать опыт еще §6(599|600) §fсекунд.*"));
        assertEquals(320, player("Steve").getTotalExperience());
        assertTrue(console.run("Steve: /fire").contains("[Steve] §e[!] §fУкажите игрока!"));
        assertTrue(console.run("Steve: /fire Bob").contains("[Steve] §e[!] §fИгрок с таким ником не найден!"));
        assertTrue(console.run("Steve: /fire Alex").contains("[Steve] §e[!] §fВы подожгли игрока §6Alex§f!"));
        assertEquals(100, player("Alex").getFireTicks());
        assertTrue(console.run("Steve: /more").contains("[Steve] §e[!] §fВозьмите предмет в руку!"));
        console.run("hold Steve BEDROCK");
        assertTrue(console.run("Steve: /more").contains("[Steve] §e[!] §fЭтот предмет нельзя копировать!"));
        console.run("hold Steve STONE 10", "Steve: /more");
        assertEquals(13, player("Steve").getInventory().getItemInHand().getAmount());
        assertTrue(console.run("Steve: /givemoney 1.5").contains("[Steve] §e[!] §fИспользование: §6/givemoney количество §f(не более 5000)"));
        assertTrue(console.run("Steve: /givemoney 5000").contains("[Steve] §e[!] §fВы не можете выдать более §65000 §fмонет!"));
        String out = console.run("Steve: /givemoney 100", "Steve: /givemoney 100", "money Steve");
        assertTrue(out.contains("[Steve] §e[!] §fВам начислено §6100 §fмонет!"), out);
        assertTrue(out.matches("(?s).*\\[Steve\\] §e\\[!\\] §fВы не можете выдать монеты еще §6(299|300) §fминут.*"), out);
        assertTrue(out.contains("[money] Steve: 100.0"), out);
    }

    @Test
    void chatSwitchedOffBlocksMessagesAndNightIsSet() {
        console.run("join Steve", "join Alex", "perm Steve ld.chat", "perm Steve ld.time");
        assertTrue(console.run("Steve: /chat").contains("[Alex] §e[!] §fИгрок §cSteve §eотключил §fчат"));
        String out = console.run("Alex: hello");
        assertTrue(out.contains("[Alex] §e[!] §fЧат отключён!") && !out.contains("<Alex> hello"), out);
        console.run("Steve: /chat");
        assertTrue(console.run("Alex: hello").contains("[Steve] <Alex> hello"));
        assertTrue(console.run("Steve: /night").contains("[Alex] §e[!] §fИгрок§8: §cSteve §fустановил §6ночное время"));
        assertEquals(14000, Bukkit.getWorld("world").getTime());
        assertTrue(console.run("Steve: /day").matches("(?s).*\\[Steve\\] §e\\[!\\] §fВы не можете изменять время еще §6(599|600) §fсекунд.*"));
    }

    @Test
    void pinRunsItsCommandOncePerPlayerUpToItsMax() {
        console.run("join Steve", "join Alex", "join Bob");
        String out = console.run("Steve: /pin ABC");
        assertTrue(out.contains("[Steve] §e[!] §fКод успешно активирован!"), out);
        assertTrue(out.contains("[Steve] [title] §aКод ABC | §fуспешно активирован"), out);
        assertTrue(out.contains("[broadcast] [Server] Steve активировал код"), out);
        assertTrue(console.run("Steve: /hack ABC").contains("[Steve] §e[!] §fВы уже использовали этот код!"));
        assertTrue(console.run("Steve: /pin XYZ").contains("[Steve] §e[!] §fТакой код не найден!"));
        console.run("Alex: /pin ABC");
        out = console.run("Bob: /pin ABC");
        assertTrue(out.contains("[Bob] §e[!] §fКод использован максимальное количество раз!") && !out.contains("Bob активировал"), out);
    }

    @Test
    void pinWithoutTitleStillRunsItsCommand() throws Exception {
        Files.writeString(Path.of("target/standin-run/plugins/LattyDonate/pins.yml"), "keys:\n  GIFT:\n    command: 'say {player} got a gift'\n    max: 1\n");
        String out = console.run("/ldreload", "join Steve", "Steve: /pin GIFT");
        assertTrue(out.contains("[broadcast] [Server] Steve got a gift"), out);
    }

    @Test
    void prefixIsSetInPermissionsExAndRestored() throws Exception {
        console.run("join Steve", "perm Steve ld.prefix");
        Path pex = Path.of("target/standin-run/plugins/PermissionsEx/permissions.yml");
        assertTrue(console.run("Steve: /prefix &cVeryLongPrefix1").contains("[Steve] §e[!] §fМаксимальная длинна префикса не может превышать §c14 §fсимволов"));
        assertTrue(console.run("Steve: /prefix &cBoss").contains("[Steve] §e[!] §fВаш префикс сменён на §cBoss"));
        assertTrue(Files.readString(pex).contains("&8☾&cBoss&8☽ &r&a"));
        console.run("Steve: /prefix off");
        assertFalse(Files.readString(pex).contains("Boss"));
    }

    @Test
    void randomTeleportLandsOutsideRegionsAfterTheAnimation() {
        console.run("join Steve", "/rg define big world 0 -5 0 1999 255 3999");
        String out = console.run("Steve: /rtp", "Steve: /rtp", "tick 50");
        assertTrue(out.contains("[Steve] §e[!] §fВы уже ищете локацию!"), out);
        assertEquals(0.5, player("Steve").getLocation().getX());
        out = console.run("tick 20");
        assertTrue(out.contains("[Steve] §e[!] §fС Вас снято §c3 §fединицы голода за телепорт"), out);
        assertTrue(player("Steve").getLocation().getX() >= 2000);
        assertEquals(14, player("Steve").getFoodLevel());
    }

    @Test
    void teleportToAPlayer() {
        console.run("join Steve", "join Alex", "teleport Alex 100 70 100");
        assertTrue(console.run("Steve: /tp Alex").contains("[Steve] §e[!] §fУ Вас нет прав на телепортацию!"));
        console.run("perm Steve ld.tp");
        assertTrue(console.run("Steve: /tp Bob").contains("[Steve] §e[!] §fИгрок с таким ником не найден!"));
        console.run("Steve: /tp Alex");
        assertEquals(100, player("Steve").getLocation().getBlockX());
    }

    @Test
    void crateSpinsGivesTheMiddleItemAndKeepsItsSlots() {
        console.run("join Steve", "perm Steve ld.case");
        assertTrue(console.run("Steve: /testcase").contains("[Steve] [inventory] §6Кейс"));
        console.run("tick 100", "click Steve 4");
        assertEquals(Material.AIR, player("Steve").getItemOnCursor().getType());
        Material middle = player("Steve").getOpenInventory().getTopInventory().getItem(4).getType();
        console.run("tick 200");
        assertEquals(middle, player("Steve").getInventory().getItem(0).getType());
    }

    @Test
    void reloadItemsEffectsAndNarkoOnTheTarget() {
        console.run("join Steve", "join Alex", "perm Steve ld.reload", "perm Steve ld.item", "perm Steve ld.effect", "perm Steve ld.narko");
        assertTrue(console.run("Steve: /ldreload").contains("[Steve] §fКонфиг §6LattyDonate §fуспешно перезагружен!"));
        String out = console.run("Steve: /lditem sword", "Steve: /lditem axe", "show Steve");
        assertTrue(out.matches("(?s).*\\[Steve\\]  §c► §fВзять именной предмет можно через §a(59|60) §fминут.*"), out);
        assertTrue(out.contains("0=DIAMOND_SWORD x1 \"§fИменной меч §cSteve\"") && !out.contains("DIAMOND_AXE"), out);
        out = console.run("Steve: /ldeffect tank", "Steve: /ldeffect ninja", "show Steve");
        assertTrue(out.matches("(?s).*\\[Steve\\]  §c► §fСмена класса будет доступна через §a(299|300) §fсекунд.*"), out);
        assertTrue(out.contains("HEALTH_BOOST:1200t-x2") && !out.contains("INVISIBILITY"), out);
        assertTrue(console.run("Steve: /ldnarko Alex").contains("[Steve] §e[!] §fИспользование: /ldnarko игрок эффект"));
        assertTrue(console.run("Steve: /ldnarko Alex xyz").contains("[Steve] §e[!] §fЭффект не существует!"));
        assertTrue(console.run("Steve: /ldnarko Alex лсд").contains("[Steve] §e[!] §fУ вас недостаточно денег для покупки наркотика!"));
        out = console.run("money Steve 1000", "Steve: /ldnarko Alex лсд", "Steve: /ldnarko Alex соль", "show Alex", "money Steve");
        assertTrue(out.contains("[Alex] [title] §6Побежали§7! | "), out);
        assertTrue(out.contains("[Steve] §e[!] §fПодождите, перед приемом следующей дозы..."), out);
        assertTrue(out.contains("SPEED:1200t-x2") && out.contains("[money] Steve: 600.0"), out);
    }

    @Test
    void alphaGearThatDoesNotFitIsDroppedAtTheFeet() {
        console.run("join Steve", "money Steve 20000");
        for (int i = 0; i < 36; i++) {
            console.run("give Steve STONE 64");
        }
        console.run("Steve: /ldalpha меч");
        assertTrue(Bukkit.getWorld("world").getEntities().stream().anyMatch(e -> e instanceof Item
                && ((Item) e).getItemStack().getType() == Material.DIAMOND_SWORD));
    }

    @Test
    void alphaGearRegionsAndSalaryUseTheEconomy() {
        console.run("join Steve", "join Alex", "money Steve 20000", "/rg define shop world 0 0 0 10 10 10");
        assertTrue(console.run("Steve: /ldalpha меч", "money Steve").contains("[money] Steve: 10000.0"));
        assertEquals(Material.DIAMOND_SWORD, player("Steve").getInventory().getItem(0).getType());
        assertTrue(console.run("Alex: /ldalpha меч").contains("[Alex] §e[!] §fУ Вас не хватает денег на покупку!"));
        assertTrue(console.run("Steve: /rgsell shop").isEmpty());
        console.run("perm Steve lattydonate.rgsell");
        assertTrue(console.run("Steve: /rgsell nope").contains("[Steve] §e[!] §fТакой регион не найден!"));
        assertTrue(console.run("Steve: /rgsell Shop").contains("[Steve] §e[!] §fРегион §cshop §fвыставлен на продажу!"));
        assertTrue(console.run("Alex: /rgbuy shop").contains("[Alex] §e[!] §fТребуется §e⛂50000 §fдля покупки региона!"));
        String out = console.run("money Alex 60000", "Alex: /rgbuy shop", "Alex: /rgbuy shop", "money Alex");
        assertTrue(out.contains("[Alex] §e[!] §fВы успешно купили регион §cshop§f!") && out.contains("[Alex] §e[!] §fВы уже купили регион!"), out);
        assertTrue(out.contains("[money] Alex: 10000.0"), out);
        out = console.run("tick 18000", "money Steve");
        assertTrue(out.contains("[Steve] [title] §fУра, зарплата! | §a+§e⛂150") && out.contains("[money] Steve: 10150.0"), out);
    }
}
