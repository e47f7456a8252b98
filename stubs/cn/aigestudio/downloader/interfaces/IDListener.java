package cn.aigestudio.downloader.interfaces;

import java.io.File;

/**
 * Replacement for the aigestudio downloader's callback (not served here): the stages of one file
 * download, called on the main thread.
 */
public interface IDListener {
    void onStart(String fileName, String realUrl, int fileLength);

    /** progress in percent, 0..100 (0 while the length is unknown). */
    void onProgress(int progress);

    void onStop(int progress);

    void onFinish(File file);

    /** status: the HTTP status, or -1 when the connection or the file failed. */
    void onError(int status, String error);
}
