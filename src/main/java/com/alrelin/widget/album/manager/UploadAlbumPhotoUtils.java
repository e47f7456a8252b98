/*
 * Uploads queued photos one at a time. The head's file is posted through a shared
 * UploadImageRequest, its returned URL is recorded in the head's album with an
 * AlbumPhotoCreateRequest, and only after that record succeeds is the head removed and the next
 * upload begun. Callers queue photos with addUploadingPhoto and start the chain with
 * excuteUploadPhotos or setUploadingStatus(1), which begins it on a new thread. Each uploaded
 * file's id is collected, and once the queue has emptied after a record, a
 * MomentGeneratedByUploadPhotosRequest carries those ids and the last album id. A shared retry
 * counter, the isUploading flag and uploadingStatus decide whether the chain retries, continues or
 * stops.
 */
package com.alrelin.widget.album.manager;

import android.os.SystemClock;

import com.alrelin.api.data.album.UploadingPhotoInfo;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumPhotoCreateRequest;
import com.alrelin.api.http.request.album.MomentGeneratedByUploadPhotosRequest;
import com.alrelin.api.http.request.upload.UploadFileBase;
import com.alrelin.api.http.request.upload.UploadImageRequest;

import java.util.ArrayList;

/**
 * 上传相册图片帮助类
 */
public class UploadAlbumPhotoUtils {

    /**
     * Kept in arrival order; index 0 is the photo in progress, and it is removed only after its
     * album record succeeds, so a photo whose retries run out stays at the head for the next run.
     */
    private static ArrayList<UploadingPhotoInfo> uploadingPhoto = new ArrayList<UploadingPhotoInfo>();

    // 是否正在上传图片
    private static boolean isUploading = false;

    // 上传线程
    private static Thread uploadThread = null;

    private static UploadAlbumPhotoListener uploadPhotoSuccessListener = null;

    private static UploadFileBase.UploadFileProgressListener uploadFileProgressListener = null;
    /**
     * A value of 1 lets the chain continue; any other value ends it at the next
     * executeUploadAlbumPhotos call and leaves the head queued.
     */
    private static int uploadingStatus = 1;
    private static boolean isUploadOnMobileNetwork = false;
    private static String getPhotoIdList = "";
    /**
     * One request object serves every upload; its filename and listeners are replaced before each
     * post.
     */
    private static UploadImageRequest uploadAlbumPhotoReq = new UploadImageRequest(5);
    /**
     * Retry counter shared by the upload and album-record steps. A failure retries while the
     * counter is 0 to 10, so a step is tried at most 12 times; the counter returns to 0 on each
     * success and whenever the chain ends.
     */
    private static int times;

    private static long getAlbumId = 0;

    /**
     * 将该图片添加到上传列表
     *
     * @param albumId
     * @param filePath
     * @param thumbPath
     */
    public synchronized static void addUploadingPhoto(long albumId, String filePath, String thumbPath) {
        uploadingPhoto.add(new UploadingPhotoInfo(albumId, filePath, thumbPath));
    }

    /***
     * 将该组图片移除上传列表
     *
     * @param albumId
     * @param thumbPath
     */
    public synchronized static void removeUploadingPhoto(long albumId, String thumbPath) {
        // Matches on album id and photoPath and removes only the first match; the early return
        // stops the index loop from running past the shortened list.
        int size = uploadingPhoto.size();
        for (int i = 0; i < size; i++) {
            UploadingPhotoInfo uploadingPhotoInfo = uploadingPhoto.get(i);
            if (uploadingPhotoInfo.albumId == albumId && uploadingPhotoInfo.photoPath.equals(thumbPath)) {
                uploadingPhoto.remove(i);
                return;
            }
        }
    }

    /**
     * Clears the queue and run bookkeeping but leaves uploadingStatus, getPhotoIdList and
     * getAlbumId unchanged.
     */
    public synchronized static void removeAllUploadingPhoto() {
        uploadingPhoto.clear();
        times = 0;
        isUploading = false;
        uploadThread = null;
    }

    /**
     * 照片上传返回结果
     *
     * @param uploadPhotoSuccessListener
     */
    public static void setOnUploadPhotoSuccessListener(UploadAlbumPhotoListener uploadPhotoSuccessListener) {
        UploadAlbumPhotoUtils.uploadPhotoSuccessListener = uploadPhotoSuccessListener;
    }

    /**
     * 获取上传进度
     *
     * @param uploadFileProgressListener
     */
    public static void setOnUploadFileProgressListener(UploadFileBase.UploadFileProgressListener uploadFileProgressListener) {
        UploadAlbumPhotoUtils.uploadFileProgressListener = uploadFileProgressListener;
    }

    /**
     * 获取待上传图片数量
     *
     * @return
     */
    public static int getUploadingPhotosSize() {
        return uploadingPhoto.size();
    }

    /**
     * 获取待上传的对象列表
     *
     * @return
     */
    public static ArrayList<UploadingPhotoInfo> getUplodingPhotos() {
        // Returns the live queue, not a copy, so changes made through it bypass the class lock
        // that the other queue methods hold.
        return uploadingPhoto;
    }

