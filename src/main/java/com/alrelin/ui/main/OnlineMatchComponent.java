/*
 * Watches for match-assistant messages and shows them on whichever activity is in front. When the
 * onCreate listener runs, it registers on the event bus, subscribes to a shared PublishSubject and
 * fires it once; onDestroy undoes both. Each signal on the subject, whether from startup, a
 * MATCH_ASSISTANT event or a destroyed dialog host, is debounced, and then the message store is
 * asked for a match-complete entry or else a second-day tip. Type 5 opens the medal screen and
 * type 7 shows a dialog whose dismissal deletes the message.
 */
package com.alrelin.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.MatchAssistantMsgStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.sport.SportMainActivity;
import com.alrelin.ui.sport.SportingActivity;
import com.alrelin.ui.sport.online_match.LightMedalActivity;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo;
import com.alrelin.ui.sport.record.SportRecordActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleActivityLifecycleCallbacks;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class OnlineMatchComponent {
    private final Context context;
    /**
     * Created lazily by addSubscription and set to null on destroy, so a later onCreate starts
     * with a fresh container; an unsubscribed CompositeSubscription would unsubscribe anything
     * added to it.
     */
    private CompositeSubscription subscriptions;
    private PublishSubject<Void> subject;

    public final Listener<Bundle> onCreate = new Listener<Bundle>() {

        @Override
        public void call(Bundle bundle) {
            BusProvider.getDefault().register(OnlineMatchComponent.this);
            // Subscribing comes before the first signal, since a PublishSubject does not replay to
            // later subscribers.
            registerListener();
            //处理是否显示比赛完成结果
            subject.onNext(null);
        }
    };

    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            BusProvider.getDefault().unregister(OnlineMatchComponent.this);
            if (subscriptions != null) {
                subscriptions.unsubscribe();
                subscriptions = null;
            }
        }
    };

    public OnlineMatchComponent(Context context) {
        subject = PublishSubject.create();
        this.context = context;
    }

    void registerListener() {
        // Signals within 500 ms collapse into one: an onCreate signal and an event 200 ms later
        // yield a single store lookup 500 ms after the event.
        addSubscription(subject.debounce(500, TimeUnit.MILLISECONDS)
                .map(new Func1<Void, MatchAssistantInfo>() {
                    @Override
                    public MatchAssistantInfo call(Void aVoid) {
                        // A match-complete entry wins over a second-day tip; when both are null
                        // the filter below drops the signal.
                        MatchAssistantInfo result = MatchAssistantMsgStore.shareInstance().getMatchComplete();
                        if (result != null) {
                            return result;
                        }
                        return MatchAssistantMsgStore.shareInstance().getSecondDayTips();
                    }
                })
                .filter(new Func1<MatchAssistantInfo, Boolean>() {
                    @Override
                    public Boolean call(MatchAssistantInfo result) {
                        return result != null;
                    }
                })
                .compose(RxSchedulers.<MatchAssistantInfo>io())
                .subscribe(new BaseSubscriber<MatchAssistantInfo>() {
                    @Override
                    public void onNext(MatchAssistantInfo result) {
                        super.onNext(result);
                        // Nothing is shown without a foreground activity or while the medal screen
                        // is already in front.
                        Activity activity = AppManager.getAppManager().currentActivity();
                        if (activity == null || activity instanceof LightMedalActivity) {
                            return;
                        }
                        // Other type values are ignored.
                        if (result.type == 5) {
                            Bundler.lightMedalActivity(result).start(activity);
                        } else if (result.type == 7) {
                            alertSport(result, activity);
                        }
                    }
                }));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnlineMatch(SysMsgEvent event) {
        switch (event.type) {
            case ChatObserverUtils.MATCH_ASSISTANT:
                subject.onNext(null);
                break;
        }
    }


    private void alertSport(final MatchAssistantInfo result, final Activity activity) {
        // No dialog on the sport screens or the medal screen, on a finishing activity, or for a
        // message with an empty title.
        if (activity instanceof SportMainActivity
                || activity instanceof SportingActivity
                || activity instanceof SportRecordActivity
                || activity instanceof LightMedalActivity
                || activity.isFinishing() || StringUtils.isEmpty(result.title)) {
            return;
        }
        final PopupDialogWidget dialog = new PopupDialogWidget(activity);
        dialog.setMessage(result.title);
        dialog.setHiddenCancel(true);
        dialog.setTouchOutsideCancel(false);
        // Tied to the host activity: when it is destroyed the dialog is dismissed and the subject
        // is signalled again after one second, so the store is checked again against the next
        // foreground activity.
        final SimpleActivityLifecycleCallbacks callbacks = new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity1) {
                super.onActivityDestroyed(activity);
                if (activity == activity1) {
                    dialog.dismiss();
                    Observable.timer(1, TimeUnit.SECONDS)
                            .subscribe(new BaseSubscriber<Long>() {
                                @Override
                                public void onNext(Long aLong) {
                                    super.onNext(aLong);
                                    subject.onNext(null);
                                }
                            });

                }
            }
        };

        // Registered on the Application so that this activity's destruction is seen; the dismiss
        // listener below unregisters it.
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);

        dialog.setEventText(R.string.sporting_immediately);

        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                UIHelper.startSportMainActivity(activity);
            }
        });
        dialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                // On dismiss the message is removed from the store by msgid, so a later lookup
                // does not return it, and the lifecycle callback is dropped.
                MatchAssistantMsgStore.shareInstance().deleteByMsgId(result.msgid);
                activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
            }
        });
        dialog.showPopupWindow(android.R.id.content);

    }

    /**
     * Creating the container lazily also covers registerListener running again after onDestroy has
     * set it to null.
     */
    private void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

}
