/*
 * Data holder for one activity card on the check-in index: identity, cover, title, start time and
 * check-in counters.
 */
package com.alrelin.api.data.sign;

/**
 * 活动首页消息权限
 */
public class ActSignIndexActivityInfo {

    public long activityID;
    public long userID;
    public String cover;
    public String title;
    public long beginTime;
    public int hasOnGoing;//是否有正在进行中签到

    public int signCount;
    public int haveApplyCount;
}
