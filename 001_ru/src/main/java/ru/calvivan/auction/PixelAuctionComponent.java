/*
 * Declares the auction plugin's dependency graph: which modules supply objects, how interfaces map
 * to implementations, and the single inject target. DefaultModule builds the platform-facing
 * pieces: the owning plugin, a Jackson mapper and a HOCON config taken from the BenioApi instance,
 * and an H2 database in the plugin's data folder. DefaultBinds maps each service interface to its
 * one implementation. Every binding declared here is @Singleton, so one component holds one
 * instance of each for as long as it lives.
 */
package ru.calvivan.auction;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import ru.abstractcoder.benioapi.BenioApiInstance;
import ru.abstractcoder.benioapi.config.HoconConfig;
import ru.dorbenix.sql.Database;
import ru.dorbenix.sql.H2Database;
import ru.calvivan.auction.buy.BuyItemStrategy;
import ru.calvivan.auction.buy.BuyItemStrategyImpl;
import ru.calvivan.auction.buy.CanBuyItemPredicate;
import ru.calvivan.auction.buy.CanBuyItemPredicateImpl;
import ru.calvivan.auction.category.AuctionCategoryRegistry;
import ru.calvivan.auction.category.HardcodedAuctionCategoryRegistry;
import ru.calvivan.auction.computer.ComputeAuctionItemLoreService;
import ru.calvivan.auction.computer.ComputeAuctionItemLoreServiceImpl;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.database.SqlAuctionItemsDatabase;
import ru.calvivan.auction.datamanage.AuctionItemDataManager;
import ru.calvivan.auction.datamanage.AuctionItemDataManagerImpl;
import ru.calvivan.auction.limit.GetLimitService;
import ru.calvivan.auction.limit.GetLimitServiceByPermission;
import ru.calvivan.auction.player.AuctionPlayerRegistry;
import ru.calvivan.auction.player.AuctionPlayerRegistryImpl;
import ru.calvivan.auction.settings.AuctionConfig;
import ru.calvivan.auction.settings.AuctionConfigImpl;
import ru.calvivan.auction.time.GetExpiringTimeService;
import ru.calvivan.auction.time.GetExpiringTimeServiceImpl;
import ru.calvivan.auction.update.AuctionItemLoreUpdater;
import ru.calvivan.auction.update.AuctionItemLoreUpdaterImpl;
import ru.calvivan.auction.update.UpdateAuctionItemLoreService;
import ru.calvivan.auction.update.UpdateAuctionItemLoreServiceImpl;

@Component(
    modules = {
        PixelAuctionComponent.DefaultBinds.class,
        PixelAuctionComponent.DefaultModule.class,
        BenioApiModule.class,
        EconomyModule.class
    }
)
@Singleton
public interface PixelAuctionComponent {
    // The plugin's injected fields stay unset until this is called on a built component.
    void inject(PixelAuctionPlugin plugin);

    @Module
    class DefaultModule {
        @Provides
        @Singleton
        Plugin plugin() {
            // Returns the plugin whose class loader loaded PixelAuctionPlugin; Bukkit throws
            // IllegalArgumentException if the class was not loaded by a plugin class loader.
            return JavaPlugin.getProvidingPlugin(PixelAuctionPlugin.class);
        }

        @Provides
        @Inject
        @Singleton
        ObjectMapper mapper(BenioApiInstance benioApi) {
            // The component passes this one mapper, together with the HOCON config, to both
            // AuctionConfigImpl and the category registry.
            return benioApi.objectMapperService().createAdaptedObjectMapper();
        }

        @Provides
        @Inject
        @Singleton
        HoconConfig hoconConfig(BenioApiInstance benioApi) {
            // The config is built from the BenioApi instance, which the component supplies through
            // BenioApiModule.
            return benioApi.configBuilder().baseConfig().
                setResource(true).
                buildHocon();
        }

        @Provides
        @Inject
        @Singleton
        Database database(Plugin plugin) {
            // Any failure while opening H2 is printed and turned into null. The database factory
            // then rejects that null with a NullPointerException on the first request.
            try {
                return new H2Database(plugin.getDataFolder());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Module
    interface DefaultBinds {
        @Binds
        @Singleton
        AuctionItemsDatabase auctionItemsDatabase(SqlAuctionItemsDatabase implementation);

        @Binds
        @Singleton
        AuctionPlayerRegistry auctionPlayerRegistry(AuctionPlayerRegistryImpl implementation);

        @Binds
        @Singleton
        AuctionCategoryRegistry auctionCategoryRegostry(HardcodedAuctionCategoryRegistry implementation);

        @Binds
        @Singleton
        BuyItemStrategy buyItemStrategy(BuyItemStrategyImpl implementation);

        @Binds
        @Singleton
        AuctionConfig auctionConfig(AuctionConfigImpl implementation);

        @Binds
        @Singleton
        ComputeAuctionItemLoreService computeAuctionItemLoreService(ComputeAuctionItemLoreServiceImpl implementation);

        @Binds
        @Singleton
        AuctionItemDataManager auctionItemDataManager(AuctionItemDataManagerImpl implementation);

        @Binds
        @Singleton
        AuctionItemLoreUpdater auctionItemLoreUpdater(AuctionItemLoreUpdaterImpl implementation);

        @Binds
        @Singleton
        UpdateAuctionItemLoreService updateAuctionItemLoreService(UpdateAuctionItemLoreServiceImpl implementation);

        @Binds
        @Singleton
        GetLimitService getLimitService(GetLimitServiceByPermission implementation);

        @Binds
        @Singleton
        GetExpiringTimeService getExpiringTimeService(GetExpiringTimeServiceImpl implementation);

        @Binds
        @Singleton
        CanBuyItemPredicate canBuyItemPredicate(CanBuyItemPredicateImpl implementation);
    }
}
