/*
 * Constant Ability costing 80. PepperListener sets fire to whatever first damages its holder.
 */
package me.cyrelia.abilities.brain;

public class Pepper implements Ability {

	@Override
	public String getName() {
		return "ПЕРЧИК";
	}

	@Override
	public String getPermission() {
		return "redabilities.pepper";
	}

	@Override
	public int getCost() {
		return 80;
	}
	
}
