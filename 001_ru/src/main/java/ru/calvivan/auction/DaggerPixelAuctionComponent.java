/*
 * Builds the auction plugin's object graph and then fills the plugin's fields through inject. The
 * Builder collects the three modules, and the constructor hands them to initialize. initialize
 * creates one provider per binding, in dependency order, and wraps most of them in DoubleCheck so
 * each yields one shared instance for the life of this component. inject then asks those providers
 * for the command, the item database and the lore updater and stores them on the plugin. The
 * module methods shown in this document run only when a provider's get() is first called, not
 * while the component is being built.
 */
package ru.calvivan.auction;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bukkit.plugin.Plugin;

import ru.abstractcoder.benioapi.BenioApiInstance;
import ru.abstractcoder.benioapi.config.HoconConfig;
import ru.abstractcoder.benioapi.gui.template.MenuApi;
import ru.dorbenix.sql.Database;
import ru.calvivan.auction.buy.BuyItemStrategy;
import ru.calvivan.auction.buy.BuyItemStrategyImpl;
import ru.calvivan.auction.buy.BuyItemStrategyImpl_Factory;
import ru.calvivan.auction.buy.CanBuyItemPredicate;
import ru.calvivan.auction.buy.CanBuyItemPredicateImpl;
import ru.calvivan.auction.buy.CanBuyItemPredicateImpl_Factory;
import ru.calvivan.auction.category.AuctionCategoryRegistry;
import ru.calvivan.auction.category.HardcodedAuctionCategoryRegistry;
import ru.calvivan.auction.category.HardcodedAuctionCategoryRegistry_Factory;
import ru.calvivan.auction.command.AuctionCommand;
import ru.calvivan.auction.command.AuctionCommand_Factory;
import ru.calvivan.auction.computer.ComputeAuctionItemLoreService;
import ru.calvivan.auction.computer.ComputeAuctionItemLoreServiceImpl;
import ru.calvivan.auction.computer.ComputeAuctionItemLoreServiceImpl_Factory;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.database.SqlAuctionItemsDatabase;
import ru.calvivan.auction.database.SqlAuctionItemsDatabase_Factory;
import ru.calvivan.auction.datamanage.AuctionItemDataManager;
import ru.calvivan.auction.datamanage.AuctionItemDataManagerImpl_Factory;
import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.limit.GetLimitService;
import ru.calvivan.auction.limit.GetLimitServiceByPermission_Factory;
import ru.calvivan.auction.menu.AuctionMenuContainer;
import ru.calvivan.auction.menu.AuctionMenuContainer_Factory;
import ru.calvivan.auction.player.AuctionPlayerMapper;
import ru.calvivan.auction.player.AuctionPlayerMapper_Factory;
import ru.calvivan.auction.player.AuctionPlayerRegistry;
import ru.calvivan.auction.player.AuctionPlayerRegistryImpl;
import ru.calvivan.auction.player.AuctionPlayerRegistryImpl_Factory;
import ru.calvivan.auction.settings.AuctionConfig;
import ru.calvivan.auction.settings.AuctionConfigImpl;
import ru.calvivan.auction.settings.AuctionConfigImpl_Factory;
import ru.calvivan.auction.time.GetExpiringTimeService;
import ru.calvivan.auction.time.GetExpiringTimeServiceImpl;
import ru.calvivan.auction.time.GetExpiringTimeServiceImpl_Factory;
import ru.calvivan.auction.update.AuctionItemLoreUpdater;
import ru.calvivan.auction.update.AuctionItemLoreUpdaterImpl;
import ru.calvivan.auction.update.AuctionItemLoreUpdaterImpl_Factory;
import ru.calvivan.auction.update.UpdateAuctionItemLoreService;
import ru.calvivan.auction.update.UpdateAuctionItemLoreServiceImpl;
import ru.calvivan.auction.update.UpdateAuctionItemLoreServiceImpl_Factory;

public final class DaggerPixelAuctionComponent implements PixelAuctionComponent {
  /**
   * Every Provider field is assigned once in initialize and is then read by later factories, so
   * none may be used before initialize returns.
   */
  private Provider<MenuApi> provideMenuApiProvider;

  private Provider<Plugin> pluginProvider;

  private Provider<Database> databaseProvider;

  private Provider<BenioApiInstance> provideBenioApiProvider;

  private Provider<HoconConfig> hoconConfigProvider;

  private Provider<ObjectMapper> mapperProvider;

