/*
 * Dagger factory for PixelConfig. get takes fresh values from both providers and builds a new
 * instance each call. create wraps given providers in a factory, and newPixelConfig builds
 * directly from ready values.
 */
package ru.calvivan.auction.settings;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.abstractcoder.benioapi.config.HoconConfig;

public final class PixelConfig_Factory implements Factory<PixelConfig> {
  private final Provider<HoconConfig> hoconConfigProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public PixelConfig_Factory(Provider<HoconConfig> hoconConfigProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.hoconConfigProvider = hoconConfigProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public PixelConfig get() {
    // Each new PixelConfig registers its own cache-clearing action on the HoconConfig it receives,
    // so every call adds one more reload action.
    return new PixelConfig(hoconConfigProvider.get(), objectMapperProvider.get());
  }

  public static PixelConfig_Factory create(Provider<HoconConfig> hoconConfigProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new PixelConfig_Factory(hoconConfigProvider, objectMapperProvider);
  }

  public static PixelConfig newPixelConfig(HoconConfig hoconConfig, ObjectMapper objectMapper) {
    return new PixelConfig(hoconConfig, objectMapper);
  }
}
