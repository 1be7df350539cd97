/*
 * Adapts EconomyModule to a Provider: each get() calls provideEconomyService on the stored module
 * and throws NullPointerException if the result is null. The static create and proxy methods let
 * the component build this factory and call the module without constructing the module itself.
 */
package ru.calvivan.auction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvivan.auction.economy.EconomyService;

public final class EconomyModule_ProvideEconomyServiceFactory implements Factory<EconomyService> {
  private final EconomyModule module;

  public EconomyModule_ProvideEconomyServiceFactory(EconomyModule module) {
    this.module = module;
  }

  @Override
  public EconomyService get() {
    return proxyProvideEconomyService(module);
  }

  public static EconomyModule_ProvideEconomyServiceFactory create(EconomyModule module) {
    return new EconomyModule_ProvideEconomyServiceFactory(module);
  }

  public static EconomyService proxyProvideEconomyService(EconomyModule instance) {
    return Preconditions.checkNotNull(instance.provideEconomyService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
