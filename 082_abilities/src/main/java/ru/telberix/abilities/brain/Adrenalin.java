/*
 * Adrenalin ability descriptor: fixed Russian display name, permission redabilities.adrenalin,
 * cost 5.
 */
package ru.telberix.abilities.brain;

public class Adrenalin implements Ability {

    @Override
    public String getName() {
        return "Адреналин";
    }

    @Override
    public String getPermission() {
        return "redabilities.adrenalin";
    }

    @Override
    public int getCost() {
        return 5;
    }
}
