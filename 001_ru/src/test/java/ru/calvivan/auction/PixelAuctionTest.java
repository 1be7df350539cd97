package ru.calvivan.auction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import ru.dorbenix.commands.CommandIssuer;
import ru.dorbenix.commands.annotation.Executor;
import ru.dorbenix.commands.argument.parse.SimpleParsedArguments;
import ru.dorbenix.commands.executor.CommandExecutorBasedOnMethod;
import standin.Console;

class PixelAuctionTest {
    private static final String[] SELL = {"join Steve", "perm Steve pixelah.5", "hold Steve DIAMOND_SWORD 1", "Steve: /ah sell 100"};
    private Console console;

    private String start(Map<String, String> files, String... lines) {
        console = Console.test(files, "001_ru");
        return console.run(lines);
    }

    private String start(String... lines) {
        return start(Map.of(), lines);
    }

    @AfterEach
    void stop() throws Exception {
        // the plug-in never closes its H2 database (opened through the test class path's driver, shared by the tests): empty it
        File data = Bukkit.getPluginManager().getPlugin("PixelAuction").getDataFolder();
        try (Connection connection = DriverManager.getConnection("jdbc:h2:" + new File(data, "database").getAbsolutePath())) {
            connection.createStatement().execute("DROP ALL OBJECTS");
        }
        console.stop();
    }

    @Test
    void sellThenBuyThroughTheConfirmMenuMovesItemAndMoney() {
        String out = start(Arrays.copyOf(SELL, 3));
        assertTrue(out.contains("[INFO] Using a economy service: Vault"), out);
        Player steve = Bukkit.getPlayer("Steve");
        ItemStack sword = steve.getItemInHand();
        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName("§bЭкскалибур короля Артура");
        sword.setItemMeta(meta);
        steve.setItemInHand(sword);
        out = console.run(SELL[3], "show Steve", "join Alex", "money Alex 500", "Alex: /ah", "click Alex 10 left", "click Alex 20",
                "money Alex", "money Steve", "show Alex");
        assertTrue(out.contains("[Steve] §aПредмет выставлен на продажу"), out);
        assertTrue(out.contains("hand: AIR"), out);
        assertTrue(out.contains("[Alex] [inventory] Аукцион, стр. 1: 10=DIAMOND_SWORD x1 lore [§7Продавец: §fSteve §a(в сети), §7Цена: §f100, "
                + "§7Название: §f§bЭкскалибур короля §f..., §7Истекает через: §f23 ч. 59 мин. 59 сек., §aНажмите ЛКМ, чтобы купить]"), out);
        assertTrue(out.contains("[Alex] [inventory] Подтверждение покупки: 13=DIAMOND_SWORD"), out);
        assertTrue(out.contains("[Alex] §aВы купили товар у Steve за 100"), out);
        assertTrue(out.contains("[Steve] §aAlex купил ваш DIAMOND_SWORD x1 за 100"), out);
        assertTrue(out.contains("[money] Alex: 400.0") && out.contains("[money] Steve: 100.0"), out);
        assertTrue(out.contains("inventory: Inventory: 0=DIAMOND_SWORD x1 \"§bЭкскалибур короля Артура\""), out);
        assertTrue(out.contains("22=BARRIER x1 \"§cНа аукционе пока ничего нет\""), out);
    }

    @Test
    void sellRefusesBadPriceEmptyHandAndTheLimitFromPermissions() {
        String out = start("join Steve", "hold Steve DIAMOND_SWORD 1", "Steve: /ah sell 100", "perm Steve pixelah.vip",
                "perm Steve pixelah.1", "Steve: /ah sell abc", "Steve: /ah sell -5", "Steve: /ah sell 7", "perm Steve pixelah.2",
                "Steve: /ah sell 7", "Steve: /ah show Steve");
        assertTrue(out.contains("[Steve] §cВы достигли лимита товаров: 0"), out);
        assertTrue(out.contains("[Steve] §cИспользование: /ah sell <цена>"), out);
        assertTrue(out.contains("[Steve] §cВы достигли лимита товаров: 1"), out);
        assertTrue(out.contains("[Steve] §cВозьмите предмет в руку"), out);
        assertTrue(out.contains("10=DIAMOND_SWORD x1 lore [§7Цена: §f1,"), out);
        assertFalse(out.contains("/ah [help"), out);
    }

