/*
 * Builds SqlAuctionItemsDatabase through Dagger's Factory interface from two providers. get() asks
 * each provider for a value on every call and constructs a new instance,
 * newSqlAuctionItemsDatabase takes ready values directly, and create only wraps the providers.
 */
package ru.calvivan.auction.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dorbenix.sql.Database;
import ru.calvivan.auction.settings.AuctionConfig;

public final class SqlAuctionItemsDatabase_Factory implements Factory<SqlAuctionItemsDatabase> {
  private final Provider<Database> databaseProvider;

  private final Provider<AuctionConfig> configProvider;

  public SqlAuctionItemsDatabase_Factory(Provider<Database> databaseProvider,
      Provider<AuctionConfig> configProvider) {
    this.databaseProvider = databaseProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SqlAuctionItemsDatabase get() {
    // No instance is cached, so two get() calls give two separate database objects.
    return newSqlAuctionItemsDatabase(databaseProvider.get(), configProvider.get());
  }

  public static SqlAuctionItemsDatabase_Factory create(Provider<Database> databaseProvider,
      Provider<AuctionConfig> configProvider) {
    return new SqlAuctionItemsDatabase_Factory(databaseProvider, configProvider);
  }

  public static SqlAuctionItemsDatabase newSqlAuctionItemsDatabase(Database database,
      AuctionConfig config) {
    return new SqlAuctionItemsDatabase(database, config);
  }
}
