/*
 * Supplies AuctionPlayerMapper through Dagger's Factory contract. The constructor and create store
 * the registry provider, and get() resolves it and builds a new mapper on each call.
 * newAuctionPlayerMapper builds one directly from a resolved registry.
 */
package ru.calvivan.auction.player;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionPlayerMapper_Factory implements Factory<AuctionPlayerMapper> {
  private final Provider<AuctionPlayerRegistry> auctionPlayerRegistryProvider;

  public AuctionPlayerMapper_Factory(
      Provider<AuctionPlayerRegistry> auctionPlayerRegistryProvider) {
    this.auctionPlayerRegistryProvider = auctionPlayerRegistryProvider;
  }

  @Override
  public AuctionPlayerMapper get() {
    return new AuctionPlayerMapper(auctionPlayerRegistryProvider.get());
  }

  public static AuctionPlayerMapper_Factory create(
      Provider<AuctionPlayerRegistry> auctionPlayerRegistryProvider) {
    return new AuctionPlayerMapper_Factory(auctionPlayerRegistryProvider);
  }

  public static AuctionPlayerMapper newAuctionPlayerMapper(
      AuctionPlayerRegistry auctionPlayerRegistry) {
    return new AuctionPlayerMapper(auctionPlayerRegistry);
  }
}
