/*
 * Wraps UserModule's group store provides method in a Factory that the dependency graph can call.
 * create pairs a module with a database provider, and the static proxy calls the module directly
 * without the null check.
 */
package com.alrelin.di;

import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.chat.store.GroupAtUsersStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGroupUserStoreFactory implements Factory<GroupAtUsersStore> {
  private final UserModule module;
  private final Provider<SQLiteDatabase> dbProvider;

  public UserModule_ProvideGroupUserStoreFactory(UserModule module,
      Provider<SQLiteDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupAtUsersStore get() {
    // The database is taken from the provider on every call and no result is kept, so each get
    // opens a new store; a null from the module ends in a NullPointerException.
    GroupAtUsersStore result = module.provideGroupUserStore(dbProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupAtUsersStore> create(UserModule module,
      Provider<SQLiteDatabase> dbProvider) {
    return new UserModule_ProvideGroupUserStoreFactory(module, dbProvider);
  }

  public static GroupAtUsersStore proxyProvideGroupUserStore(UserModule instance,
      SQLiteDatabase db) {
    return instance.provideGroupUserStore(db);
  }
}
