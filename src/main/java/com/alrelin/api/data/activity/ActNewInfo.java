/*
 * Holds one entry of an operations activity listing, where layoutType picks which group of fields
 * applies. Banner and tab entries nest child ActNewInfo objects in infos, and the tab section also
 * has a list of tab titles and an insertion-ordered map of entry lists. The getters for
 * layoutType, title, group and rule turn null into an empty string, while every other field is
 * read directly.
 */
package com.alrelin.api.data.activity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 运营活动信息
 */
public class ActNewInfo {

    /**
     * Values expected in layoutType; nothing in this class checks them, so any other string is
     * kept as is.
     */
    public static final String TYPE_TITLE = "title";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_TAB = "tab";
    public static final String TYPE_SIMPLE = "simple";
    public static final String TYPE_HORIZONTAL = "horizontal";
    public static final String TYPE_LONG = "long";
    public static final String TYPE_DESKTOP = "desktop";
    public static final String TYPE_MORE = "more";
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_SHORT = "short";

    // -------------title-------------------
    /**
     * 布局类型
     */
    public String layoutType;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String actDesc;
    /**
     * 规则
     */
    public String rule;

    // -------------banner and tabs-------------------
    /**
     * banner或tab的子项
     */
    public List<ActNewInfo> infos;

    // -------------simple-------------------
    public int actDays;
    /**
     * 活动状态
     */
    public int actStatus;
    /**
     * 活动ID
     */
    public int actId;
    /**
     * 活动名
     */
    public String actTitle;
    /**
     * 活动html链接
     */
    public String actUrl;

    // --------long、horizontal、simple-------------------
    /**
     * 活动封面图
     */
    public String actCover;

    // -----------------tabs-------------------
    /**
     * 显示在tab上的title
     */
    public List<String> tabs;

    /**
     * LinkedHashMap keeps keys in insertion order, so iterating it returns the lists in the order
     * they were put in.
     */
    public LinkedHashMap<String, List<ActNewInfo>> maps;

    // -----------------more-------------------
    public String group;

    public String startAtWeekDay;

    // -----------------------------------------
    public ShareInfo shareInfo;

    public String cover;

    public long startTime;
    public int clubId;
    public int groupChatCount;
    public String clubName;

    /**
     * Returning an empty string for null lets callers run equals against the TYPE_ constants
     * without a null check; a missing type simply matches none.
     */
    public String getLayoutType() {
        return layoutType == null ? "" : layoutType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getGroup() {
        return group == null ? "" : group;
    }

    public String getRule() {
        return rule == null ? "" : rule;
    }
}
