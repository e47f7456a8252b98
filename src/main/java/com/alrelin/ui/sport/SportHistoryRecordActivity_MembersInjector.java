/*
 * Dagger members injector for SportHistoryRecordActivity. injectMembers first fills the two
 * base-class fields through WJActivity_MembersInjector, then sets mainStore from its provider. The
 * activity calls the component's inject in onCreate before loadData, so mainStore is set before
 * the worker reads pending records. A null instance throws NullPointerException.
 */
package com.alrelin.ui.sport;

import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportHistoryRecordActivity_MembersInjector implements MembersInjector<SportHistoryRecordActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<SportMainStore> mainStoreProvider;

  public SportHistoryRecordActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportMainStore> mainStoreProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.mainStoreProvider = mainStoreProvider;
  }

  public static MembersInjector<SportHistoryRecordActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportMainStore> mainStoreProvider) {
    return new SportHistoryRecordActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, mainStoreProvider);
  }

  @Override
  public void injectMembers(SportHistoryRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.mainStore = mainStoreProvider.get();
  }

  /**
   * Sets only mainStore, taking a fresh get() from the given provider, without touching the
   * base-class fields.
   */
  public static void injectMainStore(
      SportHistoryRecordActivity instance, Provider<SportMainStore> mainStoreProvider) {
    instance.mainStore = mainStoreProvider.get();
  }
}
