/*
 * Constant Ability costing 160. ScabiesPowderListener clears all potion effects from the first
 * living entity its holder hits.
 */
package me.cyrelia.abilities.brain;

public class ScabiesPowder implements Ability {

	@Override
	public String getName() {
		return "ЧЕСОТОЧНЫЙ ПОРОШОК";
	}

	@Override
	public String getPermission() {
		return "redabilities.scabiespowder";
	}

	@Override
	public int getCost() {
		return 160;
	}

}
