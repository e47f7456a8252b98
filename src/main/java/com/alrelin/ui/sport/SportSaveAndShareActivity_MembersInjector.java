/*
 * Fills the injectable fields of a SportSaveAndShareActivity from four providers. The store
 * manager and system API are handed to the static helpers of WJFragmentActivity_MembersInjector,
 * while the detail and main stores are set here. The static single-field methods let each store be
 * injected on its own.
 */
package com.alrelin.ui.sport;

import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.fragment.WJFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportSaveAndShareActivity_MembersInjector implements MembersInjector<SportSaveAndShareActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<SportDetailStore> detailStoreProvider;

  private final Provider<SportMainStore> mainStoreProvider;

  public SportSaveAndShareActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportDetailStore> detailStoreProvider,
      Provider<SportMainStore> mainStoreProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.detailStoreProvider = detailStoreProvider;
    this.mainStoreProvider = mainStoreProvider;
  }

  public static MembersInjector<SportSaveAndShareActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportDetailStore> detailStoreProvider,
      Provider<SportMainStore> mainStoreProvider) {
    return new SportSaveAndShareActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, detailStoreProvider, mainStoreProvider);
  }

  @Override
  public void injectMembers(SportSaveAndShareActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first through the parent injector's helpers, then this class's
    // own two store fields.
    WJFragmentActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJFragmentActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.detailStore = detailStoreProvider.get();
    instance.mainStore = mainStoreProvider.get();
  }

  /**
   * No null check here: a null instance fails with a NullPointerException on the field assignment.
   */
  public static void injectDetailStore(
      SportSaveAndShareActivity instance, Provider<SportDetailStore> detailStoreProvider) {
    instance.detailStore = detailStoreProvider.get();
  }

  public static void injectMainStore(
      SportSaveAndShareActivity instance, Provider<SportMainStore> mainStoreProvider) {
    instance.mainStore = mainStoreProvider.get();
  }
}
