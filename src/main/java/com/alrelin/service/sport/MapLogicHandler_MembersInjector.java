/*
 * Dagger members injector that sets MapLogicHandler's package-visible detailStore field from a
 * Provider. Each injection calls get() once, so the provider's scope decides whether handlers
 * share a store.
 */
package com.alrelin.service.sport;

import com.alrelin.api.chat.store.SportDetailStore;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MapLogicHandler_MembersInjector implements MembersInjector<MapLogicHandler> {
  private final Provider<SportDetailStore> detailStoreProvider;

  public MapLogicHandler_MembersInjector(Provider<SportDetailStore> detailStoreProvider) {
    this.detailStoreProvider = detailStoreProvider;
  }

  public static MembersInjector<MapLogicHandler> create(
      Provider<SportDetailStore> detailStoreProvider) {
    return new MapLogicHandler_MembersInjector(detailStoreProvider);
  }

  @Override
  public void injectMembers(MapLogicHandler instance) {
    // A null instance fails with a NullPointerException before the provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.detailStore = detailStoreProvider.get();
  }

  /**
   * Static helper that sets the field without the null check.
   */
  public static void injectDetailStore(MapLogicHandler instance,
      Provider<SportDetailStore> detailStoreProvider) {
    instance.detailStore = detailStoreProvider.get();
  }
}
