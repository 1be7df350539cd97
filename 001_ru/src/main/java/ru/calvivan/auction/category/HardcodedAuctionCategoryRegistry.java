/*
 * Builds eight fixed auction categories. Their names and icons come from config, but the materials
 * in each are computed in code from the Bukkit Material enum. The static material sets are filled
 * once, when the class loads. The constructor then reads "categories.<name>" for each key in a
 * fixed order and pairs its name and icon with the matching set, so ids 0 to 7 are all, armor,
 * tools, weapons, food, potions, blocks and others. Any failure to read the config surfaces as a
 * RuntimeException.
 */
package ru.calvivan.auction.category;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.typesafe.config.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.bukkit.Material;

import ru.abstractcoder.benioapi.config.HoconConfig;

public class HardcodedAuctionCategoryRegistry implements AuctionCategoryRegistry {

    /**
     * Static fields initialise top to bottom, and OTHERS must stay last because getOthers reads
     * the six sets above it. If it ran earlier, those fields would still be null and contains
     * would throw NullPointerException.
     */
    private static final Set<Material> ARMOR = getArmor();
    private static final Set<Material> TOOLS = getTools();
    private static final Set<Material> WEAPONS = getWeapons();
    private static final Set<Material> FOOD = getFood();
    private static final Set<Material> POTIONS = getPotions();
    private static final Set<Material> BLOCKS = getBlocks();
    private static final Set<Material> OTHERS = getOthers();

    /**
     * config and objectMapper are stored only so that load can use them while the constructor
     * runs.
     */
    private final Config config;
    private final ObjectMapper objectMapper;
    private final List<AuctionCategory> list;

    @Inject
    HardcodedAuctionCategoryRegistry(HoconConfig hoconConfig, ObjectMapper objectMapper) {
        this.config = hoconConfig.getHandle();
        this.objectMapper = objectMapper;

        // The order of the add calls fixes each category's id for getById: "all" is 0, "armor" is
        // 1, and so on up to "others" at 7.
        List<AuctionCategory> list = new ArrayList<>();

        // "all" is given a null material set, unlike every other entry.
        list.add(load("all", null));
        list.add(load("armor", ARMOR));
        list.add(load("tools", TOOLS));
        list.add(load("weapons", WEAPONS));
        list.add(load("food", FOOD));
        list.add(load("potions", POTIONS));
        list.add(load("blocks", BLOCKS));
        list.add(load("others", OTHERS));

        this.list = Collections.unmodifiableList(list);
    }

    @Override
    public AuctionCategory getById(int id) {
        // An id outside 0 to 7 throws IndexOutOfBoundsException.
        return list.get(id);
    }

    @Override
    public List<AuctionCategory> getAll() {
        return list;
    }

    /**
     * Reads the object at "categories." plus name (for example "food" reads categories.food),
     * renders it as JSON and lets Jackson fill a CategoryEntry. It then attaches the given
     * material set. If the path is missing, Typesafe Config throws ConfigException rather than
     * IOException, so that error is not wrapped here.
     */
    private AuctionCategory load(String name, Set<Material> materials) {
        try {
            CategoryEntry entry =
                    objectMapper.readValue(config.getObject("categories." + name).render(
                            HoconConfig.JSON_WRITE_DEFAULT), CategoryEntry.class
                            );
            return new AuctionCategory(entry.getDisplayName(), entry.getDisplayMaterial(), materials);
        } catch (IOException e) {
            throw new RuntimeException("Could not load a categories", e);
        }
    }

    /**
     * Mirrors only the "name" and "icon" keys of a category's config object, since this registry
     * never takes materials from config.
     */
    public static class CategoryEntry {

        @JsonProperty("name")
        private final String displayName;

        @JsonProperty("icon")
        private final Material displayMaterial;

        @JsonCreator
        public CategoryEntry(String displayName, Material displayMaterial) {
            this.displayName = displayName;
            this.displayMaterial = displayMaterial;
        }

        public String getDisplayName() {
            return displayName;
        }

        public Material getDisplayMaterial() {
            return displayMaterial;
        }
    }

