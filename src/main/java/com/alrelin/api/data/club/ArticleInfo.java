/*
 * Serializable club article header, filled either by Gson through field names or by the JSON
 * constructor.
 */
package com.alrelin.api.data.club;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 战队文章头信息数据结构
 */

public class ArticleInfo implements Serializable {

    private static final long serialVersionUID = 6645151141824204191L;
    /**  资讯ID */
    @SerializedName(value = "articalID", alternate = "articleID")
    public int articleID;
    /** 标题 */
    public String title;
    /**  说明 */
    public String intro;
    /** 创建时间 */
    public long createTime;
    /**uri*/
    public String detailUrl;
    /**发布人*/
    public String username;
    /**发布人ID*/
    public long userID;

    public String cover;

    /** 资讯时间戳 */
    public long time;

    public ArticleInfo() {}

    /**
     * Reads createTime into time, leaving the createTime field 0; cover, username and userID are
     * not read. There is no null check, so null input throws NullPointerException.
     */
    public ArticleInfo(JSONObject json) throws JSONException {
        articleID = json.optInt("articleID");
        time = json.optLong("createTime");
        title = json.optString("title");
        intro = json.optString("intro");
        detailUrl = json.optString("detailUrl");

    }

}
