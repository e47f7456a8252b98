package com.alrelin.di;

import android.app.Application;

import com.google.gson.Gson;
import com.gramboid.rxappfocus.AppFocusProvider;
import com.alrelin.base.common.StoreManager;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 类描述：应用范围内的依赖提供模块
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    AppFocusProvider provideAppFocusProvider(Application app) {
        return new AppFocusProvider(app);
    }

    /**
     * App-level store, not tied to a user: it lives under user id 0.
     */
    @Singleton
    @Provides
    @Named("global")
    StoreManager providerStoreManager() {
        return new StoreManager(0, application, new Gson());
    }
}
