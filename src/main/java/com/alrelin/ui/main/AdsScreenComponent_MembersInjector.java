/*
 * Fills AdsScreenComponent's storeManager, client and systemApi fields from providers.
 * injectMembers sets all three, calling get() on each provider once per call, while the static
 * inject methods set one field each.
 */
package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AdsScreenComponent_MembersInjector
    implements MembersInjector<AdsScreenComponent> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SystemApi> systemApiProvider;

  /**
   * Keeps the providers rather than values, so each injection gets whatever the provider supplies
   * at that time.
   */
  public AdsScreenComponent_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.clientProvider = clientProvider;
    this.systemApiProvider = systemApiProvider;
  }

  public static MembersInjector<AdsScreenComponent> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SystemApi> systemApiProvider) {
    return new AdsScreenComponent_MembersInjector(
        storeManagerProvider, clientProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(AdsScreenComponent instance) {
    // A null target fails at once with a clear message instead of a NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written in order: storeManager, client, systemApi. A provider that throws
    // leaves the later fields unset.
    instance.storeManager = storeManagerProvider.get();
    instance.client = clientProvider.get();
    instance.systemApi = systemApiProvider.get();
  }

  /**
   * Sets only storeManager and does not check instance for null.
   */
  public static void injectStoreManager(
      AdsScreenComponent instance, Provider<StoreManager> storeManagerProvider) {
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectClient(
      AdsScreenComponent instance, Provider<OkHttpClient> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectSystemApi(
      AdsScreenComponent instance, Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }
}
