/*
 * Shows a 54-slot shop inventory where a player buys, views or drops one ability paid for in coins
 * from the coin system. constructGUI draws a border, a current-ability button at slot 13 when the
 * player's UUID is in the plugin's ability map, eight purchase buttons and a back button.
 * registerClickables binds those slots to buyAbility, to the refund handler and to the shop
 * command. Purchases and removals update the coin balance, the MySQL store and the in-memory
 * ability map in that order, then redraw the inventory so slot 13 matches the map.
 */
package ru.telberix.abilities.redabilities.gui;

import ch.dkrieger.coinsystem.core.CoinSystem;
import ch.dkrieger.coinsystem.core.player.CoinPlayer;
import ch.dkrieger.coinsystem.core.player.CoinPlayerManager;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

import ru.telberix.abilities.Helper;
import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.Adrenalin;
import ru.telberix.abilities.brain.ColdArrow;
import ru.telberix.abilities.brain.EndKinship;
import ru.telberix.abilities.brain.Knockdown;
import ru.telberix.abilities.brain.Meanie;
import ru.telberix.abilities.brain.Pepper;
import ru.telberix.abilities.brain.ScabiesPowder;
import ru.telberix.abilities.brain.SecondChance;
import ru.telberix.abilities.redabilities.util.AbstractGUI;

public class GUIAbilities extends AbstractGUI {
    /**
     * Plugin handle that gives access to the ability map, the ability list shown in the lore, and
     * the MySQL store.
     */
    private Main plugin;
    /**
     * Captured once from the viewer, so every map and database lookup in this GUI is keyed to the
     * player it was opened for.
     */
    private UUID uuid;
    /**
     * Resolved when the class loads, so the coin system must already be running before any
     * GUIAbilities is first created.
     */
    private static final CoinPlayerManager COIN_PLAYER_MANAGER = CoinSystem.getInstance().getPlayerManager();

    private ItemStack BACKGROUND_ORANGE_GLASS = new ItemStack(Material.STAINED_GLASS_PANE,  1 , (short) 1);
    /**
     * Starts as a barrier and is switched to an eye of ender the first time slot 13 is drawn;
     * being a field, the changed type stays for later redraws.
     */
    private ItemStack ABILITY_ICON = new ItemStack(Material.BARRIER);
    private ItemStack ADRENALIN_ICON = new ItemStack(Material.POTION);
    private ItemStack COLD_ARROW_ICON = new ItemStack(Material.TIPPED_ARROW);
    public GUIAbilities(Main plugin, Player player) {
        super(player);
        this.plugin = plugin;
        this.uuid = player.getUniqueId();
        // The potion icons get their meta before init, so it is already set whenever the inventory
        // is drawn.
        setupPotions();
        init("Способности", 54);
    }

    private void setupPotions() {
        PotionMeta metaAdrenalin = (PotionMeta) ADRENALIN_ICON.getItemMeta();
        // Gives the potion a speed base type, which sets its colour; the flags below hide the
        // effect and attribute text so only the custom lore shows.
        metaAdrenalin.setBasePotionData(new PotionData(PotionType.SPEED, false, false));
        metaAdrenalin.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_POTION_EFFECTS);
        ADRENALIN_ICON.setItemMeta(metaAdrenalin);

