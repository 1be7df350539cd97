/*
 * Dagger factory for AuctionConfigImpl. Its get method takes a HoconConfig and an ObjectMapper
 * from the providers and builds a new instance each call. The static helpers either wrap given
 * providers in a factory or construct directly from ready values.
 */
package ru.calvivan.auction.settings;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.abstractcoder.benioapi.config.HoconConfig;

public final class AuctionConfigImpl_Factory implements Factory<AuctionConfigImpl> {
  private final Provider<HoconConfig> hoconConfigProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public AuctionConfigImpl_Factory(Provider<HoconConfig> hoconConfigProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.hoconConfigProvider = hoconConfigProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public AuctionConfigImpl get() {
    // Every call yields a separate object with its own empty cache.
    return new AuctionConfigImpl(hoconConfigProvider.get(), objectMapperProvider.get());
  }

  public static AuctionConfigImpl_Factory create(Provider<HoconConfig> hoconConfigProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new AuctionConfigImpl_Factory(hoconConfigProvider, objectMapperProvider);
  }

  public static AuctionConfigImpl newAuctionConfigImpl(HoconConfig hoconConfig,
      ObjectMapper objectMapper) {
    return new AuctionConfigImpl(hoconConfig, objectMapper);
  }
}
