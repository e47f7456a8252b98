/*
 * Dagger members injector for SportService. It holds providers for SportMainStore and
 * StoreManager, and injectMembers assigns each provider's value to the service's mainStore and
 * storeManager fields. A null instance throws NullPointerException. Each static inject method sets
 * a single field from its provider.
 */
package com.alrelin.service.sport;

import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportService_MembersInjector implements MembersInjector<SportService> {
  private final Provider<SportMainStore> mainStoreProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public SportService_MembersInjector(Provider<SportMainStore> mainStoreProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.mainStoreProvider = mainStoreProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<SportService> create(
      Provider<SportMainStore> mainStoreProvider, Provider<StoreManager> storeManagerProvider) {
    return new SportService_MembersInjector(mainStoreProvider, storeManagerProvider);
  }

  @Override
  public void injectMembers(SportService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainStore = mainStoreProvider.get();
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectMainStore(SportService instance,
      Provider<SportMainStore> mainStoreProvider) {
    instance.mainStore = mainStoreProvider.get();
  }

  public static void injectStoreManager(SportService instance,
      Provider<StoreManager> storeManagerProvider) {
    instance.storeManager = storeManagerProvider.get();
  }
}
