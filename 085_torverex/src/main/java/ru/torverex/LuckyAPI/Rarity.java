/*
 * Ranks loot rarity: each constant holds a §-coloured display name, a level and a chance, from
 * Common (0, 1) down to Legendary (3, 0.05); None alone has a null name, level -1 and chance 0.
 */
package ru.torverex.LuckyAPI;

public enum Rarity {
    None(null, -1, 0),
    Common("§eОбычный", 0, 1D),
    Rare("§bРедкий", 1, 0.5D),
    Epic("§5Эпический", 2, 0.25D),
    Legendary("§6Легендарный", 3, 0.05D);
    private int rarity;
    private String name;
    private double chance;
    private Rarity(String name, int rarity, double chance)
    {
        this.rarity = rarity;
        this.name = name;
        this.chance = chance;
    }

    public int getRarity()
    {
        return this.rarity;
    }

    public String getName()
    {
        return this.name;
    }

    public double getChance() {
        return this.chance;
    }


}
