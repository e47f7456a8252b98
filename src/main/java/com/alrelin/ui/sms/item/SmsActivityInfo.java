/*
 * Plain data holder for one activity's title, cover, status, apply count and time.
 */
package com.alrelin.ui.sms.item;

public class SmsActivityInfo {

    public int applyCount;
    public long actId;
    public String title;
    public int status;
    public long createTime;
    public String cover;


}
