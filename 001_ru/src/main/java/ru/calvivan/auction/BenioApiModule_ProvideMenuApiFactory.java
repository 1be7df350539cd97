/*
 * Dagger factory that gets the MenuApi from a BenioApiModule on each get call.
 */
package ru.calvivan.auction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.abstractcoder.benioapi.gui.template.MenuApi;

public final class BenioApiModule_ProvideMenuApiFactory implements Factory<MenuApi> {
  private final BenioApiModule module;

  public BenioApiModule_ProvideMenuApiFactory(BenioApiModule module) {
    this.module = module;
  }

  @Override
  public MenuApi get() {
    return proxyProvideMenuApi(module);
  }

  public static BenioApiModule_ProvideMenuApiFactory create(BenioApiModule module) {
    return new BenioApiModule_ProvideMenuApiFactory(module);
  }

  /**
   * The null check makes sure a missing MenuApi fails here rather than at a later use.
   */
  public static MenuApi proxyProvideMenuApi(BenioApiModule instance) {
    return Preconditions.checkNotNull(instance.provideMenuApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
