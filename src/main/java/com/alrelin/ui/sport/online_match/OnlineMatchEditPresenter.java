/*
 * Presenter behind the match edit screen that runs its two network operations through the injected
 * matchApi. It delivers results on the Android main thread so subscribers can update views, and
 * the returned Subscription lets a caller cancel the request.
 */
package com.alrelin.ui.sport.online_match;

import android.util.Pair;

import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.mvp.MvpPresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

public class OnlineMatchEditPresenter extends MvpPresenter<OnlineMatchEditView> {
    @Inject MatchApi matchApi;

    public Subscription getApplyMatchDetail(int matchId, int applyType, Subscriber<Pair<OnlineMatchEnrollInfo, OnlineMatchApplyInfo>> subscriber) {
        // zip pairs the enrolment info with the user's current entry and emits only once both have
        // produced a value; an error from either goes straight to the subscriber.
        return Observable.zip(matchApi.getOnlineMatchEnrollInfo(matchId, applyType), matchApi.myApplyMatchDetail(matchId),
                new Func2<OnlineMatchEnrollInfo, OnlineMatchApplyInfo, Pair<OnlineMatchEnrollInfo, OnlineMatchApplyInfo>>() {
                    @Override public Pair<OnlineMatchEnrollInfo, OnlineMatchApplyInfo> call(OnlineMatchEnrollInfo enrollInfo, OnlineMatchApplyInfo onlineMatchApplyInfo) {
                        return new Pair<>(enrollInfo, onlineMatchApplyInfo);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public Subscription updateApplyMatch(int matchId, int applyItemId, int clubId, String nick, String mobile, Subscriber<String> subscriber) {
        return matchApi.editApplyMatchDetail(matchId, applyItemId, clubId, nick, mobile)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
