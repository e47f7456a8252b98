/*
 * Wraps UserModule's sport detail store provides method in a Factory that the graph can call.
 * create pairs a module with a database provider, and the static proxy calls the module directly,
 * skipping the null check.
 */
package com.alrelin.di;

import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.chat.store.SportDetailStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSportDetailStoreFactory implements Factory<SportDetailStore> {
  private final UserModule module;
  private final Provider<SQLiteDatabase> dbProvider;

  public UserModule_ProvideSportDetailStoreFactory(UserModule module,
      Provider<SQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SportDetailStore get() {
    // Each call asks the provider for the database and runs the provides method again, so a new
    // store is opened every time; a null result throws a NullPointerException.
    SportDetailStore result = module.provideSportDetailStore(dbProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SportDetailStore> create(UserModule module,
      Provider<SQLiteDatabase> dbProvider) {
    return new UserModule_ProvideSportDetailStoreFactory(module, dbProvider);
  }

  public static SportDetailStore proxyProvideSportDetailStore(UserModule instance,
      SQLiteDatabase db) {
    return instance.provideSportDetailStore(db);
  }
}
