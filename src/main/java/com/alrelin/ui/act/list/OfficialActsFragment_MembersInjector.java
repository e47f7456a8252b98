/*
 * Dagger member injector for OfficialActsFragment that holds one Provider per injected field.
 * injectMembers asks each provider once and assigns the result straight into the fragment's
 * package-private fields, which this class can reach because it sits in the same package. Each
 * static inject method sets a single field from a given provider. create only wraps the four
 * providers in a new injector.
 */
package com.alrelin.ui.act.list;

import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OfficialActsFragment_MembersInjector implements MembersInjector<OfficialActsFragment> {
  private final Provider<ActivityApi> actApiProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<UserConfig> userConfigProvider;

  private final Provider<StoreManager> globalStoreProvider;

  public OfficialActsFragment_MembersInjector(
      Provider<ActivityApi> actApiProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<UserConfig> userConfigProvider,
      Provider<StoreManager> globalStoreProvider) {
    this.actApiProvider = actApiProvider;
    this.systemApiProvider = systemApiProvider;
    this.userConfigProvider = userConfigProvider;
    this.globalStoreProvider = globalStoreProvider;
  }

  public static MembersInjector<OfficialActsFragment> create(
      Provider<ActivityApi> actApiProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<UserConfig> userConfigProvider,
      Provider<StoreManager> globalStoreProvider) {
    return new OfficialActsFragment_MembersInjector(
        actApiProvider, systemApiProvider, userConfigProvider, globalStoreProvider);
  }

  @Override
  public void injectMembers(OfficialActsFragment instance) {
    // A null fragment fails here, with the given message, before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call asks the providers again, so injecting twice reassigns all four fields with
    // whatever the providers return at that time.
    instance.actApi = actApiProvider.get();
    instance.systemApi = systemApiProvider.get();
    instance.userConfig = userConfigProvider.get();
    instance.globalStore = globalStoreProvider.get();
  }

  /**
   * Sets one field without the null check that injectMembers performs.
   */
  public static void injectActApi(OfficialActsFragment instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }

  public static void injectSystemApi(OfficialActsFragment instance, Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }

  public static void injectUserConfig(OfficialActsFragment instance, Provider<UserConfig> userConfigProvider) {
    instance.userConfig = userConfigProvider.get();
  }

  public static void injectGlobalStore(OfficialActsFragment instance,
      Provider<StoreManager> globalStoreProvider) {
    instance.globalStore = globalStoreProvider.get();
  }
}
