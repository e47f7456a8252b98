/*
 * Dagger members injector for MvpActivity. It holds providers for StoreManager and SystemApi, and
 * injectMembers hands them to the static injection methods of WJActivity_MembersInjector.
 * MvpActivity therefore receives the same two injections as that class.
 */
package com.alrelin.base.mvp;

import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MvpActivity_MembersInjector<V extends MvpView,P extends MvpPresenter<V>> implements MembersInjector<MvpActivity<V,P>> {
  private final Provider<StoreManager> storeManagerProvider;
  private final Provider<SystemApi> systemApiProvider;

  public MvpActivity_MembersInjector(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
  }

  /**
   * Static factory mirroring the constructor, with the type parameters inferred from the call
   * site.
   */
  public static <V extends MvpView,P extends MvpPresenter<V>> MembersInjector<MvpActivity<V,P>> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider) {
    return new MvpActivity_MembersInjector<>(storeManagerProvider, systemApiProvider);
  }

  @Override
  public void injectMembers(MvpActivity<V,P> instance) {
    // A null activity fails here with this message, before any provider is used.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
  }


}
