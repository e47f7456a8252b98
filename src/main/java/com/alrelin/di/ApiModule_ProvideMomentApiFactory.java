/*
 * Dagger factory that delivers a MomentApi through the module's provideMomentApi.
 */
package com.alrelin.di;

import com.alrelin.api.rx.MomentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMomentApiFactory implements Factory<MomentApi> {
  private final ApiModule module;

  public ApiModule_ProvideMomentApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MomentApi get() {
    // Any null result raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMomentApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MomentApi> create(ApiModule module) {
    return new ApiModule_ProvideMomentApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideMomentApi()}. */
  public static MomentApi proxyProvideMomentApi(ApiModule instance) {
    return instance.provideMomentApi();
  }
}
