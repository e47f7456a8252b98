/*
 * Gson-mapped, Serializable index entry that pairs one activity's summary, read from "activity",
 * with its check-in records, read from "signs", plus an ongoing flag.
 */
package com.alrelin.api.data.sign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActSignIndexListInfo implements Serializable {

    @SerializedName("activity")
    public ActSignIndexActivityInfo mActivityInfo;
    @SerializedName("signs")
    public List<ActSignActivityDetailInfo> mActivityDetailInfos;
    public int hasOnGoing;
}
