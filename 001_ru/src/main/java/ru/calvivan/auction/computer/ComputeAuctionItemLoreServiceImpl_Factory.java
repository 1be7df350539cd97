/*
 * Builds ComputeAuctionItemLoreServiceImpl instances for Dagger from three providers (config,
 * economy and expiry-time service), resolving each one on every get() call. create wraps the
 * providers, and newComputeAuctionItemLoreServiceImpl builds the service from ready dependencies.
 */
package ru.calvivan.auction.computer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.settings.AuctionConfig;
import ru.calvivan.auction.time.GetExpiringTimeService;

public final class ComputeAuctionItemLoreServiceImpl_Factory implements Factory<ComputeAuctionItemLoreServiceImpl> {
  private final Provider<AuctionConfig> auctionConfigProvider;

  private final Provider<EconomyService> economyServiceProvider;

  private final Provider<GetExpiringTimeService> getExpiringTimeServiceProvider;

  public ComputeAuctionItemLoreServiceImpl_Factory(Provider<AuctionConfig> auctionConfigProvider,
      Provider<EconomyService> economyServiceProvider,
      Provider<GetExpiringTimeService> getExpiringTimeServiceProvider) {
    this.auctionConfigProvider = auctionConfigProvider;
    this.economyServiceProvider = economyServiceProvider;
    this.getExpiringTimeServiceProvider = getExpiringTimeServiceProvider;
  }

  @Override
  public ComputeAuctionItemLoreServiceImpl get() {
    // Arguments follow the constructor order: config, economy service, then expiry-time service.
    return new ComputeAuctionItemLoreServiceImpl(auctionConfigProvider.get(), economyServiceProvider.get(), getExpiringTimeServiceProvider.get());
  }

  public static ComputeAuctionItemLoreServiceImpl_Factory create(
      Provider<AuctionConfig> auctionConfigProvider,
      Provider<EconomyService> economyServiceProvider,
      Provider<GetExpiringTimeService> getExpiringTimeServiceProvider) {
    return new ComputeAuctionItemLoreServiceImpl_Factory(auctionConfigProvider, economyServiceProvider, getExpiringTimeServiceProvider);
  }

  /**
   * Public static access to the package-private constructor for callers outside this package.
   */
  public static ComputeAuctionItemLoreServiceImpl newComputeAuctionItemLoreServiceImpl(
      AuctionConfig auctionConfig, EconomyService economyService,
      GetExpiringTimeService getExpiringTimeService) {
    return new ComputeAuctionItemLoreServiceImpl(auctionConfig, economyService, getExpiringTimeService);
  }
}
