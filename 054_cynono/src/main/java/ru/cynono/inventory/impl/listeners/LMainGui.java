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
 * Слушатель событий главного окна
 */
public class LMainGui implements Listener {

    /**
     * Handles clicks in the main window. Unlike the other menus, this title must equal the
     * configured one exactly. Commands run with no armor and no currency (НЕТ).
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
        if (!e.getView().getTopInventory().getTitle().equals(Config.GUIS.get().getString("main.title"))) return;

        /**
         * Отменяем все действия игрока
         */
        e.setCancelled(true);

        /**
         * Проходим по все предметам инвентаря
         */
        for (String items : Config.GUIS.get().getSection("main.items")) {

            /**
             * Проверяем, что мы кликнули на предмет
             */
            if (!(Config.GUIS.get().getInt("main.items." + items + ".slot") == e.getRawSlot())) continue;

            /**
             * Если, предмет пустой, то отменяем все действия
             */
            if (e.getClickedInventory().getItem(e.getRawSlot()) == null) return;

            /**
             * Выполняем команды
             */
            Utils.execute((Player) e.getWhoClicked(), Armor.НЕТ, Currency.НЕТ, Config.GUIS.get().getStringList("main.items." + items + ".execute"));

        }

    }

}
