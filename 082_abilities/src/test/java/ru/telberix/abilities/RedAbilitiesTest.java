package ru.telberix.abilities;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The menu, its purchases and the one-shot abilities through the console, stored in the local MariaDB. */
class RedAbilitiesTest {
    private static final String P = "[Steve] §7(§a§l!§7) §f";
    private static final String E = "[Steve] §7(§c§l!§7) §f";
    private Console console;

    @BeforeEach
    void start() throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/dscore", "dscore", "dscore")) {
            con.createStatement().execute("DROP TABLE IF EXISTS RedAbilitiesPlayers");
        }
        console = Console.test("082_abilities");
        console.run("join Steve", "join Alex", "/coins Steve 100", "tick 2");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    private String buy(int slot) {
        return console.run("Steve: /cubeabilities", "click Steve " + slot, "tick 2");
    }

    @Test
    void menuOpensForPlayersOnly() {
        String out = console.run("Steve: /cubeabilities", "/cubeabilities");
        assertTrue(out.contains("[Steve] [inventory] Способности: ") && out.contains("20=POTION x1 \"§b§lАдреналин\""), out);
        assertTrue(out.contains("[INFO] §7(§c§l!§7) §fКоманду можно выполнять только от имени игрока."), out);
    }

    @Test
    void buyingAllowsOneAbilityIsStoredAndRemovalRefundsHalf() {
        String out = buy(20) + console.run("click Steve 21", "/coins Steve");
        assertTrue(out.contains(P + "Вы §aуспешно §fприобрели сповобность §6Адреналин§f."), out);
        assertTrue(out.contains(E + "У вас уже есть одна активаная способность."), out);
        assertTrue(out.contains("Steve has 95 coins"), out);
        console.stop();
        console = Console.test("082_abilities");
        out = console.run("join Steve", "/coins Steve 60", "tick 2", "Steve: /cubeabilities", "click Steve 13", "tick 2",
                "/coins Steve", "Steve: /cubeabilities", "click Steve 23");
        assertTrue(out.contains("13=EYE_OF_ENDER x1 \"§fТекущая способность: §6§lАдреналин\""), out);
        assertTrue(out.contains(P + "На ваш баланс зачислена половина от цены способности - §e§l(2)") && out.contains("Steve has 62 coins"), out);
        assertTrue(out.contains(E + "Недостаточно коинов."), out);
    }

    @Test
    void defensiveAbilitiesFireOnceWhenTheHolderIsHit() {
        buy(20);
        String out = console.run("damage Steve 1 Alex", "damage Steve 1 Alex", "show Steve");
        assertTrue(out.split("сработала").length == 2 && out.contains("effects: [SPEED:100t-x5, FAST_DIGGING:100t-x5]"), out);
        buy(21);
        out = console.run("damage Steve 1 Alex");
        assertTrue(out.contains("[Alex] [particle] FLAME x30"), out);
    }

    @Test
    void pepperIgnitesTheShooterOfAnArrow() {
        buy(21);
        String out = console.run("move Alex 10 64 0", "hold Alex BOW", "give Alex ARROW", "shoot Alex Steve", "tick 20");
        assertTrue(out.contains("[Alex] [particle] FLAME x30 at world 10.0 65.0 0.0"), out);
    }

    @Test
    void removingTheAbilityClearsItsButton() {
        buy(20);
        String out = console.run("click Steve 13", "show Steve");
        assertTrue(out.contains("[show] open: ") && !out.contains("13=EYE_OF_ENDER"), out);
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
        buy(24);
        out = console.run("hold Steve BOW", "give Steve ARROW", "shoot Steve Alex", "tick 20", "show Alex");
        assertTrue(out.contains("effects: [SLOW:"), out);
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
        String out = console.run("damage Steve 25", "show Steve", "tick 2", "Steve: /cubeabilities");
        boolean saved = out.contains("[Steve] [effect] TOTEM_RESURRECT") && out.contains("health 2.0/20.0");
        assertTrue(saved || out.contains("не сработала."), out);
        assertFalse(out.substring(out.lastIndexOf("[Steve] [inventory]")).contains("13=EYE_OF_ENDER"), out);
    }
}
