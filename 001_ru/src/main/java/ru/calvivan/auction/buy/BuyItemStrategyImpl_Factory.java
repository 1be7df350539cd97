/*
 * Builds BuyItemStrategyImpl, whose package-private injected constructor it can reach from the
 * same package. get creates a new instance on every call from the current values of the three
 * providers. create wraps the given providers in a factory, and newBuyItemStrategyImpl constructs
 * directly from values passed in.
 */
package ru.calvivan.auction.buy;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.settings.AuctionConfig;

public final class BuyItemStrategyImpl_Factory implements Factory<BuyItemStrategyImpl> {
  private final Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider;

  private final Provider<EconomyService> economyServiceProvider;

  private final Provider<AuctionConfig> auctionConfigProvider;

  public BuyItemStrategyImpl_Factory(
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<EconomyService> economyServiceProvider,
      Provider<AuctionConfig> auctionConfigProvider) {
    this.auctionItemsDatabaseProvider = auctionItemsDatabaseProvider;
    this.economyServiceProvider = economyServiceProvider;
    this.auctionConfigProvider = auctionConfigProvider;
  }

  @Override
  public BuyItemStrategyImpl get() {
    // Nothing is cached: each get asks all three providers in constructor-argument order and
    // builds a fresh strategy, so two calls return two distinct objects.
    return new BuyItemStrategyImpl(
        auctionItemsDatabaseProvider.get(),
        economyServiceProvider.get(),
        auctionConfigProvider.get());
  }

  public static BuyItemStrategyImpl_Factory create(
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<EconomyService> economyServiceProvider,
      Provider<AuctionConfig> auctionConfigProvider) {
    return new BuyItemStrategyImpl_Factory(
        auctionItemsDatabaseProvider, economyServiceProvider, auctionConfigProvider);
  }

  /**
   * Proxies {@link BuyItemStrategyImpl#BuyItemStrategyImpl(AuctionItemsDatabase, EconomyService, AuctionConfig)}.
   */
  public static BuyItemStrategyImpl newBuyItemStrategyImpl(
      AuctionItemsDatabase auctionItemsDatabase,
      EconomyService economyService,
      AuctionConfig auctionConfig) {
    // Performs the same constructor call as get, but with arguments supplied by the caller instead
    // of taken from providers.
    return new BuyItemStrategyImpl(auctionItemsDatabase, economyService, auctionConfig);
  }
}
