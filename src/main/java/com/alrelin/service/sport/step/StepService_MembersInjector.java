/*
 * Supplies StepService with its SportStepStore from a Provider. create builds the injector, and
 * injectMembers rejects a null instance and then assigns the field. The static injectStepStore
 * calls provider.get() on every injection. Whether each call returns a shared or a new store
 * depends on the provider's binding.
 */
package com.alrelin.service.sport.step;

import com.alrelin.api.chat.store.SportStepStore;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class StepService_MembersInjector implements MembersInjector<StepService> {
  private final Provider<SportStepStore> stepStoreProvider;

  public StepService_MembersInjector(Provider<SportStepStore> stepStoreProvider) {
    this.stepStoreProvider = stepStoreProvider;
  }

  public static MembersInjector<StepService> create(
      Provider<SportStepStore> stepStoreProvider) {
    return new StepService_MembersInjector(stepStoreProvider);
  }

  @Override
  public void injectMembers(StepService instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectStepStore(instance, stepStoreProvider);
  }

  public static void injectStepStore(StepService instance,
      Provider<SportStepStore> stepStoreProvider) {
    instance.stepStore = stepStoreProvider.get();
  }
}
