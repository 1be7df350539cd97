/*
 * Constant Ability costing 95. AdrenalinListener gives speed and haste when its holder is hit.
 */
package me.cyrelia.abilities.brain;

public class Adrenalin implements Ability {

	@Override
	public String getName() {
		return "АДРЕНАЛИН";
	}
	
	@Override
	public String getPermission() {
		return "notexabilities.adrenalin";
	}
	
	@Override
	public int getCost() {
		return 95;
	}
}
