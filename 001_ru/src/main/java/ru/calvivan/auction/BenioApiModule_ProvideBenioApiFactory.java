/*
 * Dagger factory that supplies the module's BenioApiInstance each time get is called.
 */
package ru.calvivan.auction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.abstractcoder.benioapi.BenioApiInstance;

public final class BenioApiModule_ProvideBenioApiFactory implements Factory<BenioApiInstance> {
  private final BenioApiModule module;

  public BenioApiModule_ProvideBenioApiFactory(BenioApiModule module) {
    this.module = module;
  }

  @Override
  public BenioApiInstance get() {
    return proxyProvideBenioApi(module);
  }

  public static BenioApiModule_ProvideBenioApiFactory create(BenioApiModule module) {
    return new BenioApiModule_ProvideBenioApiFactory(module);
  }

  /**
   * The Preconditions check turns a null from the module method into an exception, so callers of
   * get never receive null.
   */
  public static BenioApiInstance proxyProvideBenioApi(BenioApiModule instance) {
    return Preconditions.checkNotNull(instance.provideBenioApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