        PotionMeta metaColdArrow = (PotionMeta) COLD_ARROW_ICON.getItemMeta();
        metaColdArrow.setBasePotionData(new PotionData(PotionType.SPEED, false, false));
        metaColdArrow.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_POTION_EFFECTS);
        COLD_ARROW_ICON.setItemMeta(metaAdrenalin);
    }

    @Override
    protected void constructGUI() {
        // Slots 0-9 and 44-53 cover the top row, the bottom row, and the left edge of rows two and
        // six. With 17, 18, 26, 27, 35 and 36 below, they close a one-slot frame around the 9x6
        // grid.
        for (int i = 0; i < 10; i++) {
            createButton(i, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});
        }

        for (int i = 44; i < 54; i++) {
            createButton(i, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});
        }

        createButton(18, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});
        createButton(26, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});
        createButton(27, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});
        createButton(35, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});

        createButton(36, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});
        createButton(17, BACKGROUND_ORANGE_GLASS, "§6§lPLAYSERVER.EXAMPLE", new String[] {});


        // Slot 13 is only filled while the player owns an ability; when they have none, nothing
        // here clears it, which is why the removal handler empties it by hand.
        if(plugin.getAbilities().containsKey(uuid)) {
            ABILITY_ICON.setType(Material.EYE_OF_ENDER);
            createButton(13, ABILITY_ICON, "&fТекущая способность: &6&l" + plugin.getAbilities().get(uuid).getName(), new String[]{
                  "",
                  "&fНажмите, чтобы убрать эффект",
                  "",
                  "&bВам вернётся лишь 50% от цены способности"
            });
        }
        // Names and prices in the lore come from positions 0-7 of the plugin's ability list. The
        // click handlers below charge the cost of a newly built instance of each class, so list
        // order must match slots 20-24 and 30-32.
        createButton(20, ADRENALIN_ICON,
                "&b&l" + plugin.getAbilitiesList().get(0).getName(), new String[]{
                        "&fПосле получение любого урона",
                        "&fна Вас наложится скорость V на 5 с.,",
                        "&fа также спешка V на 5c. ",
                        "",
                        "&eСрабатывает от любого полученного урона",
                        "",
                        "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(0).getCost() + " ⓚ"
                });
        createButton(21, Material.BLAZE_POWDER, "&b&l" + plugin.getAbilitiesList().get(1).getName(), new String[] {
                "&fПосле получения любого урона",
                "&fсущность, которая нанесла Вам",
                "&fурон, загорится на 3с..",
                "",
                "&eСрабатывает от любого полученного урона",
                "",
                "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(1).getCost() + " ⓚ"
        });
        createButton(22, Material.WOOD_SPADE, "&b&l" + plugin.getAbilitiesList().get(2).getName(), new String[] {
                "&fПосле того, как Вы ударите сущность,,",
                "&fна неё будет наложена",
                "&fмедлительность V на 5с..",
                "",
                "&eСрабатывает на любой сущности",
                "",
                "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(2).getCost() + " ⓚ"
        });
        createButton(23, Material.TOTEM, "&b&l" + plugin.getAbilitiesList().get(3).getName(), new String[] {
                "&7Появляется шанс, что Вас может спасти",
                "&fтотем бессмертия в критической ситуации.",
                "",
                "&eСрабатывает тогда, когда кол-ва ед.",
                "&eполученного урона больше ед. Вашего хп",
                "",
                "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(3).getCost() + " ⓚ"
        });
        createButton(24, COLD_ARROW_ICON, "&b&l" + plugin.getAbilitiesList().get(4).getName(), new String[] {
                "&fПри попадании из лука в сущности",
                "&fона получит медлительность X на 5 с,",
                "",
                "&eСрабатывает на любой сущности",
                "",
                "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(4).getCost() + " ⓚ"
        });
        createButton(30, Material.SHULKER_SHELL, "&b&l" + plugin.getAbilitiesList().get(5).getName(), new String[] {
                "&fПосле того, как Вы ударите сущность,",
                "&fона получить левитацию I на 5с. ",
                "",
                "&eСрабатывает на любой сущности",
                "",
                "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(5).getCost() + " ⓚ"
        });
        createButton(31, Material.GOLDEN_CARROT, "&b&l" + plugin.getAbilitiesList().get(6).getName(), new String[] {
                "&fПосле Вашей смерти абсолютно",
                "&fвсе алмазные вещи будут удалены.",
                "",
                "&eСрабатывает независимо от причины смерти",
                "",
                "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(6).getCost() + " ⓚ"
        });
        createButton(32, new ItemStack(Material.INK_SACK,  1, (short) 15), "&b&l" + plugin.getAbilitiesList().get(7).getName(), new String[] {
                "&fСнимает абсолютно все положительные",
                "&fи отрацательные эффекты с цели.",
                "",
                "&eСрабатывает на любой сущности",
                "",
                "&fСтоимость: &a&l" + plugin.getAbilitiesList().get(7).getCost() + " ⓚ"
        });

        createButton(49, new ItemStack(Material.SPECTRAL_ARROW), "&6Вернуться назад", new String[]{
                "",
                "&7Нажмите, чтобы вернуться &6↷",
                ""
        });
    }

    @Override
    protected void registerClickables() {
        // Removes the current ability and refunds half its cost. It does nothing if the coin
        // account can't be found or no ability is stored.
        registerClickable(13, (clicker , inventory , cursor , slot , type) -> {
            CoinPlayer coinPlayer = COIN_PLAYER_MANAGER.getPlayer(clicker.getName());
            if (coinPlayer == null) return;
            if(!plugin.getAbilities().containsKey(uuid)) { return; }
            Ability ability = plugin.getAbilities().get(uuid);
            // The database row is removed before the map entry while the ability object is still
            // in hand, since both calls need it.
            plugin.getMySQL().removePlayer(uuid, ability);
            plugin.getAbilities().remove(uuid);
            // Integer arithmetic rounds the refund down: a cost of 75 gives 75*50/100 = 3750/100 =
            // 37 coins.
            int count = (ability.getCost()*50/100);
            coinPlayer.addCoins(count);
            player.sendMessage(Helper.colorize("&7(&a&l!&7) &fВы &aуспешно &fсняли свою способность."));
            player.sendMessage(Helper.colorize("&7(&a&l!&7) &fНа ваш баланс зачислена половина от цены способности - &e&l(" + count + ")"));
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BELL, 10 , 1);
            // Clears slot 13 by hand because the redraw below skips that slot once the map entry
            // is gone, so the old icon would otherwise stay.
            player.getOpenInventory().getTopInventory().setItem(13, null);
            constructGUI();
        });

        registerClickable(49, (player , inventory , cursor , slot , type) -> {
            // Sending a chat line that starts with a slash makes the player run the command
            // themselves, with their own permissions.
            player.chat("/donateshop");
        });

        // Each click builds a new ability object, so the object that is stored and charged is
        // separate from the list entries used for the lore.
        registerClickable(20, (player , inventory , cursor , slot , type) -> buyAbility(new Adrenalin()));
        registerClickable(21, (player , inventory , cursor , slot , type) -> buyAbility(new Pepper()));

        registerClickable(22, (player , inventory , cursor , slot , type) -> buyAbility(new Knockdown()));
        registerClickable(23, (player , inventory , cursor , slot , type) -> buyAbility(new SecondChance()));
        registerClickable(24, (player , inventory , cursor , slot , type) -> buyAbility(new ColdArrow()));

        registerClickable(30, (player , inventory , cursor , slot , type) -> buyAbility(new EndKinship()));
        registerClickable(31, (player , inventory , cursor , slot , type) -> buyAbility(new Meanie()));
        registerClickable(32, (player , inventory , cursor , slot , type) -> buyAbility(new ScabiesPowder()));
    }

    @Override
    protected void registerOnCloses() {

    }

    /**
     * Charges and grants the given ability, but only if the player has none yet and can afford it.
     * If the coin account is missing, it returns silently.
     */
    private void buyAbility(Ability ability) {
        CoinPlayer coinPlayer = COIN_PLAYER_MANAGER.getPlayer(player.getName());
        if (coinPlayer == null) return;
        long playerBalance = coinPlayer.getCoins();
        // The one-ability rule is checked before the balance, so a player who already owns one
        // gets that message even if they are also short of coins. Both refusals close the
        // inventory.
        if(plugin.getAbilities().containsKey(uuid)) {
            player.closeInventory(); player.updateInventory();
            player.sendMessage(Helper.colorize("&7(&c&l!&7) &fУ вас уже есть одна активаная способность."));
            player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 10, 1);
        } else if(playerBalance < ability.getCost()) {
            player.closeInventory(); player.updateInventory();
            player.sendMessage(Helper.colorize("&7(&c&l!&7) &fНедостаточно коинов."));
        } else {
            // Coins are taken first, then the ability is stored in MySQL and in the map, so the
            // later redraw sees it and fills slot 13.
            coinPlayer.removeCoins(ability.getCost());
            plugin.getMySQL().addPlayer(uuid, ability);
            plugin.getAbilities().put(uuid, ability);
            player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
            player.sendMessage(Helper.colorize("&7(&a&l!&7) &fВы &aуспешно &fприобрели сповобность &6" + ability.getName() + "&f."));
            constructGUI();
        }
    }
}
