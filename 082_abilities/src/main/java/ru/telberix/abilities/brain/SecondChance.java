/*
 * Second chance ability descriptor: fixed Russian display name, permission
 * redabilities.secondchance, cost 70.
 */
package ru.telberix.abilities.brain;

public class SecondChance implements Ability {

    @Override
    public String getName() {
        return "Второй шанс";
    }

    @Override
    public String getPermission() {
        return "redabilities.secondchance";
    }

    @Override
    public int getCost() {
        return 70;
    }
}
