/*
 * Holds one auction category: its display name, the material shown as its icon, and the set of
 * materials that belong to it. Jackson's @JsonCreator constructor builds it from parsed config,
 * with the JSON keys "name" and "icon" mapped onto the first two fields. The hardcoded registry
 * also calls the constructor directly and passes a null material set for its "all" entry.
 */
package ru.calvivan.auction.category;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

import org.bukkit.Material;

public class AuctionCategory {

    @JsonProperty("name")
    private final String displayName;

    @JsonProperty("icon")
    private final Material displayMaterial;

    private final Set<Material> materials;

    @JsonCreator
    public AuctionCategory(String displayName, Material displayMaterial, Set<Material> materials) {
        this.displayName = displayName;
        this.displayMaterial = displayMaterial;
        this.materials = materials;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Material getDisplayMaterial() {
        return displayMaterial;
    }

    /**
     * Returns the stored set itself rather than a copy, so a caller that changes it changes this
     * category.
     */
    public Set<Material> getMaterials() {
        return materials;
    }

    @Override
    public String toString() {
        return "AuctionCategory{" +
                "displayName='" + displayName + '\'' +
                ", displayMaterial=" + displayMaterial +
                ", materials=" + materials +
                '}';
    }

}
