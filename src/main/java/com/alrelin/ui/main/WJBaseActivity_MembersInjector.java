/*
 * Dagger members injector for WJBaseActivity: it fills the storeManager and systemApi fields
 * inherited from WJActivity. It uses the same Provider-per-field pattern as WJActivity's injector
 * but has no static per-field methods.
 */
package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WJBaseActivity_MembersInjector implements MembersInjector<WJBaseActivity> {
    private final Provider<StoreManager> storeManagerProvider;

    private final Provider<SystemApi> systemApiProvider;

    public WJBaseActivity_MembersInjector(
            Provider<StoreManager> storeManagerProvider,
            Provider<SystemApi> systemApiProvider) {
        this.storeManagerProvider = storeManagerProvider;
        this.systemApiProvider = systemApiProvider;
    }

    public static MembersInjector<WJBaseActivity> create(
            Provider<StoreManager> storeManagerProvider,
            Provider<SystemApi> systemApiProvider
    ) {
        return new WJBaseActivity_MembersInjector(storeManagerProvider, systemApiProvider);
    }

    @Override
    public void injectMembers(WJBaseActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The fields are declared in WJActivity; they are reachable here because both classes
        // share the package.
        instance.storeManager = storeManagerProvider.get();
        instance.systemApi = systemApiProvider.get();
    }
}
