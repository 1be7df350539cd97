package space.solritec.auctions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class MoonAuctionsTest {
    private Console console;

    private String start(Map<String, String> files, String... lines) {
        console = Console.test(files, "089_auctions");
        return console.run(lines);
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void sellChecksTheArgumentsThenListsTheLot() {
        String out = start(Map.of(), "join Steve", "give Steve DIAMOND 10", "Steve: /auc sell", "Steve: /auc sell abc 5",
                "Steve: /auc sell 100 50", "Steve: /auc sell 100 5", "Steve: /auc help", "show Steve");
        assertTrue(out.contains("[Steve] §cИспользуйте: /auc sell <цена> <количество>"), out);
        assertTrue(out.contains("[Steve] §cЦена должна быть числом."), out);
        assertTrue(out.contains("[Steve] §cУ вас нет столько предметов."), out);
        assertTrue(out.contains("[Steve] §aВы выставили 5 DIAMOND за 100."), out);
        assertTrue(out.contains("[Steve] §e/auc §7- открыть аукцион"), out);
        assertTrue(out.contains("hand: DIAMOND x5"), out);
    }

    @Test
    void buyingTheWholeLotOrOneUnitPaysTheSeller() {
        String out = start(Map.of(), "join Steve", "join Alex", "give Steve DIAMOND 10", "Steve: /auc sell 100 5",
                "Alex: /auc", "click Alex 0", "tick 1", "money Alex 1000", "click Alex 0 right", "tick 1", "money Alex", "money Steve");
        assertTrue(out.contains("0=DIAMOND x5 lore [§7Продавец: Steve, §7Осталось: 0д 23ч 59м, §7Цена: 100, §7За штуку: 20]"), out);
        assertTrue(out.contains("[Alex] §cНедостаточно денег."), out);
        assertTrue(out.contains("[money] Alex: 980.0"), out);
        assertTrue(out.contains("[money] Steve: 20.0"), out);
        assertTrue(out.contains("0=DIAMOND x4 lore [§7Продавец: Steve, §7Осталось: 0д 23ч 59м, §7Цена: 80, §7За штуку: 20]"), out);
        out = console.run("click Alex 0", "tick 1", "money Alex", "show Alex");
        assertTrue(out.contains("[money] Alex: 900.0"), out);
        assertTrue(out.contains("inventory: Inventory: 0=DIAMOND x5"), out);
    }

    @Test
    void anOwnLotOrAnExpiredOneGoesToMyInventoryAndBack() {
        String out = start(Map.of("MoonAuctions/config.yml", "SETTINGS:\n  MAX_PRICE: 1000\n  CLEAR_TIME: 60\n"),
                "join Steve", "give Steve DIAMOND 10", "Steve: /auc sell 100 5", "tick 4800", "Steve: /auc");
        assertFalse(out.contains("0=DIAMOND x5 lore [§7Продавец"), out);
        assertTrue(out.contains("§7Предметов: 1"), out);
        out = console.run("click Steve 49", "click Steve 0", "show Steve");
        assertTrue(out.contains("0=DIAMOND x5 lore [§7Нажмите, чтобы забрать]"), out);
        assertTrue(out.contains("inventory: Inventory: 0=DIAMOND x10"), out);
    }

    @Test
    void aShiftClickInTheOwnInventoryDoesNotPutTheItemIntoTheGui() {
        String out = start(Map.of(), "join Steve", "give Steve DIAMOND 10", "Steve: /auc", "click Steve 81 shift", "show Steve");
        assertTrue(out.contains("inventory: Inventory: 0=DIAMOND x10"), out);
    }

    @Test
    void aPageEmptiedByExpiredLotsStillOpens() {
        String out = start(Map.of("MoonAuctions/config.yml", "SETTINGS:\n  MAX_PRICE: 1000\n  CLEAR_TIME: 60\nGUI:\n  SHOP:\n    ITEMS_SLOTS: '0'\n"),
                "join Steve", "give Steve DIAMOND 10", "Steve: /auc sell 100 5", "Steve: /auc sell 100 5", "Steve: /auc", "click Steve 53", "tick",
                "click Steve 48", "show Steve");
        assertTrue(out.contains("open: §8Аукцион | 2: 45="), out);
    }
}
