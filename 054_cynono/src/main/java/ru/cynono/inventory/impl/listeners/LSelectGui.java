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
 * Слушатель событий меню выбора брони
 */
public class LSelectGui implements Listener {

    /**
     * Handles clicks in the armor selection window. The currency is read from the text after the
     * last "|" in the title. An armor-slot click runs that slot's commands with the title
     * currency, and any other configured item runs with no currency.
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
        if (!e.getView().getTopInventory().getTitle().startsWith(Config.GUIS.get().getString("armor.title"))) return;

        /**
         * Получаем название валюты из названия инвентаря
         */
        final Currency currency = Currency.valueOf(e.getView().getTopInventory().getTitle().substring(e.getView().getTopInventory().getTitle().lastIndexOf("|") + 1).trim());
        // Prints the parsed currency to standard output on every click in this window.
        System.out.println(currency);

        /**
         * Отменяем все действия игрока
         */
        e.setCancelled(true);

        /**
         * Проходим по типам брони
         */
        for (Armor armor : Armor.values()) {

            /**
             * Проверяем, что тип брони не "нет"
             */
            if (armor == Armor.НЕТ) continue;

            /**
             * Получаем название предмета из типа брони
             */
            final String type = armor == Armor.ШЛЕМ ? "helmet" : armor == Armor.НАГРУДНИК ? "chestplace" : armor == Armor.ШТАНЫ ? "leggings" : armor == Armor.БОТИНКИ ? "boots": Armor.НЕТ.name();

            /**
             * Проверяем, нет ли этого типа брони на игроке
             */
            if (e.getWhoClicked().getInventory().getHelmet() == null && getArmor(e.getRawSlot()) == Armor.ШЛЕМ) break;
            // These checks stop the armor loop when the clicked slot is a piece the player is not
            // wearing. Control then falls through to the "armor.items" loop, so no buy menu opens
            // for an empty slot.
            if (e.getWhoClicked().getInventory().getChestplate() == null && getArmor(e.getRawSlot()) == Armor.НАГРУДНИК) break;
            if (e.getWhoClicked().getInventory().getLeggings() == null && getArmor(e.getRawSlot()) == Armor.ШТАНЫ) break;
            if (e.getWhoClicked().getInventory().getBoots() == null && getArmor(e.getRawSlot()) == Armor.БОТИНКИ) break;

            /**
             * Проверяем, что мы кликнули на предмет
             */
            if (!(Config.GUIS.get().getInt("armor." + type + ".slot") == e.getRawSlot())) continue;

            /**
             * Если, предмет пустой, то отменяем все действия
             */
            if (e.getClickedInventory().getItem(e.getRawSlot()) == null) return;

            /**
             * Выполняем команды
             */
            Utils.execute((Player) e.getWhoClicked(), armor, currency, Config.GUIS.get().getStringList("armor." + type + ".execute"));

            // Returning here keeps an armor-slot click from also matching an entry under
            // "armor.items".
            return;

        }

        /**
         * Проходим по все предметам инвентаря
         */
        for (String items : Config.GUIS.get().getSection("armor.items")) {

            /**
             * Проверяем, что мы кликнули на предмет
             */
            if (!(Config.GUIS.get().getInt("armor.items." + items + ".slot") == e.getRawSlot())) continue;

            /**
             * Если, предмет пустой, то отменяем все действия
             */
            if (e.getClickedInventory().getItem(e.getRawSlot()) == null) return;

            /**
             * Выполняем команды
             */
            Utils.execute((Player) e.getWhoClicked(), Armor.НЕТ, Currency.НЕТ, Config.GUIS.get().getStringList("armor.items." + items + ".execute"));

        }

    }

    /**
     * Maps a raw slot to the armor type whose configured slot it is, or to НЕТ. When two keys
     * share a slot, the first match in helmet, chestplace, leggings, boots order wins.
     */
    private Armor getArmor(final int slot) {
        final int helmet = Config.GUIS.get().getInt("armor.helmet.slot");
        final int chestplace = Config.GUIS.get().getInt("armor.chestplace.slot");
        final int leggings = Config.GUIS.get().getInt("armor.leggings.slot");
        final int boots = Config.GUIS.get().getInt("armor.boots.slot");
        if (slot == helmet) return Armor.ШЛЕМ;
        if (slot == chestplace) return Armor.НАГРУДНИК;
        if (slot == leggings) return Armor.ШТАНЫ;
        if (slot == boots) return Armor.БОТИНКИ;
        return Armor.НЕТ;
    }

}
