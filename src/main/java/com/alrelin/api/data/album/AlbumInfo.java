/*
 * Serializable album record read from a JSON object, plus two client-side fields for read state
 * and selection.
 */
package com.alrelin.api.data.album;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册
 */

public class AlbumInfo implements Serializable {
    private static final long serialVersionUID = -8045000609624767207L;

    /**  相册ID*/
    public long albumID;

    /**  标题*/
    public String title;

    /**  封面*/
    public String cover;

    /**  是否默认*/
    public int isDefault;

    /**  照片数*/
    public int photoCount;

    /**  访问数*/
    public int lookCount;

    /**  相册类型 */
    public int albumType;

    /**  创建时间*/
    public long createTime;

    /**
     * Defaults to 1 and is never read from JSON, so only other code changes it.
     */
    public int is_read = 1;

    /**
     * Selection flag that the JSON constructor never sets.
     */
    public boolean selected = false;

    public AlbumInfo() {
    }

    /**
     * Returns early on null, leaving numbers 0 and strings null. For a present object, absent keys
     * give 0 or an empty string, and none of these opt reads throws.
     */
    public AlbumInfo(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        albumID = json.optLong("albumID");
        title = json.optString("title");
        cover = json.optString("cover");
        isDefault = json.optInt("isDefault");
        photoCount = json.optInt("photoCount");
        lookCount = json.optInt("lookCount");
        albumType = json.optInt("albumType");
        createTime = json.optLong("createTime");
    }

}
