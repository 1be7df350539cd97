package fr.galdedex.zauctionhouse.category;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/**
 * A category of the auction house: a name, an icon and the materials it holds
 */
public class Category {

	private String name;
	private Material icon;
	private List<Material> materials;

	public Category(String name, Material icon, List<Material> materials) {
		this.name = name;
		this.icon = icon;
		this.materials = new ArrayList<>(materials);
	}

	public String getName() {
		return name;
	}

	public Material getIcon() {
		return icon;
	}

	public boolean contains(Material material) {
		return materials.contains(material);
	}

}
