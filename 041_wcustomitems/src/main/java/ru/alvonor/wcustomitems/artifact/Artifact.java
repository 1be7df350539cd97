/*
 * A custom item of type ARTIFACT whose use runs a list of configured abilities.
 */
package ru.alvonor.wcustomitems.artifact;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.CustomItem;
import ru.alvonor.wcustomitems.CustomItemType;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactAbility;

public class Artifact extends CustomItem {
    public Artifact(String name, UUID uuid, ItemStack item, int cooldown) {
        super(name, uuid, item, cooldown, CustomItemType.ARTIFACT);
    }
    private List<ArtifactAbility> abilities = new ArrayList<>();

    /**
     * Returns the live list; loadArtifact appends to it directly.
     */
    public List<ArtifactAbility> getAbilities() {
        return abilities;
    }

    @Override
    public void activate(Player player){
        // Runs each ability's useArtifact in list order, the order in which loadArtifact added
        // them.
        getAbilities().forEach(ability -> ability.useArtifact(player));
    }

    public void setAbilities(List<ArtifactAbility> abilities) {
        // Replaces the list itself, not its contents.
        this.abilities = abilities;
    }
}
