/*
 * Dagger factory that reads the ListeningExecutorService from a BenioApiModule whenever get is
 * called.
 */
package ru.calvivan.auction;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenioApiModule_ProvideListeningExecutorServiceFactory implements Factory<ListeningExecutorService> {
  private final BenioApiModule module;

  /**
   * Keeps the module rather than the executor, so each get call asks the module again. Any caching
   * comes from the singleton scope.
   */
  public BenioApiModule_ProvideListeningExecutorServiceFactory(BenioApiModule module) {
    this.module = module;
  }

  @Override
  public ListeningExecutorService get() {
    return proxyProvideListeningExecutorService(module);
  }

  public static BenioApiModule_ProvideListeningExecutorServiceFactory create(BenioApiModule module) {
    return new BenioApiModule_ProvideListeningExecutorServiceFactory(module);
  }

  /**
   * The check throws instead of passing on a null from the module method.
   */
  public static ListeningExecutorService proxyProvideListeningExecutorService(BenioApiModule instance) {
    return Preconditions.checkNotNull(instance.provideListeningExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
