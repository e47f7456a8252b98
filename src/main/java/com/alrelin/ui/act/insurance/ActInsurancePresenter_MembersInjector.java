/*
 * Sets the presenter's actApi field from a Provider, once per injectMembers call. A null instance
 * is rejected with NullPointerException; injectActApi makes the same assignment statically without
 * that check. The field must stay package-visible for these assignments to compile.
 */
package com.alrelin.ui.act.insurance;

import com.alrelin.api.rx.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActInsurancePresenter_MembersInjector implements MembersInjector<ActInsurancePresenter> {
  private final Provider<ActivityApi> actApiProvider;

  public ActInsurancePresenter_MembersInjector(Provider<ActivityApi> actApiProvider) {
    this.actApiProvider = actApiProvider;
  }

  public static MembersInjector<ActInsurancePresenter> create(Provider<ActivityApi> actApiProvider) {
    return new ActInsurancePresenter_MembersInjector(actApiProvider);
  }

  @Override
  public void injectMembers(ActInsurancePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.actApi = actApiProvider.get();
  }

  public static void injectActApi(ActInsurancePresenter instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }
}