    @Test
    void helpShowAndReloadCommands() {
        String out = start("join Alex", "Alex: /ah help x", "Alex: /ah show Steve", "Alex: /ah reload", "perm Alex pixelah.reload",
                "Alex: /ah reload");
        assertTrue(out.contains("[Alex] §e/ah sell <цена> §7- продать предмет в руке"), out);
        assertTrue(out.contains("[Alex] §cУ этого игрока нет товаров"), out);
        assertTrue(out.contains("[Alex] §cНедостаточно прав"), out);
        assertTrue(out.contains("[Alex] §aНастройки перезагружены"), out);
        out = console.run(SELL);
        out = console.run("Alex: /ah show Steve");
        assertTrue(out.contains("[Alex] [inventory] Товары Steve, стр. 1: 10=DIAMOND_SWORD"), out);
    }

    @Test
    void canBuyRefusesTheOwnerAndAPoorBuyer() {
        String out = start(SELL);
        out = console.run("Steve: /ah", "click Steve 10", "join Alex", "Alex: /ah", "click Alex 10");
        assertTrue(out.contains("[Steve] §cВы не можете купить свой товар"), out);
        assertTrue(out.contains("[Alex] §cУ вас недостаточно денег"), out);
        assertFalse(out.contains("Подтверждение покупки"), out);
    }

    @Test
    void aBuyerWithFullStorageSlotsIsRefused() {
        start(SELL);
        List<String> lines = new ArrayList<>(List.of("join Alex", "money Alex 500"));
        for (int i = 0; i < 36; i++) {
            lines.add("give Alex STONE 64");
        }
        lines.addAll(List.of("Alex: /ah", "click Alex 10", "money Alex"));
        String out = console.run(lines.toArray(new String[0]));
        assertTrue(out.contains("[Alex] §cВаш инвентарь полон\n[money] Alex: 500.0"), out);
    }

    @Test
    void ownListingsTakeBackAndAdminDelete() {
        String out = start(SELL);
        out = console.run("hold Steve GOLD_HELMET 1", "Steve: /ah sell 50", "Steve: /ah show Steve", "click Steve 10 right", "show Steve");
        assertTrue(out.contains("[Steve] [inventory] Мои товары, стр. 1: 10=GOLD_HELMET x1 lore [§7Цена: §f50, "
                + "§7Истекает через: §f23 ч. 59 мин. 59 сек., §aНажмите ПКМ, чтобы снять с продажи]"), out);
        assertTrue(out.contains("[Steve] §aВы сняли товар с продажи"), out);
        assertTrue(out.contains("inventory: Inventory: 0=GOLD_HELMET x1"), out);
        assertTrue(out.contains("open: Мои товары, стр. 1: 10=DIAMOND_SWORD"), out);
        out = console.run("join Alex", "Alex: /ah", "click Alex 10 shift", "show Alex", "perm Alex pixelah.admin", "click Alex 10 shift", "show Alex");
        assertTrue(out.contains("open: Аукцион, стр. 1: 10=DIAMOND_SWORD"), out);
        assertTrue(out.contains("open: Аукцион, стр. 1: 22=BARRIER"), out);
    }

