/*
 * Holds one ore material and maps it to a payout and a Russian display phrase. materials lists the
 * seven ores the manager covers, and the setter can swap the material before querying.
 */
package me.anka.lj.utils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;

public class JobsManager {

    @Getter private List<Material> materials;
    @Setter private Material material;

    public JobsManager(Material material) {
        materials = new ArrayList<>();
        this.material = material;

        materials.add(Material.COAL_ORE);
        materials.add(Material.IRON_ORE);
        materials.add(Material.LAPIS_ORE);
        materials.add(Material.GOLD_ORE);
        materials.add(Material.REDSTONE_ORE);
        materials.add(Material.DIAMOND_ORE);
        materials.add(Material.EMERALD_ORE);
    }

    /**
     * Payout per mined ore: coal 1, iron 2, quartz, lapis and redstone 3, gold 5, diamond 10,
     * emerald 20; any other material pays 0.
     */
    public double getPay() {
        switch (material) {
            case COAL_ORE: return 1;
            case IRON_ORE: return 2;
            case QUARTZ_ORE:
            case LAPIS_ORE:
            case REDSTONE_ORE: return 3;
            case GOLD_ORE: return 5;
            case DIAMOND_ORE: return 10;
            case EMERALD_ORE: return 20;
            default: return 0;
        }
    }

    /**
     * Returns the ore name phrased for a player message, or null for materials outside the switch.
     */
    public String getMaterialname() {
        switch (material) {
            case COAL_ORE: return "угольную руду";
            case IRON_ORE: return "железную руду";
            case QUARTZ_ORE: return "кварцевую руду";
            case LAPIS_ORE: return "лазуритную руду";
            case REDSTONE_ORE: return "редстоновскую руду";
            case GOLD_ORE: return "золотую руду";
            case DIAMOND_ORE: return "алмазую руду";
            case EMERALD_ORE: return "изумрудную руду";
            default: return null;
        }
    }
}
