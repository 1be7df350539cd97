/*
 * Supplies the ObjectMapper binding by calling the module's mapper method with a BenioApiInstance
 * taken from its provider on every get call. The static create and proxyMapper methods let a
 * caller build the factory or reach the module method without an instance of this class, and
 * proxyMapper rejects a null mapper.
 */
package ru.calvivan.auction;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.abstractcoder.benioapi.BenioApiInstance;

public final class PixelAuctionComponent_DefaultModule_MapperFactory implements Factory<ObjectMapper> {
  private final PixelAuctionComponent.DefaultModule module;

  private final Provider<BenioApiInstance> benioApiProvider;

  public PixelAuctionComponent_DefaultModule_MapperFactory(
      PixelAuctionComponent.DefaultModule module, Provider<BenioApiInstance> benioApiProvider) {
    this.module = module;
    this.benioApiProvider = benioApiProvider;
  }

  @Override
  public ObjectMapper get() {
    // The provider is asked again on each call, so whether the BenioApiInstance is shared depends
    // on how that provider is scoped.
    return proxyMapper(module, benioApiProvider.get());
  }

  public static PixelAuctionComponent_DefaultModule_MapperFactory create(
      PixelAuctionComponent.DefaultModule module, Provider<BenioApiInstance> benioApiProvider) {
    return new PixelAuctionComponent_DefaultModule_MapperFactory(module, benioApiProvider);
  }

  /**
   * Proxies {@link PixelAuctionComponent.DefaultModule#mapper(BenioApiInstance)}.
   */
  public static ObjectMapper proxyMapper(PixelAuctionComponent.DefaultModule instance, BenioApiInstance benioApi) {
    // If mapper returns null, checkNotNull throws a NullPointerException with this message, so
    // consumers never receive a null ObjectMapper.
    return Preconditions.checkNotNull(instance.mapper(benioApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
