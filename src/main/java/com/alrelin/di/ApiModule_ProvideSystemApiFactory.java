/*
 * Dagger factory producing a SystemApi via the module's provideSystemApi on each get.
 */
package com.alrelin.di;

import com.alrelin.api.rx.SystemApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideSystemApiFactory implements Factory<SystemApi> {
  private final ApiModule module;

  public ApiModule_ProvideSystemApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SystemApi get() {
    // A null result from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSystemApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemApi> create(ApiModule module) {
    return new ApiModule_ProvideSystemApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideSystemApi()}. */
  public static SystemApi proxyProvideSystemApi(ApiModule instance) {
    return instance.provideSystemApi();
  }
}
