/*
 * Dagger factory that obtains a FileApi by delegating to the module's provideFileApi.
 */
package com.alrelin.di;

import com.alrelin.api.rx.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideFileApiFactory implements Factory<FileApi> {
  private final ApiModule module;

  public ApiModule_ProvideFileApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public FileApi get() {
    // Rejects a null result with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideFileApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileApi> create(ApiModule module) {
    return new ApiModule_ProvideFileApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideFileApi()}. */
  public static FileApi proxyProvideFileApi(ApiModule instance) {
    return instance.provideFileApi();
  }
}
