/*
 * Constant Ability costing 135. ColdArrowListener slows the first living target its holder's arrow
 * hits.
 */
package me.cyrelia.abilities.brain;

public class ColdArrow implements Ability {

	@Override
	public String getName() {
		return "ЛЕДЯНАЯ СТРЕЛА";
	}

	@Override
	public String getPermission() {
		return "notexabilities.coldarrow";
	}

	@Override
	public int getCost() {
		return 135;
	}

}
