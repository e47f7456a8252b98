/*
 * Dagger members injector for AppStart: it holds one provider each for StoreManager and SystemApi
 * and copies their values into the activity's fields when injectMembers is called.
 */
package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppStart_MembersInjector implements MembersInjector<AppStart> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public AppStart_MembersInjector(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<AppStart> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new AppStart_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(AppStart instance) {
    // A null instance fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WJActivity) instance).storeManager = storeManagerProvider.get();
    ((WJActivity) instance).systemApi = systemApiProvider.get();
    instance.storeManager = storeManagerProvider.get();
    instance.systemApi = systemApiProvider.get();
  }

  /**
   * These static helpers each set one field from a fresh value of the given provider, so either
   * field can be filled on its own.
   */
  public static void injectStoreManager(AppStart instance, Provider<StoreManager> storeManagerProvider) {
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectSystemApi(AppStart instance, Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }
}
