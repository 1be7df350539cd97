/*
 * A Dagger factory that builds AuctionCategoryRegistryImpl from providers of the HOCON config and
 * the Jackson ObjectMapper. It also offers static helpers that create the factory or build the
 * registry directly.
 */
package ru.calvivan.auction.category;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.abstractcoder.benioapi.config.HoconConfig;

public final class AuctionCategoryRegistryImpl_Factory implements Factory<AuctionCategoryRegistryImpl> {
  private final Provider<HoconConfig> hoconConfigProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public AuctionCategoryRegistryImpl_Factory(Provider<HoconConfig> hoconConfigProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.hoconConfigProvider = hoconConfigProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public AuctionCategoryRegistryImpl get() {
    // Each call asks both providers again and constructs a new registry, which parses the
    // categories from the config once more.
    return new AuctionCategoryRegistryImpl(hoconConfigProvider.get(), objectMapperProvider.get());
  }

  /**
   * Wraps the two providers in a new factory and resolves neither of them yet.
   */
  public static AuctionCategoryRegistryImpl_Factory create(  Provider<HoconConfig> hoconConfigProvider,
       Provider<ObjectMapper> objectMapperProvider) {
    return new AuctionCategoryRegistryImpl_Factory(hoconConfigProvider, objectMapperProvider);
  }

  /**
   * Builds the registry from ready instances, with no providers involved.
   */
  public static AuctionCategoryRegistryImpl newAuctionCategoryRegistryImpl(HoconConfig hoconConfig,
      ObjectMapper objectMapper) {
    return new AuctionCategoryRegistryImpl(hoconConfig, objectMapper);
  }
}
