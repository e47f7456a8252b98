/*
 * Dagger factory producing a ClubApi from the module's provideClubApi each time get runs.
 */
package com.alrelin.di;

import com.alrelin.api.rx.ClubApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideClubApiFactory implements Factory<ClubApi> {
  private final ApiModule module;

  public ApiModule_ProvideClubApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ClubApi get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideClubApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClubApi> create(ApiModule module) {
    return new ApiModule_ProvideClubApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideClubApi()}. */
  public static ClubApi proxyProvideClubApi(ApiModule instance) {
    return instance.provideClubApi();
  }
}
