/*
 * Builds CanBuyItemPredicateImpl, whose package-private constructor it can reach from the same
 * package, from providers of the items database, economy service and config. create wraps the
 * given providers in a factory. newCanBuyItemPredicateImpl constructs directly from given values.
 */
package ru.calvivan.auction.buy;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.settings.AuctionConfig;

public final class CanBuyItemPredicateImpl_Factory implements Factory<CanBuyItemPredicateImpl> {
  private final Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider;

  private final Provider<EconomyService> economyServiceProvider;

  private final Provider<AuctionConfig> configProvider;

  public CanBuyItemPredicateImpl_Factory(
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<EconomyService> economyServiceProvider,
      Provider<AuctionConfig> configProvider) {
    this.auctionItemsDatabaseProvider = auctionItemsDatabaseProvider;
    this.economyServiceProvider = economyServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CanBuyItemPredicateImpl get() {
    // Providers are queried in constructor-argument order: database, economy, then config. Nothing
    // is cached, so two get calls return two separate predicates.
    return new CanBuyItemPredicateImpl(
        auctionItemsDatabaseProvider.get(), economyServiceProvider.get(), configProvider.get());
  }

  public static CanBuyItemPredicateImpl_Factory create(
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<EconomyService> economyServiceProvider,
      Provider<AuctionConfig> configProvider) {
    return new CanBuyItemPredicateImpl_Factory(
        auctionItemsDatabaseProvider, economyServiceProvider, configProvider);
  }

  /**
   * Proxies {@link CanBuyItemPredicateImpl#CanBuyItemPredicateImpl(AuctionItemsDatabase, EconomyService, AuctionConfig)}.
   */
  public static CanBuyItemPredicateImpl newCanBuyItemPredicateImpl(
      AuctionItemsDatabase auctionItemsDatabase,
      EconomyService economyService,
      AuctionConfig config) {
    // Skips the providers entirely, so the caller must supply all three values.
    return new CanBuyItemPredicateImpl(auctionItemsDatabase, economyService, config);
  }
}
