/*
 * Supplies the Plugin binding by delegating to the module's plugin method on every get call, with
 * the module as its only state.
 */
package ru.calvivan.auction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.bukkit.plugin.Plugin;

public final class PixelAuctionComponent_DefaultModule_PluginFactory implements Factory<Plugin> {
  private final PixelAuctionComponent.DefaultModule module;

  public PixelAuctionComponent_DefaultModule_PluginFactory(PixelAuctionComponent.DefaultModule module) {
    this.module = module;
  }

  @Override
  public Plugin get() {
    return proxyPlugin(module);
  }

  public static PixelAuctionComponent_DefaultModule_PluginFactory create(PixelAuctionComponent.DefaultModule module) {
    return new PixelAuctionComponent_DefaultModule_PluginFactory(module);
  }

  /**
   * Proxies {@link PixelAuctionComponent.DefaultModule#plugin()}.
   */
  public static Plugin proxyPlugin(PixelAuctionComponent.DefaultModule instance) {
    // A null from plugin makes checkNotNull throw a NullPointerException with this message instead
    // of passing null on to whatever depends on Plugin.
    return Preconditions.checkNotNull(instance.plugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
