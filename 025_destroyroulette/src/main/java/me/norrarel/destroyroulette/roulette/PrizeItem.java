/*
 * Immutable holder for one prize: the item id and data it is drawn with, the name shown on it and
 * matched when a spin ends, its chance weight and the console command run on a win.
 */
package me.norrarel.destroyroulette.roulette;

public class PrizeItem {

    private final int item_id;
    private final short item_data;
    private final String name;
    private final Integer chance;
    private final String command;

    public PrizeItem(int item_id, short item_data, String name, int chance, String command) {
        this.item_id = item_id;
        this.item_data = item_data;
        this.name = name;
        this.chance = chance;
        this.command = command;
    }

    public int getItemId() {
        return item_id;
    }

    public short getItemData() {
        return item_data;
    }

    public String getName() {
        return name;
    }

    public Integer getChance() {
        return chance;
    }

    public String getCommand() {
        return command;
    }
}
