/*
 * Sets ActHotOldFragment's actApi from a Provider, calling get() once for each injection.
 */
package com.alrelin.ui.act.list;

import com.alrelin.api.rx.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActHotOldFragment_MembersInjector implements MembersInjector<ActHotOldFragment> {
  private final Provider<ActivityApi> actApiProvider;

  public ActHotOldFragment_MembersInjector(Provider<ActivityApi> actApiProvider) {
    this.actApiProvider = actApiProvider;
  }

  public static MembersInjector<ActHotOldFragment> create(Provider<ActivityApi> actApiProvider) {
    return new ActHotOldFragment_MembersInjector(actApiProvider);
  }

  @Override
  public void injectMembers(ActHotOldFragment instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.actApi = actApiProvider.get();
  }

  /**
   * Static form that sets only actApi and has no null check.
   */
  public static void injectActApi(ActHotOldFragment instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }
}
