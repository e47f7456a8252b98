/*
 * Dagger factory supplying MatchApi by invoking the module's provideMatchApi on each get.
 */
package com.alrelin.di;

import com.alrelin.api.rx.MatchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMatchApiFactory implements Factory<MatchApi> {
  private final ApiModule module;

  public ApiModule_ProvideMatchApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MatchApi get() {
    // A null MatchApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMatchApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchApi> create(ApiModule module) {
    return new ApiModule_ProvideMatchApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideMatchApi()}. */
  public static MatchApi proxyProvideMatchApi(ApiModule instance) {
    return instance.provideMatchApi();
  }
}
