/*
 * Holds one assistant message, filled either field by field or by parsing its JSON content. The
 * top-level "type" selects which list row and which click actions apply.
 */
package com.alrelin.ui.sport.online_match.assistant;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchAssistantInfo implements Serializable {


    public long msgid ;     // 消息ID
    public int read ;       // 是否已读
    public int type;
    public long matchID;
    public long createTime;
    public String title;
    public String image;
    public String desc;
    public String highlight1;
    public String highlight2;

    /**
     * These are the type codes read from the top-level "type": types 1, 2 and 8 use a row layout
     * with a button, and types 3 and 9 use another without one.
     */
    public static final int MATCH_COUNT_DOWN_3 = 1;
    public static final int MATCH_START = 2;
    public static final int MATCH_FINISH = 3;
    public static final int MATCH_SUCCESS = 4;
    public static final int MATCH_COMPLETE = 5;
    public static final int MATCH_START_BUTTON_TIPS  = 6;
    public static final int MATCH_SECOND_DAY_TIPS = 7;
    public static final int MATCH_START_CLUB_TIPS = 8;
    public static final int MATCH_REAL_MEDAL_TIPS = 9;

    public String url; //web view 链接
    public String shareTitle;//分享标题
    public String shareDesc;//分享内容
    public String shareUrl;//分享链接
    public String shareUrlApp;//站内应用分享链接
    public String medalTitle;//奖牌标题


    public MatchAssistantInfo() {
    }

    /**
     * Throws JSONException when content is not a JSON object. Missing keys do not throw, since
     * optInt gives 0 and optString gives an empty string.
     */
    public MatchAssistantInfo(long msgid, int read,long createTime, String content) throws JSONException {
        this.msgid = msgid;
        this.read = read;
        JSONObject jsonObject = new JSONObject(content);
        type = jsonObject.optInt("type");
        JSONObject msgContent = jsonObject.optJSONObject("msgContent");
        // Without msgContent, only msgid, read and type are set; createTime stays 0 and every text
        // field stays null. For example, {"type":3} yields type 3, matchID 0 and title null.
        if (msgContent == null) return;
        matchID = msgContent.optLong("matchID");
        this.createTime = createTime;
        url = msgContent.optString("url");
        title = msgContent.optString("title");
        image = msgContent.optString("image");
        desc = msgContent.optString("desc");
        highlight1 = msgContent.optString("highlight1");
        highlight2 = msgContent.optString("highlight2");
        medalTitle = msgContent.optString("medalTitle");


        shareTitle = msgContent.optString("shareTitle");
        shareDesc = msgContent.optString("shareDesc");
        shareUrl = msgContent.optString("shareUrl");
        shareUrlApp = msgContent.optString("shareUrlApp");
    }
}
