package ru.rendavik.player.inventory;

/**
 * The menu opened for a player who right-clicks the NPC: absent from the first commit; written from its callers
 * (Listener makes it and opens it through a hidden call site). Its layout and title are lost with it.
 */
public class BInventory {

}
