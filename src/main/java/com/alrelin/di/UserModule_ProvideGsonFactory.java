package com.alrelin.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory; each get() asks the module for a new Gson.
 */
public final class UserModule_ProvideGsonFactory implements Factory<Gson> {
  private final UserModule module;

  public UserModule_ProvideGsonFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(UserModule module) {
    return new UserModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link UserModule#provideGson()}. */
  public static Gson proxyProvideGson(UserModule instance) {
    return instance.provideGson();
  }
}
