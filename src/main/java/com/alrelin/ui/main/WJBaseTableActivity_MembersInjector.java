/*
 * Dagger members injector that fills the storeManager and systemApi fields of a
 * WJBaseTableActivity from two providers. create is the factory method, and injectMembers rejects
 * a null instance with a NullPointerException.
 */
package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WJBaseTableActivity_MembersInjector implements MembersInjector<WJBaseTableActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public WJBaseTableActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<WJBaseTableActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new WJBaseTableActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(WJBaseTableActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether activities share an instance depends on how the
    // provider is scoped.
    instance.storeManager = storeManagerProvider.get();
    instance.systemApi = systemApiProvider.get();
  }

}
