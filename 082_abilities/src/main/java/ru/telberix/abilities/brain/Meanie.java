/*
 * Meanie ability descriptor: fixed Russian display name, permission redabilities.meanie, cost 35.
 */
package ru.telberix.abilities.brain;

public class Meanie implements Ability {
    @Override
    public String getName() {
        return "Скупердяй";
    }

    @Override
    public String getPermission() {
        return "redabilities.meanie";
    }

    @Override
    public int getCost() {
        return 35;
    }
}
