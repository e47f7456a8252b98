/*
 * Dagger member injector for AllianceSearchFragment that sets its actApi field from the provider
 * on each injection.
 */
package com.alrelin.ui.act.alliance;

import com.alrelin.api.rx.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceSearchFragment_MembersInjector
    implements MembersInjector<AllianceSearchFragment> {
  private final Provider<ActivityApi> actApiProvider;

  public AllianceSearchFragment_MembersInjector(Provider<ActivityApi> actApiProvider) {
    this.actApiProvider = actApiProvider;
  }

  public static MembersInjector<AllianceSearchFragment> create(
      Provider<ActivityApi> actApiProvider) {
    return new AllianceSearchFragment_MembersInjector(actApiProvider);
  }

  @Override
  public void injectMembers(AllianceSearchFragment instance) {
    // A null target fails with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.actApi = actApiProvider.get();
  }

  /**
   * Static form of the same assignment, for callers that hold only a provider.
   */
  public static void injectActApi(AllianceSearchFragment instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }
}
