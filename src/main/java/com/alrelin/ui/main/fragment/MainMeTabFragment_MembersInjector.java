package com.alrelin.ui.main.fragment;

import com.alrelin.api.chat.store.SportStepStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMeTabFragment_MembersInjector implements MembersInjector<MainMeTabFragment> {
  private final Provider<SportStepStore> stepStoreProvider;

  public MainMeTabFragment_MembersInjector(Provider<SportStepStore> stepStoreProvider) {
    this.stepStoreProvider = stepStoreProvider;
  }

  public static MembersInjector<MainMeTabFragment> create(
      Provider<SportStepStore> stepStoreProvider) {
    return new MainMeTabFragment_MembersInjector(stepStoreProvider);
  }

  @Override
  public void injectMembers(MainMeTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stepStore = stepStoreProvider.get();
  }

  public static void injectStepStore(
      MainMeTabFragment instance, Provider<SportStepStore> stepStoreProvider) {
    instance.stepStore = stepStoreProvider.get();
  }
}
