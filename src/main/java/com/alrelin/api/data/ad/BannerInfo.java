/*
 * Serializable banner entry built from a JSON object, holding an image, a URL, a count string and
 * nested share info.
 */
package com.alrelin.api.data.ad;

import com.alrelin.api.data.activity.ShareInfo;

import java.io.Serializable;

import org.json.JSONObject;

public class BannerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public ShareInfo info;

    /**图片地址*/
    public String image;

    /**展示的url*/
    public String url;

    public String countNum;

    /**
     * A null object leaves every field null. Otherwise missing string keys become empty strings
     * through optString, and a ShareInfo is always built from whatever optJSONObject returns,
     * which can be null.
     */
    public BannerInfo(JSONObject obj) {
        if (obj == null) {
            return;
        }
        this.image = obj.optString("image");
        this.url = obj.optString("url");
        this.info = new ShareInfo(obj.optJSONObject("shareInfo"));
        this.countNum = obj.optString("countNum");
    }


}
