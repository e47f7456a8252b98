/*
 * Dagger members injector that fills the injected fields of AllianceActsForJoinActivity from
 * providers. injectMembers first sets the store manager and system API through the base activity's
 * injector, then sets actApi, userConfig and gson. Each field is set with a fresh get() call on
 * its provider every time injection runs. The static inject methods let another injector set a
 * single field, such as a subclass injector reusing this one.
 */
package com.alrelin.ui.act.alliance;

import com.google.gson.Gson;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceActsForJoinActivity_MembersInjector
    implements MembersInjector<AllianceActsForJoinActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<ActivityApi> actApiProvider;

  private final Provider<UserConfig> userConfigProvider;

  private final Provider<Gson> gsonProvider;

  public AllianceActsForJoinActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ActivityApi> actApiProvider,
      Provider<UserConfig> userConfigProvider,
      Provider<Gson> gsonProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.actApiProvider = actApiProvider;
    this.userConfigProvider = userConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AllianceActsForJoinActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ActivityApi> actApiProvider,
      Provider<UserConfig> userConfigProvider,
      Provider<Gson> gsonProvider) {
    return new AllianceActsForJoinActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, actApiProvider, userConfigProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AllianceActsForJoinActivity instance) {
    // A null target fails at once with an explicit message instead of partway through the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, through the base activity's own injector, before this class's
    // fields.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.actApi = actApiProvider.get();
    instance.userConfig = userConfigProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectActApi(
      AllianceActsForJoinActivity instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }

  public static void injectUserConfig(
      AllianceActsForJoinActivity instance, Provider<UserConfig> userConfigProvider) {
    instance.userConfig = userConfigProvider.get();
  }

  public static void injectGson(
      AllianceActsForJoinActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
