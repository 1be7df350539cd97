/*
 * Builds and holds the chest menus of an auction: a general listing of all sellers, a per-seller
 * listing, a category picker and a purchase confirmation screen. Both listings come from one
 * paginated builder (createBuilder on top of createFacadeBuilder), which queries the item database
 * for each session using the viewer's sorting type, category and opened auction. They differ only
 * in how left and right clicks on a listing are handled and in the button at slot 49. State passes
 * between menus through the AuctionPlayer: open() stores the opened auction, a listing click
 * stores the item to confirm and the current page, and backToAuction() reopens that auction at
 * that page.
 */
package ru.calvivan.auction.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.inject.Inject;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

import ru.abstractcoder.benioapi.gui.template.MenuApi;
import ru.abstractcoder.benioapi.gui.template.MenuTemplate;
import ru.abstractcoder.benioapi.gui.template.MenuTemplateBuilder;
import ru.abstractcoder.benioapi.gui.template.click.Click;
import ru.abstractcoder.benioapi.gui.template.inventory.ChestInventoryFactory;
import ru.abstractcoder.benioapi.gui.template.item.DynamicMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.FixedMenuIcon;
import ru.abstractcoder.benioapi.gui.template.item.MenuItem;
import ru.abstractcoder.benioapi.gui.template.item.MenuItemFactory;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.abstractcoder.benioapi.gui.template.session.PaginatedMenuSession;
import ru.abstractcoder.benioapi.gui.template.session.SingleMenuSession;
import ru.abstractcoder.benioapi.item.ItemBuilder;
import ru.abstractcoder.benioapi.item.ItemData;
import ru.abstractcoder.benioapi.util.builder.Builders;
import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.buy.BuyItemStrategy;
import ru.calvivan.auction.buy.CanBuyItemPredicate;
import ru.calvivan.auction.category.AuctionCategory;
import ru.calvivan.auction.category.AuctionCategoryRegistry;
import ru.calvivan.auction.computer.ComputeAuctionItemLoreService;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.limit.GetLimitService;
import ru.calvivan.auction.player.AuctionPlayer;
import ru.calvivan.auction.player.AuctionPlayerMapper;
import ru.calvivan.auction.settings.AuctionConfig;
import ru.calvivan.auction.time.GetExpiringTimeService;
import ru.calvivan.auction.util.Utils;

/**
 * Every menu template is built once in the constructor and reused for every session; the getters
 * and open() only hand out or start sessions on these templates.
 */
public class AuctionMenuContainer {

    private final AuctionItemsDatabase itemsDatabase;
    private final MenuApi menuApi;
    private final AuctionPlayerMapper playerMapper;
    private final AuctionCategoryRegistry auctionCategoryRegistry;
    private final BuyItemStrategy buyItemStrategy;
    private final AuctionConfig config;
    private final ComputeAuctionItemLoreService computeAuctionItemLoreService;
    private final GetLimitService getLimitService;
    private final GetExpiringTimeService getExpiringTimeService;
    private final CanBuyItemPredicate canBuyItemPredicate;

    // Air placeholders that push the "empty auction" icon towards the middle of the page
    private static final List<MenuItem<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>, DynamicMenuIcon>>
        EMPTY_ITEMS = new ArrayList<>();

    static {
        // Ten entries fill the first ten content slots, so the empty-auction icon is added
        // eleventh, after them.
        for (int i = 0; i < 10; i++) {
            EMPTY_ITEMS.add(MenuItemFactory.create(item ->
                item.cachedIcon(new DynamicMenuIcon(ItemBuilder.fromMaterial(Material.AIR).build()))));
        }
    }

    /**
     * general is opened when the stored opened auction is null, and personal for any seller name,
     * including the viewer's own.
     */
    private final MenuTemplate<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> general;
    private final MenuTemplate<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> personal;
    private final MenuTemplate<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> chooseCategory;
    private final MenuTemplate<AuctionPlayer, SingleMenuSession<AuctionPlayer>> confirm;

