/*
 * Dagger members injector for the discovery fragment. create wraps the two providers, and
 * injectMembers assigns clubApi and then actApi by calling get on each provider. The static
 * helpers set one field each, for callers that inject fields on their own.
 */
package com.alrelin.ui.club.discovery;

import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.ClubApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubDiscoveryFragment_MembersInjector implements MembersInjector<ClubDiscoveryFragment> {
  private final Provider<ClubApi> clubApiProvider;

  private final Provider<ActivityApi> actApiProvider;

  public ClubDiscoveryFragment_MembersInjector(Provider<ClubApi> clubApiProvider,
      Provider<ActivityApi> actApiProvider) {
    this.clubApiProvider = clubApiProvider;
    this.actApiProvider = actApiProvider;
  }

  public static MembersInjector<ClubDiscoveryFragment> create(Provider<ClubApi> clubApiProvider,
      Provider<ActivityApi> actApiProvider) {
    return new ClubDiscoveryFragment_MembersInjector(clubApiProvider, actApiProvider);
  }

  @Override
  public void injectMembers(ClubDiscoveryFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clubApi = clubApiProvider.get();
    instance.actApi = actApiProvider.get();
  }

  /**
   * Sets only clubApi, leaving actApi untouched.
   */
  public static void injectClubApi(ClubDiscoveryFragment instance,
      Provider<ClubApi> clubApiProvider) {
    instance.clubApi = clubApiProvider.get();
  }

  /**
   * Sets only actApi, leaving clubApi untouched.
   */
  public static void injectActApi(ClubDiscoveryFragment instance,
      Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }
}
