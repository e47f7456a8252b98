/*
 * Dagger factory supplying a StoreManager from the module's providerStoreManager. get adds a null
 * check, while the static proxy calls the module bare.
 */
package com.alrelin.di;

import com.alrelin.base.common.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderStoreManagerFactory implements Factory<StoreManager> {
  private final AppModule module;

  public AppModule_ProviderStoreManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    // A null StoreManager from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerStoreManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreManager> create(AppModule module) {
    return new AppModule_ProviderStoreManagerFactory(module);
  }

  /** Proxies {@link AppModule#providerStoreManager()}. */
  public static StoreManager proxyProviderStoreManager(AppModule instance) {
    // Direct delegation; a null from the module is returned unchanged.
    return instance.providerStoreManager();
  }
}
