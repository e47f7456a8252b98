/*
 * Serializable result of a club creation check: a check value, a status and a message, all read
 * from JSON.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建战队检查结果
 */

public class ClubCreateCheckInfo implements Serializable {

    private static final long serialVersionUID = 5936358327852123168L;

    public int check;
    /**  状态 */
    public int status;
    /**  提示信息 */
    public String msg;

    /**
     * Missing keys give 0 or an empty string; a null object throws NullPointerException.
     */
    public ClubCreateCheckInfo(JSONObject json) throws JSONException {
        check = json.optInt("check");
        status = json.optInt("status");
        msg = json.optString("msg");
    }

}