    @Inject
    AuctionMenuContainer(MenuApi menuApi, AuctionItemsDatabase auctionItemsDatabase,
                         AuctionPlayerMapper playerMapper, AuctionCategoryRegistry auctionCategoryRegistry,
                         BuyItemStrategy buyItemStrategy, AuctionConfig config, ComputeAuctionItemLoreService attributeLoreService,
                         GetLimitService getLimitService, GetExpiringTimeService getExpiringTimeService,
                         CanBuyItemPredicate canBuyItemPredicate) {
        this.itemsDatabase = auctionItemsDatabase;
        this.menuApi = menuApi;
        this.playerMapper = playerMapper;
        this.auctionCategoryRegistry = auctionCategoryRegistry;
        this.buyItemStrategy = buyItemStrategy;
        this.config = config;
        this.computeAuctionItemLoreService = attributeLoreService;
        this.getLimitService = getLimitService;
        this.getExpiringTimeService = getExpiringTimeService;
        this.canBuyItemPredicate = canBuyItemPredicate;

        // The category picker does not depend on confirm or on the listings, so it can be built
        // first.
        this.chooseCategory = createChooseCategoryMenu();

        // confirm must be assigned before the listing builders below, because their click lambdas
        // read it by simple name, and Java only allows that once the final field is definitely
        // assigned. Its updater runs with period 20 and sends the player back to the listing once
        // the item is no longer offered.
        this.confirm = menuApi.getTemplateBuilder().customSingleTemplate(playerMapper)
            .withUpdater(20, session -> {
                final AuctionPlayer player = session.getOwner();
                AuctionItem item = player.getItemForConfirm();
                boolean back = false;

                // If the item was removed from the database, for example because someone else
                // bought it or the seller took it back, the player gets the already-bought message
                // and is returned.
                if (!itemsDatabase.hasItem(item.getId())) {
                    player.sendMessages(config.getItemAlredyBuyedMessage());
                    back = true;
                }

                if (!back) {
                    final long expiringTime = getExpiringTimeService.getExpiringTime(item);
                    // An expiring time of -1 or less counts as expired. The player is returned
                    // without a message, and the database check above is skipped because back is
                    // already decided.
                    if (expiringTime <= -1) {
                        back = true;
                    }
                }

                if (back) {
                    backToAuction(player);
                } else {
                    // Only a still-valid item refreshes the icons, so the lore in slot 13 stays
                    // current while the screen is open.
                    session.updateItems();
                }

            }).inventoryFactory(Builders.consuming(ChestInventoryFactory.builder(), b -> {
                b.cachedTitle(config.getMenuTitle("confirm"));
                b.cachedRows(6);
            }))
            .item(MenuItemFactory.create(item ->
                item.perSessionIcon(given -> {
                    SingleMenuSession<AuctionPlayer> session = given;
                    AuctionPlayer player = session.getOwner();
                    final AuctionItem auctionItem = player.getItemForConfirm();
                    // The lore is set on a clone of the listing's stack, so the stack returned by
                    // getItemStack is not the one edited. The lore comes from computeConfirm with
                    // this viewer.
                    return new FixedMenuIcon(
                        13, ItemBuilder.fromItem(auctionItem.getItemStack().clone()).withItemMeta()
                        .setLore(computeAuctionItemLoreService.computeConfirm(auctionItem, player))
                        .and().build()
                    );
                })
            ))
            .item(MenuItemFactory.create(item -> {
                item.cachedIcon(new FixedMenuIcon(20, config.getConfirmIcon(true).toItemStack()));
                item.onClick(click -> {
                    AuctionPlayer player = click.getIssuer();
                    // The purchase runs with the item stored by the listing click. The player is
                    // then returned to the same auction and page through backToAuction.
                    buyItemStrategy.buy(player.getPlayer(), player.getItemForConfirm());
                    backToAuction(player);
                });
            }))
            .item(MenuItemFactory.create(item -> {
                item.cachedIcon(new FixedMenuIcon(24, config.getConfirmIcon(false).toItemStack()));
                item.onClick(click -> backToAuction(click.getIssuer()));
            }))
            .build();

        // Handler for the general listing. A plain left click (PICKUP_ALL) starts the purchase,
        // and a right click (PICKUP_HALF) opens that seller's personal auction. Other actions do
        // nothing here.
        MenuTemplateBuilder.PaginatedTemplateBuilder
            <AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> builder =
            createBuilder(((item, click) -> {
                AuctionPlayer player = click.getIssuer();
                if (click.getEvent().getAction() == InventoryAction.PICKUP_ALL) {
                    // The page is stored before the confirm session starts, so backToAuction can
                    // later reopen the listing on the same page.
                    if (canBuyItemPredicate.canBuy(item, player)) {
                        player.setItemForConfirm(item);
                        player.setOpenedPage(click.getSession().getPageCursor().currentPage());
                        confirm.createSession(player);
                    }
                } else if (click.getEvent().getAction() == InventoryAction.PICKUP_HALF) {
                    open(player.getPlayer(), item.getOwner());
                }
            }));

        // Slot 49 of the general listing shows the viewer's own listing counts and opens the
        // viewer's personal auction when clicked.
        builder.staticItem(MenuItemFactory.create(item -> {
            item.onClick(click -> {
                Player player = click.getIssuer().getPlayer();
                open(player, player.getName());
            });
            item.perSessionIcon(given -> {
                PaginatedMenuSession<AuctionPlayer> session = given;
                ItemData itemData = config.getMyProdutsIcon().copy();

                // The three counts are read fresh each time the icon is built for a session:
                // expired items and current items from the database, and the limit from
                // GetLimitService for this player.
                itemData.commonReplacements(string ->
                    string.replace("{expired_items_count}", "" + itemsDatabase
                            .getExpiredItemsCount(session.getOwner().getName()))
                        .replace("{items}", "" + itemsDatabase
                            .getItemsCount(session.getOwner().getName()))
                        .replace("{limit}", "" + getLimitService
                            .getLimit(session.getOwner().getPlayer())));

                return new FixedMenuIcon(49, itemData.toItemStack());
            });
        }));

        this.general = builder.build();

        // Handler for the personal listing. Left click buys in the same way as in the general
        // listing, and right click lets the owner take back their own item.
        builder = createBuilder((((item, click) -> {
            AuctionPlayer player = click.getIssuer();
            final InventoryAction action = click.getEvent()
                .getAction();
            if (action == InventoryAction.PICKUP_ALL) {
                if (canBuyItemPredicate.canBuy(item, player)) {
                    player.setItemForConfirm(item);
                    player.setOpenedPage(click.getSession().getPageCursor().currentPage());
                    confirm.createSession(player);
                }
            } else if (action == InventoryAction.PICKUP_HALF) {
                // The seller name is compared without regard to case, the same way open() and the
                // title decide that an auction is the viewer's own.
                if (item.getOwner().equalsIgnoreCase(player.getName())) {
                    if (itemsDatabase.hasItem(item.getId())) {
                        // A full inventory stops the take-back before anything changes, so the
                        // item stays listed and stays in the database.
                        if (Utils.isFullInventory(player.getPlayer())) {
                            player.sendMessages(config.getTakeOffInventoryIsFullMessage());
                            return;
                        }
                        item.setDisplayNameAndTake(player.getPlayer());
                        player.getPlayer().sendMessage(config.getYouTakeOffItemMessage());
                        // The item is handed to the player before it is removed from the database.
                        // updateCache then rebuilds the page without it.
                        itemsDatabase.removeItem(item.getId());
                        click.getSession().updateCache();
                    }
                }
            }
        })));
        // Slot 49 in the personal listing is a back button. open(Player) passes a null owner,
        // which leads to the general listing.
        builder.staticItem(MenuItemFactory.create(item -> {
            item.onClick(click -> open(click.getIssuer().getPlayer()));
            item.cachedIcon(new FixedMenuIcon(49, config.getBackIcon().toItemStack()));
        }));
        this.personal = builder.build();
    }

