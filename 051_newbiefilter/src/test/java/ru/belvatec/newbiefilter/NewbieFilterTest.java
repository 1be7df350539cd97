package ru.belvatec.newbiefilter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class NewbieFilterTest {
    private Console console;

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void newbieChatIsHeldUntilThePlayTimeIsReached() {
        console = Console.test("051_newbiefilter");
        String out = console.run("join Steve", "Steve: hello");
        assertTrue(out.contains("[Steve] §cНовичкам писать в чат можно через 600 сек.") && !out.contains("<Steve> hello"), out);
        assertTrue(console.run("tick 6000", "Steve: hello").contains("через 300 сек."));
        assertTrue(console.run("tick 6000", "Steve: hello").contains("[Steve] <Steve> hello"));
    }

    @Test
    void onlyTheOneLetterAndEmptyMessagesPassWhileActive() {
        console = Console.test("051_newbiefilter");
        assertTrue(console.run("join Steve", "Steve: еее").contains("<Steve> еее"));
    }

    @Test
    void inactiveFilterBlocksNothing() {
        console = Console.test(Map.of("NewbieFilter/config.yml", "cooldown time: 600\nactivate: false\nmessage: m\n"), "051_newbiefilter");
        String out = console.run("join Steve", "Steve: hello");
        assertTrue(out.contains("<Steve> hello"), out);
        assertFalse(out.contains("[Steve] m"), out);
    }
}