    @Test
    void confirmMenuDenyAndReturnWhenTheItemIsGone() {
        String out = start(SELL);
        out = console.run("join Alex", "money Alex 500", "Alex: /ah", "click Alex 10", "click Alex 24", "show Alex",
                "click Alex 10", "Steve: /ah show Steve", "click Steve 10 right", "tick 20", "money Alex");
        assertTrue(out.contains("open: Аукцион, стр. 1: 10=DIAMOND_SWORD"), out);
        assertTrue(out.contains("[Alex] §cЭтот товар уже купили"), out);
        assertTrue(out.contains("[money] Alex: 500.0"), out);
    }

    @Test
    void sortingCategoriesAndPages() {
        List<String> lines = new ArrayList<>(List.of("join Steve", "perm Steve pixelah.30", "hold Steve GOLD_HELMET 1", "Steve: /ah sell 500"));
        for (int i = 0; i < 28; i++) {
            lines.add("hold Steve STONE 1");
            lines.add("Steve: /ah sell " + (i + 1));
        }
        start(lines.toArray(new String[0]));
        String out = console.run("join Alex", "Alex: /ah", "click Alex 51", "click Alex 45", "show Alex");
        assertTrue(out.contains("10=STONE x1 lore [§7Продавец: §fSteve §a(в сети), §7Цена: §f28,"), out);
        assertTrue(out.contains("51=ARROW x1 \"§eСтраница 2\""), out);
        assertTrue(out.contains("[Alex] [inventory] Аукцион, стр. 2: 10=GOLD_HELMET"), out);
        assertTrue(out.contains("open: Аукцион, стр. 2: 10=GOLD_HELMET x1 lore [§7Продавец: §fSteve §a(в сети), §7Цена: §f500,"), out);
        assertTrue(out.contains("45=GOLD_INGOT x1 \"§eСортировка: сначала дешёвые\" 47=ARROW x1 \"§eСтраница 1\""), out);
        out = console.run("click Alex 53", "click Alex 11");
        assertTrue(out.contains("[Alex] [inventory] Выбор категории: 10=CHEST x1 \"§eВсе\""), out);
        assertTrue(out.contains("[Alex] [inventory] Аукцион, стр. 1: 10=GOLD_HELMET x1"), out);
        assertTrue(out.contains("53=IRON_CHESTPLATE x1 \"§eКатегория: Броня\""), out);
        assertFalse(out.contains("Аукцион, стр. 1: 10=GOLD_HELMET x1 lore [§7Продавец: §fSteve §a(в сети), §7Цена: §f500, "
                + "§7Истекает через: §f23 ч. 59 мин. 59 сек., §aНажмите ЛКМ, чтобы купить] 11="), out);
    }

    @Test
    void expiredListingsLeaveTheAuctionButStayInOwnList() throws Exception {
        String config = Files.readString(Path.of("src/main/resources/config.conf")).replace("item_live_time = 1440", "item_live_time = 0");
        String out = start(Map.of("PixelAuction/config.conf", config), SELL);
        out = console.run("tick 1", "Steve: /ah", "Steve: /ah show Steve");
        assertTrue(out.contains("Аукцион, стр. 1: 22=BARRIER"), out);
        assertTrue(out.contains("§7Выставлено: §f1§7 из §f5, §7Истекших: §f1"), out);
        assertTrue(out.contains("Мои товары, стр. 1: 10=DIAMOND_SWORD x1 lore [§7Цена: §f100, §7Истекает через: §fИстекло,"), out);
    }

    /** A command class of the bundled command framework: the no-argument factory takes its executor method. */
    public static class SumCommand {
        static int sum;

        @Executor
        public static void sum(Integer a, Integer b) {
            sum = a + b;
        }

        static CommandExecutorBasedOnMethod<CommandIssuer> executor() {
            return CommandExecutorBasedOnMethod.of();
        }
    }

    @Test
    void commandFrameworkNoArgumentFactoryRunsTheCallersExecutor() {
        start();
        SimpleParsedArguments arguments = new SimpleParsedArguments();
        arguments.add(2);
        arguments.add(3);
        SumCommand.executor().execute(null, null, arguments);
        assertEquals(5, SumCommand.sum);
    }
}
