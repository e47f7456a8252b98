package com.alrelin.di;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory; each get() opens the user's database again, so one-per-user behaviour depends
 * on how this factory is wrapped.
 */
public final class UserModule_ProvideSQLiteBaseFactory implements Factory<SQLiteDatabase> {
  private final UserModule module;
  private final Provider<Application> applicationProvider;

  public UserModule_ProvideSQLiteBaseFactory(UserModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return Preconditions.checkNotNull(module.provideSQLiteBase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteDatabase> create(UserModule module,
      Provider<Application> applicationProvider) {
    return new UserModule_ProvideSQLiteBaseFactory(module, applicationProvider);
  }

  /** Proxies {@link UserModule#provideSQLiteBase(Application)}. */
  public static SQLiteDatabase proxyProvideSQLiteBase(UserModule instance, Application application) {
    return instance.provideSQLiteBase(application);
  }
}
