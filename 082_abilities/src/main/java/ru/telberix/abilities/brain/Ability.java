/*
 * Contract every ability implements: a display name, a permission node and an integer cost.
 */
package ru.telberix.abilities.brain;

public interface Ability {

    String getName();
    String getPermission();
    int getCost();
}
