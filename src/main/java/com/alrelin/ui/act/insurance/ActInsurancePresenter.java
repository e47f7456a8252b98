/*
 * Fetches the policy-holder info and the insurance data for one activity and user through
 * ActivityApi, and submits an insurance payment. The two fetch helpers keep the last value of each
 * in a cache field. The combined load reuses those cached values, while the single getters always
 * refetch and overwrite them. Every public call delivers results on the main thread and adds its
 * subscription to one CompositeSubscription that onDestroy clears, so actApi must be injected
 * before any call.
 */
package com.alrelin.ui.act.insurance;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.alrelin.api.data.activity.ActInsuranceData;
import com.alrelin.api.data.activity.PolicyHolderInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.mvp.MvpPresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class ActInsurancePresenter extends MvpPresenter<ActInsuranceView> {

  @Inject
  ActivityApi actApi;

  /**
   * Holds every running request; clear in onDestroy unsubscribes them so no result reaches a
   * destroyed view.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  private PolicyHolderInfo cachePolicy;
  private ActInsuranceData cacheInsurance;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    subscriptions.clear();
  }

  public void loadInsuranceDetailAndList(long activityId, long userId, Subscriber<Pair<PolicyHolderInfo, ActInsuranceData>> subscriber) {
    // zip emits one pair only after both sources emit; with both caches filled it completes at
    // once, and an error from either source goes to the subscriber.
    Subscription subscription = Observable.zip(_getPolicyHolderInfo(activityId, userId, false), _getListData(activityId, userId, false),
            new Func2<PolicyHolderInfo, ActInsuranceData, Pair<PolicyHolderInfo, ActInsuranceData>>() {
              @Override
              public Pair<PolicyHolderInfo, ActInsuranceData> call(PolicyHolderInfo policyHolderInfo, ActInsuranceData actInsuranceData) {
                return new Pair<>(policyHolderInfo, actInsuranceData);
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    subscriptions.add(subscription);
  }

  public void getPolicyHolderInfo(long activityId, long userId, Subscriber<PolicyHolderInfo> subscriber) {
    Subscription subscription = _getPolicyHolderInfo(activityId, userId, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    subscriptions.add(subscription);
  }

  public void getListData(long activityId, long userId, Subscriber<ActInsuranceData> subscriber) {
    Subscription subscription = _getListData(activityId, userId, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    subscriptions.add(subscription);
  }

  public void submitPayInsurance(long actId, long userId,int payType, long insuranceId, String remark, Subscriber<JsonObject> subscriber) {
    Subscription subscription = actApi.submitPayInsurance(actId, userId, payType, insuranceId, remark)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    subscriptions.add(subscription);
  }

  private Observable<PolicyHolderInfo> _getPolicyHolderInfo(long activityId, long userId, boolean refreshData) {
    // The cache is used only when refreshData is false and a value exists, so the first load
    // always calls the API.
    if (cachePolicy != null && !refreshData)
      return Observable.just(cachePolicy);
    return actApi.getPolicyHolderInfo(activityId, userId)
            .doOnNext(new Action1<PolicyHolderInfo>() {
              @Override
              public void call(PolicyHolderInfo policyHolderInfo) {
                cachePolicy = policyHolderInfo;
              }
            });
  }

  private Observable<ActInsuranceData> _getListData(long activityId, long userId, boolean refreshData) {
    if (cacheInsurance != null && !refreshData)
      return Observable.just(cacheInsurance);
    // Same caching rule as _getPolicyHolderInfo, using cacheInsurance.
    return actApi.getActInsuranceData(activityId, userId)
            .doOnNext(new Action1<ActInsuranceData>() {
              @Override
              public void call(ActInsuranceData actInsuranceData) {
                cacheInsurance = actInsuranceData;
              }
            });
  }
}
