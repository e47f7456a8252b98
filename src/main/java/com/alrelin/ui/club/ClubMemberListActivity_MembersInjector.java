/*
 * Dagger members injector for ClubMemberListActivity. It holds three providers; injectMembers
 * fills the base activity's StoreManager and SystemApi through WJActivity_MembersInjector, then
 * sets clubApi. Each injection calls get() on the providers anew.
 */
package com.alrelin.ui.club;

import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubMemberListActivity_MembersInjector
    implements MembersInjector<ClubMemberListActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<ClubApi> clubApiProvider;

  public ClubMemberListActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ClubApi> clubApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.clubApiProvider = clubApiProvider;
  }

  public static MembersInjector<ClubMemberListActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ClubApi> clubApiProvider) {
    return new ClubMemberListActivity_MembersInjector(storeManagerProvider, systemApiProvider, clubApiProvider);
  }

  @Override
  public void injectMembers(ClubMemberListActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own clubApi field.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.clubApi = clubApiProvider.get();
  }

  /**
   * Sets only clubApi and leaves the base-class fields untouched.
   */
  public static void injectClubApi(ClubMemberListActivity instance, Provider<ClubApi> clubApiProvider) {
    instance.clubApi = clubApiProvider.get();
  }
}
