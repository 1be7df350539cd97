/*
 * Constant Ability costing 160. EndKinshipListener levitates the first living entity its holder
 * hits.
 */
package me.cyrelia.abilities.brain;

public class EndKinship implements Ability {

	@Override
	public String getName() {
		return "РОДСТВО С ЭНДОМ";
	}

	@Override
	public String getPermission() {
		return "notexabilities.endkinship";
	}

	@Override
	public int getCost() {
		return 160;
	}

}
