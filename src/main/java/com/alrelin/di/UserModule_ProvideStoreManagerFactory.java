/*
 * Wraps UserModule's StoreManager provides method in a Factory that feeds it the user id and the
 * Application from two providers. create builds the factory from the module and both providers,
 * and the static proxy passes a primitive id straight to the module without the null check.
 */
package com.alrelin.di;

import android.app.Application;

import com.alrelin.base.common.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideStoreManagerFactory implements Factory<StoreManager> {
  private final UserModule module;
  private final Provider<Long> uidProvider;
  private final Provider<Application> contextProvider;

  public UserModule_ProvideStoreManagerFactory(UserModule module,
      Provider<Long> uidProvider,
      Provider<Application> contextProvider) {
    this.module = module;
    this.uidProvider = uidProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreManager get() {
    // uidProvider.get() is unboxed to long here, so a null Long would throw before the module is
    // called; each get builds a new StoreManager, and a null result throws a NullPointerException.
    StoreManager result = module.provideStoreManager(uidProvider.get(), contextProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreManager> create(UserModule module,
      Provider<Long> uidProvider,
      Provider<Application> contextProvider) {
    return new UserModule_ProvideStoreManagerFactory(module, uidProvider, contextProvider);
  }

  public static StoreManager proxyProvideStoreManager(UserModule instance,
      long uid, Application application) {
    return instance.provideStoreManager(uid, application);
  }
}
