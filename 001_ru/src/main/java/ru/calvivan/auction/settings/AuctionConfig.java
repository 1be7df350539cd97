/*
 * Declares typed access to the auction's settings. Five abstract readers take a dotted path and
 * return an icon, a string, a string list, a string array or an int. Every default method fixes
 * one path and hands it to a reader, so key names live only in these literals. Messages under
 * 'messages.menu' are read as single strings, and all other messages are read as arrays of lines.
 */
package ru.calvivan.auction.settings;

import java.util.List;

import ru.abstractcoder.benioapi.item.ItemData;

public interface AuctionConfig {

    ItemData getIcon(String path);

    String getString(String path);

    List<String> getStringList(String path);

    String[] getStringArray(String path);

    int getInt(String path);

    void reload();

    default int getItemDisplayNameLength() {
        return getInt("item_display_name_length");
    }

    /**
     * Keep this apart from the next key: 'chosen_category_icon' and 'chose_category_icon' differ
     * by one letter.
     */
    default ItemData getChosenCategoryIcon() {
        return getIcon("chosen_category_icon");
    }

    default ItemData getChoseCategoryIcon() {
        return getIcon("chose_category_icon");
    }

    default ItemData getMyProdutsIcon() {
        return getIcon("my_products_icon");
    }

    default ItemData getBackIcon() {
        return getIcon("back_icon");
    }

    default ItemData getPreviousPageIcon() {
        return getIcon("previous_page_icon");
    }

    default ItemData getNextPageIcon() {
        return getIcon("next_page_icon");
    }

    /**
     * The auction name becomes a nested key, so getEmptyAuction("x") reads 'empty_auction.x'. Each
     * auction needs its own entry.
     */
    default ItemData getEmptyAuction(String auction) {
        return getIcon("empty_auction." + auction);
    }

    /**
     * true reads 'confirm.items.accept' and false reads 'confirm.items.deny'.
     */
    default ItemData getConfirmIcon(boolean accept) {
        return getIcon("confirm.items." + (accept ? "accept" : "deny"));
    }

    default List<String> getAuctionItemForBuyerLore() {
        return getStringList("auction_item_lore_for_buyer");
    }

    default List<String> getAuctionItemForOwnerLore() {
        return getStringList("auction_item_lore_for_owner");
    }

    default List<String> getChangedDisplayNameLore() {
        return getStringList("changed_display_name_lore");
    }

    default List<String> getNotChangedDisplayNameLore() {
        return getStringList("not_changed_display_name_lore");
    }

    default List<String> getConfirmBuyItemLore() {
        return getStringList("confirm.buy_item_lore");
    }

    default String getMenuBuyYouIsOwnerMessage() {
        return getString("messages.menu.buy_you_is_owner");
    }

    /**
     * This reads an array of lines from 'messages.buy_you_is_owner'. getMenuBuyYouIsOwnerMessage
     * reads a single string from 'messages.menu.buy_you_is_owner'.
     */
    default String[] getBuyYouIsOwnerMessage() {
        return getStringArray("messages.buy_you_is_owner");
    }

    default String getOnlineMessage() {
        return getString("messages.menu.online");
    }

    default String getOfflineMessage() {
        return getString("messages.menu.offline");
    }

    default String getBuyMessage() {
        return getString("messages.menu.buy");
    }

    default String getTakeOffMessage() {
        return getString("messages.menu.take_off");
    }

    default String getMenuBuyHaventMoneyMessage() {
        return getString("messages.menu.buy_havent_money");
    }

    default String getMenuBuyInventoryIsFullMessage() {
        return getString("messages.menu.buy_inventory_is_full");
    }

    default String getMenuTakeOffInventoryIsFullMessage() {
        return getString("messages.menu.take_off_inventory_is_full");
    }

    default String[] getBuyHaventMoneyMessage() {
        return getStringArray("messages.buy_havent_money");
    }

    default String[] getBuyInventoryIsFullMessage() {
        return getStringArray("messages.buy_inventory_is_full");
    }

    default String[] getTakeOffInventoryIsFullMessage() {
        return getStringArray("messages.take_off_inventory_is_full");
    }

    default int getItemLiveTime() {
        return getInt("item_live_time");
    }

    /**
     * The argument becomes the last key segment, so getSellCommandMessage("x") reads
     * 'messages.commands.sell.x'. The show and reload variants build their paths the same way.
     */
    default String[] getSellCommandMessage(String path) {
        return getStringArray("messages.commands.sell." + path);
    }

    default String[] getShowCommandMessage(String path) {
        return getStringArray("messages.commands.show." + path);
    }

    default String[] getReloadCommandMessage(String path) {
        return getStringArray("messages.commands.reload." + path);
    }

    default String[] getYouTakeOffItemMessage() {
        return getStringArray("messages.you_take_off_item");
    }

    /**
     * Titles are per menu: getMenuTitle("x") reads the string at 'messages.menu.title.x'.
     */
    default String getMenuTitle(String title) {
        return getString("messages.menu.title." + title);
    }

    /**
     * true reads 'messages.successfully_buy.buyer' and false reads
     * 'messages.successfully_buy.seller'.
     */
    default String[] getSuccessfullyBuyMessage(boolean buyer) {
        return getStringArray("messages.successfully_buy." + (buyer ? "buyer" : "seller"));
    }

    default List<String> getDisplayNameItemsBypass() {
        return getStringList("display_name_items_bypass");
    }

    /**
     * The key is spelled 'item_already_buyed', which does not match the method name.
     */
    default String[] getItemAlredyBuyedMessage() {
        return getStringArray("messages.item_already_buyed");
    }
}
