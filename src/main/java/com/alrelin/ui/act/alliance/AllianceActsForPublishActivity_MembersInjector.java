/*
 * Dagger member injector for AllianceActsForPublishActivity. It fills the superclass's
 * StoreManager and SystemApi fields through WJActivity_MembersInjector, then its own actApi field,
 * taking a value from each provider on every call.
 */
package com.alrelin.ui.act.alliance;

import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceActsForPublishActivity_MembersInjector
    implements MembersInjector<AllianceActsForPublishActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<ActivityApi> actApiProvider;

  public AllianceActsForPublishActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ActivityApi> actApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.actApiProvider = actApiProvider;
  }

  public static MembersInjector<AllianceActsForPublishActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<ActivityApi> actApiProvider) {
    return new AllianceActsForPublishActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, actApiProvider);
  }

  @Override
  public void injectMembers(AllianceActsForPublishActivity instance) {
    // Rejects a null target with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the subclass field.
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.actApi = actApiProvider.get();
  }

  /**
   * Sets only actApi, for callers that inject this one field alone.
   */
  public static void injectActApi(AllianceActsForPublishActivity instance, Provider<ActivityApi> actApiProvider) {
    instance.actApi = actApiProvider.get();
  }
}
