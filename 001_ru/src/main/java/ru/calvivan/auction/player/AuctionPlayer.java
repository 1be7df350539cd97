/*
 * Describes the menu state kept for each player: sort order, category, opened auction, page and an
 * item awaiting confirmation. It also provides a message helper built on the inherited
 * sendMessage.
 */
package ru.calvivan.auction.player;

import ru.abstractcoder.benioapi.gui.template.issuer.GuiUser;
import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.category.AuctionCategory;
import ru.calvivan.auction.item.AuctionItem;

public interface AuctionPlayer extends GuiUser {
    SortingType getSortingType();

    void setSortingType(SortingType sortingType);

    AuctionCategory getCategory();

    void setCategory(AuctionCategory category);

    String getOpenedAuction();

    void setOpenedAuction(String auctionOwner);

    void setItemForConfirm(AuctionItem item);

    AuctionItem getItemForConfirm();

    int getOpenedPage();

    void setOpenedPage(int page);

    /**
     * Applies placeholder/value pairs to each line in order and then sends the line. For example,
     * replacements "%price%","100" turn "Cost: %price%" into "Cost: 100". An unpaired trailing
     * element is ignored because the loop needs i + 1 in range.
     */
    default void sendMessages(String[] message, String... replacements) {
        for (String s : message) {
            for (int i = 0; i + 1 < replacements.length; i += 2) {
                s = s.replace(replacements[i], replacements[i + 1]);
            }
            sendMessage(s);
        }
    }

}
