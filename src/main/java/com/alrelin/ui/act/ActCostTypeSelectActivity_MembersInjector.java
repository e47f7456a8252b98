/*
 * Fills the injected fields of ActCostTypeSelectActivity from three Dagger providers.
 * injectMembers first hands the first two providers to WJActivity_MembersInjector for the store
 * manager and the system API. It then assigns this class's storeManager from the third provider,
 * so that assignment happens last. Each injection calls get() on the providers anew.
 */
package com.alrelin.ui.act;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ActCostTypeSelectActivity_MembersInjector implements MembersInjector<ActCostTypeSelectActivity> {
    private final Provider<StoreManager> storeManagerProvider;

    private final Provider<SystemApi> systemApiProvider;

    private final Provider<StoreManager> storeManagerProvider2;

    /**
     * The two StoreManager providers are kept apart: the first goes to WJActivity_MembersInjector,
     * and the second only to this class's storeManager field.
     */
    public ActCostTypeSelectActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
                                                     Provider<SystemApi> systemApiProvider,
                                                     Provider<StoreManager> storeManagerProvider2) {
        this.storeManagerProvider = storeManagerProvider;
        this.systemApiProvider = systemApiProvider;
        this.storeManagerProvider2 = storeManagerProvider2;
    }

    public static MembersInjector<ActCostTypeSelectActivity> create(Provider<StoreManager> storeManagerProvider,
                                                                    Provider<SystemApi> systemApiProvider,
                                                                    Provider<StoreManager> storeManagerProvider2) {
        return new ActCostTypeSelectActivity_MembersInjector(storeManagerProvider, systemApiProvider, storeManagerProvider2);
    }

    @Override
    public void injectMembers(ActCostTypeSelectActivity instance) {
        // Fails fast with a NullPointerException carrying this message on a null instance, before
        // any provider is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
        WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
        instance.storeManager = storeManagerProvider2.get();
    }

    /**
     * Sets only the storeManager field from one provider, without the superclass injections that
     * injectMembers performs.
     */
    public static void injectStoreManager(ActCostTypeSelectActivity instance, Provider<StoreManager> storeManagerProvider) {
        instance.storeManager = storeManagerProvider.get();
    }
}
