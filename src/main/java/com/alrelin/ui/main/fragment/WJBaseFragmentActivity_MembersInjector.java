/*
 * Dagger members injector that fills the storeManager and systemApi fields of a
 * WJBaseFragmentActivity from two providers given at construction or through the static create
 * factory. injectMembers throws NullPointerException for a null instance before touching any
 * field, then calls get on each provider, so every injection receives whatever the providers
 * return at that moment, new or shared as they are bound.
 */
package com.alrelin.ui.main.fragment;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WJBaseFragmentActivity_MembersInjector implements MembersInjector<WJBaseFragmentActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public WJBaseFragmentActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<WJBaseFragmentActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new WJBaseFragmentActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(WJBaseFragmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storeManager = storeManagerProvider.get();
    instance.systemApi = systemApiProvider.get();
  }
}
