/*
 * Gson-mapped, Serializable check-in list for an activity: the users from "users", the check-in
 * records from "signs", and a count of pending applications.
 */
package com.alrelin.api.data.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 活动签到列表
 */
public class ActSignListInfo implements Serializable {


    @SerializedName("users")
    public List<SignUserBean> mSignUser;

    @SerializedName("signs")
    public List<ActSignStatueInfo> mSignStatueList;


    public int haveApplyNum;
}
