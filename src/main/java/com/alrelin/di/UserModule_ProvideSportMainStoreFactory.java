/*
 * Wraps UserModule's sport main store provides method in a Factory for the graph. create pairs a
 * module with a database provider, and the static proxy bypasses the null check by calling the
 * module directly.
 */
package com.alrelin.di;

import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.chat.store.SportMainStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSportMainStoreFactory implements Factory<SportMainStore> {
  private final UserModule module;
  private final Provider<SQLiteDatabase> dbProvider;

  public UserModule_ProvideSportMainStoreFactory(UserModule module,
      Provider<SQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SportMainStore get() {
    // Nothing is cached here: every get fetches the database, opens a new store and runs its table
    // check, and a null result throws a NullPointerException.
    SportMainStore result = module.provideSportMainStore(dbProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SportMainStore> create(UserModule module,
      Provider<SQLiteDatabase> dbProvider) {
    return new UserModule_ProvideSportMainStoreFactory(module, dbProvider);
  }

  public static SportMainStore proxyProvideSportMainStore(UserModule instance,
      SQLiteDatabase db) {
    return instance.provideSportMainStore(db);
  }
}
