/*
 * Pepper ability descriptor: fixed Russian display name, permission redabilities.pepper, cost 8.
 */
package ru.telberix.abilities.brain;

public class Pepper implements Ability {
    @Override
    public String getName() {
        return "Перчик";
    }

    @Override
    public String getPermission() {
        return "redabilities.pepper";
    }

    @Override
    public int getCost() {
        return 8;
    }
}
