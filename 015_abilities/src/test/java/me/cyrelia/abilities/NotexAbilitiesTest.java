package me.cyrelia.abilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The menu, its purchases and the one-shot abilities through the console, stored in the local MariaDB. */
class NotexAbilitiesTest {
    private static final String P = "[Steve] §6§lСПОСОБНОСТИ §7▻ §f";
    private Console console;

    @BeforeEach
    void start() throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore")) {
            con.createStatement().execute("DROP TABLE IF EXISTS NotexAbilitiesPlayers");
        }
        console = Console.test("015_abilities");
        console.run("join Steve", "join Alex", "/points give Steve 1000", "tick 2");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    private String buy(int slot) {
        return console.run("Steve: /notexabilities", "click Steve " + slot, "tick 2");
    }

    @Test
    void menuOpensForPlayersOnly() {
        String out = console.run("Steve: /notexabilities", "/notexabilities");
        assertTrue(out.contains("[Steve] [inventory] §lSkyvale ⚔ Способности: ") && out.contains("20=POTION x1 \"§c§lϟ §6§lАДРЕНАЛИН\""), out);
        assertTrue(out.contains("[INFO] §6§lСПОСОБНОСТИ §7▻ §fКоманду можно выполнять только от имени игрока."), out);
    }

    @Test
    void buyingAllowsOneAbilityIsStoredAndRemovalRefundsFortyPercent() {
        String out = buy(20) + console.run("click Steve 21", "/points look Steve");
        assertTrue(out.contains(P + "Вы §aуспешно §fприобрели способность §6§lАДРЕНАЛИН"), out);
        assertTrue(out.contains(P + "Вы §cне можете §fиметь сразу две и более способностей!"), out);
        assertTrue(out.contains("Steve has 905 points"), out);
        console.stop();
        console = Console.test("015_abilities");
        out = console.run("join Steve", "tick 2", "Steve: /notexabilities", "click Steve 4", "tick 2", "/points look Steve",
                "click Steve 23", "/points give Steve 1000", "Steve: /notexabilities", "click Steve 23");
        assertTrue(out.contains("4=EYE_OF_ENDER x1 \"§c§lϟ §6§lВ§e§lЫБРАНО: §c§lАДРЕНАЛИН\""), out);
        assertTrue(out.contains(P + "Ваша способность была снята.") && out.contains("Steve has 38 points"), out);
        assertTrue(out.contains(P + "У Вас §cнедостаточно §fрубинов."), out);
        assertTrue(out.contains(P + "Вы §aуспешно §fприобрели способность §6§lВТОРОЙ ШАНС"), out);
    }

    @Test
    void defensiveAbilitiesFireOnceWhenTheHolderIsHit() {
        buy(20);
        String out = console.run("damage Steve 1 Alex", "damage Steve 1 Alex", "show Steve");
        assertTrue(out.split("Адреналин сработал!").length == 2 && out.contains("effects: [SPEED:100t-x5, FAST_DIGGING:100t-x5]"), out);
        buy(21);
        out = console.run("damage Steve 1 Alex");
        assertTrue(out.contains("[Alex] [particle] FLAME x30 at world 0.5 65.0 0.5"), out);
    }

    @Test
    void attackingAbilitiesAffectTheTarget() {
        buy(22);
        String out = console.run("damage Alex 1 Steve", "show Alex");
        assertTrue(out.contains("effects: [SLOW:100t-x5, BLINDNESS:100t-x5]"), out);
        buy(30);
        out = console.run("damage Alex 1 Steve", "show Alex");
        assertTrue(out.contains("LEVITATION:100t-x1]"), out);
        buy(32);
        out = console.run("damage Alex 1 Steve", "show Alex");
        assertFalse(out.contains("effects:"), out);
    }

    @Test
    void hittingAnItemFrameKeepsTheAttackingAbility() {
        buy(22);
        String id = console.run("spawn ITEM_FRAME 3 64 3").replaceAll("(?s).* id (\\d+).*", "$1");
        String out = console.run("damage " + id + " 1 Steve", "damage Alex 1 Steve", "show Alex");
        assertTrue(out.contains("effects: [SLOW:100t-x5, BLINDNESS:100t-x5]"), out);
    }

    @Test
    void meanieDestroysDiamondDrops() {
        buy(31);
        String out = console.run("give Steve DIAMOND_SWORD", "give Steve STONE 3", "kill Steve", "entities");
        assertTrue(out.split("DROPPED_ITEM").length == 2, out);
    }

    @Test
    void secondChanceEitherSavesOrIsLost() {
        buy(23);
        String out = console.run("damage Steve 25", "show Steve", "Steve: /notexabilities");
        boolean saved = out.contains("[Steve] [effect] TOTEM_RESURRECT") && out.contains("health 2.0/20.0");
        assertTrue(saved || out.contains("[Steve] §6➥ §fЭх, не повезло!"), out);
        assertFalse(out.substring(out.lastIndexOf("[Steve] [inventory]")).contains("ЫБРАНО"), out);
    }
}
