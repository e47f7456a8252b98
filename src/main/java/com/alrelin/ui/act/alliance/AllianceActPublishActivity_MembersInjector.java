/*
 * Dagger member injector that fills AllianceActPublishActivity's fields from four providers.
 * injectMembers first sets the StoreManager and SystemApi members through
 * WJActivity_MembersInjector, then assigns actApi and gson. Every call takes a fresh get() from
 * each provider.
 */
package com.alrelin.ui.act.alliance;

import com.google.gson.Gson;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceActPublishActivity_MembersInjector implements MembersInjector<AllianceActPublishActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<ActivityApi> actApiProvider;

  private final Provider<Gson> gsonProvider;

  public AllianceActPublishActivity_MembersInjector(Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider, Provider<ActivityApi> actApiProvider, Provider<Gson> gsonProvider) {  
    this.storeManagerProvider = storeManagerProvider;  
    this.systemApiProvider = systemApiProvider;  
    this.actApiProvider = actApiProvider;  
    this.gsonProvider = gsonProvider;  
  }

  public static MembersInjector<AllianceActPublishActivity> create(Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider, Provider<ActivityApi> actApiProvider, Provider<Gson> gsonProvider) {
    return new AllianceActPublishActivity_MembersInjector(storeManagerProvider, systemApiProvider, actApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AllianceActPublishActivity instance) {  
    // A null instance fails with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.actApi = actApiProvider.get();
    instance.gson = gsonProvider.get();

  }

  /**
   * Sets only this one field, calling the provider's get() once per call; injectGson below does
   * the same for gson.
   */
  public static void injectActApi(AllianceActPublishActivity instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }

  public static void injectGson(AllianceActPublishActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
