/*
 * Fills the three injected fields of SportSharePaceComponent from Providers: injectMembers sets
 * all three at once, and each static helper sets one field. Each get() is called at injection
 * time, so the component keeps whatever instances the providers return at that moment.
 */
package com.alrelin.ui.sport.record;

import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.SportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SportSharePaceComponent_MembersInjector implements MembersInjector<SportSharePaceComponent> {
  private final Provider<FileApi> fileApiProvider;

  private final Provider<SportApi> sportApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SportSharePaceComponent_MembersInjector(Provider<FileApi> fileApiProvider, Provider<SportApi> sportApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.fileApiProvider = fileApiProvider;
    this.sportApiProvider = sportApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<SportSharePaceComponent> create(Provider<FileApi> fileApiProvider, Provider<SportApi> sportApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
      return new SportSharePaceComponent_MembersInjector(fileApiProvider, sportApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(SportSharePaceComponent instance) {
    // A null target is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are independent, so their order of assignment has no effect; they are
    // package-private, which lets this class in the same package write them directly.
    instance.fileApi = fileApiProvider.get();
    instance.sportApi = sportApiProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static void injectFileApi(SportSharePaceComponent instance, Provider<FileApi> fileApiProvider) {
    instance.fileApi = fileApiProvider.get();
  }

  public static void injectSportApi(SportSharePaceComponent instance, Provider<SportApi> sportApiProvider) {
    instance.sportApi = sportApiProvider.get();
  }

  public static void injectOkHttpClient(SportSharePaceComponent instance, Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
