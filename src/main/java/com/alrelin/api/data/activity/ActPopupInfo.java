/*
 * Plain holder for a popup message linked to an activity; its public fields carry no behavior or
 * validation.
 */
package com.alrelin.api.data.activity;

/**
 * 活动弹出信息页面信息
 */
public class ActPopupInfo {
    /**
     * 活动弹出信息ID
     */
    public long id;
    public int type;
    /**
     * 创建活动消息时间
     */
    public long createTime;
    /**
     * 弹出消息标题
     */
    public String title;
    /**
     * 弹出消息内容
     */
    public String content;
    /**
     * 弹出消息对应活动ID
     */
    public long actId;

    public long msgid;
}