    public MenuTemplate<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> getGeneral() {
        return general;
    }

    public MenuTemplate<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> getPersonal() {
        return personal;
    }

    /**
     * A null owner is the marker for the general listing.
     */
    public void open(Player player) {
        open(player, null);
    }

    /**
     * The mapper is taken from personal, but every template here was built with the same
     * playerMapper. The opened auction is stored before the session starts because the content and
     * the title read it while the session is built.
     */
    public void open(Player player, String owner) {
        AuctionPlayer auctionPlayer = personal.getUserMapper().transform(player);
        auctionPlayer.setOpenedAuction(owner);
        MenuTemplate<AuctionPlayer, ?> template = owner == null ? general : personal;
        MenuSession<AuctionPlayer> session = template.createSession(auctionPlayer);
        // Only paginated sessions get the page restored, so a player coming back from the confirm
        // screen sees the page they left.
        if (session instanceof PaginatedMenuSession) {
            ((PaginatedMenuSession) session).getPageCursor().switchTo(auctionPlayer.getOpenedPage());
        }
    }

    private void openChoose(Player player) {
        this.chooseCategory.createSession(player);
    }

    /**
     * Lists one icon per registered category in registry order. The player's current category is
     * marked with an enchantment glint whose enchant line is hidden.
     */
    private MenuTemplate<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> createChooseCategoryMenu() {
        return createFacadeBuilder().perSessionDynamicContent(given -> {
            final PaginatedMenuSession<AuctionPlayer> session = given;
            List<MenuItem<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>, DynamicMenuIcon>>
                result = new ArrayList<>();
            List<AuctionCategory> categories = auctionCategoryRegistry.getAll();

            AuctionCategory category = session.getOwner().getCategory();

            for (AuctionCategory auctionCategory : categories) {
                // The category is matched by reference (==), not by equals.
                boolean choosed = category == auctionCategory;
                result.add(MenuItemFactory.create(item -> {
                    ItemData itemData = config.getChoseCategoryIcon().copy();
                    itemData.commonReplacements(string -> string
                        .replace("{name}", auctionCategory.getDisplayName()));

                    ItemBuilder iconBuilder = itemData.toItemBuilder();
                    iconBuilder.material(auctionCategory.getDisplayMaterial());

                    if (choosed) {
                        iconBuilder = iconBuilder.withItemMeta()
                            .addItemFlags(ItemFlag.HIDE_ENCHANTS).addEnchantment(Enchantment.ARROW_DAMAGE, 1)
                            .and();
                    }

                    item.cachedIcon(new DynamicMenuIcon(iconBuilder.build()));
                    item.onClick(
                        click -> {
                            // Choosing a category returns to the auction the player had open. The
                            // listing's content then filters by the new category's materials.
                            click.getIssuer().setCategory(auctionCategory);
                            backToAuction(click.getIssuer());
                        }
                    );
                }));
            }

            return result;
        }).inventoryFactory(Builders.consuming(ChestInventoryFactory.builder(), builder -> {
            builder.cachedRows(6);
            builder.cachedTitle(config.getMenuTitle("choose_category"));
        })).staticItem(MenuItemFactory.create(item -> {
            item.onClick(click -> backToAuction(click.getIssuer()));
            item.cachedIcon(new FixedMenuIcon(49, config.getBackIcon().toItemStack()));
        })).build();
    }

