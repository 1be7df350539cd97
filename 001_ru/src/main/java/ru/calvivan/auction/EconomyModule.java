/*
 * Holds an EconomyService supplied from outside and provides that same instance, as a singleton,
 * to every service that needs economy access.
 */
package ru.calvivan.auction;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.calvivan.auction.economy.EconomyService;

@Module
public class EconomyModule {
    private final EconomyService economyService;

    public EconomyModule(EconomyService economyService) {
        this.economyService = economyService;
    }

    @Provides
    @Singleton
    public EconomyService provideEconomyService() {
        return economyService;
    }
}
