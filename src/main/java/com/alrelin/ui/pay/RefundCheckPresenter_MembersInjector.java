/*
 * Supplies a RefundCheckPresenter's payApi field from a Provider<PayApi>. create or the
 * constructor keeps the provider, and each injectMembers call assigns payApiProvider.get() to the
 * instance, throwing NullPointerException for a null instance. injectPayApi does the same
 * assignment without that null check.
 */
package com.alrelin.ui.pay;

import com.alrelin.api.rx.PayApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundCheckPresenter_MembersInjector implements MembersInjector<RefundCheckPresenter> {
  private final Provider<PayApi> payApiProvider;

  public RefundCheckPresenter_MembersInjector(Provider<PayApi> payApiProvider) {
    this.payApiProvider = payApiProvider;
  }

  public static MembersInjector<RefundCheckPresenter> create(Provider<PayApi> payApiProvider) {
    return new RefundCheckPresenter_MembersInjector(payApiProvider);
  }

  @Override
  public void injectMembers(RefundCheckPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.payApi = payApiProvider.get();
  }

  public static void injectPayApi(RefundCheckPresenter instance, Provider<PayApi> payApiProvider) {
    instance.payApi = payApiProvider.get();
  }
}
