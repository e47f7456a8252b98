/*
 * Sets the matchApi field of an OnlineMatchEditPresenter from a provider so the presenter can
 * reach the match service. injectMembers rejects null with a NullPointerException; the static
 * injectMatchApi makes the same assignment without that check.
 */
package com.alrelin.ui.sport.online_match;

import com.alrelin.api.rx.MatchApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineMatchEditPresenter_MembersInjector implements MembersInjector<OnlineMatchEditPresenter> {
  private final Provider<MatchApi> matchApiProvider;

  public OnlineMatchEditPresenter_MembersInjector(Provider<MatchApi> matchApiProvider) {
    this.matchApiProvider = matchApiProvider;
  }

  public static MembersInjector<OnlineMatchEditPresenter> create(
      Provider<MatchApi> matchApiProvider) {
    return new OnlineMatchEditPresenter_MembersInjector(matchApiProvider);
  }

  @Override
  public void injectMembers(OnlineMatchEditPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the provider decides whether presenters share one
    // instance.
    instance.matchApi = matchApiProvider.get();
  }

  public static void injectMatchApi(OnlineMatchEditPresenter instance,
      Provider<MatchApi> matchApi) {
    instance.matchApi = matchApi.get();
  }
}
