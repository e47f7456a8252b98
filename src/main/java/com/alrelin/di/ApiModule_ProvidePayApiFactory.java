/*
 * Dagger factory returning a PayApi from the module's providePayApi.
 */
package com.alrelin.di;

import com.alrelin.api.rx.PayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePayApiFactory implements Factory<PayApi> {
  private final ApiModule module;

  public ApiModule_ProvidePayApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PayApi get() {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePayApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayApi> create(ApiModule module) {
    return new ApiModule_ProvidePayApiFactory(module);
  }

  /** Proxies {@link ApiModule#providePayApi()}. */
  public static PayApi proxyProvidePayApi(ApiModule instance) {
    return instance.providePayApi();
  }
}
