/*
 * Dagger member injector for SportingActivity. It takes five providers: two go to
 * WJActivity_MembersInjector's static helpers for storeManager and systemApi, and three fill this
 * activity's own @Inject fields. injectMembers sets the storeManager and systemApi members first
 * through those helpers, then assigns detailStore, mainStore and appFocusProvider directly.
 */
package com.alrelin.ui.sport;

import com.gramboid.rxappfocus.AppFocusProvider;
import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportingActivity_MembersInjector implements MembersInjector<SportingActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<SportDetailStore> detailStoreProvider;

  private final Provider<SportMainStore> mainStoreProvider;

  /**
   * Supplies the AppFocusProvider that registerAppFocus uses to tell whether this activity is the
   * visible one.
   */
  private final Provider<AppFocusProvider> appFocusProvider;

  public SportingActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportDetailStore> detailStoreProvider,
      Provider<SportMainStore> mainStoreProvider,
      Provider<AppFocusProvider> appFocusProvider) {

    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.detailStoreProvider = detailStoreProvider;
    this.mainStoreProvider = mainStoreProvider;
    this.appFocusProvider = appFocusProvider;
  }

  public static MembersInjector<SportingActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportDetailStore> detailStoreProvider,
      Provider<SportMainStore> mainStoreProvider,
      Provider<AppFocusProvider> appFocusProvider) {
    return new SportingActivity_MembersInjector(
        storeManagerProvider,
        systemApiProvider,
        detailStoreProvider,
        mainStoreProvider,
        appFocusProvider);
  }

  /**
   * A null instance throws before anything is set. Each provider's get() is called once per
   * injection, so instance sharing depends on the providers.
   */
  @Override
  public void injectMembers(SportingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.detailStore = detailStoreProvider.get();
    instance.mainStore = mainStoreProvider.get();
    instance.appFocusProvider = appFocusProvider.get();
  }

  /**
   * Each helper fills one field from its provider, allowing other injectors to reuse it the way
   * this class reuses WJActivity_MembersInjector.
   */
  public static void injectDetailStore(
      SportingActivity instance, Provider<SportDetailStore> detailStoreProvider) {
    instance.detailStore = detailStoreProvider.get();
  }

  public static void injectMainStore(
      SportingActivity instance, Provider<SportMainStore> mainStoreProvider) {
    instance.mainStore = mainStoreProvider.get();
  }

  public static void injectAppFocusProvider(
      SportingActivity instance, Provider<AppFocusProvider> appFocusProvider) {
    instance.appFocusProvider = appFocusProvider.get();
  }
}
