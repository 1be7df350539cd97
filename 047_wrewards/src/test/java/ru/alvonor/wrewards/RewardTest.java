package ru.alvonor.wrewards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The join cooldown, its placeholder and /reward, through the console. */
class RewardTest {

    @Test
    void rewardWaitsForTheJoinCooldownThenRestartsIt() {
        Console console = Console.test("047_wrewards");
        String out = console.run("join Steve", "Steve: /reward", "tick 200", "/papi parse Steve %wrewards_cooldown% %wrewards_other%", "/reward");
        assertTrue(out.contains("[Steve] §8[§6wRewards§8] §7§cНаграду можно будет получить через §f1 ч."), out);
        assertTrue(out.contains("[INFO] 59 мин. 50 сек. %wrewards_other%") && out.contains("Команда только для игроков."), out);
        out = console.run("tick 71800", "Steve: /reward", "Steve: /reward");
        assertTrue(out.contains("[broadcast] [Server] Steve получил награду!") && out.contains("[Steve] §8[§6wRewards§8] §7§aВы получили награду!"), out);
        assertTrue(out.substring(out.indexOf("Вы получили награду!")).contains("через §f1 ч."), out);
        console.stop();
    }

    @Test
    void permissionHoldersGetNoCooldownAfterTheReward() {
        Console console = Console.test(Map.of("wrewards/config.yml", "cooldown: 5\ncommands: []\nmessages:\n  prefix: ''\n  reward: got\n"
                + "time:\n  seconds: '%size%s'\n  now: now\n"), "047_wrewards");
        String out = console.run("join Alex", "perm Alex wrewards.cooldown", "/papi parse Alex %wrewards_cooldown%", "tick 100",
                "/papi parse Alex %wrewards_cooldown%", "Alex: /reward", "Alex: /reward", "/papi parse Alex %wrewards_cooldown%");
        assertTrue(out.contains("[INFO] 5s\n"), out);
        assertEquals(2, out.split("\\[Alex\\] got", -1).length - 1, out);
        assertEquals(2, out.split("\\[INFO\\] now", -1).length - 1, out);
        console.stop();
    }
}
