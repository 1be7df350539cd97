package ru.cynono.antibots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The join captcha through the console: open, pass, fail, timeout, lock-down, reopen, persistence. */
class CaptchaTest {

    private static final Pattern GREEN = Pattern.compile("\\[show\\] open: .*?(\\d+)=STAINED_GLASS_PANE:5 ");

    /** The slot of the green pane in Bob's open grid. */
    private static int green(Console console) {
        Matcher m = GREEN.matcher(console.run("show Bob"));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private static String clickGreen(Console console) {
        return console.run("click Bob " + green(console));
    }

    private static String clickRed(Console console) {
        return console.run("click Bob " + (green(console) == 0 ? 1 : 0));
    }

    @Test
    void gridOpensAfterFiveTicksAndTimeoutKicksAndDropsTheRecord() throws Exception {
        Console console = Console.test("056_antibots");
        assertFalse(console.run("join Bob", "tick 4").contains("[inventory]"));
        String out = console.run("tick 1");
        Player bob = Bukkit.getPlayerExact("Bob");
        assertTrue(out.contains("[Bob] [inventory] §8Click the green pane:") && out.contains("=STAINED_GLASS_PANE:5 x1 \"§aGreen\""), out);
        assertFalse(console.run("tick 594").contains("[kicked]"));
        out = console.run("tick 1");
        assertTrue(out.contains("[Bob] [kicked] §cВы не успели пройти проверку на бота!"), out);
        Class<?> builder = Bukkit.getPluginManager().getPlugin("antibots").getClass().getClassLoader().loadClass("ru.cynono.antibots.InventoryBuilder");
        assertEquals(false, builder.getMethod("isOpened", Player.class).invoke(null, bob));
        console.run("join Bob", "tick 2", "quit Bob", "tick 3");
        assertEquals(false, builder.getMethod("isOpened", Player.class).invoke(null, bob));
        console.stop();
    }

    @Test
    void threeGreensVerifyAndAreSaved() throws Exception {
        Console console = Console.test("056_antibots");
        console.run("join Bob", "tick 5");
        assertFalse(clickGreen(console).contains("проверку"));
        clickGreen(console);
        String out = clickGreen(console);
        assertTrue(out.contains("[Bob] §aВы успешно прошли проверку!"), out);
        assertFalse(console.run("show Bob").contains("[show] open"));
        assertTrue(Files.readString(Path.of("target/standin-run/plugins/antibots/data.yml")).contains("name: Bob"));
        assertFalse(console.run("tick 600").contains("[kicked]"));
        console.stop();
    }

    @Test
    void threeMissesKickAndARejoinStartsAtZero() {
        Console console = Console.test("056_antibots");
        console.run("join Bob", "tick 5");
        assertTrue(clickRed(console).contains("[Bob] §cПопытка: 1/3"));
        clickRed(console);
        assertTrue(clickRed(console).contains("[Bob] [kicked] §cВы не прошли проверку на бота!"));
        console.run("join Bob", "tick 5");
        String out = clickRed(console);
        assertTrue(out.contains("[Bob] §cПопытка: 1/3"), out);
        console.stop();
    }

    @Test
    void unverifiedPlayersCannotChatRunCommandsOrMove() {
        Console console = Console.test("056_antibots");
        String out = console.run("join Bob", "join Ann", "Bob: hello", "Bob: /help", "move Bob 5 64 5", "show Bob");
        assertFalse(out.contains("hello") || out.contains("Unknown command"), out);
        assertTrue(out.contains("[show] Bob at world 0.5 64.0 0.5"), out);
        console.stop();
    }

    @Test
    void closingReopensTheGridAndKeepsTheCounters() {
        Console console = Console.test("056_antibots");
        console.run("join Bob", "tick 5");
        clickRed(console);
        assertTrue(console.run("close Bob", "tick 1").contains("[Bob] [inventory] §8Click the green pane:"));
        assertTrue(clickRed(console).contains("[Bob] §cПопытка: 2/3"));
        console.stop();
    }

    @Test
    void savedNamesAreVerifiedAfterARestart() {
        Console console = Console.test(Map.of("antibots/data.yml", "players:\n- ==: ru.cynono.antibots.Bot\n  name: Bob\n"), "056_antibots");
        String out = console.run("join Bob", "tick 5", "Bob: hello");
        assertFalse(out.contains("[inventory]"), out);
        assertTrue(out.contains("[Bob] <Bob> hello"), out);
        console.stop();
    }
}
