/*
 * Dagger factory that builds the time service, either through providers or directly from a config.
 */
package ru.calvivan.auction.time;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvivan.auction.settings.AuctionConfig;

public final class GetExpiringTimeServiceImpl_Factory implements Factory<GetExpiringTimeServiceImpl> {
  private final Provider<AuctionConfig> auctionConfigProvider;

  public GetExpiringTimeServiceImpl_Factory(Provider<AuctionConfig> auctionConfigProvider) {
    this.auctionConfigProvider = auctionConfigProvider;
  }

  @Override
  public GetExpiringTimeServiceImpl get() {
    // The config is taken from its provider at each call, and every call returns a new service
    // instance.
    return new GetExpiringTimeServiceImpl(auctionConfigProvider.get());
  }

  public static GetExpiringTimeServiceImpl_Factory create(
      Provider<AuctionConfig> auctionConfigProvider) {
    return new GetExpiringTimeServiceImpl_Factory(auctionConfigProvider);
  }

  /**
   * Skips the providers entirely, so the caller must already hold the config.
   */
  public static GetExpiringTimeServiceImpl newGetExpiringTimeServiceImpl(
      AuctionConfig auctionConfig) {
    return new GetExpiringTimeServiceImpl(auctionConfig);
  }
}
