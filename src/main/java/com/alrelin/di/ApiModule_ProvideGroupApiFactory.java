/*
 * Dagger factory that turns the module's provideGroupApi into a Factory of GroupApi.
 */
package com.alrelin.di;

import com.alrelin.api.rx.GroupApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGroupApiFactory implements Factory<GroupApi> {
  private final ApiModule module;

  public ApiModule_ProvideGroupApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GroupApi get() {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGroupApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupApi> create(ApiModule module) {
    return new ApiModule_ProvideGroupApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideGroupApi()}. */
  public static GroupApi proxyProvideGroupApi(ApiModule instance) {
    return instance.provideGroupApi();
  }
}
