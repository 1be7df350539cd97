/*
 * Calls three of the module's methods on an already built DefaultModule instance: mapper and
 * hoconConfig with a BenioApiInstance, and database with a Plugin. Each argument is fetched from
 * its provider at injection time. The static inject methods return whatever the module method
 * returns. injectMembers runs them in a fixed order (mapper, then hoconConfig, then database) and
 * does not keep their results.
 */
package ru.calvivan.auction;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.bukkit.plugin.Plugin;

import ru.abstractcoder.benioapi.BenioApiInstance;
import ru.abstractcoder.benioapi.config.HoconConfig;
import ru.dorbenix.sql.Database;

public final class PixelAuctionComponent_DefaultModule_MembersInjector
    implements MembersInjector<PixelAuctionComponent.DefaultModule> {
  private final Provider<BenioApiInstance> benioApiProvider;

  private final Provider<Plugin> pluginProvider;

  public PixelAuctionComponent_DefaultModule_MembersInjector(
      Provider<BenioApiInstance> benioApiProvider, Provider<Plugin> pluginProvider) {
    this.benioApiProvider = benioApiProvider;
    this.pluginProvider = pluginProvider;
  }

  public static MembersInjector<PixelAuctionComponent.DefaultModule> create(
      Provider<BenioApiInstance> benioApiProvider, Provider<Plugin> pluginProvider) {
    return new PixelAuctionComponent_DefaultModule_MembersInjector(benioApiProvider, pluginProvider);
  }

  @Override
  public void injectMembers(PixelAuctionComponent.DefaultModule instance) {
    injectMapper(instance, benioApiProvider.get());
    // The BenioApiInstance provider is queried a second time here instead of reusing the value
    // from the line above.
    injectHoconConfig(instance, benioApiProvider.get());
    // database runs last, after both BenioApi-based methods, and takes its Plugin from a separate
    // provider.
    injectDatabase(instance, pluginProvider.get());
  }

  public static ObjectMapper injectMapper(PixelAuctionComponent.DefaultModule instance, BenioApiInstance benioApi) {
    return instance.mapper(benioApi);
  }

  public static HoconConfig injectHoconConfig(PixelAuctionComponent.DefaultModule instance, BenioApiInstance benioApi) {
    return instance.hoconConfig(benioApi);
  }

  public static Database injectDatabase(PixelAuctionComponent.DefaultModule instance, Plugin plugin) {
    return instance.database(plugin);
  }
}
