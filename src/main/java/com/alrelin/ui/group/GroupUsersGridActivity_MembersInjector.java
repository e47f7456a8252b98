/*
 * Fills the injectable fields of GroupUsersGridActivity from three providers held since
 * construction. StoreManager and SystemApi are handed to WJActivity_MembersInjector's static
 * helpers, which handle the fields the activity inherits. groupApi is assigned directly from its
 * provider on every injectMembers call.
 */
package com.alrelin.ui.group;

import com.alrelin.api.rx.GroupApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.main.WJActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupUsersGridActivity_MembersInjector implements MembersInjector<GroupUsersGridActivity> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<SystemApi> systemApiProvider;

  private final Provider<GroupApi> groupApiProvider;

  public GroupUsersGridActivity_MembersInjector(Provider<StoreManager> storeManagerProvider,
      Provider<SystemApi> systemApiProvider, Provider<GroupApi> groupApiProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.systemApiProvider = systemApiProvider;
    this.groupApiProvider = groupApiProvider;
  }

  public static MembersInjector<GroupUsersGridActivity> create(
      Provider<StoreManager> storeManagerProvider, Provider<SystemApi> systemApiProvider,
      Provider<GroupApi> groupApiProvider) {
    return new GroupUsersGridActivity_MembersInjector(
        storeManagerProvider, systemApiProvider, groupApiProvider);
  }

  @Override
  public void injectMembers(GroupUsersGridActivity instance) {
    // A null instance fails with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WJActivity_MembersInjector.injectStoreManager(instance, storeManagerProvider);
    WJActivity_MembersInjector.injectSystemApi(instance, systemApiProvider);
    instance.groupApi = groupApiProvider.get();
  }

  /**
   * Sets only groupApi, for callers that need to inject that one field without the inherited ones.
   */
  public static void injectGroupApi(GroupUsersGridActivity instance,
      Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }
}