    /**
     * Reopens the auction stored in the player's opened auction (null means general), at the page
     * stored by open() and the listing clicks.
     */
    private void backToAuction(AuctionPlayer player) {
        open(player.getPlayer(), player.getOpenedAuction());
    }

    /**
     * Builds the shared paginated listing. Content is recomputed for each session from the
     * database, and clicks on a listing go to clickConsumer, except admin shift-click removal.
     * Slot 45 cycles the sorting type and slot 53 opens the category picker.
     */
    private MenuTemplateBuilder.PaginatedTemplateBuilder
        <AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> createBuilder(
        BiConsumer<AuctionItem, Click<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>>> clickConsumer) {
        return createFacadeBuilder().perSessionDynamicContent(given -> {
            PaginatedMenuSession<AuctionPlayer> session = given;
            List<MenuItem<AuctionPlayer, PaginatedMenuSession<AuctionPlayer>, DynamicMenuIcon>>
                result = new ArrayList<>();

            AuctionPlayer auctionPlayer = session.getOwner();

            SortingType sortingType = auctionPlayer.getSortingType();

            AuctionCategory category = auctionPlayer.getCategory();
            String openedAuction = auctionPlayer.getOpenedAuction();

            // The last argument is true only when the viewer is looking at their own auction.
            // String.equalsIgnoreCase(null) returns false, so it is false for the general listing.
            List<AuctionItem> items = itemsDatabase.getItems(sortingType, openedAuction,
                category.getMaterials(), auctionPlayer.getName().equalsIgnoreCase(openedAuction));

            // The icon key is "global" only for the general listing. Any named auction, including
            // another player's, uses "self".
            if (items.isEmpty()) {
                final boolean global = openedAuction == null;
                ItemData itemData = config.getEmptyAuction(global ? "global" : "self");

                result.addAll(EMPTY_ITEMS);
                result.add(MenuItemFactory.create(item -> item.cachedIcon(new DynamicMenuIcon(itemData.toItemStack()))));
                return result;
            }
            for (AuctionItem auctionItem : items) {
                result.add(MenuItemFactory.create(item -> {
                    ItemStack icon = ItemBuilder.fromItem(auctionItem.getItemStack().clone())
                        .withItemMeta()
                        .setLore(computeAuctionItemLoreService.compute(auctionItem, auctionPlayer))
                        .and().build();
                    item.cachedIcon(new DynamicMenuIcon(icon));
                    item.onClick(click -> {
                        // A shift-click (MOVE_TO_OTHER_INVENTORY) removes the listing, but only
                        // for holders of the pixelah.admin permission. Without it the click
                        // returns early and clickConsumer is never called.
                        if (click.getEvent().getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
                            Player player = click.getIssuer().getPlayer();
                            if (!player.hasPermission("pixelah.admin")) {
                                return;
                            }
                            itemsDatabase.removeItem(auctionItem.getId());
                            click.getSession().updateCache();
                        }
                        // After an admin removal the same click still reaches clickConsumer. Both
                        // handlers only act on PICKUP_ALL and PICKUP_HALF, so a shift-click
                        // triggers nothing else.
                        clickConsumer.accept(auctionItem, click);
                    });
                }));
            }

            return result;
        }).inventoryFactory(Builders.consuming(ChestInventoryFactory.builder(), builder -> {
            builder.cachedRows(6);
            // The title key is chosen per session. Example: a viewer named Alex opening "alex"
            // gets "self", opening "Bob" gets "personal", and opening null gets "general".
            builder.perSessionTitle(session -> {
                AuctionPlayer player = session.getOwner();
                String auction = player.getOpenedAuction();

                String title;
                if (auction == null) {
                    title = "general";
                } else if (player.getName().equalsIgnoreCase(auction)) {
                    title = "self";
                } else {
                    title = "personal";
                }

                title = config.getMenuTitle(title);
                if (auction != null) {
                    title = title.replace("{name}", auction);
                }

                // {page} is filled with the cursor's current page at the moment the title is
                // built.
                return title.replace("{page}", "" + session.getPageCursor().currentPage());
            });
        })).staticItem(MenuItemFactory.create(item -> {
            item.onClick(c -> {
                AuctionPlayer auctionPlayer = c.getIssuer();
                SortingType sortingType = auctionPlayer.getSortingType();
                int ordinal = sortingType.ordinal();
                SortingType[] sortingTypes = SortingType.values();

                // Moves to the next SortingType in declaration order and wraps around. With three
                // types, ordinal 2 gives index 3, which is at least the length 3, so the next type
                // is index 0. updateCache then reloads the items in the new order.
                SortingType next = sortingTypes[sortingTypes.length <= ordinal + 1 ? 0 : ordinal + 1];
                auctionPlayer.setSortingType(next);
                ((PaginatedMenuSession) c.getSession()).updateCache();
            });
            item.perSessionIcon(given -> {
                PaginatedMenuSession<AuctionPlayer> session = given;
                SortingType sortingType = session.getOwner().getSortingType();

                // The icon is looked up under "sorting_icons." followed by the lowercased enum
                // name.
                ItemData icon = config.getIcon("sorting_icons." + sortingType.name().toLowerCase()).copy();
                return new FixedMenuIcon(45, icon.toItemStack());
            });
        })).staticItem(MenuItemFactory.create(item -> {
            item.onClick(c -> openChoose(c.getIssuer().getPlayer()));
            item.perSessionIcon(given -> {
                PaginatedMenuSession<AuctionPlayer> session = given;
                AuctionPlayer player = session.getOwner();
                AuctionCategory category = player.getCategory();
                ItemData icon = config.getChosenCategoryIcon().copy();
                // The chosen-category icon takes the category's display material and name, so slot
                // 53 always shows the current filter.
                icon.setType(category.getDisplayMaterial().name());
                icon.commonReplacements(string -> string.replace("{name}", category.getDisplayName()));
                return new FixedMenuIcon(53, icon.toItemStack());
            });
        }));
    }

