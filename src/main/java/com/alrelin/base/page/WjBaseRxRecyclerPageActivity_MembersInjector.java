/*
 * Dagger MembersInjector for the paging activity: it keeps one provider each for StoreManager and
 * SystemApi and hands them to the static inject methods of WJActivity_MembersInjector.
 */
package com.alrelin.base.page;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WjBaseRxRecyclerPageActivity_MembersInjector<T> implements MembersInjector<WjBaseRxRecyclerPageActivity<T>> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public WjBaseRxRecyclerPageActivity_MembersInjector(Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  /**
   * Static factory that just wraps the two providers in a new injector.
   */
  public static <T> MembersInjector<WjBaseRxRecyclerPageActivity<T>> create(Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new WjBaseRxRecyclerPageActivity_MembersInjector<T>(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(WjBaseRxRecyclerPageActivity<T> instance) {
    // A null target fails with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Store manager first, then system API; each call receives the provider itself, not a value
    // taken from it.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
  }

}
