/*
 * Scabies powder ability descriptor: fixed Russian display name, permission
 * redabilities.scabiespowder, cost 20.
 */
package ru.telberix.abilities.brain;

public class ScabiesPowder implements Ability {
    @Override
    public String getName() {
        return "Чесоточный порошок";
    }

    @Override
    public String getPermission() {
        return "redabilities.scabiespowder";
    }

    @Override
    public int getCost() {
        return 20;
    }
}
