package com.alrelin.ui.main.fragment;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.trello.navi.Listener;
import com.trello.navi.model.ViewCreated;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.chat.store.ClubMsgCountStore;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.ClubRedDotInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the club tab's data for MainClubTabFragment: the user's clubs (cached, then from the
 * server) while the view exists, and, while the tab is resumed, the badges that its subjects ask
 * for: managed activities (subjectManager), sign-in and survey status (subjectSign), the club rows
 * (subjectDynamic) and the club tab's own badge (subjectRedDot).
 */
public class MainClubTabPresenter {
    private static final String CACHE_KEY = "MainClubTabClubs";

    private final MainClubTabFragment fragment;
    private CompositeSubscription viewSubscriptions = new CompositeSubscription();
    private CompositeSubscription resumeSubscriptions = new CompositeSubscription();

    public MainClubTabPresenter(MainClubTabFragment fragment) {
        this.fragment = fragment;
    }

    public final Listener<ViewCreated> VIEW_CREATE = new Listener<ViewCreated>() {
        @Override
        public void call(ViewCreated viewCreated) {
            viewSubscriptions = new CompositeSubscription();
        }
    };

    public final Listener<Void> VIEW_DESTROY = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            viewSubscriptions.unsubscribe();
        }
    };

    /**
     * The subjects are BehaviorSubjects, so each subscription first handles the latest push: every
     * badge is brought up to date on resume, and pushes made while paused are not lost.
     */
    public final Listener<Void> RESUME = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            resumeSubscriptions = new CompositeSubscription();
            resumeSubscriptions.add(fragment.subjectManager
                    .observeOn(Schedulers.io())
                    .map(new Func1<Boolean, Pair<Integer, Integer>>() {
                        @Override
                        public Pair<Integer, Integer> call(Boolean aBoolean) {
                            return loadManageStatus();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Pair<Integer, Integer>>() {
                        @Override
                        public void onNext(Pair<Integer, Integer> status) {
                            fragment.updateManageStatus(status);
                        }
                    }));
            resumeSubscriptions.add(fragment.subjectSign
                    .filter(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            return WJSession.sharedWJSession().isLogin();
                        }
                    })
                    .switchMap(new Func1<Boolean, Observable<ClubRedDotInfo>>() {
                        @Override
                        public Observable<ClubRedDotInfo> call(Boolean aBoolean) {
                            return fragment.clubApi.getSignCollectionsStatus()
                                    .onErrorResumeNext(Observable.<ClubRedDotInfo>empty());
                        }
                    })
                    .compose(RxSchedulers.<ClubRedDotInfo>io())
                    .subscribe(new BaseSubscriber<ClubRedDotInfo>() {
                        @Override
                        public void onNext(ClubRedDotInfo info) {
                            fragment.onGetSignCollectionRedDot(info);
                        }
                    }));
            resumeSubscriptions.add(fragment.subjectDynamic
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // The rows read their counts from ClubMsgCountStore when bound.
                            fragment.bindData2ClubList(new ArrayList<Object>(fragment.mClubInfos), false);
                        }
                    }));
            resumeSubscriptions.add(fragment.subjectRedDot
                    .observeOn(Schedulers.io())
                    .map(new Func1<Boolean, ClubMsgCountNotifyInfo>() {
                        @Override
                        public ClubMsgCountNotifyInfo call(Boolean aBoolean) {
                            return loadTabCount();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ClubMsgCountNotifyInfo>() {
                        @Override
                        public void onNext(ClubMsgCountNotifyInfo info) {
                            fragment.showHomeMsgCount(info);
                        }
                    }));
        }
    };

    public final Listener<Void> PAUSE = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            resumeSubscriptions.unsubscribe();
        }
    };

    /**
     * The clubs saved by the last loadClubs, or nothing before the first one.
     */
    public Observable<List> loadCacheClubs() {
        return RxCache.load(CACHE_KEY, new TypeToken<List<ClubInfo>>() {
        }.getType());
    }

    public void loadClubs() {
        viewSubscriptions.add(fragment.clubApi.getUserClubs(WJSession.sharedWJSession().getUserid(), 0)
                .compose(RxCache.<List<ClubInfo>>save(CACHE_KEY))
                .compose(RxSchedulers.<List<ClubInfo>>io())
                .subscribe(new BaseSubscriber<List<ClubInfo>>() {
                    @Override
                    public void onNext(List<ClubInfo> clubs) {
                        fragment.bindData2ClubList((List) clubs, true);
                        fragment.subjectRedDot.onNext(true);
                    }

                    @Override
                    public void onEnd() {
                        fragment.onFinishFetchClubs();
                    }
                }));
    }

    /**
     * New applications to the managed activities (count) and their other new messages (dot).
     */
    private Pair<Integer, Integer> loadManageStatus() {
        return Pair.create(sum(ActNewApplyMsgStore.shareInstance().getApplyCountGroupByAct()),
                sum(ActNewMsgStore.shareInstance().getNewMsgCountGroupByAct()));
    }

    private static int sum(Map counts) {
        int total = 0;
        if (counts != null) {
            for (Object value : counts.values()) {
                if (value instanceof Number) {
                    total += ((Number) value).intValue();
                }
            }
        }
        return total;
    }

    /**
     * The clubs' new activities make the count; their new albums or notes, the managed
     * activities' news, the sign-in/survey/ticket counts and the new activities count make a dot.
     */
    private ClubMsgCountNotifyInfo loadTabCount() {
        ClubMsgCountNotifyInfo total = new ClubMsgCountNotifyInfo();
        List<ClubMsgCountNotifyInfo> clubs = ClubMsgCountStore.shareInstance().getNewMsgClubList();
        if (clubs != null) {
            for (ClubMsgCountNotifyInfo info : clubs) {
                total.numCounter += info.numCounter;
                if (info.pointMaker > 0 || info.notePoint > 0) {
                    total.pointMaker = 1;
                }
            }
        }
        Pair<Integer, Integer> manage = loadManageStatus();
        ClubRedDotInfo sign = fragment.mSignCollectRedDotInfo;
        if (manage.first > 0 || manage.second > 0
                || (sign != null && (sign.signCount > 0 || sign.surveyCount > 0 || sign.ticket > 0))
                || (fragment.mActNewCountInfo != null && fragment.mActNewCountInfo.count > 0)) {
            total.pointMaker = 1;
        }
        return total;
    }
}
