/*
 * Builds the eight items of the nano-armour menu and puts them into the inventory returned by
 * Main.getInventory(). Four parallel arrays are read together by index i: material, display name,
 * lore and slot. Entry i of each array describes one item, so all four must keep length 8 and the
 * same order. Slot 4 holds the explanation item, and slots 10 to 16 hold the six effect perks
 * followed by the OFF item.
 */
package me.anka.lattycore.gadgets;

import java.util.Arrays;

import me.anka.lattycore.Main;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Menu {

    //перки нано брони
    public static void armor() {
        org.bukkit.Material[] materials = {Material.REDSTONE_BLOCK, Material.REDSTONE_COMPARATOR,
                Material.REDSTONE_COMPARATOR, Material.REDSTONE_COMPARATOR, Material.REDSTONE_COMPARATOR,
                Material.REDSTONE_COMPARATOR, Material.REDSTONE_COMPARATOR, Material.BARRIER};
        String[] names = new String[8];
        names[0] = "§cПояснение";
        // names[1] to names[7] must equal the case labels in the click listener, colour codes
        // included, because the listener picks effects by display name. names[0] has no case
        // there, so clicking it does nothing beyond the cancelled click.
        names[1] = "§8〔§dПрыгучесть§8〕";
        names[2] = "§b§8〔§dСкорость§8〕";
        names[3] = "§a§8〔§dРегенерация§8〕";
        names[4] = "§e§8〔§dПеремещение в режиме защиты§8〕";
        names[5] = "§1§8〔§dМаскировка§8〕";
        names[6] = "§6§8〔§dНочной зверь§8〕";
        names[7] = "§4§8〔§c§lOFF§8〕";
        // The durations and strengths in the lore are plain text that the listener never reads.
        // They agree with its 3600 ticks (three minutes) and 12000 ticks (ten minutes) only while
        // both places are edited together.
        String[][] lore = {{"§6Нано-броня §7накладывает на вас",
                "§7нано лучи которые увеличивают",
                "§7ваши возможности и помогают при",
                "§7критичиских факторах.",
                "§7§nНано лучи можно совмещать§7",
                "§8(эффективнее когда на вас броня)"},
                {"§7- Усиленный на §52x §7эффект прыгучести.",
                        "§7- Действует §53 §7минуты.",
                        "",
                        "§a→ §a§nАктивировать!",
                        "§7- Активировать удвоенный прыжок!"
                },
                {"§7- Усиленный на §b2x §7эффект скорости.",
                        "§7- Действует §b3 §7минуты.",
                        "",
                        "§a→ §a§nАктивировать!",
                        "§7- Активировать удвоенную скорость!"
                },
                {"§7- Усиленный на §b2x §7регенерации.",
                        "§7- Действует §a3 §7минуты.",
                        "",
                        "§a→ §a§nАктивировать!",
                        "§7- Активировать регенерацию!"
                },
                {"§7- Добавит §e+3 §7полоски здоровья!",
                        "§7- Действует §e10 §7минут.",
                        "",
                        "§a→ §a§nАктивировать!",
                        "§7- Активировать перемещение в режиме защиты!"
                },
                {"§7- Маскировка.",
                        "§7- Действует §110 §7минут.",
                        "",
                        "§a→ §a§nАктивировать!",
                        "§7- Маскировка будет включена!"
                },
                {"§7- Ночной зверь.",
                        "§7- Действует §610 §7минут.",
                        "",
                        "§a→ §a§nАктивировать!",
                        "§7- Нано-визер будет включён!"
                },
                {
                        "§7- Отключить нано-броню.",
                        "",
                        "§a→ §a§nАктивировать!",
                        "§7- Нано лучи будут сняты!"
                }
        };

        // In a nine-wide inventory, slot 4 is the centre of the first row, and slots 10 to 16 are
        // the second row without its two edge slots.
        int[] positions = {4, 10, 11, 12, 13, 14, 15, 16};

        for (int i = 0; i < 8; i++) {
            ItemStack item = new ItemStack(materials[i]);
            // The meta is changed and then written back with setItemMeta, because editing the meta
            // alone does not change the item.
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(names[i]);
            meta.setLore(Arrays.asList(lore[i]));
            item.setItemMeta(meta);
            // Calling armor() again overwrites the same eight slots and leaves the rest of the
            // inventory untouched.
            Main.getInventory().setItem(positions[i], item);
        }
    }
}
