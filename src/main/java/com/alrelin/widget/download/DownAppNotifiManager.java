/*
 * Downloads an APK, either from a direct URL or by loading a landing URL in an off-screen WebView
 * until it fires a download, then shows progress in a notification and opens the package
 * installer. A single shared instance holds the context, the notification, a busy flag and two
 * listeners. downloadApp streams the file on a worker thread and posts messages to a Handler: what
 * 1 carries a percentage, what 2 carries the saved path (null on failure), and what 3 carries a
 * URL to download. The Handler updates the notification and listeners, then clears the busy flag,
 * installs the file and reports the end.
 */
package com.alrelin.widget.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class DownAppNotifiManager {
    /**
     * Created once on the first shareInstance call; the context given on that first call is kept
     * for later calls.
     */
    private static DownAppNotifiManager mDownManager = null;
    private Context context = null;
    private final String SVC_NAME = "notification";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, so
     * shareInstance must first run on a thread with a Looper, usually the main thread; every
     * message is then handled there.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Busy flag: set by downloadApp before the worker starts and cleared only when message 2 is
     * handled, so at most one download runs at a time.
     */
    private boolean downStateType = false;
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // arg1 is a percentage from sendUpdateDownProgress; 100 removes the notification
                // instead of redrawing it.
                case 1:
                    getUpdateNotification(msg.arg1);
                    if (onUpdateProgressListener != null) {
                        onUpdateProgressListener.onProgress(msg.arg1);
                    }
                    break;
                // The notification is cancelled and the busy flag cleared whether the download
                // worked or not; obj is null exactly when downApkNotifi failed.
                case 2:
                    closeUpdateDownNoti();
                    downStateType = false;
                    if (msg.obj == null) {
                        UIHelper.ToastErrorMessage(context, "下载失败，请稍后重试。");
                        if (listener != null) {
                            listener.onDownOver();
                        }
                        break;
                    }
                    String filePath = String.format(Locale.getDefault(),"%s", msg.obj);
                    KLog.i("Insert APK filePath:" + filePath);
                    if (filePath != null && filePath.length() > 0) {
                        installApk(context, filePath);
                    }
                    if (listener != null) {
                        listener.onDownOver();
                    }
                    break;
                // obj is a URL posted by the WebView download listener, which has normally already
                // started the same download, so this call usually stops at the busy check.
                case 3:
                    downloadApp(String.valueOf(msg.obj));
                    break;
            }

        }
    }

    private Notification myNotification;
    private NotificationManager myNotificationManager;
    private int notificationId = 1;

    //下载进度通知栏的RemoteViews
    private RemoteViews rv;

    /**
     * notificationId stays 1, so every notify call replaces the same progress notification instead
     * of adding new ones.
     */
    DownAppNotifiManager(Context context) {
        this.context=context;
        this.myNotificationManager = (NotificationManager) context.getSystemService(SVC_NAME);
        this.myNotification = new Notification();
    }

    /**
     * 1、获取下载管理实例
     *
     * @param context
     * @return
     */
    public static DownAppNotifiManager shareInstance(Context context) {
        // Later calls ignore their context argument and return the existing instance.
        if (mDownManager == null) {
            mDownManager = new DownAppNotifiManager(context);
        }
        return mDownManager;
    }

    /**
     * 2、下载跳转url路径的应用
     *
     * @param skipUrl
     * @param listener
     */
    public void downloadSkipUrl(String skipUrl, OnDownSkipUrlListener listener) {
        setOnDownSkipUrlListener(listener);
        downloadSkipUrl(skipUrl);
    }

    /**
     * 2、下载跳转url路径的应用
     *
     * @param skipUrl
     */
    public void downloadSkipUrl(String skipUrl) {
        KLog.i(skipUrl);
        // Clears the redirect records so URLs seen during an earlier run are not skipped in this
        // one.
        loadingUrl = "";
        pageStartedUrl = "";
        WebView web = new WebView(context);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setSupportMultipleWindows(true);
        web.loadUrl(skipUrl);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!loadingUrl.equals(url)) {
                    loadingUrl = url;
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Repeats the same guard for page starts, so a page that starts twice with one URL
                // is reloaded only once.
                if (!pageStartedUrl.equals(url)) {
                    pageStartedUrl = url;
                    view.loadUrl(url);
                }
                super.onPageStarted(view, url, favicon);
            }
        });

        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                UIHelper.ToastGoodMessage(context, R.string.msg_downing_wait);
                // Starts the download directly and then queues message 3 with the same URL;
                // because downloadApp has already set the busy flag on this thread, the queued
                // call normally returns at once.
                downloadApp(url);
                Message message = handler.obtainMessage();
                message.obj = url;
                message.what = 3;
                handler.sendMessage(message);
            }
        });

        // OnDownStart fires as soon as the page load is requested, before any file download has
        // begun.
        if (listener != null) {
            listener.OnDownStart();
        }
    }

    private String loadingUrl = "";//用于记录下载时加载的Url，防止webView由于重定向加载多次
    private String pageStartedUrl = "";//用于记录访问跳转链接时加载的Url，防止webView由于重定向加载多次

    /**
     * 3、根据路径下载app
     *
     * @param downloadUrl
     * @param listener
     */
    public void downloadApp(String downloadUrl, OnUpdateProgressListener listener) {
        setOnUpdateProgressListener(listener);
        downloadApp(downloadUrl);
    }

    /**
     * 3、根据路径下载app
     *
     * @param downloadUrl
     */
    public void downloadApp(final String downloadUrl) {
        // An empty URL or a running download returns quietly without calling any listener, so a
        // caller waiting for onDownOver gets no callback.
        if (StringUtils.isEmpty(downloadUrl)) {
            return;
        }
        if (downStateType) {
            return;
        }
        downStateType = true;
        // Runs on the calling thread before the worker starts, so rv exists before any progress
        // message needs it.
        getInitDownNoti();
        Runnable runnable = new Runnable() {
            public void run() {
                String apkUrl = "";
                // The file name is the text after the last slash: for a/b/app.apk?v=2 it is
                // app.apk?v=2, where ".apk" sits at index 3, below 11 - 4 = 7, so it is cut to
                // app.apk; a name without ".apk" just gets it appended.
                String fName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
                KLog.i("DownloadUrl : " + downloadUrl);
                KLog.i(" ---> Name : " + fName);
                //如果链接没有.apk的情况
                if (fName.lastIndexOf(".apk") == -1) {
                    fName = fName + ".apk";
                } else if (fName.lastIndexOf(".apk") < fName.length() - 4){//删除后自动附加的参数信息
                    fName = fName.substring(0, fName.lastIndexOf(".apk") + 4);
                }
                KLog.i("Last Name : " + fName);
                // downApkNotifi returns null on any failure, and that null goes on to the Handler,
                // which treats it as failure.
                apkUrl = downApkNotifi(downloadUrl, fName);//将apk下载到本地
                sendDownOverInstallApk(apkUrl);//下载完毕后，后自动触发安装事件
            }
        };
        //启动线程下载apk
        new Thread(runnable).start();
    }

    /**
     * 保存app至本地
     *
     * @param url
     * @param fileName
     */
    private String downApkNotifi(String url, String fileName) {
        FileOutputStream outStream = null;
        InputStream inStream = null;
        BufferedInputStream inbuffer = null;
        HttpURLConnection conn = null;
        String fpath = null;
        String path = null;
        try {
            // With external storage present, the file goes under the FileUtils cache path;
            // otherwise it goes into the app's private files directory through openFileOutput, and
            // path is built separately for the value returned.
            if (FileUtils.CheckSDExist()) {
                String updateFilePath =  FileUtils.getFileCachePath();
                path = updateFilePath + fileName;
                outStream = new FileOutputStream(path);
            } else {
                String updateFilePath =  context.getFilesDir().getPath();
                path = updateFilePath + File.separator + fileName;
                outStream = context.openFileOutput(fileName, Context.MODE_WORLD_READABLE);
            }

            KLog.i("apk", "安装包保存位置为："+path);

            File apkFile = new File(path, fileName);
            if (apkFile.exists()) {
                apkFile.delete();
            }

            URL netUrl = new URL(url);
            conn = (HttpURLConnection) netUrl.openConnection();
            // 设置请求最长时间
            conn.setConnectTimeout(20 * 1000);
            // getContentLength returns -1 when the server sends no length, and that length is the
            // divisor for every progress value below.
            int FileLength = conn.getContentLength();
            KLog.i("FileLength : " + FileLength);

            inStream = conn.getInputStream();
            inbuffer = new BufferedInputStream(inStream);

            byte b[] = new byte[1024];
            int alreadyRead = 0;
            int lastProgress = 0;

            while (true) {
                int hasRead;
                hasRead = inbuffer.read(b);
                if (hasRead != -1) {
                    outStream.write(b, 0, hasRead);
                    alreadyRead += hasRead;

                    // Progress is posted only when it moves more than 5 points past the last
                    // posted value, or hits exactly 100. Example: with 2,000,000 bytes, 100,000
                    // read gives 5 (not posted) and 120,000 gives 6 (posted).
                    int updateProgress = (int) (((float) alreadyRead / FileLength) * 100);
                    if (updateProgress - lastProgress > 5 || updateProgress == 100) {
                        lastProgress = updateProgress;
                        KLog.i("-----> " + updateProgress);
                        sendUpdateDownProgress(updateProgress);
                    }
                } else {
                    break;
                }
            }
            // The streams are also closed again in finally; calling close on an already closed
            // stream has no effect under the Closeable contract.
            outStream.close();
            inbuffer.close();
            inStream.close();

            // Set only after the whole body has been copied, so any exception leaves fpath null.
            fpath = path;
        } catch (Exception ex) {
            // Any exception is logged and swallowed here; the caller learns of the failure only
            // through the null return.
            KLog.i("apk", "下载失败：" + ex.toString());
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                }
            }
            UtilTool.close(inbuffer);
            UtilTool.close(inStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return fpath;
    }

    /**
     * 安装APK文件
     *
     * @param context  android上下文
     * @param filePath apk文件路径
     */
    public static void installApk(final Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the context may be a Service or another non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File apkFile = new File(filePath);
        Uri uri = null;
        //Android 7.0以上的安装问题
        if (AndroidUtils.isNougat()) {
            // getUriForFile needs a FileProvider registered under this authority whose configured
            // paths cover the file, otherwise it throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "com.alrelin.provider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.parse("file://" + filePath);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        // A null result means no app can handle the APK intent, so only the toast is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            //在主线程进行UI操作
            Observable.just("检测到你的手机暂不支持自动安装，请到官网下载手动安装。")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            UIHelper.ToastErrorMessage(context,"检测到你的手机暂不支持自动安装，请到官网下载手动安装。");
                        }
                    });
        }
    }

    /**
     * 发送下载完毕、安装apk的消息
     *
     * @param progress 下载后的apk路径
     */
    private void sendDownOverInstallApk(String progress) {

        // Posts from the worker thread to the Handler, which carries the saved path over to the
        // Looper thread for installation.
        Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = progress;
        handler.sendMessage(message);
    }

    /**
     * 发送更新进度条
     *
     * @param progress
     */
    private void sendUpdateDownProgress(int progress) {
        // Posts from the worker thread; arg1 carries the percentage because RemoteViews and
        // listeners are updated on the Handler's thread.
        Message message = handler.obtainMessage();
        message.arg1 = progress;
        message.what = 1;
        handler.sendMessage(message);
    }

    private void getInitDownNoti() {
        this.rv = new RemoteViews(context.getPackageName(), R.layout.notification_update_version_view);
        this.rv.setTextViewText(R.id.notifi_down_progress_text, "0%");
        this.rv.setProgressBar(R.id.notifi_down_progress_bar, 100, 0, false);

        //赋值
        this.myNotification.tickerText = context.getResources().getString(R.string.notifi_down);
        this.myNotification.when = System.currentTimeMillis();
        this.myNotification.icon = R.drawable.wj_download_apk;//设置图标
        // The same Notification object is reused for every download, so OR-ing the flag again on a
        // later run changes nothing.
        this.myNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        this.myNotification.contentView = this.rv;
        Intent nullIntent = new Intent();
        // The empty Intent gives the notification a tap target that opens nothing specific.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, nullIntent, 0);
        this.myNotification.contentIntent = contentIntent;
        this.myNotificationManager.notify(this.notificationId, this.myNotification);

    }

    /**
     * 下载进度的提示
     */
    private synchronized void getUpdateNotification(int msg) {
        //如果下载完成后则取消下载的进度提示
        if (msg == 100) {
            // Reaching 100 removes the progress notification rather than showing a full bar.
            closeUpdateDownNoti();
            return;
        }
        this.rv.setTextViewText(R.id.notifi_down_progress_text, msg + "%");
        this.rv.setProgressBar(R.id.notifi_down_progress_bar, 100, msg, false);
        // Re-posting the same id and Notification, whose contentView is rv, redraws the updated
        // text and bar.
        this.myNotificationManager.notify(this.notificationId, this.myNotification);
    }

    /**
     * 取消通知提示
     */
    private void closeUpdateDownNoti() {
        // Called both at 100 percent and again on message 2; cancelling an id that is already gone
        // has no effect.
        this.myNotificationManager.cancel(this.notificationId);
    }

    /**
     * 更新UI进度监听器
     */
    private OnUpdateProgressListener onUpdateProgressListener;

    /**
     * 设置UI进度监听器
     *
     * @param onUpdateProgressListener
     */
    public void setOnUpdateProgressListener(OnUpdateProgressListener onUpdateProgressListener) {
        // A single slot shared by all downloads: downloadApp(url) without a listener keeps
        // whichever listener was set last.
        this.onUpdateProgressListener = onUpdateProgressListener;
    }

    /**
     * 进度监听器
     */
    public interface OnUpdateProgressListener {
        /**
         * Called on the Handler's thread with each posted percentage, including 100.
         */
        void onProgress(int progress);
    }


    private OnDownSkipUrlListener listener;

    /**
     * 设置UI下载完毕监听器
     *
     * @param listener
     */
    public void setOnDownSkipUrlListener(OnDownSkipUrlListener listener) {
        // Replaces any earlier listener; onDownOver fires after both successful and failed
        // downloads.
        this.listener = listener;
    }

    /**
     * 下载skipUrl监听器
     */
    public interface OnDownSkipUrlListener {
        void onDownOver();

        //开始下载
        void OnDownStart();
    }
}
