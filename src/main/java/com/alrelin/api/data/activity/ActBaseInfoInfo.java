/*
 * Parses an activity's base details from one JSON object in its constructor. The rich-text
 * activityContent array is mandatory and is parsed first, element by element, into
 * RichTextContentInfo. Every other key is optional and falls back to 0 or an empty string when
 * absent. The nested share object is handed to ShareInfo.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动基本资料
 *
 */
public class ActBaseInfoInfo implements Serializable {

    public String cover;
    public String address;
    public int howToPay; //0 不需要付费 1 需要付费
    public int hasValidApply; //0 无报名 1 报名状态为A或W或P
    public int likeCount; //喜欢人数
    public int activityID; //活动id
    public String title; //活动标题
    public String detailUrl; //活动详情url
    /**
     * Values are in seconds; multiply by 1000 for Java millisecond time.
     */
    public long beginTime; //活动开始时间戳（单位秒)
    public long endTime; //活动结束时间戳（单位秒)
    public long deadlineTime; //活动截报名时间
    /**
     * Example: longitude 116.397128 is stored as 116397128; divide by 1000000 to get degrees.
     */
    public int lngInt; //活动经度 整型为经度*1000000
    public int latInt; //活动纬度 整型为纬度*1000000
    public int canEdit; //0 不允许编辑 1、允许编辑
    public int actStage; //活动阶段 1、报名中，2 活动中，3已结束 4 未开始
    public int activityStatus; //活动状态 0、普通(未删除)  1 已删除   2、表示忧伤不的用户(即马甲用户)  3、已取消
    public int applyCount; //总报名人数 具体报名人数 status为"A"(报名中) 或者 "W"(等候) 或者 "O"(退款中) 或者 "F"(付款中) 或者 "P"(已付款)的，每个人的报名数和同行人数 的累加
    public int readCount; //阅读人数
    // 活动详情图文相混
    public ArrayList<RichTextContentInfo> activityContent;
    public boolean canDelete;// 是否可删除（false锁定，true未锁定）

    public int shareCount;
    public int commentCount;
    public int groupCount;
    public int allowApllyCount;
    public long groupId; //所在群id
    public int groupMembersCount; //所在群成员数
    public ShareInfo shareInfo; //分享信息
    public int isProxyActivity; //是否代报名： 1为是，0为否
    public int isProxyActClub; //是否代报名群主： 1为是，0为否
    public String ruleIntroduction; //规则提示文本（代报名时存在）
    public int actApplyCount; //代报名，默认数量（代报名时存在）
    // 是否是用的路线模板创建（1：是，0：否）
    public int isLineAct;
    // 行程介绍
    public String lineDesc;

    public String clubCommission;
    public String lineActCreateUrl;

    /**
     * Leaves every field at its default, including activityContent as null.
     */
    public ActBaseInfoInfo() {
        super();
    }

    /**
     * Throws JSONException when activityContent is missing or not an array, or when one of its
     * elements is not an object, so no partially filled instance is returned.
     */
    public ActBaseInfoInfo(JSONObject ob) throws JSONException {
        address = ob.optString("address");
        JSONArray activityContentArray = ob.getJSONArray("activityContent");
        activityContent = new ArrayList<RichTextContentInfo>();
        for(int i = 0;i<activityContentArray.length();i++){
            RichTextContentInfo richTextContentInfo = new RichTextContentInfo(activityContentArray.getJSONObject(i));
            activityContent.add(richTextContentInfo);
        }
        // Only the value 1 gives true; anything else, including an absent key, gives false.
        canDelete = ob.optInt("canDelete")==1? true:false;

        howToPay = ob.optInt("howToPay");
        hasValidApply = ob.optInt("hasValidApply");
        likeCount = ob.optInt("likeCount", 0);
        activityID = ob.optInt("activityID", 0);
        title = ob.optString("title");
        detailUrl = ob.optString("detailUrl");
        beginTime = ob.optLong("beginTime", 0);
        endTime = ob.optLong("endTime", 0);
        deadlineTime = ob.optLong("deadlineTime", 0);
        lngInt = ob.optInt("lngInt", 0);
        latInt = ob.optInt("latInt", 0);
        canEdit = ob.optInt("canEdit",0);
        actStage = ob.optInt("actStage",0);
        activityStatus = ob.optInt("activityStatus",0);
        applyCount = ob.optInt("applyCount",0);
        readCount = ob.optInt("readCount", 0);
        shareCount = ob.optInt("shareCount", 0);
        commentCount = ob.optInt("commentCount", 0);
        groupCount = ob.optInt("groupCount", 0);
        allowApllyCount = ob.optInt("allowApllyCount", 0);
        groupId = ob.optLong("groupId", 0);
        groupMembersCount = ob.optInt("groupMembersCount", 0);
        // optJSONObject returns null when share is absent or not an object, and ShareInfo then
        // receives null.
        shareInfo = new ShareInfo(ob.optJSONObject("share"));
        isProxyActivity = ob.optInt("isProxyActivity");
        isProxyActClub = ob.optInt("isProxyActClub");
        ruleIntroduction = ob.optString("ruleIntroduction");
        actApplyCount = ob.optInt("actApplyCount");
        isLineAct = ob.optInt("isLineAct");
        lineDesc = ob.optString("lineDesc");
        clubCommission = ob.optString("clubCommission");
        lineActCreateUrl = ob.optString("lineActCreateUrl");
    }

}
