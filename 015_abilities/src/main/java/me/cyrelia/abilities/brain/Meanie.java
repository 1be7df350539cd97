/*
 * Constant Ability costing 190, with a redabilities permission node. MeanieListener acts on its
 * holder's death drops.
 */
package me.cyrelia.abilities.brain;

public class Meanie implements Ability {

	@Override
	public String getName() {
		return "СКУПЕРДЯЙ";
	}

	@Override
	public String getPermission() {
		return "redabilities.meanie";
	}

	@Override
	public int getCost() {
		return 190;
	}
	
}
