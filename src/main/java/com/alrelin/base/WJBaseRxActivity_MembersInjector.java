/*
 * MembersInjector for WJBaseRxActivity that keeps providers for StoreManager and SystemApi and, in
 * injectMembers, hands each one to the matching static method of WJActivity_MembersInjector.
 * create is a factory equal to the constructor.
 */
package com.alrelin.base;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WJBaseRxActivity_MembersInjector
    implements MembersInjector<WJBaseRxActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public WJBaseRxActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<WJBaseRxActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new WJBaseRxActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(WJBaseRxActivity instance) {
    // A null target fails fast before any provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider itself is passed, so when get() runs is up to the called method.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
  }
}
