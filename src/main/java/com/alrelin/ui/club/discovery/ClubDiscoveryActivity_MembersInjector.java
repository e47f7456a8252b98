/*
 * Dagger members injector for the discovery activity. create builds it from three providers.
 * injectMembers sets the two base-activity fields through the parent injector's static helpers,
 * then assigns clubApi. It calls get on each provider once per injection, so what each field
 * receives depends on that provider's scope.
 */
package com.alrelin.ui.club.discovery;

import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubDiscoveryActivity_MembersInjector implements MembersInjector<ClubDiscoveryActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<ClubApi> clubApiProvider;

  public ClubDiscoveryActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider, Provider<ClubApi> clubApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.clubApiProvider = clubApiProvider;
  }

  public static MembersInjector<ClubDiscoveryActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider,
      Provider<ClubApi> clubApiProvider) {
    return new ClubDiscoveryActivity_MembersInjector(storeManagerProvider, systemApiProvider, clubApiProvider);
  }

  @Override
  public void injectMembers(ClubDiscoveryActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set through the parent injector's static helpers, so this class
    // keeps no copy of that injection logic.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.clubApi = clubApiProvider.get();
  }

  /**
   * Sets only clubApi, for callers that inject this one field on its own.
   */
  public static void injectClubApi(ClubDiscoveryActivity instance, Provider<ClubApi> clubApiProvider) {
    instance.clubApi = clubApiProvider.get();
  }
}
