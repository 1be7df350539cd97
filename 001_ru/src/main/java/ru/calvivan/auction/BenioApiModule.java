/*
 * Dagger module that gives the object graph one BenioApiInstance, passed in at construction, plus
 * the executor service and menu API read from it. Each provider is singleton-scoped, so a
 * component asks for each value at most once.
 */
package ru.calvivan.auction;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.abstractcoder.benioapi.BenioApiInstance;
import ru.abstractcoder.benioapi.gui.template.MenuApi;

@Module
public class BenioApiModule {

    private final BenioApiInstance benioApiInstance;

    public BenioApiModule(BenioApiInstance benioApiInstance) {
        this.benioApiInstance = benioApiInstance;
    }

    @Provides
    @Singleton
    BenioApiInstance provideBenioApi() {
        return benioApiInstance;
    }

    @Provides
    @Singleton
    ListeningExecutorService provideListeningExecutorService() {
        // The executor comes from the instance passed in rather than being created here.
        return benioApiInstance.getListeningExecutorService();
    }

    @Provides
    @Singleton
    public MenuApi provideMenuApi() {
        return benioApiInstance.getMenuApi();
    }

}
