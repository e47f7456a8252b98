/*
 * Exposes the module's user id as a boxed Long Factory; the null check in get cannot fire because
 * a primitive long is always boxed to a non-null value, and the proxy returns the primitive
 * unchanged.
 */
package com.alrelin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserIdFactory implements Factory<Long> {
  private final UserModule module;

  public UserModule_ProvideUserIdFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    Long result = module.provideUserId();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(UserModule module) {
    return new UserModule_ProvideUserIdFactory(module);
  }

  public static long proxyProvideUserId(UserModule instance) {
    return instance.provideUserId();
  }
}
