/*
 * Reads, writes and removes a long id stored under one key in an item stack's NBT tag, going
 * through the NMS wrapper on each call. setId and clearData return the stack produced by
 * toBukkitItem, so callers should keep the returned value.
 */
package ru.calvivan.auction.datamanage;

import javax.inject.Inject;

import org.bukkit.inventory.ItemStack;

import ru.abstractcoder.benioapi.nms.wrapped.NmsItemStack;
import ru.abstractcoder.benioapi.nms.wrapped.NmsNbtTagCompound;

public class AuctionItemDataManagerImpl implements AuctionItemDataManager {

    private static final String PATH = "auction_item.id";

    @Inject
    AuctionItemDataManagerImpl() {}

    @Override
    public long getId(ItemStack itemStack) {
        NmsItemStack nmsItemStack = NmsItemStack.fromBukkitItem(itemStack);
        NmsNbtTagCompound nbtTagCompound = nmsItemStack.getTag();
        // An item with no tag at all reports -1.
        if (nbtTagCompound == null) return -1;

        return nbtTagCompound.getLong(PATH);
    }

    @Override
    public ItemStack setId(ItemStack itemStack, long id) {
        NmsItemStack nmsItemStack = NmsItemStack.fromBukkitItem(itemStack);
        NmsNbtTagCompound nbtTagCompound = nmsItemStack.getTag();
        // A tagless item gets a new compound, which setTag attaches before the conversion back.
        if (nbtTagCompound == null) nbtTagCompound = NmsNbtTagCompound.create();

        nbtTagCompound.setLong(PATH, id);
        nmsItemStack.setTag(nbtTagCompound);
        return nmsItemStack.toBukkitItem();
    }

    @Override
    public ItemStack clearData(ItemStack itemStack) {
        NmsItemStack nmsItemStack = NmsItemStack.fromBukkitItem(itemStack);
        NmsNbtTagCompound nbtTagCompound = nmsItemStack.getTag();
        // With no tag there is nothing to remove, so the input stack is returned as it is.
        if (nbtTagCompound == null) return itemStack;

        nbtTagCompound.remove(PATH);
        nmsItemStack.setTag(nbtTagCompound);
        return nmsItemStack.toBukkitItem();
    }
}
