/*
 * Dagger members injector for ActCityListActivity. It holds one provider per dependency, and each
 * injectMembers call pulls a fresh value from every provider and assigns it. The store manager and
 * system API are set first, through WJActivity_MembersInjector's static helpers. The activity's
 * own actApi and userConfig fields are set after them.
 */
package com.alrelin.ui.act.list;

import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActCityListActivity_MembersInjector
    implements MembersInjector<ActCityListActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<ActivityApi> actApiProvider;

  private final Provider<UserConfig> userConfigProvider;

  public ActCityListActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ActivityApi> actApiProvider,
      Provider<UserConfig> userConfigProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.actApiProvider = actApiProvider;
    this.userConfigProvider = userConfigProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are only stored here and
   * are not queried until injectMembers runs.
   */
  public static MembersInjector<ActCityListActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ActivityApi> actApiProvider,
      Provider<UserConfig> userConfigProvider) {
    return new ActCityListActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, actApiProvider, userConfigProvider);
  }

  @Override
  public void injectMembers(ActCityListActivity instance) {
    // A null target fails at once with a message that names the cause, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.actApi = actApiProvider.get();
    instance.userConfig = userConfigProvider.get();
  }

  /**
   * Single-field setters that need no injector instance, in the same form as the
   * WJActivity_MembersInjector helpers called above.
   */
  public static void injectActApi(
      ActCityListActivity instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }

  public static void injectUserConfig(
      ActCityListActivity instance, Provider<UserConfig> userConfigProvider) {
    instance.userConfig = userConfigProvider.get();
  }
}
