/*
 * Wraps UserModule's UserConfig provides method in a Factory that takes its StoreManager from a
 * provider. create pairs the module with that provider, and the static proxy calls the module
 * directly without the null check.
 */
package com.alrelin.di;

import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.base.common.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserConfigFactory implements Factory<UserConfig> {
  private final UserModule module;
  private final Provider<StoreManager> storeManagerProvider;

  public UserModule_ProvideUserConfigFactory(UserModule module,
      Provider<StoreManager> storeManagerProvider) {
    this.module = module;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public UserConfig get() {
    // The module falls back to a new UserConfig when nothing is stored, so the null check here
    // does not fire for the module shown; each get reads the stored entry again.
    UserConfig result = module.provideUserConfig(storeManagerProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserConfig> create(UserModule module,
      Provider<StoreManager> storeManagerProvider) {
    return new UserModule_ProvideUserConfigFactory(module, storeManagerProvider);
  }

  public static UserConfig proxyProvideUserConfig(UserModule instance, StoreManager storeManager) {
    return instance.provideUserConfig(storeManager);
  }
}
