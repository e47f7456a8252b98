/*
 * Ties a sport-state check to a MainDiscoverTabFragment's lifecycle through three navi listeners.
 * CREATE looks up the SportMainStore, and it must run before RESUME or isSportServiceRunning,
 * which use that store. RESUME shows whether an unfinished record exists and starts
 * checkSportData, which reads in-progress records inside an Observable composed with
 * RxSchedulers.io(), picks one, uploads the tracker log and starts SportService for that record's
 * sport type. PAUSE cancels the pending check. showResumeSportDialog offers to continue a record
 * or end it and open the upload-and-share screen.
 */
package com.alrelin.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.service.sport.SportService;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupSportResumeDialog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class SportStatusChecker {

    /**
     * Static, so it is shared by all instances: the log upload for the no-records case happens at
     * most once while the class stays loaded, and the flag is set before the upload call.
     */
    private static boolean uploadSportLog;

    public final Listener<Bundle> CREATE = new Listener<Bundle>() {
        @Override
        public void call(Bundle savedInstanceState) {
            mainStore = WJApplication.from(WJApplication.getAppContext()).getUserComponent().getSportMainStore();
        }
    };
    public final Listener<Void> RESUME = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            // Passes true when the store holds an unfinished record.
            fragment.showSportStatus(mainStore.getUnFinishedRecord() != null);
            checkSportData();
        }
    };
    public final Listener<Void> PAUSE = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            // Cancels only the subscription from the most recent checkSportData call.
            if (subscribe != null && !subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    };

    private Subscription subscribe;
    private final MainDiscoverTabFragment fragment;
    private SportMainStore mainStore;

    public SportStatusChecker(MainDiscoverTabFragment fragment) {
        this.fragment = fragment;
    }

    public boolean isSportPause() {
        return false;

    }

    public boolean isSportServiceRunning() {
        return mainStore.getUnFinishedRecord() != null;
    }

    private void checkSportData() {
        // Each call replaces subscribe with the new subscription.
        subscribe = Observable.create(new Observable.OnSubscribe<SportMainInfo>() {
            @Override
            public void call(Subscriber<? super SportMainInfo> subscriber) {
                List<SportMainInfo> records = mainStore.getProceedRecords();

                // With no records the stream completes without emitting, so no service is started.
                if (records == null || records.size() == 0) {
                    if (!uploadSportLog) {
                        uploadSportLog = true;
                        SportTracker.getTracker().uploadLog();
                    }
                    subscriber.onCompleted();
                    return;
                }

                // 优先选取达到默认距离的记录,否则取第一条
                SportMainInfo sportInfo = null;
                // The first record in list order whose distance reaches DEFAULT_DISTANCE wins; if
                // none does, records.get(0) is used even though it is below that distance.
                for (SportMainInfo record : records) {
                    if (record.distance >= Common.AppConstant.DEFAULT_DISTANCE) {
                        sportInfo = record;
                        break;
                    }
                }
                if (sportInfo == null) {
                    sportInfo = records.get(0);
                }
                // If PAUSE unsubscribed while the records were being read, nothing is emitted.
                if (subscriber.isUnsubscribed()) return;
                subscriber.onNext(sportInfo);
                subscriber.onCompleted();
            }
        }).filter(new Func1<SportMainInfo, Boolean>() {
            @Override
            public Boolean call(SportMainInfo sportInfo) {
                return sportInfo != null;
            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<SportMainInfo>() {
            @Override
            public void onNext(SportMainInfo sportMainInfo) {
                super.onNext(sportMainInfo);
                // The log is uploaded before the service is restarted with the chosen record's
                // sport type.
                SportTracker.getTracker().uploadLog();
                SportService.startSportService(fragment.getContext(), sportMainInfo.sportType);
            }
        });
    }

    private void showResumeSportDialog(final SportMainInfo sportInfo) {
        PopupSportResumeDialog dialog = new PopupSportResumeDialog(fragment.getActivity());
        dialog.setTitle(R.string.popup_title_sport_resume);
        dialog.setEventText(R.string.text_continue);
        dialog.setDoubleEventText(R.string.label_end);
        dialog.setOnCheckSolutionClickListener(new PopupSportResumeDialog.OnCheckSolutionClickListener() {
            @Override
            public void onCheckSolutionClick() {
                // The phone model is appended as the type query parameter of the help page opened
                // in the sport web browser.
                String url = "https://im.sportclub.example/resource/pages/introofpath_app.html?type=" + AndroidUtils.getPhoneModel();
                UIHelper.startSportWebBrowserActivity(fragment.getActivity(), url, 3);
            }
        });
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                // Continuing restarts the service for the record's sport type and then opens the
                // sporting screen.
                SportService.startSportService(fragment.getActivity(), sportInfo.sportType);
                UIHelper.startSportingActivity(fragment.getActivity(), false);
            }
        });
        dialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject object) {
                SportTracker.getTracker().logAction(sportInfo, "user don't resume but cache sport");
                // The record is finished before it is saved, so the stored copy carries the
                // finished state, and the upload screen then opens it by id.
                sportInfo.finishSport(2, null);
                WJApplication.from(WJApplication.getAppContext()).getUserComponent().getSportMainStore().updateRecord(sportInfo);
                UIHelper.startUploadAndShareSport(fragment.getActivity(), sportInfo.id);
                LocalStore.shareInstance().remove("SportTargetInfo_1", true);
            }
        });

        View view = dialog.getView();
        view.setOnClickListener(null);

        // Shown over the activity's content view.
        dialog.showPopupWindow(android.R.id.content);
    }
}
