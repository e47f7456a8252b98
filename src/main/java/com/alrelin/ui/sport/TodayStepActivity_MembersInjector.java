/*
 * Dagger members injector for TodayStepActivity: injectMembers rejects a null target, fills the
 * base activity's storeManager and systemApi through WJActivity_MembersInjector, then sets
 * stepStore from its provider, so the base-class fields are always set before stepStore. create
 * and the constructor only keep the three providers; nothing is fetched until injection.
 */
package com.alrelin.ui.sport;

import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayStepActivity_MembersInjector implements MembersInjector<TodayStepActivity> {
    private final Provider<StoreManager> storeManagerProvider;

    private final Provider<SystemApi> systemApiProvider;

    private final Provider<SportStepStore> stepStoreProvider;

    public TodayStepActivity_MembersInjector(Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider, Provider<SportStepStore> stepStoreProvider) {
        this.storeManagerProvider = storeManagerProvider;
        this.systemApiProvider = systemApiProvider;
        this.stepStoreProvider = stepStoreProvider;
    }

    public static MembersInjector<TodayStepActivity> create(Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider, Provider<SportStepStore> stepStoreProvider) {
        return new TodayStepActivity_MembersInjector(storeManagerProvider, systemApiProvider, stepStoreProvider);
    }

    @Override
    public void injectMembers(TodayStepActivity instance) {
        // A null target fails fast with a message instead of a later NullPointerException on field
        // access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
        WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
        // The provider is asked at injection time, so scope decides whether each activity gets a
        // shared store.
        instance.stepStore = stepStoreProvider.get();
    }

    /**
     * Sets stepStore alone, without touching the base-class fields.
     */
    public static void injectStepStore(TodayStepActivity instance, Provider<SportStepStore> stepStoreProvider) {
        instance.stepStore = stepStoreProvider.get();
    }
}
