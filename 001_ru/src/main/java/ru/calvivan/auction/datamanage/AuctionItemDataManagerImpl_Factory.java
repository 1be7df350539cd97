/*
 * Dagger Factory for AuctionItemDataManagerImpl; with no constructor arguments, create returns one
 * shared factory, and every get() call constructs a new manager.
 */
package ru.calvivan.auction.datamanage;

import dagger.internal.Factory;

public final class AuctionItemDataManagerImpl_Factory implements
    Factory<AuctionItemDataManagerImpl> {
  private static final AuctionItemDataManagerImpl_Factory INSTANCE = new AuctionItemDataManagerImpl_Factory();

  @Override
  public AuctionItemDataManagerImpl get() {
    return newAuctionItemDataManagerImpl();
  }

  public static AuctionItemDataManagerImpl_Factory create() {
    return INSTANCE;
  }

  public static AuctionItemDataManagerImpl newAuctionItemDataManagerImpl() {
    return new AuctionItemDataManagerImpl();
  }
}
