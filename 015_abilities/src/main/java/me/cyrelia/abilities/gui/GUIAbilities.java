/*
 * Builds a 54-slot shop menu in which a player buys one ability with points or gives up the one
 * they hold for a partial refund. constructGUI fills the grid with background panes, shows the
 * held ability at slot 4 when the plugin's per-UUID ability map has an entry, and draws eight
 * purchase buttons whose names and costs come from the plugin's ability list. registerClickables
 * binds slot 4 to removal and each purchase slot to buyAbility with a fresh ability object. Both
 * paths change the point balance, the MySQL store and the in-memory map, then call constructGUI
 * again so the open view matches the new state.
 */
package me.cyrelia.abilities.gui;

import java.util.UUID;

import me.cyrelia.abilities.Helper;
import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.Adrenalin;
import me.cyrelia.abilities.brain.ColdArrow;
import me.cyrelia.abilities.brain.EndKinship;
import me.cyrelia.abilities.brain.Knockdown;
import me.cyrelia.abilities.brain.Meanie;
import me.cyrelia.abilities.brain.Pepper;
import me.cyrelia.abilities.brain.ScabiesPowder;
import me.cyrelia.abilities.brain.SecondChance;
import me.cyrelia.abilities.util.AbstractGUI;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

/**
 * One instance serves one player. The UUID is cached at construction, and every lookup in the
 * plugin's ability map uses that key.
 */
public class GUIAbilities extends AbstractGUI {

    /**
     * Gives access to the ability map, the ability list, the MySQL store and the point balance.
     * Every click handler goes through it.
     */
    private final NotexAbilitiesPlugin plugin;
    /**
     * Key for the plugin's ability map and the MySQL calls. The point calls use
     * player.getUniqueId() instead, which is the same player.
     */
    private final UUID uuid;

