/*
 * Dagger factory that hands out a SportApi by calling the module's provideSportApi.
 */
package com.alrelin.di;

import com.alrelin.api.rx.SportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideSportApiFactory implements Factory<SportApi> {
  private final ApiModule module;

  public ApiModule_ProvideSportApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SportApi get() {
    // Fails with a NullPointerException and this message if the module yields null.
    return Preconditions.checkNotNull(
        module.provideSportApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SportApi> create(ApiModule module) {
    return new ApiModule_ProvideSportApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideSportApi()}. */
  public static SportApi proxyProvideSportApi(ApiModule instance) {
    return instance.provideSportApi();
  }
}
