package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets storeManager and both systemApi fields on a MoreSearchActivity.
 */
public final class MoreSearchActivity_MembersInjector implements MembersInjector<MoreSearchActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  public MoreSearchActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<MoreSearchActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new MoreSearchActivity_MembersInjector(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(MoreSearchActivity instance) {
    // A null target fails at once, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The casts reach WJActivity's fields; its systemApi is hidden by MoreSearchActivity's own field
    // of the same name. The next line then sets the subclass field. Each one gets its own get() call.
    ((WJActivity) instance).storeManager = storeManagerProvider.get();
    ((WJActivity) instance).systemApi = systemApiProvider.get();
    instance.systemApi = systemApiProvider.get();
  }

  public static void injectSystemApi(MoreSearchActivity instance,
      Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }
}
