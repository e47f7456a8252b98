/*
 * Dagger members injector for MainActivity that fills the activity's fields from a StoreManager
 * provider and a SystemApi provider. injectMembers first delegates to
 * WJFragmentActivity_MembersInjector for the inherited storeManager and systemApi, then assigns
 * MainActivity's own systemApi, so each injection pulls values from the providers again.
 */
package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.fragment.WJFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public MainActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new MainActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJFragmentActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJFragmentActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    // This get() is separate from the one made by the delegated call above; whether both return
    // the same object depends on the provider's scope.
    instance.systemApi = systemApiProvider.get();
  }

  public static void injectSystemApi(MainActivity instance, Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }
}
