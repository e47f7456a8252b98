/*
 * Dagger members injector for SportShareActivity, built from four providers. injectMembers first
 * runs the base WJActivity injections for the store manager and SystemApi, then sets globalStore,
 * gson and okHttpClient from their providers' get(). The static inject methods each set a single
 * field the same way.
 */
package com.alrelin.ui.sport;

import com.google.gson.Gson;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SportShareActivity_MembersInjector implements MembersInjector<SportShareActivity> {
  private final Provider<StoreManager> globalStoreProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SportShareActivity_MembersInjector(
      Provider<StoreManager> globalStoreProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.globalStoreProvider = globalStoreProvider;
    this.systemApiProvider = systemApiProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<SportShareActivity> create(
      Provider<StoreManager> globalStoreProvider,
      Provider<SystemApi> systemApiProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SportShareActivity_MembersInjector(globalStoreProvider, systemApiProvider, gsonProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(SportShareActivity instance) {
    // Fails fast with a clear message instead of a later NullPointerException inside a field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own fields.
    WJActivity_MembersInjector.injectStoreManager(instance, globalStoreProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    // globalStoreProvider feeds both the base store manager and this field. Each call to get() can
    // return the same or a different instance depending on the provider's scope.
    instance.globalStore = globalStoreProvider.get();
    instance.gson = gsonProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static void injectGlobalStore(SportShareActivity instance,
      Provider<StoreManager> globalStoreProvider) {
    instance.globalStore = globalStoreProvider.get();
  }

  public static void injectGson(SportShareActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectOkHttpClient(SportShareActivity instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
