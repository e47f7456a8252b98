/*
 * Holds an article entry with its club and linked activity details. The JSON constructor fills the
 * article and club fields. getActData fills the activity fields from a second object; that
 * object's cover and title keys go into actCover and actTitle, not the article's own fields.
 * Neither method sets richContents, tags, covers or the img fields.
 */
package com.alrelin.api.data.club;

import com.alrelin.api.data.activity.RichTextContentInfo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyArticleInfo implements Serializable{
    public String title;
    //文章封面图片
    public String cover;
    public int readCount;
    public long articalID;
    public long userID;
    public int shareCount;
    //文章创建时间
    public long createTime;
    //文章更新时间
    public long updateTime;
    //url
    public String articalUrl;
    public long cmtCount;
    public String tempContent;
    public long likeCount;
    //文章状态,1-未审核,2-审核通过
    public int category;
    /**
     * Stays -1 after the no-argument constructor, or when the JSON object is null. Otherwise it
     * takes the parsed value, or 0 when the key is absent.
     */
    public int clubID = -1;
    public int isContribute;
    public String clubTitle;

    /// 活动标题，没有为null
    public String actTitle;
    /// 小图（拼接好）
    public String actCover;
    /// 活动时间
    public long actTIme;

    public int status;

    public int activityID;

    public List<RichTextContentInfo> richContents;

    public int canEdit;

    /// 活动封面缩略图
    public String img1;
    public String img2;
    public String img3;
    /**
     * The array is built when img1, img2 and img3 are still null. It therefore holds three nulls
     * and does not follow later assignments to those fields.
     */
    public String[] covers = {img1,img2,img3};
    public int tags[] = {0, 0, 0, 0, 0};

    public boolean isActBindingClub = false;

    public MyArticleInfo(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        title = jsonObject.optString("title");
        cover = jsonObject.optString("cover");
        readCount = jsonObject.optInt("readCount");
        articalID = jsonObject.optInt("articalID");
        userID = jsonObject.optInt("userID");
        shareCount = jsonObject.optInt("shareCount");
        createTime = jsonObject.optLong("createTime");
        updateTime = jsonObject.optLong("updateTime");
        articalUrl = jsonObject.optString("articalUrl");
        clubID = jsonObject.optInt("clubID");
        clubTitle = jsonObject.optString("clubTitle");
    }

    public void getActData(JSONObject jsonObject){
        // Reads keys without a null check, so the caller must pass a non-null object.
        activityID = jsonObject.optInt("activityID");
        actCover = jsonObject.optString("cover");
        actTitle = jsonObject.optString("title");
        actTIme = jsonObject.optLong("beginTime");
    }

    public MyArticleInfo() {

    }
}
