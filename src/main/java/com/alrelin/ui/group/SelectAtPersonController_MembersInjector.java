/*
 * Fills the two injected fields of SelectAtPersonController, the member store and the group API,
 * by calling get on one provider for each. injectMembers sets both fields and throws
 * NullPointerException for a null controller, while the static helpers set one field each without
 * that check.
 */
package com.alrelin.ui.group;

import com.alrelin.api.chat.store.GroupAtUsersStore;
import com.alrelin.api.rx.GroupApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAtPersonController_MembersInjector implements MembersInjector<SelectAtPersonController> {
  private final Provider<GroupAtUsersStore> usersStoreProvider;
  private final Provider<GroupApi> groupApiProvider;

  public SelectAtPersonController_MembersInjector(
      Provider<GroupAtUsersStore> usersStoreProvider, Provider<GroupApi> groupApiProvider) {  
    this.usersStoreProvider = usersStoreProvider;
    this.groupApiProvider = groupApiProvider;
  }

  /**
   * create only wraps the providers in a new injector; nothing is fetched from them until
   * injection.
   */
  public static MembersInjector<SelectAtPersonController> create(
  		Provider<GroupAtUsersStore> usersStoreProvider,
  		Provider<GroupApi> groupApiProvider) {  
      return new SelectAtPersonController_MembersInjector(usersStoreProvider, groupApiProvider);
  }

  @Override
  public void injectMembers(SelectAtPersonController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.usersStore = usersStoreProvider.get();
    instance.groupApi = groupApiProvider.get();
  }

  public static void injectUsersStore(
  		SelectAtPersonController instance, Provider<GroupAtUsersStore> usersStoreProvider) {
    instance.usersStore = usersStoreProvider.get();
  }

  public static void injectGroupApi(
      SelectAtPersonController instance, Provider<GroupApi> groupApiProvider) {
    instance.groupApi = groupApiProvider.get();
  }
}