    /**
     * Base for every paginated menu here. It selects the content slots, adds previous and next
     * page buttons at 47 and 51, and adds an updater with period 20 that calls updateCache, which
     * rebuilds the per-session content.
     */
    @SuppressWarnings("unchecked")
    private MenuTemplateBuilder.PaginatedTemplateBuilder
        <AuctionPlayer, PaginatedMenuSession<AuctionPlayer>> createFacadeBuilder() {
        // In a 6-row chest the selector keeps slots 10–16, 19–25, 28–34 and 37–43. Slot 17 is
        // excluded because (17 + 1) % 9 == 0, and slot 45 because 45 % 9 == 0. That gives 4 rows ×
        // 7 = 28 content slots per page.
        return menuApi.getTemplateBuilder()
            .customPaginatedTemplate(playerMapper)
            // content area: all inner slots, leaving out the top row, the side columns and the bottom row
            .dynamicContentSlotSelector(slot -> slot >= 9 && slot % 9 != 0 &&
                (slot + 1) % 9 != 0 && (slot <= 45 || slot >= 54))
            .staticItem(MenuItemFactory.create(item -> {
                // The button is shown only while the cursor has a previous page. The number on it
                // is the current page minus one.
                item.addAvailability(session -> session.getPageCursor().hasPrevious());
                item.onClick(c -> c.getSession().getPageCursor().switchPrevious());
                item.perSessionIcon(given -> {
                    PaginatedMenuSession<AuctionPlayer> session = given;
                    ItemData icon = config.getPreviousPageIcon().copy();
                    return new FixedMenuIcon(47, icon.commonReplacements(
                        string -> string.replace("{page}", "" +
                            (session.getPageCursor().currentPage() - 1))).toItemStack());
                });
            })).staticItem(MenuItemFactory.create(item -> {
                // The button is shown only while a next page exists. The number on it is the
                // current page plus one.
                item.addAvailability(session -> session.getPageCursor().hasNext());
                item.onClick(c -> c.getSession().getPageCursor().switchNext());
                item.perSessionIcon(given -> {
                    PaginatedMenuSession<AuctionPlayer> session = given;
                    ItemData icon = config.getNextPageIcon().copy();
                    return new FixedMenuIcon(51, icon.commonReplacements(
                        string -> string.replace("{page}", "" +
                            (session.getPageCursor().currentPage() + 1))).toItemStack());
                });
            })).withUpdater(20, PaginatedMenuSession::updateCache);
    }

}
