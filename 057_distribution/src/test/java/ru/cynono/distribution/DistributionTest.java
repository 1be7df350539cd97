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
    private Console console = Console.test(Map.of("distribution/config.yml", CONFIG), "057_distribution");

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
    void aWarningWithoutARewardIsShownAndARewardEqualToTheCountIsGivenOnce() {
        console.stop();
        console = Console.test(Map.of("distribution/config.yml", "online:\n  w:\n    online: 2\n"
                + "    warn: {range: 1, cooldown: 60000, chat: ['need %online% for %reward%']}\n  a:\n    online: 1\n    cooldown: 60000\n"
                + "    reward: {rubles: 1, chat: ['online %online% reward %reward%']}\n"), "057_distribution");
        String out = console.run("join Steve", "tick 40", "/points look Steve");
        assertTrue(out.contains("[Steve] need 2 for §cНичего \n[Steve] online 1 reward 1 ") && out.contains("[INFO] Steve has 1 points"), out);
    }

    @Test
    void aboveTheCountNothingHappens() {
        assertTrue(!console.run("join Steve", "join Alex", "join Bob", "tick 20").contains("reward"));
    }
}
