/*
 * Dagger members injector that sets MainClubTabFragment.userConfig from a provider, which requires
 * that field to be non-private. injectMembers throws NullPointerException on a null instance,
 * while the static injectUserConfig assigns without that check. Each call fetches from the
 * provider anew, so the provider's scope determines whether instances are shared.
 */
package com.alrelin.ui.main.fragment;

import com.alrelin.api.data.sys.UserConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainClubTabFragment_MembersInjector implements MembersInjector<MainClubTabFragment> {
  private final Provider<UserConfig> userConfigProvider;

  public MainClubTabFragment_MembersInjector(Provider<UserConfig> userConfigProvider) {
    this.userConfigProvider = userConfigProvider;
  }

  public static MembersInjector<MainClubTabFragment> create(
      Provider<UserConfig> userConfigProvider) {
    return new MainClubTabFragment_MembersInjector(userConfigProvider);
  }

  @Override
  public void injectMembers(MainClubTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userConfig = userConfigProvider.get();
  }

  public static void injectUserConfig(
      MainClubTabFragment instance, Provider<UserConfig> userConfigProvider) {
    instance.userConfig = userConfigProvider.get();
  }
}
