/*
 * Dagger members injector for SportingDescActivity. injectMembers first fills the store manager
 * and system api through the base activity's injector, then sets mainStore and appFocusProvider by
 * calling each provider's get(). A null instance is rejected with a message before any field is
 * touched. The two static inject methods each set only one of those fields from its provider. The
 * activity's onCreate reaches this injection through the user component.
 */
package com.alrelin.ui.sport;

import com.gramboid.rxappfocus.AppFocusProvider;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SportingDescActivity_MembersInjector implements MembersInjector<SportingDescActivity> {
  /**
   * The four providers are held for the injector's lifetime, and each get() call is made at
   * injection time.
   */
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<SportMainStore> mainStoreProvider;

  private final Provider<AppFocusProvider> appFocusProvider;

  public SportingDescActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportMainStore> mainStoreProvider,
      Provider<AppFocusProvider> appFocusProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.mainStoreProvider = mainStoreProvider;
    this.appFocusProvider = appFocusProvider;
  }

  public static MembersInjector<SportingDescActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportMainStore> mainStoreProvider,
      Provider<AppFocusProvider> appFocusProvider) {
    return new SportingDescActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, mainStoreProvider, appFocusProvider);
  }

  @Override
  public void injectMembers(SportingDescActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are filled before this activity's own fields.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.mainStore = mainStoreProvider.get();
    instance.appFocusProvider = appFocusProvider.get();
  }

  public static void injectMainStore(
      SportingDescActivity instance, Provider<SportMainStore> mainStoreProvider) {
    instance.mainStore = mainStoreProvider.get();
  }

  public static void injectAppFocusProvider(
      SportingDescActivity instance, Provider<AppFocusProvider> appFocusProvider) {
    instance.appFocusProvider = appFocusProvider.get();
  }
}
