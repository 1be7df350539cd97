package fr.galdedex.zauctionhouse;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Map;
import net.minecraft.server.v1_7_R4.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Console;

class ZAuctionHouseTest {
    private static final String SELL = "§7You put §6x5 diamond §7up for sale.";
    private Console console;

    private String start(String config, String... lines) {
        console = Console.test(Map.of("zAuctionHouse/config.json", config), "007_zauctionhouse");
        return console.run(lines);
    }

    private String startWithSale(String config, String... lines) {
        start(config, "join Steve", "hold Steve DIAMOND 5", "Steve: /ah sell 100", "join Alex", "money Alex 1000");
        return console.run(lines);
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    @Test
    void sellThenBuyMovesItemAndMoneyAndLogs() throws Exception {
        String out = start("{}", "join Steve", "hold Steve DIAMOND 5", "Steve: /ah sell 100", "show Steve");
        assertTrue(out.contains("[Steve] §8[§6zAuctionHouse§8]§7 " + SELL), out);
        assertTrue(out.contains("[broadcast] §8[§6zAuctionHouse§8]§7 §6Steve §7sells §6x5 diamond §7for §6100$§7."), out);
        assertTrue(out.contains("[show] hand: AIR"), out);
        out = console.run("join Alex", "money Alex 1000", "Alex: /ah");
        assertTrue(out.contains("[Alex] [inventory] §8Auction house §71/1: 0=DIAMOND x5"), out);
        assertTrue(console.run("click Alex 0").contains("[Alex] [inventory] §8Confirm purchase: 0=STAINED_GLASS_PANE:13"));
        out = console.run("click Alex 0", "money Alex", "money Steve", "show Alex");
        assertTrue(out.contains("§7You bought §6x5 diamond §7from §6Steve §7for §6100$"), out);
        assertTrue(out.contains("[Steve] §8[§6zAuctionHouse§8]§7 §6Alex §7bought your §6x5 diamond"), out);
        assertTrue(out.contains("[money] Alex: 900.0") && out.contains("[money] Steve: 100.0"), out);
        assertTrue(out.contains("inventory: Inventory: 0=DIAMOND x5"), out);
        String log = Files.readString(Path.of("target/standin-run/plugins/zAuctionHouse/log/" + LocalDate.now() + ".yml"));
        assertTrue(log.contains("] > Steve added x5 diamond in auction for 100"), log);
    }

    @Test
    void sellIsRefusedByTheRules() {
        String out = start("{\"maxItems\": {\"zauctionhouse.use\": 1}, \"title\": {\"use\": true}, \"useActionBarNotification\": true}",
                "join Steve", "Steve: /ah sell 100", "hold Steve DIAMOND 5", "Steve: /ah sell 5", "Steve: /ah sell 2000000000",
                "gamemode Steve CREATIVE", "Steve: /ah sell 100", "gamemode Steve SURVIVAL", "hold Steve BEDROCK 1",
                "Steve: /ah sell 100", "hold Steve DIAMOND 5", "Steve: /ah sell 100", "hold Steve DIAMOND 5", "Steve: /ah sell 100");
        assertTrue(out.contains("[Steve] §8[§6zAuctionHouse§8]§7 §cYou must hold an item in your hand."), out);
        assertTrue(out.contains("§cThe price cannot be below §610§c."), out);
        assertTrue(out.contains("[Steve] [title] §cPrice too low | §cThe price cannot be below §610§c."), out);
        assertTrue(out.contains("[Steve] [actionbar] §cThe price cannot be below §610§c."), out);
        assertTrue(out.contains("§cThe price cannot be above §61000000000§c."), out);
        assertTrue(out.contains("§cYou cannot sell in creative mode."), out);
        assertTrue(out.contains("§cThis item cannot be sold."), out);
        assertTrue(out.contains(SELL), out);
        assertTrue(out.contains("§cYou cannot sell more than §61§c items."), out);
    }

    @Test
    void buyWithoutMoneyIsRefusedAndSortingCycles() {
        String out = startWithSale("{}", "money Alex 0", "Alex: /ah", "click Alex 49", "click Alex 0", "click Alex 0", "show Steve");
        assertTrue(out.contains("Sorting: §6Decrasing date"), out);
        assertTrue(out.contains("[Alex] §8[§6zAuctionHouse§8]§7 §cYou do not have enough money."), out);
        assertFalse(out.contains("You bought"), out);
    }

    @Test
    void removeAndAdminRemoveGoToExpired() {
        String out = startWithSale("{}", "hold Steve DIAMOND_SWORD 1", "Steve: /ah sell 50", "Steve: /ah", "click Steve 1",
                "click Steve 0", "perm Alex zauctionhouse.admin.remove", "Alex: /ah", "click Alex 0 middle", "click Alex 0");
        assertTrue(out.contains("[Steve] [inventory] §8Confirm withdrawal"), out);
        assertTrue(out.contains("[Steve] §8[§6zAuctionHouse§8]§7 §7You withdrew §6x5 diamond"), out);
        assertTrue(out.contains("[Alex] [inventory] §8Confirm removal (admin)"), out);
        assertTrue(out.contains("Alex (an admin) remove x1 diamond sword of Steve (seller) form auction"), out);
        out = console.run("Steve: /ah", "click Steve 53", "click Steve 0", "show Steve");
        assertTrue(out.contains("[Steve] [inventory] §8Expired items §71/1: 0=DIAMOND"), out);
        assertTrue(out.contains("1=DIAMOND_SWORD x1"), out);
        assertTrue(out.contains("Inventory: 0=DIAMOND x5"), out);
    }

    @Test
    void listingsExpire() {
        String out = startWithSale("{\"sellTime\": 0}", "Alex: /ah", "Steve: /ah");
        assertTrue(out.contains("[Alex] [inventory] §8Auction house §71/1: 45="), out);
        assertTrue(out.contains("§7You have §61 §7expired items"), out);
    }

    @Test
    void boughtItemIsStoredThenTaken() {
        String out = startWithSale("{\"giveItemWhenItIsBought\": false}", "Alex: /ah", "click Alex 0", "click Alex 0", "show Alex",
                "click Alex 52", "click Alex 0", "show Alex");
        assertTrue(out.contains("[show] inventory: Inventory:\n"), out);
        assertTrue(out.contains("[Alex] [inventory] §8Bought items §71/1: 0=DIAMOND x5"), out);
        assertTrue(out.contains("inventory: Inventory: 0=DIAMOND x5"), out);
    }

    @Test
    void sellerClaimsHisMoney() {
        String out = startWithSale("{\"claimMoney\": true}", "Alex: /ah", "click Alex 0", "click Alex 0", "money Steve", "Steve: /ah",
                "click Steve 47", "money Steve", "Steve: /ah", "click Steve 47");
        assertTrue(out.contains("[money] Steve: 0.0"), out);
        assertTrue(out.contains("§7To claim: §6100$"), out);
        assertTrue(out.contains("[money] Steve: 100.0"), out);
        assertTrue(out.contains("[Steve] §8[§6zAuctionHouse§8]§7 §cYou have no money to claim."), out);
    }

    @Test
    void searchCategoryAndRemoveAll() {
        String out = startWithSale("{}", "Alex: /ah search dia", "Alex: /ah search sword", "click Alex 45", "click Alex 1",
                "/ah removeall Steve", "/ah removeall Steve");
        assertTrue(out.contains("[Alex] [inventory] §8Search §71/1: 0=DIAMOND x5"), out);
        assertTrue(out.contains("[Alex] [inventory] §8Search §71/1: 45="), out);
        assertTrue(out.contains("[Alex] [inventory] §8Categories: 0=DIAMOND_SWORD x1 \"§6Weapons\" 1=DIAMOND"), out);
        assertTrue(out.contains("§7All items of §6Steve §7are now expired."), out);
        assertTrue(out.contains("§cSteve has no item on sale."), out);
    }

    @Test
    void configButtonsToggleAndReload() {
        String out = start("{}", "join Steve", "op Steve", "Steve: /ah config", "click Steve 0", "click Steve 49",
                "gamemode Steve CREATIVE", "hold Steve DIAMOND 5", "Steve: /ah sell 100");
        assertTrue(out.contains("[Steve] [inventory] §8Configuration: 0=COMMAND"), out);
        assertTrue(out.contains("§2Config file reloaded !"), out);
        assertTrue(out.contains(SELL), out);
    }

    @Test
    void reloadButtonReadsTheEditedFiles() throws Exception {
        start("{}", "join Steve", "op Steve", "hold Steve GOLD_INGOT 3", "Steve: /ah sell 100");
        Path folder = Path.of("target/standin-run/plugins/zAuctionHouse");
        Files.writeString(folder.resolve("config.json"), Files.readString(folder.resolve("config.json")).replace("\"minPrice\": 10,", "\"minPrice\": 50,"));
        Files.writeString(folder.resolve("lang.json"), Files.readString(folder.resolve("lang.json")).replace("§7You put", "§7You listed"));
        String out = console.run("Steve: /ah config", "click Steve 49", "hold Steve DIAMOND 5", "Steve: /ah sell 20", "Steve: /ah sell 60");
        assertTrue(out.contains("§cThe price cannot be below §650§c."), out);
        assertTrue(out.contains("§7You listed §6x5 diamond §7up for sale."), out);
        String items = Files.readString(folder.resolve("items.yml"));
        assertTrue(items.contains("type: GOLD_INGOT") && items.contains("type: DIAMOND"), items);
        console.run("/ah reload", "hold Steve IRON_INGOT 2", "Steve: /ah sell 60");
        items = Files.readString(folder.resolve("items.yml"));
        assertTrue(items.contains("type: DIAMOND") && items.contains("type: IRON_INGOT"), items);
    }

    @Test
    void otherEconomies() throws Exception {
        start("{}", "join Steve", "join Alex", "give Alex DIAMOND 20", "/points give Alex 50");
        Player alex = Bukkit.getPlayer("Alex");
        Plugin tokens = Bukkit.getPluginManager().getPlugin("TokenManager");
        tokens.getClass().getMethod("addTokens", Player.class, long.class).invoke(tokens, alex, 50L);
        Plugin mPlugin = Bukkit.getPluginManager().getPlugin("mTokens");
        Object mTokens = mPlugin.getClass().getMethod("getAPI").invoke(mPlugin);
        mTokens.getClass().getMethod("giveTokens", Player.class, int.class).invoke(mTokens, alex, 50);
        String out = "";
        for (String economy : new String[] {"PLAYERPOINT", "TOKENMANAGER", "MYSQLTOKEN", "CUSTOM", "ITEM"}) {
            out += console.run("hold Steve IRON_SWORD 1", "Steve: /ah sell 10 1 " + economy, "Alex: /ah", "click Alex 0", "click Alex 0");
        }
        out += console.run("/points look Alex", "/points look Steve", "show Alex", "show Steve");
        assertTrue(out.contains("Alex has 40 points") && out.contains("Steve has 10 points"), out);
        assertTrue(tokens.getClass().getMethod("getTokens", Player.class).invoke(tokens, Bukkit.getPlayer("Steve")).toString().contains("[10]"));
        assertTrue(mTokens.getClass().getMethod("getTokens", Player.class).invoke(mTokens, alex).equals(40));
        assertTrue(out.contains("[show] inventory: Inventory: 0=DIAMOND x10 1=IRON_SWORD x1 2=IRON_SWORD x1 3=IRON_SWORD x1 4=IRON_SWORD x1\n"), out);
        assertTrue(out.contains("[show] inventory: Inventory: 0=DIAMOND x10\n"), out);
        assertTrue(out.contains("§7You bought §6x1 iron sword §7from §6Steve §7for §610 tokens"), out);
        assertTrue(out.contains("§cYou do not have enough money."), out);
    }

    @Test
    void discordPostThenDelete() {
        console = Console.test(Map.of("zAuctionHouse/discordconfig.json", "{\"enable\": true, \"channelID\": \"42\", \"useTimestamp\": false}"),
                "007_zauctionhouse");
        String out = console.run("join Steve", "hold Steve DIAMOND 5", "Steve: /ah sell 1000", "join Alex", "money Alex 1000");
        assertTrue(out.contains("[discord] bot logged in, playing zAuctionHouse"), out);
        assertTrue(out.contains("[discord] #42 post 1001: New item on sale | #2ecc71 | Seller: Steve, Item: x5 diamond, Price: 1,000$ | zAuctionHouse"), out);
        out = console.run("Alex: /ah", "click Alex 0", "click Alex 0");
        assertTrue(out.contains("[discord] #42 delete 1001"), out);
    }

    @Test
    void clientModGetsTheListings() throws Exception {
        startWithSale("{}");
        Player alex = Bukkit.getPlayer("Alex");
        CraftPlayer[] craft = new CraftPlayer[1];
        craft[0] = (CraftPlayer) Proxy.newProxyInstance(CraftPlayer.class.getClassLoader(), new Class<?>[] {CraftPlayer.class},
                (proxy, method, args) -> method.getName().equals("getHandle") ? new EntityPlayer(craft[0]) : method.invoke(alex, args));
        ClassLoader loader = Bukkit.getPluginManager().getPlugin("zAuctionHouse").getClass().getClassLoader();
        loader.loadClass("fr.galdedex.zauctionhouse.packet.PacketController").getMethod("openAuction", Player.class).invoke(null, craft[0]);
        String out = console.run();
        assertTrue(out.contains("[Alex] [packet] PacketClientAuction 0\n[Alex] [packet] PacketClientAuction 1 DIAMOND x5 Steve 100 "), out);
        assertTrue(out.contains("[Alex] [packet] PacketClientAuction 4\n"), out);
    }
}