  /**
   * This provider has the implementation type and is not wrapped; auctionConfigProvider wraps it
   * so the config object is built only once.
   */
  private Provider<AuctionConfigImpl> auctionConfigImplProvider;

  private Provider<AuctionConfig> auctionConfigProvider;

  private Provider<SqlAuctionItemsDatabase> sqlAuctionItemsDatabaseProvider;

  private Provider<AuctionItemsDatabase> auctionItemsDatabaseProvider;

  private Provider<HardcodedAuctionCategoryRegistry> hardcodedAuctionCategoryRegistryProvider;

  private Provider<AuctionCategoryRegistry> auctionCategoryRegostryProvider;

  private Provider<AuctionPlayerRegistryImpl> auctionPlayerRegistryImplProvider;

  private Provider<AuctionPlayerRegistry> auctionPlayerRegistryProvider;

  private Provider<EconomyService> provideEconomyServiceProvider;

  private Provider<BuyItemStrategyImpl> buyItemStrategyImplProvider;

  private Provider<BuyItemStrategy> buyItemStrategyProvider;

  private Provider<GetExpiringTimeServiceImpl> getExpiringTimeServiceImplProvider;

  private Provider<GetExpiringTimeService> getExpiringTimeServiceProvider;

  private Provider<ComputeAuctionItemLoreServiceImpl> computeAuctionItemLoreServiceImplProvider;

  private Provider<ComputeAuctionItemLoreService> computeAuctionItemLoreServiceProvider;

  private Provider<GetLimitService> getLimitServiceProvider;

  private Provider<CanBuyItemPredicateImpl> canBuyItemPredicateImplProvider;

  private Provider<CanBuyItemPredicate> canBuyItemPredicateProvider;

  private Provider<AuctionItemDataManager> auctionItemDataManagerProvider;

  private Provider<UpdateAuctionItemLoreServiceImpl> updateAuctionItemLoreServiceImplProvider;

  private Provider<UpdateAuctionItemLoreService> updateAuctionItemLoreServiceProvider;

  /**
   * This provider is unscoped, so each get() creates a new AuctionPlayerMapper around the shared
   * player registry.
   */
  private Provider<AuctionPlayerMapper> auctionPlayerMapperProvider;

  /**
   * This provider is unscoped, so each get() builds a new AuctionMenuContainer, although every
   * dependency passed to it is a shared singleton.
   */
  private Provider<AuctionMenuContainer> auctionMenuContainerProvider;

  private Provider<AuctionItemLoreUpdaterImpl> auctionItemLoreUpdaterImplProvider;

  private Provider<AuctionItemLoreUpdater> auctionItemLoreUpdaterProvider;

  /**
   * Only Builder.build calls this, and it has already checked the two required modules and
   * supplied a default DefaultModule.
   */
  private DaggerPixelAuctionComponent(BenioApiModule benioApiModuleParam,
      PixelAuctionComponent.DefaultModule defaultModuleParam, EconomyModule economyModuleParam) {
    initialize(benioApiModuleParam, defaultModuleParam, economyModuleParam);
  }

  /**
   * The two required modules must be set on the returned builder before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new mapper on every call; the registry it wraps is the single shared instance.
   */
  private AuctionPlayerMapper getAuctionPlayerMapper() {
    return AuctionPlayerMapper_Factory.newAuctionPlayerMapper(auctionPlayerRegistryProvider.get());
  }

  /**
   * Assembles a new container straight from the singleton providers plus a fresh mapper. Because
   * it does not go through auctionMenuContainerProvider, the instance it returns is distinct from
   * any instance that provider produces.
   */
  private AuctionMenuContainer getAuctionMenuContainer() {
    return AuctionMenuContainer_Factory.newAuctionMenuContainer(provideMenuApiProvider.get(), auctionItemsDatabaseProvider.get(), getAuctionPlayerMapper(), auctionCategoryRegostryProvider.get(), buyItemStrategyProvider.get(), auctionConfigProvider.get(), computeAuctionItemLoreServiceProvider.get(), getLimitServiceProvider.get(), getExpiringTimeServiceProvider.get(), canBuyItemPredicateProvider.get());
  }

  /**
   * Creates a new command around a new menu container on each call. Injecting twice therefore
   * yields two commands that share the same database, registries, config and limit service.
   */
  private AuctionCommand getAuctionCommand() {
    return AuctionCommand_Factory.newAuctionCommand(getAuctionMenuContainer(), auctionItemsDatabaseProvider.get(), auctionPlayerRegistryProvider.get(), auctionCategoryRegostryProvider.get(), auctionConfigProvider.get(), getLimitServiceProvider.get());
  }

