/*
 * Constant Ability costing 280, with permission node redabilities.secondchance. Callers recognise
 * it by its type.
 */
package me.cyrelia.abilities.brain;

public class SecondChance implements Ability {

	@Override
	public String getName() {
		return "ВТОРОЙ ШАНС";
	}

	@Override
	public String getPermission() {
		return "redabilities.secondchance";
	}

	@Override
	public int getCost() {
		return 280;
	}

}
