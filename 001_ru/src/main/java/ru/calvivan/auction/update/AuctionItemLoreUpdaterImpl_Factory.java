/*
 * Dagger factory for the lore updater that holds one provider per constructor argument. It
 * resolves them only when an instance is requested, or builds the updater straight from ready
 * values.
 */
package ru.calvivan.auction.update;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.bukkit.plugin.Plugin;

import ru.abstractcoder.benioapi.gui.template.MenuApi;
import ru.calvivan.auction.menu.AuctionMenuContainer;

public final class AuctionItemLoreUpdaterImpl_Factory implements Factory<AuctionItemLoreUpdaterImpl> {
  /**
   * Each field is a provider rather than a value, so no dependency is created until get runs.
   */
  private final Provider<Plugin> pluginProvider;

  private final Provider<MenuApi> menuApiProvider;

  private final Provider<UpdateAuctionItemLoreService> updateAuctionItemLoreServiceProvider;

  private final Provider<AuctionMenuContainer> auctionMenuContainerProvider;

  public AuctionItemLoreUpdaterImpl_Factory(Provider<Plugin> pluginProvider,
      Provider<MenuApi> menuApiProvider,
      Provider<UpdateAuctionItemLoreService> updateAuctionItemLoreServiceProvider,
      Provider<AuctionMenuContainer> auctionMenuContainerProvider) {
    this.pluginProvider = pluginProvider;
    this.menuApiProvider = menuApiProvider;
    this.updateAuctionItemLoreServiceProvider = updateAuctionItemLoreServiceProvider;
    this.auctionMenuContainerProvider = auctionMenuContainerProvider;
  }

  @Override
  public AuctionItemLoreUpdaterImpl get() {
    // Every call resolves all four providers in the constructor's argument order and returns a new
    // updater. Each new updater schedules its own timer when started.
    return new AuctionItemLoreUpdaterImpl(pluginProvider.get(), menuApiProvider.get(), updateAuctionItemLoreServiceProvider.get(), auctionMenuContainerProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so building the factory has no side
   * effects.
   */
  public static AuctionItemLoreUpdaterImpl_Factory create(Provider<Plugin> pluginProvider,
      Provider<MenuApi> menuApiProvider,
      Provider<UpdateAuctionItemLoreService> updateAuctionItemLoreServiceProvider,
      Provider<AuctionMenuContainer> auctionMenuContainerProvider) {
    return new AuctionItemLoreUpdaterImpl_Factory(pluginProvider, menuApiProvider, updateAuctionItemLoreServiceProvider, auctionMenuContainerProvider);
  }

  /**
   * Takes ready dependencies instead of providers, for callers that already hold them.
   */
  public static AuctionItemLoreUpdaterImpl newAuctionItemLoreUpdaterImpl(Plugin plugin,
      MenuApi menuApi, UpdateAuctionItemLoreService updateAuctionItemLoreService,
      AuctionMenuContainer auctionMenuContainer) {
    return new AuctionItemLoreUpdaterImpl(plugin, menuApi, updateAuctionItemLoreService, auctionMenuContainer);
  }
}