  /**
   * Order matters here: each factory keeps the provider fields it is given at the moment it is
   * created. A field must therefore be assigned before any later line passes it, or the factory
   * would hold null and fail on its first get().
   */
  private void initialize(BenioApiModule benioApiModuleParam, PixelAuctionComponent.DefaultModule defaultModuleParam, EconomyModule economyModuleParam) {
    this.provideMenuApiProvider = DoubleCheck.provider(BenioApiModule_ProvideMenuApiFactory.create(benioApiModuleParam));
    this.pluginProvider = DoubleCheck.provider(PixelAuctionComponent_DefaultModule_PluginFactory.create(defaultModuleParam));
    // The database factory takes pluginProvider, which is assigned on the line just above.
    this.databaseProvider = DoubleCheck.provider(PixelAuctionComponent_DefaultModule_DatabaseFactory.create(defaultModuleParam, pluginProvider));
    this.provideBenioApiProvider = DoubleCheck.provider(BenioApiModule_ProvideBenioApiFactory.create(benioApiModuleParam));
    this.hoconConfigProvider = DoubleCheck.provider(PixelAuctionComponent_DefaultModule_HoconConfigFactory.create(defaultModuleParam, provideBenioApiProvider));
    this.mapperProvider = DoubleCheck.provider(PixelAuctionComponent_DefaultModule_MapperFactory.create(defaultModuleParam, provideBenioApiProvider));
    this.auctionConfigImplProvider = AuctionConfigImpl_Factory.create(hoconConfigProvider, mapperProvider);
    // The raw cast lets a provider of the implementation type be stored as a provider of its
    // interface. DoubleCheck makes the @Singleton binding hold, so AuctionConfigImpl is built once
    // from the HOCON config and the mapper.
    this.auctionConfigProvider = DoubleCheck.provider((Provider) auctionConfigImplProvider);
    this.sqlAuctionItemsDatabaseProvider = SqlAuctionItemsDatabase_Factory.create(databaseProvider, auctionConfigProvider);
    // The buy strategy, the purchase predicate, the lore update service, the menu container, the
    // command and the plugin all receive this one wrapped provider, so they share a single item
    // database instance.
    this.auctionItemsDatabaseProvider = DoubleCheck.provider((Provider) sqlAuctionItemsDatabaseProvider);
    this.hardcodedAuctionCategoryRegistryProvider = HardcodedAuctionCategoryRegistry_Factory.create(hoconConfigProvider, mapperProvider);
    this.auctionCategoryRegostryProvider = DoubleCheck.provider((Provider) hardcodedAuctionCategoryRegistryProvider);
    this.auctionPlayerRegistryImplProvider = AuctionPlayerRegistryImpl_Factory.create(auctionCategoryRegostryProvider);
    this.auctionPlayerRegistryProvider = DoubleCheck.provider((Provider) auctionPlayerRegistryImplProvider);
    // Returns whatever EconomyService instance the EconomyModule was built with.
    this.provideEconomyServiceProvider = DoubleCheck.provider(EconomyModule_ProvideEconomyServiceFactory.create(economyModuleParam));
    this.buyItemStrategyImplProvider = BuyItemStrategyImpl_Factory.create(auctionItemsDatabaseProvider, provideEconomyServiceProvider, auctionConfigProvider);
    this.buyItemStrategyProvider = DoubleCheck.provider((Provider) buyItemStrategyImplProvider);
    this.getExpiringTimeServiceImplProvider = GetExpiringTimeServiceImpl_Factory.create(auctionConfigProvider);
    this.getExpiringTimeServiceProvider = DoubleCheck.provider((Provider) getExpiringTimeServiceImplProvider);
    this.computeAuctionItemLoreServiceImplProvider = ComputeAuctionItemLoreServiceImpl_Factory.create(auctionConfigProvider, provideEconomyServiceProvider, getExpiringTimeServiceProvider);
    this.computeAuctionItemLoreServiceProvider = DoubleCheck.provider((Provider) computeAuctionItemLoreServiceImplProvider);
    // GetLimitServiceByPermission needs no dependencies, so its factory takes no arguments;
    // DoubleCheck still keeps a single instance.
    this.getLimitServiceProvider = DoubleCheck.provider((Provider) GetLimitServiceByPermission_Factory.create());
    this.canBuyItemPredicateImplProvider = CanBuyItemPredicateImpl_Factory.create(auctionItemsDatabaseProvider, provideEconomyServiceProvider, auctionConfigProvider);
    this.canBuyItemPredicateProvider = DoubleCheck.provider((Provider) canBuyItemPredicateImplProvider);
    // AuctionItemDataManagerImpl also has no dependencies; it is wrapped so the lore update
    // service gets one shared data manager.
    this.auctionItemDataManagerProvider = DoubleCheck.provider((Provider) AuctionItemDataManagerImpl_Factory.create());
    this.updateAuctionItemLoreServiceImplProvider = UpdateAuctionItemLoreServiceImpl_Factory.create(auctionItemDataManagerProvider, auctionItemsDatabaseProvider, computeAuctionItemLoreServiceProvider);
    this.updateAuctionItemLoreServiceProvider = DoubleCheck.provider((Provider) updateAuctionItemLoreServiceImplProvider);
    this.auctionPlayerMapperProvider = AuctionPlayerMapper_Factory.create(auctionPlayerRegistryProvider);
    // This provider is not wrapped in DoubleCheck, so, like auctionPlayerMapperProvider, it
    // creates a new container on every get().
    this.auctionMenuContainerProvider = AuctionMenuContainer_Factory.create(provideMenuApiProvider, auctionItemsDatabaseProvider, auctionPlayerMapperProvider, auctionCategoryRegostryProvider, buyItemStrategyProvider, auctionConfigProvider, computeAuctionItemLoreServiceProvider, getLimitServiceProvider, getExpiringTimeServiceProvider, canBuyItemPredicateProvider);
    // The lore updater receives the container provider itself rather than a container instance,
    // along with the plugin, the menu API and the lore update service.
    this.auctionItemLoreUpdaterImplProvider = AuctionItemLoreUpdaterImpl_Factory.create(pluginProvider, provideMenuApiProvider, updateAuctionItemLoreServiceProvider, auctionMenuContainerProvider);
    this.auctionItemLoreUpdaterProvider = DoubleCheck.provider((Provider) auctionItemLoreUpdaterImplProvider);
  }

