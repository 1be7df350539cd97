/*
 * An ability as display name, permission node and integer cost. Each implementation shown returns
 * fixed constants.
 */
package me.cyrelia.abilities.brain;

public interface Ability {

	String getName();
	String getPermission();
	int getCost();
	
}
