package com.alrelin.ui.sport.online_match;

import java.util.List;

/**
 * Enrol options for one match. Any nested part may be null, and the edit screen then skips that
 * section.
 */
public class OnlineMatchEnrollInfo {
    public String matchTitle;    // string *比赛标题
    public UserInfo userInfo;   // jsondata 用户属性
    public ClubInfo clubInfo;    // jsondata 俱乐部信息
    /**
     * A null list leaves the option section as laid out. An empty list shows the section with no
     * choices.
     */
    public List<MatchItem> matchItems; // array 赛事项目
    public List<ApplyClub> applyClubs; // array 可报名的俱乐部

    public static class UserInfo {
        public long num;    // int 用户号
        public String nick;    // string 参赛人姓名
        public String mobile;    // string 参赛人手机
        public int gender;    // int *UnKnow = 0,Male = 1, Female = 2

    }

    /**
     * clubID is the value submitted on save. clubNo is only displayed.
     */
    public static class ClubInfo {
        public int clubNo;    // int 圈号
        public String clubName; // string 俱乐部名称
        public int clubID; // int 俱乐部ID
        public String adminName; // string 大圈主名称
    }

    public static class MatchItem {
        public String matchItemName; // string 赛事项目
        public int matchItemID; // int 赛事项目ID
    }

    public static class ApplyClub {
        public int needCheck; // int 是否需要审核管理员同意 0(可以自动审核通过)/1(需要管理员审核)
        public String logo;// string 图标logo
        public String title; // string title
        public String desc;// string 描述Description
        public int clubID;// int 对应俱乐部ID
    }


}
