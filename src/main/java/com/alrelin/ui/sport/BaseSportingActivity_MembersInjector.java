/*
 * Injects the two fields BaseSportingActivity inherits, a StoreManager and a SystemApi, by handing
 * each stored provider to WJActivity_MembersInjector's static helpers. The providers are fixed at
 * construction and reused for every instance injected.
 */
package com.alrelin.ui.sport;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSportingActivity_MembersInjector implements MembersInjector<BaseSportingActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public BaseSportingActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  /**
   * Static factory equal to the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<BaseSportingActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new BaseSportingActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(BaseSportingActivity instance) {
    // A null target fails fast with NullPointerException before either helper runs, so no field is
    // half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
  }
}
