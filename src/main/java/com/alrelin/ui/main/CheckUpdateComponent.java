/*
 * Lifecycle helper that, on create, either offers an already downloaded update or starts a
 * background download. It reads the hasNewVersion flag and version info that the launch screen's
 * update check saved, checks the stored APK by version and MD5, and then shows an install dialog
 * or starts BackgroundDownloadService when the network check returns 1. The public onCreate and
 * onDestroy listeners drive it, and every subscription made in between goes into one
 * CompositeSubscription that onDestroy releases.
 */
package com.alrelin.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.trello.navi.Listener;
import com.alrelin.api.NetOptimize.ChangeNetWorkReceiver;
import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.service.BackgroundDownloadService;
import com.alrelin.utils.MD5Tools;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.InstallAppDialog;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class CheckUpdateComponent {
    private static final String TAG = "CheckUpdateComponent";
    private final FragmentActivity activity;
    /**
     * Gathers each check's subscription so onDestroy can cancel them together; once unsubscribed,
     * a CompositeSubscription immediately unsubscribes anything added later.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    public CheckUpdateComponent(FragmentActivity activity) {
        this.activity = activity;
    }

    public final Listener<Bundle> onCreate = new Listener<Bundle>() {
        @Override
        public void call(Bundle bundle) {
            checkApk();
        }

    };

    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    };

    void addSubscription(Subscription subscription) {
        this.subscription.add(subscription);
    }

    private void checkApk() {
        KLog.i("dev", "检查更新包？？？");
        // When hasNewVersion is false, the filter ends the chain and nothing is shown or started.
        Subscription subscribe = Observable.fromCallable(new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                return LocalStore.shareInstance().getHasNewVersion();
            }
        }).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        }).map(new Func1<Boolean, OfflineApkModel>() {
            @Override
            public OfflineApkModel call(Boolean aBoolean) {
                String downloadedApk = LocalStore.shareInstance().getDownloadedApk();
                VersionInfo newVersionInfo = LocalStore.shareInstance().getNewVersionInfo();
                File apkFile = new File(newVersionInfo.getApkDir(), newVersionInfo.getApkName());

                boolean downloadOver = downloadedApk.equals(newVersionInfo.getNewVersion());//版本是否下完
                boolean recordApk = StringUtils.notEmpty(downloadedApk);//是否有下载过
                boolean md5Apk = StringUtils.notEmpty(newVersionInfo.md5);//md5是否不为空
                // A file is offered only if a download was recorded, the recorded version equals
                // the new one, the file exists, and md5 is non-empty and matches. For example, an
                // equal version with a matching hash returns the file, while an empty md5 or a
                // different recorded version returns null and falls to the network step.
                if (recordApk) {
                    if (downloadOver) {
                        if (apkFile.exists()) {
                            if (md5Apk) {
                                if (MD5Tools.isEquals(MD5Tools.MD5(apkFile), newVersionInfo.md5)) {
                                    return new OfflineApkModel(apkFile, false);
                                }
                            }
                        }
                    }
                }
                return new OfflineApkModel(null, false);

            }
        }).compose(RxSchedulers.<OfflineApkModel>io())
                .map(new Func1<OfflineApkModel, OfflineApkModel>() {
                    @Override
                    public OfflineApkModel call(OfflineApkModel model) {
                        if (model.apkFile != null) return model;
                        // No usable file: a network mode of 1 sets startDownload, and any other
                        // value leaves both fields empty, so onNext does nothing.
                        if (ChangeNetWorkReceiver.getCurrentModelNetwork(activity) == 1) {
                            return new OfflineApkModel(null, true);
                        }
                        return new OfflineApkModel(null, false);
                    }
                })
                .subscribe(new BaseSubscriber<OfflineApkModel>() {
                    @Override
                    public void onNext(OfflineApkModel model) {
                        super.onNext(model);
                        // A verified file goes straight to the install dialog; otherwise
                        // startDownload starts the background download service.
                        if (model.apkFile != null) {
                            InstallAppDialog dialog = new InstallAppDialog(activity);
                            dialog.apkFile = model.apkFile;
                            dialog.show();
                        } else if (model.startDownload) {
                            Intent service = new Intent(activity, BackgroundDownloadService.class);
                            activity.startService(service);
                        }
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Outcome of one check: apkFile is set only for a verified file, and startDownload is true
     * only when apkFile is null.
     */
    private class OfflineApkModel {
        final File apkFile;
        final boolean startDownload;

        OfflineApkModel(File apkFile, boolean startDownload) {
            this.apkFile = apkFile;
            this.startDownload = startDownload;
        }
    }
}
