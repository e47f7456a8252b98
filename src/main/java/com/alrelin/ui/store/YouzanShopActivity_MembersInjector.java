/*
 * Dagger injector that fills YouzanShopActivity's dependencies from three providers. injectMembers
 * first runs the WJActivity injection for the base class's StoreManager and SystemApi fields, then
 * sets this class's own systemApi and store fields. The static helpers set one field each for
 * callers that inject fields individually.
 */
package com.alrelin.ui.store;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouzanShopActivity_MembersInjector implements MembersInjector<YouzanShopActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  /**
   * Kept apart from storeManagerProvider because it feeds this class's own store field rather than
   * the base class's field.
   */
  private final Provider<StoreManager> storeProvider;

  public YouzanShopActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<StoreManager> storeProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert storeManagerProvider != null;
    this.storeManagerProvider = storeManagerProvider;
    assert systemApiProvider != null;
    this.systemApiProvider = systemApiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<YouzanShopActivity> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<StoreManager> storeProvider) {
    return new YouzanShopActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, storeProvider);
  }

  @Override
  public void injectMembers(YouzanShopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    // Assigned after the base-class fields, with systemApiProvider queried a second time for this
    // class's own field.
    instance.systemApi = systemApiProvider.get();
    instance.store = storeProvider.get();
  }

  public static void injectSystemApi(
      YouzanShopActivity instance, Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }

  public static void injectStore(
      YouzanShopActivity instance, Provider<StoreManager> storeProvider) {
    instance.store = storeProvider.get();
  }
}
