/*
 * Runs the two refund-review requests for the view and tracks their subscriptions. loadRefundList
 * delivers the list or the error to the view's onLoadRefundList overloads. refundAction hands the
 * review result to a subscriber supplied by the caller. Both observe on the main thread and join
 * one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.alrelin.ui.pay;

import com.alrelin.api.data.pay.RefundApplyInfo;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.mvp.MvpPresenter;
import com.alrelin.base.rx.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class RefundCheckPresenter extends MvpPresenter<RefundCheckView> {

    @Inject
    PayApi payApi;
    /**
     * Once it is unsubscribed in onDestroy, a CompositeSubscription unsubscribes anything added
     * later at once, so late calls deliver nothing.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void loadRefundList() {
        Subscription subscription = payApi.getRefundList()
                .observeOn(AndroidSchedulers.mainThread())
                // 仅在界面仍然绑定时分发结果
                .filter(new Func1<List<RefundApplyInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<RefundApplyInfo> refundApplyInfos) {
                        return isViewAttach();
                    }
                })
                .subscribe(new BaseSubscriber<List<RefundApplyInfo>>() {
                    @Override
                    public void onNext(List<RefundApplyInfo> refundApplyInfoList) {
                        super.onNext(refundApplyInfoList);
                        getView().onLoadRefundList(refundApplyInfoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onLoadRefundList(e);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * type and reason pass straight to getRefundCheck; the activity uses 1 and 3 for the two
     * approvals and 2 with a reason for refusal.
     */
    public void refundAction(String refundApplyIDs, int type, String reason, Subscriber<Long> subscriber) {
        Subscription subscription = payApi.getRefundCheck(refundApplyIDs, type, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
    }
}
