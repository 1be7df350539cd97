package ua.brirelia.rDestroyMonitor;

import static org.junit.jupiter.api.Assertions.assertTrue;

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

    @Test
    void commandMistakes() throws Exception {
        assertTrue(console.run("/rgbreak spawn").contains("[INFO] §e/rgbreak [регион] [мир]"));
        assertTrue(console.run("join Steve", "Steve: /rgbreak").contains("[Steve] §cНедостаточно прав."));
        String out = console.run("op Steve", "Steve: /rgbreak nothing world") + waitFor("[Steve] §cНичего");
        assertTrue(out.contains("[Steve] §cНичего не найдено."), out);
    }
}
