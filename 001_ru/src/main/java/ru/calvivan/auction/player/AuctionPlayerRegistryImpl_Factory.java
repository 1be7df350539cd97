/*
 * Supplies AuctionPlayerRegistryImpl through Dagger's Factory contract. The category registry
 * provider is stored at construction and resolved only inside get(). Each get() call builds a new
 * registry, and with it a new empty player cache. newAuctionPlayerRegistryImpl does the same from
 * an already resolved category registry.
 */
package ru.calvivan.auction.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvivan.auction.category.AuctionCategoryRegistry;

public final class AuctionPlayerRegistryImpl_Factory implements Factory<AuctionPlayerRegistryImpl> {
  private final Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider;

  public AuctionPlayerRegistryImpl_Factory(
      Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider) {
    this.auctionCategoryRegistryProvider = auctionCategoryRegistryProvider;
  }

  @Override
  public AuctionPlayerRegistryImpl get() {
    return new AuctionPlayerRegistryImpl(auctionCategoryRegistryProvider.get());
  }

  public static AuctionPlayerRegistryImpl_Factory create(
      Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider) {
    return new AuctionPlayerRegistryImpl_Factory(auctionCategoryRegistryProvider);
  }

  public static AuctionPlayerRegistryImpl newAuctionPlayerRegistryImpl(
      AuctionCategoryRegistry auctionCategoryRegistry) {
    return new AuctionPlayerRegistryImpl(auctionCategoryRegistry);
  }
}
