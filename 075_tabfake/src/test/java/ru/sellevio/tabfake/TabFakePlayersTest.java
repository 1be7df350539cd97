package ru.sellevio.tabfake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import standin.Console;

class TabFakePlayersTest {

    @Test
    void fakeNamesAreAddedOnePerStepAndToLaterJoiners() {
        Console console = Console.test("075_tabfake");
        try {
            String out = console.run("join Steve", "tick 20", "tablist Steve");
            assertTrue(out.contains("[Steve] [packet] Play.Server.PLAYER_INFO ADD_PLAYER Bot1\n"), out);
            assertTrue(out.contains("[Steve] [tablist] Steve, Bot1\n"), out);
            out = console.run("tick 20", "join Alex", "tick 40", "tablist Alex");
            assertTrue(out.contains("[Steve] [packet] Play.Server.PLAYER_INFO ADD_PLAYER Bot2\n"), out);
            assertTrue(out.contains("[Alex] [packet] Play.Server.PLAYER_INFO ADD_PLAYER Bot1 Bot2\n"), out);
            assertEquals(2, out.split("\\[packet]").length - 1, out);
            assertTrue(out.contains("[Alex] [tablist] Steve, Alex, Bot1, Bot2"), out);
        } finally {
            console.stop();
        }
    }
}
