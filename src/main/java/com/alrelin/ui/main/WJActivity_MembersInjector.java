/*
 * Dagger members injector for WJActivity: injectMembers pulls a value from each Provider and
 * writes it into the activity's package-private storeManager and systemApi fields. The static
 * inject methods set one field at a time.
 */
package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WJActivity_MembersInjector implements MembersInjector<WJActivity> {
    private final Provider<StoreManager> storeManagerProvider;

    private final Provider<SystemApi> systemApiProvider;

    public WJActivity_MembersInjector(
            Provider<StoreManager> storeManagerProvider,
            Provider<SystemApi> systemApiProvider) {
        this.storeManagerProvider = storeManagerProvider;
        this.systemApiProvider = systemApiProvider;
    }

    public static MembersInjector<WJActivity> create(
            Provider<StoreManager> storeManagerProvider,
            Provider<SystemApi> systemApiProvider
            ) {
        return new WJActivity_MembersInjector(storeManagerProvider, systemApiProvider);
    }

    @Override
    public void injectMembers(WJActivity instance) {
        // Rejects a null activity up front, before any Provider is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each call asks the Provider again, so whether the same instance comes back depends on
        // the Provider's binding.
        instance.storeManager = storeManagerProvider.get();
        instance.systemApi = systemApiProvider.get();
    }

    public static void injectStoreManager(
            WJActivity instance, Provider<StoreManager> storeManagerProvider) {
        instance.storeManager = storeManagerProvider.get();
    }

    public static void injectSystemApi(
            WJActivity instance, Provider<SystemApi> systemApiProvider) {
        instance.systemApi = systemApiProvider.get();
    }
}
