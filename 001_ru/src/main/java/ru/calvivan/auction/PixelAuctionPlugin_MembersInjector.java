/*
 * Fills the three package-private injected fields of PixelAuctionPlugin: the auction command, the
 * items database and the lore updater. injectMembers pulls one value from each provider and
 * assigns the fields in declaration order. Each static inject method sets a single field from a
 * value the caller already holds, without touching any provider. The plugin can use these fields
 * only after one of these paths has run.
 */
package ru.calvivan.auction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvivan.auction.command.AuctionCommand;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.update.AuctionItemLoreUpdater;

public final class PixelAuctionPlugin_MembersInjector implements MembersInjector<PixelAuctionPlugin> {
  private final Provider<AuctionCommand> auctionCommandProvider;

  private final Provider<AuctionItemsDatabase> itemsDatabaseProvider;

  private final Provider<AuctionItemLoreUpdater> auctionItemLoreUpdaterProvider;

  public PixelAuctionPlugin_MembersInjector(
      Provider<AuctionCommand> auctionCommandProvider,
      Provider<AuctionItemsDatabase> itemsDatabaseProvider,
      Provider<AuctionItemLoreUpdater> auctionItemLoreUpdaterProvider) {
    this.auctionCommandProvider = auctionCommandProvider;
    this.itemsDatabaseProvider = itemsDatabaseProvider;
    this.auctionItemLoreUpdaterProvider = auctionItemLoreUpdaterProvider;
  }

  public static MembersInjector<PixelAuctionPlugin> create(
      Provider<AuctionCommand> auctionCommandProvider,
      Provider<AuctionItemsDatabase> itemsDatabaseProvider,
      Provider<AuctionItemLoreUpdater> auctionItemLoreUpdaterProvider) {
    return new PixelAuctionPlugin_MembersInjector(
        auctionCommandProvider, itemsDatabaseProvider, auctionItemLoreUpdaterProvider);
  }

  @Override
  public void injectMembers(PixelAuctionPlugin instance) {
    // Each get runs at injection time, so an unscoped provider gives this plugin its own fresh
    // instance.
    instance.auctionCommand = auctionCommandProvider.get();
    instance.itemsDatabase = itemsDatabaseProvider.get();
    instance.auctionItemLoreUpdater = auctionItemLoreUpdaterProvider.get();
  }

  /**
   * Sets only this field from a ready value. The two methods below do the same for the other
   * fields.
   */
  public static void injectAuctionCommand(
      PixelAuctionPlugin instance, AuctionCommand auctionCommand) {
    instance.auctionCommand = auctionCommand;
  }

  public static void injectItemsDatabase(
      PixelAuctionPlugin instance, AuctionItemsDatabase itemsDatabase) {
    instance.itemsDatabase = itemsDatabase;
  }

  public static void injectAuctionItemLoreUpdater(
      PixelAuctionPlugin instance, AuctionItemLoreUpdater auctionItemLoreUpdater) {
    instance.auctionItemLoreUpdater = auctionItemLoreUpdater;
  }
}