    /**
     * 上传
     */
    public synchronized static void excuteUploadPhotos() {
        // isUploading becomes true before the new thread is started.
        if (uploadThread == null) {
            // uploadThread is set back to null whenever a chain ends, so a later call builds a
            // fresh Thread, as a Thread object can be started only once.
            uploadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    executeUploadAlbumPhotos();
                }
            });
        }
        if (!isUploading) {
            isUploading = true;
            uploadThread.start();
        }
    }

    /**
     * 递归执行图片上传
     */
    private static void executeUploadAlbumPhotos() {

        // Chain: upload the head file, create the album photo, remove the head, then call this
        // again for the next file. The chain ends when the queue is empty or the status is not 1,
        // or when the head's upload or album record still fails after its retries.
        UploadingPhotoInfo head = null;
        synchronized (UploadAlbumPhotoUtils.class) {
            if (uploadingPhoto.size() > 0) {
                head = uploadingPhoto.get(0);
            }
        }
        // Only the read of the head is locked; the rest of the chain reads and changes the queue
        // and flags without the lock.
        if ((head != null) && (uploadingStatus == 1)) {
            uploadAlbumPhotoReq.setFilename(head.photoPath);
            // 给上传图片请求添加一个进度条通知接口
            uploadAlbumPhotoReq.setOnUploadFileProgressListener(uploadFileProgressListener);
            uploadAlbumPhotoReq.setOnResponseListener(new OnResponseListener() {
                @Override
                public void onStart(BaseResponse response) {

                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // A refused upload carries no data, so it is handled as a failure.
                    if (response.getData() == null) {
                        onFailure(response);
                        return;
                    }
                    // Clearing the counter gives the album-record step its own full set of
                    // retries.
                    times = 0;

                    if (uploadingPhoto.size() > 0) {
                        getAlbumId = uploadingPhoto.get(0).albumId;
                    }

                    WJUploadInfo data = (WJUploadInfo) response.getData();
                    if ((data != null) && (uploadingPhoto.size() > 0)) {
                        addAllbumPhoto(uploadingPhoto.get(0).albumId, data.getUrl(), uploadingPhoto.get(0).photoPath);
                        // The id is appended as soon as the file upload succeeds, before the album
                        // record exists.
                        getPhotoIdList += data.getFid() + ",";
                    }
                }

                @Override
                public void onFailure(BaseResponse response) {
                    // Each retry re-enters executeUploadAlbumPhotos, which reads the head and
                    // status again, so setting another status stops the retries; the listener
                    // hears onFailure only after the count runs out.
                    if (times <= 10) {
                        SystemClock.sleep(100);
                        times++;
                        executeUploadAlbumPhotos();
                    } else {
                        times = 0;
                        isUploading = false;
                        uploadThread = null;
                        if (uploadPhotoSuccessListener != null) {
                            uploadPhotoSuccessListener.onFailure();
                        }
                    }
                }
            });
            uploadAlbumPhotoReq.executePost();
        } else {
            times = 0;
            isUploading = false;
            uploadThread = null;
        }
    }

    /**
     * 设置上传图片的状态
     *
     * @param status
     */
    public static void setUploadingStatus(int status) {
        uploadingStatus = status;
        // Setting 1 while no upload runs starts a new chain from the current head; any other value
        // only stops the chain at its next step, and a request already posted still gets its
        // callbacks.
        if (status == 1 && !isUploading) {
            excuteUploadPhotos();
        }
    }

    public static int getUploadingStatus() {
        return uploadingStatus;
    }


    /**
     * 获取上传线程
     *
     * @return
     */
    public static Thread getUploadThread() {
        return uploadThread;
    }


    /**
     * 是否正在上传图片
     *
     * @return：true or false
     */
    public static boolean isUploading() {
        return isUploading;
    }

    /***
     * 添加组图片
     *
     * @param serverPhoto
     * @param localPhoto
     */
    private static void addAllbumPhoto(final long album_id, final String serverPhoto, final String localPhoto) {
        AlbumPhotoCreateRequest req = new AlbumPhotoCreateRequest();
        req.setAlbum_id(album_id);
        req.setPhotos(serverPhoto);
        req.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                // A refusal records nothing, so it is handled as a failure.
                if (response.getStatus() != 1) {
                    onFailure(response);
                    return;
                }
                // The head is removed before the recursive call so that the call picks up the
                // following photo.
                times = 0;
                removeUploadingPhoto(album_id, localPhoto);
                SystemClock.sleep(100);
                if (uploadPhotoSuccessListener != null) {
                    uploadPhotoSuccessListener.onSuccess();
                }
                executeUploadAlbumPhotos();

                // Checked after the recursive call returns; if the queue is empty by then, the
                // collected ids go into one moment.
                if(uploadingPhoto.size()==0){
                    autoGeneratedMoment();
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                SystemClock.sleep(100);
                if (uploadPhotoSuccessListener != null) {
                    uploadPhotoSuccessListener.onFailure();
                }
                // Album record creation is retried every 100 ms while times is 10 or less, as the
                // upload is, and the listener is told of each failure. After that the chain ends
                // as a failed upload does, with the head left in the queue.
                if (times <= 10) {
                    times++;
                    addAllbumPhoto(album_id, serverPhoto, localPhoto);
                } else {
                    times = 0;
                    isUploading = false;
                    uploadThread = null;
                }
            }
        });
        req.execute();
    }

    /**
     * 自动生成一条动态
     */
    private static void autoGeneratedMoment() {
        if(getAlbumId==0){
            return;
        }
        if (getPhotoIdList != null && getPhotoIdList.length() > 0) {
            // Drops the trailing comma, so '12,13,' becomes '12,13'.
            getPhotoIdList = getPhotoIdList.substring(0, getPhotoIdList.length() - 1);
            MomentGeneratedByUploadPhotosRequest req = new MomentGeneratedByUploadPhotosRequest(getPhotoIdList,getAlbumId);
            req.execute();
            getPhotoIdList = "";
        }
    }

    public interface NetworkModelListener {
        void onErrorNetwork();

        void onMobileNetwork();
    }
}
