package com.alrelin.api.data.sign;

/**
 * 活动签到详情
 */
public class ActSignActivityDetailInfo {
    /**
     * Read by Gson as one element of the signs list in ActSignIndexListInfo.
     */
    public long activityID;//活动id
    public long userID;//用户id
    public long createTime;//签到创建时间
    public long signID;
    public long finishTime;//到达时间
    public int signType;
    public int isFinished;
    public int isManager;
    public int userStatus;//签到状态 -1 未参加 0 未签到 1 已签到 2 缺席 3申请状态
    public int signCount;
    public int haveApplyCount;
}
