/*
 * Cold arrow ability descriptor: fixed Russian display name, permission redabilities.coldarrow,
 * cost 10.
 */
package ru.telberix.abilities.brain;

public class ColdArrow implements Ability {
    @Override
    public String getName() {
        return "Холодная стрела";
    }

    @Override
    public String getPermission() {
        return "redabilities.coldarrow";
    }

    @Override
    public int getCost() {
        return 10;
    }
}
