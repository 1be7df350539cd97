/*
 * End kinship ability descriptor: fixed Russian display name, permission redabilities.endkinship,
 * cost 15.
 */
package ru.telberix.abilities.brain;

public class EndKinship implements Ability {
    @Override
    public String getName() {
        return "Родство с эндом";
    }

    @Override
    public String getPermission() {
        return "redabilities.endkinship";
    }

    @Override
    public int getCost() {
        return 15;
    }
}
