/*
 * Dagger Factory for TestAuctionItemsDatabase; with no dependencies, it shares one factory
 * instance, while each get() still builds a fresh database with its own empty list.
 */
package ru.calvivan.auction.database;

import dagger.internal.Factory;

public final class TestAuctionItemsDatabase_Factory implements
    Factory<TestAuctionItemsDatabase> {
  private static final TestAuctionItemsDatabase_Factory INSTANCE = new TestAuctionItemsDatabase_Factory();

  @Override
  public TestAuctionItemsDatabase get() {
    return newTestAuctionItemsDatabase();
  }

  public static TestAuctionItemsDatabase_Factory create() {
    return INSTANCE;
  }

  public static TestAuctionItemsDatabase newTestAuctionItemsDatabase() {
    return new TestAuctionItemsDatabase();
  }
}
