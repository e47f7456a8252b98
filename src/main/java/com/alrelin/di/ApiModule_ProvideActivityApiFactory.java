/*
 * Dagger factory that yields an ActivityApi by calling the module's provideActivityApi.
 */
package com.alrelin.di;

import com.alrelin.api.rx.ActivityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideActivityApiFactory implements Factory<ActivityApi> {
  private final ApiModule module;

  public ApiModule_ProvideActivityApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ActivityApi get() {
    // Throws NullPointerException with this message when the module returns null, so injected
    // ActivityApi values are never null.
    return Preconditions.checkNotNull(
        module.provideActivityApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityApi> create(ApiModule module) {
    return new ApiModule_ProvideActivityApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideActivityApi()}. */
  public static ActivityApi proxyProvideActivityApi(ApiModule instance) {
    return instance.provideActivityApi();
  }
}
