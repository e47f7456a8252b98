/*
 * Dagger member injector for SportSharePresenter. It holds one Provider for each @Inject field
 * and, in injectMembers, assigns momentApi, fileApi and sportApi directly from a fresh get() on
 * each provider.
 */
package com.alrelin.ui.sport;

import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.MomentApi;
import com.alrelin.api.rx.SportApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportSharePresenter_MembersInjector implements MembersInjector<SportSharePresenter> {
  private final Provider<MomentApi> momentApiProvider;

  private final Provider<FileApi> fileApiProvider;

  private final Provider<SportApi> sportApiProvider;

  public SportSharePresenter_MembersInjector(Provider<MomentApi> momentApiProvider,
      Provider<FileApi> fileApiProvider, Provider<SportApi> sportApiProvider) {

    this.momentApiProvider = momentApiProvider;
    this.fileApiProvider = fileApiProvider;
    this.sportApiProvider = sportApiProvider;
  }

  public static MembersInjector<SportSharePresenter> create(
      Provider<MomentApi> momentApiProvider,
      Provider<FileApi> fileApiProvider,
      Provider<SportApi> sportApiProvider) {
    return new SportSharePresenter_MembersInjector(
        momentApiProvider, fileApiProvider, sportApiProvider);
  }

  /**
   * A null target throws before any field is touched. Every call invokes get() on all three
   * providers, so whether instances are shared is decided by the providers.
   */
  @Override
  public void injectMembers(SportSharePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.momentApi = momentApiProvider.get();
    instance.fileApi = fileApiProvider.get();
    instance.sportApi = sportApiProvider.get();
  }

  /**
   * Each static helper fills a single field from its provider, in the same way
   * SportingActivity_MembersInjector uses WJActivity_MembersInjector's helpers.
   */
  public static void injectMomentApi(
      SportSharePresenter instance, Provider<MomentApi> momentApiProvider) {
    instance.momentApi = momentApiProvider.get();
  }

  public static void injectFileApi(
      SportSharePresenter instance, Provider<FileApi> fileApiProvider) {
    instance.fileApi = fileApiProvider.get();
  }

  public static void injectSportApi(
      SportSharePresenter instance, Provider<SportApi> sportApiProvider) {
    instance.sportApi = sportApiProvider.get();
  }
}
