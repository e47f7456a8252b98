/*
 * Appends timestamped, tab-separated action lines to a per-user log file and sends that file to a
 * server in two requests. A single static instance is made by init, or lazily by getTracker from
 * the app root path and the session number. uploadLog empties the file when it is over 550 KB and
 * uploads it otherwise; once both requests answer status 1, only the uploaded byte count is
 * removed from the front, so lines written meanwhile are kept. Every file operation opens and
 * closes the file itself, and errors are printed and swallowed.
 */
package com.alrelin.service.sport;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.settings.SportLogRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/***
 * 运动追踪
 **/
public class SportTracker {
    public static void init(Context context, long user) {
        sTracker = new SportTracker(context.getFilesDir(), user);
    }

    public static void init(File storageDir, long user) {
        sTracker = new SportTracker(storageDir, user);
    }

    public static boolean hasInit() {
        return sTracker != null;
    }

    /**
     * Lazy fallback: the root directory is created with mkdir, which makes only the last path
     * level, before the tracker is built for the current session number.
     */
    public static SportTracker getTracker() {
        if (sTracker == null) {
            File file = new File(FileUtils.getRootPath());
            if (!file.exists()) file.mkdir();
            init(file, WJSession.sharedWJSession().getNum());
        }
        return sTracker;
    }

    private static SportTracker sTracker;
    private final File logFile;
    /**
     * Example line for id 7, type 1 and action "start": "<time>\tid:  7 \ttype: 1\tstart\n", since
     * the id is padded to width 3 and the type to width 2.
     */
    private final String actionRule = "%s\tid:%3d \ttype:%2d\t%s\n";
    /**
     * The trailing tab in the pattern separates the time from the id field.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss\t", Locale.getDefault());
    private final long userNum;
    /**
     * File length taken when an upload starts; dropHead removes exactly this many bytes once the
     * server confirms.
     */
    private long uploadedLength;

    private SportTracker(File dir, long user) {
        // The user number in the file name keeps each user's log separate.
        logFile = new File(dir, user + "_sport_log.txt");
        userNum = user;
    }

    public void logAction(String action) {
        // Entries not tied to a record are written with id 0 and type 0.
        logAction(0L, 0, action);
    }

    public void logAction(SportMainInfo sportMainInfo, String action) {
        // A null record writes nothing.
        if (sportMainInfo == null)
            return;

        logAction(sportMainInfo.id, sportMainInfo.sportType, action);
    }

    public void logAction(long id, int type, String action) {
        BufferedWriter writer = null;
        try {
            // The true flag appends; the writer is opened and closed on each call, so no handle
            // stays open between entries.
            writer = new BufferedWriter(new FileWriter(logFile, true));
            writer.append(String.format(Locale.getDefault(),
                    actionRule,
                    getTime(),
                    id,
                    type,
                    action));
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void logMemoryUsage() {
        // Any exception drops the memory line without a trace.
        try {
            ActivityManager am = (ActivityManager) WJApplication.getAppContext()
                                                                .getSystemService(Context.ACTIVITY_SERVICE);

            StringBuffer sb = new StringBuffer();

            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(outInfo);
            // totalMem is read only on API 16 or later; older devices log just the current and
            // kill values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Bytes become whole megabytes by two integer divisions, e.g. 2147483648 / 1024 /
                // 1024 = 2048MB.
                sb.append("memory total:" + outInfo.totalMem / 1024 / 1024 + "MB");
            }
            sb.append(" current:" + outInfo.availMem / 1024 / 1024 + "MB");
            sb.append(" kill:" + outInfo.threshold / 1024 / 1024 + "MB");
            logAction(sb.toString());
        } catch (Exception e) {

        }
    }

    public void reset() {
        PrintWriter writer = null;
        try {
            // Opening a PrintWriter on the file truncates it to zero length, which is what empties
            // the log.
            writer = new PrintWriter(logFile);
            writer.print("");
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) writer.close();
        }
    }

    public String getLogFilePath() {
        // An empty string means no file, and uploadSportLog then sends nothing.
        return logFile.exists() ? logFile.getAbsolutePath() : "";
    }

    private String getTime() {
        return format.format(new Date());
    }

    private void dropHead(long length) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(logFile, "rw");
            long total = raf.length();
            // When the upload covered the whole file or more, the file is simply emptied.
            if (length >= total) {
                raf.setLength(0);
                return;
            }
            // Bytes after the uploaded part are moved to the start and the file is cut to their
            // length, e.g. total 1000 and length 600 moves the last 400 bytes to offset 0 and
            // leaves a 400-byte file.
            byte[] rest = new byte[(int) (total - length)];
            raf.seek(length);
            raf.readFully(rest);
            raf.seek(0);
            raf.write(rest);
            raf.setLength(rest.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /***
     * 如果日志超过550KB -- 重置, 否则上传
     **/
    public void uploadLog() {
        if (!logFile.exists()) return;

        long size = logFile.length();
        if (size == 0) return;

        // byte2KB floors, so 563200 bytes (550 KB) and even 564223 bytes are uploaded, while
        // 564224 bytes (551 KB) empties the file.
        if (byte2KB(size) > 550) {
            reset();
        } else {
            uploadSportLog();
        }
    }

    private void uploadSportLog() {
        String path = SportTracker.getTracker()
                                  .getLogFilePath();
        if (StringUtils.isEmpty(path)) return;

        // The file is uploaded first, and the returned URL is then reported. The uploaded part of
        // the log is cleared only when both steps answer status 1; otherwise it is kept and
        // retried on the next upload.
        UploadImageRequest request = new UploadImageRequest(3);
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // A status other than 1, or a missing URL, ends the chain and leaves the file
                // unchanged.
                if (response.getStatus() != 1) {
                    return;
                }
                WJUploadInfo result = (WJUploadInfo) response.getData();
                if (result == null || StringUtils.isEmpty(result.getUrl())) {
                    return;
                }
                postLog2Server(result.getUrl());
            }
        });
        // The length is captured here, before sending, for the later dropHead.
        uploadedLength = new File(path).length();
        request.setFilename(path);
        request.executePost();
    }

    private void postLog2Server(String url) {
        SportLogRequest req = new SportLogRequest(url);
        req.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() == 1) {
                    // This instance's uploadedLength is passed to whatever tracker getTracker
                    // returns now.
                    SportTracker.getTracker().dropHead(uploadedLength);
                }
            }
        });

        req.execute();
    }


    /**
     * Integer division, so anything under 1024 bytes is 0 KB.
     */
    public static long byte2KB(long size) {
        return size / 1024;
    }


}
