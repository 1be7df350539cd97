/*
 * Dagger factory for the fixed-limit service: create() returns one shared factory, while get() and
 * the static method each construct a fresh service instance.
 */
package ru.calvivan.auction.limit;

import dagger.internal.Factory;

public final class TestGetLimitService_Factory implements Factory<TestGetLimitService> {
  private static final TestGetLimitService_Factory INSTANCE = new TestGetLimitService_Factory();

  @Override
  public TestGetLimitService get() {
    return new TestGetLimitService();
  }

  public static TestGetLimitService_Factory create() {
    return INSTANCE;
  }

  public static TestGetLimitService newTestGetLimitService() {
    return new TestGetLimitService();
  }
}
