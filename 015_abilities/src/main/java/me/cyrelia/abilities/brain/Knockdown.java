/*
 * Constant Ability costing 120. KnockdownListener slows and blinds the first living entity its
 * holder hits.
 */
package me.cyrelia.abilities.brain;

public class Knockdown implements Ability {

	@Override
	public String getName() {
		return "НОКДАУН";
	}

	@Override
	public String getPermission() {
		return "notexabilities.knockdown";
	}

	@Override
	public int getCost() {
		return 120;
	}

}
