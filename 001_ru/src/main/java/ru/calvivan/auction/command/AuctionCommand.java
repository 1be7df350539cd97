/*
 * Turns a player's auction command into one of four actions: opening the global auction menu,
 * listing the held item for sale, opening one seller's listings, or reloading the configuration.
 * Before either menu opens, prepareToOpen resets the player's browsing state in the player
 * registry, so the menu container always starts from category 0, newest-first sorting and page 1.
 * Selling runs a fixed sequence of checks: parse the price, check the listing limit, then check
 * the held item. Only then is the item stored in the items database and the hand cleared. Every
 * reply text comes from AuctionConfig.
 */
package ru.calvivan.auction.command;

import javax.inject.Inject;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.category.AuctionCategoryRegistry;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.limit.GetLimitService;
import ru.calvivan.auction.menu.AuctionMenuContainer;
import ru.calvivan.auction.player.AuctionPlayer;
import ru.calvivan.auction.player.AuctionPlayerRegistry;
import ru.calvivan.auction.settings.AuctionConfig;

/**
 * Handles the auction command: no arguments opens the global auction, one argument shows help (but "reload"), and
 * two or more dispatch on the first argument.
 */
public class AuctionCommand implements CommandExecutor {

    private final AuctionMenuContainer menuContainer;

    private final AuctionItemsDatabase itemsDatabase;
    private final AuctionPlayerRegistry auctionPlayerRegistry;
    private final AuctionCategoryRegistry auctionCategoryRegistry;

    private final AuctionConfig auctionConfig;
    private final GetLimitService getLimitService;

    /**
     * Package-private, so instances are built by the dependency-injection factory or by code in
     * this package.
     */
    @Inject
    AuctionCommand(AuctionMenuContainer menuContainer, AuctionItemsDatabase itemsDatabase,
            AuctionPlayerRegistry auctionPlayerRegistry, AuctionCategoryRegistry auctionCategoryRegistry,
            AuctionConfig auctionConfig, GetLimitService getLimitService) {
        this.menuContainer = menuContainer;

        this.itemsDatabase = itemsDatabase;
        this.auctionPlayerRegistry = auctionPlayerRegistry;
        this.auctionCategoryRegistry = auctionCategoryRegistry;

        this.auctionConfig = auctionConfig;
        this.getLimitService = getLimitService;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players can use the auction; console or command-block senders are refused here.
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be used by a player.");
            return true;
        }
        Player player = (Player) sender;

        // With no arguments the global auction opens; prepareToOpen sets the opened auction to
        // null, and the lore service reads null as the global view.
        if (args.length == 0) {
            prepareToOpen(player);
            menuContainer.open(player);
            return true;
        }

        // A lone subcommand such as "sell" without a price falls into help, so "sell" and "show"
        // are only reached with at least two arguments; "reload" needs none.
        if (args.length == 1 && !args[0].equalsIgnoreCase("reload")) {
            help(player);
            return true;
        }

        // Lowercasing makes subcommands case-insensitive; an unknown first argument returns false,
        // which makes Bukkit send the command's usage text.
        switch (args[0].toLowerCase()) {
            case "help": help(player); break;
            case "sell": sell(player, args); break;
            case "show": show(player, args); break;
            case "reload": reload(player); break;
            default: return false;
        }

        return true;
    }

    private void help(Player player) {
        player.sendMessage(auctionConfig.getStringArray("messages.commands.help"));
    }

    private void reload(Player player) {
        // Only the reload action is permission-gated; help, sell and show have no permission check
        // in this class.
        if (!player.hasPermission("pixelah.reload")) {
            player.sendMessage(auctionConfig.getReloadCommandMessage("no_permissions"));
            return;
        }

        auctionConfig.reload();
        player.sendMessage(auctionConfig.getReloadCommandMessage("successfully"));
    }

    private void sell(Player player, String[] args) {
        // -1 marks a failed parse; the clamp below keeps any parsed price at 1 or more, so -1 can
        // only survive a failed parse.
        int cost = -1;

        try {
                // "0" or "-5" becomes 1, while "abc" or an out-of-range "99999999999" throws, is
                // swallowed, and leaves the -1 marker.
                cost = Math.max(1, Integer.parseInt(args[1]));   
        } catch (Exception t) {
        }

        if (cost == -1) {
            player.sendMessage(auctionConfig.getSellCommandMessage("usage"));
            return;
        }

        // The limit counts the seller's existing listings by name; with limit 5 and 5 listings, 5
        // >= 5 refuses the sale and shows the limit in the message.
        int limit = getLimitService.getLimit(player), items = itemsDatabase.getItemsCount(player.getName());

        if (items >= limit) {
            String[] message = auctionConfig.getSellCommandMessage("limit");
            for (String line : message) {
                player.sendMessage(line.replace("{limit}", limit + ""));
            }
            return;
        }

        ItemStack item = player.getItemInHand();

        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(auctionConfig.getSellCommandMessage("null_item"));
            return;
        }

        String displayName = null;
        // Name stripping is done on a copy, so the stack in the hand is not changed before it is
        // cleared.
        ItemStack toSell = item.clone();

        // The bypass list is matched against the Material enum name, such as "DIAMOND_SWORD";
        // bypassed types keep their name inside the item, and displayName stays null.
        if (!auctionConfig.getDisplayNameItemsBypass().contains(item.getType().name())) {
            ItemMeta meta = toSell.getItemMeta();
            if (meta != null && meta.hasDisplayName()) {
                displayName = meta.getDisplayName();
                meta.setDisplayName(null);
                toSell.setItemMeta(meta);
            }
        }
        // The hand is emptied only after the database write; if addItem throws, the item stays
        // with the player.
        itemsDatabase.addItem(player.getName(), toSell, displayName, cost);
        // The whole stack is removed, so its full amount is part of the single listing at one
        // price.
        player.setItemInHand(null);

        player.sendMessage(auctionConfig.getSellCommandMessage("successfully"));
    }

    private void show(Player player, String[] args) {
        if (args.length < 2) {
            player.sendMessage(auctionConfig.getShowCommandMessage("usage"));
            return;
        }

        String name = args[1];

        // The seller name is passed to the database exactly as typed; with no listings the menu is
        // not opened.
        if (itemsDatabase.getItemsCount(name) < 1) {
            player.sendMessage(auctionConfig.getShowCommandMessage("nothing_to_view"));
            return;
        }

        prepareToOpen(player);

        menuContainer.open(player, name);
    }

    /**
     * Resets browsing state so a new menu never carries over the category, sorting or page from an
     * earlier session.
     */
    private void prepareToOpen(Player player) {
        AuctionPlayer auctionPlayer = auctionPlayerRegistry.get(player);
        auctionPlayer.setCategory(auctionCategoryRegistry.getById(0));
        auctionPlayer.setOpenedAuction(null);
        auctionPlayer.setSortingType(SortingType.DESCENDING_DATE);
        auctionPlayer.setOpenedPage(1);
    }
}
