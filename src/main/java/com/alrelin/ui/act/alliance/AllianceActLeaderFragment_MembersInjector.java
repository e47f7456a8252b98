/*
 * Fills the fragment's two injected fields, actApi and userConfig, by calling get on the matching
 * provider at injection time; create simply wraps the two providers.
 */
package com.alrelin.ui.act.alliance;

import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceActLeaderFragment_MembersInjector
    implements MembersInjector<AllianceActLeaderFragment> {
  private final Provider<ActivityApi> actApiProvider;

  private final Provider<UserConfig> userConfigProvider;

  /**
   * Holds the providers only; nothing is fetched until injection.
   */
  public AllianceActLeaderFragment_MembersInjector(
      Provider<ActivityApi> actApiProvider,
      Provider<UserConfig> userConfigProvider) {
    this.actApiProvider = actApiProvider;
    this.userConfigProvider = userConfigProvider;
  }

  public static MembersInjector<AllianceActLeaderFragment> create(
      Provider<ActivityApi> actApiProvider,
      Provider<UserConfig> userConfigProvider) {
    return new AllianceActLeaderFragment_MembersInjector(actApiProvider, userConfigProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before touching any field, then assigns
   * both fields in turn.
   */
  @Override
  public void injectMembers(AllianceActLeaderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.actApi = actApiProvider.get();
    instance.userConfig = userConfigProvider.get();
  }

  /**
   * These set a single field from its provider and do no null check on the fragment.
   */
  public static void injectActApi(
      AllianceActLeaderFragment instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }

  public static void injectUserConfig(
      AllianceActLeaderFragment instance, Provider<UserConfig> userConfigProvider) {
    instance.userConfig = userConfigProvider.get();
  }
}
