/*
 * Builds AuctionCommand instances for Dagger, holding one Provider per constructor dependency.
 * get() asks each provider for a value on every call and passes the values in the constructor's
 * parameter order, so each instance gets whatever its providers return at that moment. create
 * wraps ready providers, and newAuctionCommand builds a command straight from finished
 * dependencies.
 */
package ru.calvivan.auction.command;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvivan.auction.category.AuctionCategoryRegistry;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.limit.GetLimitService;
import ru.calvivan.auction.menu.AuctionMenuContainer;
import ru.calvivan.auction.player.AuctionPlayerRegistry;
import ru.calvivan.auction.settings.AuctionConfig;

public final class AuctionCommand_Factory implements Factory<AuctionCommand> {
  /**
   * Providers are stored unresolved; nothing is fetched until get() runs.
   */
  private final Provider<AuctionMenuContainer> menuContainerProvider;

  private final Provider<AuctionItemsDatabase> itemsDatabaseProvider;

  private final Provider<AuctionPlayerRegistry> auctionPlayerRegistryProvider;

  private final Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider;

  private final Provider<AuctionConfig> auctionConfigProvider;

  private final Provider<GetLimitService> getLimitServiceProvider;

  public AuctionCommand_Factory(Provider<AuctionMenuContainer> menuContainerProvider,
      Provider<AuctionItemsDatabase> itemsDatabaseProvider,
      Provider<AuctionPlayerRegistry> auctionPlayerRegistryProvider,
      Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider,
      Provider<AuctionConfig> auctionConfigProvider,
      Provider<GetLimitService> getLimitServiceProvider) {
    this.menuContainerProvider = menuContainerProvider;
    this.itemsDatabaseProvider = itemsDatabaseProvider;
    this.auctionPlayerRegistryProvider = auctionPlayerRegistryProvider;
    this.auctionCategoryRegistryProvider = auctionCategoryRegistryProvider;
    this.auctionConfigProvider = auctionConfigProvider;
    this.getLimitServiceProvider = getLimitServiceProvider;
  }

  @Override
  public AuctionCommand get() {
    // The argument order must match AuctionCommand's constructor, which takes the menu container,
    // database, two registries, config and limit service in that order.
    return new AuctionCommand(menuContainerProvider.get(), itemsDatabaseProvider.get(), auctionPlayerRegistryProvider.get(), auctionCategoryRegistryProvider.get(), auctionConfigProvider.get(), getLimitServiceProvider.get());
  }

  /**
   * Static entry point that builds a factory from the six providers.
   */
  public static AuctionCommand_Factory create(
      Provider<AuctionMenuContainer> menuContainerProvider,
      Provider<AuctionItemsDatabase> itemsDatabaseProvider,
      Provider<AuctionPlayerRegistry> auctionPlayerRegistryProvider,
      Provider<AuctionCategoryRegistry> auctionCategoryRegistryProvider,
      Provider<AuctionConfig> auctionConfigProvider,
      Provider<GetLimitService> getLimitServiceProvider) {
    return new AuctionCommand_Factory(menuContainerProvider, itemsDatabaseProvider, auctionPlayerRegistryProvider, auctionCategoryRegistryProvider, auctionConfigProvider, getLimitServiceProvider);
  }

  /**
   * Public static access to the package-private constructor, for callers outside this package that
   * already hold the dependencies.
   */
  public static AuctionCommand newAuctionCommand(AuctionMenuContainer menuContainer,
      AuctionItemsDatabase itemsDatabase, AuctionPlayerRegistry auctionPlayerRegistry,
      AuctionCategoryRegistry auctionCategoryRegistry, AuctionConfig auctionConfig,
      GetLimitService getLimitService) {
    return new AuctionCommand(menuContainer, itemsDatabase, auctionPlayerRegistry, auctionCategoryRegistry, auctionConfig, getLimitService);
  }
}