  @Override
  public void inject(PixelAuctionPlugin plugin) {
    // Each call builds a new command but reuses the singleton item database and lore updater.
    injectPixelAuctionPlugin(plugin);
  }

  /**
   * The command is built first, and building it requests the item database. That request creates
   * the shared database instance if no earlier call has, so the next line gets the same object.
   */
  private PixelAuctionPlugin injectPixelAuctionPlugin(PixelAuctionPlugin instance) {
    PixelAuctionPlugin_MembersInjector.injectAuctionCommand(instance, getAuctionCommand());
    PixelAuctionPlugin_MembersInjector.injectItemsDatabase(instance, auctionItemsDatabaseProvider.get());
    PixelAuctionPlugin_MembersInjector.injectAuctionItemLoreUpdater(instance, auctionItemLoreUpdaterProvider.get());
    return instance;
  }

  /**
   * Collects the modules for build. Each setter rejects null with a NullPointerException and
   * returns the builder so calls can be chained.
   */
  public static final class Builder {
    private BenioApiModule benioApiModule;

    private PixelAuctionComponent.DefaultModule defaultModule;

    private EconomyModule economyModule;

    private Builder() {
    }

    public Builder defaultModule(PixelAuctionComponent.DefaultModule defaultModule) {
      this.defaultModule = Preconditions.checkNotNull(defaultModule);
      return this;
    }

    public Builder benioApiModule(BenioApiModule benioApiModule) {
      this.benioApiModule = Preconditions.checkNotNull(benioApiModule);
      return this;
    }

    public Builder economyModule(EconomyModule economyModule) {
      this.economyModule = Preconditions.checkNotNull(economyModule);
      return this;
    }

    public PixelAuctionComponent build() {
      // BenioApiModule and EconomyModule have no default, so checkBuilderRequirement throws
      // IllegalStateException if either was never set.
      Preconditions.checkBuilderRequirement(benioApiModule, BenioApiModule.class);
      // DefaultModule has a no-argument constructor, so one is created here when the caller did
      // not supply it.
      if (defaultModule == null) {
        this.defaultModule = new PixelAuctionComponent.DefaultModule();
      }
      Preconditions.checkBuilderRequirement(economyModule, EconomyModule.class);
      return new DaggerPixelAuctionComponent(benioApiModule, defaultModule, economyModule);
    }
  }
}
