package ru.calvivan.auction.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.abstractcoder.benioapi.item.ItemData;

public class Utils {

    /**
     * Возвращает true, если в инвентаре игрока нет свободных слотов
     */
    public static boolean isFullInventory(Player player) {
        // A slot counts as free only if it is empty. firstEmpty checks the main storage slots only,
        // not armour or off-hand slots.
        return player.getInventory().firstEmpty() == -1;
    }

    /**
     * Дает базовое тегирование бенио системы на предмет {@link ItemStack}
     *
     * @param item объект предмета
     * @return объект тега предмета
     */
    public static ItemData itemToData(ItemStack item) {

        ItemData itemData = new ItemData();
        ItemMeta meta = item.getItemMeta();

        itemData.setType(item.getType().name());
        itemData.setAmount(item.getAmount());
        // Copies the legacy MaterialData byte, not durability or other item metadata.
        itemData.setData(item.getData().getData());

        // Items without meta, such as air, keep only type, amount and data.
        if (meta != null) {
            itemData.setName(meta.getDisplayName());
            itemData.setLore(meta.getLore());
        }

        return itemData;
    }

    /**
     * Соединяет названия материалов через запятую для использования в SQL запросах
     */
    public static String materialsToQueryArray(Collection<Material> materials) {
        // Names are joined without quotes or spaces, for example "STONE,DIRT". An empty collection
        // gives an empty string.
        return materials.stream()
                .map(Enum::name)
                .collect(Collectors.joining(","));
    }

}
