/*
 * Dagger members injector that fills WJFragmentActivity's storeManager and systemApi fields from
 * two providers. injectMembers reads each provider once per call, and the static helpers set a
 * single field each.
 */
package com.alrelin.ui.main.fragment;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WJFragmentActivity_MembersInjector implements MembersInjector<WJFragmentActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public WJFragmentActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<WJFragmentActivity> create(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider) {
    return new WJFragmentActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(WJFragmentActivity instance) {
    // A null instance fails fast with this message before any provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.storeManager = storeManagerProvider.get();
    instance.systemApi = systemApiProvider.get();
  }

  /**
   * Calls get on the provider on every call, so a non-singleton binding may hand out a new
   * instance each time.
   */
  public static void injectStoreManager(WJFragmentActivity instance,
      Provider<StoreManager> storeManagerProvider) {
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectSystemApi(WJFragmentActivity instance,
      Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }
}
