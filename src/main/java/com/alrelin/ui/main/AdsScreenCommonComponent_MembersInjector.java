/*
 * Fills the three injected fields of AdsScreenCommonComponent from providers: injectMembers takes
 * one value from each provider and assigns storeManager, client and systemApi on the given
 * instance. The static inject methods do the same for a single field from a provider passed in.
 */
package com.alrelin.ui.main;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AdsScreenCommonComponent_MembersInjector
    implements MembersInjector<AdsScreenCommonComponent> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SystemApi> systemApiProvider;

  public AdsScreenCommonComponent_MembersInjector(
      Provider<StoreManager> storeManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.clientProvider = clientProvider;
    this.systemApiProvider = systemApiProvider;
  }

  /**
   * Only wraps the providers; no value is fetched until injectMembers or a static inject method
   * runs.
   */
  public static MembersInjector<AdsScreenCommonComponent> create(
      Provider<StoreManager> storeManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SystemApi> systemApiProvider) {
    return new AdsScreenCommonComponent_MembersInjector(
        storeManagerProvider, clientProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(AdsScreenCommonComponent instance) {
    // A null instance fails here with this message instead of on the first field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.storeManager = storeManagerProvider.get();
    instance.client = clientProvider.get();
    instance.systemApi = systemApiProvider.get();
  }

  /**
   * Each call fetches a fresh value from the provider, so repeated calls may assign a different
   * object.
   */
  public static void injectStoreManager(
      AdsScreenCommonComponent instance, Provider<StoreManager> storeManagerProvider) {
    instance.storeManager = storeManagerProvider.get();
  }

  public static void injectClient(
      AdsScreenCommonComponent instance, Provider<OkHttpClient> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectSystemApi(
      AdsScreenCommonComponent instance, Provider<SystemApi> systemApiProvider) {
    instance.systemApi = systemApiProvider.get();
  }
}
