/*
 * Survey summary, filled either by Gson (surveyID and status are mapped by name) or by the
 * JSONObject constructor. The constructor copies the header fields, reads the club block for type
 * 1 or the activity block for type 2, and turns isProcessing and isManager into booleans that are
 * true only for 1.
 */
package com.alrelin.api.data.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 问卷基本信息
 *
 */

public class SurveyInfo implements Serializable {

    @SerializedName("surveyID")
    public long surveyId;

    public long clubId;

    public int type; // 1 俱乐部类型， 2 活动类型
    public String title;
    public long actId;
    public String clubName;
    public String actName;
    public boolean isProgressing; //是否进行中

    public boolean isManager;
    public long createTime;
    public long finishTime;
    public long submitTime;
    /**
     * Neither constructor sets this list, so it starts null.
     */
    public ArrayList<Object> questions;
    public int count;

    @SerializedName("status")
    public int status; //未提交0 已提交 1

    public SurveyInfo() {
    }

    public SurveyInfo(JSONObject survey) {
        this.surveyId = survey.optLong("surveyID");
        // count is read from "surveyCount", not from "count".
        this.count = survey.optInt("surveyCount");
        this.title = survey.optString("title");
        // Kept as sent (1 club, 2 activity), unlike SurveyDetailInfo, which remaps these to 0 and
        // 1. Other values read neither block.
        this.type = survey.optInt("type");
        //1,club_type, 2, activity_type.
        if (this.type == 1) { //俱乐部问卷
            JSONObject club = survey.optJSONObject("club");
            this.clubId = club.optLong("clubID");
            this.clubName = club.optString("title");
        } else if (this.type == 2) {
            JSONObject act = survey.optJSONObject("activity");
            this.actId = act.optLong("activityID");
            this.actName = act.optString("title");
        }
        this.submitTime = survey.optLong("submitTime");
        this.isProgressing = (survey.optInt("isProcessing") == 1);
        this.isManager = (survey.optInt("isManager")) == 1;
        this.createTime = survey.optLong("createTime");
        this.finishTime = survey.optLong("finishTime");
    }
}
