/*
 * Supplies the HoconConfig binding: get() fetches the BenioApi instance from its provider, passes
 * it to DefaultModule.hoconConfig and rejects a null result with NullPointerException. create only
 * stores the module and the provider, so nothing is read until the first get(). The component
 * wraps this factory in DoubleCheck, so the config is built once and the same object reaches both
 * the auction config and the category registry.
 */
package ru.calvivan.auction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.abstractcoder.benioapi.BenioApiInstance;
import ru.abstractcoder.benioapi.config.HoconConfig;

public final class PixelAuctionComponent_DefaultModule_HoconConfigFactory implements Factory<HoconConfig> {
  private final PixelAuctionComponent.DefaultModule module;

  private final Provider<BenioApiInstance> benioApiProvider;

  public PixelAuctionComponent_DefaultModule_HoconConfigFactory(
      PixelAuctionComponent.DefaultModule module, Provider<BenioApiInstance> benioApiProvider) {
    this.module = module;
    this.benioApiProvider = benioApiProvider;
  }

  @Override
  public HoconConfig get() {
    return proxyHoconConfig(module, benioApiProvider.get());
  }

  public static PixelAuctionComponent_DefaultModule_HoconConfigFactory create(
      PixelAuctionComponent.DefaultModule module, Provider<BenioApiInstance> benioApiProvider) {
    return new PixelAuctionComponent_DefaultModule_HoconConfigFactory(module, benioApiProvider);
  }

  public static HoconConfig proxyHoconConfig(PixelAuctionComponent.DefaultModule instance,
      BenioApiInstance benioApi) {
    return Preconditions.checkNotNull(instance.hoconConfig(benioApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
