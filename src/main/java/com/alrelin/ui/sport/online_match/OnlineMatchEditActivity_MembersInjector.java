/*
 * Fills the injected fields of an OnlineMatchEditActivity from three providers. The store manager
 * and system API belong to the base activity and are set through WJActivity_MembersInjector's
 * static helpers; matchApi is then set directly. Each injection calls get() on every provider
 * once.
 */
package com.alrelin.ui.sport.online_match;

import com.alrelin.api.rx.MatchApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineMatchEditActivity_MembersInjector implements MembersInjector<OnlineMatchEditActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<MatchApi> matchApiProvider;

  // Providers are kept rather than their values, so each injectMembers call asks them afresh.
  public OnlineMatchEditActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider, Provider<MatchApi> matchApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.matchApiProvider = matchApiProvider;
  }

  public static MembersInjector<OnlineMatchEditActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider,
      Provider<MatchApi> matchApiProvider) {
    return new OnlineMatchEditActivity_MembersInjector(storeManagerProvider, systemApiProvider,
        matchApiProvider);
  }

  @Override
  public void injectMembers(OnlineMatchEditActivity instance) {
    // A null activity fails immediately with a NullPointerException instead of partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.matchApi = matchApiProvider.get();
  }

  // Sets only matchApi and has no null check, unlike injectMembers.
  public static void injectMatchApi(OnlineMatchEditActivity instance, Provider<MatchApi> matchApi) {
    instance.matchApi = matchApi.get();
  }
}
