package ru.cynono.inventory.impl.listeners;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import ru.cynono.config.Config;
import ru.cynono.inventory.impl.type.Armor;
import ru.cynono.inventory.impl.type.Currency;
import ru.cynono.utils.Utils;

/**
 * Слушатель событий меню покупки и активации брони
 */
public class LBuyGui implements Listener {

    /**
     * Handles clicks in the buy window. The title must end with "| " followed by ARMOR_CURRENCY,
     * because the armor and currency are read back from it.
     */
    @EventHandler
    public void onClick(final InventoryClickEvent e) {

        /**
         * Отменяем все, если кликает не игрок
         */
        if (e.getWhoClicked().getType() != EntityType.PLAYER) return;

        /**
         * Отменяем все, если нет открытых окон
         */
        if (e.getView().getTopInventory() == null) return;

        /**
         * Отменяем все, если нет по какой-то причине названия окна
         */
        if (e.getView().getTopInventory().getTitle() == null) return;

        /**
         * Отменяем все, если название окна не совпадает с нужным
         */
        if (!e.getView().getTopInventory().getTitle().startsWith(Config.GUIS.get().getString("buy.title"))) return;

        /**
         * Отменяем все действия игрока
         */
        e.setCancelled(true);

        /**
         * Получаем название валюты и тип брони из названия инвентаря
         */
        final String key = e.getView().getTopInventory().getTitle().substring(e.getView().getTopInventory().getTitle().lastIndexOf("|") + 2);
        // For a title ending "| ШЛЕМ_РУБЛИ" the key is "ШЛЕМ_РУБЛИ", which gives the armor ШЛЕМ
        // and the currency РУБЛИ. A key without "_" throws when args[1] is read.
        final String[] args = key.split("_");
        // valueOf throws on any name that is not in Currency, so the title must use the enum names
        // exactly.
        final Currency currency = Currency.valueOf(args[1]);
        // Only the armor part is trimmed. Whitespace around the currency part would make valueOf
        // throw.
        final Armor armor = Armor.valueOf(args[0].trim());

        /**
         * Проходим по все предметам инвентаря
         */
        for (String items : Config.GUIS.get().getSection("buy.items")) {

            /**
             * Проверяем, что мы кликнули на предмет
             */
            if (!(Config.GUIS.get().getInt("buy.items." + items + ".slot") == e.getRawSlot())) continue;

            /**
             * Если, предмет пустой, то отменяем все действия
             */
            if (e.getClickedInventory().getItem(e.getRawSlot()) == null) return;

            /**
             * Выполняем команды
             */
            Utils.execute((Player) e.getWhoClicked(), armor, currency, Config.GUIS.get().getStringList("buy.items." + items + ".execute"));

        }

    }

}
