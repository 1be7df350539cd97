/*
 * Knockdown ability descriptor: fixed Russian display name, permission redabilities.knockdown,
 * cost 10.
 */
package ru.telberix.abilities.brain;

public class Knockdown implements Ability {
    @Override
    public String getName() {
        return "Нокдаун";
    }

    @Override
    public String getPermission() {
        return "redabilities.knockdown";
    }

    @Override
    public int getCost() {
        return 10;
    }
}
