/*
 * Fills the three @Inject fields of SportShareTrackComponent from Dagger providers. injectMembers
 * sets all of them in one call, while the static inject methods each set a single field. Each
 * provider's get() is called once per injection, so whether an instance is shared depends on the
 * provider's scope.
 */
package com.alrelin.ui.sport.record;

import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.SportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SportShareTrackComponent_MembersInjector implements MembersInjector<SportShareTrackComponent> {
  private final Provider<FileApi> fileApiProvider;
  private final Provider<SportApi> sportApiProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public SportShareTrackComponent_MembersInjector(Provider<FileApi> fileApiProvider, Provider<SportApi> sportApiProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    this.fileApiProvider = fileApiProvider;
    this.sportApiProvider = sportApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<SportShareTrackComponent> create(Provider<FileApi> fileApiProvider, Provider<SportApi> sportApiProvider, Provider<OkHttpClient> okHttpClientProvider) {  
      return new SportShareTrackComponent_MembersInjector(fileApiProvider, sportApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(SportShareTrackComponent instance) {  
    // A null target is rejected up front with a NullPointerException, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileApi = fileApiProvider.get();
    instance.sportApi = sportApiProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * Sets only fileApi; the other two fields are left as they are.
   */
  public static void injectFileApi(SportShareTrackComponent instance, Provider<FileApi> fileApiProvider) {
    instance.fileApi = fileApiProvider.get();
  }

  public static void injectSportApi(SportShareTrackComponent instance, Provider<SportApi> sportApiProvider) {
    instance.sportApi = sportApiProvider.get();
  }

  public static void injectOkHttpClient(SportShareTrackComponent instance, Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
