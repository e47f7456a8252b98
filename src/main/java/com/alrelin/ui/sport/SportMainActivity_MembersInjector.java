/*
 * Dagger members injector for SportMainActivity, holding four providers. injectMembers rejects a
 * null instance with NullPointerException, then fills the base-class storeManager and systemApi
 * fields through WJActivity_MembersInjector. After that it sets the activity's own stepStore and
 * mainStore fields from their providers. The static injectStepStore and injectMainStore methods
 * each set just one of those two fields.
 */
package com.alrelin.ui.sport;

import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportMainActivity_MembersInjector implements MembersInjector<SportMainActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<SportStepStore> stepStoreProvider;

  private final Provider<SportMainStore> mainStoreProvider;

  public SportMainActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportStepStore> stepStoreProvider,
      Provider<SportMainStore> mainStoreProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.stepStoreProvider = stepStoreProvider;
    this.mainStoreProvider = mainStoreProvider;
  }

  public static MembersInjector<SportMainActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<SportStepStore> stepStoreProvider,
      Provider<SportMainStore> mainStoreProvider) {
    return new SportMainActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, stepStoreProvider, mainStoreProvider);
  }

  @Override
  public void injectMembers(SportMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before the subclass fields, matching the order used for
    // SportHistoryRecordActivity.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.stepStore = stepStoreProvider.get();
    instance.mainStore = mainStoreProvider.get();
  }

  /**
   * Sets only stepStore, using the instance returned by the provider's get().
   */
  public static void injectStepStore(
      SportMainActivity instance, Provider<SportStepStore> stepStoreProvider) {
    instance.stepStore = stepStoreProvider.get();
  }

  public static void injectMainStore(
      SportMainActivity instance, Provider<SportMainStore> mainStoreProvider) {
    instance.mainStore = mainStoreProvider.get();
  }
}
