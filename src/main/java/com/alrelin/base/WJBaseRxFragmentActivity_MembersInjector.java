/*
 * MembersInjector for WJBaseRxFragmentActivity that keeps providers for StoreManager and SystemApi
 * and, in injectMembers, hands each one to the matching static method of
 * WJFragmentActivity_MembersInjector. create is a factory equal to the constructor.
 */
package com.alrelin.base;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.fragment.WJFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WJBaseRxFragmentActivity_MembersInjector
    implements MembersInjector<WJBaseRxFragmentActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public WJBaseRxFragmentActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<WJBaseRxFragmentActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new WJBaseRxFragmentActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(WJBaseRxFragmentActivity instance) {
    // A null target fails fast before any provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The store manager is injected before the system API; each Provider itself is passed, so when
    // get() runs is up to the called method.
    WJFragmentActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJFragmentActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
  }
}
