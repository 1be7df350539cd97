// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.serialization.SerializableAs;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.potion.PotionEffect;

/** An item's meta: display name, lore, enchantments, flags, the unbreakable flag and plug-in data. */
@SerializableAs("ItemMeta")
public class StandinItemMeta implements ItemMeta {
    private String displayName;
    private String localizedName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private StandinDataContainer data = new StandinDataContainer();
    private final Spigot spigot = new Spigot() {
        @Override
        public void setUnbreakable(boolean value) {
            unbreakable = value;
        }

        @Override
        public boolean isUnbreakable() {
            return unbreakable;
        }
    };

    boolean isEmpty() {
        return displayName == null && localizedName == null && lore == null && enchants.isEmpty() && flags.isEmpty() && !unbreakable && data.values.isEmpty();
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasLocalizedName() {
        return localizedName != null;
    }

    @Override
    public String getLocalizedName() {
        return localizedName;
    }

    @Override
    public void setLocalizedName(String name) {
        localizedName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    @Override
    public boolean hasEnchant(Enchantment ench) {
        return enchants.containsKey(ench);
    }

    @Override
    public int getEnchantLevel(Enchantment ench) {
        return enchants.getOrDefault(ench, 0);
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return new LinkedHashMap<>(enchants);
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) {
            return false;
        }
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    @Override
    public boolean removeEnchant(Enchantment ench) {
        return enchants.remove(ench) != null;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    @Override
    public void removeItemFlags(ItemFlag... itemFlags) {
        flags.removeAll(List.of(itemFlags));
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(flags.isEmpty() ? EnumSet.noneOf(ItemFlag.class) : flags);
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    /** A firework's meta: its effects and flight power. */
    public static class Firework extends StandinItemMeta implements FireworkMeta {
        private List<FireworkEffect> effects = new ArrayList<>();
        private int power;

        @Override
        public void addEffect(FireworkEffect effect) {
            effects.add(effect);
        }

        @Override
        public void setPower(int power) {
            this.power = power;
        }

        @Override
        public Firework clone() {
            Firework copy = (Firework) super.clone();
            copy.effects = new ArrayList<>(effects);
            return copy;
        }
    }

    /** A head's meta: the name of the player whose head it shows. */
    public static class Skull extends StandinItemMeta implements SkullMeta {
        private String owner;
        /** The head's profile (its texture); plug-ins set it by reflection, as on the real server. */
        private com.mojang.authlib.GameProfile profile;

        @Override
        public boolean setOwner(String owner) {
            this.owner = owner;
            return true;
        }
    }

    /** A potion's meta: its custom effects, one per effect type. */
    public static class Potion extends StandinItemMeta implements PotionMeta {
        private List<PotionEffect> effects = new ArrayList<>();
        private org.bukkit.Color color;
        private org.bukkit.potion.PotionData base;

        @Override
        public void setBasePotionData(org.bukkit.potion.PotionData data) {
            this.base = data;
        }

        @Override
        public void setColor(org.bukkit.Color color) {
            this.color = color;
        }

        @Override
        public org.bukkit.Color getColor() {
            return color;
        }

        @Override
        public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
            for (int i = 0; i < effects.size(); i++) {
                if (effects.get(i).getType() == effect.getType()) {
                    if (!overwrite) {
                        return false;
                    }
                    effects.set(i, effect);
                    return true;
                }
            }
            return effects.add(effect);
        }

        @Override
        boolean isEmpty() {
            return super.isEmpty() && effects.isEmpty() && color == null && base == null;
        }

        @Override
        public Potion clone() {
            Potion copy = (Potion) super.clone();
            copy.effects = new ArrayList<>(effects);
            return copy;
        }
    }

    @Override
    public StandinItemMeta clone() {
        try {
            StandinItemMeta copy = (StandinItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.flags = EnumSet.noneOf(ItemFlag.class);
            copy.flags.addAll(flags);
            copy.data = data.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        if (displayName != null) {
            map.put("display-name", displayName);
        }
        if (lore != null) {
            map.put("lore", new ArrayList<>(lore));
        }
        if (!enchants.isEmpty()) {
            Map<String, Object> ench = new LinkedHashMap<>();
            enchants.forEach((e, l) -> ench.put(e.getName(), l));
            map.put("enchants", ench);
        }
        if (!flags.isEmpty()) {
            List<String> names = new ArrayList<>();
            flags.forEach(f -> names.add(f.name()));
            map.put("ItemFlags", names);
        }
        if (unbreakable) {
            map.put("Unbreakable", true);
        }
        return map;
    }

    public static StandinItemMeta deserialize(Map<String, Object> map) {
        StandinItemMeta meta = new StandinItemMeta();
        meta.displayName = (String) map.get("display-name");
        if (map.get("lore") instanceof List) {
            meta.lore = new ArrayList<>();
            for (Object line : (List<?>) map.get("lore")) {
                meta.lore.add(String.valueOf(line));
            }
        }
        if (map.get("enchants") instanceof Map) {
            ((Map<?, ?>) map.get("enchants")).forEach((k, v) -> meta.enchants.put(Enchantment.getByName(String.valueOf(k)), ((Number) v).intValue()));
        }
        if (map.get("ItemFlags") instanceof List) {
            for (Object flag : (List<?>) map.get("ItemFlags")) {
                meta.flags.add(ItemFlag.valueOf(String.valueOf(flag)));
            }
        }
        meta.unbreakable = Boolean.TRUE.equals(map.get("Unbreakable"));
        return meta;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StandinItemMeta)) {
            return false;
        }
        StandinItemMeta other = (StandinItemMeta) o;
        return Objects.equals(displayName, other.displayName) && Objects.equals(localizedName, other.localizedName)
                && Objects.equals(lore, other.lore) && enchants.equals(other.enchants) && flags.equals(other.flags)
                && unbreakable == other.unbreakable && data.equals(other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, localizedName, lore, enchants, flags, unbreakable, data);
    }

    @Override
    public String toString() {
        return "ItemMeta" + serialize();
    }
}
