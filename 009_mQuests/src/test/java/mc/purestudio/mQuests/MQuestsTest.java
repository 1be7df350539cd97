package mc.purestudio.mQuests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class MQuestsTest {
    private static final String PREFIX = "[Steve] §8[§6Квесты§8] §f";
    private static final String QUESTS = "Steve: /quests";
    private Console console;

    private String start(Map<String, String> files, String... lines) {
        console = Console.test(files, "009_mQuests");
        return console.run(lines);
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    private String zombie() {
        String out = console.run("spawn ZOMBIE 3 64 3");
        return out.substring(out.indexOf("id ") + 3).trim();
    }

    private String killZombie() {
        return console.run("damage " + zombie() + " 100 Steve");
    }

    @Test
    void menusAreBuiltFromGuiYmlAndNavigate() {
        String out = start(Map.of(), "join Steve", QUESTS);
        assertTrue(out.contains("[Steve] [inventory] §8Квесты: 0=STAINED_GLASS_PANE:7 x1 \"§7\" 1=STAINED_GLASS_PANE:7"), out);
        assertTrue(out.contains("8=STAINED_GLASS_PANE:7 x1 \"§7\" 20=HAY_BLOCK x1 \"§eФерма\" lore [§7Уровень: §f0] 24=SKULL_ITEM:3"), out);
        assertTrue(console.run("click Steve 20").contains("[inventory] §8Ферма: 11=WHEAT x1 \"§eЗадания\""));
        out = console.run("click Steve 11");
        assertTrue(out.contains("20=WHEAT x1 \"§eСдать пшеницу\" lore [§7Статус: §cне выполнено, §eНажмите, чтобы сдать ресурсы, §7Пшеница: §f0/64]"), out);
        assertTrue(out.contains("21=IRON_SWORD x1 \"§eУбить зомби\" lore [§7Статус: §cне выполнено, §eНажмите, чтобы начать задание, §7Убито: §f0/3]"), out);
        assertTrue(console.run("click Steve 40").contains("[inventory] §8Ферма: 11="));
        out = console.run("click Steve 15");
        assertTrue(out.contains("[inventory] §8Ферма: магазин: 13=WOOD_SWORD x1 \"§bМеч фермера\" lore [§7Откроется после квеста §fСдать пшеницу]"), out);
        assertTrue(console.run("/quests").contains("[INFO] §8[§6Квесты§8] §f§cМеню квестов открывается только игроку."));
    }

    @Test
    void sellItemsQuestTakesItemsPaysOnceAndIsSaved() throws Exception {
        String out = start(Map.of(), "join Steve", "give Steve WHEAT 40", QUESTS, "click Steve 20", "click Steve 11");
        assertTrue(out.contains("§7Пшеница: §f40/64"), out);
        assertTrue(console.run("click Steve 20").contains(PREFIX + "В вашем инвентаре нехватает этого ресурса!"));
        out = console.run("give Steve WHEAT 40", QUESTS, "click Steve 20", "click Steve 11", "click Steve 20", "money Steve", "show Steve");
        assertTrue(out.contains("§7Пшеница: §f64/64"), out);
        assertTrue(out.contains("[broadcast] [Server] Steve сдал пшеницу\n" + PREFIX + "Вы успешно сдали ресурсы и получили нужные призы!"), out);
        assertTrue(out.contains("[money] Steve: 100.0") && out.contains(" level 1") && out.contains("WHEAT x16"), out);
        out = console.run(QUESTS, "click Steve 20", "click Steve 11", "click Steve 20");
        assertTrue(out.contains("§7Статус: §aвыполнено, §aНаграда получена, §7Пшеница: §f64/64"), out);
        assertTrue(out.contains(PREFIX + "Вы уже выполнили это задание!"), out);
        String data = Files.readString(Path.of("target/standin-run/plugins/mQuests/data.yml"));
        assertTrue(data.contains("realized:\n  Steve:\n  - Сдать пшеницу"), data);
    }

    @Test
    void killMobsQuestStartsCountsAndPays() {
        start(Map.of(), "join Steve");
        assertTrue(console.run(QUESTS, "click Steve 20", "click Steve 11", "click Steve 21").contains(PREFIX + "Теперь вы выполняете это задание! Вам нужно убить мобов."));
        killZombie();
        killZombie();
        console.run("damage " + zombie() + " 5 Steve");
        String out = console.run(QUESTS, "click Steve 20", "click Steve 11");
        assertTrue(out.contains("§eВы выполняете это задание, §7Убито: §f2/3]"), out);
        assertTrue(console.run("click Steve 21").contains(PREFIX + "Вы убили недостаточно мобов!"));
        killZombie();
        out = console.run(QUESTS, "click Steve 20", "click Steve 11", "click Steve 21", "money Steve");
        assertTrue(out.contains("§aНажмите, чтобы получить награду, §7Убито: §f3/3]"), out);
        assertTrue(out.contains(PREFIX + "Вы убили достаточно мобов и получили нужные призы!\n[money] Steve: 200.0"), out);
        assertTrue(console.run(QUESTS, "click Steve 20", "click Steve 11", "click Steve 21").contains("Вы уже выполнили это задание!"));
    }

    @Test
    void anotherKillQuestRestartsAndDifficultyCountsOnlyUnderTheEffect() {
        start(Map.of(), "join Steve", QUESTS, "click Steve 20", "click Steve 11", "click Steve 21");
        killZombie();
        assertTrue(console.run(QUESTS, "click Steve 20", "click Steve 11", "click Steve 22").contains("Теперь вы выполняете это задание!"));
        killZombie();
        console.run("effect Steve SPEED 0");
        killZombie();
        console.run("effect Steve SPEED 1");
        killZombie();
        String out = console.run(QUESTS, "click Steve 20", "click Steve 11");
        assertTrue(out.contains("21=IRON_SWORD x1 \"§eУбить зомби\" lore [§7Статус: §cне выполнено, §eНажмите, чтобы начать задание, §7Убито: §f0/3]"), out);
        assertTrue(out.contains("§eВы выполняете это задание, §7Убито: §f1/2]"), out);
    }

    @Test
    void shopIsLockedUntilTheQuestThenChecksTheBalance() {
        String out = start(Map.of(), "join Steve", QUESTS, "click Steve 20", "click Steve 15", "money Steve 1000", "click Steve 13", "money Steve");
        assertTrue(out.contains(PREFIX + "Вы должны выполнить квест §eСдать пшеницу§f, чтобы купить данный предмет!\n[money] Steve: 1000.0"), out);
        console.stop();
        out = start(Map.of("mQuests/data.yml", "realized:\n  Steve:\n  - Сдать пшеницу\n"), "join Steve", QUESTS, "click Steve 20", "click Steve 15");
        assertTrue(out.contains("13=DIAMOND_SWORD x1 \"§bМеч фермера\" lore [§7Цена: §f500$]"), out);
        assertTrue(console.run("click Steve 13").contains(PREFIX + "У вас недостаточно монет! Вам нужно §e500$"));
        out = console.run("money Steve 600", QUESTS, "click Steve 20", "click Steve 15", "click Steve 13", "money Steve");
        assertTrue(out.contains("[Steve] §aВы купили меч фермера!\n[Steve] [title] §bМеч фермера | §7куплен"), out);
        assertTrue(out.contains("[broadcast] [Server] Steve купил меч фермера\n[money] Steve: 100.0"), out);
    }

    @Test
    void shopTakesAnyEnchantLevelAndATitleWithoutSubtitle() throws Exception {
        String gui = Files.readString(Path.of("src/main/resources/gui.yml")).replace("damage_all:2", "damage_all:10")
                .replace("%nl&7куплен", "");
        String out = start(Map.of("mQuests/gui.yml", gui, "mQuests/data.yml", "realized:\n  Steve:\n  - Сдать пшеницу\n"),
                "join Steve", "money Steve 600", QUESTS, "click Steve 20", "click Steve 15", "click Steve 13");
        assertTrue(out.contains("13=DIAMOND_SWORD x1 \"§bМеч фермера\""), out);
        assertTrue(out.contains("[Steve] [title] §bМеч фермера | \n") && out.contains("[broadcast] [Server] Steve купил меч фермера"), out);
    }

    @Test
    void apiAnswersFromTheData() throws Exception {
        start(Map.of("mQuests/data.yml", "realized:\n  Steve:\n  - Убить зомби\nexecute:\n  Steve:\n    name: Быстрый охотник\n"), "join Steve");
        Plugin plugin = Bukkit.getPluginManager().getPlugin("mQuests");
        Class<?> type = plugin.getClass().getClassLoader().loadClass("mc.purestudio.mQuests.API");
        Object api = type.getConstructor(Player.class).newInstance(Bukkit.getPlayer("Steve"));
        assertEquals("Быстрый охотник", type.getMethod("getExecuteQuest").invoke(api));
        assertEquals("[Убить зомби]", type.getMethod("getFinishedQuests").invoke(api).toString());
        assertEquals(true, type.getMethod("isRealizedQuest", String.class).invoke(api, "Убить зомби"));
        assertEquals(false, type.getMethod("isRealizedQuest", String.class).invoke(api, "Сдать пшеницу"));
        assertFalse((Boolean) type.getMethod("isRealizedQuest", int.class).invoke(api, 1));
    }
}
