package ua.brirelia.rDestroyMonitor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class RDestroyMonitorTest {
    private final Console console = Console.test("090_rDestroyMonitor");

    @AfterEach
    void stop() {
        console.stop();
    }

    private String waitFor(String line) throws InterruptedException {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 50 && !out.toString().contains(line); i++) {
            Thread.sleep(50);
            out.append(console.run("tick"));
        }
        return out.toString();
    }

    @Test
    void breaksByOutsidersAreLoggedAndShown() throws Exception {
        console.run("/rg define spawn world 0 0 0 20 100 20", "/rg addowner spawn Admin", "join Steve", "join Admin",
                "set world 10 64 10 STONE", "break Steve 10 64 10", "set world 11 64 11 DIRT", "break Admin 11 64 11");
        Thread.sleep(300);
        String out = console.run("op Admin", "Admin: /rgbreak spawn world") + waitFor("[Admin] §a");
        assertTrue(out.contains("[Admin] §6Сломано блоков в регионе §espawn§6: §e1"), out);
        assertTrue(out.contains("[Admin] §aSteve:\n[Admin] §7 - 1 §fSTONE"), out);
        assertTrue(!out.contains("DIRT"), out);
    }

    private int sql(String statement) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:target/standin-run/plugins/rDestroyMonitor/data.db");
             Statement s = c.createStatement()) {
            return s.execute(statement) ? s.getResultSet().getInt(1) : s.getUpdateCount();
        }
    }

    @Test
    void rowOfAnUnknownMaterialIsShown() throws Exception {
        sql("INSERT INTO `regions_data` VALUES ('Steve', 'world', 'spawn', 'GRASS_BLOCK', 1000)");
        String out = console.run("join Admin", "op Admin", "Admin: /rgbreak spawn world") + waitFor("[Admin] §7 - 1");
        assertTrue(out.contains("[Admin] §aSteve:\n[Admin] §7 - 1"), out);
    }

    @Test
    void purgeDeletesRowsOfAWorldThatIsGone() throws Exception {
        sql("INSERT INTO `regions_data` VALUES ('Steve', 'gone', 'spawn', 'STONE', 1000)");
        console.run("tick 864000");
        for (int i = 0; i < 50 && sql("SELECT COUNT(*) FROM `regions_data`") > 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(sql("SELECT COUNT(*) FROM `regions_data`") == 0);
    }

    @Test
    void commandMistakes() throws Exception {
        assertTrue(console.run("/rgbreak spawn").contains("[INFO] §e/rgbreak [регион] [мир]"));
        assertTrue(console.run("join Steve", "Steve: /rgbreak").contains("[Steve] §cНедостаточно прав."));
        String out = console.run("op Steve", "Steve: /rgbreak nothing world") + waitFor("[Steve] §cНичего");
        assertTrue(out.contains("[Steve] §cНичего не найдено."), out);
    }
}