    /**
     * Legacy damage value 1 selects the pane's colour variant. The same stack is reused for every
     * background slot.
     */
    private final ItemStack BACKGROUND_ORANGE_GLASS = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)1);

    /**
     * Starts as a barrier and is switched to an eye of ender in constructGUI before it is ever
     * shown. Because it is an instance field, the type change stays within this menu.
     */
    private final ItemStack ABILITY_ICON = new ItemStack(Material.BARRIER);
    /**
     * The potion and tipped-arrow icons get their potion meta in setupPotions, so they must be set
     * up before they are drawn.
     */
    private final ItemStack ADRENALIN_ICON = new ItemStack(Material.POTION);
    private final ItemStack COLD_ARROW_ICON = new ItemStack(Material.TIPPED_ARROW);

    /**
     * The potion icons are prepared before init receives the title and the 54-slot size, so they
     * already carry their meta when the grid is built.
     */
    public GUIAbilities(NotexAbilitiesPlugin plugin, Player player) {
        super(player);
        this.plugin = plugin;
        this.uuid = player.getUniqueId();

        setupPotions();

        init("§lSkyvale ⚔ Способности", 54);
    }

    /**
     * Reads each icon's meta as PotionMeta, which Bukkit uses for both potions and tipped arrows.
     * It sets a plain speed base potion (not extended, not upgraded) and hides the attribute and
     * effect tooltip lines, so only the button lore is visible. The meta has to be written back
     * with setItemMeta because getItemMeta hands out a separate meta object.
     */
    private void setupPotions() {
        PotionMeta metaAdrenalin = (PotionMeta) ADRENALIN_ICON.getItemMeta();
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
        // Fills every slot from 0 to 53 first, so any slot without its own button shows a pane. On
        // a redraw after removal, this also turns slot 4 back into a pane.
        for (int i = 0; i != 54; i++) {
            createButton(i, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        }

        createButton(1, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(9, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(18, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(27, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(36, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(45, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(46, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");

        createButton(7, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(8, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(17, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(26, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(35, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(44, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(53, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(52, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");

        createButton(2, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(6, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(47, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(51, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(3, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");

        // Slots 4 and 49 carry a different label from the other panes. Slot 4 is overwritten just
        // below whenever the player holds an ability.
        createButton(4, BACKGROUND_ORANGE_GLASS, "&8code by dev.example");
        createButton(5, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");

        createButton(48, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");
        createButton(49, BACKGROUND_ORANGE_GLASS, "&8code by dev.example");
        createButton(50, BACKGROUND_ORANGE_GLASS, "&8www.skyvale.example");

        // The held-ability icon appears only for players with an entry in the map. Without one,
        // slot 4 stays a pane and its click handler does nothing.
        if (plugin.getAbilities().containsKey(uuid)) {
            // Sets the shared icon's type each time before drawing. The title appends the held
            // ability's name, and the lore states the 40% refund that the slot 4 handler pays out.
            ABILITY_ICON.setType(Material.EYE_OF_ENDER);
            createButton(4, ABILITY_ICON, "&c&l\u03DF &6&l\u0412&e&l\u042B\u0411\u0420\u0410\u041D\u041E: &c&l" +  plugin.getAbilities().get(uuid).getName(),
                    "",
                    "&r &8\u25AA &f\u0412\u0430\u043C \u0432\u0435\u0440\u043D\u0451\u0442\u0441\u044F \u043B\u0438\u0448\u044C &e40%&f \u043E\u0442 \u0446\u0435\u043D\u044B \u0441\u043F\u043E\u0441\u043E\u0431\u043D\u043E\u0441\u0442\u0438!",
                    "",
                    "&r &6\u25B9 &e\u041F\u041A\u041C&f, \u0447\u0442\u043E\u0431\u044B \u0441\u043D\u044F\u0442\u044C \u0441\u043F\u043E\u0441\u043E\u0431\u043D\u043E\u0441\u0442\u044C");
        }

        // Purchase buttons sit at slots 20–24 and 30–32 of the six-by-nine grid. Each one reads
        // name and cost from list positions 0 through 7, so the list must hold at least eight
        // entries. The cost shown here comes from the list entry, while the amount charged comes
        // from the object built in the matching click handler.
        createButton(20, ADRENALIN_ICON, "&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(0).getName(),
                "",
                "&r &8\u25AA &f\u041F\u043E\u0441\u043B\u0435 \u043F\u043E\u043B\u0443\u0447\u0435\u043D\u0438\u044F \u043B\u044E\u0431\u043E\u0433\u043E \u0443\u0440\u043E\u043D\u0430",
                "&r &8\u25AA &f\u043D\u0430 \u0412\u0430\u0441 \u043D\u0430\u043B\u043E\u0436\u0438\u0442\u0441\u044F \u0441\u043A\u043E\u0440\u043E\u0441\u0442\u044C V \u043D\u0430 5 \u0441.,",
                "&r &8\u25AA &fa \u0442\u0430\u043A\u0436\u0435 \u0441\u043F\u0435\u0448\u043A\u0430 V \u043D\u0430 5 \u0441.",
                "&r &8\u25AA &f\u041F\u043E\u0431\u0435\u0433\u0430\u0435\u043C? :)",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u043E\u0442 \u043B\u044E\u0431\u043E\u0433\u043E \u043F\u043E\u043B\u0443\u0447\u0435\u043D\u043D\u043E\u0433\u043E \u0443\u0440\u043E\u043D\u0430",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(0).getCost() + "&c\u2118");

        // Buttons that need no special meta pass a bare Material. The potion-styled ones pass
        // their prepared ItemStack instead.
        createButton(21, Material.BLAZE_POWDER,"&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(1).getName(),
                "",
                "&r &8\u25AA &f\u041F\u043E\u0441\u043B\u0435 \u043F\u043E\u043B\u0443\u0447\u0435\u043D\u0438\u044F \u043B\u044E\u0431\u043E\u0433\u043E \u0443\u0440\u043E\u043D\u0430",
                "&r &8\u25AA &f\u0441\u0443\u0449\u043D\u043E\u0441\u0442\u044C, \u043A\u043E\u0442\u043E\u0440\u0430\u044F \u043D\u0430\u043D\u0435\u0441\u043B\u0430 \u0412\u0430\u043C",
                "&r &8\u25AA &f\u0443\u0440\u043E\u043D, \u0437\u0430\u0433\u043E\u0440\u0438\u0442\u0441\u044F \u043D\u0430 3 \u0441.",
                "&r &8\u25AA &f\u041E\u0433\u043E\u043D\u0451\u043A &6&l\u2764&f&o!",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u043E\u0442 \u043B\u044E\u0431\u043E\u0433\u043E \u043F\u043E\u043B\u0443\u0447\u0435\u043D\u043D\u043E\u0433\u043E \u0443\u0440\u043E\u043D\u0430",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(1).getCost() + "&c\u2118");

        createButton(22, Material.WOOD_SPADE, "&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(2).getName(),
                "",
                "&r &8\u25AA &f\u041F\u043E\u0441\u043B\u0435 \u0442\u043E\u0433\u043E, \u043A\u0430\u043A \u0412\u044B \u0443\u0434\u0430\u0440\u0438\u0442\u0435 \u0441\u0443\u0449\u043D\u043E\u0441\u0442\u044C,",
                "&r &8\u25AA &f\u043D\u0430 \u043D\u0435\u0451 \u0431\u0443\u0434\u0435\u0442 \u043D\u0430\u043B\u043E\u0436\u0435\u043D\u0430",
                "&r &8\u25AA &f\u043C\u0435\u0434\u043B\u0438\u0442\u0435\u043B\u044C\u043D\u043E\u0441\u0442\u044C V \u043D\u0430 5 \u0441.",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u043D\u0430 \u043B\u044E\u0431\u043E\u0439 \u0441\u0443\u0449\u043D\u043E\u0441\u0442\u0438",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(2).getCost() + "&c\u2118");

        createButton(23, Material.TOTEM, "&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(3).getName(),
                "",
                "&r &8\u25AA &f\u041F\u043E\u044F\u0432\u043B\u044F\u0435\u0442\u0441\u044F \u0448\u0430\u043D\u0441, \u0447\u0442\u043E \u0412\u0430\u0441 \u043C\u043E\u0436\u0435\u0442 \u0441\u043F\u0430\u0441\u0442\u0438",
                "&r &8\u25AA &f\u0442\u043E\u0442\u0435\u043C \u0431\u0435\u0441\u0441\u043C\u0435\u0440\u0442\u0438\u044F \u0432 \u043A\u0440\u0438\u0442\u0438\u0447\u0435\u0441\u043A\u043E\u0439 \u0441\u0438\u0442\u0443\u0430\u0446\u0438\u0438.",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u0442\u043E\u0433\u0434\u0430, \u043A\u043E\u0433\u0434\u0430 \u043A\u043E\u043B-\u0432\u043E \u0435\u0434.",
                "&7&l* &7&o\u043F\u043E\u043B\u0443\u0447\u0430\u0435\u043C\u043E\u0433\u043E \u0443\u0440\u043E\u043D\u0430 \u0431\u043E\u043B\u044C\u0448\u0435 \u0435\u0434. \u0412\u0430\u0448\u0435\u0433\u043E \u0445\u043F",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(3).getCost() + "&c\u2118");

        createButton(24, COLD_ARROW_ICON, "&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(4).getName(),
                "",
                "&r &8\u25AA &f\u041F\u0440\u0438 \u043F\u043E\u043F\u0430\u0434\u0430\u043D\u0438\u0438 \u0438\u0437 \u043B\u0443\u043A\u0430 \u0432 \u0441\u0443\u0449\u043D\u043E\u0441\u0442\u044C",
                "&r &8\u25AA &f\u043E\u043D\u0430 \u043F\u043E\u043B\u0443\u0447\u0438\u0442 \u043C\u0435\u0434\u043B\u0438\u0442\u0435\u043B\u044C\u043D\u043E\u0441\u0442\u044C X \u043D\u0430 5 c.",
                "&r &8\u25AA &f\u0425\u043E\u043B\u043E\u0434\u043D\u0435\u0435, \u0447\u0435\u043C \u043B\u0451\u0434 \u0432 \u043C\u043E\u0440\u043E\u0437\u0438\u043B\u043A\u0435!",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u043D\u0430 \u043B\u044E\u0431\u043E\u0439 \u0441\u0443\u0449\u043D\u043E\u0441\u0442\u0438",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(4).getCost() + "&c\u2118");

        createButton(30, Material.SHULKER_SHELL, "&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(5).getName(),
                "",
                "&r &8\u25AA &f\u041F\u043E\u0441\u043B\u0435 \u0442\u043E\u0433\u043E, \u043A\u0430\u043A \u0412\u044B \u0443\u0434\u0430\u0440\u0438\u0442\u0435 \u0441\u0443\u0449\u043D\u043E\u0441\u0442\u044C,",
                "&r &8\u25AA &f\u043E\u043D\u0430 \u043F\u043E\u043B\u0443\u0447\u0438\u0442\u044C \u043B\u0435\u0432\u0438\u0442\u0430\u0446\u0438\u044E I \u043D\u0430 5 \u0441.",
                "&r &8\u25AA &f\u0421\u0432\u043E\u0431\u043E\u0434\u043D\u044B\u0439 \u043F\u043E\u043B\u0451\u0442!",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u043D\u0430 \u043B\u044E\u0431\u043E\u0439 \u0441\u0443\u0449\u043D\u043E\u0441\u0442\u0438",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(5).getCost() + "&c\u2118");

        createButton(31, Material.GOLDEN_CARROT, "&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(6).getName(),
                "",
                "&r &8\u25AA &f\u041F\u043E\u0441\u043B\u0435 \u0412\u0430\u0448\u0435\u0439 \u0441\u043C\u0435\u0440\u0442\u0438 \u0430\u0431\u0441\u043E\u043B\u044E\u0442\u043D\u043E",
                "&r &8\u25AA &f\u0432\u0441\u0435 \u0430\u043B\u043C\u0430\u0437\u043D\u044B\u0435 \u0432\u0435\u0449\u0438 \u0431\u0443\u0434\u0443\u0442 \u0443\u0434\u0430\u043B\u0435\u043D\u044B.",
                "&r &8\u25AA &f\u041D\u0438 \u0441\u0435\u0431\u0435 \u043D\u0438 \u043B\u044E\u0434\u044F\u043C!",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u043D\u0435\u0437\u0430\u0432\u0438\u043C\u0438\u0441\u043E \u043E\u0442 \u043F\u0440\u0438\u0447\u0438\u043D\u044B \u0441\u043C\u0435\u0440\u0442\u0438",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(6).getCost() + "&c\u2118");

        // Passes an ItemStack with damage value 15, because this icon needs a data variant that a
        // bare Material cannot express.
        createButton(32, new ItemStack(Material.INK_SACK, 1, (short)15), "&c&l\u03DF &6&l" + plugin.getAbilitiesList().get(7).getName(),
                "",
                "&r &8\u25AA &f\u0421\u043D\u0438\u043C\u0430\u0435\u0442 \u0430\u0431\u0441\u043E\u043B\u044E\u0442\u043D\u043E \u0432\u0441\u0435 \u043F\u043E\u043B\u043E\u0436\u0438\u0442\u0435\u043B\u044C\u043D\u044B\u0435",
                "&r &8\u25AA &f\u0438 \u043E\u0442\u0440\u0430\u0446\u0430\u0442\u0435\u043B\u044C\u043D\u044B\u0435 \u044D\u0444\u0444\u0435\u043A\u0442\u044B \u0441 \u0446\u0435\u043B\u0438.",
                "&r &8\u25AA &f\u0423\u0436 \u043E\u0447\u0435\u043D\u044C \u0447\u0435\u0448\u0435\u0442\u0441\u044F!",
                "",
                "&7&l* &7&o\u0421\u0440\u0430\u0431\u0430\u0442\u044B\u0432\u0430\u0435\u0442 \u043D\u0430 \u043B\u044E\u0431\u043E\u0439 \u0441\u0443\u0449\u043D\u043E\u0441\u0442\u0438",
                "",
                "&r &6\u25B9 &f\u0426\u0435\u043D\u0430: &c&l" + plugin.getAbilitiesList().get(7).getCost() + "&c\u2118");
    }

    @Override
    protected void registerClickables() {
        // Removal runs only if the map still has an entry. A click on slot 4 with no ability held,
        // or a repeated click after removal, changes nothing. The clicker parameter is ignored,
        // and the inherited player is used.
        registerClickable(4, (clicker, clickedInventory, cursor, slot, type) -> { // Убрать способность
            if (plugin.getAbilities().containsKey(uuid)) {
                Ability ability = plugin.getAbilities().get(uuid);

                // The ability is fetched before it is deleted from the store and the map, so its
                // cost is still available for the refund.
                plugin.getMySQL().removePlayer(uuid, ability);
                plugin.getAbilities().remove(uuid);

                // Integer arithmetic truncates toward zero. For example, cost 250 gives 250*40 =
                // 10000, and 10000/100 = 100. Cost 99 gives 3960/100 = 39.
                int count = ability.getCost() * 40 / 100;

                // Credits the refund to the player's point balance and then sends two colorized
                // chat lines; the second line reports the exact amount refunded.
                plugin.getPlayerPoints().give(player.getUniqueId(), count);
                player.sendMessage(Helper.colorize("&6&lСПОСОБНОСТИ \u00A77\u25BB &fВаша способность была снята."));
                player.sendMessage(Helper.colorize("&6&lСПОСОБНОСТИ \u00A77\u25BB &fВаш баланс рубинов был пополнен на &e40% &fот цены способности &7(" + count + "\u2118)"));

                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BELL, 10, 1);

                // Redraws the menu in place. With the map entry gone, slot 4 reverts to a pane and
                // the player can now buy a different ability.
                constructGUI();
            }
        });

        // Each click builds a new ability object that buyAbility stores in the map and persists,
        // so no two players share an instance.
        registerClickable(20, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new Adrenalin()));
        registerClickable(21, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new Pepper()));
        registerClickable(22, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new Knockdown()));
        registerClickable(23, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new SecondChance()));
        registerClickable(24, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new ColdArrow()));
        registerClickable(30, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new EndKinship()));
        registerClickable(31, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new Meanie()));
        registerClickable(32, (clicker, clickedInventory, cursor, slot, type) -> buyAbility(new ScabiesPowder()));
    }

    @Override
    protected void registerOnCloses() {

    }

    /**
     * Enforces one ability per player. If the map already has an entry, the inventory closes and
     * the error sound plays. If the balance is short, the inventory closes with no sound.
     * Otherwise the cost is taken, the ability is persisted and mapped, and the menu is redrawn.
     */
    private void buyAbility(Ability ability) {
        // The balance is read before the ownership check, even though that branch never uses it.
        int playerBalance = plugin.getPlayerPoints().look(player.getUniqueId());

        if (plugin.getAbilities().containsKey(uuid)) {
            // Closing and then refreshing the inventory ends the menu before the error message is
            // sent.
            player.closeInventory();
            player.updateInventory();
            player.sendMessage(Helper.colorize("&6&lСПОСОБНОСТИ \u00A77\u25BB &fВы &cне можете &fиметь сразу две и более способностей!"));
            player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 10, 1);
        } else {
            // A balance exactly equal to the cost passes. For example, a balance of 500 against a
            // cost of 500 takes the purchase branch and leaves 0.
            if (playerBalance < ability.getCost()) {
                player.closeInventory();
                player.updateInventory();
                player.sendMessage(Helper.colorize("&6&lСПОСОБНОСТИ \u00A77\u25BB &fУ Вас &cнедостаточно &fрубинов. Покупка: &6&l&nskyvale.example"));
            } else {
                // Points are taken before the ability is written to the store and the map.
                plugin.getPlayerPoints().take(player.getUniqueId(), ability.getCost());

                plugin.getMySQL().addPlayer(uuid, ability);
                plugin.getAbilities().put(uuid, ability);

                // The level-up sound and success message confirm the purchase before the view is
                // rebuilt.
                player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
                player.sendMessage(Helper.colorize("&6&lСПОСОБНОСТИ \u00A77\u25BB &fВы &aуспешно &fприобрели способность &6&l" + ability.getName()));

                // The redraw now shows the bought ability at slot 4, ready to be removed. Any
                // further purchase click takes the already-owned branch above.
                constructGUI();
            }
        }
    }
}
