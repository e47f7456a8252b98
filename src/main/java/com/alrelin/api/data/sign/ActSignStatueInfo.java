/*
 * Serializable state of a single check-in. It is filled either field by field or from a
 * JSONObject; SignCreateInfo builds it from its "sign" object.
 */
package com.alrelin.api.data.sign;

import java.io.Serializable;

import org.json.JSONObject;

public class ActSignStatueInfo implements Serializable {

    public long actID;
    public long signID;
    public int applyCount;
    public int signType;
    public int status;
    public long finishTime;
    public int signCount;
    public long createTime;


    public ActSignStatueInfo() {

    }
    /**
     * Reads every field with optLong or optInt, so an absent key leaves that field 0. A null
     * object returns at once and leaves all fields 0.
     */
    public ActSignStatueInfo(JSONObject pobj) {
        if (pobj == null)
            return;
        signID = pobj.optLong("signID");
        actID = pobj.optLong("actID");
        applyCount = pobj.optInt("applyCount");
        signType = pobj.optInt("signType");
        status = pobj.optInt("status");
        finishTime = pobj.optLong("finishTime");
        signCount = pobj.optInt("signCount");
        createTime = pobj.optLong("createTime");
    }
}
