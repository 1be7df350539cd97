/*
 * Pairs a list of Bukkit blocks with an integer strength, both replaceable after construction.
 */
package ru.sytelio.tree;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.block.Block;

public class Tree {
    public List<Block> getBlocks() {
        return blocks;
    }

    private List<Block> blocks;

    public Tree(List<Block> blocks, int strenght){
        this.blocks = new LinkedList<Block>();
        // Swaps in the caller's own list, so later changes to that list show up in this tree.
        setBlocks(blocks);
        this.strenght = strenght;
    }

    public int getStrenght() {
        return strenght;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    private int strenght;

    public void setStrenght(int strenght) {
        this.strenght = strenght;
    }

    /**
     * Starts with an empty list and strength 0.
     */
    public Tree(){
        this.blocks = new LinkedList<Block>();
    }
}
