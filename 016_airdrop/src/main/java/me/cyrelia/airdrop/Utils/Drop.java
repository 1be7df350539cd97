/*
 * Holds the state of one airdrop: the falling armor stand, then the placed block and hologram.
 * SpawnTimer creates it with the stand, and Timer fills in block and hologram and sets the stand
 * to null, which marks it as landed.
 */
package me.cyrelia.airdrop.Utils;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;

public class Drop {
    private ArmorStand drop;
    private Block block;
    private Hologram holo;

    public Drop(ArmorStand drop) {
        this.drop = drop;
    }

    public ArmorStand getDrop() {
        return this.drop;
    }

    public void setDrop(ArmorStand drop) {
        this.drop = drop;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    public Hologram getHolo() {
        return this.holo;
    }

    public void setHolo(Hologram holo) {
        this.holo = holo;
    }

}
