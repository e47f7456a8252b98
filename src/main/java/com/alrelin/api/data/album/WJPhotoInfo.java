/*
 * Serializable photo record parsed from JSON with the strict getters, including width and height,
 * and printable through toString.
 */
package com.alrelin.api.data.album;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WJPhotoInfo implements Serializable {
    private static final long serialVersionUID = -3117784704418544873L;

    /** 照片的服务器索引 */
    public String fid;

    /** 照片路径 */
    public String path;

    /** 照片的ID */
    public long photoID;

    /** 照片宽度 */
    public int width;

    /** 照片高度 */
    public int height;

    /** 照片点赞数 */
    public int likeCount;


    /**
     * Each key is read only when isNull reports it present and non-null; skipped keys leave 0 or
     * null. getLong and getInt throw JSONException on values they cannot convert to numbers, and a
     * null object throws NullPointerException.
     */
    public WJPhotoInfo(JSONObject json) throws JSONException {
        if (!json.isNull("fid")) fid = json.getString("fid");
        if (!json.isNull("path")) path = json.getString("path");
        if (!json.isNull("photoID")) photoID = json.getLong("photoID");
        if (!json.isNull("width")) width = json.getInt("width");
        if (!json.isNull("height")) height = json.getInt("height");
        if (!json.isNull("likeCount")) likeCount = json.getInt("likeCount");
    }

    /**
     * Lists every parsed field in one line for logging.
     */
    @Override
    public String toString() {
        return "WJPhotoInfo [fid=" + fid + ", path=" + path + ", photoID=" + photoID + ", width=" + width + ", height="
                + height + ", likeCount=" + likeCount + "]";
    }


}
