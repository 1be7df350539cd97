package ru.cynono.distribution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class DistributionTest {
    private static final String CONFIG = "online:\n  a:\n    online: 2\n    cooldown: 60000\n"
            + "    reward: {rubles: 10, chat: ['reward %reward%'], title: {top: 'top %online%', down: 'down'}}\n"
            + "    warn: {range: 1, chat: ['need %online%']}\n  b:\n    cooldown: 5\n";
    private final Console console = Console.test(Map.of("distribution/config.yml", CONFIG), "057_distribution");

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void warnsWhenCloseThenRewardsEveryoneOnceAtTheCount() {
        assertTrue(console.run("join Steve", "tick 10").contains("[Steve] need 2 "));
        String out = console.run("join Alex", "tick 10", "/points look Alex");
        assertTrue(out.contains("[Alex] reward 10 ") && out.contains("[Steve] [title] top 2  | down "), out);
        assertTrue(out.contains("[INFO] Alex has 10 points"), out);
        assertEquals("", console.run("tick 10"));
    }

    @Test
    void aboveTheCountNothingHappens() {
        assertTrue(!console.run("join Steve", "join Alex", "join Bob", "tick 20").contains("reward"));
    }
}
