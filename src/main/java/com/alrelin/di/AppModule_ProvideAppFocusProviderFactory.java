package com.alrelin.di;

import android.app.Application;

import com.gramboid.rxappfocus.AppFocusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds an AppFocusProvider from the Application supplied by appProvider.
 * Each get resolves the Application first and then passes it to the module method.
 */
public final class AppModule_ProvideAppFocusProviderFactory implements Factory<AppFocusProvider> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAppFocusProviderFactory(
      AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppFocusProvider get() {
    // appProvider.get() runs on every call, so the Application is fetched fresh before
    // provideAppFocusProvider; a null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAppFocusProvider(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppFocusProvider> create(
      AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideAppFocusProviderFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideAppFocusProvider(Application)}. */
  public static AppFocusProvider proxyProvideAppFocusProvider(
      AppModule instance, Application app) {
    // Takes the Application directly instead of resolving it from a provider, and skips the null
    // check.
    return instance.provideAppFocusProvider(app);
  }
}
