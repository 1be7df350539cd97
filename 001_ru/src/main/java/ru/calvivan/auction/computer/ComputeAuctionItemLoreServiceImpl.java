/*
 * Builds the lore lines shown under each auction listing and under the purchase confirmation.
 * computeGeneral picks a template by ownership, expands the changed-display-name marker into one
 * of two configured blocks, and fills the owner, online state, price, display name and expiry
 * placeholders. compute then fills a single action placeholder chosen from inventory space, the
 * viewer's balance and ownership. A viewer counts as owner only while a specific auction is open
 * and their name matches the item owner's, ignoring case, so in the global view everyone gets the
 * buyer template.
 */
package ru.calvivan.auction.computer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.inject.Inject;

import org.bukkit.Bukkit;

import ru.abstractcoder.benioapi.util.temporal.SimpleTemporal;
import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.player.AuctionPlayer;
import ru.calvivan.auction.settings.AuctionConfig;
import ru.calvivan.auction.time.GetExpiringTimeService;
import ru.calvivan.auction.util.Utils;

public class ComputeAuctionItemLoreServiceImpl implements ComputeAuctionItemLoreService {

    private final AuctionConfig auctionConfig;

    private final EconomyService economyService;
    private final GetExpiringTimeService getExpiringTimeService;

    @Inject
    ComputeAuctionItemLoreServiceImpl(AuctionConfig auctionConfig, EconomyService economyService,
            GetExpiringTimeService getExpiringTimeService) {
        this.auctionConfig = auctionConfig;
        this.economyService = economyService;
        this.getExpiringTimeService = getExpiringTimeService;
    }

    @Override
    public List<String> compute(AuctionItem item, AuctionPlayer player) {
        // Owners get the owner template, which carries the take-off placeholder, and everyone else
        // gets the buyer template with the buy placeholder.
        List<String> result = computeGeneral(item, player, owner -> owner ?
                auctionConfig.getAuctionItemForOwnerLore() : auctionConfig.getAuctionItemForBuyerLore());

        boolean globalAuction = isGlobalAuction(player);
        boolean isOwner = isOwner(item, player);
        boolean inventoryIsFull = Utils.isFullInventory(player.getPlayer());

        // Only the placeholder matching the chosen template is replaced.
        String target = isOwner ? "{take_off_if_can}" : "{buy_if_can}";
        String replacement;

        // Branch order sets priority: a full inventory wins, then missing funds (buyers only),
        // then own item in the global view, then the normal action text.
        if (inventoryIsFull) {
            replacement = isOwner ? auctionConfig.getMenuTakeOffInventoryIsFullMessage() :
                    auctionConfig.getMenuBuyInventoryIsFullMessage();
        } else if (!isOwner && !economyService.hasMoney(player.getName(), item.getCost())) {
            replacement = auctionConfig.getMenuBuyHaventMoneyMessage();
        } else if (player.getName().equalsIgnoreCase(item.getOwner()) && globalAuction) {
            replacement = auctionConfig.getMenuBuyYouIsOwnerMessage();
        } else {
            replacement = isOwner ? auctionConfig.getTakeOffMessage() : auctionConfig.getBuyMessage();
        }

        // Safe to edit in place, since computeGeneral returns a new ArrayList rather than the
        // configured list.
        result.replaceAll(string -> string.replace(target, replacement));

        return result;
    }

    @Override
    public List<String> computeConfirm(AuctionItem item, AuctionPlayer player) {
        return computeGeneral(item, player, owner -> auctionConfig.getConfirmBuyItemLore());
    }

    /**
     * Общий метод для вычисления значений страниц-итемов и вставки их в лор
     *
     * @param item              аукционный предмет
     * @param player            игрок
     * @param getListFunction   эта функция будет искать нужный набор строк для лора не основании того является ли
     *                          <code>player</code>
     *                          владельцем <code>item</code>
     * @return список со строчками лора
     */
    private List<String> computeGeneral(AuctionItem item, AuctionPlayer player,
            Function<Boolean, List<String>> getListFunction) {
        // Same rule as the isGlobalAuction and isOwner helpers below, computed inline.
        boolean globalAuction = player.getOpenedAuction() == null;
        boolean isOwner = !globalAuction && player.getName().equalsIgnoreCase(item.getOwner());
        List<String> lore = getListFunction.apply(isOwner);
        List<String> result = new ArrayList<>();
        // Online status is an exact-name lookup among players on this server.
        boolean isOnline = Bukkit.getPlayerExact(item.getOwner()) != null;
        long expiringTime = getExpiringTimeService.getExpiringTime(item);
        // Any remaining time of 1 ms or less shows a fixed expired label; larger values are
        // formatted from milliseconds.
        String expiringTimeAsString = expiringTime <= 1 ? "Истекло" :
                SimpleTemporal.of(expiringTime, TimeUnit.MILLISECONDS).format();

        for (String line : lore) {
            // The marker is matched as a substring, and the whole line is replaced by the chosen
            // block; a null block just drops the line.
            if (line.contains("changed_display_name")) {
                List<String> changedLore = item.getDisplayName() != null ? auctionConfig.getChangedDisplayNameLore() :
                        auctionConfig.getNotChangedDisplayNameLore();

                if (changedLore != null) {
                    result.addAll(changedLore);
                }
                continue;
            }

            result.add(line);
        }

        // Truncation counts raw characters, including § colour codes: with a limit of 10, a
        // 15-character name keeps 10 characters and gets "§f..." appended.
        String displayName = item.getDisplayName() == null ? "" : item.getDisplayName();
        int maxLength = auctionConfig.getItemDisplayNameLength();

        // Runs after block expansion, so placeholders inside the inserted changed-name lines are
        // filled too.
        result.replaceAll(string -> string.replace("{owner}", item.getOwner())
                .replace("{is_online}", isOnline ? auctionConfig.getOnlineMessage() : auctionConfig.getOfflineMessage())
                .replace("{price}", item.getCost() + "")
                .replace("{display_name}", displayName.length() > maxLength ?
                        displayName.substring(0, maxLength) + "§f..." : displayName)
                .replace("{expire_time}", expiringTimeAsString));

        return result;
    }

    private boolean isGlobalAuction(AuctionPlayer player) {
        return player.getOpenedAuction() == null;
    }

    private boolean isOwner(AuctionItem item, AuctionPlayer player) {
        return !isGlobalAuction(player) && player.getName().equalsIgnoreCase(item.getOwner());
    }

}
