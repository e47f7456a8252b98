package cn.aigestudio.downloader.bizs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.aigestudio.downloader.interfaces.IDListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the aigestudio downloader's DLManager (not served here): downloads a URL into a
 * file over HttpURLConnection on a worker thread, resuming a partial file, one task per URL;
 * dlStop ends a task and keeps what it has.
 */
public class DLManager {
    private static final String TAG = "DLManager";
    private static DLManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private boolean debug;

    private DLManager(Context context) {
    }

    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) instance = new DLManager(context);
        return instance;
    }

    public DLManager setDebugEnable(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Starts downloading url to dirPath/fileName, unless a task for the url runs already. */
    public void dlStart(String url, String dirPath, String fileName, IDListener listener) {
        if (url == null || tasks.containsKey(url)) return;
        Task task = new Task(url, new File(dirPath, fileName), listener);
        tasks.put(url, task);
        new Thread(task, "DLManager").start();
    }

    public void dlStop(String url) {
        Task task = url == null ? null : tasks.get(url);
        if (task != null) task.stopped = true;
    }

    private class Task implements Runnable {
        final String url;
        final File file;
        final IDListener listener;
        volatile boolean stopped;

        Task(String url, File file, IDListener listener) {
            this.url = url;
            this.file = file;
            this.listener = listener;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            int progress = 0;
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                long have = file.exists() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                connection.setInstanceFollowRedirects(true);
                if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
                int status = connection.getResponseCode();
                if (status == 416) {
                    finish(100);
                    return;
                }
                if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                    error(status, "HTTP " + status + " " + connection.getResponseMessage());
                    return;
                }
                boolean append = status == HttpURLConnection.HTTP_PARTIAL;
                if (!append) have = 0;
                long rest = connection.getContentLength();
                final long total = rest < 0 ? -1 : have + rest;
                final String realUrl = connection.getURL().toString();
                main.post(() -> listener.onStart(file.getName(), realUrl, (int) total));
                if (debug) Log.d(TAG, "downloading " + realUrl + " to " + file);
                try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    long done = have;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopped) {
                            final int at = progress;
                            main.post(() -> listener.onStop(at));
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        int now = total > 0 ? (int) (done * 100 / total) : 0;
                        if (now != progress) {
                            progress = now;
                            main.post(() -> listener.onProgress(now));
                        }
                    }
                }
                finish(progress);
            } catch (IOException e) {
                error(-1, String.valueOf(e.getMessage()));
            } finally {
                if (connection != null) connection.disconnect();
                tasks.remove(url);
            }
        }

        private void finish(int progress) {
            if (progress < 100) main.post(() -> listener.onProgress(100));
            main.post(() -> listener.onFinish(file));
        }

        private void error(int status, String message) {
            main.post(() -> listener.onError(status, message));
        }
    }
}
