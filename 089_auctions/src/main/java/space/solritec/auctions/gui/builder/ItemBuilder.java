package space.solritec.auctions.gui.builder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import space.solritec.auctions.utility.StringUtil;

/**
 * Builds a GUI item: from a config ID ("264", "160:15" or a material name) or from a stack.
 */
public class ItemBuilder {
    private final ItemStack item;

    public ItemBuilder(String id) {
        String[] parts = id.split(":");
        Material type = parts[0].matches("\\d+") ? Material.getMaterial(Integer.parseInt(parts[0])) : Material.matchMaterial(parts[0]);
        this.item = new ItemStack(type, 1, parts.length > 1 ? Short.parseShort(parts[1]) : (short) 0);
    }

    public ItemBuilder(ItemStack item) {
        this.item = item;
    }

    public ItemBuilder name(String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(StringUtil.colorize(name));
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilder lore(List<String> lore) {
        ItemMeta meta = item.getItemMeta();
        List<String> lines = new ArrayList<>();
        for (String line : lore) lines.add(StringUtil.colorize(line));
        meta.setLore(lines);
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilder addLore(List<String> lore) {
        List<String> lines = item.getItemMeta().hasLore() ? new ArrayList<>(item.getItemMeta().getLore()) : new ArrayList<>();
        lines.addAll(lore);
        return lore(lines);
    }

    public ItemBuilder replaceLore(String from, String to) {
        ItemMeta meta = item.getItemMeta();
        if (!meta.hasLore()) return this;
        List<String> lines = new ArrayList<>();
        for (String line : meta.getLore()) lines.add(line.replace(from, to));
        meta.setLore(lines);
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilder amount(int amount) {
        item.setAmount(amount);
        return this;
    }

    public ItemStack build() {
        return item;
    }
}
