package com.alrelin.widget.album.manager;

/**
 * 上传相册照片返回结果
 */
public interface UploadAlbumPhotoListener {
    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFailure();
}
