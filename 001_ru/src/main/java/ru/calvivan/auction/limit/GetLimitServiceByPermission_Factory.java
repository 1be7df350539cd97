/*
 * Dagger factory for the permission-based limit service: create() hands out one shared factory,
 * while get() and the static method each build a new, separate service object.
 */
package ru.calvivan.auction.limit;

import dagger.internal.Factory;

public final class GetLimitServiceByPermission_Factory implements Factory<GetLimitServiceByPermission> {
  private static final GetLimitServiceByPermission_Factory INSTANCE = new GetLimitServiceByPermission_Factory();

  @Override
  public GetLimitServiceByPermission get() {
    return new GetLimitServiceByPermission();
  }

  public static GetLimitServiceByPermission_Factory create() {
    return INSTANCE;
  }

  public static GetLimitServiceByPermission newGetLimitServiceByPermission() {
    return new GetLimitServiceByPermission();
  }
}
