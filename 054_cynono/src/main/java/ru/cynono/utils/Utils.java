package ru.cynono.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.cynono.config.Config;
import ru.cynono.effect.utils.HiddenStringUtils;
import ru.cynono.inventory.impl.BuyGui;
import ru.cynono.inventory.impl.MainGui;
import ru.cynono.inventory.impl.SelectGui;
import ru.cynono.inventory.impl.type.Armor;
import ru.cynono.inventory.impl.type.Currency;
import ru.cynono.playerpoints.PlayerPointsAPI;
import ru.cynono.vault.VaultAPI;

/**
 * Утилиты плагина
 */
public class Utils {

    /**
     * Обрабатывает текст на предмет наличия в нем цвета и возвращает с учетом возможного цвета
     * @param text текст, с которым нужно обработать
     * @return готовый текст
     */
    public static String translateColor(final String text) {
        // Converts '&' color codes into the section-sign codes the client renders.
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Обрабатывает текст на предмет наличия в нем цвета и возвращает с учетом возможного цвета
     * @param text текст, с которым нужно обработать
     * @return готовый текст
     */
    public static List<String> translateColor(final List<String> text) {
        // Returns a new list, and the input list is not modified.
        final List<String> list = new ArrayList<>();
        text.forEach(x -> list.add(translateColor(x)));
        return list;
    }

    /**
     * Обрабатывает команды и делает с ними разные действия
     * @param player игрок, который выполняет
     * @param armor тип брони
     * @param currency тип валюты
     * @param text список команд
     */
    public static void execute(final Player player, final Armor armor, final Currency currency, final List<String> text) {
        // Runs the commands in order and stops at the first one that returns false, such as a
        // failed purchase. The commands after it are skipped.
        for (String x : text) {
            if (!Utils.execute(player, armor, currency, x)) break;
        }
    }

    /**
     * Обрабатывает команды и делает с ними разные действия
     * @param player игрок, который выполняет
     * @param armor тип брони
     * @param currency тип валюты
     * @param text команда
     */
    public static boolean execute(final Player player, final Armor armor, final Currency currency, final String text) {

        // The text is split on ':' for the command word and its argument. Anything after a second
        // ':' is dropped, so "command:" arguments must not contain ':'.
        final String key = text.split(":")[0];
        String key2 = null;
        if (text.split(":").length >= 2) key2 = text.split(":")[1];

        // Matched on the whole text, ignoring case, before the switch. Any other "gui:..." value
        // reaches the default branch and is sent as chat.
        if (text.equalsIgnoreCase("gui:close")) {
            player.closeInventory();
            return true;
        }

        switch (key) {
            case "buy": {

                /**
                 * Получаем предмет брони
                 */
                ItemStack item = null;
                // Clones the equipped piece so the original stays untouched until the final set.
                // If the piece is missing, clone fails on null, which is why LSelectGui blocks buy
                // menus for empty slots. With armor НЕТ, item stays null and the checks below
                // fail.
                if (armor == Armor.ШЛЕМ) item = player.getInventory().getHelmet().clone();
                else if (armor == Armor.НАГРУДНИК) item = player.getInventory().getChestplate().clone();
                else if (armor == Armor.ШТАНЫ) item = player.getInventory().getLeggings().clone();
                else if (armor == Armor.БОТИНКИ) item = player.getInventory().getBoots().clone();

                /**
                 * Проверяем, что на экипированной броне уже не активирован этот эффект
                 */
                if (item.hasItemMeta()) {
                    if (item.getItemMeta().hasLore()) {

                        for (String named : item.getItemMeta().getLore()) {
                            final String uid = HiddenStringUtils.extractHiddenString(named);
                            // The effect identity is the value stored at "items.<key2>", which is
                            // also what gets hidden in the lore line. A missing value makes equals
                            // throw.
                            if (Config.MAIN.get().getString("items." + key2).equals(uid)) {
                                // Reports that this effect is already on the piece and stops the
                                // rest of the command list.
                                Utils.execute(player, Armor.НЕТ, Currency.НЕТ, Config.MAIN.get().getStringList("message.already"));
                                return false;
                            }
                        }

                    }
                }

                // Any other known effect on the piece also blocks the purchase, so each piece
                // carries at most one effect.
                if (Utils.getOldEffect(item) != null) {
                    Utils.execute(player, Armor.НЕТ, Currency.НЕТ, Config.MAIN.get().getStringList("message.has"));
                    return false;
                }

                /**
                 * Вставляом в лор скрытую надпись
                 */
                final ItemMeta meta = item.getItemMeta();
                // The configured lore replaces the item's existing lore entirely, and then one
                // hidden line with the effect id is added.
                final ArrayList<String> lore = new ArrayList<>(Config.MAIN.get().getStringList("items." + key2 + ".lore"));
                lore.add(HiddenStringUtils.encodeString(Config.MAIN.get().getString("items." + key2)));
                meta.setLore(lore);
                item.setItemMeta(meta);

                /**
                 * Скидываем с игрока баланс
                 */
                if (currency == Currency.РУБЛИ) {

                    /**
                     * Проверяем, что у игрока вообще есть нужная сумма
                     */
                    if (!PlayerPointsAPI.has(player, Config.MAIN.get().getInt("items." + key2 + ".cost.rubles"))) {
                        // The balance check runs before withdraw, and the item is only equipped
                        // after a successful charge. A failure leaves inventory and balance
                        // unchanged.
                        Utils.execute(player, Armor.НЕТ, Currency.НЕТ, Config.MAIN.get().getStringList("message.no-money"));
                        return false;
                    }

                    PlayerPointsAPI.withdraw(player, Config.MAIN.get().getInt("items." + key2 + ".cost.rubles"));

                } else if (currency == Currency.МОНЕТЫ) {

                    /**
                     * Проверяем, что у игрока вообще есть нужная сумма
                     */
                    if (!VaultAPI.has(player, Config.MAIN.get().getInt("items." + key2 + ".cost.coins"))) {
                        Utils.execute(player, Armor.НЕТ, Currency.НЕТ, Config.MAIN.get().getStringList("message.no-money"));
                        return false;
                    }

                    // With currency НЕТ no check and no charge happen, but the effect is still
                    // applied.
                    VaultAPI.withdraw(player, Config.MAIN.get().getInt("items." + key2 + ".cost.coins"));

                }

                /**
                 * Выводим игроку сообщение об том, что он купил / прокачал
                 */
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.MAIN.get().getString("message.buy")
                        .replace("{armor}", armor.toString())
                        .replace("{effect}", Config.MAIN.get().getString("items." + key2 + ".display"))));

                /**
                 * Экипируем игроку на броню
                 */
                if (armor == Armor.ШЛЕМ) player.getInventory().setHelmet(item);
                else if (armor == Armor.НАГРУДНИК) player.getInventory().setChestplate(item);
                else if (armor == Armor.ШТАНЫ) player.getInventory().setLeggings(item);
                else if (armor == Armor.БОТИНКИ) player.getInventory().setBoots(item);

                // Replaces the equipped slot with the modified clone. The armor name in the
                // message is the Russian enum name.
                break;
            }
            case "open": {

                /**
                 * Открываем меню выбора брони, если валюта не выбрана и указана в команде
                 */
                if (currency == Currency.НЕТ) {
                    // Without a currency, only "armor_coins" and "armor_rubles" select one. Every
                    // key2 comparison assumes an argument is present, and "open" with no ':'
                    // throws here.
                    if (key2.equalsIgnoreCase("armor_coins")) player.openInventory(new SelectGui(Currency.МОНЕТЫ, player).build());
                    if (key2.equalsIgnoreCase("armor_rubles")) player.openInventory(new SelectGui(Currency.РУБЛИ, player).build());
                }

                /**
                 * Если установлена валюта, то открываем меню выбора брони с ней
                 */
                else if (key2.equalsIgnoreCase("armor")) player.openInventory(new SelectGui(currency, player).build());

                /**
                 *  Если нужно открыть определенный тип брони
                 */
                if (key2.equalsIgnoreCase("helmet")) player.openInventory(new BuyGui(Armor.ШЛЕМ, currency, player).build());
                // The buy menus receive the current currency, which may be НЕТ when they are
                // opened outside a currency flow.
                if (key2.equalsIgnoreCase("chestplace")) player.openInventory(new BuyGui(Armor.НАГРУДНИК, currency, player).build());
                if (key2.equalsIgnoreCase("leggings")) player.openInventory(new BuyGui(Armor.ШТАНЫ, currency, player).build());
                if (key2.equalsIgnoreCase("boots")) player.openInventory(new BuyGui(Armor.БОТИНКИ, currency, player).build());

                /**
                 * Если нужно открыть главное меню, то открываем
                 */
                if (key2.equalsIgnoreCase("main")) player.openInventory(new MainGui().build());


                // Several if checks run instead of else-if, but each key2 matches at most one of
                // them.
                break;
            }
            case "command": {
                // The command runs as the player, with the player's own permissions.
                Bukkit.dispatchCommand(player, key2);
                break;
            }
            default: {
                // Lines with an unknown command word are sent to the player as colored chat.
                player.sendMessage(translateColor(text));
                break;
            }
        }

        return true;

    }

    /**
     * Returns the config key of the first configured effect whose id is hidden in any lore line,
     * or null when there is no meta, no lore, or no match.
     */
    private static String getOldEffect(ItemStack itemStack) {
        if (!itemStack.hasItemMeta()) return null;
        if (!itemStack.getItemMeta().hasLore()) return null;

        for (String key : Config.MAIN.get().getSection("items")) {
            for (String named : itemStack.getItemMeta().getLore()) {
                final String uid = HiddenStringUtils.extractHiddenString(named);
                if (Config.MAIN.get().getString("items." + key).equals(uid)) {
                    return key;
                }
            }
        }

        return null;
    }


}
