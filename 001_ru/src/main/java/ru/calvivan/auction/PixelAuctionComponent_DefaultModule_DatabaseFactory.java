/*
 * Supplies the Database binding by calling DefaultModule.database with the plugin taken from
 * pluginProvider. When H2 fails, that module method prints the exception and returns null; the
 * checkNotNull here turns the null into a NullPointerException carrying its message, so a failed
 * database is never handed on.
 */
package ru.calvivan.auction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bukkit.plugin.Plugin;

import ru.dorbenix.sql.Database;

public final class PixelAuctionComponent_DefaultModule_DatabaseFactory implements Factory<Database> {
  private final PixelAuctionComponent.DefaultModule module;

  private final Provider<Plugin> pluginProvider;

  public PixelAuctionComponent_DefaultModule_DatabaseFactory(PixelAuctionComponent.DefaultModule module,
      Provider<Plugin> pluginProvider) {
    this.module = module;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public Database get() {
    // pluginProvider.get() is called on each get(); the component wraps this factory in
    // DoubleCheck, so in practice it runs once.
    return proxyDatabase(module, pluginProvider.get());
  }

  public static PixelAuctionComponent_DefaultModule_DatabaseFactory create(
      PixelAuctionComponent.DefaultModule module, Provider<Plugin> pluginProvider) {
    return new PixelAuctionComponent_DefaultModule_DatabaseFactory(module, pluginProvider);
  }

  public static Database proxyDatabase(PixelAuctionComponent.DefaultModule instance, Plugin plugin) {
    return Preconditions.checkNotNull(instance.database(plugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
