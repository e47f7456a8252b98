/*
 * Singleton root component built from AppModule; exposes the StoreManager qualified as global, the
 * AppFocusProvider and the Application, and opens a user-level component from a UserModule.
 */
package com.alrelin.di;

import android.app.Application;

import com.gramboid.rxappfocus.AppFocusProvider;
import com.alrelin.base.common.StoreManager;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Component(
    modules = {AppModule.class}
)
@Singleton
public interface AppComponent {

    @Named("global") StoreManager getGlobalStore();

    AppFocusProvider getAppFocusProvider();

    /**
     * 提供 Application 可以获取 Application Context
     */
    Application provideApplication();

    UserComponent createUserComponent(UserModule userModule);
}