    /**
     * Sixteen materials: helmet, chestplate, leggings and boots in gold, chainmail, iron and
     * diamond.
     */
    private static Set<Material> getArmor() {
        Set<Material> set = new HashSet<>();
        set.add(Material.GOLD_HELMET);
        set.add(Material.GOLD_CHESTPLATE);
        set.add(Material.GOLD_LEGGINGS);
        set.add(Material.GOLD_BOOTS);
        set.add(Material.CHAINMAIL_HELMET);
        set.add(Material.CHAINMAIL_CHESTPLATE);
        set.add(Material.CHAINMAIL_LEGGINGS);
        set.add(Material.CHAINMAIL_BOOTS);
        set.add(Material.IRON_HELMET);
        set.add(Material.IRON_CHESTPLATE);
        set.add(Material.IRON_LEGGINGS);
        set.add(Material.IRON_BOOTS);
        set.add(Material.DIAMOND_HELMET);
        set.add(Material.DIAMOND_CHESTPLATE);
        set.add(Material.DIAMOND_LEGGINGS);
        set.add(Material.DIAMOND_BOOTS);
        return set;
    }

    /**
     * Twenty materials: pickaxe, axe, spade and hoe in wood, gold, stone, iron and diamond. The
     * axes are also in WEAPONS, so an axe belongs to both categories.
     */
    private static Set<Material> getTools() {
        Set<Material> set = new HashSet<>();
        set.add(Material.WOOD_PICKAXE);
        set.add(Material.WOOD_AXE);
        set.add(Material.WOOD_SPADE);
        set.add(Material.WOOD_HOE);
        set.add(Material.GOLD_PICKAXE);
        set.add(Material.GOLD_AXE);
        set.add(Material.GOLD_SPADE);
        set.add(Material.GOLD_HOE);
        set.add(Material.STONE_SPADE);
        set.add(Material.IRON_SPADE);
        set.add(Material.DIAMOND_SPADE);
        set.add(Material.STONE_PICKAXE);
        set.add(Material.IRON_PICKAXE);
        set.add(Material.DIAMOND_PICKAXE);
        set.add(Material.STONE_AXE);
        set.add(Material.IRON_AXE);
        set.add(Material.DIAMOND_AXE);
        set.add(Material.STONE_HOE);
        set.add(Material.IRON_HOE);
        set.add(Material.DIAMOND_HOE);
        return set;
    }

    private static Set<Material> getWeapons() {
        Set<Material> set = new HashSet<>();
        // The wood and gold entries use name lookup instead of enum constants. matchMaterial
        // returns null for a name the running Material enum lacks.
        set.add(Material.matchMaterial("WOOD_SWORD"));
        set.add(Material.matchMaterial("WOOD_AXE"));
        set.add(Material.matchMaterial("GOLD_SWORD"));
        set.add(Material.matchMaterial("GOLD_AXE"));
        set.add(Material.STONE_SWORD);
        set.add(Material.IRON_SWORD);
        set.add(Material.DIAMOND_SWORD);
        set.add(Material.STONE_AXE);
        set.add(Material.IRON_AXE);
        set.add(Material.DIAMOND_AXE);
        set.add(Material.BOW);
        return set;
    }

    /**
     * Collects every edible material except POTION, so POTION stays out of food even if isEdible
     * reports it as edible.
     */
    private static Set<Material> getFood() {
        Set<Material> set = new HashSet<>();
        for (Material material : Material.values()) {
            if (material.isEdible() && material != Material.POTION) {
                set.add(material);
            }
        }
        return set;
    }

    private static Set<Material> getPotions() {
        Set<Material> set = new HashSet<>();
        set.add(Material.POTION);
        // Each potion variant is added only when the running server's enum knows its name, so no
        // null enters this set.
        if (Material.matchMaterial("SPLASH_POTION") != null) {
            set.add(Material.matchMaterial("SPLASH_POTION"));
        }
        if (Material.matchMaterial("LINGERING_POTION") != null) {
            set.add(Material.matchMaterial("LINGERING_POTION"));
        }
        return set;
    }

    /**
     * Takes every material the enum reports as a block. Nothing here excludes materials that are
     * also in the other sets.
     */
    private static Set<Material> getBlocks() {
        Set<Material> set = new HashSet<>();
        for (Material material : Material.values()) {
            if (material.isBlock()) {
                set.add(material);
            }
        }
        return set;
    }

    /**
     * Takes every material found in none of the six earlier sets. The earlier categories can
     * overlap each other, as the axes do, but "others" never overlaps any of them.
     */
    private static Set<Material> getOthers() {
        Set<Material> set = new HashSet<>();
        for (Material m : Material.values()) {
            if (!ARMOR.contains(m) && !TOOLS.contains(m) && !WEAPONS.contains(m) && !FOOD.contains(m)
                    && !POTIONS.contains(m) && !BLOCKS.contains(m)) {
                set.add(m);
            }
        }
        return set;
    }

}
