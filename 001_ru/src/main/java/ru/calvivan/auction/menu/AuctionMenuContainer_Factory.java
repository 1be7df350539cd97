/*
 * Builds AuctionMenuContainer instances for Dagger's Factory contract from ten providers, one per
 * constructor dependency. The constructor and create only store the providers, and nothing is
 * resolved until get() runs. get() pulls one value from each provider and passes them to the
 * AuctionMenuContainer constructor in a fixed order. newAuctionMenuContainer does the same
 * construction for callers that already hold the resolved dependencies.
 */
package ru.calvivan.auction.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.abstractcoder.benioapi.gui.template.MenuApi;
import ru.calvivan.auction.buy.BuyItemStrategy;
import ru.calvivan.auction.buy.CanBuyItemPredicate;
import ru.calvivan.auction.category.AuctionCategoryRegistry;
import ru.calvivan.auction.computer.ComputeAuctionItemLoreService;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.limit.GetLimitService;
import ru.calvivan.auction.player.AuctionPlayerMapper;
import ru.calvivan.auction.settings.AuctionConfig;
import ru.calvivan.auction.time.GetExpiringTimeService;

/**
 * Each field holds the provider for one AuctionMenuContainer constructor argument; all are final
 * and set once, so a factory instance resolves from the same ten providers for its whole life.
 */
public final class AuctionMenuContainer_Factory implements Factory<AuctionMenuContainer> {
  private final Provider<MenuApi> menuApiProvider;

  private final Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider;

  private final Provider<AuctionPlayerMapper> playerMapperProvider;

  private final Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider;

  private final Provider<BuyItemStrategy> buyItemStrategyProvider;

  private final Provider<AuctionConfig> configProvider;

  private final Provider<ComputeAuctionItemLoreService> computeAuctionItemLoreServiceProvider;

  private final Provider<GetLimitService> getLimitServiceProvider;

  private final Provider<GetExpiringTimeService> getExpiringTimeServiceProvider;

  private final Provider<CanBuyItemPredicate> canBuyItemPredicateProvider;

  /**
   * Stores the providers without calling them, so creating the factory forces no dependency to be
   * built; the parameter order matches the order create passes them in.
   */
  public AuctionMenuContainer_Factory(Provider<MenuApi> menuApiProvider,
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<AuctionPlayerMapper> playerMapperProvider,
      Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider,
      Provider<BuyItemStrategy> buyItemStrategyProvider,
      Provider<AuctionConfig> configProvider,
      Provider<ComputeAuctionItemLoreService> computeAuctionItemLoreServiceProvider,
      Provider<GetLimitService> getLimitServiceProvider,
      Provider<GetExpiringTimeService> getExpiringTimeServiceProvider,
      Provider<CanBuyItemPredicate> canBuyItemPredicateProvider) {
    this.menuApiProvider = menuApiProvider;
    this.auctionItemsDatabaseProvider = auctionItemsDatabaseProvider;
    this.playerMapperProvider = playerMapperProvider;
    this.auctionCategoryRegistryProvider = auctionCategoryRegistryProvider;
    this.buyItemStrategyProvider = buyItemStrategyProvider;
    this.configProvider = configProvider;
    this.computeAuctionItemLoreServiceProvider = computeAuctionItemLoreServiceProvider;
    this.getLimitServiceProvider = getLimitServiceProvider;
    this.getExpiringTimeServiceProvider = getExpiringTimeServiceProvider;
    this.canBuyItemPredicateProvider = canBuyItemPredicateProvider;
  }

  /**
   * Resolves every provider on each call and builds a fresh AuctionMenuContainer, so two get()
   * calls yield two containers; whether they share dependencies depends on what each provider
   * returns. The arguments follow the constructor's parameter order, so adding, removing or
   * reordering a constructor parameter means changing this call, create and
   * newAuctionMenuContainer together.
   */
  @Override
  public AuctionMenuContainer get() {
    return new AuctionMenuContainer(
        menuApiProvider.get(),
        auctionItemsDatabaseProvider.get(),
        playerMapperProvider.get(),
        auctionCategoryRegistryProvider.get(),
        buyItemStrategyProvider.get(),
        configProvider.get(),
        computeAuctionItemLoreServiceProvider.get(),
        getLimitServiceProvider.get(),
        getExpiringTimeServiceProvider.get(),
        canBuyItemPredicateProvider.get());
  }

  /**
   * Equivalent to the constructor: it only wraps the providers, so a failing provider shows up
   * later in get(), not here.
   */
  public static AuctionMenuContainer_Factory create(Provider<MenuApi> menuApiProvider,
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<AuctionPlayerMapper> playerMapperProvider,
      Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider,
      Provider<BuyItemStrategy> buyItemStrategyProvider,
      Provider<AuctionConfig> configProvider,
      Provider<ComputeAuctionItemLoreService> computeAuctionItemLoreServiceProvider,
      Provider<GetLimitService> getLimitServiceProvider,
      Provider<GetExpiringTimeService> getExpiringTimeServiceProvider,
      Provider<CanBuyItemPredicate> canBuyItemPredicateProvider) {
    return new AuctionMenuContainer_Factory(menuApiProvider, auctionItemsDatabaseProvider, playerMapperProvider, auctionCategoryRegistryProvider, buyItemStrategyProvider, configProvider, computeAuctionItemLoreServiceProvider, getLimitServiceProvider, getExpiringTimeServiceProvider, canBuyItemPredicateProvider);
  }

  /**
   * Builds a container directly from dependencies that are already resolved, without touching any
   * provider; the argument order is the same as in get().
   */
  public static AuctionMenuContainer newAuctionMenuContainer(MenuApi menuApi,
      AuctionItemsDatabase auctionItemsDatabase, AuctionPlayerMapper playerMapper,
      AuctionCategoryRegistry auctionCategoryRegistry, BuyItemStrategy buyItemStrategy,
      AuctionConfig config, ComputeAuctionItemLoreService computeAuctionItemLoreService,
      GetLimitService getLimitService, GetExpiringTimeService getExpiringTimeService,
      CanBuyItemPredicate canBuyItemPredicate) {
    return new AuctionMenuContainer(menuApi, auctionItemsDatabase, playerMapper, auctionCategoryRegistry, buyItemStrategy, config, computeAuctionItemLoreService, getLimitService, getExpiringTimeService, canBuyItemPredicate);
  }
}
