/*
 * Tracks one photo being uploaded to an album: the target album ID and title, the local path, and
 * a progress value that starts at 0.
 */
package com.alrelin.api.data.album;

/**
 * 	上传图片的内容信息
 */

public class UploadingPhotoInfo {
    public long albumId;
    public String albumTitle;
    public String photoPath;
    public int uploadingProgress;

    public UploadingPhotoInfo(long albumId,String albumTitle, String photoPath) {
        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.photoPath = photoPath;
        this.uploadingProgress = 0;
    }
}
