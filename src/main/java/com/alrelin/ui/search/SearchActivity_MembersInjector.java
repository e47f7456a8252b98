/*
 * Fills SearchActivity's injected fields from providers. injectMembers first sets the base
 * activity's StoreManager and SystemApi fields through WJActivity_MembersInjector, then this
 * class's own systemApi field. create and injectSystemApi are factory and single-field entry
 * points over the same providers.
 */
package com.alrelin.ui.search;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public SearchActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null instance fails here with a NullPointerException before any field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    // A separate get() call from the one made for the base-class field above.
    instance.systemApi = systemApiProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new SearchActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  public static void injectSystemApi(SearchActivity instance, Provider<SystemApi> systemApi) {
    instance.systemApi = systemApi.get();
  }
}
