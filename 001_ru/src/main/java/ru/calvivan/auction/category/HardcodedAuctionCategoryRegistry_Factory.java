/*
 * A Dagger factory for HardcodedAuctionCategoryRegistry, with the same shape as the factory for
 * AuctionCategoryRegistryImpl. It holds providers for the HOCON config and the ObjectMapper and
 * passes their values to the package-private constructor.
 */
package ru.calvivan.auction.category;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.abstractcoder.benioapi.config.HoconConfig;

public final class HardcodedAuctionCategoryRegistry_Factory implements Factory<HardcodedAuctionCategoryRegistry> {
  private final Provider<HoconConfig> hoconConfigProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public HardcodedAuctionCategoryRegistry_Factory(Provider<HoconConfig> hoconConfigProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.hoconConfigProvider = hoconConfigProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public HardcodedAuctionCategoryRegistry get() {
    // Every get() constructs a new registry, which reads the eight category entries from the
    // current config again; the static material sets are not rebuilt.
    return new HardcodedAuctionCategoryRegistry(hoconConfigProvider.get(), objectMapperProvider.get());
  }

  public static HardcodedAuctionCategoryRegistry_Factory create(  Provider<HoconConfig> hoconConfigProvider,
       Provider<ObjectMapper> objectMapperProvider) {
    return new HardcodedAuctionCategoryRegistry_Factory(hoconConfigProvider, objectMapperProvider);
  }

  /**
   * Builds the registry straight from instances already available, with no providers.
   */
  public static HardcodedAuctionCategoryRegistry newHardcodedAuctionCategoryRegistry(HoconConfig hoconConfig,
      ObjectMapper objectMapper) {
    return new HardcodedAuctionCategoryRegistry(hoconConfig, objectMapper);
  }
}
