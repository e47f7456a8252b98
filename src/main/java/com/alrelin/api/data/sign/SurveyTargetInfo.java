/*
 * List item for choosing a survey target: a club, an activity or a text title. The constructor
 * casts obj according to type, so obj must be a UserClubInfo for CLUB_ITEM, a MyManagerActInfo for
 * ACT_ITEM, and a String for TEXT_ITEM. A mismatch throws ClassCastException.
 */
package com.alrelin.api.data.sign;

import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.data.user.UserClubInfo;

public class SurveyTargetInfo {

    public static final int CLUB_ITEM = 0;
    public static final int ACT_ITEM = 1;
    public static final int TEXT_ITEM = 2;
    public int type; // 0 俱乐部 1 活动 2 文本标题

    // 俱乐部
    public long clubId;
    public String clubName;
    public String clubAvatar;
    /**
     * Filled for both club and activity items; text items leave it 0.
     */
    public long processingSurveyID;
    public int clubLevel;

    // 活动

    public long actId;
    public String actName;
    public String actAvatar;
    public long beginTime;
    public long applyPassCount;
    public int status;
    // 文本标题

    public String title;

    public SurveyTargetInfo(Object obj, int type) {
        this.type = type;
        // Only the fields of the chosen kind are set, and the rest keep Java defaults. An unknown
        // type sets nothing but type.
        switch (type) {
            case CLUB_ITEM:
                UserClubInfo clubInfo = (UserClubInfo) obj;
                this.clubId = clubInfo.getClubID();
                this.clubName = clubInfo.getTitle();
                this.clubAvatar = clubInfo.getLogo();
                this.clubLevel = clubInfo.getBadge();
                this.processingSurveyID = clubInfo.processingSurveyID;
                break;

            case ACT_ITEM:
                MyManagerActInfo actInfo = (MyManagerActInfo) obj;
                this.actId = actInfo.activityID;
                this.actName = actInfo.title;
                this.actAvatar = actInfo.cover;
                this.beginTime = actInfo.begin;
                this.applyPassCount = actInfo.applyPassCount;
                this.status = actInfo.activityStatus;
                this.processingSurveyID = actInfo.processingSurveyID;
                break;

            case TEXT_ITEM:
                this.title = (String) obj;
                break;
        }
    }

}
