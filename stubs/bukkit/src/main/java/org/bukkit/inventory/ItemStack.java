// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable, ConfigurationSerializable {
    private Material type = Material.AIR;
    private int amount = 0;
    private MaterialData data = null;
    private short durability = 0;
    private ItemMeta meta;

    protected ItemStack() {
    }

    @Deprecated
    public ItemStack(int type) {
        this(type, 1);
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    @Deprecated
    public ItemStack(int type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    @Deprecated
    public ItemStack(int type, int amount, short damage) {
        this(Material.getMaterial(type), amount, damage);
    }

    public ItemStack(Material type, int amount, short damage) {
        this(type, amount, damage, null);
    }

    @Deprecated
    public ItemStack(Material type, int amount, short damage, Byte data) {
        this.type = type == null ? Material.AIR : type;
        this.amount = amount;
        this.durability = damage;
        if (data != null) {
            this.data = new MaterialData(this.type, data);
            this.durability = data;
        }
    }

    public ItemStack(ItemStack stack) throws IllegalArgumentException {
        this.type = stack.getType();
        this.amount = stack.getAmount();
        this.durability = stack.getDurability();
        this.data = stack.getData();
        if (stack.hasItemMeta()) {
            setItemMeta(stack.getItemMeta());
        }
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        this.data = null;
        if (meta != null) {
            meta = Bukkit.getItemFactory().asMetaFor(meta, type);
        }
    }

    @Deprecated
    public int getTypeId() {
        return type.getId();
    }

    @Deprecated
    public void setTypeId(int type) {
        setType(Material.getMaterial(type));
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public MaterialData getData() {
        return data == null ? new MaterialData(type, (byte) durability) : data;
    }

    public void setData(MaterialData data) {
        this.data = data;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public short getDurability() {
        return durability;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder("ItemStack{").append(type.name()).append(" x ").append(amount);
        if (hasItemMeta()) {
            toString.append(", ").append(meta);
        }
        return toString.append('}').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) obj;
        return amount == stack.getAmount() && isSimilar(stack);
    }

    public boolean isSimilar(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack == this) {
            return true;
        }
        return type == stack.getType() && durability == stack.getDurability() && hasItemMeta() == stack.hasItemMeta()
                && (!hasItemMeta() || Bukkit.getItemFactory().equals(meta, stack.meta));
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack itemStack = (ItemStack) super.clone();
            if (meta != null) {
                itemStack.meta = meta.clone();
            }
            if (data != null) {
                itemStack.data = data.clone();
            }
            return itemStack;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 31 + type.hashCode();
        hash = hash * 31 + amount;
        hash = hash * 31 + (durability & 0xffff);
        hash = hash * 31 + (hasItemMeta() ? meta.hashCode() : 0);
        return hash;
    }

    public boolean containsEnchantment(Enchantment ench) {
        return meta != null && meta.hasEnchant(ench);
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta == null ? 0 : meta.getEnchantLevel(ench);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta == null ? new LinkedHashMap<>() : meta.getEnchants();
    }

    public void addEnchantments(Map<Enchantment, Integer> enchantments) {
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            addEnchantment(entry.getKey(), entry.getValue());
        }
    }

    public void addEnchantment(Enchantment ench, int level) {
        if (level < ench.getStartLevel() || level > ench.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
                    + ", bounds are " + ench.getStartLevel() + " to " + ench.getMaxLevel() + ")");
        }
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        ItemMeta itemMeta = getItemMeta();
        if (itemMeta != null) {
            itemMeta.addEnchant(ench, level, true);
            setItemMeta(itemMeta);
        }
    }

    public int removeEnchantment(Enchantment ench) {
        int level = getEnchantmentLevel(ench);
        if (level > 0) {
            ItemMeta itemMeta = getItemMeta();
            itemMeta.removeEnchant(ench);
            setItemMeta(itemMeta);
        }
        return level;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        ItemMeta itemMeta = getItemMeta();
        if (itemMeta != null) {
            itemMeta.addItemFlags(itemFlags);
            setItemMeta(itemMeta);
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", type.name());
        if (durability != 0) {
            result.put("damage", durability);
        }
        if (amount != 1) {
            result.put("amount", amount);
        }
        if (hasItemMeta()) {
            result.put("meta", meta);
        }
        return result;
    }

    public static ItemStack deserialize(Map<String, Object> args) {
        Material type = Material.getMaterial((String) args.get("type"));
        short damage = args.containsKey("damage") ? ((Number) args.get("damage")).shortValue() : 0;
        int amount = args.containsKey("amount") ? ((Number) args.get("amount")).intValue() : 1;
        ItemStack result = new ItemStack(type, amount, damage);
        Object raw = args.get("meta");
        if (raw instanceof ItemMeta) {
            result.setItemMeta((ItemMeta) raw);
        }
        return result;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone();
    }

    public boolean hasItemMeta() {
        return !Bukkit.getItemFactory().equals(meta, null);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        if (!Bukkit.getItemFactory().isApplicable(itemMeta, type)) {
            return false;
        }
        meta = Bukkit.getItemFactory().asMetaFor(itemMeta, type);
        if (meta == itemMeta) {
            meta = itemMeta.clone();
        }
        return true;
    }
}
