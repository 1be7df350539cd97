// Stand-in for BenioApi's item description read from config (type, amount, data, name, lore).
package ru.abstractcoder.benioapi.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemData {

    private String type = "STONE";
    private int amount = 1;
    private byte data;
    private String name;
    private List<String> lore;

    public ItemData() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public ItemData copy() {
        ItemData copy = new ItemData();
        copy.type = type;
        copy.amount = amount;
        copy.data = data;
        copy.name = name;
        copy.lore = lore == null ? null : new ArrayList<>(lore);
        return copy;
    }

    /** Applies the operator to the name and to each lore line. */
    public ItemData commonReplacements(UnaryOperator<String> operator) {
        if (name != null) {
            name = operator.apply(name);
        }
        if (lore != null) {
            lore.replaceAll(operator);
        }
        return this;
    }

    public ItemBuilder toItemBuilder() {
        ItemBuilder builder = ItemBuilder.fromItem(new ItemStack(Material.matchMaterial(type), amount, data));
        if (name == null && lore == null) {
            return builder;
        }
        ItemBuilder.MetaBuilder meta = builder.withItemMeta();
        if (name != null) {
            meta.setName(name);
        }
        if (lore != null) {
            meta.setLore(lore);
        }
        return meta.and();
    }

    public ItemStack toItemStack() {
        return toItemBuilder().build();
    }
}
