/*
 * Gson-mapped response holding an activity's check-in and survey data. It carries the activity
 * detail under "activity", creator, club and organizer fields, a QR content string, check-in
 * summaries as preformatted text, and the activity's surveys under "surveys".
 */
package com.alrelin.api.data.sign;

import com.google.gson.annotations.SerializedName;
import com.alrelin.api.data.activity.ActivityDetailInfo;

import java.util.List;

/**
 * 获取活动的签到/问卷信息
 */
public class ActInfoSignSurvey {

    @SerializedName("activity")
    public ActivityDetailInfo actDetailInfo;

    public String creator;
    public String creatorAvatar;
    public long creatorID;
    public long clubID;
    public String organizer;

    public int scan;
    public String qrContent;
    public List<SignsEntity> signs;

    /**
     * Check-in summary whose time, state and title all arrive as display strings.
     */
    public static class SignsEntity {
        public String timeDesc;
        public String stateDesc;
        public String title;
    }

    @SerializedName("surveys")
    public List<SurveyInfo> surveyDetailInfos;
}
