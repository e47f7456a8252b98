/*
 * Serializable photo record read from JSON, carrying counts and uploader data, plus two fields
 * that the JSON constructor leaves untouched.
 */
package com.alrelin.api.data.album;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 照片
 */

public class PhotoInfo implements Serializable {

    /// 照片ID
    public long photoID;

    ///照片文件ID
    public String path;

    ///添加时间
    public long createTime;

    ///照片点赞数
    public int likeCount;

    ///评论数
    public int commentCount;

    ///照片访问数
    public int lookCount;

    ///上传人昵称
    public String uploadUserNick;

    ///是否点赞过该照片
    public int isLike;

    ///上传人ID
    public long uploadUserID;

    /**
     * Not read from JSON, so it stays null unless assigned elsewhere.
     */
    public String albumTitle;

    /**
     * Selection flag, false by default and not read from JSON.
     */
    public boolean isSelected = false;

    public PhotoInfo() {

    }

    /**
     * There is no null check here, so a null object throws NullPointerException on the first read;
     * missing keys give 0 or an empty string.
     */
    public PhotoInfo(JSONObject json) throws JSONException {
        photoID = json.optLong("photoID");
        path = json.optString("path");
        createTime = json.optLong("createTime");
        likeCount = json.optInt("likeCount");
        commentCount = json.optInt("commentCount");
        lookCount = json.optInt("lookCount");
        uploadUserNick = json.optString("uploadUserNick");
        isLike = json.optInt("isLike");
        uploadUserID = json.optLong("uploadUserID");
    }
}
