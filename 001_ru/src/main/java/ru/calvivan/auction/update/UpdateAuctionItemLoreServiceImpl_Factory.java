/*
 * Dagger factory for the lore update service. It resolves the data manager, database and lore
 * computation providers only when an instance is requested, or builds the service directly from
 * values the caller already has.
 */
package ru.calvivan.auction.update;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvivan.auction.computer.ComputeAuctionItemLoreService;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.datamanage.AuctionItemDataManager;

public final class UpdateAuctionItemLoreServiceImpl_Factory implements Factory<UpdateAuctionItemLoreServiceImpl> {
  /**
   * Each dependency is kept as a provider, so it is not created until get is called.
   */
  private final Provider<AuctionItemDataManager> auctionItemDataManagerProvider;

  private final Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider;

  private final Provider<ComputeAuctionItemLoreService> computeAuctionItemLoreServiceProvider;

  public UpdateAuctionItemLoreServiceImpl_Factory(
      Provider<AuctionItemDataManager> auctionItemDataManagerProvider,
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<ComputeAuctionItemLoreService> computeAuctionItemLoreServiceProvider) {
    this.auctionItemDataManagerProvider = auctionItemDataManagerProvider;
    this.auctionItemsDatabaseProvider = auctionItemsDatabaseProvider;
    this.computeAuctionItemLoreServiceProvider = computeAuctionItemLoreServiceProvider;
  }

  @Override
  public UpdateAuctionItemLoreServiceImpl get() {
    // Resolves all three providers in the constructor's order on every call and returns a new
    // service each time.
    return new UpdateAuctionItemLoreServiceImpl(auctionItemDataManagerProvider.get(), auctionItemsDatabaseProvider.get(), computeAuctionItemLoreServiceProvider.get());
  }

  /**
   * Stores the providers without resolving any, so creating the factory has no side effects.
   */
  public static UpdateAuctionItemLoreServiceImpl_Factory create(
      Provider<AuctionItemDataManager> auctionItemDataManagerProvider,
      Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider,
      Provider<ComputeAuctionItemLoreService> computeAuctionItemLoreServiceProvider) {
    return new UpdateAuctionItemLoreServiceImpl_Factory(auctionItemDataManagerProvider, auctionItemsDatabaseProvider, computeAuctionItemLoreServiceProvider);
  }

  /**
   * Builds the service directly from ready dependencies for callers that hold them already.
   */
  public static UpdateAuctionItemLoreServiceImpl newUpdateAuctionItemLoreServiceImpl(
      AuctionItemDataManager auctionItemDataManager, AuctionItemsDatabase auctionItemsDatabase,
      ComputeAuctionItemLoreService computeAuctionItemLoreService) {
    return new UpdateAuctionItemLoreServiceImpl(auctionItemDataManager, auctionItemsDatabase, computeAuctionItemLoreService);
  }
}
